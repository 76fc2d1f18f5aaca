package cn.cyrero.payboapp.bean.other

/**
 * One order tab title with the count shown in its badge (0 hides it).
 */
class OrderIndicatorTitleBean(val name: String) {
    var count: Int = 0
}
