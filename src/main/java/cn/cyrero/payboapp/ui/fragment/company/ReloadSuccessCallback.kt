/*
 * On a non-null result, resets the page number to 1 first, so the requestData call that follows
 * reloads the list from its start.
 */
package cn.cyrero.payboapp.ui.fragment.company

import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.bean.result.BaseResultBean

class ReloadSuccessCallback(
    private val outer: InitWidgetsLambda
) : ApiCallback<BaseResultBean>() {
    override fun onDataLoaded(bean: BaseResultBean?) {
        if (bean != null) {
            CompanyOrderPageFragment.setPageNum(outer.fragment, 1)
            outer.fragment.requestData()
        }
    }
}
