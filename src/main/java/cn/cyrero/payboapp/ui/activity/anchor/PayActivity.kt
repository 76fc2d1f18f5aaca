/*
 * Lets the user pay an order with Alipay or WeChat, then opens a result or order-detail page once
 * the server confirms the payment. The launching screen passes a PayPageBean through start().
 * onSingleClick reads the chosen method and asks the server to prepare a payment. The endpoint and
 * body depend on operateType, orderStrType and finalOrdStr, and the result is handed to the Alipay
 * app or a WeChat mini program. Alipay completion is checked in onStart using the id kept in
 * alipayResultId; WeChat completion arrives through onMoonEvent as an event of businessType 9.
 * Order numbers returned by an inquiry payment are written back into the same PayPageBean, so a
 * second tap pays the formal order.
 */
package cn.cyrero.payboapp.ui.activity.anchor

import android.content.Context
import android.content.Intent
import android.view.View
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.PayAdapter
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.bean.other.MessageEvent
import cn.cyrero.payboapp.bean.other.PayMethodBean
import cn.cyrero.payboapp.bean.other.PayPageBean
import cn.cyrero.payboapp.bean.other.PayResultPageBean
import cn.cyrero.payboapp.bean.request.PayPrepareDto
import cn.cyrero.payboapp.bean.result.PayPrepareBean
import cn.cyrero.payboapp.databinding.ActivityPayBinding
import cn.cyrero.payboapp.ui._base.BaseBindingActivity
import cn.cyrero.payboapp.ui.activity.company.CompanyOrderDetailActivity
import cn.cyrero.payboapp.utils.GsonUtils
import cn.cyrero.payboapp.utils.PayAppHelper
import cn.cyrero.payboapp.utils.StatusBarUtils
import cn.cyrero.payboapp.utils.ThirdPartyAuthUtils
import cn.cyrero.payboapp.utils.helper.OnSingleClickListener
import cn.cyrero.payboapp.utils.log.LogUtils
import cn.cyrero.payboapp.utils.log.setOnSingleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.UUID

/**
 * Implements OnSingleClickListener so that the commit button, registered in initListener, routes
 * its clicks to onSingleClick.
 */
class PayActivity :
    BaseBindingActivity<ActivityPayBinding>(), OnSingleClickListener {

    /**
     * Index into mPayDatas of the selected method. It starts at 0 to match the first entry, which
     * is the one initially flagged as selected, and only the item click handler changes it.
     */
    private var mCurrentPosition = 0
    /**
     * Two fixed entries. The first field is the method code that onSingleClick switches on (1 is
     * Alipay, 2 is WeChat), and the boolean is the selection flag the adapter displays.
     */
    private val mPayDatas by lazy {
        mutableListOf(
            PayMethodBean(1, "支付宝", R.mipmap.ic_pay_alipay, true),
            PayMethodBean(2, "微信", R.mipmap.ic_pay_wx, false)
        )
    }
    private val mPayAdapter by lazy { PayAdapter(mPayDatas) }
    /**
     * Read lazily from the extra written by start() and cast without a null check, so this screen
     * must be opened with a PayPageBean. The instance is later mutated (orderStr, finalOrdStr,
     * orderStrType) and carries that state across repeated taps.
     */
    private val mPayPageBean by lazy { intent.getSerializableExtra(EXTRA_ORDER_ID) as PayPageBean }
    /**
     * Holds the id returned when an Alipay payment is prepared. While it is empty, onStart queries
     * nothing. It is never cleared, so every later onStart queries again until a successful result
     * finishes the page.
     */
    private var alipayResultId = ""

    override fun getLayoutId(): Int = R.layout.activity_pay

    /**
     * The status bar is styled first, then the amount and list are bound, then the commit listener
     * is attached.
     */
    override fun initEventAndData() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
        initWidgets()
        initListener()
    }

    private fun initListener() {
        setOnSingleClickListener(mBinding.tvCommit, this)
    }

    /**
     * Shows the amount from the page bean and makes the method list single-select.
     */
    private fun initWidgets() {
        mBinding.tvMoney.text = mPayPageBean.money
        mBinding.rvMethod.adapter = mPayAdapter
        // Example: tapping position 1 sets mCurrentPosition to 1, clears select on both entries,
        // marks the WeChat entry selected and redraws the whole list.
        mPayAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                mCurrentPosition = position
                val bean = mPayDatas[position]
                for (item in mPayDatas) {
                    item.select = false
                }
                bean.select = true
                mPayAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * WeChat completion path: an event with businessType 9 carries the payment id in message, and
     * blank messages are ignored. A non-null query result opens the anchor order detail
     * (operateType 1) or the company order detail (operateType 2) with the order number, then
     * closes this page. Any other operateType, or a query error, leaves the page open.
     */
    override fun onMoonEvent(messageEvent: MessageEvent?) {
        super.onMoonEvent(messageEvent)
        if (messageEvent == null) return
        if (messageEvent.businessType == 9) {
            if (messageEvent.message.isNotBlank()) {
                val body = HashMap<String, String>()
                body["id"] = messageEvent.message
                HttpClient.post(
                    ApiUrls.queryPayWeb(),
                    body,
                    PayPrepareBean::class.java,
                    object : ApiCallback<PayPrepareBean?>() {
                        override fun onDataLoaded(data: PayPrepareBean?) {
                            data?.let {
                                LogUtils.logVerbose("微信支付成功订单号:${messageEvent.message}")
                                when (mPayPageBean.operateType) {
                                    1 -> {
                                        AnchorOrderDetailActivity.start(
                                            mActivity,
                                            2,
                                            mPayPageBean.orderStr
                                        )
                                        finishPage()
                                    }

                                    2 -> {
                                        CompanyOrderDetailActivity.start(
                                            mActivity,
                                            2,
                                            mPayPageBean.orderStr
                                        )
                                        finishPage()
                                    }
                                }
                            }
                        }

                        override fun showError(errorMessage: String?) {}
                    }
                )

            }
        }
    }

    /**
     * Uses the method at mCurrentPosition, returns early with a toast if the matching app is not
     * installed, then shows loading before any request. hideLoading is called only inside a
     * non-null result, just before the hand-off to the other app.
     */
    override fun onSingleClick(view: View?) {
        if (view == mBinding.tvCommit) {
            val bean = mPayDatas[mCurrentPosition]
            when (bean.method) {
                1 -> {
                    if (!PayAppHelper.isAlipayInstalled(mActivity)) {
                        showToast("您还没有安装支付宝!")
                        return
                    }
                    showLoading()
                    // operateType 2 is an institution order: a formal order is paid directly, otherwise the inquiry is paid
                    if (mPayPageBean.operateType == 2) {
                        // The formal-order branch runs when orderStrType is 2, or when an earlier
                        // inquiry payment on this screen stored finalOrdStr. Example: orderStrType
                        // 1 with finalOrdStr blank goes to the inquiry branch, but once that call
                        // has stored the returned order number, the next tap comes here.
                        if (mPayPageBean.orderStrType == 2 || mPayPageBean.finalOrdStr.isNotBlank()) {
                            if (mPayPageBean.finalOrdStr.isNotBlank())
                                // Switches to the formal order number, so that both the payment
                                // URL and the later result page use it.
                                mPayPageBean.orderStr = mPayPageBean.finalOrdStr
                            val url =
                                "${ApiUrls.baseUrl()}api/v1/institution/ord/orders/${mPayPageBean.orderStr}/payment"
                            // requestId is a new random UUID on every tap, so each attempt is sent
                            // as a separate request.
                            HttpClient.postJson(
                                url, GsonUtils.toJson(
                                    PayPrepareDto(
                                        requestId = UUID.randomUUID().toString(),
                                        payType = 1
                                    )
                                ),
                                PayPrepareBean::class.java,
                                object : ApiCallback<PayPrepareBean?>() {
                                    override fun onDataLoaded(data: PayPrepareBean?) {
                                        if (data != null) {
                                            hideLoading()
                                            LogUtils.logVerbose(
                                                "机构端-正式订单-支付宝支付-${data.data.params.expend.pay_info}"
                                            )
                                            // Kept so that onStart can query this payment when the
                                            // user returns from Alipay.
                                            alipayResultId = data.data.params.id
                                            // The server's pay_info is placed into the qrcode
                                            // parameter of an Alipay scheme URI, which
                                            // PayAppHelper opens.
                                            val payInfo =
                                                "alipays://platformapi/startapp?saId=10000007&qrcode=${data.data.params.expend.pay_info}"
                                            PayAppHelper.launchAlipay(mActivity, payInfo)
                                        }
                                    }
                                }
                            )
                        } else {
                            // For an inquiry, the order number goes in the JSON body rather than
                            // in the URL path.
                            val url = "${ApiUrls.baseUrl()}api/v1/institution/ord/inquiries/payment"
                            HttpClient.postJson(
                                url, GsonUtils.toJson(
                                    PayPrepareDto(
                                        requestId = UUID.randomUUID().toString(),
                                        orderStr = mPayPageBean.orderStr,
                                        payType = 1
                                    )
                                ),
                                PayPrepareBean::class.java,
                                object : ApiCallback<PayPrepareBean?>() {
                                    override fun onDataLoaded(data: PayPrepareBean?) {
                                        if (data != null) {
                                            hideLoading()
                                            LogUtils.logVerbose(
                                                "机构端-预约订单-支付宝支付-${data.data.params.expend.pay_info}"
                                            )
                                            // The server answers with the formal order number.
                                            // Storing it in both fields sends the next commit to
                                            // the formal branch and gives the result page the
                                            // formal number.
                                            mPayPageBean.orderStr = data.data.orderStr
                                            mPayPageBean.finalOrdStr = data.data.orderStr
                                            alipayResultId = data.data.params.id
                                            val payInfo =
                                                "alipays://platformapi/startapp?saId=10000007&qrcode=${data.data.params.expend.pay_info}"
                                            PayAppHelper.launchAlipay(mActivity, payInfo)
                                        }
                                    }
                                }
                            )
                        }
                    } else {
                        // Every operateType other than 2 pays the pledge endpoint, with the order
                        // number in the path.
                        val url =
                            "${ApiUrls.baseUrl()}api/v1/anchor/ord/orders/${mPayPageBean.orderStr}/payment/pledge"
                        HttpClient.postJson(
                            url, GsonUtils.toJson(
                                PayPrepareDto(
                                    requestId = UUID.randomUUID().toString(),
                                    payType = 1
                                )
                            ),
                            PayPrepareBean::class.java,
                            object : ApiCallback<PayPrepareBean?>() {
                                override fun onDataLoaded(data: PayPrepareBean?) {
                                    if (data != null) {
                                        hideLoading()
                                        LogUtils.logVerbose(
                                            "主播-正式订单-支付宝支付-${data.data.params.expend.pay_info}"
                                        )
                                        alipayResultId = data.data.params.id
                                        val payInfo =
                                            "alipays://platformapi/startapp?saId=10000007&qrcode=${data.data.params.expend.pay_info}"
                                        PayAppHelper.launchAlipay(mActivity, payInfo)
                                    }
                                }
                            }
                        )
                    }
                }

                2 -> {
                    if (!PayAppHelper.isWechatInstalled(mActivity)) {
                        showToast("您还没有安装微信!")
                        return
                    }
                    showLoading()
                    // All WeChat payments go through preparePaymentApp with payType 3. The
                    // prepareId returned is passed as a query parameter of the mini-program page
                    // path.
                    if (mPayPageBean.operateType == 2) {
                        if (mPayPageBean.orderStrType == 2 || mPayPageBean.finalOrdStr.isNotBlank()) {
                            if (mPayPageBean.finalOrdStr.isNotBlank()) {
                                mPayPageBean.orderStr = mPayPageBean.finalOrdStr
                                // Also records orderStrType 2 on the shared bean, although this
                                // request always sends orderStrType 2 regardless.
                                mPayPageBean.orderStrType = 2
                            }
                            HttpClient.postJson(
                                ApiUrls.preparePaymentApp(), GsonUtils.toJson(
                                    PayPrepareDto(
                                        bizType = mPayPageBean.bizType,
                                        requestId = UUID.randomUUID().toString(),
                                        orderStr = mPayPageBean.orderStr,
                                        orderStrType = 2,
                                        payType = 3
                                    )
                                ),
                                PayPrepareBean::class.java,
                                object : ApiCallback<PayPrepareBean?>() {
                                    override fun onDataLoaded(data: PayPrepareBean?) {
                                        if (data != null) {
                                            hideLoading()
                                            LogUtils.logVerbose(
                                                "机构端-正式订单-微信支付-${data.data.prepareId}"
                                            )
                                            ThirdPartyAuthUtils.launchWechatMiniProgram(
                                                mActivity,
                                                "/packageOrder/pages/pay/pay?prepareId=${data.data.prepareId}")
                                        }
                                    }
                                }
                            )
                        } else {
                            // An inquiry is sent with orderStrType 1 to the same endpoint.
                            HttpClient.postJson(
                                ApiUrls.preparePaymentApp(), GsonUtils.toJson(
                                    PayPrepareDto(
                                        bizType = mPayPageBean.bizType,
                                        requestId = UUID.randomUUID().toString(),
                                        orderStr = mPayPageBean.orderStr,
                                        orderStrType = 1,
                                        payType = 3
                                    )
                                ),
                                PayPrepareBean::class.java,
                                object : ApiCallback<PayPrepareBean?>() {
                                    override fun onDataLoaded(data: PayPrepareBean?) {
                                        if (data != null) {
                                            hideLoading()
                                            LogUtils.logVerbose(
                                                "机构端-预约订单-微信支付-${data.data.prepareId}"
                                            )
                                            // Same write-back as the Alipay inquiry branch, but no
                                            // id is kept here, because WeChat completion arrives
                                            // through onMoonEvent.
                                            mPayPageBean.orderStr = data.data.orderStr
                                            mPayPageBean.finalOrdStr = data.data.orderStr
                                            ThirdPartyAuthUtils.launchWechatMiniProgram(
                                                mActivity,
                                                "/packageOrder/pages/pay/pay?prepareId=${data.data.prepareId}")
                                        }
                                    }
                                }
                            )
                        }
                    } else {
                        // The anchor path forwards orderStrType unchanged from the page bean.
                        HttpClient.postJson(
                            ApiUrls.preparePaymentApp(), GsonUtils.toJson(
                                PayPrepareDto(
                                    bizType = mPayPageBean.bizType,
                                    requestId = UUID.randomUUID().toString(),
                                    orderStr = mPayPageBean.orderStr,
                                    orderStrType = mPayPageBean.orderStrType,
                                    payType = 3
                                )
                            ),
                            PayPrepareBean::class.java,
                            object : ApiCallback<PayPrepareBean?>() {
                                override fun onDataLoaded(data: PayPrepareBean?) {
                                    if (data != null) {
                                        hideLoading()
                                        LogUtils.logVerbose(
                                            "主播-正式订单-微信支付-${data.data.prepareId}"
                                        )
                                        ThirdPartyAuthUtils.launchWechatMiniProgram(
                                            mActivity,
                                            "/packageOrder/pages/pay/pay?prepareId=${data.data.prepareId}")
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * onStart runs on first display and again on return from Alipay. The id is empty on first
     * display, so the query happens only after an Alipay hand-off.
     */
    override fun onStart() {
        super.onStart()
        // returning from Alipay: check the payment result
        if (alipayResultId.isNotBlank()) {
            val url = ApiUrls.queryPayWeb()
            val body = HashMap<String, String>()
            body["id"] = alipayResultId
            HttpClient.post(
                url,
                body,
                PayPrepareBean::class.java,
                object : ApiCallback<PayPrepareBean?>() {
                    override fun onDataLoaded(data: PayPrepareBean?) {
                        data?.let {
                            // The result page receives the current orderStr, which may already be
                            // the formal number, together with constants 1, 1 and 2, the
                            // operateType and the amount.
                            PayResultActivity.start(
                                mActivity, PayResultPageBean(
                                    mPayPageBean.orderStr,
                                    1,
                                    1,
                                    2,
                                    mPayPageBean.operateType,
                                    mPayPageBean.money
                                )
                            )
                            finishPage()
                        }
                    }

                    override fun showError(errorMessage: String?) {}
                }
            )
        }
    }

    companion object {

        /**
         * Despite its name, this key carries the whole PayPageBean, not just an order id.
         */
        private const val EXTRA_ORDER_ID = "extra_order_id"

        @JvmStatic
        fun start(
            context: Context,
            payPageBean: PayPageBean
        ) {
            // PayPageBean must be Serializable, since it is written with putExtra and read back
            // with getSerializableExtra.
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, payPageBean)
            context.startActivity(intent)
        }
    }
}
