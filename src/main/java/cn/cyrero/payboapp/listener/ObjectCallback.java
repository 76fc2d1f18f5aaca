package cn.cyrero.payboapp.listener;

/**
 * Same contract as {@link ResultCallback}.
 */
public interface ObjectCallback extends ResultCallback {
}
