package cn.cyrero.payboapp.api;

/**
 * A ResultCallback whose onComplete does nothing unless overridden.
 */
public abstract class HttpCallback<T> implements ResultCallback<T> {
    @Override
    public void onComplete() {
    }
}
