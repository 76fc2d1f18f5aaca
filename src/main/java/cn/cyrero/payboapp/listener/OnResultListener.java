package cn.cyrero.payboapp.listener;

/**
 * Untyped result listener: AppApi reports a success payload or an error payload (either may be
 * null). ResultCallback and its named variants all extend it.
 */
public interface OnResultListener {
    void onSuccess(Object dat);

    void onError(Object dat);
}
