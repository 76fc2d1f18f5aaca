/*
 * Stand-in for SimpleRatingBar (com.willy.ratingbar): a small replacement written for this project
 * from the app's calls (widget/RatingView): a row of star images showing a whole-star rating; a tap
 * on star n sets the rating to n and tells the change listener.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** The same bar under the subclass name layouts use; here without the scale animation. */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
