package cn.cyrero.payboapp.adapter

import android.view.View
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.result.CompanyAppointOrderListBean
import cn.cyrero.payboapp.databinding.ItemCompanyAppointOrderBinding
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * A company's inquiries (item_company_appoint_order). While an inquiry waits for the company
 * (its confirm countdown runs) the row offers reject and pay-deposit. Each bound holder is kept so
 * notifyData() can refresh the countdowns in place.
 */
class CompanyAppointOrderAdapter(list: MutableList<CompanyAppointOrderListBean.Data>) :
    BaseDbQuickAdapter<CompanyAppointOrderListBean.Data>(R.layout.item_company_appoint_order, list),
    LoadMoreModule {

    private val holdList: MutableList<ViewHolder> by lazy { mutableListOf() }

    private var operateListener: OperateListener? = null

    fun setOperateListener(listener: OperateListener?) {
        operateListener = listener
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
            (holder.binding as ItemCompanyAppointOrderBinding?)?.apply {
                orderData = data[position]
                executePendingBindings()
                updateActions(this, data[position])
            }
        }
    }

    override fun convert(holder: ViewHolder, item: CompanyAppointOrderListBean.Data) {
        val binding = holder.binding as ItemCompanyAppointOrderBinding? ?: return
        if (!holdList.contains(holder)) {
            holdList.add(holder)
        }
        binding.orderData = item
        updateActions(binding, item)
        binding.tvReject.setOnClickListener { operateListener?.reject(holder.layoutPosition, item) }
        binding.tvPayDeposit.setOnClickListener {
            operateListener?.payDeposit(holder.layoutPosition, item)
        }
    }

    private fun updateActions(binding: ItemCompanyAppointOrderBinding, item: CompanyAppointOrderListBean.Data) {
        val visibility = if (item.confirmExpireInSeconds > 0) View.VISIBLE else View.GONE
        binding.tvReject.visibility = visibility
        binding.tvPayDeposit.visibility = visibility
    }

    interface OperateListener {
        fun reject(layoutPosition: Int, item: CompanyAppointOrderListBean.Data)
        fun payDeposit(layoutPosition: Int, item: CompanyAppointOrderListBean.Data)
    }
}
