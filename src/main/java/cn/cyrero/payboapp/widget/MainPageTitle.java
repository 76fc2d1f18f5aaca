/*
 * A page header that inflates lay_main_page_title into itself, keeps its title text, indicator
 * image and content container, then applies the MainPageTitle styled attributes for title text,
 * size, color, indicator and top padding. The same setters let code change the header later, and
 * the getters hand out the child views so callers can fill the content layout or attach listeners.
 */
package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.utils.DensityUtils;

public class MainPageTitle extends FrameLayout {
    private TextView titleView;
    private ImageView indicatorView;
    private FrameLayout contentLayout;

    public MainPageTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.lay_main_page_title, this, true);
        titleView = findViewById(R.id.tv_title);
        indicatorView = findViewById(R.id.imv_indicator);
        contentLayout = findViewById(R.id.lay_content);
        // Every value is copied into a local before recycle, since a recycled TypedArray must not
        // be read.
        TypedArray attribute = context.obtainStyledAttributes(attrs, R.styleable.MainPageTitle);
        if (attribute != null) {
            CharSequence title = attribute.getText(R.styleable.MainPageTitle_mt_title);
            boolean imvIndicatorVisible = attribute.getBoolean(R.styleable.MainPageTitle_mt_imvIndicatorVisible, false);
            int imvIndicatorRes = attribute.getResourceId(R.styleable.MainPageTitle_mt_imvIndicatorRes,-1);
            // Read as a plain integer and passed to setTextSize, which treats it as sp, so the
            // default gives 19sp.
            int titleTextSize=attribute.getInteger(R.styleable.MainPageTitle_mt_titleTextSize,19);
            // Read as a resource id, not a color value; a literal color in XML is not a resource
            // and falls back to color_333.
            int titleTextColor=attribute.getResourceId(R.styleable.MainPageTitle_mt_titleTextColor,R.color.color_333);
            int topPadding=attribute.getDimensionPixelSize(R.styleable.MainPageTitle_mt_topPadding,0);
            attribute.recycle();
            setTitleTextSize(titleTextSize);
            setTitleTextColor(titleTextColor);
            // Skipped when absent or empty so the layout's own title text stays.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title.toString());
            }
            setImvIndicatorVisible(imvIndicatorVisible);
            // The -1 default is ignored by the setter, leaving the image from the layout.
            setImvIndicatorImageResource(imvIndicatorRes);
            // Only a positive value is applied, and it zeroes left, right and bottom padding; with
            // 0 the padding from the view's own attributes remains.
            if (topPadding>0){
                setPaddings(0,topPadding,0,0);
            }
        }
    }

    public ImageView getImvIndicator() {
        return indicatorView;
    }

    public FrameLayout getLayContent() {
        return contentLayout;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public void setImvIndicatorImageResource(int resId) {
        // -1 is the "no image" sentinel shared with the attribute default.
        if (resId !=-1){
            indicatorView.setImageResource(resId);
        }
    }

    public void setImvIndicatorVisible(boolean visible){
        indicatorView.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void setTextDrawableRight(Drawable drawable) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable, null);//设置Drawable右边
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int titleTextColor) {
        // Expects a color resource id, not an ARGB value; it is resolved through getColor here.
        titleView.setTextColor(getResources().getColor(titleTextColor));
    }

    public void setTitleTextSize(float titleTextSize) {
        // The float is taken as sp.
        titleView.setTextSize(titleTextSize);
    }
    public void setTopPadding(int topPadding){
        // Also zeroes left, right and bottom padding, same as setPaddings(0, topPadding, 0, 0).
        setPadding(0,topPadding,0,0);
    }
    /**设置右侧有Drawable,并加paddingDp*/
    public void setTextDrawableRightWithPadding(int paddingDp, int drawableRes){
        // The gap between text and icon is given in dp and passed through DensityUtils.dpToPx
        // before use.
        titleView.setCompoundDrawablePadding(DensityUtils.dpToPx(getContext(),paddingDp));
        Drawable drawable= getContext().getResources().getDrawable(drawableRes);
        // Sets all four compound drawables, so any left, top or bottom drawable already on the
        // title is removed.
        titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,
                drawable, null);
    }

    public void setPaddings(int left,int top,int right,int bottom){
        setPadding(left,top,right,bottom);
    }

}
