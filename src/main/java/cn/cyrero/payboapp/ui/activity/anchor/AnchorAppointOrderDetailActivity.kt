/*
 * Shows the detail of an anchor's appointment order. start passes the order id in as an intent
 * extra. initEventAndData wires the click handlers, sets up the requirement tag list and fetches
 * the detail. updateUI then fills the views and keeps the returned Data in dataBean, which the
 * address and room-name clicks read, so those clicks do nothing until a fetch succeeds. Cancelling
 * posts the order id after a confirmation dialog, and a running countdown refetches the detail
 * when it ends.
 */
package cn.cyrero.payboapp.ui.activity.anchor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.LiveTagAdapter
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.bean.other.MapAddressBean
import cn.cyrero.payboapp.bean.request.AnchorOrderDto
import cn.cyrero.payboapp.bean.result.AnchorAppointOrdDetail
import cn.cyrero.payboapp.bean.result.CancelOrderBean
import cn.cyrero.payboapp.databinding.ActivityAnchorAppointOrderDetailBinding
import cn.cyrero.payboapp.ui._base.BaseBindingActivity
import cn.cyrero.payboapp.ui.activity.common.MapActivity
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.utils.log.DisplayUtils
import cn.cyrero.payboapp.utils.GsonUtils
import cn.cyrero.payboapp.utils.SimpleDialogUtil
import cn.cyrero.payboapp.utils.StatusBarUtils
import cn.cyrero.payboapp.widget.CountTimeView
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider

class AnchorAppointOrderDetailActivity : BaseBindingActivity<ActivityAnchorAppointOrderDetailBinding>(), View.OnClickListener {

    private val liveTagDatas by lazy { arrayListOf<String>() }

    private val liveTagAdapter by lazy { LiveTagAdapter(liveTagDatas) }

    /**
     * A missing extra becomes an empty string, so the request path then ends right after
     * "inquiries/".
     */
    private val orderId by lazy { intent.getStringExtra(EXTRA_ORDER_ID) ?: "" }

    /**
     * Null until the first non-null detail response reaches updateUI.
     */
    private var dataBean : AnchorAppointOrdDetail.Data? = null

    private fun initListener() {

        mBinding.run {

            tvCancelAppoint.setOnClickListener(this@AnchorAppointOrderDetailActivity)

            tvLiveAddr.setOnClickListener(this@AnchorAppointOrderDetailActivity)

            tvRoomName.setOnClickListener(this@AnchorAppointOrderDetailActivity)
        }
    }

    private fun initWidgets() {

        StatusBarUtils.applyStatusBar(this)

        mBinding.run {

            rvRequirement.run {

                layoutManager = FlowLayoutManager()

                adapter = liveTagAdapter

                // The two decorations differ in their second argument and add 6dp and 7dp of white
                // spacing, converted to pixels, between the flowing tag items.
                addItemDecoration(RecycleViewDivider(mActivity, 0,
                        DisplayUtils.dpToPx(6f).toInt(), ActivityUtils.getColor(R.color.white)))

                addItemDecoration(RecycleViewDivider(mActivity, 1,
                        DisplayUtils.dpToPx(7f).toInt(), ActivityUtils.getColor(R.color.white)))
            }
        }
    }

    override fun initEventAndData() {

        // Listeners and the adapter are set up before requestData, so the list is attached before
        // any response hands it data.
        initListener()

        initWidgets()

        requestData()
    }

    override fun getLayoutId() = R.layout.activity_anchor_appoint_order_detail

    override fun onClick(view: View?) {

        if (view == mBinding.tvCancelAppoint) {

            SimpleDialogUtil.show(mActivity, "确定要取消预约吗？", "再等等",
                        "仍然取消") {
                // The order id is sent as a JSON body built from AnchorOrderDto.
                HttpClient.post(ApiUrls.cancelAnchorInquiry(), GsonUtils.toJson(AnchorOrderDto(orderId)),
                        CancelOrderBean::class.java, object : ApiCallback<CancelOrderBean>() {
                    override fun onDataLoaded(bean: CancelOrderBean?) {

                        // A null response does nothing; otherwise the server message is shown
                        // before the detail is requested again and the page is finished.
                        bean?.let {

                            showToast(it.message)

                            requestData()

                            finishPage()
                        }
                    }
                } )
            }

        } else if (view == mBinding.tvLiveAddr && dataBean != null) {

            // Coordinates arrive as strings; a missing or unparsable one, such as "abc", becomes
            // 0.0 rather than failing.
            val lat = dataBean?.stutioSessionInfo?.addrGeo?.latitude?.toDoubleOrNull() ?: 0.0
            val lon = dataBean?.stutioSessionInfo?.addrGeo?.longitude?.toDoubleOrNull() ?: 0.0
            val addrRegion = dataBean?.stutioSessionInfo?.addrRegion
            val bundle = Bundle().apply {
                // The map screen receives the address as a JSON MapAddressBean under the key
                // "intent_extra_data".
                putString("intent_extra_data", GsonUtils.toJson(
                        MapAddressBean(lat, lon, addrRegion, "地址")
                ))
            }
            ActivityUtils.startActivity(this, MapActivity::class.java, bundle)

        } else if (view == mBinding.tvRoomName && dataBean != null) {

            ActivityUtils.startStudio(instance, dataBean?.studioId)
        }
    }

    companion object {

        private const val EXTRA_ORDER_ID = "extra_order_id"

        @JvmStatic
        fun start(context: Context, orderId: String, newTask: Boolean = false) {

            Intent(context, AnchorAppointOrderDetailActivity::class.java).apply {

                putExtra(EXTRA_ORDER_ID, orderId)

                if (newTask) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(this)
            }
        }
    }

    /** 请求订单详情信息 */
    override fun requestData() {

        // The order id forms the last path segment, and the query map is empty.
        HttpClient.get(ApiUrls.baseUrl() + "api/v1/anchor/ord/inquiries/$orderId", hashMapOf<String, Any>(),
                AnchorAppointOrdDetail::class.java,
                object : ApiCallback<AnchorAppointOrdDetail>() {
            override fun onDataLoaded(bean: AnchorAppointOrdDetail?) {

                // A null response leaves the views and dataBean unchanged.
                bean?.let { updateUI(it.data) }
            }
        })
    }

    /** 更新ui */
    private fun updateUI(data: AnchorAppointOrdDetail.Data) {

        // Stored before the views are filled, so later clicks use the latest response.
        dataBean = data

        mBinding.run {

            titleView.setTitle(data.clientOrderDetailTip)

            // The cancel button is shown only while the server marks the order as cancelable.
            tvCancelAppoint.visibility = if (data.cancelAble) View.VISIBLE else View.GONE

            tvPrice.text = data.orderAmountStr

            tvDeposit.text = data.depositAmountStr

            tvAppointTime.text = data.bookedAt

            tvRoomName.text = data.studioName

            liveTagAdapter.setData(data.stutioSessionInfo.requirements)

            tvLiveTime.text = data.stutioSessionInfo.livingBetween

            tvLiveAddr.text = data.stutioSessionInfo.addrRegion

            // The countdown row appears only for a positive value; for example 90 shows it
            // counting from 90 seconds, while 0 or less hides it.
            if (data.confirmExpireInSeconds > 0) {

                llCountDown.visibility = View.VISIBLE

                with(countTime) {

                    setTotalSec(data.confirmExpireInSeconds)

                    // When the count ends the detail is fetched again, and updateUI decides anew
                    // from the fresh seconds whether to show the row.
                    resultListener = object : CountTimeView.ResultListener {
                        override fun onCountFinished() {
                            requestData()
                        }
                    }
                    start()
                }

            } else {

                llCountDown.visibility = View.GONE
            }
        }
    }
}
