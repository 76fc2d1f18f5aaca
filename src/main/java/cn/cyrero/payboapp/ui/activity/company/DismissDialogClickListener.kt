/*
 * Click listener that closes the given alert dialog and does nothing else.
 */
package cn.cyrero.payboapp.ui.activity.company

import android.view.View
import cn.cyrero.payboapp.widget.dialog.AlertDialog

internal class DismissDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
