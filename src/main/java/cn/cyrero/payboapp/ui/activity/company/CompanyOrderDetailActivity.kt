/*
 * Detail page of a company's inquiry or order. start puts the type and the order string into the
 * intent. Each onResumed fetches the detail from the inquiries or orders endpoint. updateUI then
 * stores it in dataBean, binds it to the layout, fills the requirement tags and starts both
 * countdowns. Clicks do nothing until a load has set dataBean; after that, each button passes the
 * stored data to the pay page, a dialog or an action class. The countdowns are stopped in
 * onDestroy.
 */
package cn.cyrero.payboapp.ui.activity.company

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.LiveTagAdapter
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.bean.other.PayPageBean
import cn.cyrero.payboapp.bean.result.CompanyOrdDetailBean
import cn.cyrero.payboapp.databinding.ActivityCompanyOrderDetailBinding
import cn.cyrero.payboapp.ui._base.BaseBindingActivity
import cn.cyrero.payboapp.ui.activity.anchor.PayActivity
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.utils.SimpleDialogUtil
import cn.cyrero.payboapp.utils.StatusBarUtils
import cn.cyrero.payboapp.utils.log.DisplayUtils
import cn.cyrero.payboapp.widget.showIn
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider

/**
 * A company's inquiry (type 1) or order (type 2): its rows, countdown and the actions the server
 * allows (pay, cancel, ask for a refund, confirm completion, contact the anchor).
 */
class CompanyOrderDetailActivity : BaseBindingActivity<ActivityCompanyOrderDetailBinding>(), View.OnClickListener {

    /**
     * The tag adapter below is built on this list.
     */
    private val liveTagDatas by lazy(LiveTagDatasInit)

    private val liveTagAdapter by lazy { LiveTagAdapter(liveTagDatas) }

    /**
     * When the extra is missing, the page is treated as an inquiry.
     */
    private val type by lazy { intent.getIntExtra(EXTRA_TYPE, 1) }

    val orderId by lazy { intent.getStringExtra(EXTRA_ORDER_STR) ?: "" }

    val context: Context
        get() = this

    /**
     * Null until the first load succeeds; onClick returns early while it is null.
     */
    private var dataBean: CompanyOrdDetailBean.Data? = null

    override fun getLayoutId() = R.layout.activity_company_order_detail

    override fun initEventAndData() {
        StatusBarUtils.applyStatusBar(this)

        mBinding.run {
            rvRequirement.layoutManager = FlowLayoutManager()
            rvRequirement.adapter = liveTagAdapter
            rvRequirement.addItemDecoration(RecycleViewDivider(mActivity, 0,
                    DisplayUtils.dpToPx(6f).toInt(), ActivityUtils.getColor(R.color.white)))
            rvRequirement.addItemDecoration(RecycleViewDivider(mActivity, 1,
                    DisplayUtils.dpToPx(7f).toInt(), ActivityUtils.getColor(R.color.white)))

            ActivityUtils.initRefreshLayout(refreshLayout, SwipeRefreshLayout.OnRefreshListener {
                // The spinner is turned off right away, not when the request ends.
                refreshLayout.isRefreshing = false
                refreshOrderDetail()
            }, 0)

            // All eight buttons share one listener, and onClick tells them apart by identity.
            for (view in listOf(tvPay, tvPay2, tvTypeOnePay, tvCancel, tvRefund, tvSettle, tvContact, tvContact2)) {
                view.setOnClickListener(this@CompanyOrderDetailActivity)
            }
        }
    }

    /**
     * Loaded on every return, so a payment or refund made on another page shows at once.
     */
    override fun onResumed() {
        super.onResumed()
        refreshOrderDetail()
    }

    fun refreshOrderDetail() {
        val path = if (type == 1) "inquiries" else "orders"
        // Example: type 1 and order "A1" request baseUrl + api/v1/institution/ord/inquiries/A1;
        // any other type uses orders instead.
        HttpClient.get(ApiUrls.baseUrl() + "api/v1/institution/ord/$path/$orderId", hashMapOf<String, Any>(),
                CompanyOrdDetailBean::class.java, object : ApiCallback<CompanyOrdDetailBean>() {
            override fun onDataLoaded(bean: CompanyOrdDetailBean?) {
                // A null bean leaves the page as it was.
                bean?.let { updateUI(it.data) }
            }
        })
    }

    private fun updateUI(data: CompanyOrdDetailBean.Data) {
        dataBean = data
        mBinding.data = data
        // The bound values are applied now, before the views below are set by hand.
        mBinding.executePendingBindings()

        mBinding.run {
            tvInfo.text = data.clientOrderDetailTip
            liveTagAdapter.setData(data.stutioSessionInfo.requirements)

            // Type 1 waits for this company's confirmation, type 2 for its payment.
            countTime.showIn(llCountDown, if (type == 1) data.confirmExpireInSeconds else 0) { refreshOrderDetail() }
            // Each countdown gets its seconds only for its own type and 0 for the other; both
            // lambdas reload the detail.
            countTime2.showIn(llCountDown2, if (type == 2) data.institutionRewardExpireInSeconds else 0) { refreshOrderDetail() }
        }
    }

    override fun onClick(view: View?) {
        // A click that comes before the first load does nothing.
        val data = dataBean ?: return
        when (view) {
            // An inquiry is paid as an inquiry; the payment turns it into an order.
            mBinding.tvPay, mBinding.tvPay2, mBinding.tvTypeOnePay -> if (type == 1) {
                // Type 1 goes straight to PayActivity with a PayPageBean built from the order
                // string and amount; type 2 asks for confirmation in a dialog first.
                PayActivity.start(this, PayPageBean(1, data.orderStr, data.orderAmount, 1, 3, 2))
            } else {
                showPayDialog(data)
            }

            // CancelRefundAction receives the stored data and this activity.
            mBinding.tvCancel -> SimpleDialogUtil.show(this, "确定要取消订单吗？", "再等等", "仍然取消",
                    CancelRefundAction(data, this))

            mBinding.tvRefund -> OpenRefundPageAction(data, this).invoke()

            mBinding.tvSettle -> showDealDialog()

            mBinding.tvContact, mBinding.tvContact2 -> OpenChatAction(data, this).invoke()
        }
    }

    private fun showPayDialog(data: CompanyOrdDetailBean.Data) {
        // When the helper returns no dialog, nothing is shown.
        val dialog = SimpleDialogUtil.payDepositDialog(this) ?: return
        dialog.getView<TextView>(R.id.tv_cancel)?.setOnClickListener(CloseDialogClickListener(dialog))
        // tv_confirm passes the dialog, the stored data and this activity to
        // PayOrderClickListener.
        dialog.getView<TextView>(R.id.tv_confirm)?.setOnClickListener(PayOrderClickListener(dialog, data, this))
        dialog.show()
    }

    private fun showDealDialog() {
        val dialog = SimpleDialogUtil.dealDialog(this) ?: return
        dialog.getView<TextView>(R.id.tv_cancel)?.setOnClickListener(DismissDialogClickListener(dialog))
        // Confirming completion uses only the dialog and this activity; no order data is passed
        // here.
        dialog.getView<TextView>(R.id.tv_ok)?.setOnClickListener(ConfirmDealClickListener(dialog, this))
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both countdowns are stopped when the page goes away.
        mBinding.countTime.stopTask()
        mBinding.countTime2.stopTask()
    }

    companion object {

        private const val EXTRA_TYPE = "extra_type"

        private const val EXTRA_ORDER_STR = "extra_order_str"

        /**
         * @param type 1 an inquiry, 2 an order
         */
        @JvmStatic
        fun start(context: Context, type: Int, orderStr: String) {
            val intent = Intent(context, CompanyOrderDetailActivity::class.java)
            // The type chooses the endpoint in refreshOrderDetail and the pay path in onClick.
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_ORDER_STR, orderStr)
            context.startActivity(intent)
        }
    }
}
