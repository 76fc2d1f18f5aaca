package cn.cyrero.payboapp.bean.other

import java.io.Serializable

/**
 * What PayResultActivity shows: type 1 Alipay, 2 WeChat; result 1 paid, 2 failed; orderStrType and
 * operateType as in PayPageBean.
 */
class PayResultPageBean(
    val orderStr: String,
    val type: Int,
    val result: Int,
    val orderStrType: Int,
    val operateType: Int,
    val money: String,
) : Serializable
