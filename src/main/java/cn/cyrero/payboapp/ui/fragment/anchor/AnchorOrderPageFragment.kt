/*
 * Shows one tab of an anchor's order list and loads it from the server page by page. The tab is
 * chosen by the index passed to newInstance. requestData maps that index to an endpoint and an
 * orderStatus, then sends page size 20 and pageNum. Its callback replaces the rows on page 1 or
 * appends them on later pages, and sets the load-more state. pageNum is shared: resume,
 * pull-to-refresh, timer expiry and the approval callback reset it to 1, while load-more raises
 * it. After a load, a 10-second handler tick counts the order timers down until one expires and
 * forces a reload.
 */
package cn.cyrero.payboapp.ui.fragment.anchor

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.AnchorOrderAdapter
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.app.MyApplication
import cn.cyrero.payboapp.bean.result.AnchorOrderListBean
import cn.cyrero.payboapp.bean.result.BaseResultBean
import cn.cyrero.payboapp.databinding.FragmentAnchorOrderPageBinding
import cn.cyrero.payboapp.ui._base.BaseBindingFragment
import cn.cyrero.payboapp.ui.activity.anchor.AnchorOrderDetailActivity
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.utils.log.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class AnchorOrderPageFragment : BaseBindingFragment<FragmentAnchorOrderPageBinding>() {

    companion object {
        private const val EXTRA_INDEX = "extra_index"

        /**
         * The index is stored in the arguments so that indexLazy can read it back later, including
         * after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(index: Int = 0): AnchorOrderPageFragment {
            return AnchorOrderPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_INDEX, index)
                }
            }
        }
    }

    private val anchorOrderDatas by lazy {
        mutableListOf<AnchorOrderListBean.Data>()
    }

    private val appointOrderAdapter by lazy {
        AnchorOrderAdapter(anchorOrderDatas)
    }

    /**
     * This is the page sent as pn. It is 1 for a fresh list and goes up by one for each load-more
     * request.
     */
    private var pageNum = 1

    // Message 1001 drives the countdown of the listed orders
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1001) {
                handleCountDownEvent()

            }
            super.handleMessage(msg)
        }

    }

    // Counts the order timers down; an expired timer reloads the first page and stops the ticking
    private fun handleCountDownEvent() {
        for (data in anchorOrderDatas) {
            // Non-inquiry tabs count the pledge timer first and the reward timer only once the
            // pledge timer is at or below 0. For example, pledge 0 and reward 15 becomes reward 5,
            // and on the next tick reward -5 triggers a reload.
            if (!(orderStatus == 0)) {
                if (data.anchorPledgeExpireInSeconds > 0) {
                    data.anchorPledgeExpireInSeconds -= 10
                }
                // An expired timer reloads page 1 and returns before rescheduling. The next tick
                // is then started only by the load callback, if some order still has time left.
                if (data.anchorPledgeExpireInSeconds < 0) {
                    pageNum = 1
                    requestData()
                    return
                } else if (data.anchorPledgeExpireInSeconds <= 0) {
                    if (data.institutionRewardExpireInSeconds > 0) {
                        data.institutionRewardExpireInSeconds -= 10
                    }
                    if (data.institutionRewardExpireInSeconds < 0) {
                        pageNum = 1
                        requestData()
                        return
                    }
                }
            } else {
                // On the inquiry tab a value that hits exactly 0 is set to -1, so it reloads on
                // that same tick. For example, 20 goes to 10, then 0, then -1 and a reload. A
                // timer that starts at 0 is never counted or reloaded.
                if (data.confirmExpireInSeconds > 0) {
                    data.confirmExpireInSeconds -= 10
                    if (data.confirmExpireInSeconds == 0L) {
                        data.confirmExpireInSeconds = -1
                    }
                }
                if (data.confirmExpireInSeconds < 0) {
                    pageNum = 1
                    requestData()
                    return
                }
            }
        }
        // This is reached only when no timer expired. It redraws the remaining times and schedules
        // the next tick 10 seconds later, which matches the 10 subtracted per tick.
        appointOrderAdapter.notifyData()
        handler.sendEmptyMessageDelayed(1001, 10000)
    }

    /**
     * orderStatus is set by requestData from the tab index. The value 0 marks the inquiry tab,
     * whose rows use confirmExpireInSeconds instead of the pledge and reward timers.
     */
    private var orderStatus: Int = 0

    private val indexLazy : Int ? by lazy {
        // This is 0 when the arguments lack the key and null when there are no arguments. A null
        // value falls through to the else branch of requestData.
        arguments?.getInt(EXTRA_INDEX, 0)
    }


    override fun getFgLayoutId(): Int {
        return R.layout.fragment_anchor_order_page
    }

    override fun initFgBaseView(view: View?) {
        initWidgets()
    }

    /**
     * Every return to the fragment refetches page 1, so the list reflects changes made elsewhere,
     * such as in the detail screen.
     */
    override fun onResume() {
        super.onResume()
        pageNum = 1
        requestData()
    }

    override fun onDestroyView() {
        // Dropping the pending tick keeps the countdown from touching the adapter or starting
        // requests after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The parent must be an OrderCateFragment, otherwise the cast throws. The parent is asked to
     * refresh on every page load of this tab.
     */
    override fun requestData() {
        (parentFragment as OrderCateFragment).requestData()
        (parentFragment as OrderCateFragment).loadAnimationUtils

        var apiUrl = ""
        // Index 0 lists all orders with status -1, and index 1 lists inquiries with orderStatus 0.
        // Indexes 2 to 5 map to orderStatus one less than the index and to the matching order
        // endpoint.
        when (indexLazy) {
            0 -> {
                orderStatus = -1
                apiUrl = ApiUrls.baseUrl() + "api/v1/anchor/ord/orders/-1/list"
            }

            1 -> {
                orderStatus = 0
                apiUrl = ApiUrls.baseUrl() + "api/v1/anchor/ord/inquiries/1/list"
            }

            2 -> {
                orderStatus = 1
                apiUrl = ApiUrls.baseUrl() + "api/v1/anchor/ord/orders/1/list"
            }

            3 -> {
                orderStatus = 2
                apiUrl = ApiUrls.baseUrl() + "api/v1/anchor/ord/orders/2/list"
            }

            4 -> {
                orderStatus = 3
                apiUrl = ApiUrls.baseUrl() + "api/v1/anchor/ord/orders/3/list"
            }

            5 -> {
                orderStatus = 4
                apiUrl = ApiUrls.baseUrl() + "api/v1/anchor/ord/orders/4/list"
            }

            else -> {
                // For an unknown index apiUrl stays empty, yet the request is still sent.
                orderStatus = -1
            }
        }

        val orderParams: MutableMap<String, Any> = HashMap()
        // The page size of 20 is also the threshold below that decides whether more pages may
        // exist.
        orderParams["ps"] = 20
        orderParams["pn"] = pageNum


        HttpClient.requestWithParams(
            MyApplication.getInstance(),
            apiUrl,
            orderParams,
            AnchorOrderListBean::class.java,
            object : ApiCallback<AnchorOrderListBean>() {
                override fun onDataLoaded(bean: AnchorOrderListBean?) {
                    // A null bean changes nothing, so the list and load-more state keep their
                    // previous values.
                    bean?.let {
                        val datas = it.data

                        // Non-inquiry tabs start the countdown only if some order has
                        // anchorPledgeExpireInSeconds or institutionRewardExpireInSeconds above 0.
                        if (!(orderStatus == 0)) {
                            val countExpires = datas?.filter {
                                return@filter it.anchorPledgeExpireInSeconds > 0 || it.institutionRewardExpireInSeconds > 0
                            }
                            if (!countExpires.isNullOrEmpty()) {
                                // Removing pending messages before scheduling keeps a single tick
                                // chain, even when loads happen while a tick is already pending.
                                handler.removeCallbacksAndMessages(null)
                                handler.sendEmptyMessageDelayed(1001, 10000)
                            }
                        } else {
                            val countExpires = datas?.filter {
                                return@filter it.confirmExpireInSeconds > 0
                            }
                            if (!countExpires.isNullOrEmpty()) {
                                handler.removeCallbacksAndMessages(null)
                                handler.sendEmptyMessageDelayed(1001, 10000)
                            }
                        }

                        // Page 1 clears the adapter's held state and replaces all rows. Later
                        // pages only append, and only when they are non-empty.
                        if (pageNum == 1) {
                            appointOrderAdapter.clearHoldList()
                            appointOrderAdapter.setList(datas)
                        } else {
                            if (!datas.isNullOrEmpty()) {
                                appointOrderAdapter.addData(datas)
                            }
                        }

                        if (pageNum == 1) {
                            if (datas.isNullOrEmpty()) {
                                appointOrderAdapter.setEmptyView(R.layout.empty_order)
                            } else {
                                // A full page of 20 means another page may exist, so load-more
                                // stays active. Fewer rows, for example 7, ends paging.
                                if (datas.size == 20) appointOrderAdapter.loadMoreModule
                                    .loadMoreComplete() else appointOrderAdapter.loadMoreModule.loadMoreEnd()
                            }
                        } else {

                            if (datas.isNullOrEmpty()) {
                                appointOrderAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                if (datas.size == 20) appointOrderAdapter.loadMoreModule
                                    .loadMoreComplete() else appointOrderAdapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                }
            })
    }

    private fun initWidgets() {

        ActivityUtils.initRefreshLayout(mBinding.refreshLayout, SwipeRefreshLayout.OnRefreshListener {
            // Load-more is re-enabled here because a previous loadMoreEnd may have turned it off.
            appointOrderAdapter.loadMoreModule.isEnableLoadMore = true
            appointOrderAdapter.onRefresh()
            // The spinner is hidden at once rather than when the request finishes.
            mBinding.refreshLayout.isRefreshing = false
            pageNum = 1
            requestData()
        }, 0)

        mBinding.rvList.adapter = appointOrderAdapter
        appointOrderAdapter.setOperateListener(object : AnchorOrderAdapter.OperateListener {
            override fun agreeRefund(item: AnchorOrderListBean.Data) {
                HttpClient.request(
                    ApiUrls.baseUrl() + "api/v1/anchor/ord/orders/" + item.orderStr + "/approveCancel",
                    BaseResultBean::class.java,
                    ApproveRefundCallback(this@AnchorOrderPageFragment)
                )
            }

            override fun onPayAction(position: Int, data: AnchorOrderListBean.Data) =
                AnchorOrderDetailActivity.payPledge(mContext, data.orderStr, data.depositAmount)

            override fun onConfirmAppoint(position: Int, data: AnchorOrderListBean.Data) =
                AnchorOrderDetailActivity.cancelInquiry(mContext, data.orderStr, ApproveRefundCallback(this@AnchorOrderPageFragment))
        })
        appointOrderAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

                // The position is looked up in anchorOrderDatas, the list the adapter was
                // constructed with.
                val data = anchorOrderDatas[i]
                // An orderType of 0 opens the detail screen in mode 1, and any other type opens it
                // in mode 2.
                if (data.orderType != 0) {
                    AnchorOrderDetailActivity.start(
                        mContext,
                        2,
                        data.orderStr
                    )
                } else {
                    AnchorOrderDetailActivity.start(
                        mContext,
                        1,
                        data.orderStr
                    )
                }
            }

        })

        // With this off, the library does not trigger load-more on its own when the first page
        // does not fill the screen.
        appointOrderAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        appointOrderAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                LogUtils.logVerbose("加载更多" + indexLazy + "。。。。")
                // The page is advanced before requesting. The callback then appends the rows
                // because pageNum is no longer 1.
                pageNum += 1
                requestData()
            }

        })
    }

    /**
     * After a successful approval or cancel, page 1 is reloaded; a null result leaves the list unchanged.
     */
    class ApproveRefundCallback(private val orderPageFragment: AnchorOrderPageFragment) :
        ApiCallback<BaseResultBean>() {
        /**
         * As a nested class it holds the fragment explicitly and may still set the outer class's
         * private pageNum.
         */
        override fun onDataLoaded(bean: BaseResultBean?) {
            bean?.let {
                orderPageFragment.pageNum = 1
                orderPageFragment.requestData()
            }
        }
    }
}
