package cn.cyrero.payboapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's page holder: pages change only through setCurrentItem (the tab bar), never by
 * swiping. Touches go straight to the page's own views.
 */
public class NoScorllViewPager extends ViewPager {

    public NoScorllViewPager(Context context) {
        super(context);
    }

    public NoScorllViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
