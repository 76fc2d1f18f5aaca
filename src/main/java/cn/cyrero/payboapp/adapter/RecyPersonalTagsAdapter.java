/*
 * Shows key/value tag beans as selectable labels with the key as text. With the default layout,
 * convert also applies a background drawable and a text color state list, and the setters can
 * replace both. With a caller-supplied layout that styling is skipped and the layout's own look
 * stays. Selection shows through the label's selected state, which those selector resources react
 * to.
 */
package cn.cyrero.payboapp.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.listener.PersonalTagCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecyPersonalTagsAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    private int backgroundRes = R.drawable.bg_f5_white_stroke1_red_radius2_selector;
    private int textColorRes = R.color.text_333_red_color;
    /**
     * Cleared only by the layout constructor, so the two style setters matter only for adapters
     * built with the default layout.
     */
    private boolean applyStyle = true;
    /**
     * Stored for callers but not read by convert.
     */
    private PersonalTagCallback listener;

    public RecyPersonalTagsAdapter() {
        super(R.layout.adapter_personal_tags_item);
    }

    public void setBackgroundRes(int res) {
        backgroundRes = res;
    }

    public void setTextColorRes(int res) {
        textColorRes = res;
    }

    public void setListener(PersonalTagCallback listener) {
        this.listener = listener;
    }

    public RecyPersonalTagsAdapter(int layoutResId) {
        super(layoutResId);
        applyStyle = false;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StringKeyValueBean item) {
        TextView textView = helper.getView(R.id.tv_label);
        textView.setText(item.key);
        if (applyStyle) {
            textView.setBackgroundResource(backgroundRes);
            // textColorRes is loaded as a color state list, so a selector lets the text color
            // change with the selected state set below.
            textView.setTextColor(getContext().getResources().getColorStateList(textColorRes));
        }
        // Set after styling so the freshly applied selectors show the bean's current state.
        textView.setSelected(item.isSelect);
    }
}
