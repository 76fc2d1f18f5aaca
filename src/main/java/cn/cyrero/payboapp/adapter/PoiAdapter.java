/*
 * Lists nearby places with load-more paging. Each row has a check mark shown only for the selected
 * entry, the title, and a line with the distance in metres followed by the snippet.
 */
package cn.cyrero.payboapp.adapter;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.PoiBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PoiAdapter extends BaseQuickAdapter<PoiBean, BaseViewHolder> implements LoadMoreModule {

    public PoiAdapter() {
        super(R.layout.adapter_poi_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiBean item) {
        // setVisible toggles visibility rather than removing the view, so unselected rows still
        // reserve the check mark's space.
        helper.setVisible(R.id.imv_sel, item.isSelect);
        helper.setText(R.id.tv_name, item.title);
        // With distance 120 this yields the text 120 followed by the "m内 | " suffix and then the
        // snippet.
        helper.setText(R.id.tv_address, item.distance + "m内 | " + item.snippet);
    }
}
