/*
 * Base result callback that turns responses into UI feedback. onSuccess passes BaseResultBean data
 * with a success code to onDataLoaded and toasts the message for any other code. onError toasts
 * the message too, and onComplete runs after either path.
 */
package cn.cyrero.payboapp.api

import cn.cyrero.payboapp.app.ActivityStack
import cn.cyrero.payboapp.bean.result.BaseResultBean
import cn.cyrero.payboapp.utils.ToastUtil

abstract class ApiCallback<T> : ResultCallback<T> {
    override fun onComplete() {}

    override fun onError(message: String?) {
        showError(message)
        onComplete()
    }

    override fun onSuccess(data: T) {
        // Data that is not a BaseResultBean reaches neither onDataLoaded nor showError; only
        // onComplete runs.
        if (data is BaseResultBean) {
            if (data.isCodeSuccess) {
                onDataLoaded(data)
            } else {
                showError(data.message)
            }
        }
        onComplete()
    }

    /**
     * 网络加载完成回调
     */
    open fun onDataLoaded(data: T?) {}

    /**
     * 失败提示
     */
    open fun showError(message: String?) {
        // Any exception thrown while showing the toast is swallowed, so the caller still goes on
        // to onComplete.
        try {
            ToastUtil.show(ActivityStack.get().top, message)
        } catch (e: Exception) {
        }
    }
}
