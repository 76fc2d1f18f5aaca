/*
 * Callback contract for a click delivered once to a view.
 */
package cn.cyrero.payboapp.utils.helper

import android.view.View

/**
 *  单次点击事件回调
 */
interface OnSingleClickListener {
    fun onSingleClick(view: View?)
}
