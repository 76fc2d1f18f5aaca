package cn.cyrero.payboapp.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.PersonalTagBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.listener.PersonalTagCallback;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * The tag groups of a tag-choosing page: each row is a group's title over a four-column grid of
 * its tags. A tap on a tag is handed to the {@link PersonalTagCallback} with the group, the tag and
 * the grid's adapter; the page decides whether the tag is selected and refreshes that adapter.
 */
public class ActivityPersonalTagsAdapter extends BaseQuickAdapter<PersonalTagBean, BaseViewHolder> {

    private int bgRes = R.drawable.bg_f5_white_stroke1_red_radius2_selector;
    private int textColorRes = R.color.text_333_red_color;
    private PersonalTagCallback tagCallback;

    public ActivityPersonalTagsAdapter() {
        super(R.layout.widget_personal_tags_group_item);
    }

    /** The tags' background selector (drawable resource); used from the next bind. */
    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    /** The tags' text colour: a colour state list resource with a selected state. */
    public void setTextColor(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public void setTagCallback(PersonalTagCallback callback) {
        this.tagCallback = callback;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonalTagBean group) {
        helper.setText(R.id.widget_tv_tag_group_title, group.title);
        RecyclerView grid = helper.getView(R.id.widget_recy_tag_group);
        if (grid.getLayoutManager() == null) {
            grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
            int white = getContext().getResources().getColor(R.color.white);
            grid.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(getContext(), 5), white));
            grid.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(getContext(), 10), white));
        }
        RecyPersonalTagsAdapter tags;
        if (grid.getAdapter() instanceof RecyPersonalTagsAdapter) {
            tags = (RecyPersonalTagsAdapter) grid.getAdapter();
        } else {
            tags = new RecyPersonalTagsAdapter();
            grid.setAdapter(tags);
        }
        tags.setBackgroundRes(bgRes);
        tags.setTextColorRes(textColorRes);
        // A recycled row now shows another group, so the tap goes to this one.
        tags.setOnItemClickListener((adapter, view, position) -> {
            if (tagCallback != null && group.items != null && position < group.items.size()) {
                StringKeyValueBean tag = group.items.get(position);
                tagCallback.onTagSelected(group, tag, adapter);
            }
        });
        tags.setList(group.items != null ? group.items : new ArrayList<>());
    }
}
