/*
 * Declares a private view-holder list, created on first access.
 */
package cn.cyrero.payboapp.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

private val holdList: MutableList<BaseViewHolder> by lazy {
    mutableListOf()
}
