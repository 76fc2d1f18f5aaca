/*
 * Adds success and error callbacks, each carrying an untyped Object, to OnResultListener.
 */
package cn.cyrero.payboapp.listener;

public interface ResultCallback extends OnResultListener {
    void onSuccess(Object dat);

    void onError(Object dat);
}
