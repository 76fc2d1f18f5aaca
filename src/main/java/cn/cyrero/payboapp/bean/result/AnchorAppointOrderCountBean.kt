package cn.cyrero.payboapp.bean.result

/**
 * Inquiry counts per status (…/ord/inquiries/count/eachstatus); the count is a string.
 */
class AnchorAppointOrderCountBean : BaseResultBean() {

    var data: Data = Data()

    class Data {
        var pendingConfirm: String? = null
    }
}
