/*
 * Callback that receives the chosen CityBean together with its position in the list.
 */
package cn.cyrero.payboapp.listener;

import cn.cyrero.payboapp.bean.other.CityBean;

public interface CityCallback {
    void onCitySelected(final CityBean bean, int position);
}
