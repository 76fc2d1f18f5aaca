/*
 * Stand-in for Android-PickerView / wheelview (com.bigkoo.pickerview, com.contrarywind): a small
 * replacement written for this project from the app's calls (utils/PickerHelper and its callers):
 * time and options pickers that show wheels in a dialog and hand the choice to the listener.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items with the current one in the middle band. Dragging moves it by whole
 * items; a tap on an item above or below the band moves that item into it.
 */
public class WheelView extends View {
    /**
     * Fixed at seven rows here, whereas the library's wheel lets setItemsVisibleCount change how
     * many rows show.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private boolean centerLabel = true;
    private float lineSpacingMultiplier = 1.6f;
    /**
     * The three colours are fixed here, whereas the library's WheelView has setTextColorOut,
     * setTextColorCenter and setDividerColor to change them.
     */
    private final int textColorOut = 0xFFA8A8A8;
    private final int textColorCenter = 0xFF2A2A2A;
    private final int dividerColor = 0xFFD5D5D5;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private final int touchSlop;
    private float downY;
    private int downItem;
    private float scrollOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, currentItem));
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            float px = size * getResources().getDisplayMetrics().scaledDensity;
            paintOuter.setTextSize(px);
            paintCenter.setTextSize(px);
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** The text the wheel shows for an item. */
    public String getContentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            int n = (Integer) item;
            return n >= 0 && n < 10 ? "0" + n : String.valueOf(n);
        }
        return item.toString();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // A host without font metrics (Robolectric's legacy graphics) gets the text size instead.
        float text = fm.descent - fm.ascent > 0 ? fm.descent - fm.ascent : paintCenter.getTextSize();
        return text * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int normalize(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paintDivider.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintDivider);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintDivider);
        if (count == 0 || h <= 0) {
            return;
        }
        int shift = (int) Math.floor(scrollOffset / h);
        float frac = scrollOffset - shift * h;
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int k = -half; k <= half; k++) {
            int index = normalize(currentItem + shift + k);
            if (index < 0) {
                continue;
            }
            // Rows are drawn flat at even spacing, unlike the library, which draws them on a
            // curved 3D wheel and scales each by its distance from the middle.
            float y = centerY + k * h - frac;
            boolean inCenter = Math.abs(y - centerY) < h / 2;
            Paint paint = inCenter ? paintCenter : paintOuter;
            paint.setColor(inCenter ? textColorCenter : textColorOut);
            String text = getContentText(adapter.getItem(index));
            if (label != null && (!centerLabel || inCenter)) {
                text = text + label;
            }
            canvas.drawText(text, getWidth() / 2f, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                if (Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The wheel follows the finger only while it is down: there is no fling or
                    // inertia, which the library's wheel has.
                    scrollOffset = dy;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    target = downItem + Math.round(scrollOffset / h);
                } else {
                    target = currentItem + Math.round((event.getY() - getHeight() / 2f) / h);
                    performClick();
                }
                scrollOffset = 0;
                dragging = false;
                moveTo(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The new item is set at once, without the library's smooth scroll into place.
     */
    private void moveTo(int target) {
        int count = getItemsCount();
        int index = cyclic ? normalize(target) : Math.max(0, Math.min(count - 1, target));
        boolean changed = index != currentItem;
        currentItem = index;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
