package cn.cyrero.payboapp.bean.other

/**
 * Body of rejectInstitutionInquiry.
 */
class RejectOrderDto(val orderStr: String)
