/*
 * A tab cell that inflates layout_tab_item into itself, binds its label, badge counter and image
 * through ButterKnife, and picks which of them are visible from the selected flag, the optional
 * image and the news count. setTabItem, setNewsCount and setSelected each store their input and
 * then call refreshState, so visibility follows the latest of the three.
 */
package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;

public class LayoutTabItem extends RelativeLayout {
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.imv_image)
    ImageView imvImage;

    /**
     * -1 marks "no top drawable"; setTabItem compares against it before loading a resource.
     */
    private  int tabDrawableRes=-1;
    private  long newsCount;
    /**
     * -1 means no selected-state image, so refreshState keeps the label shown when the tab is
     * selected.
     */
    private  int imageRes=-1;
    /**
     * Only stored; just setTabTextColor writes a color to the label.
     */
    private int textColorRes=R.color.text_333_red_color;
    private boolean useColorStateList=true;
    private int index;

    public LayoutTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public LayoutTabItem(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot true makes the inflated views children of this layout, so
        // ButterKnife.bind(this) must come after it or the required-view lookups throw.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_item, this,true);
        ButterKnife.bind(this);
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNewsCount(long count){
        this.newsCount=count;
        // Caps the badge at three characters: 150 shows "99+" and 7 shows "7"; a count of 0 still
        // sets "0", but refreshState hides the badge.
        tvCount.setText(count>99?"99+":String.valueOf(count));
        refreshState();
    }
    @Override
    public void setSelected(boolean selected){
        // The super call comes first so isSelected inside refreshState reads the new value.
        super.setSelected(selected);
        refreshState();
    }
    /**
     * Selected with an image shows only the image; in every other case the label shows and the
     * badge appears only when newsCount is above 0, so negative counts are hidden too.
     */
    void refreshState(){
        if (isSelected()){
            if (imageRes !=-1){
                tvTab.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                imvImage.setVisibility(View.VISIBLE);
            }else{
                tvTab.setVisibility(View.VISIBLE);
                tvCount.setVisibility(newsCount>0?View.VISIBLE:View.GONE);
                imvImage.setVisibility(View.GONE);
            }
        }else {
            tvTab.setVisibility(View.VISIBLE);
            tvCount.setVisibility(newsCount>0?View.VISIBLE:View.GONE);
            imvImage.setVisibility(View.GONE);
        }
    }

    public void setTabItem(int textRes, @DrawableRes int tabdrawableRes,@DrawableRes int imageRes) {
        tvTab.setText(textRes);
        this.tabDrawableRes=tabdrawableRes;

        // A -1 id yields null, which clears any top drawable left on the label.
        Drawable drawable = tabdrawableRes!=-1?getResources().getDrawable(tabdrawableRes):null;
        tvTab.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        this.imageRes=imageRes;
        // With -1 the ImageView keeps whatever image it had, but the stored -1 makes refreshState
        // never show it.
        if (imageRes !=-1){
            imvImage.setImageResource(imageRes);
        }
        refreshState();
    }

    public  void setTabTextColor(boolean useColorStateList,int textColorRes){
        this.textColorRes=textColorRes;
        this.useColorStateList=useColorStateList;
        // When true, textColorRes must name a color state list so the label color can follow view
        // states such as selected; otherwise it is read as one fixed color.
        if (useColorStateList){
            tvTab.setTextColor(getContext().getResources().getColorStateList(textColorRes));
        }else {
            tvTab.setTextColor(getContext().getResources().getColor(textColorRes));
        }
    }
}
