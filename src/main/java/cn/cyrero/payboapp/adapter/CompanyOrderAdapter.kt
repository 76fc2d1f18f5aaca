package cn.cyrero.payboapp.adapter

import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.result.CompanyOrderListBean
import cn.cyrero.payboapp.databinding.ItemCompanyAppointOrder1Binding
import cn.cyrero.payboapp.databinding.ItemCompanyOrderBinding
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * A company's orders: inquiries (orderType 0) in item_company_appoint_order1, every other order in
 * item_company_order. Each bound holder is kept so notifyData() can refresh the countdowns in place.
 */
class CompanyOrderAdapter(list: MutableList<CompanyOrderListBean.Data>) :
    BaseMultiDbQuickAdapter<CompanyOrderListBean.Data>(list), LoadMoreModule {

    private val holdList: MutableList<ViewHolder> by lazy { mutableListOf() }

    private var onApplyRefundListener: OnApplyRefundListener? = null

    private var onOrderActionListener: OnOrderActionListener? = null

    init {
        addItemType(0, R.layout.item_company_appoint_order1)
        addItemType(1, R.layout.item_company_order)
    }

    fun setOnApplyRefundListener(listener: OnApplyRefundListener?) {
        onApplyRefundListener = listener
    }

    fun setOnOrderActionListener(listener: OnOrderActionListener?) {
        onOrderActionListener = listener
    }

    fun clearHoldList() {
        holdList.clear()
    }

    /**
     * Pull-to-refresh: the rows are rebound from the reloaded list, so the kept holders go.
     */
    fun onRefresh() {
        clearHoldList()
    }

    /**
     * Rebinds every kept row from the item now at its position, so the countdowns show the
     * seconds the page has counted down.
     */
    fun notifyData() {
        for (holder in holdList) {
            val position = holder.layoutPosition
            if (position < 0 || position >= data.size) continue
            val item = data[position]
            if (holder.itemViewType == 0) {
                holder.getBinding<ItemCompanyAppointOrder1Binding>()?.apply {
                    this.data = item
                    executePendingBindings()
                }
            } else {
                holder.getBinding<ItemCompanyOrderBinding>()?.apply {
                    this.data = item
                    executePendingBindings()
                }
            }
        }
    }

    override fun convert(holder: ViewHolder, item: CompanyOrderListBean.Data) {
        if (!holdList.contains(holder)) {
            holdList.add(holder)
        }
        if (holder.itemViewType == 0) {
            val binding = holder.getBinding<ItemCompanyAppointOrder1Binding>() ?: return
            binding.data = item
            // The inquiry's "拒绝" and "支付押金" buttons.
            binding.orderPeriod.setOnClickListener { onOrderActionListener?.reject(item) }
            binding.orderReturnPeriod.setOnClickListener { onOrderActionListener?.pay(item) }
        } else {
            val binding = holder.getBinding<ItemCompanyOrderBinding>() ?: return
            binding.data = item
            binding.tvApplyRefund.setOnClickListener { onApplyRefundListener?.applyRefund(item) }
            binding.tvPay.setOnClickListener { onOrderActionListener?.pay(item) }
            binding.tvSettle.setOnClickListener { onOrderActionListener?.settle(item) }
        }
    }

    interface OnApplyRefundListener {
        fun applyRefund(item: CompanyOrderListBean.Data)
    }

    interface OnOrderActionListener {
        fun reject(item: CompanyOrderListBean.Data)
        fun pay(item: CompanyOrderListBean.Data)
        fun settle(item: CompanyOrderListBean.Data)
    }
}
