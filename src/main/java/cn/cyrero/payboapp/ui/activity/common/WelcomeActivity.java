/*
 * Guide pager built in code. initData2 makes one page for each entry of TITLES, gives the pages to
 * the ViewPager, and keeps the four dot views in step with the selected page. Each page is a
 * centred vertical column of logo, title and description. The last page also has a button that
 * opens LoginActivity and finishes this activity. TITLES, DESCS and the dots must stay the same
 * length, because createPage indexes DESCS by the title index and selectPoint styles exactly four
 * dots.
 */
package cn.cyrero.payboapp.ui.activity.common;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.GuideViewPagerAdapter;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.common.login.LoginActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide for a user who is not logged in: four pages, one dot each, and the last page leads to
 * login.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * These are used in initData2 without a lookup here, so they must be set before it runs.
     */
    ViewPager vpGuide;
    View vPoint1;
    View vPoint2;
    View vPoint3;
    View vPoint4;

    /**
     * Entry i of TITLES goes with entry i of DESCS and with dot i+1.
     */
    private static final String[] TITLES = {"找直播间", "预约场次", "订单管理", "在线沟通"};
    private static final String[] DESCS = {
            "按日期、品类和区域找到合适的直播间",
            "选好场次，一键预约",
            "预约、付款和售后，进度随时可查",
            "与主播或机构直接聊天"
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData2() {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            pages.add(createPage(i));
        }
        vpGuide.setAdapter(new GuideViewPagerAdapter(pages));
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
        // ViewPager does not call onPageSelected for the page shown first, so the first dot is lit
        // here by hand.
        selectPoint(0);
    }

    private View createPage(int index) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);

        ImageView logo = new ImageView(this);
        logo.setImageResource(R.mipmap.ic_logo);
        // The logo is a 96 dp square, converted to pixels before it is used as layout size.
        page.addView(logo, new LinearLayout.LayoutParams(dpToPx(96), dpToPx(96)));

        TextView title = new TextView(this);
        title.setText(TITLES[index]);
        title.setTextSize(22);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(getResources().getColor(R.color.color_333));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dpToPx(24);
        page.addView(title, titleParams);

        TextView desc = new TextView(this);
        desc.setText(DESCS[index]);
        desc.setTextSize(14);
        desc.setTextColor(getResources().getColor(R.color.color_999));
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = dpToPx(10);
        page.addView(desc, descParams);

        // Only the last page has the way on, to login.
        if (index == TITLES.length - 1) {
            // With four titles, only the page at index 3 gets this button.
            TextView start = new TextView(this);
            start.setText("立即体验");
            start.setTextSize(16);
            start.setGravity(Gravity.CENTER);
            start.setTextColor(getResources().getColor(R.color.white));
            start.setBackgroundResource(R.drawable.btn_ff4171_to_ff0547_radius24_h_selector);
            LinearLayout.LayoutParams startParams = new LinearLayout.LayoutParams(dpToPx(200), dpToPx(48));
            startParams.topMargin = dpToPx(48);
            page.addView(start, startParams);
            // The true flag finishes the guide, so Back from login does not return to it.
            start.setOnClickListener(v ->
                    ActivityUtils.startActivity(this, LoginActivity.class, null, true));
        }
        return page;
    }

    /**
     * The dot of the shown page is full, the others faded.
     */
    private void selectPoint(int position) {
        View[] points = {vPoint1, vPoint2, vPoint3, vPoint4};
        for (int i = 0; i < points.length; i++) {
            // For example, position 2 gives the third dot alpha 1 and the other three alpha 0.3.
            points[i].setAlpha(i == position ? 1f : 0.3f);
        }
    }
}
