/*
 * Cancels an order's refund request: when invoked as a function, it posts a JSON body holding a
 * fresh random id to the cancel endpoint for the item's orderStr. Once a non-null result arrives,
 * it asks the owning detail screen to reload the order.
 */
package cn.cyrero.payboapp.ui.activity.company

import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.bean.request.ApplyRefundDto
import cn.cyrero.payboapp.bean.result.BaseResultBean
import cn.cyrero.payboapp.bean.result.CompanyOrdDetailBean
import cn.cyrero.payboapp.utils.GsonUtils
import java.util.UUID

internal class CancelRefundAction(private val item: CompanyOrdDetailBean.Data,
                                  private val activity: CompanyOrderDetailActivity): (() -> Unit) {
    override fun invoke() {
        // A new id is made on each invocation, so two taps send two distinct ids.
        val waterId = UUID.randomUUID().toString()
        val applyRefundDto = ApplyRefundDto(null, waterId)
        HttpClient.post("${ApiUrls.baseUrl()}api/v1/institution/ord/orders/${item.orderStr}/cancel", GsonUtils.toJson(applyRefundDto), BaseResultBean::class.java, object : ApiCallback<BaseResultBean>() {
            override fun onDataLoaded(data: BaseResultBean?) {
                data?.let { activity.refreshOrderDetail() }
            }
        })
    }
}
