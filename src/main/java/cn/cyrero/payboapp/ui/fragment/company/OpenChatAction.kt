/*
 * No-argument action that opens the chat activity from the fragment's activity. It passes the
 * order item's contactBizId and contactMemberId, with the literal "1" between them.
 */
package cn.cyrero.payboapp.ui.fragment.company

import cn.cyrero.payboapp.bean.result.CompanyOrderListBean
import cn.cyrero.payboapp.utils.helper.IMHelper

class OpenChatAction(
    private val outer: InitWidgetsLambda,
    private val item: CompanyOrderListBean.Data
) : Function0<Unit> {
    override fun invoke() {
        val activity = CompanyOrderPageFragment.getFragmentActivity(outer.fragment)
        IMHelper.openChatActivity(activity, item.contactBizId, "1", item.contactMemberId)
    }
}
