package cn.cyrero.payboapp.adapter

import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.other.PayMethodBean
import cn.cyrero.payboapp.databinding.ItemPayBinding

/**
 * The pay methods of PayActivity; the row shows the method's icon, name and whether it is chosen.
 */
class PayAdapter(list: MutableList<PayMethodBean>) :
    BaseDbQuickAdapter<PayMethodBean>(R.layout.item_pay, list) {

    override fun convert(holder: ViewHolder, item: PayMethodBean) {
        (holder.binding as ItemPayBinding?)?.payMethodBean = item
    }
}
