/*
 * On click, sends the deal request for the order item and shows the fragment's loading indicator
 * until the request completes. When a non-null result arrives, it reloads the order list.
 */
package cn.cyrero.payboapp.ui.fragment.company

import android.view.View
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.bean.result.BaseResultBean
import cn.cyrero.payboapp.bean.result.CompanyOrderListBean
import cn.cyrero.payboapp.widget.dialog.AlertDialog

class ConfirmCompleteListener(
    private val dialog: AlertDialog,
    private val outer: InitWidgetsLambda,
    private val item: CompanyOrderListBean.Data
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Shown before the request starts, so that the hideLoading call in onComplete has
        // something to close.
        outer.fragment.showDefaultLoading()
        HttpClient.request(
            ApiUrls.baseUrl() + "api/v1/institution/ord/orders/" + item.orderStr + "/deal",
            BaseResultBean::class.java,
            object : ApiCallback<BaseResultBean>() {
                override fun onComplete() {
                    outer.fragment.hideLoading()
                }

                override fun onDataLoaded(bean: BaseResultBean?) {
                    // A null bean skips the reload. Unlike the other success callbacks, this keeps
                    // the current page number.
                    if (bean != null) {
                        outer.fragment.requestData()
                    }
                }
            }
        )
        // Runs right after the request is issued, without waiting for the reply.
        dialog.dismiss()
    }
}
