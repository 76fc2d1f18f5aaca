package cn.cyrero.payboapp.bean.request

/**
 * Body of institution/ord/orders/{orderStr}/cancel; requestId makes each request unique.
 */
class ApplyRefundDto(val reason: String? = null, val requestId: String)
