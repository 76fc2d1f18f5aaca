package cn.cyrero.payboapp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrero.payboapp.R;

/**
 * The page title bar that BaseActivity finds by R.id.base_title_bar: a back button on the left, a
 * centred title, on the right an optional text, a collect and a share button, and a thin line at
 * the bottom. The bar itself has no background, so a page can fade its own title area behind it.
 * <p>
 * The back icon is white while selected (bar over a picture) and dark otherwise; the share and
 * collect icons are dark while selected and white otherwise. The share button shows only when the
 * layout sets {@code app:btb_shareVisible="true"}; the collect button and the right text stay hidden
 * until a page shows them.
 */
public class BaseTitleBar extends LinearLayout {

    private final View layLeftBack;
    private final ImageView imvLeftBack;
    private final TextView tvTitle;
    private final TextView tvRightText;
    private final ImageView imvCollect;
    private final ImageView imvShare;
    private final View line;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_base_title_bar, this, true);
        layLeftBack = findViewById(R.id.widget_lay_left_back);
        imvLeftBack = findViewById(R.id.widget_imv_left_back);
        tvTitle = findViewById(R.id.widget_tv_title);
        tvRightText = findViewById(R.id.widget_tv_right_text);
        imvCollect = findViewById(R.id.widget_imv_collect);
        imvShare = findViewById(R.id.widget_imv_share);
        line = findViewById(R.id.widget_v_title_line);

        ColorStateList iconTint = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{0xFF333333, 0xFFFFFFFF});
        imvCollect.setImageTintList(iconTint);
        imvShare.setImageTintList(iconTint);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar);
            int shareIcon = a.getResourceId(R.styleable.BaseTitleBar_btb_shareIcon, 0);
            if (shareIcon != 0) {
                // A page's own icon keeps its colours.
                imvShare.setImageTintList(null);
                imvShare.setImageResource(shareIcon);
            }
            imvShare.setVisibility(a.getBoolean(R.styleable.BaseTitleBar_btb_shareVisible, false) ? VISIBLE : GONE);
            a.recycle();
        }
    }

    public ImageView getImvLeftBack() {
        return imvLeftBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getImvShare() {
        return imvShare;
    }

    public ImageView getImvCollect() {
        return imvCollect;
    }

    public TextView getTvRightText() {
        return tvRightText;
    }

    /** The bottom line; pages over a picture hide it. */
    public View getLine() {
        return line;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /** The whole left area (wider than the icon) reacts to the tap. */
    public void setLayLeftBackClickListener(View.OnClickListener listener) {
        layLeftBack.setOnClickListener(listener);
    }

    public void setImvCollectClickListener(View.OnClickListener listener) {
        imvCollect.setOnClickListener(listener);
    }

    public void setImvShareClickListener(View.OnClickListener listener) {
        imvShare.setOnClickListener(listener);
    }

    public void setTvRightTextClickListener(View.OnClickListener listener) {
        tvRightText.setOnClickListener(listener);
    }
}
