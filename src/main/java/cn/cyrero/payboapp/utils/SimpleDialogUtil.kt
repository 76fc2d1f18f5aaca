package cn.cyrero.payboapp.utils

import android.content.Context
import androidx.annotation.LayoutRes
import cn.cyrero.payboapp.widget.dialog.AlertDialog

/**
 * Dialog shortcuts for the Kotlin screens. The confirm dialog is DialogUtils' two-button dialog.
 */
object SimpleDialogUtil {

    /**
     * Message with a cancel and a confirm button; onConfirm runs after the dialog closes.
     */
    @JvmStatic
    fun show(context: Context, message: String, cancelText: String, confirmText: String, onConfirm: () -> Unit) {
        DialogUtils.showButtonsDialog(context, null, message, cancelText, confirmText, null) { onConfirm() }
    }

    @JvmStatic
    fun showConfirmDialog(context: Context, message: String, cancelText: String, confirmText: String, onConfirm: () -> Unit) =
        show(context, message, cancelText, confirmText, onConfirm)

    /**
     * A centred dialog of the given layout, created but not shown yet; null without a context.
     */
    @JvmStatic
    fun showDialog(context: Context?, @LayoutRes layoutRes: Int): AlertDialog? {
        if (context == null) return null
        return AlertDialog.Builder(context).setViewResId(layoutRes).create()
    }
}
