package cn.cyrero.payboapp.bean.request

/**
 * Body of the payment endpoints: payType 1 Alipay, 3 WeChat; orderStrType 1 inquiry, 2 order.
 * Unset fields keep their defaults (null ones are left out of the JSON).
 */
class PayPrepareDto(
    val bizType: Int? = null,
    val requestId: String,
    val orderStr: String? = null,
    val orderStrType: Int? = null,
    val payType: Int,
)
