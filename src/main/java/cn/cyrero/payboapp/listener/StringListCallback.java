/*
 * Callback that gives both the full source list and the extracted list after a change.
 */
package cn.cyrero.payboapp.listener;

import cn.cyrero.payboapp.bean.other.StringKeyValueBean;

import java.util.List;

public interface StringListCallback {
    void onListsChanged(final List<StringKeyValueBean> allSource, final List<StringKeyValueBean> extract);
}
