/*
 * Presents the chosen identity, either "anchor" or company depending on the isAnchor extra. It
 * shows a header image, texts, and a strip of 500 identical images that slides left endlessly and
 * cannot be scrolled by touch. initData2 builds the strip and its TranslateAnimation, then calls
 * refreshViews to apply the resources that depend on isAnchor. onResume starts the animation only
 * while the inherited enabled flag is true and then clears that flag; onDestroy stops the
 * animation and sets the flag back. The switch button toggles isAnchor and refreshes; the go
 * button stores the token and opens the main screen; the logout button calls AppApi.logout.
 */
package cn.cyrero.payboapp.ui.activity.common.chooseidentity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;

import com.bumptech.glide.Glide;

/**
 * 入驻身份2
 */
public class ChooseIdentity2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_bg)
    ImageView imvBg;
    @BindView(R.id.imv_top)
    ImageView imvTop;
    @BindView(R.id.tv_ci2_title)
    TextView tvCi2Title;
    @BindView(R.id.lay_show)
    LinearLayout layShow;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.scrol_show)
    HorizontalScrollView scrolShow;

    /**
     * Built in initData2; it must exist before onResume first starts it on layShow.
     */
    TranslateAnimation moveAnimation;

    private boolean isAnchor;// 是达人
    private String accessToken;
    /**
     * Sets both how many image views the strip gets and how long the animation runs: 500 * 7000 =
     * 3,500,000 ms.
     */
    private int itemCount = 500;// 轮播条目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarSet = true;// 状态栏设置
        fitsWindows = false;// 填充状态栏
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // enabled is not declared in this class. Starting only when it is true, and then clearing
        // it, keeps later resumes from restarting the animation.
        if (enabled) {
            layShow.startAnimation(moveAnimation);
            enabled = false;
        }
    }

    @Override
    public void onDestroy() {
        // The animation is cleared before super.onDestroy, and enabled is reset afterwards so that
        // a later instance can start its own animation.
        layShow.clearAnimation();
        super.onDestroy();
        enabled = true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_identity2;
    }

    @Override
    protected void initData2() {
        accessToken = getIntent().getStringExtra("accessToken");
        // Defaults to true when the extra is missing, so the anchor variant is shown.
        isAnchor = getIntent().getBooleanExtra("isAnchor", true);
        ButterKnife.bind(this);
        StatusBarUtils.setDarkText(this);
        StatusBarUtils.setTransparent(this);
        // bg
        imvBg.getLayoutParams().height = ScreenUtils.getScreenWidth() * 384 / 750;
        // title-bar
        ((LinearLayout.LayoutParams) titleBar.getLayoutParams()).topMargin = ScreenUtils.getStatusBarHeight(this);
        titleBar.getLine().setVisibility(View.INVISIBLE);
        titleBar.setTitle("");
        // view
        tvSwitch.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        tvGo.setOnClickListener(this);
        // block manual scrolling of the carousel
        scrolShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops the HorizontalScrollView from scrolling, so the
                // strip moves only through the animation.
                return true;
            }
        });
        // animation
        layShow.removeAllViews();
        int imvH = DensityUtils.dpToPx(this, 218.0F);
        // The width keeps a 1313:436 ratio to the 218 dp height. At density 3 the height is 654 px
        // and the width is 654 / 436 * 1313 = 1969.5, truncated to 1969 by the int cast.
        int imvW = (int) ((imvH * 1.0 / 436) * 1313);
        // The image views are added empty; refreshViews loads their picture.
        for (int i = 0; i < itemCount; i++) {
            ImageView imv = new ImageView(this);
            imv.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(imvW, imvH);
            layShow.addView(imv, params);
        }
        // 向左移动自身宽度
        moveAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        // 设置动画持续时间
        moveAnimation.setDuration(itemCount * 7000);
        // 设置匀速
        moveAnimation.setInterpolator(new LinearInterpolator());
        // The X offset is relative to layShow's own width (500 * imvW) and the duration is 500 *
        // 7000 ms, so the strip moves one image width every 7 s whatever the count. With RESTART
        // it jumps back to offset 0 after each full pass.
        moveAnimation.setStartTime(0);
        // 设置无限次
        moveAnimation.setRepeatCount(Integer.MAX_VALUE);
        // 设置一直重复
        moveAnimation.setRepeatMode(Animation.RESTART);
        // Called after the children exist so that every image view receives a picture.
        refreshViews();
    }

    private void refreshViews() {
        // Every resource here is picked from isAnchor, so calling this again after a toggle
        // redraws the whole screen consistently.
        imvTop.setImageResource(isAnchor ? R.mipmap.ic_ci2_user : R.mipmap.ic_ci2_company);
        tvCi2Title.setText(isAnchor ? R.string.str_ci2_title : R.string.str_ci2_title2);
        tvGo.setText(isAnchor ? R.string.str_ci2_btn : R.string.str_ci2_btn2);
        tvSwitch.setText(isAnchor ? R.string.str_ci2_switch : R.string.str_ci2_switch2);
        // Loads the same picture into each child, so with 500 children every toggle issues 500
        // Glide loads; the running animation is not restarted.
        int count = layShow.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) layShow.getChildAt(i);
            Glide.with(this).load(isAnchor ? R.mipmap.ic_ci2_user2 : R.mipmap.ic_ci2_company2).into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logout:
                // 注销
                AppApi.logout(this);
                break;
            case R.id.tv_go:
                // The token is saved only when the user confirms, not on arrival at this screen.
                AppPrefs.setToken(instance, accessToken);
                ActivityUtils.startMain((Context) instance);
                break;
            case R.id.tv_switch:
                // Flips between the two variants in place; no request is made and the token is
                // untouched.
                isAnchor = !isAnchor;
                refreshViews();
                break;
        }
    }
}
