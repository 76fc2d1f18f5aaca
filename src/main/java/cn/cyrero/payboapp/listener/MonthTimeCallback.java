/*
 * Callback pair for a month list: a no-argument refresh signal, and a day pick that also passes
 * its month entity and the adapter.
 */
package cn.cyrero.payboapp.listener;

import cn.cyrero.payboapp.bean.other.MonthTimeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface MonthTimeCallback {
    void onRefresh();

    void onDaySelected(final MonthTimeEntity mte, final MonthTimeEntity.DayTimeEntity dte, final BaseQuickAdapter adapter);
}
