package cn.cyrero.payboapp.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BaseMultiItemQuickAdapter whose item types are data-binding layouts (registered with
 * addItemType). Subclasses take the row's binding with holder.getBinding() in convert(); the pending
 * bindings run before the row is shown.
 */
abstract class BaseMultiDbQuickAdapter<T : MultiItemEntity>(data: MutableList<T>) :
    BaseMultiItemQuickAdapter<T, BaseMultiDbQuickAdapter.ViewHolder>(data) {

    override fun createBaseViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.getBinding<ViewDataBinding>()?.executePendingBindings()
    }

    /**
     * The row's binding is created here and kept on the row view, where BaseViewHolder.getBinding()
     * finds it; header, footer, empty and load-more views are not binding layouts and get none.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        init {
            if (view.tag is String) DataBindingUtil.bind<ViewDataBinding>(view)
        }
    }
}
