package cn.cyrero.payboapp.listener;

/**
 * Same contract as {@link ResultCallback}.
 */
public interface DataCallback extends ResultCallback {
}
