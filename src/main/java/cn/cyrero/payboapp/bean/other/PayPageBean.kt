package cn.cyrero.payboapp.bean.other

import java.io.Serializable

/**
 * What PayActivity pays. orderStrType 1 is an inquiry, 2 a formal order; operateType 1 is an
 * anchor paying the pledge, 2 a company paying an order or an inquiry deposit. bizType goes to
 * preparePaymentApp unchanged, and so does nothing else: payScene only travels with the page.
 * Paying an inquiry turns it into an order, whose string is then kept in finalOrdStr.
 */
class PayPageBean(
    var orderStrType: Int,
    var orderStr: String,
    val money: String,
    val bizType: Int,
    val payScene: Int,
    val operateType: Int,
) : Serializable {
    var finalOrdStr: String = ""
}
