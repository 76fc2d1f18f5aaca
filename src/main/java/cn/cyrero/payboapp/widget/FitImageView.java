/*
 * Takes the width it is given and sets a height that keeps the drawable's aspect ratio; with no
 * drawable, it measures normally.
 */
package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class FitImageView extends AppCompatImageView {

    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable mDrawable = getDrawable();
        if (null != mDrawable) {
            int mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // The width spec's size is used whatever its mode, and the height rounds up: 1000 wide
            // with a 300×200 drawable gives 666.67, measured as 667.
            setMeasuredDimension(mWidth, (int) Math.ceil(mWidth * (float) mDrawable.getIntrinsicHeight() / (float) mDrawable.getIntrinsicWidth()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
