/*
 * Shows the outcome of a payment described by a PayResultPageBean that start() passes in as an
 * intent extra. initWidgets reads that bean on first use through the lazy property, then sets the
 * amount, a payment badge and a title whose color depends on the payment type and the result.
 * initListeners then sends the back and order views to onSingleClick. The order button opens an
 * order-detail screen chosen by operateType and orderStrType, and then closes this screen.
 */
package cn.cyrero.payboapp.ui.activity.anchor

import android.content.Context
import android.content.Intent
import android.view.View
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.other.PayResultPageBean
import cn.cyrero.payboapp.databinding.ActivityPayResultBinding
import cn.cyrero.payboapp.ui._base.BaseBindingActivity
import cn.cyrero.payboapp.ui.activity.company.CompanyOrderDetailActivity
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.utils.helper.OnSingleClickListener
import cn.cyrero.payboapp.utils.log.ImageLoader
import cn.cyrero.payboapp.utils.log.setOnSingleClickListener

class PayResultActivity: BaseBindingActivity<ActivityPayResultBinding>(), OnSingleClickListener {

    companion object {
        private const val EXTRA_ORDER_INFO = "extra_order_info"

        @JvmStatic
        fun start(context: Context, payPageBean: PayResultPageBean) {
            // The bean is stored under EXTRA_ORDER_INFO, the same key the lazy property reads
            // back.
            val intent = Intent(context, PayResultActivity::class.java)
            intent.putExtra(EXTRA_ORDER_INFO, payPageBean)
            context.startActivity(intent)
        }
    }

    private fun initWidgets() {
        mBinding.tvMoney.text = "￥${mPayResultPageBean.money}"
        // Type 1 uses the Alipay icon with blue, and type 2 the WeChat icon with green; any other
        // type leaves the layout's badge and color.
        when (mPayResultPageBean.type) {
            1 -> {
                ImageLoader.loadImageWithTransform(activityContext(), R.mipmap.ic_pay_alipay, mBinding.ivStatusBadge)
                mBinding.tvResultTitle.setTextColor(ActivityUtils.getColor(R.color.color_027AFF))
            }

            2 -> {
                ImageLoader.loadImageWithTransform(activityContext(), R.mipmap.ic_pay_wx, mBinding.ivStatusBadge)
                mBinding.tvResultTitle.setTextColor(ActivityUtils.getColor(R.color.color_04BE02))
            }
        }
        // This runs after the type branch, so result 2 replaces the type color with grey, while
        // result 1 keeps it.
        when (mPayResultPageBean.result) {
            1 -> mBinding.tvResultTitle.text = "支付成功"
            2 -> {
                mBinding.tvResultTitle.text = "支付失败"
                mBinding.tvResultTitle.setTextColor(ActivityUtils.getColor(R.color.color_666))
            }
        }
    }

    private fun initListeners() {
        // Both views go to onSingleClick, which tells them apart by reference.
        mBinding.ivBack.setOnSingleClickListener(this)
        mBinding.tvOrder.setOnSingleClickListener(this)
    }

    override fun initEventAndData() {
        initWidgets()
        initListeners()
    }

    override fun onSingleClick(v: View?) {
        if (v == mBinding.ivBack) {
            finishActivity()
        } else if (v == mBinding.tvOrder) {
            // OperateType 1 opens the anchor detail only for orderStrType 1, and operateType 2
            // opens the company detail for orderStrType 1 or 2 with the same arguments; any other
            // pair opens nothing.
            when (mPayResultPageBean.operateType) {
                1 -> {
                    if (mPayResultPageBean.orderStrType == 1) {
                        AnchorOrderDetailActivity.start(
                            activityContext(),
                            2,
                            mPayResultPageBean.orderStr
                        )
                    }
                }

                2 -> {
                    when (mPayResultPageBean.orderStrType) {
                        1 -> CompanyOrderDetailActivity.start(activityContext(), 2, mPayResultPageBean.orderStr)
                        2 -> CompanyOrderDetailActivity.start(activityContext(), 2, mPayResultPageBean.orderStr)
                    }
                }
            }
            // This screen closes even when no detail screen was started.
            finishActivity()
        }
    }

    /**-------------------------------------- 数据获取区域 --------------------------------------**/

    /**
     * 支付结果的信息
     */
    private val mPayResultPageBean: PayResultPageBean by lazy {
        // The cast throws if the extra is missing or holds a different type.
        intent.getSerializableExtra(EXTRA_ORDER_INFO) as PayResultPageBean
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_pay_result
    }

}
