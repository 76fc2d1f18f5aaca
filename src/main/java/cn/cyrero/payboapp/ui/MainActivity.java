/*
 * Hosts the app's main screen. initData2 picks four tabs and their fragments by isTablet, feeds
 * the fragments to a ViewPager through MainPagerAdapter, and builds one LayoutTabItem per tab
 * whose click switches pages without animation. currentIndex is shared by tab clicks, the IM
 * callback and updateBottomBar, which restyles the status bar for the first tab. News-tab counts
 * come from the IM listener, which is registered in onCreate and removed in onDestroy, and from
 * event type 10, while event type 12 toggles barVisible. Two back presses within 3000 ms release
 * location and finish every activity.
 */
package cn.cyrero.payboapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.chat.ChatCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui._base.BaseFragment;
import cn.cyrero.payboapp.ui.fragment.MyFragment;
import cn.cyrero.payboapp.ui.fragment.NewsFragment;
import cn.cyrero.payboapp.ui.fragment.anchor.HomeFragment;
import cn.cyrero.payboapp.ui.fragment.anchor.OrderCateFragment;
import cn.cyrero.payboapp.ui.fragment.company.LiveRoomFragment;
import cn.cyrero.payboapp.ui.fragment.company.LiveScheduleFragment;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DateUtils;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.LocationHelper;
import cn.cyrero.payboapp.utils.SpUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.utils.TaskHelper;
import cn.cyrero.payboapp.utils.helper.IMHelper;
import cn.cyrero.payboapp.utils.update.UpdateUtils;
import cn.cyrero.payboapp.widget.LayoutTabItem;
import cn.cyrero.payboapp.widget.NoScorllViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * app的主容器框，使用viewPager,fragment
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    NoScorllViewPager vpContent;

    @BindView(R.id.rg_content)
    LinearLayout rgContent;

    /**
     * Tab string resources, parallel to tabIcons and tabBigIcons; initData2 indexes all three by
     * tab position i.
     */
    private int[] tabTitles;
    private int[] tabIcons;
    private int[] tabBigIcons; // tab大图标，-1表示没有
    public List<BaseFragment> fragments;
    /**
     * Selected tab position. It starts at 0 and only tab clicks change it; it also selects the
     * fragment checked in imListener and the branch taken in updateBottomBar.
     */
    private int currentIndex = 0;
    /**
     * One item per tab, in position order. initData2 clears it and removes the old views before
     * refilling, so running it again does not duplicate tabs.
     */
    private List<LayoutTabItem> tabItems = new ArrayList<>();

    /**
     * Set on the first back release and cleared by a delayed runnable 3000 ms later; while it is
     * true, the next back release exits.
     */
    private boolean exitPending;
    /**
     * Prompts at most once per day string from DateUtils.formatDay, and only while notifications
     * are off. A stored day that differs from today resets the shown flag and stores today.
     * Example: the flag is true from yesterday, today differs, so opened becomes false and the
     * dialog can appear again. The flag is written true only when the dialog is shown.
     */
    private void showNotificationTipIfNeeded() {
        // 检测是否已经提示过
        boolean opened = SpUtils.getBoolean(this, "key_open_notification", false);
        String day = DateUtils.formatDay(System.currentTimeMillis());
        if (false == day.equals(SpUtils.getString(this, "key_open_notification_time", ""))) {
            // 每天提示一次
            opened = false;
            SpUtils.putString(this, "key_open_notification_time", day);
        }

        if (false == opened) {
            if (false == ActivityUtils.isNotificationEnabled(this)) {
                // 没有权限
                DialogUtils.showConfirmDialog(instance, "开启消息通知提醒", "平台直播等信息第一时间了解", null, (v)-> {
                    // 开启
                    ActivityUtils.openNotificationSettings(instance);
                });

                SpUtils.putBoolean(this, "key_open_notification", true);
            }
        }
    }

    /**
     * Opens the system screen that lets this package install apps, addressed by a package: URI;
     * request code 1 returns to onActivityResult, which only calls super.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 1);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Handles back on ACTION_UP only and consumes it by returning true, so the default back
     * behavior never runs for that release.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // A second back press within 3000 ms of the first frees the location client, then
            // closes every screen through ActivityStack.
            if (exitPending) {
                LocationHelper.destroyClient(); // 释放资源
                ActivityStack.getInstance().finishAll();
            } else {
                showToast(R.string.app_will_exit);
                exitPending = true;
                // The no-argument Handler binds to the current thread's looper, so the reset runs
                // on the same thread that reads exitPending here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 3000);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Tablets get live room, schedule and news pages, and phones get home, news and order pages;
     * both then append MyFragment. That gives four pages, matching the four entries in each tab
     * array. The news page sits at index 2 on tablets and 1 on phones, the positions that the
     * count updates write to.
     */
    @Override
    protected void initData2() {
        StatusBarUtils.init(this);
        fragments = new ArrayList<>();
        if(isTablet){
            tabTitles=new int[]{R.string.tab_live_room,R.string.tab_live_schedule, R.string.tab_news, R.string.tab_mine};
            tabIcons=new int[]{R.drawable.ic_live_selector,R.drawable.ic_live_schedule_selector, R.drawable.ic_news_selector_c,R.drawable.ic_my_selector_c};
            tabBigIcons=new int[]{R.mipmap.ic_live_big, -1, -1, -1};
            fragments.add(new LiveRoomFragment());
            fragments.add(new LiveScheduleFragment());
            fragments.add(new NewsFragment());
        }else {
            tabTitles = new int[]{R.string.tab_home, R.string.tab_news, R.string.tab_order, R.string.tab_mine};
            tabIcons = new int[]{R.drawable.ic_home_selector, R.drawable.ic_news_selector, R.drawable.ic_order_selector,R.drawable.ic_my_selector};
            tabBigIcons = new int[]{R.mipmap.ic_home_big, -1, -1, -1};

            fragments.add(new HomeFragment());
            fragments.add(new NewsFragment());
            fragments.add(new OrderCateFragment());
        }

        fragments.add(new MyFragment());

        // A limit equal to the page count (4) keeps every page alive off screen, so switching tabs
        // does not recreate fragments.
        vpContent.setOffscreenPageLimit(fragments.size());
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mainPagerAdapter);

        tabItems.clear();
        rgContent.removeAllViews();

        // A weight of 1 on each item splits the bar width equally among the tabs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        for(int i=0;i<tabTitles.length;i++){
            LayoutTabItem layoutTabItem = new LayoutTabItem(this);
            rgContent.addView(layoutTabItem,params);
            layoutTabItem.setIndex(i);
            layoutTabItem.setTabTextColor(true, isTablet ? R.color.text_333_blue_color : R.color.text_333_red_color);
            // Only the item at currentIndex, initially 0, starts out selected.
            layoutTabItem.setSelected(i==currentIndex);
            layoutTabItem.setTabItem(tabTitles[i],tabIcons[i],tabBigIcons[i]);
            tabItems.add(layoutTabItem);
            // The index stored by setIndex picks the page. A NewsFragment gets onTabClicked even
            // when it is already selected, then every item's selection is refreshed before the
            // page changes.
            layoutTabItem.setOnClickListener(v -> {
                currentIndex = ((LayoutTabItem)v).getIndex();

                BaseFragment bf = fragments.get(currentIndex);
                if (bf instanceof NewsFragment) {
                    ((NewsFragment) bf).onTabClicked();
                }

                for (LayoutTabItem  tabItem:tabItems) {
                    tabItem.setSelected(tabItem.getIndex() == currentIndex);
                }

                vpContent.setCurrentItem(currentIndex,false);
                updateBottomBar();
            });
        }

        if (isTablet) {
            StatusBarUtils.applyDefaultStyle(MainActivity.this);
        }
        else {
            StatusBarUtils.applyHomeStyle(this);
        }

        // Shows the page that matches the initially selected tab.
        vpContent.setCurrentItem(currentIndex,false);
    }

    /**
     * Serves pages straight from the fragments list, so list order defines page order and must
     * match tab order.
     */
    class MainPagerAdapter extends FragmentStatePagerAdapter{
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * statusBarSet and fitsWindows are assigned before super.onCreate, so their values are already
     * in place while the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarSet = true;
        fitsWindows = false;
        super.onCreate(savedInstanceState);

        TaskHelper.openNoticeTarget(this);
        showNotificationTipIfNeeded();
        // Paired with the unregister call in onDestroy so the listener does not outlive the
        // activity.
        IMHelper.registerMessageListener(imListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also released on the double-back exit path.
        LocationHelper.destroyClient();
        IMHelper.unRegisterMessageListener(imListener);
    }

    /**
     * Type 10 writes moonEvent.userId as the count on the news tab (index 2 on tablets, 1 on
     * phones). Type 12 stores moonEvent.flag in barVisible and restyles. Other types are handled
     * only by the base class.
     */
    @Override
    public void onMoonEvent(MessageEvent moonEvent) {
        super.onMoonEvent(moonEvent);
        if (null == moonEvent) {
            return;
        }

        int type = moonEvent.businessType;
        if (type == 10) {
            tabItems.get(isTablet ? 2 : 1).setNewsCount(moonEvent.userId);
        }
        else if (type == 12) {
            barVisible = moonEvent.flag;
            updateBottomBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks for updates on every resume, not only at creation.
        UpdateUtils.checkUpdate(instance, false);
    }

    /**
     * The count is read inside the callback, while the tab update and event post go through
     * runOnUiThread because they touch views and currentIndex.
     */
    private ChatCallback imListener = new ChatCallback() {
        @Override
        public void onComplete() {
            long total = IMHelper.getUnRedMessageCount();
            runOnUiThread(() -> {
                int pos = isTablet ? 2 : 1;
                tabItems.get(pos).setNewsCount(total);
                BaseFragment bf = fragments.get(currentIndex);
                // Event 11 is posted only when the news page is the visible one, for example on a
                // phone with currentIndex 1.
                if (pos == currentIndex && bf instanceof NewsFragment) {
                    EventBus.getDefault().post(new MessageEvent(11));
                }
            });
        }
    };

    /**
     * Read by updateBottomBar; it starts true and only event type 12 sets it.
     */
    boolean barVisible = true;

    /**
     * On phones the home style applies only while tab 0 is selected and barVisible is true; any
     * other tab, or a hidden bar, gets the default style. On tablets nothing changes, so the style
     * set in initData2 stays.
     */
    void updateBottomBar() {
        if (isTablet) {

        }
        else {
            if (currentIndex == 0) {
                if (barVisible) {
                    StatusBarUtils.applyHomeStyle(this);
                }
                else {
                    StatusBarUtils.applyDefaultStyle(this);
                }
            }
            else {
                StatusBarUtils.applyDefaultStyle(this);
            }
        }
    }

    /**
     * 检测安装权限
     */
    public void checkInstallPermission() {
        // Prompts only on API 26 and above when the package may not request installs. The positive
        // action opens the install-source settings, and its inner version check satisfies the
        // RequiresApi on openUnknownSourcesSettings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            DialogUtils.showConfirmDialog(instance, "安装权限", "需要打开允许来自此来源，请去设置中开启此权限。", (v)->{}, (v)-> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    openUnknownSourcesSettings();
                }
            });
        }
    }
}
