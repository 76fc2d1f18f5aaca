/*
 * Click handler whose only effect is dismissing the alert dialog it was built with.
 */
package cn.cyrero.payboapp.ui.fragment.company

import android.view.View
import cn.cyrero.payboapp.widget.dialog.AlertDialog

class CloseDialogListener(
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
