package cn.cyrero.payboapp.widget.recycler;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that scrolls by itself, slowly, when asked to smooth-scroll to a position (the
 * login page's moving picture wall).
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    /** Milliseconds per pixel of the automatic scroll. */
    private static final float MILLIS_PER_PIXEL = 15f;

    public ScrollLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLIS_PER_PIXEL;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
