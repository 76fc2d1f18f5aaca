/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a small replacement written for
 * this project from the app's calls (CompanyOrderActivity, OrderCateFragment): a tab strip with a
 * navigator, adapter-built title views and a line indicator, driven by the pager's callbacks.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A line lineWidth wide, centred under the current title, that follows the pager's scroll. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** lineWidth wide, centred under the title (the only mode the app uses). */
    public static final int MODE_EXACTLY = 2;

    /**
     * Defaults to MODE_EXACTLY here, while the library's LinePagerIndicator starts in
     * MODE_MATCH_EDGE. Code that never calls setMode therefore gets a fixed-width line only in
     * this stub.
     */
    private int mMode = MODE_EXACTLY;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int current = Math.min(mPositionDataList.size() - 1, Math.max(0, mPosition));
        int next = Math.min(mPositionDataList.size() - 1, current + 1);
        PositionData a = mPositionDataList.get(current);
        PositionData b = mPositionDataList.get(next);
        float leftA = a.mLeft + (a.width() - mLineWidth) / 2;
        float leftB = b.mLeft + (b.width() - mLineWidth) / 2;
        mLineRect.left = leftA + (leftB - leftA) * mPositionOffset;
        mLineRect.right = mLineRect.left + mLineWidth;
        // The line always sits flush with the bottom edge here; the library also subtracts a y
        // offset set through setYOffset, which this stub does not have.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        if (!mColors.isEmpty()) {
            int colorA = mColors.get(Math.abs(current) % mColors.size());
            int colorB = mColors.get(Math.abs(next) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(mPositionOffset, colorA, colorB));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Only MODE_EXACTLY is accepted; the library also takes MODE_MATCH_EDGE and
        // MODE_WRAP_CONTENT.
        if (mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** One colour per title, repeating; the line blends between them while scrolling. */
    public void setColors(Integer... colors) {
        mColors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }
}
