/*
 * Confirms an order deal from a dialog button: it shows the screen's loading state, sends a GET to
 * the deal endpoint for the activity's orderId, and reloads the order detail when the result is
 * non-null.
 */
package cn.cyrero.payboapp.ui.activity.company

import android.view.View
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.bean.result.BaseResultBean
import cn.cyrero.payboapp.widget.dialog.AlertDialog

internal class ConfirmDealClickListener(private val dialog: AlertDialog,
                                        private val activity: CompanyOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showLoading()
        HttpClient.get("${ApiUrls.baseUrl()}api/v1/institution/ord/orders/${activity.orderId}/deal", BaseResultBean::class.java, object : ApiCallback<BaseResultBean>() {
            override fun onComplete() {
                activity.hideLoading()
            }

            override fun onDataLoaded(data: BaseResultBean?) {
                data?.let { activity.refreshOrderDetail() }
            }
        })
        // The dialog closes as soon as the request is issued, without waiting for the response.
        dialog.dismiss()
    }
}
