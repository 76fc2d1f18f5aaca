package cn.cyrero.payboapp.bean.result

/**
 * Reply of the payment endpoints and of pay/web/query. The Alipay endpoints fill params (id to
 * query later, expend.pay_info for the deep link), preparePaymentApp fills prepareId; paying an
 * inquiry also returns the formal order's orderStr.
 */
class PayPrepareBean : BaseResultBean() {

    var data: Data = Data()

    class Data {
        var orderStr: String = ""
        var prepareId: String = ""
        var params: Params = Params()
    }

    class Params {
        var id: String = ""
        var expend: Expend = Expend()
    }

    class Expend {
        var pay_info: String = ""
    }
}
