/*
 * Function object that opens the chat screen with the order's contactBizId and contactMemberId,
 * passing the literal "1" between them.
 */
package cn.cyrero.payboapp.ui.activity.company

import cn.cyrero.payboapp.bean.result.CompanyOrdDetailBean
import cn.cyrero.payboapp.utils.helper.IMHelper

internal class OpenChatAction(private val item: CompanyOrdDetailBean.Data,
                              private val activity: CompanyOrderDetailActivity): (() -> Unit) {
    override fun invoke() {
        IMHelper.openChatActivity(activity.context, item.contactBizId, "1", item.contactMemberId)
    }
}
