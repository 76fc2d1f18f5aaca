/*
 * Binds the experience entries of an anchor profile into rows. Each row gets a price text, the
 * company as title, a trimmed introduction, and a nested flow-layout RecyclerView of tags. Every
 * bind gives the nested list a new FlowLayoutManager and a new NewTagsAdapter using the tags_item3
 * layout. Dividers are added only once per view.
 */
package cn.cyrero.payboapp.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager;
import cn.cyrero.payboapp.widget.recycler.FlowRecyclerView;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LookingAnchorAdapter extends BaseQuickAdapter<AnchorHpBean.DataBean.ExperiencesBean, BaseViewHolder> {


    public LookingAnchorAdapter() {
        super(R.layout.adapter_looking_anchor_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnchorHpBean.DataBean.ExperiencesBean item) {
        helper.setText(R.id.tv_price, "15-20k/月");
        helper.setText(R.id.tv_title, item.company);

        // A null introduction shows as empty; otherwise leading and trailing whitespace is
        // removed.
        helper.setText(R.id.tv_desc, item.introduce != null ? item.introduce.trim() : "");

        FlowRecyclerView tv_tag = helper.getView(R.id.recy_tag);
        tv_tag.setLayoutManager(new FlowLayoutManager());
        // Rows are recycled, so checking the decoration count stops another pair of dividers from
        // stacking up on each rebind. The two calls add 6dp of white spacing with orientations 0
        // and 1.
        if (tv_tag.getItemDecorationCount() == 0) {
            tv_tag.addItemDecoration(new RecycleViewDivider(getContext(), 0, DensityUtils.dpToPx(getContext(), 6.0F), getContext().getResources().getColor(R.color.white)));
            tv_tag.addItemDecoration(new RecycleViewDivider(getContext(), 1, DensityUtils.dpToPx(getContext(), 6.0F), getContext().getResources().getColor(R.color.white)));
        }
        List<String> items = new ArrayList<>();
        items.add("SASAS");
        items.add("SASAS2");
        items.add("SASAS3");
        items.add("SASAS4");
        items.add("SASAS5");
        List<String> itemsList = new ArrayList<>();
        // The adapter is attached before its list is filled. setList then supplies the data and
        // refreshes the view.
        NewTagsAdapter tagsAdapter = new NewTagsAdapter(R.layout.adapter_new_tags_item3);
        tv_tag.setAdapter(tagsAdapter);
        // At most three tags are kept, so of the five entries above only the first three reach the
        // adapter.
        for (int i = 0; i < items.size() && i < 3; i++) {
            itemsList.add(items.get(i));
        }
        tagsAdapter.setList(itemsList);
        // The tag list is hidden when no tags remain.
        tv_tag.setVisibility(itemsList.size() == 0 ? View.GONE : View.VISIBLE);
    }
}
