package cn.cyrero.payboapp.callback;

import cn.cyrero.payboapp.listener.ResultCallback;

/**
 * Same contract as {@link cn.cyrero.payboapp.listener.ResultCallback}.
 */
public interface SimpleCallback extends ResultCallback {
}
