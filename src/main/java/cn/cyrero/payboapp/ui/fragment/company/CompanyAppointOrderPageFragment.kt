/*
 * Shows one tab of the company's appointment orders as a paged list, loaded 20 at a time, with
 * pull-to-refresh, load-more, a detail screen per item, and reject and pay-deposit actions. Every
 * load goes through requestData. Refresh, resume, a reject result and an expired countdown all set
 * page back to 1 before calling it, while load-more increments page. A page-1 response replaces
 * the adapter list and later pages append to it. A Handler ticks every 10 seconds over orderDatas
 * to count down each order's confirm time and reloads once any order runs out.
 */
package cn.cyrero.payboapp.ui.fragment.company

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.CompanyAppointOrderAdapter
import cn.cyrero.payboapp.adapter.DialogTipAdapter
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.app.MyApplication
import cn.cyrero.payboapp.bean.other.PayPageBean
import cn.cyrero.payboapp.bean.other.RejectOrderDto
import cn.cyrero.payboapp.bean.result.BaseResultBean
import cn.cyrero.payboapp.bean.result.CompanyAppointOrderListBean
import cn.cyrero.payboapp.databinding.FragmentAnchorOrderPageBinding
import cn.cyrero.payboapp.ui._base.BaseBindingFragment
import cn.cyrero.payboapp.ui.activity.anchor.PayActivity
import cn.cyrero.payboapp.ui.activity.company.CompanyOrderActivity
import cn.cyrero.payboapp.ui.activity.company.CompanyOrderDetailActivity
import cn.cyrero.payboapp.utils.GsonUtils
import cn.cyrero.payboapp.utils.SimpleDialogUtil
import cn.cyrero.payboapp.utils.log.LogUtils
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.widget.dialog.AlertDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * Built through newInstance so the arguments carry the tab index. The host activity must be
 * CompanyOrderActivity, because requestData casts to it without a check.
 */
class CompanyAppointOrderPageFragment : BaseBindingFragment<FragmentAnchorOrderPageBinding>() {

    override fun getFgLayoutId() = R.layout.fragment_anchor_order_page

    /**
     * Given to the adapter when it is created; the countdown walks this list and the item click
     * indexes into it.
     */
    private val orderDatas by lazy { ArrayList<CompanyAppointOrderListBean.Data>() }

    private val orderAdapter by lazy { CompanyAppointOrderAdapter(orderDatas) }

    /**
     * Null only when no arguments bundle was set. newInstance always sets one, with 0 as its
     * default.
     */
    private val index by lazy { arguments?.getInt(EXTRA_INDEX, 0) }

    /**
     * The one-based page number sent as pn.
     */
    private var page = 1

    // Message 1001 drives the confirm-expiry countdown of the listed orders
    private var handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1001 -> handleCountDownEvent()
            }
            super.handleMessage(msg)
        }
    }

    companion object {
        private const val EXTRA_INDEX = "extra_index"

        @JvmStatic
        fun newInstance(index: Int = 0): CompanyAppointOrderPageFragment {
            val fragment = CompanyAppointOrderPageFragment()
            val args = Bundle()
            args.putInt(EXTRA_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }


    // 1 for the first page index, -1 otherwise; used in the inquiries list path
    private var inquiryType = 0

    /**
     * Runs every 10 seconds and takes 10 seconds off each positive countdown. Counts already at
     * zero are left alone, so only a count pushed below zero ends the loop; one that reaches zero
     * becomes -1. For example, 25 becomes 15, then 5, then -5, and the third tick reloads.
     */
    private fun handleCountDownEvent() {
        var hasExpired = false
        for (data in orderDatas) {
            if (data.confirmExpireInSeconds > 0L) {
                data.confirmExpireInSeconds -= 10
                if (data.confirmExpireInSeconds == 0L) {
                    data.confirmExpireInSeconds = -1
                }
            }
            if (data.confirmExpireInSeconds < 0L) {
                hasExpired = true
                // Stops at the first expired order, so later entries are not decremented on that
                // tick; the reload replaces the list anyway.
                break
            }
        }
        if (hasExpired) {
            // No new tick is queued on this branch. The chain resumes only if the reloaded data
            // still holds an order with time left.
            page = 1
            requestData()
        } else {
            // Redraws the rows so the shortened countdowns show, then queues the next tick.
            orderAdapter.notifyData()
            handler.sendEmptyMessageDelayed(1001, 10000L)
        }
    }

    override fun initFgBaseView(view: View?) {
        initWidgets()
    }

    private fun initWidgets() {
        // Re-enables load-more and hides the spinner at once instead of waiting for the response;
        // the list is replaced when page 1 arrives.
        ActivityUtils.setRefreshListener(mBinding.refreshLayout, SwipeRefreshLayout.OnRefreshListener {
            orderAdapter.loadMoreModule.isEnableLoadMore = true
            orderAdapter.onRefresh()
            mBinding.refreshLayout.isRefreshing = false
            page = 1
            requestData()
        }, 0)
        mBinding.rvList.adapter = orderAdapter
        orderAdapter.setOperateListener(OrderOperateListener())
        orderAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The tapped position i indexes orderDatas, so its order string identifies the
                // order opened in the detail screen.
                CompanyOrderDetailActivity.start(
                    mContext,
                    1,
                    orderDatas[i].orderStr
                )
            }
        })
        // With this off, a first page too short to fill the screen does not trigger load-more on
        // its own.
        orderAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        orderAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                LogUtils.logInfo("加载更多${index}。。。。")
                // The page number is advanced before the request, so the response handler sees a
                // value above 1 and appends.
                page++
                requestData()
            }
        })
    }


    /**
     * Also asks the host activity to refresh both red-dot tips on each load, including load-more.
     */
    override fun requestData() {
        (activity as CompanyOrderActivity).updateAppointRedTip()
        (activity as CompanyOrderActivity).updateRedTip()
        inquiryType = if (index == 0 && index != null) {
            1
        } else {
            -1
        }
        val param: MutableMap<String, Any> = HashMap()
        // ps is the page size and pn the page number. The same 20 is compared against below to
        // decide whether another page may exist.
        param["ps"] = 20
        param["pn"] = page
        HttpClient.get(
            MyApplication.getInstance(),
            ApiUrls.baseUrl() + "api/v1/institution/ord/inquiries/" + inquiryType + "/list",
            param,
            CompanyAppointOrderListBean::class.java,
            object : ApiCallback<CompanyAppointOrderListBean?>() {
                override fun onDataLoaded(bean: CompanyAppointOrderListBean?) {
                    // A null result leaves the list and the load-more state as they were.
                    if (bean == null) {
                        return
                    }
                    val datas = bean.data
                    val datasNew =
                        datas?.filter { it.confirmExpireInSeconds > 0L }
                    // Ticks are restarted only when some order still has time left. Clearing the
                    // queue first keeps a single countdown chain across repeated loads. The first
                    // tick comes after 10 seconds, as it subtracts 10.
                    if (!datasNew.isNullOrEmpty()) {
                        handler.removeCallbacksAndMessages(null)
                        handler.sendEmptyMessageDelayed(1001, 10000)
                    }
                    // Page 1 clears the adapter's hold list and replaces all rows, even with a
                    // null list. Later pages append only non-empty results.
                    if (page == 1) {
                        orderAdapter.clearHoldList()
                        orderAdapter.setList(datas)
                    } else if (!datas.isNullOrEmpty()) {
                        orderAdapter.addData(datas)
                    }
                    // For example, a first page of 20 keeps load-more open, 7 ends it, and 0 shows
                    // the empty layout. On page 3, 20 keeps it open, while fewer or none end it.
                    if (page == 1) {
                        if (datas == null || datas.isEmpty()) {
                            orderAdapter.setEmptyView(R.layout.empty_order)
                        } else if (datas.size == 20) {
                            orderAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            orderAdapter.loadMoreModule.loadMoreEnd()
                        }
                    } else {
                        if (!datas.isNullOrEmpty() && datas.size == 20) {
                            orderAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            orderAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume, for example after returning from
        // PayActivity or the detail screen.
        page = 1
        requestData()
    }

    override fun onDestroy() {
        // Drops queued ticks so no countdown or reload runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    inner class OrderOperateListener : CompanyAppointOrderAdapter.OperateListener {

        /**
         * Posts the order string as JSON; the callback reloads the list. layoutPosition plays no
         * part here.
         */
        override fun reject(layoutPosition: Int, item: CompanyAppointOrderListBean.Data) {
            val json = GsonUtils.toJson(
                RejectOrderDto(item.orderStr)
            )
            HttpClient.post(
                ApiUrls.rejectInstitutionInquiry(),
                json,
                BaseResultBean::class.java,
                RejectResultCallback()
            )
        }

        override fun payDeposit(layoutPosition: Int, item: CompanyAppointOrderListBean.Data) {
            // showDialog may return null, in which case nothing is shown and no listeners are
            // attached.
            val dialog = SimpleDialogUtil.showDialog(
                mContext,
                R.layout.dialog_company_pay_deposit
            )
            // Fills the dialog's tip list with four fixed lines about prepaying wages, confirming
            // completion, after-sales and contacting support.
            dialog?.let {
                (it.getView(R.id.rv_tip) as RecyclerView?)?.adapter =
                    DialogTipAdapter(
                        listOf(
                            "确认订单需预付工资至平台；",
                            "直播结束后，可主动点击“确认完成”按钮完成订单，如超过72小时未确认，订单会自动确认，预付工资将支付给主播，交易结束；",
                            "如订单发生变动，可在开播前发起售后及退款交易；",
                            "如有其他问题，请与主播提前联系，如无法协商，请联系平台客服。"
                        )
                    )
                val tvCancel = it.getView(R.id.tv_cancel) as TextView?
                val tvConfirm = it.getView(R.id.tv_confirm) as TextView?
                tvCancel?.setOnClickListener(CancelClickListener(dialog))
                // Confirm captures this row's item, so the payment is for the order whose button
                // was pressed, not whatever row holds that position later.
                tvConfirm?.setOnClickListener(PayClickListener(dialog, item))
                dialog.show()
            }
        }

        inner class CancelClickListener(private val dialog: AlertDialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        }

        /**
         * Opens the payment screen with the order string and amount plus fixed values, then closes
         * the dialog. Returning to this fragment reloads page 1 through onResume.
         */
        inner class PayClickListener(
            private val dialog: AlertDialog,
            private val item: CompanyAppointOrderListBean.Data
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                PayActivity.start(
                    mContext,
                    PayPageBean(
                        1,
                        item.orderStr,
                        item.orderAmount,
                        1,
                        3,
                        2
                    )
                )
                dialog.dismiss()
            }
        }

        inner class RejectResultCallback : ApiCallback<BaseResultBean?>() {
            override fun onDataLoaded(t: BaseResultBean?) {
                // Any non-null result shows its message and reloads from page 1. No status field
                // is checked here.
                if (t != null) {
                    showToast(t.message)
                    page = 1
                    requestData()
                }
            }
        }
    }


}
