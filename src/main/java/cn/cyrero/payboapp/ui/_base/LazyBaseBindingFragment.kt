/*
 * Adds visibility callbacks, driven by setUserVisibleHint, on top of the binding fragment.
 * onFragmentFirstVisible runs once per onCreate, and onVisible or onInvisible run through
 * onFragmentVisibleChange as the hint changes. Callbacks fire only once rootView is set. A hint
 * that arrives before the view exists is therefore acted on when onViewCreated reads
 * userVisibleHint.
 */
package cn.cyrero.payboapp.ui._base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * 带DataBinding的基类
 */
abstract class LazyBaseBindingFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {

    private var rootView: View? = null

    private var isFirstVisible = false
    private var fragmentVisible = false
    private var isReuseView = false

    /**
     * Throws if arguments were never set, for example when withFragType was not called; a missing
     * key yields an empty string.
     */
    val fragType: String
        get() = arguments!!.getString("_type", "")

    /**
     * Replaces any existing arguments with a bundle that holds only _type, and returns this for
     * chaining.
     */
    fun withFragType(type: String?): BaseFragment {
        val bundle = Bundle()
        bundle.putString("_type", type)
        arguments = bundle
        return this
    }

    private fun resetState() {
        isFirstVisible = true
        fragmentVisible = false
        isReuseView = true
        rootView = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetState()
    }

    override fun onDestroy() {
        super.onDestroy()
        resetState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 视图复用
        if (rootView == null) {
            rootView = view
            if (userVisibleHint) {
                // The visible hint came before the view existed, so the first-visible and visible
                // callbacks are replayed here.
                if (isFirstVisible) {
                    onFragmentFirstVisible()
                    isFirstVisible = false
                }
                onFragmentVisibleChange(true)
                fragmentVisible = true
            }
        }
        super.onViewCreated(if (isReuseView && rootView != null) rootView!! else view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (rootView == null) {
            return
        }
        // 如果是第一次做可见时，做初始化操作
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible()
            isFirstVisible = false
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true)
            fragmentVisible = true
        } else {
            // Only a visible-to-hidden transition fires onInvisible, so repeated false hints are
            // ignored, while each true hint fires onVisible again.
            if (fragmentVisible) {
                fragmentVisible = false
                onFragmentVisibleChange(false)
            }
        }
    }

    protected fun isFragmentVisible(): Boolean {
        return fragmentVisible
    }

    /**
     * fragment第一次可见时会回调该方法，意味着只会调用一次
     */
    protected open fun onFragmentFirstVisible() {}

    /**
     * 当前fragment可见状态发生变化时会回调该方法，如果当前状态是可见的，参数为true，不可见时参数为false
     */
    protected fun onFragmentVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    /**
     * 当fragment可见时会回调这个方法
     */
    protected open fun onVisible() {}

    /**
     * 当fragment不可见时会回调这个方法
     */
    protected open fun onInvisible() {}


    abstract fun initVariable()

}
