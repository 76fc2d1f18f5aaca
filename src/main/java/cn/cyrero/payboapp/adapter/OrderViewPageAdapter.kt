/*
 * Backs a ViewPager2 with a fragment list given by a host activity or a parent fragment; count and
 * pages come straight from that list.
 */
package cn.cyrero.payboapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the order tabs: one fragment a tab, in the given order.
 */
class OrderViewPageAdapter : FragmentStateAdapter {

    private val fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragments: MutableList<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: MutableList<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance; an index past the end throws.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
