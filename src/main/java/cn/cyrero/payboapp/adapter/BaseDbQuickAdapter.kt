package cn.cyrero.payboapp.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A single-layout BaseQuickAdapter whose rows are data-binding layouts. Subclasses set their
 * variables on holder.binding in convert(); the pending bindings run before the row is shown.
 */
abstract class BaseDbQuickAdapter<T>(@LayoutRes layoutResId: Int, data: MutableList<T>) :
    BaseQuickAdapter<T, BaseDbQuickAdapter.ViewHolder>(layoutResId, data) {

    override fun createBaseViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding?.executePendingBindings()
    }

    /**
     * binding is null for the header, footer, empty and load-more views, which are not binding
     * layouts.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        init {
            if (view.tag is String) DataBindingUtil.bind<ViewDataBinding>(view)
        }

        val binding: ViewDataBinding?
            @JvmName("getRowBinding") get() = getBinding()
    }
}
