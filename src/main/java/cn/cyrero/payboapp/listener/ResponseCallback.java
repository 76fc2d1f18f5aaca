package cn.cyrero.payboapp.listener;

/**
 * Same contract as {@link ResultCallback}.
 */
public interface ResponseCallback extends ResultCallback {
}
