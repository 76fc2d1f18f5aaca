/*
 * Holds one decoded order or inquiry for a detail screen. Times and amounts arrive as ready-made
 * text, and countdowns arrive as whole seconds. Each offered action comes as a Boolean and Int
 * pair.
 */
package cn.cyrero.payboapp.bean.result

/**
 * One company order or inquiry as the order detail screen shows it. customerOrderType 1 is an
 * inquiry, 2 a formal order; each xxxAble/xxxFlag pair offers an action while able is true and the
 * flag is still 0.
 */
class CompanyOrdDetailBean : BaseResultBean() {

    /**
     * Starts as an empty Data, so reading fields before any decoding gives the defaults (empty
     * strings, zeros, false, nulls) instead of failing on null.
     */
    var data: Data = Data()

    class Data {
        var orderStr: String = ""
        var customerOrderType: Int = 0
        var clientOrderDetailTip: String? = null
        var anchorAvatar: String? = null
        var anchorName: String? = null
        var studioName: String? = null
        var contactBizId: String = ""
        var contactMemberId: String = ""
        var bookedAt: String? = null
        var createdAt: String? = null
        var payedAt: String? = null
        var cancelAt: String? = null
        var requestRefundAt: String? = null
        var orderAmount: String = ""
        var orderAmountStr: String? = null
        var depositAmountStr: String? = null
        var payedAmountStr: String? = null
        var pendingPayAmountStr: String? = null
        var refundAmountStr: String? = null
        var refundReason: String? = null
        var refundDesc: String? = null
        // Seconds remaining, not a timestamp; 0 is also what a fresh Data holds.
        var confirmExpireInSeconds: Long = 0
        var institutionRewardExpireInSeconds: Long = 0
        var shouldPay: Boolean = false
        var payFlag: Int = 0
        var cancelAble: Boolean = false
        var commentAble: Boolean = false
        var commentFlag: Int = 0
        var appealAble: Boolean = false
        var appealFlag: Int = 0
        var contactAble: Boolean = false
        var refundAble: Boolean = false
        var refundFlag: Int = 0
        var settleAble: Boolean = false
        var settleFlag: Int = 0
        var shouldHanleRefund: Boolean = false
        // Also starts non-null, so livingBetween or addrRegion can be read without a check;
        // requirements itself may still be null.
        var stutioSessionInfo: StutioSessionInfo = StutioSessionInfo()

        class StutioSessionInfo {
            var requirements: List<String>? = null
            var livingBetween: String? = null
            var addrRegion: String? = null
        }
    }
}
