/*
 * Holds one page of inquiry rows decoded from a reply; each Data row carries its id, amounts as
 * text, anchor and studio, booking time, a status tip and seconds left to confirm.
 */
package cn.cyrero.payboapp.bean.result

/**
 * A page of company inquiries (api/v1/institution/ord/inquiries/{type}/list).
 */
class CompanyAppointOrderListBean : BaseResultBean() {

    /**
     * Null when the reply carries no list, so check it before iterating.
     */
    var data: List<Data>? = null

    class Data {
        var orderStr: String = ""
        var orderAmount: String = ""
        var orderAmountStr: String? = null
        var anchorAvatar: String? = null
        var anchorName: String? = null
        var studioName: String? = null
        var bookedAt: String? = null
        var clientOrderStatusTip: String? = null
        var confirmExpireInSeconds: Long = 0
        var stutioSessionInfo: StutioSessionInfo? = null

        class StutioSessionInfo {
            var livingBetween: String? = null
        }
    }
}
