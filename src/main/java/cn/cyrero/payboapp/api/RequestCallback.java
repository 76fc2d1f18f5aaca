package cn.cyrero.payboapp.api;

/**
 * Same contract as ResultCallback; implemented by the upload callbacks.
 */
public interface RequestCallback<T> extends ResultCallback<T> {
}
