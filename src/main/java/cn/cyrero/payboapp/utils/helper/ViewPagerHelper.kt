/*
 * Forwards each ViewPager2 page callback to the MagicIndicator method of the same name with the
 * same arguments, so the indicator follows both swipes and programmatic page changes.
 */
package cn.cyrero.payboapp.utils.helper

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps a MagicIndicator in step with a ViewPager2 (the library's own helper only knows ViewPager).
 */
object ViewPagerHelper {

    /**
     * Calling bind twice registers two callbacks, and the indicator then receives each event
     * twice.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
