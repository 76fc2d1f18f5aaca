/*
 * Binds each tip string in the list into an item_dialog_tip row by setting the binding's tip
 * variable.
 */
package cn.cyrero.payboapp.adapter

import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.databinding.ItemDialogTipBinding

class DialogTipAdapter(list: List<String>) : BaseDbQuickAdapter<String>(R.layout.item_dialog_tip, list.toMutableList()) {

    override fun convert(holder: ViewHolder, item: String) {
        (holder.binding as ItemDialogTipBinding?)?.tip = item
    }

}
