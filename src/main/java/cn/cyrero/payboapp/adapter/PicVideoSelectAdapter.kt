/*
 * Binds picture and video tiles through the data-binding layout registered for each item's view
 * type. Within the picture layout, item.type tells add tiles from chosen pictures. Taps reach the
 * host through ActionListener; a deletion first removes the item from the list, then calls
 * onUpdate.
 */
package cn.cyrero.payboapp.adapter

import androidx.annotation.DrawableRes
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.other.PicVideoSelectBean
import cn.cyrero.payboapp.databinding.ItemPicVideoSelectPicBinding
import cn.cyrero.payboapp.databinding.ItemPicVideoSelectVideoBinding

/**
 * The tiles of PicVideoSelectorView: chosen pictures and the two add tiles in
 * item_pic_video_select_pic, chosen videos in item_pic_video_select_video. Tapping an add tile asks
 * the listener for media; deleting a chosen tile removes it and lets the listener update the add
 * tiles.
 */
class PicVideoSelectAdapter(
    list: MutableList<PicVideoSelectBean>,
    selectorStyle: Int,
    @DrawableRes private val picAddRes: Int,
    @DrawableRes private val videoAddRes: Int,
) : BaseMultiDbQuickAdapter<PicVideoSelectBean>(list) {

    private var actionListener: ActionListener? = null

    init {
        addItemType(PicVideoSelectBean.ITEM_PIC, R.layout.item_pic_video_select_pic)
        addItemType(PicVideoSelectBean.ITEM_VIDEO, R.layout.item_pic_video_select_video)
    }

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    fun addItem(position: Int, item: PicVideoSelectBean) {
        addData(position, item)
    }

    override fun convert(holder: ViewHolder, item: PicVideoSelectBean) {
        // Video tiles are never add tiles, so they get only the bean and the delete tap.
        if (holder.itemViewType == PicVideoSelectBean.ITEM_VIDEO) {
            val binding = holder.getBinding<ItemPicVideoSelectVideoBinding>() ?: return
            binding.picVideoSelectBean = item
            binding.ivDelete.setOnClickListener { delete(item) }
            return
        }
        val binding = holder.getBinding<ItemPicVideoSelectPicBinding>() ?: return
        binding.picVideoSelectBean = item
        // Types 2 and 3 are the picture and video add tiles; other pictures get their row tap
        // cleared, since a recycled holder may still carry an add tile's listener.
        when (item.type) {
            2 -> {
                binding.ivPic.setImageResource(picAddRes)
                binding.root.setOnClickListener { actionListener?.onAddPic() }
            }
            3 -> {
                binding.ivPic.setImageResource(videoAddRes)
                binding.root.setOnClickListener { actionListener?.onAddVideo() }
            }
            else -> binding.root.setOnClickListener(null)
        }
        binding.ivDelete.setOnClickListener { delete(item) }
    }

    /**
     * remove looks the item up in the list by equality; onUpdate comes after, so the host sees the
     * shortened list.
     */
    private fun delete(item: PicVideoSelectBean) {
        remove(item)
        actionListener?.onUpdate()
    }

    interface ActionListener {
        fun onAddVideo()
        fun onAddPic()
        fun onUpdate()
    }
}
