/*
 * Extends the nested scroll view with one optional listener, which receives each scroll position
 * change after the base class has handled it.
 */
package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 自定义 ScrollView
 */
public class CustomScrollView extends NestedScrollView {

    private OnScrollListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (null != scrollListener) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int lx, int ly, int oldX, int oldY);
    }

}
