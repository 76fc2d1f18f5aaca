/*
 * Shows one anchor inquiry or order loaded from the server and runs the actions on it. type and
 * orderStr come from the intent built by start. requestData picks the inquiries or orders path,
 * and updateUI stores the result in dataBean, binds it, fills the requirement tags and sets both
 * countdowns. onClick acts on the stored dataBean, and the cancel and refund calls reload through
 * reloadCallback. payPledge and cancelInquiry are companion functions, callable without an
 * instance.
 */
package cn.cyrero.payboapp.ui.activity.anchor

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.LiveTagAdapter
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.bean.other.PayPageBean
import cn.cyrero.payboapp.bean.request.AnchorOrderDto
import cn.cyrero.payboapp.bean.request.ApplyRefundDto
import cn.cyrero.payboapp.bean.result.AnchorOrdDetail
import cn.cyrero.payboapp.bean.result.BaseResultBean
import cn.cyrero.payboapp.databinding.ActivityAnchorOrderDetailBinding
import cn.cyrero.payboapp.ui._base.BaseBindingActivity
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.utils.GsonUtils
import cn.cyrero.payboapp.utils.SimpleDialogUtil
import cn.cyrero.payboapp.utils.StatusBarUtils
import cn.cyrero.payboapp.utils.helper.IMHelper
import cn.cyrero.payboapp.utils.log.DisplayUtils
import cn.cyrero.payboapp.widget.showIn
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider
import java.util.UUID

/**
 * An anchor's inquiry (type 1) or order (type 2): its rows, countdown and the actions the server
 * allows (pay the pledge, cancel, approve a refund, contact the company).
 */
class AnchorOrderDetailActivity : BaseBindingActivity<ActivityAnchorOrderDetailBinding>(), View.OnClickListener {

    private val liveTagDatas by lazy { arrayListOf<String>() }

    private val liveTagAdapter by lazy { LiveTagAdapter(liveTagDatas) }

    /**
     * Read once from the intent, and a missing extra gives 1, an inquiry.
     */
    private val type by lazy { intent.getIntExtra(EXTRA_TYPE, 1) }

    /**
     * A missing extra gives an empty string, which requestData still puts into the URL.
     */
    private val orderStr by lazy { intent.getStringExtra(EXTRA_ORDER_STR) ?: "" }

    /**
     * Set by updateUI on each load, and null before the first one.
     */
    private var dataBean: AnchorOrdDetail.Data? = null

    override fun getLayoutId() = R.layout.activity_anchor_order_detail

    /**
     * Nothing is loaded here; loading comes from onResumed and from pull-to-refresh.
     */
    override fun initEventAndData() {
        StatusBarUtils.applyStatusBar(this)

        mBinding.run {
            rvRequirement.layoutManager = FlowLayoutManager()
            rvRequirement.adapter = liveTagAdapter
            rvRequirement.addItemDecoration(RecycleViewDivider(mActivity, 0,
                    DisplayUtils.dpToPx(6f).toInt(), ActivityUtils.getColor(R.color.white)))
            rvRequirement.addItemDecoration(RecycleViewDivider(mActivity, 1,
                    DisplayUtils.dpToPx(7f).toInt(), ActivityUtils.getColor(R.color.white)))

            // The spinner is stopped at once, not when the load finishes, and the refreshed data
            // arrives through updateUI.
            ActivityUtils.initRefreshLayout(refreshLayout, SwipeRefreshLayout.OnRefreshListener {
                refreshLayout.isRefreshing = false
                requestData()
            }, 0)

            for (view in listOf(payView, type1CancelView, type2CancelView, handleRefundView,
                    contactView, studioNameView)) {
                view.setOnClickListener(this@AnchorOrderDetailActivity)
            }
        }
    }

    /**
     * Loaded on every return, so a payment or a change made elsewhere shows at once.
     */
    override fun onResumed() {
        super.onResumed()
        requestData()
    }

    override fun requestData() {
        // type 1 uses inquiries and any other value uses orders. For example, type 2 with orderStr
        // "A1" requests baseUrl + "api/v1/anchor/ord/orders/A1".
        val path = if (type == 1) "inquiries" else "orders"
        HttpClient.get(ApiUrls.baseUrl() + "api/v1/anchor/ord/$path/$orderStr", hashMapOf<String, Any>(),
                AnchorOrdDetail::class.java, object : ApiCallback<AnchorOrdDetail>() {
            override fun onDataLoaded(bean: AnchorOrdDetail?) {
                // A null body is ignored, so the screen keeps its last data.
                bean?.let { updateUI(it.data) }
            }
        })
    }

    private fun updateUI(data: AnchorOrdDetail.Data) {
        dataBean = data
        mBinding.data = data
        // Flushes the binding now, so the bound views are current before the fields below are set
        // by hand.
        mBinding.executePendingBindings()

        mBinding.run {
            tvInfo.text = data.clientOrderDetailTip
            liveTagAdapter.setData(data.stutioSessionInfo?.requirements)

            // Type 1 waits for the company's confirmation, type 2 for the anchor's pledge.
            countTime.showIn(llCountDown, if (type == 1) data.confirmExpireInSeconds else 0) { requestData() }
            // The callback reloads the order when this countdown ends.
            countTime2.showIn(llCountDown2, if (type == 2) data.anchorPledgeExpireInSeconds else 0) { requestData() }
        }
    }

    override fun onClick(view: View?) {
        // Clicks before the first load are dropped, since every action reads the loaded order.
        val data = dataBean ?: return
        when (view) {
            // The pledge uses the loaded depositAmount, so the pay page gets the amount from the
            // last load.
            mBinding.payView -> payPledge(this, data.orderStr, data.depositAmount)

            mBinding.type1CancelView -> cancelInquiry(this, data.orderStr, reloadCallback())

            // Each confirmed cancel sends a fresh random requestId, so two confirmations send two
            // different ids.
            mBinding.type2CancelView -> SimpleDialogUtil.show(this, "确定要取消订单吗？", "再等等", "仍然取消") {
                HttpClient.post(ApiUrls.cancelAnchorOrder(data.orderStr),
                        GsonUtils.toJson(ApplyRefundDto(requestId = UUID.randomUUID().toString())),
                        BaseResultBean::class.java, reloadCallback())
            }

            mBinding.handleRefundView -> SimpleDialogUtil.show(this, "确定同意退款吗？", "取消", "同意") {
                // No body is sent, and the callback shows the server message and reloads.
                HttpClient.request(ApiUrls.baseUrl() + "api/v1/anchor/ord/orders/${data.orderStr}/approveCancel",
                        BaseResultBean::class.java, reloadCallback())
            }

            mBinding.contactView -> IMHelper.openChatActivity(this, data.contactBizId, "2", data.contactMemberId)

            mBinding.studioNameView -> ActivityUtils.startStudio(this, data.studioId)
        }
    }

    /**
     * Shows the server's message and loads the order again.
     */
    private fun <T : BaseResultBean> reloadCallback() = object : ApiCallback<T>() {
        // Null data shows nothing and does not reload.
        override fun onDataLoaded(data: T?) {
            data?.let {
                showToast(it.message)
                requestData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both countdowns are stopped so neither keeps running after the screen is gone.
        mBinding.countTime.stopTask()
        mBinding.countTime2.stopTask()
    }

    companion object {

        private const val EXTRA_TYPE = "extra_type"

        private const val EXTRA_ORDER_STR = "extra_order_str"

        /**
         * @param type 1 an inquiry, 2 an order
         * @param newTask for a context that is not an activity
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, type: Int, orderStr: String, newTask: Boolean = false) {
            val intent = Intent(context, AnchorOrderDetailActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_ORDER_STR, orderStr)
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The pay page for the anchor's pledge; the order list opens it the same way.
         */
        fun payPledge(context: Context, orderStr: String, depositAmount: String) =
                PayActivity.start(context, PayPageBean(2, orderStr, depositAmount, 2, 3, 1))

        /**
         * Asks, then cancels the anchor's booking; the callback reloads what the caller shows.
         */
        fun cancelInquiry(context: Context, orderStr: String, callback: ApiCallback<BaseResultBean>) =
                SimpleDialogUtil.show(context, "确定要取消预约吗？", "再等等", "仍然取消") {
                    // Runs only when the user confirms, and posts the order string as an
                    // AnchorOrderDto. The caller's callback handles the result.
                    HttpClient.post(ApiUrls.cancelAnchorInquiry(), GsonUtils.toJson(AnchorOrderDto(orderStr)),
                            BaseResultBean::class.java, callback)
                }
    }
}
