/*
 * On click, starts the pay activity from the fragment's activity for this order item, then
 * dismisses the dialog.
 */
package cn.cyrero.payboapp.ui.fragment.company

import android.view.View
import cn.cyrero.payboapp.bean.other.PayPageBean
import cn.cyrero.payboapp.bean.result.CompanyOrderListBean
import cn.cyrero.payboapp.ui.activity.anchor.PayActivity
import cn.cyrero.payboapp.widget.dialog.AlertDialog

class PayClickListener(
    private val dialog: AlertDialog,
    private val outer: InitWidgetsLambda,
    private val item: CompanyOrderListBean.Data
) : View.OnClickListener {
    override fun onClick(view: View) {
        val launcher = PayActivity.Companion
        val activity = CompanyOrderPageFragment.getFragmentActivity(outer.fragment)
        // Only orderStr and orderAmount come from the item. The other four arguments are fixed
        // constants.
        val pageInfo = PayPageBean(1, item.orderStr, item.orderAmount, 1, 3, 2)
        launcher.start(activity, pageInfo)
        dialog.dismiss()
    }
}
