/*
 * Holds one page of company list rows. Each Data row is a MultiItemEntity, so a multi-type list
 * adapter can choose the row layout from itemType. itemType is derived from orderType and is not
 * stored.
 */
package cn.cyrero.payboapp.bean.result

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A page of company orders and inquiries (api/v1/institution/ord/orders/{status}/list and
 * inquiries/1/list). orderType 0 is an inquiry, 1 a formal order.
 */
class CompanyOrderListBean : BaseResultBean() {

    /**
     * Null when the reply carries no list, so check it before use.
     */
    var data: List<Data>? = null

    class Data : MultiItemEntity {
        var orderStr: String = ""
        /**
         * Drives itemType: 0 gives row type 0, and any other value, for example 1 or 2, gives row
         * type 1.
         */
        var orderType: Int = 0
        var orderAmount: String = ""
        var orderAmountStr: String? = null
        var anchorAvatar: String? = null
        var anchorName: String? = null
        var studioName: String? = null
        var contactBizId: String = ""
        var contactMemberId: String = ""
        /**
         * Whole seconds left; 0 is also the default of a fresh row.
         */
        var confirmExpireInSeconds: Long = 0
        var institutionRewardExpireInSeconds: Long = 0
        var bookedAt: String? = null
        var createdAt: String? = null
        var cancelAt: String? = null
        var refundAt: String? = null
        var clientOrderStatus: Int = 0
        var clientOrderStatusTip: String? = null
        var payedAmountStr: String? = null
        var pendingPayAmountStr: String? = null
        var refundAmountStr: String? = null
        var reqRefundAmountStr: String? = null
        var shouldPay: Boolean = false
        var payFlag: Int = 0
        var appealAble: Boolean = false
        var appealFlag: Int = 0
        var commentAble: Boolean = false
        var commentFlag: Int = 0
        var refundAble: Boolean = false
        /**
         * Unlike the detail bean, refund state here comes as refundStatus and refundHandFlag
         * rather than a refundFlag.
         */
        var refundStatus: Int = 0
        var refundHandFlag: Int = 0
        var settleAble: Boolean = false
        var settleFlag: Int = 0
        var shouldHanleRefund: Boolean = false
        var stutioSessionInfo: StutioSessionInfo = StutioSessionInfo()

        // Inquiries use the inquiry row (type 0), every other order type the order row (type 1).
        override val itemType: Int
            get() = if (orderType == 0) 0 else 1

        class StutioSessionInfo {
            var livingBetween: String? = null
        }
    }
}
