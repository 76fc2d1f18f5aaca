package cn.cyrero.payboapp.bean.result

/**
 * Reply to cancelling an inquiry; only the message is shown.
 */
class CancelOrderBean : BaseResultBean()
