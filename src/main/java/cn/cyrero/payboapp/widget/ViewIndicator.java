package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrero.payboapp.utils.DensityUtils;

/**
 * A row of page dots under a pager: one dot per page, the current page's dot longer and darker.
 */
public class ViewIndicator extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFFFF0547;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;

    private int currentIndex;

    public ViewIndicator(Context context) {
        this(context, null);
    }

    public ViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Rebuilds the dots; the first page is current. */
    public void setIndicatorCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(DensityUtils.dpToPx(getContext(), 6), DensityUtils.dpToPx(getContext(), 6));
            if (i > 0) {
                lp.leftMargin = DensityUtils.dpToPx(getContext(), 6);
            }
            addView(dot, lp);
        }
        currentIndex = 0;
        refresh();
    }

    /** Marks the dot of the given page; an index outside the dots marks none. */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == currentIndex;
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(DensityUtils.dpToPx(getContext(), 3));
            shape.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            dot.setBackground(shape);
            dot.setSelected(selected);
            LayoutParams lp = (LayoutParams) dot.getLayoutParams();
            lp.width = selected ? DensityUtils.dpToPx(getContext(), 14) : DensityUtils.dpToPx(getContext(), 6);
            dot.setLayoutParams(lp);
        }
    }
}
