package cn.cyrero.payboapp.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain colour gap after every item. VERTICAL (1) puts the gap below each item, HORIZONTAL (0)
 * to its right; a grid or flow list takes one of each for both gaps.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation LinearLayoutManager.VERTICAL or LinearLayoutManager.HORIZONTAL
     * @param dividerSize the gap in pixels
     * @param dividerColor the gap's colour (a colour value, not a resource id)
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(child.getLeft() - lp.leftMargin, top, child.getRight() + lp.rightMargin, top + dividerSize, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop() - lp.topMargin, left + dividerSize, child.getBottom() + lp.bottomMargin, paint);
            }
        }
    }
}
