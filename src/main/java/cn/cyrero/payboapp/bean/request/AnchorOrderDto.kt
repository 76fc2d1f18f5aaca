package cn.cyrero.payboapp.bean.request

/**
 * Body naming one anchor inquiry (cancelAnchorInquiry).
 */
class AnchorOrderDto(val orderStr: String)
