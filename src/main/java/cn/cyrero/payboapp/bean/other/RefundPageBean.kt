package cn.cyrero.payboapp.bean.other

import java.io.Serializable

/**
 * The order a company asks a refund for, as CompanyRefundActivity shows it. The refund amount
 * starts as the whole order amount.
 */
class RefundPageBean(
    val orderStr: String,
    val anchorAvatar: String?,
    val anchorName: String?,
    val studioName: String?,
    val livingBetween: String?,
    val orderAmount: String,
    val orderAmountStr: String?,
    var refundAmount: String,
    var refundAmountStr: String?,
) : Serializable
