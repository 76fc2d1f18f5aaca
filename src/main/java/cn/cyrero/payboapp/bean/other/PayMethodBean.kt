package cn.cyrero.payboapp.bean.other

import androidx.annotation.DrawableRes

/**
 * One row of the pay page: method 1 Alipay, 2 WeChat.
 */
class PayMethodBean(
    val method: Int,
    val name: String,
    @DrawableRes val icon: Int,
    var select: Boolean,
)
