/*
 * A placeholder for pages with no content: it stacks an image, title and description vertically,
 * filled from PageEmpty styled attributes or from setters. Both constructors run the same setup,
 * so a view created in code gets the same defaults as one declared in XML.
 */
package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.utils.DensityUtils;

public class PageEmptyView extends LinearLayout {
    private ImageView imageView;
    private TextView titleView,descView;

    public PageEmptyView(Context context) {
        super(context);
        initView(context, null);
    }

    public PageEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Set before inflation so the inflated children stack vertically and center horizontally.
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lay_page_empty, this, true);
        imageView = findViewById(R.id.imv_empty);
        titleView = findViewById(R.id.tv_empty);
        descView=findViewById(R.id.tv_empty_desc);
        // With the null attrs from the one-argument constructor a TypedArray still comes back and
        // each read below falls to its default.
        TypedArray attribute = context.obtainStyledAttributes(attrs, R.styleable.PageEmpty);
        if (attribute != null) {
            Drawable drawable = attribute.getDrawable(R.styleable.PageEmpty_pe_img_src);
            CharSequence title = attribute.getText(R.styleable.PageEmpty_pe_title);
            int titleTextSize=attribute.getInteger(R.styleable.PageEmpty_pe_titleTextSize,17);
            // Reads an actual color value, unlike MainPageTitle which reads a resource id; the
            // default is resolved from color_333.
            int titleTextColor=attribute.getColor(R.styleable.PageEmpty_pe_titleTextColor,getContext().getResources().getColor(R.color.color_333));
            CharSequence desc = attribute.getText(R.styleable.PageEmpty_pe_desc);
            int descSize=attribute.getInteger(R.styleable.PageEmpty_pe_descTextSize,14);
            int descColor=attribute.getColor(R.styleable.PageEmpty_pe_descTextColor,Color.GRAY);
            // The default of 57dp is converted to pixels; an XML dimension already arrives in
            // pixels.
            int topPadding=attribute.getDimensionPixelSize(R.styleable.PageEmpty_pe_topPadding, DensityUtils.dpToPx(getContext(),57f));
            attribute.recycle();
            // Absent drawable, title or desc pass null, which leaves the image or text blank.
            setImgDrawable(drawable);
            setTitle(title);
            setTitleTextSize(titleTextSize);
            setTitleTextColor(titleTextColor);
            setDesc(desc);
            setDescTextSize(descSize);
            setDescTextColor(descColor);
            // Always applied, so padding given through the view's own XML attributes is replaced
            // and the sides and bottom become 0.
            setPaddings(0,topPadding,0,0);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public TextView getTvDesc() {
        return descView;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public void setDesc(CharSequence desc){
        descView.setText(desc);
    }

    public void setDescTextColor(int textColor){
        // Takes an ARGB color value, not a resource id.
        descView.setTextColor(textColor);
    }
    public void setDescTextSize(float textSize){
        descView.setTextSize(textSize);
    }
    public void setImgDrawable(Drawable drawable) {
      imageView.setImageDrawable(drawable);
    }
    public void setImgResource(int drawable) {
        // Takes a drawable resource id.
        imageView.setImageResource(drawable);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int titleTextColor) {
        // Takes an ARGB color value, matching the attribute read above.
        titleView.setTextColor(titleTextColor);
    }

    public void setTitleTextSize(float titleTextSize) {
        titleView.setTextSize(titleTextSize);
    }
    public void setTopPadding(int topPadding){
        setPadding(0,topPadding,0,0);
    }
    /**设置descText*/
    public void setDesc(int desc){
        // This int overload treats its argument as a string resource id, so setDesc(5) looks up
        // resource 5 instead of showing "5".
        descView.setText(desc);
    }
    /**设置title*/
    public void setTitle(int title){
        // Same as setDesc(int): the int is a string resource id.
        titleView.setText(title);
    }

    public void setPaddings(int left,int top,int right,int bottom){
        setPadding(left,top,right,bottom);
    }

}
