/*
 * No-argument action that opens the company refund activity. It builds a RefundPageBean from the
 * order item's anchor, studio, session and amount fields.
 */
package cn.cyrero.payboapp.ui.fragment.company

import cn.cyrero.payboapp.bean.other.RefundPageBean
import cn.cyrero.payboapp.bean.result.CompanyOrderListBean
import cn.cyrero.payboapp.ui.activity.company.CompanyRefundActivity

class RefundAction(
    private val outer: InitWidgetsLambda,
    private val item: CompanyOrderListBean.Data
) : Function0<Unit> {
    override fun invoke() {
        val launcher = CompanyRefundActivity.Companion
        val activity = CompanyOrderPageFragment.getFragmentActivity(outer.fragment)
        // orderAmount and orderAmountStr are each passed twice, so both amount pairs in the bean
        // start out equal.
        val pageInfo = RefundPageBean(
            item.orderStr,
            item.anchorAvatar,
            item.anchorName,
            item.studioName,
            item.stutioSessionInfo.livingBetween,
            item.orderAmount,
            item.orderAmountStr,
            item.orderAmount,
            item.orderAmountStr
        )
        launcher.start(activity, pageInfo)
    }
}
