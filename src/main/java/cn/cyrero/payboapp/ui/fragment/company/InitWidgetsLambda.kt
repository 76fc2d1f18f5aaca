package cn.cyrero.payboapp.ui.fragment.company

/**
 * The fragment whose list the order helpers beside it act on.
 */
class InitWidgetsLambda(val fragment: CompanyOrderPageFragment)
