package cn.cyrero.payboapp.bean.result

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A page of anchor orders and inquiries (api/v1/anchor/ord/orders/{status}/list and
 * inquiries/1/list).
 */
class AnchorOrderListBean : BaseResultBean() {

    var data: List<Data>? = null

    /**
     * One row. orderType 0 is an inquiry (item_anchor_appoint_order1), any other value a formal
     * order (item_anchor_order1). The *ExpireInSeconds fields are counted down by the page.
     */
    class Data : MultiItemEntity {
        var orderStr: String = ""
        var orderType: Int = 0
        var confirmExpireInSeconds: Long = 0
        var anchorPledgeExpireInSeconds: Long = 0
        var institutionRewardExpireInSeconds: Long = 0
        var shouldPay: Boolean = false
        var payFlag: Int = 0
        var bookedAt: String? = null
        var cancelAble: Boolean = false
        var cancelFlag: Int = 0
        var cancelAt: String? = null
        var clientOrderStatus: Int = 0
        var clientOrderStatusTip: String? = null
        var commentAble: Boolean = false
        var commentFlag: Int = 0
        var appealAble: Boolean = false
        var appealFlag: Int = 0
        var createdAt: String? = null
        var depositAmount: String = ""
        var depositAmountStr: String? = null
        var livingBetween: String? = null
        var mechAvatar: String? = null
        var orderAmountStr: String? = null
        var realDealtAmountStr: String? = null
        var realDepositAmount: String? = null
        var refundAmountStr: String? = null
        var refundAt: String? = null
        var reqRefundAmountStr: String? = null
        var shouldHanleRefund: Boolean = false
        var studioId: String? = null
        var studioName: String? = null
        var stutioSessionInfo: StutioSessionInfo? = null

        // Inquiries use layout type 0, every other order type the order layout (type 1).
        override val itemType: Int
            get() = if (orderType == 0) 0 else 1

        class StutioSessionInfo {
            var livingBetween: String? = null
        }
    }
}
