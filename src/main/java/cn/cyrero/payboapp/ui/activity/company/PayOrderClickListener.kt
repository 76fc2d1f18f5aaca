/*
 * Dialog button listener that starts the payment screen for the order. It passes the order's
 * orderStr and orderAmount together with fixed numeric arguments in a PayPageBean, then dismisses
 * the dialog.
 */
package cn.cyrero.payboapp.ui.activity.company

import android.view.View
import cn.cyrero.payboapp.bean.result.CompanyOrdDetailBean
import cn.cyrero.payboapp.ui.activity.anchor.PayActivity
import cn.cyrero.payboapp.widget.dialog.AlertDialog

internal class PayOrderClickListener(private val dialog: AlertDialog,
                                     private val data: CompanyOrdDetailBean.Data,
                                     private val activity: CompanyOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        PayActivity.start(activity.context, cn.cyrero.payboapp.bean.other.PayPageBean(2, data.orderStr
                , data.orderAmount, 1, 3, 2))
        dialog.dismiss()
    }
}
