/*
 * Callback with typed success data, an error message and a completion signal.
 */
package cn.cyrero.payboapp.api;

public interface ResultCallback<T> {
    /**
     * 当请求成功时调用此方法
     */
    void onSuccess(T data);

    void onError(String errorMsg);

    void onComplete();
}
