/*
 * When the result bean is non-null, sets the fragment's page number back to 1 before calling
 * requestData, so the reload starts at the first page.
 */
package cn.cyrero.payboapp.ui.fragment.company

import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.bean.result.BaseResultBean

class RefundSuccessCallback(
    private val outer: InitWidgetsLambda
) : ApiCallback<BaseResultBean>() {
    override fun onDataLoaded(bean: BaseResultBean?) {
        if (bean != null) {
            CompanyOrderPageFragment.setPageNum(outer.fragment, 1)
            outer.fragment.requestData()
        }
    }
}
