/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar: the reached part, the percentage, then the unreached part. */
public class NumberProgressBar extends View {
    private int mMax = 100;
    private int mProgress;
    private int mReachedBarColor = Color.rgb(66, 145, 241);
    private int mUnreachedBarColor = Color.rgb(204, 204, 204);
    private int mTextColor = Color.rgb(66, 145, 241);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes and style go to View only; none of the bar's own XML attributes (colours,
     * text size, bar heights) are read, unlike XUpdate's NumberProgressBar, which takes them from
     * the layout. Here they start at the fixed field defaults, and only the progress text colour
     * and the reached bar colour can be changed, through their setters.
     */
    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(Math.max(mTextPaint.descent() - mTextPaint.ascent(), 2 * mDensity))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getProgress() * 100 / Math.max(1, getMax()) + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float gap = 3 * mDensity;
        float usable = right - left - textWidth - 2 * gap;
        float reachedEnd = left + Math.max(0, usable) * getProgress() / Math.max(1, getMax());
        float half = mDensity;
        if (reachedEnd > left) {
            mBarPaint.setColor(mReachedBarColor);
            canvas.drawRect(left, centerY - half, reachedEnd, centerY + half, mBarPaint);
        }
        mTextPaint.setColor(mTextColor);
        float textStart = reachedEnd + gap;
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + gap;
        if (unreachedStart < right) {
            mBarPaint.setColor(mUnreachedBarColor);
            canvas.drawRect(unreachedStart, centerY - half / 2, right, centerY + half / 2, mBarPaint);
        }
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        if (progress <= getMax() && progress >= 0) {
            mProgress = progress;
            invalidate();
        }
    }

    public void setProgressTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setReachedBarColor(int reachedBarColor) {
        mReachedBarColor = reachedBarColor;
        invalidate();
    }
}
