/*
 * Callback that reports an option chosen within a PersonalTagBean, along with the adapter that
 * showed it.
 */
package cn.cyrero.payboapp.listener;

import cn.cyrero.payboapp.bean.other.PersonalTagBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface PersonalTagCallback {
    void onTagSelected(final PersonalTagBean ptb, final StringKeyValueBean optinos, final BaseQuickAdapter adapter);
}
