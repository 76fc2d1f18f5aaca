/*
 * Opens the refund screen for an order, packing its orderStr, anchor avatar and name, studio name,
 * the session's livingBetween value and the amount fields into a RefundPageBean.
 */
package cn.cyrero.payboapp.ui.activity.company

import cn.cyrero.payboapp.bean.other.RefundPageBean
import cn.cyrero.payboapp.bean.result.CompanyOrdDetailBean

internal class OpenRefundPageAction(private val item: CompanyOrdDetailBean.Data,
                                    private val activity: CompanyOrderDetailActivity): (() -> Unit) {
    override fun invoke() {
        CompanyRefundActivity.start(activity.context, RefundPageBean(item.orderStr, item.anchorAvatar, item.anchorName,
                item.studioName, item.stutioSessionInfo.livingBetween, item.orderAmount, item.orderAmountStr,
                item.orderAmount, item.orderAmountStr))
    }
}
