/*
 * Holds one page of inquiry rows. data stays null when the list is missing, and each row's
 * orderStr and studioId default to empty text rather than null.
 */
package cn.cyrero.payboapp.bean.result

/**
 * A page of anchor inquiries (api/v1/anchor/ord/inquiries/{type}/list).
 */
class AnchorAppointOrderListBean : BaseResultBean() {

    var data: List<Data>? = null

    class Data {
        var orderStr: String = ""
        var studioId: String = ""
        var studioName: String? = null
        var mechAvatar: String? = null
        var bookedAt: String? = null
        var livingBetween: String? = null
        var orderAmountStr: String? = null
        var clientOrderStatusTip: String? = null
        var cancelAble: Boolean = false
        var confirmExpireInSeconds: Long = 0
    }
}
