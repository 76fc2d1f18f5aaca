/*
 * A company asks for a refund on one order. start passes a serialisable RefundPageBean, which is
 * bound to the layout. tvReason opens the reason picker and remembers the choice. tvCommit sends
 * the reason, plus any description, as a POST to the order's cancel endpoint, and a toast and
 * finishPage follow a non-null response.
 */
package cn.cyrero.payboapp.ui.activity.company

import android.content.Context
import android.content.Intent
import android.view.View
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.bean.other.RefundPageBean
import cn.cyrero.payboapp.bean.request.ApplyRefundDto
import cn.cyrero.payboapp.bean.result.BaseResultBean
import cn.cyrero.payboapp.databinding.ActivityCompanyRefundBinding
import cn.cyrero.payboapp.ui._base.BaseBindingActivity
import cn.cyrero.payboapp.utils.AppConfigUtils
import cn.cyrero.payboapp.utils.GsonUtils
import cn.cyrero.payboapp.utils.StatusBarUtils
import java.util.UUID

/**
 * A company asks for the refund of one order: a reason from the config list, an optional
 * description, then the order's cancel request.
 */
class CompanyRefundActivity : BaseBindingActivity<ActivityCompanyRefundBinding>(), View.OnClickListener {

    /**
     * The extra is cast without a check, so the page must be opened through start.
     */
    private val refundPageBean by lazy { intent.getSerializableExtra(EXTRA_REFUND) as RefundPageBean }

    private var reason: String? = null

    /**
     * The picker opens at this index, which is 0 before any choice.
     */
    private var reasonIndex = 0

    override fun getLayoutId() = R.layout.activity_company_refund

    override fun initEventAndData() {
        StatusBarUtils.applyStatusBar(this)
        mBinding.refundPageBean = refundPageBean
        mBinding.tvReason.setOnClickListener(this)
        mBinding.tvCommit.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            mBinding.tvReason -> AppConfigUtils.showRefundReasonPicker(this, null, reasonIndex, "退款原因") { bean, position ->
                reason = bean.name
                reasonIndex = position
                mBinding.tvReason.text = bean.name
            }

            mBinding.tvCommit -> commit()
        }
    }

    private fun commit() {
        val picked = reason
        // Nothing is sent until a reason is picked; an empty name counts as no reason.
        if (picked.isNullOrEmpty()) {
            showToast("请选择退款原因")
            return
        }
        // The description, when given, travels with the reason.
        val desc = mBinding.etDesc.text.toString().trim()
        // Example: reason "A" and description "B" give "A：B" with a full-width colon. A blank
        // description is trimmed to empty, so only "A" is sent.
        val text = if (desc.isEmpty()) picked else "$picked：$desc"
        showDefaultLoading()
        // Each submission gets a fresh random UUID in ApplyRefundDto, next to the text.
        HttpClient.post("${ApiUrls.baseUrl()}api/v1/institution/ord/orders/${refundPageBean.orderStr}/cancel",
                GsonUtils.toJson(ApplyRefundDto(text, UUID.randomUUID().toString())),
                BaseResultBean::class.java, object : ApiCallback<BaseResultBean>() {
            override fun onComplete() {
                // The loading indicator shown before the request is hidden here.
                hideLoading()
            }

            override fun onDataLoaded(data: BaseResultBean?) {
                // A null result keeps the page open so the user can submit again.
                data?.let {
                    showToast(it.message)
                    finishPage()
                }
            }
        })
    }

    companion object {

        private const val EXTRA_REFUND = "extra_refund"

        @JvmStatic
        fun start(context: Context, refundPageBean: RefundPageBean) {
            val intent = Intent(context, CompanyRefundActivity::class.java)
            intent.putExtra(EXTRA_REFUND, refundPageBean)
            context.startActivity(intent)
        }
    }
}
