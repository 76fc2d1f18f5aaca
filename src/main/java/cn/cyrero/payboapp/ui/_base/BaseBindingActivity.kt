package cn.cyrero.payboapp.ui._base

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.cyrero.payboapp.utils.helper.OnSingleClickListener
import cn.cyrero.payboapp.utils.log.setOnSingleClickListener

/**
 * 带DataBinding的Activity基类: the layout of getLayoutId() is inflated as a data-binding layout
 * and kept in mBinding; initEventAndData() runs once BaseActivity has set everything up.
 */
abstract class BaseBindingActivity<T : ViewDataBinding> : BaseActivity() {

    protected lateinit var mBinding: T

    protected val mActivity: Activity
        get() = this

    protected val mContext: Context
        get() = this

    abstract override fun getLayoutId(): Int

    protected abstract fun initEventAndData()

    protected open fun requestData() {}

    override fun getLayoutResId(): Int = layoutId

    /**
     * BaseActivity sets the content with the layout id; the layout is bound here instead.
     */
    override fun setContentView(layoutResID: Int) {
        mBinding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        super.setContentView(mBinding.root)
    }

    override fun initData2() {
        initEventAndData()
    }

    fun activityContext(): Context = this

    fun finishPage() {
        finish()
    }

    fun finishActivity() {
        finish()
    }

    fun setOnSingleClickListener(view: View, listener: OnSingleClickListener) {
        view.setOnSingleClickListener(listener)
    }
}
