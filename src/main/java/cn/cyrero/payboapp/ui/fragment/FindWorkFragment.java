/*
 * Builds a job-search screen with a collapsing header image, a title bar whose background fades in
 * as the header scrolls away, and a swipeable carousel of example cards with a page indicator.
 * initViews binds views through ButterKnife, sizes the header from the screen height and derives
 * the fade threshold, then registers an app-bar offset listener that moves shared state between
 * expanded, intermediate and collapsed. It ends by calling resetState, which builds the carousel
 * pages. The lazy-load and visibility callbacks only log or show a toast, and onDestroyView
 * releases the view bindings.
 */
package cn.cyrero.payboapp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.GuideViewPagerAdapter;
import cn.cyrero.payboapp.adapter.NewTagsAdapter;
import cn.cyrero.payboapp.enums.CollapsingToolbarLayoutState;
import cn.cyrero.payboapp.ui._base.LazyBaseFragment;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.widget.ViewIndicator;
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager;
import cn.cyrero.payboapp.widget.recycler.FlowRecyclerView;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FindWorkFragment extends LazyBaseFragment {


    @BindView(R.id.imv_top)
    ImageView imvTop;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.vp_home_content)
    ViewPager vpHomeContent;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_title)
    FrameLayout layTitle;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_top_content_create)
    TextView tvTopContentCreate;
    @BindView(R.id.vp_create_example)
    ViewPager vpCreateExample;
    @BindView(R.id.lay_indicator)
    ViewIndicator layIndicator;
    @BindView(R.id.lay_top_content_create)
    LinearLayout layTopContentCreate;
    @BindView(R.id.lay_top_content)
    LinearLayout layTopContent;

    private int statusBarHeight;
    /**
     * Scroll distance in px, beyond the status bar, at which the title bar becomes fully opaque;
     * set once in initViews and used as the alpha divisor.
     */
    private int collapseThreshold;//渐变阈值
    /**
     * Starts null, so the first offset callback always counts as a state change and applies that
     * state's styling.
     */
    private CollapsingToolbarLayoutState collapseState;

    /**
     * 填充创作示例轮播
     */
    private void resetState() {

        // Builds three identical pages, each with three platform icons and at most three tags.
        List<View> viewList = new ArrayList<>();
        int count = 3;
        // Icons are square: 19dp in both directions, with a 5dp right margin between them.
        int uniformHeightWidth = DensityUtils.dpToPx(getContext(), 19.0F);
        int platformImgMargin = DensityUtils.dpToPx(getContext(), 5.0F);

        for (int i = 0; i < count;i++){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_create_example, null);
            LinearLayout layPlatform = view.findViewById(R.id.lay_platform);

            for (int j = 0;j < 3;j++){
                ImageView imageView = new ImageView(getContext());
                // Every icon loads the same fixed remote image; Glide is tied to this fragment, so
                // requests follow its lifecycle.
                Glide.with(this).load("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2667553410,3454556347&fm=26&gp=0.jpg")
                        .into(imageView);


                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(uniformHeightWidth,uniformHeightWidth);
                layoutParams.rightMargin = platformImgMargin;
                layPlatform.addView(imageView,layoutParams);

            }


            //数据填充
            FlowRecyclerView rvFlow = view.findViewById(R.id.flowRecycler);

            rvFlow.setLayoutManager(new FlowLayoutManager());

            // Guards against stacking a second pair of 4dp dividers if this view already carries
            // decorations.
            if (rvFlow.getItemDecorationCount() == 0) {
                rvFlow.addItemDecoration(new RecycleViewDivider(context, LinearLayout.HORIZONTAL, DensityUtils.dpToPx(context, 4.0F), context.getResources().getColor(R.color.white)));
                rvFlow.addItemDecoration(new RecycleViewDivider(context, LinearLayout.VERTICAL, DensityUtils.dpToPx(context, 4.0F), context.getResources().getColor(R.color.white)));
            }

            List<String> mTags = new ArrayList<>();
            mTags.add("SASAS");
            mTags.add("SASAS2");
            mTags.add("SASAS3");
            mTags.add("SASAS4");
            mTags.add("SASAS5");

            List<String> finalTags = new ArrayList<>();
            BaseQuickAdapter rvSAdapter = new NewTagsAdapter();
            rvFlow.setAdapter(rvSAdapter);
            // Caps the tag list at maxCount: with five tags, only the first three reach the
            // adapter.
            int maxCount = 3;
            for (int k = 0; k < mTags.size()&&k < maxCount; k++) {
                finalTags.add(mTags.get(k));
            }
            rvSAdapter.setList(finalTags);
            // INVISIBLE rather than GONE keeps the tag row's space when the list is empty, so card
            // heights stay level.
            rvFlow.setVisibility(finalTags.size() == 0 ? View.INVISIBLE : View.VISIBLE);

            viewList.add(view);
        }
        // Indicator count comes from the built list, so it stays matched to the pager's page
        // count.
        layIndicator.setIndicatorCount(viewList.size());

        GuideViewPagerAdapter guideViewPagerAdapter = new GuideViewPagerAdapter(viewList);
        vpCreateExample.setAdapter(guideViewPagerAdapter);
        vpCreateExample.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int currentPager) {
                // Keeps the indicator dot in step with the page the user lands on; scroll progress
                // is ignored.
                layIndicator.setCurrentIndex(currentPager);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_work;
    }

    @Override
    public void initData() {
        LogUtils.logLong("ddd", "home->lazyLoad");
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Lazy loading only logs for now; no data is fetched.
        initData();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();

        showToast("首页可见");

        LogUtils.logLong("ddd", "home->onVisible");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the destroyed view hierarchy is not held after the view
        // is gone.
        unbinder.unbind();
    }

    @Override
    protected void initViews(View rootView) {
        // Must run before any bound field is used; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);


        statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        // Header height is 240/750 of the screen height; for example, a 1500 px screen gives 480
        // px.
        int height = ScreenUtils.getScreenHeight() * 240 / 750;

        // The threshold subtracts the status bar and a 42dp title bar from the header height: with
        // 480 px, a 60 px status bar and 42dp equal to 126 px, the threshold is 294.
        collapseThreshold = height - statusBarHeight - DensityUtils.dpToPx(getContext(), 42.0F);

        imvTop.getLayoutParams().height = height;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvTitle.getLayoutParams();
        // Pushes the title below the status bar so the text isn't drawn under it.
        params.topMargin = ScreenUtils.getStatusBarHeight(getContext());


        // The offset i is 0 when fully expanded and grows more negative as the app bar collapses.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //计算相对头部距离差值
                LogUtils.logLong("dddd", "--->    " + i + "  ---> height =    " + collapseThreshold + "    statusBarHeight = " + statusBarHeight);

                // Scroll distance past the status bar; while the scroll stays within the status
                // bar height, the title bar remains hidden.
                int tempH = Math.abs(i) - statusBarHeight;
                if (tempH <= 0) {
                    // The state check keeps repeated callbacks from resetting visibility on every
                    // pixel of scroll.
                    if(collapseState != CollapsingToolbarLayoutState.EXPANDED ){
                        collapseState = CollapsingToolbarLayoutState.EXPANDED;
                        layTitle.setVisibility(View.GONE);
                    }

                } else {

                    // Visibility is set on every callback in this branch, so leaving EXPANDED
                    // always shows the bar again.
                    layTitle.setVisibility(View.VISIBLE);
                    if (tempH >= collapseThreshold) {
                        LogUtils.logLong("dddd", "--->  tempH >= height  " + i);
                        if(collapseState != CollapsingToolbarLayoutState.COLLAPSED){

                            // Fully opaque red background with white text; applied once per entry
                            // into COLLAPSED.
                            layTitle.setBackgroundColor(Color.argb(255, 233,51,71));
                            tvTitle.setTextColor(Color.argb(255, 255, 255, 255));

                            collapseState = CollapsingToolbarLayoutState.COLLAPSED;
                        }


                    } else {
                        if(collapseState != CollapsingToolbarLayoutState.INTERNEDIATE){

                            collapseState = CollapsingToolbarLayoutState.INTERNEDIATE;
                        }

                        // Alpha scales linearly from 0 to 255 and is truncated: with tempH 140 and
                        // threshold 294, 140/294*255 = 121.4 gives 121.
                        int alpha = (int) ((double) (tempH) / (double) (collapseThreshold) * 255);
                        layTitle.setBackgroundColor(Color.argb(alpha, 233,51,71));
                        tvTitle.setTextColor(Color.argb(alpha, 255, 255, 255));

                    }
                }
            }
        });


        // Carousel setup runs last, after the bound views and sizes above are in place.
        resetState();
    }
}
