/*
 * Shows one page-tab of anchor appointment orders, picking the order category from the index
 * passed to newInstance. requestData fetches 20 orders per page: page 1 replaces the list and
 * later pages are appended. Pull-to-refresh, cancelling an order, an expired countdown and
 * onResume all reset page to 1, and load-more increments it. A Handler sends message 1001 every 10
 * seconds to count down confirm times while any fetched order still has time left. onDestroy drops
 * any pending ticks.
 */
package cn.cyrero.payboapp.ui.fragment.anchor

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.AnchorAppointOrderAdapter
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.app.MyApplication
import cn.cyrero.payboapp.bean.request.AnchorOrderDto
import cn.cyrero.payboapp.bean.result.AnchorAppointOrderListBean
import cn.cyrero.payboapp.bean.result.CancelOrderBean
import cn.cyrero.payboapp.databinding.FragmentAnchorOrderPageBinding
import cn.cyrero.payboapp.ui._base.BaseBindingFragment
import cn.cyrero.payboapp.ui.activity.anchor.AnchorOrderDetailActivity
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.utils.JsonUtils
import cn.cyrero.payboapp.utils.SimpleDialogUtil
import cn.cyrero.payboapp.utils.log.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class AnchorAppointOrderPageFragment: BaseBindingFragment<FragmentAnchorOrderPageBinding>() {

    /**
     * Created on first use and handed to the adapter as its initial list; item clicks and the
     * countdown read the same list through getDatas.
     */
    private val datasDelegate: MutableList<AnchorAppointOrderListBean.Data> by lazy { ArrayList<AnchorAppointOrderListBean.Data>() }

    private val adapterDelegate: AnchorAppointOrderAdapter by lazy { AnchorAppointOrderAdapter(getDatas()) }

    /**
     * One-based page number sent as "pn".
     */
    private var page = 1

    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has no looper.
     */
    private var handler: Handler = object : Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            // Only the countdown tick is handled; other messages just reach the base handler.
            if (msg.what == 1001){
                handleCountDownEvent()
            }
            super.handleMessage(msg)
        }
    }

    companion object {
        private const val EXTRA_INDEX = "extra_index"
        /**
         * The index is stored in arguments rather than a field, so it is read back through
         * indexDelegate.
         */
        @JvmStatic
        fun newInstance(index: Int = 0): AnchorAppointOrderPageFragment {
            val fragment = AnchorAppointOrderPageFragment()
            val arguments = Bundle()
            arguments.putInt(EXTRA_INDEX, index)
            fragment.setArguments(arguments)
            return fragment
        }
    }

    /**
     * Read once; a missing key gives 0, and it is null only when the fragment has no arguments.
     */
    private val indexDelegate: Int? by lazy { getArguments()?.getInt(EXTRA_INDEX, 0) }

    override fun getFgLayoutId(): Int {
        return R.layout.fragment_anchor_order_page

    }

    override fun initFgBaseView(view: View?) {
        initWidgets()
    }

    private fun initWidgets() {
        // Load-more may have been switched off by an earlier loadMoreEnd, so it is re-enabled. The
        // spinner is hidden at once instead of waiting for the response.
        ActivityUtils.initRefreshLayout(mBinding.refreshLayout, SwipeRefreshLayout.OnRefreshListener {
            adapterDelegate.loadMoreModule.isEnableLoadMore = true
            adapterDelegate.onRefresh()
            mBinding.refreshLayout.setRefreshing(false)
            page = 1
            requestData()
        }, 0)

        mBinding.rvList.setAdapter(adapterDelegate)
        adapterDelegate.setOperateListener(object : AnchorAppointOrderAdapter.OperateListener{
            override fun cancelAppoint(position: Int, dataBeanAppoint: AnchorAppointOrderListBean.Data) {
                SimpleDialogUtil.showConfirmDialog(mContext, "确定要取消预约吗？","再等等","仍然取消") {
                    // Sends the order's orderStr to the cancel endpoint. On a non-null reply it
                    // shows the server message and reloads from page 1; a null reply changes
                    // nothing.
                    HttpClient.postJson(ApiUrls.cancelAnchorInquiry(),
                        JsonUtils.toJson(AnchorOrderDto(dataBeanAppoint.orderStr)), CancelOrderBean::class.java, object : ApiCallback<CancelOrderBean>(){
                        override fun onDataLoaded(bean: CancelOrderBean?) {
                            bean?.let {
                                showToast(it.message)
                                page = 1
                                requestData()
                            }
                        }
                    })
                }
            }

            override fun roomDetail(position: Int, dataBeanAppoint: AnchorAppointOrderListBean.Data) {
                ActivityUtils.openStudio(mContext, dataBeanAppoint.studioId)
            }

            override fun personInfo(position: Int, dataBeanAppoint: AnchorAppointOrderListBean.Data) {

            }

        })
        adapterDelegate.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes getDatas(), so that list must match the rows the adapter shows.
                AnchorOrderDetailActivity.start(mContext, 1, getDatas()[position].orderStr)
            }
        })
        // A first page too short to fill the screen does not start load-more by itself.
        adapterDelegate.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapterDelegate.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                LogUtils.logVerbose("加载更多${getIndex()}。。。。")
                // The page is advanced before the request goes out, so the response handler sees
                // the new number.
                page++
                requestData()
            }

        })
    }

    private fun getIndex() = indexDelegate

    private fun getDatas(): MutableList<AnchorAppointOrderListBean.Data>{
        return datasDelegate
    }

    // Counts the confirm time of every order down and reloads the first page once one has expired
    private fun handleCountDownEvent() {
        getDatas().forEach {
            // Each tick takes 10 seconds off every order still counting. With 25 left it goes 15,
            // 5, then -5, and the third tick reloads page one. An order sitting at exactly 0 is
            // neither counted down nor triggers a reload; one counted down to 0 becomes -1.
            if (it.confirmExpireInSeconds > 0 ){
                it.confirmExpireInSeconds = it.confirmExpireInSeconds - 10
                if (it.confirmExpireInSeconds == 0L) {
                    it.confirmExpireInSeconds = -1
                }
            }
            if (it.confirmExpireInSeconds < 0){
                page = 1
                requestData()
                return
            }
        }
        // This is reached only when no order has expired. The next tick is scheduled only on that
        // path, so after an expiry ticks resume only if the reload brings back orders with time
        // left.
        adapterDelegate.notifyData()
        handler.sendEmptyMessageDelayed(1001, 10000)
    }

    override fun requestData() {
        (parentFragment as OrderCateFragment).loadAnimationUtils
        val index = getIndex()
        var curType = -1
        // Maps the tab index to the category in the URL: 0 to 1, 1 to 2, 2 to 3. Index 1 requests
        // .../inquiries/2/list. Any other index leaves -1 in the path.
        when(index){
            0 -> {
                curType = 1
            }
            1 -> {
                curType = 2
            }
            2 -> {
                curType = 3
            }
        }

        // ps is the page size. It must stay in step with the 20 checked below to decide whether
        // more pages exist.
        val params = hashMapOf<String, Any>("ps" to 20, "pn" to page)

        HttpClient.request(MyApplication.getInstance(), ApiUrls.baseUrl() + "api/v1/anchor/ord/inquiries/$curType/list",
            params, AnchorAppointOrderListBean::class.java, object : ApiCallback<AnchorAppointOrderListBean>(){
                override fun onDataLoaded(bean: AnchorAppointOrderListBean?) {
                    bean?.let {
                        val data = it.data
                        // The filter only decides whether a countdown is needed; the full
                        // unfiltered list is what gets shown.
                        data?.filter {
                            it.confirmExpireInSeconds > 0
                        }?.apply {
                            if (isNotEmpty()){
                                // Pending ticks are cleared first so only one tick chain runs.
                                // When no order has time left, any earlier ticks are left in
                                // place.
                                handler.removeCallbacksAndMessages(null)
                                // The first tick comes after 10 seconds; after that the tick
                                // reschedules itself.
                                handler.sendEmptyMessageDelayed(1001, 10000)
                            }
                        }
                        // Page 1 replaces the list. Later pages append only non-empty results.
                        if (page == 1) {
                            adapterDelegate.clearHoldList()
                            adapterDelegate.setList(data)
                        }else if (!data.isNullOrEmpty()){
                            adapterDelegate.addData(data)
                        }

                        // A full page of 20 means more may follow. For example, a first page of 13
                        // ends load-more, and a first page of 20 lets it continue. On later pages
                        // an empty or short result ends it.
                        if (page == 1){
                            if (data.isNullOrEmpty()){
                                adapterDelegate.setEmptyView(R.layout.empty_order)
                            }else{
                                if (data.size == 20){
                                    adapterDelegate.loadMoreModule.loadMoreComplete()
                                }else{
                                    adapterDelegate.loadMoreModule.loadMoreEnd()
                                }
                            }
                        }else if (!data.isNullOrEmpty() && data.size == 20){
                            adapterDelegate.loadMoreModule.loadMoreComplete()
                        }else{
                            adapterDelegate.loadMoreModule.loadMoreEnd()
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logVerbose("onResume")
        // Paging restarts at one, so the list is reloaded from the first page.
        page = 1
        requestData()
    }

    override fun onDestroy() {
        // Pending ticks are removed so the handler no longer calls into the fragment after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
