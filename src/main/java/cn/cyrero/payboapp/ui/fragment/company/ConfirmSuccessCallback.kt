/*
 * After a non-null result, resets the fragment's page number to 1 and requests data again, so the
 * list reloads from its first page.
 */
package cn.cyrero.payboapp.ui.fragment.company

import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.bean.result.BaseResultBean

class ConfirmSuccessCallback(
    private val outer: InitWidgetsLambda
) : ApiCallback<BaseResultBean>() {
    override fun onDataLoaded(bean: BaseResultBean?) {
        if (bean != null) {
            CompanyOrderPageFragment.setPageNum(outer.fragment, 1)
            outer.fragment.requestData()
        }
    }
}
