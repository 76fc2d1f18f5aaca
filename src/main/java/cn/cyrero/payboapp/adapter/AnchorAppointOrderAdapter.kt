/*
 * Shows appointment orders in a paged RecyclerView list, one row per order, with either a confirm
 * countdown or a status tip. Each holder that convert binds is added once to holdList. notifyData
 * then rewrites only the countdown text of those holders from the current list data, without
 * rebinding the rows. Taps on the cancel text, room name and avatar go to mOperateListener, with
 * the row's position at tap time. clearHoldList and onRefresh empty holdList, so notifyData
 * changes nothing until rows are bound again.
 */
package cn.cyrero.payboapp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.result.AnchorAppointOrderListBean
import cn.cyrero.payboapp.utils.DateUtils
import cn.cyrero.payboapp.utils.log.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AnchorAppointOrderAdapter(listAppoint: MutableList<AnchorAppointOrderListBean.Data>) : BaseQuickAdapter<AnchorAppointOrderListBean.Data,
        BaseViewHolder>(R.layout.item_anchor_appoint_order, listAppoint), LoadMoreModule {

    // Bound holders whose countdown text is refreshed by notifyData()
    private val holdList: MutableList<BaseViewHolder> by lazy {
        mutableListOf<BaseViewHolder>()
    }

    /**
     * After this, notifyData updates nothing until convert adds holders again.
     */
    fun clearHoldList() {
        holdList.clear()
    }

    fun notifyData() {
        for (holder in holdList) {
            // A holder that is not laid out reports -1, which would be an invalid index into data,
            // so it is skipped.
            if (holder.layoutPosition > -1) {
                // Visibility is set only in convert, so a row keeps its countdown layout, and
                // keeps being rewritten, until it is rebound, even after the value reaches 0.
                if (holder.getView<ViewGroup>(R.id.ll_count_down).visibility == View.VISIBLE) {
                    holder.setText(R.id.count_time, DateUtils.formatDuration(data[holder.layoutPosition].confirmExpireInSeconds))
                }
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: AnchorAppointOrderListBean.Data) {
        val countDownLayout = holder.getView<ViewGroup>(R.id.ll_count_down)
        val countTime = holder.getView<TextView>(R.id.count_time)
        val statusTv = holder.getView<TextView>(R.id.tv_status)

        // Recycled holders are bound many times; the check keeps one entry per holder, so the list
        // never holds more entries than there are created holders.
        if (!holdList.contains(holder)) {
            holdList.add(holder)
        }

        // For example, 90 shows the countdown and hides the status; 0 or a negative value hides
        // the countdown and shows clientOrderStatusTip.
        if (item.confirmExpireInSeconds > 0) {
            countDownLayout.visibility = View.VISIBLE
            statusTv.visibility = View.GONE
            countTime.text = DateUtils.formatDuration(item.confirmExpireInSeconds)
        } else {
            countDownLayout.visibility = View.GONE
            statusTv.visibility = View.VISIBLE
            statusTv.text = item.clientOrderStatusTip
        }

        holder.setText(R.id.tv_room_name, item.studioName)
        holder.setText(R.id.tv_appoint_time, "预约时间：${item.bookedAt}")
        holder.setText(R.id.tv_live_time, "直播时间：${item.livingBetween}")
        holder.setText(R.id.tv_total_price, "订单金额：${item.orderAmountStr}")
        val iv = holder.getView<ImageView>(R.id.iv_avator)
        val roomName = holder.getView<TextView>(R.id.tv_room_name)
        val cancel = holder.getView<TextView>(R.id.tv_cancel_appoint)

        // Each listener keeps the item from bind time but reads layoutPosition when tapped, so the
        // position matches the row's current place.
        cancel.setOnClickListener { mOperateListener?.cancelAppoint(holder.layoutPosition, item) }
        roomName.setOnClickListener { mOperateListener?.roomDetail(holder.layoutPosition, item) }
        iv.setOnClickListener { mOperateListener?.personInfo(holder.layoutPosition, item) }
        cancel.visibility = if (item.cancelAble) View.VISIBLE else View.GONE
        ImageLoader.loadCircleImage(context, item.mechAvatar, iv)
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
        // The next convert calls fill holdList again.
        clearHoldList()
    }

    interface OperateListener {
        fun cancelAppoint(position: Int, data: AnchorAppointOrderListBean.Data)

        fun personInfo(position: Int, data: AnchorAppointOrderListBean.Data)

        fun roomDetail(position: Int, data: AnchorAppointOrderListBean.Data)
    }
}
