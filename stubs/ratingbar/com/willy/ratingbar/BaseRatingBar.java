/*
 * Stand-in for SimpleRatingBar (com.willy.ratingbar): a small replacement written for this project
 * from the app's calls (widget/RatingView): a row of star images showing a whole-star rating; a tap
 * on star n sets the rating to n and tells the change listener.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Always five stars, and no XML attributes are read, while the library's bar takes its star
     * count and drawables from attributes or from setNumStars.
     */
    private static final int NUM_STARS = 5;

    private float mRating;
    private Drawable mEmptyDrawable;
    private Drawable mFilledDrawable;
    private OnRatingChangeListener mOnRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initStars();
    }

    private void initStars() {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < NUM_STARS; i++) {
            final int stars = i + 1;
            ImageView star = new ImageView(getContext());
            star.setPadding(padding, 0, padding, 0);
            star.setOnClickListener(v -> {
                if (isEnabled()) {
                    setRating(stars, true);
                }
            });
            addView(star, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        fillStars();
    }

    private void fillStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < mRating ? mFilledDrawable : mEmptyDrawable);
        }
    }

    public float getRating() {
        return mRating;
    }

    /**
     * Private here, so only taps set the rating, whereas in the library setRating is public.
     */
    private void setRating(float rating, boolean fromUser) {
        float value = Math.max(0, Math.min(NUM_STARS, rating));
        if (value == mRating) {
            return;
        }
        mRating = value;
        fillStars();
        if (mOnRatingChangeListener != null) {
            mOnRatingChangeListener.onRatingChange(this, mRating, fromUser);
        }
    }

    public void setEmptyDrawableRes(int res) {
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), res));
    }

    public void setFilledDrawableRes(int res) {
        setFilledDrawable(ContextCompat.getDrawable(getContext(), res));
    }

    public void setEmptyDrawable(Drawable drawable) {
        mEmptyDrawable = drawable;
        fillStars();
    }

    public void setFilledDrawable(Drawable drawable) {
        mFilledDrawable = drawable;
        fillStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        mOnRatingChangeListener = onRatingChangeListener;
    }
}
