/*
 * Shows anchor orders in a paged list with two data-bound row layouts, which init registers for
 * item types 0 and 1. convert picks the binding by holder.itemViewType, sets the row's countdown
 * and wires its taps to mOperateListener. Each bound holder is kept once in holdList. notifyData
 * then rewrites only the countdown text of visible countdowns, using the current data. notifyData
 * chooses the countdown by item.orderType, while convert chooses the layout by itemViewType.
 * onRefresh or clearHoldList empties holdList, and rows must be bound again before notifyData has
 * any effect.
 */
package cn.cyrero.payboapp.adapter

import android.view.View
import android.view.ViewGroup
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.result.AnchorOrderListBean
import cn.cyrero.payboapp.databinding.ItemAnchorAppointOrder1Binding
import cn.cyrero.payboapp.databinding.ItemAnchorOrder1Binding
import cn.cyrero.payboapp.utils.DateUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AnchorOrderAdapter(listAppoint: MutableList<AnchorOrderListBean.Data>) : BaseMultiDbQuickAdapter<AnchorOrderListBean.Data>
(listAppoint), LoadMoreModule {

    // Bound holders whose countdown text is refreshed by notifyData()
    private val holdList: MutableList<BaseViewHolder> by lazy {
        mutableListOf<BaseViewHolder>()
    }

    fun clearHoldList() {
        holdList.clear()
    }

    fun notifyData() {
        for (holder in holdList) {
            // -1 means the holder is not laid out, and data[-1] would throw.
            if (holder.layoutPosition > -1) {
                val item = data[holder.layoutPosition]
                // orderType 0 updates count_time from confirmExpireInSeconds; any other value
                // updates count_time2 from anchorPledgeExpireInSeconds.
                if (item.orderType == 0) {
                    if (holder.layoutPosition > -1) {
                        // Only countdowns that convert made visible are rewritten; hidden ones
                        // stay untouched.
                        if (holder.getView<ViewGroup>(R.id.ll_count_down).visibility == View.VISIBLE) {
                            holder.setText(
                                R.id.count_time,
                                DateUtils.formatDuration(item.confirmExpireInSeconds)
                            )
                        }
                    }
                } else {
                    // llCountDown2 is visible only if convert found that a deposit was due when it
                    // bound the row.
                    if (holder.getView<ViewGroup>(R.id.ll_count_down2).visibility == View.VISIBLE) {
                        holder.setText(
                            R.id.count_time2,
                            DateUtils.formatDuration(item.anchorPledgeExpireInSeconds)
                        )
                    }
                }
            }
        }
    }


    override fun convert(holder: ViewHolder, item: AnchorOrderListBean.Data) {
        // Type 0 rows use the appointment layout, and every other type uses the order layout,
        // matching the two types registered in init.
        if (holder.itemViewType == 0) {
            val binding = holder.getBinding<ItemAnchorAppointOrder1Binding>()
            // When the binding is null, the row gets no data and its holder is not kept for
            // countdown updates.
            if (binding != null) {
                binding.orderData = item
                // A recycled holder is bound many times, and this check keeps it in the list only
                // once.
                if (!holdList.contains(holder)) {
                    holdList.add(holder)
                }
                // For example, 120 shows the countdown; 0 or less hides it.
                if (item.confirmExpireInSeconds > 0) {
                    binding.countDownLayout.visibility = View.VISIBLE
                    binding.countTime.text = DateUtils.formatDuration(item.confirmExpireInSeconds)
                } else {
                    binding.countDownLayout.visibility = View.GONE
                }
                // The cancel button reports onConfirmAppoint, with the position read at tap time.
                binding.cancelButton.setOnClickListener {
                    mOperateListener?.onConfirmAppoint(
                        holder.layoutPosition,
                        item
                    )
                }
                binding.studioNameText.setOnClickListener {
                    mOperateListener?.onRoomAction(
                        holder.layoutPosition,
                        item
                    )
                }
                binding.avatarImage.setOnClickListener {
                    mOperateListener?.onAvatarAction(
                        holder.layoutPosition,
                        item
                    )
                }
            }
        } else {
            val binding = holder.getBinding<ItemAnchorOrder1Binding>()
            if (binding != null) {
                binding.data = item
                if (!holdList.contains(holder)) {
                    holdList.add(holder)
                }

                // All three checks must pass: for example, shouldPay true, payFlag 0 and 300
                // seconds shows the countdown, while payFlag 1 hides it whatever the seconds.
                if (item.shouldPay && item.payFlag == 0 && item.anchorPledgeExpireInSeconds > 0) {
                    binding.llCountDown2.visibility = View.VISIBLE
                    binding.countTime2.text = DateUtils.formatDuration(item.anchorPledgeExpireInSeconds)
                } else {
                    binding.llCountDown2.visibility = View.GONE
                }
                binding.avatarImage.setOnClickListener {
                    mOperateListener?.onAvatarAction(holder.layoutPosition, item)
                }
                binding.roomNameText.setOnClickListener {
                    mOperateListener?.onRoomAction(holder.layoutPosition, item)
                }
                binding.payDepositText.setOnClickListener { mOperateListener?.onPayAction(holder.layoutPosition, item) }
                // agreeRefund gets only the item, not the position.
                binding.agreeRefundText.setOnClickListener {
                    mOperateListener?.agreeRefund(item)
                }
            }
        }
    }

    /**
     * These ids must match the itemViewType values that convert checks, and each layout must
     * produce the binding class that convert expects for it.
     */
    init {
        addItemType(0, R.layout.item_anchor_appoint_order1)
        addItemType(1, R.layout.item_anchor_order1)
    }


    interface OperateListener {
        /**
         * The empty default bodies let an implementer override only the actions it needs, but
         * agreeRefund has no default and must be implemented.
         */
        fun onConfirmAppoint(position: Int, data: AnchorOrderListBean.Data) {}
        fun onRoomAction(position: Int, data: AnchorOrderListBean.Data) {}
        fun onAvatarAction(position: Int, data: AnchorOrderListBean.Data) {}
        fun onPayAction(position: Int, data: AnchorOrderListBean.Data) {}
        fun agreeRefund(item: AnchorOrderListBean.Data)
    }


    /**
     * While this is null, taps on the row do nothing.
     */
    var mOperateListener: OperateListener? = null

    fun setOperateListener(listener: OperateListener?) {
        mOperateListener = listener
    }

    /**
     * Pull-to-refresh: the rows are rebound from the reloaded list, so the kept holders go.
     */
    fun onRefresh() {
        // Holders are added to the list again as convert binds the reloaded rows.
        clearHoldList()
    }
}
