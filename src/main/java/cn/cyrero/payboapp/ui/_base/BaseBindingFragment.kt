/*
 * Base fragment that inflates its layout through data binding and feeds it into BaseFragment's
 * hooks. Subclasses supply the layout id and a view-setup method. onCreateView inflates into
 * mBinding, records isTablet, then runs initViews before returning the root. showLoading and
 * hideLoading go to a LoadingDialog that is created on first use.
 */
package cn.cyrero.payboapp.ui._base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import cn.cyrero.payboapp.utils.LoadingDialog

/**
 * 带DataBinding的基类
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {

    protected val mContext: FragmentActivity by lazy { requireActivity() }
    val loadAnimationUtils by lazy { LoadingDialog(context) }
    /**
     * Set only in onCreateView; reading it before then throws.
     */
    protected lateinit var mBinding: T

    /**
     * Layout of the fragment, inflated through DataBindingUtil.
     */
    abstract fun getFgLayoutId(): Int

    /**
     * Called with the inflated root once mBinding is set.
     */
    abstract fun initFgBaseView(view: View?)

    override fun getLayoutResId(): Int = getFgLayoutId()

    override fun initViews(view: View) = initFgBaseView(view)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        val root: View = mBinding.root
        isTablet = isTablet()
        initViews(root)
        return root
    }

    open fun requestData() {}

    override fun showLoading(message: String?) {
        loadAnimationUtils.show(message)
    }

    override fun hideLoading() {
        loadAnimationUtils.hide()
    }

}
