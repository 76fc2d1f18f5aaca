package cn.cyrero.payboapp.bean.result

/**
 * Order counts per status (…/ord/orders/count/eachstatus). The counts arrive as strings; the
 * misspelt "pengding" names are the server's keys.
 */
class AnchorOrderCountBean : BaseResultBean() {

    var data: Data = Data()

    class Data {
        var pendingPay: String? = null
        var pengdingLive: String? = null
        var pengdingComment: String? = null
        var refund: String? = null
    }
}
