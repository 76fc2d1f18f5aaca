package cn.cyrero.payboapp.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The RecyclerView of a tag list (with a {@link FlowLayoutManager}) inside a scrolling page or a
 * list item: like {@link CustomRecyclerView} it shows at its full height and leaves scrolling to
 * the page.
 */
public class FlowRecyclerView extends CustomRecyclerView {

    public FlowRecyclerView(Context context) {
        super(context);
    }

    public FlowRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
