/*
 * Shows each address entry as a title and value row with a selection marker. The marker's look
 * comes from its selected state, set from the entry's isSelect flag. A caller changes the
 * selection by updating the beans and refreshing the list.
 */
package cn.cyrero.payboapp.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.LiveRoomAddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveRoomAddressListAdapter extends BaseQuickAdapter<LiveRoomAddressBean.DataBean, BaseViewHolder> {

    public LiveRoomAddressListAdapter() {
        super(R.layout.adapter_live_room_address_list_item);
    }

    /**
     * Any other layout passed here must provide tv_title, tv_value and imv_select.
     */
    public LiveRoomAddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveRoomAddressBean.DataBean item) {
        helper.setText(R.id.tv_title, item.titleToString());
        helper.setText(R.id.tv_value, item.addressString());
        ImageView imv_select = helper.getView(R.id.imv_select);
        imv_select.setSelected(item.isSelect);
    }
}
