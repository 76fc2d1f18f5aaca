/*
 * Shows one tab of an institution's order list, chosen by the index in the fragment arguments, and
 * loads it 20 rows per page. requestData maps that index to an endpoint and a status, then fetches
 * the page. Page 1 replaces the adapter's rows and later pages append to them. onResume,
 * pull-to-refresh, cancel and countdown expiry all reset mPage to 1 before reloading, while
 * load-more increments it. When a loaded row still has a positive timer, a 10-second handler loop
 * counts timers down and reloads page 1 once one expires; onPause clears that loop.
 */
package cn.cyrero.payboapp.ui.fragment.company

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.CompanyOrderAdapter
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.app.MyApplication
import cn.cyrero.payboapp.bean.other.RejectOrderDto
import cn.cyrero.payboapp.bean.request.ApplyRefundDto
import cn.cyrero.payboapp.bean.result.BaseResultBean
import cn.cyrero.payboapp.bean.result.CompanyOrderListBean
import cn.cyrero.payboapp.databinding.FragmentAnchorOrderPageBinding
import cn.cyrero.payboapp.ui._base.BaseBindingFragment
import cn.cyrero.payboapp.ui.activity.company.CompanyOrderActivity
import cn.cyrero.payboapp.ui.activity.company.CompanyOrderDetailActivity
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.utils.GsonUtils
import cn.cyrero.payboapp.utils.JsonUtils
import cn.cyrero.payboapp.utils.SimpleDialogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import java.util.UUID

class CompanyOrderPageFragment : BaseBindingFragment<FragmentAnchorOrderPageBinding>() {

    override fun getFgLayoutId(): Int = R.layout.fragment_anchor_order_page

    /**
     * Set by requestData from mIndex; onDataLoaded reads it to choose which timer field starts the
     * countdown. It is 0 only for index 1, the inquiry tab.
     */
    private var mOrderStatus: Int = 0
    private val mCompanyOrderAdapter by lazy {
        CompanyOrderAdapter(mCompanyOrderDatas)
    }

    /**
     * Passed to the adapter when it is built; handleCountDownEvent edits its rows in place and
     * onItemClick indexes it by adapter position.
     */
    private val mCompanyOrderDatas by lazy {
        arrayListOf<CompanyOrderListBean.Data>()
    }

    /**
     * One-based page number, sent as "pn"; a value of 1 makes the response replace the list
     * instead of appending to it.
     */
    private var mPage = 1


    /**
     * Bound to the creating thread's Looper; the !! means the fragment must be constructed on a
     * thread that has one.
     */
    private var handler: Handler = object : Handler(Looper.myLooper()!!) {
        // message 1001 drives the countdown of the listed orders
        override fun handleMessage(msg: Message) {
            if (msg.what == 1001) {
                handleCountDownEvent()
            }
            super.handleMessage(msg)

        }

    }

    /**
     * Null when arguments are missing, which falls through to the else branch of requestData.
     */
    private val mIndex by lazy {
        arguments?.getInt(EXTRA_INDEX, 0)
    }

    companion object {


        private const val EXTRA_INDEX = "extra_index"

        @JvmStatic
        fun newInstance(index: Int = 0) =
            CompanyOrderPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_INDEX, index)
                }
            }

        /** Page to load next; 1 starts the list again. */
        @JvmStatic
        fun setPageNum(fragment: CompanyOrderPageFragment, page: Int) {
            fragment.mPage = page
        }

        @JvmStatic
        fun getFragmentActivity(fragment: CompanyOrderPageFragment): FragmentActivity = fragment.mContext
    }

    /**
     * The casts require the fragment to be attached to a CompanyOrderActivity; detached or hosted
     * elsewhere, they throw before any request is made.
     */
    override fun requestData() {
        (activity as CompanyOrderActivity).updateRedTip()
        (activity as CompanyOrderActivity).updateAppointRedTip()
        // Index 1 uses the inquiries endpoint with status 0; indexes 2 to 5 use orders/1 to
        // orders/4 with status index minus 1. For example, index 3 gives status 2 and
        // ".../orders/2/list".
        val url = when (mIndex) {
            0 -> {
                mOrderStatus = -1
                ApiUrls.baseUrl() + "api/v1/institution/ord/orders/-1/" + "list"
            }

            1 -> {
                mOrderStatus = 0
                ApiUrls.baseUrl() + "api/v1/institution/ord/inquiries/1/" + "list"
            }

            2 -> {
                mOrderStatus = 1
                ApiUrls.baseUrl() + "api/v1/institution/ord/orders/1/" + "list"
            }

            3 -> {
                mOrderStatus = 2
                ApiUrls.baseUrl() + "api/v1/institution/ord/orders/2/" + "list"
            }

            4 -> {
                mOrderStatus = 3
                ApiUrls.baseUrl() + "api/v1/institution/ord/orders/3/" + "list"
            }

            5 -> {
                mOrderStatus = 4
                ApiUrls.baseUrl() + "api/v1/institution/ord/orders/4/" + "list"
            }

            else -> {
                // An unknown index still sends the request, with an empty URL.
                mOrderStatus = -1
                ""
            }
        }
        val params = HashMap<String, Any>()
        // The page size of 20 matches the full-page check below that decides whether more pages
        // may exist.
        params["ps"] = 20
        params["pn"] = mPage
        HttpClient.get(
            MyApplication.instance,
            url,
            params,
            CompanyOrderListBean::class.java,
            object : ApiCallback<CompanyOrderListBean>() {

                override fun onDataLoaded(bean: CompanyOrderListBean?) {
                    // A null result changes nothing: the list, the load-more state and the timer
                    // loop stay as they were.
                    bean?.let { result ->
                        val companyOrders = result.data
                        // The inquiry tab watches confirmExpireInSeconds, and every other tab
                        // watches institutionRewardExpireInSeconds. The countdown itself picks the
                        // field per row by orderType, not by tab.
                        if (mOrderStatus == 0) {
                            val conformation = companyOrders?.filter {
                                it.confirmExpireInSeconds > 0
                            }
                            if (!conformation.isNullOrEmpty()) {
                                // Clearing pending messages before scheduling keeps a single
                                // 10-second chain. Otherwise each reload would add another chain,
                                // and the timers would be decremented several times per interval.
                                handler.removeCallbacksAndMessages(null)
                                handler.sendEmptyMessageDelayed(1001, 10000)
                            }
                        } else {
                            val expire = companyOrders?.filter {
                                it.institutionRewardExpireInSeconds > 0
                            }
                            if (!expire.isNullOrEmpty()) {
                                handler.removeCallbacksAndMessages(null)
                                handler.sendEmptyMessageDelayed(1001, 10000)

                            }
                        }
                        // On later pages an empty or null response leaves the existing rows
                        // untouched.
                        if (mPage == 1) {
                            mCompanyOrderAdapter.clearHoldList()
                            mCompanyOrderAdapter.setList(companyOrders)
                        } else {
                            if (!companyOrders.isNullOrEmpty()) {
                                mCompanyOrderAdapter.addData(companyOrders)
                            }
                        }

                        // Worked cases: page 1 with 20 rows calls loadMoreComplete, and page 1
                        // with 7 rows calls loadMoreEnd. Page 3 with 0 rows also calls
                        // loadMoreEnd, and page 1 with none shows the empty layout instead.
                        if (mPage == 1) {
                            if (companyOrders.isNullOrEmpty()) {
                                mCompanyOrderAdapter.setEmptyView(R.layout.empty_order)
                            } else if (!companyOrders.isNullOrEmpty() && companyOrders.size == 20) {
                                mCompanyOrderAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                mCompanyOrderAdapter.loadMoreModule.loadMoreEnd()
                            }
                        } else {
                            if (!companyOrders.isNullOrEmpty() && companyOrders.size == 20) {
                                mCompanyOrderAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                mCompanyOrderAdapter.loadMoreModule.loadMoreEnd()
                            }

                        }
                    }

                }

            },
        )
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen restarts from page 1, so the list and the timers reflect the
        // server again.
        mPage = 1
        requestData()
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while the fragment is not resumed; onResume's reload schedules it
        // again if any timer is still positive.
        handler.removeCallbacksAndMessages(null)
    }

    override fun initFgBaseView(view: View?) {
        initWidgets()
    }

    /**
     * Each tick subtracts 10 seconds from every positive timer, using confirmExpireInSeconds for
     * orderType 0 and institutionRewardExpireInSeconds otherwise. An exact zero is turned into -1
     * so it counts as expired. For example, 25 goes to 15, then 5, then -5, and 20 goes to 10,
     * then 0, then -1; either way the next check reloads. Rows whose timer was already 0 are
     * neither decremented nor treated as expired.
     */
    private fun handleCountDownEvent() {
        for (data in mCompanyOrderDatas) {
            if (data.orderType != 0) {
                data.apply {
                    if (this.institutionRewardExpireInSeconds > 0) {
                        this.institutionRewardExpireInSeconds -= 10
                        if (this.institutionRewardExpireInSeconds == 0L) {
                            this.institutionRewardExpireInSeconds = -1
                        }
                    }
                }

                // The first expired row stops the pass, so later rows are not decremented on this
                // tick. It returns before rescheduling, leaving the reload's response to decide
                // whether the loop resumes.
                if (data.institutionRewardExpireInSeconds < 0) {
                    mPage = 1
                    requestData()
                    return
                }

            } else if (data.orderType == 0) {
                data.apply {
                    if (this.confirmExpireInSeconds > 0) {
                        this.confirmExpireInSeconds -= 10
                        if (this.confirmExpireInSeconds == 0L) {
                            this.confirmExpireInSeconds = -1
                        }
                    }
                }
                if (data.confirmExpireInSeconds < 0) {
                    mPage = 1
                    requestData()
                    return
                }

            }
        }

        // Reached only when no row expired; the adapter is redrawn with the new values and the
        // next tick is queued.
        mCompanyOrderAdapter.notifyData()
        handler.sendEmptyMessageDelayed(1001, 10000)
    }

    private fun initWidgets() {
        ActivityUtils.initRefreshLayout(mBinding.refreshLayout, object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Load-more is switched back on before reloading from page 1, and the spinner is
                // hidden at once rather than after the response.
                mCompanyOrderAdapter.loadMoreModule.isEnableLoadMore = true
                mCompanyOrderAdapter.onRefresh()
                mBinding.refreshLayout.isRefreshing = false
                mPage = 1
                requestData()
            }
        }, 0)


        mBinding.rvList.adapter = mCompanyOrderAdapter
        mCompanyOrderAdapter.setOnApplyRefundListener(object : CompanyOrderAdapter.OnApplyRefundListener {
            override fun applyRefund(item: CompanyOrderListBean.Data) {
                //取消订单
                val requestId = UUID.randomUUID().toString()
                val jSon = JsonUtils.toJson(
                    ApplyRefundDto(
                        requestId = requestId
                    )
                )
                // Cancels by the row's orderStr; any non-null result reloads page 1 so the
                // cancelled row's new state is shown.
                HttpClient.postJson(
                    ApiUrls.baseUrl() + "api/v1/institution/ord/orders/${item.orderStr}/cancel",
                    jSon,
                    BaseResultBean::class.java,
                    object : ApiCallback<BaseResultBean>() {
                        override fun onDataLoaded(bean: BaseResultBean?) {
                            bean?.let {
                                mPage = 1
                                requestData()
                            }
                        }
                    }
                )
            }
        })
        // An inquiry row's reject reloads the list; a deposit or an order is confirmed in a dialog,
        // then paid; an order's completion is confirmed in a dialog, then sent.
        val rowActions = InitWidgetsLambda(this)
        mCompanyOrderAdapter.setOnOrderActionListener(object : CompanyOrderAdapter.OnOrderActionListener {
            override fun reject(item: CompanyOrderListBean.Data) {
                HttpClient.post(ApiUrls.rejectInstitutionInquiry(), GsonUtils.toJson(RejectOrderDto(item.orderStr)),
                    BaseResultBean::class.java, ReloadSuccessCallback(rowActions))
            }

            override fun pay(item: CompanyOrderListBean.Data) {
                // If the dialog helper returns null, nothing is shown and no payment starts.
                val dialog = SimpleDialogUtil.payDepositDialog(mContext) ?: return
                dialog.getView<TextView>(R.id.tv_cancel)?.setOnClickListener(CloseDialogListener(dialog))
                dialog.getView<TextView>(R.id.tv_confirm)?.setOnClickListener(PayClickListener(dialog, rowActions, item))
                dialog.show()
            }

            override fun settle(item: CompanyOrderListBean.Data) {
                val dialog = SimpleDialogUtil.dealDialog(mContext) ?: return
                dialog.getView<TextView>(R.id.tv_cancel)?.setOnClickListener(DismissDialogListener(dialog))
                dialog.getView<TextView>(R.id.tv_ok)?.setOnClickListener(ConfirmCompleteListener(dialog, rowActions, item))
                dialog.show()
            }
        })
        mCompanyOrderAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The position indexes mCompanyOrderDatas directly. orderType 0 opens the detail
                // screen with mode 1, orderType 1 with mode 2, and any other type does nothing.
                val companyOrder = mCompanyOrderDatas[position]
                when (companyOrder.orderType) {
                    0 -> {
                        CompanyOrderDetailActivity.start(mContext, 1, companyOrder.orderStr)
                    }

                    1 -> {
                        CompanyOrderDetailActivity.start(mContext, 2, companyOrder.orderStr)
                    }
                }
            }
        })
        // With this off, load-more does not fire while the rows do not fill the screen, so short
        // first pages do not request page 2 on their own.
        mCompanyOrderAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mCompanyOrderAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is advanced before the request, and the response is appended because
                // mPage is no longer 1.
                mPage++
                requestData()
            }
        })

    }
}
