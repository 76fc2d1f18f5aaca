package cn.cyrero.payboapp.utils

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.DialogTipAdapter
import cn.cyrero.payboapp.widget.dialog.AlertDialog

/**
 * Dialog shortcuts for the Kotlin screens. The confirm dialog is DialogUtils' two-button dialog.
 */
object SimpleDialogUtil {

    /**
     * Message with a cancel and a confirm button; onConfirm runs after the dialog closes.
     */
    fun show(context: Context, message: String, cancelText: String, confirmText: String, onConfirm: () -> Unit) {
        DialogUtils.showButtonsDialog(context, null, message, cancelText, confirmText, null) { onConfirm() }
    }

    fun showConfirmDialog(context: Context, message: String, cancelText: String, confirmText: String, onConfirm: () -> Unit) =
        show(context, message, cancelText, confirmText, onConfirm)

    /**
     * A centred dialog of the given layout, created but not shown yet; null without a context.
     */
    fun showDialog(context: Context?, @LayoutRes layoutRes: Int): AlertDialog? {
        if (context == null) return null
        return AlertDialog.Builder(context).setViewResId(layoutRes).create()
    }

    /**
     * The company's pay-the-wages dialog with its notes filled in, not shown yet; null without a
     * context. The caller sets its cancel and confirm buttons.
     */
    fun payDepositDialog(context: Context?): AlertDialog? {
        val dialog = showDialog(context, R.layout.dialog_company_pay_deposit) ?: return null
        dialog.getView<RecyclerView>(R.id.rv_tip)?.adapter = DialogTipAdapter(listOf(
                "确认订单需预付工资至平台；",
                "直播结束后，可主动点击“确认完成”按钮完成订单，如超过72小时未确认，订单会自动确认，预付工资将支付给主播，交易结束；",
                "如订单发生变动，可在开播前发起售后及退款交易；",
                "如有其他问题，请与主播提前联系，如无法协商，请联系平台客服。"))
        return dialog
    }

    /**
     * The company's confirm-completion dialog with its texts, not shown yet; null without a
     * context. The caller sets its tv_cancel and tv_ok buttons.
     */
    fun dealDialog(context: Context?): AlertDialog? {
        val dialog = showDialog(context, R.layout.lay_custom_dialog) ?: return null
        dialog.setText(R.id.tv_title, "确认完成")
        dialog.setText(R.id.tv_content, "确认直播已完成后，预付工资将支付给主播，交易结束。")
        dialog.setText(R.id.tv_cancel, context!!.getString(R.string.cancel))
        dialog.setText(R.id.tv_ok, context.getString(R.string.commit2))
        return dialog
    }
}
