/*
 * Stand-in for SimpleDropMenu (com.sss.simpleDropMenu): a small replacement written for this project
 * from the app's calls (LiveRoomSearchActivity, LiveScheduleFragment): a row of tabs, each opening its
 * own view in a drop-down panel below the row; closeMenu, and a callback on open/close and tab taps.
 */
package com.sss.simpleDropMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sss.simpleDropMenu.bean.TabMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs (each a horizontal LinearLayout: child 0 the title TextView, child 1 the arrow
 * ImageView). Tapping tab i opens popup view i in a panel below the row, over a dimmed backdrop;
 * tapping it again, the backdrop, or closeMenu() closes it. An optional content view sits below
 * the row.
 */
public class SimpleDropMenu extends LinearLayout {
    private final LinearLayout tabMenuView;
    private final List<View> popupViews = new ArrayList<>();
    private final List<TabMenuBean> tabs = new ArrayList<>();
    private PopupWindow popupWindow;
    private FrameLayout popupContainer;
    private int currentTabPosition = -1;
    private OnDropDownMenuCallBack onDropDownMenuCallBack;

    public SimpleDropMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Sets the tabs, their drop-down views (same order) and the optional content view below them. */
    public void setDropDownMenu(List<TabMenuBean> tabMenuBeans, List<View> popupViews, View contentView) {
        closeMenu();
        tabs.clear();
        tabs.addAll(tabMenuBeans);
        this.popupViews.clear();
        this.popupViews.addAll(popupViews);
        tabMenuView.removeAllViews();
        while (getChildCount() > 1) {
            removeViewAt(1);
        }
        for (int i = 0; i < tabs.size(); i++) {
            tabMenuView.addView(createTab(i, tabs.get(i)), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        popupContainer = new FrameLayout(getContext());
        popupContainer.setBackgroundColor(0x88000000);
        popupContainer.setOnClickListener(v -> closeMenu());
        for (View view : this.popupViews) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setVisibility(GONE);
            view.setClickable(true);
            if (view.getBackground() == null) {
                view.setBackgroundColor(Color.WHITE);
            }
            popupContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    private View createTab(final int position, TabMenuBean bean) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(6), dp(12), dp(6), dp(12));
        TextView title = new TextView(getContext());
        title.setText(bean.getTabName());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xFF333333);
        title.setSingleLine(true);
        tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView arrow = new ImageView(getContext());
        arrow.setImageDrawable(arrow(false));
        LayoutParams arrowLp = new LayoutParams(dp(8), dp(5));
        arrowLp.leftMargin = dp(4);
        tab.addView(arrow, arrowLp);
        arrow.setVisibility(bean.isCanDropDown() ? VISIBLE : GONE);
        tab.setOnClickListener(v -> switchMenu(position));
        return tab;
    }

    private ShapeDrawable arrow(boolean up) {
        Path path = new Path();
        if (up) {
            path.moveTo(0, 5);
            path.lineTo(4, 0);
            path.lineTo(8, 5);
        } else {
            path.moveTo(0, 0);
            path.lineTo(4, 5);
            path.lineTo(8, 0);
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 8, 5));
        drawable.getPaint().setColor(0xFF666666);
        return drawable;
    }

    private void switchMenu(int position) {
        String text = ((TextView) ((ViewGroup) tabMenuView.getChildAt(position)).getChildAt(0)).getText().toString();
        if (onDropDownMenuCallBack != null) {
            onDropDownMenuCallBack.onTabMenuClick(position, text);
        }
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        if (currentTabPosition != -1) {
            setTabState(currentTabPosition, false);
        }
        if (!tabs.get(position).isCanDropDown() || position >= popupViews.size()) {
            currentTabPosition = -1;
            return;
        }
        currentTabPosition = position;
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        showPopup();
        setTabState(position, true);
    }

    private void showPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        int[] location = new int[2];
        tabMenuView.getLocationInWindow(location);
        int height = getRootView().getHeight() - location[1] - tabMenuView.getHeight();
        popupWindow = new PopupWindow(popupContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (currentTabPosition != -1) {
                int closed = currentTabPosition;
                currentTabPosition = -1;
                setTabState(closed, false);
            }
        });
        popupWindow.showAsDropDown(tabMenuView);
    }

    private void setTabState(int position, boolean showing) {
        if (position < 0 || position >= tabMenuView.getChildCount()) {
            return;
        }
        ViewGroup tab = (ViewGroup) tabMenuView.getChildAt(position);
        ((ImageView) tab.getChildAt(1)).setImageDrawable(arrow(showing));
        if (onDropDownMenuCallBack != null) {
            onDropDownMenuCallBack.onDropDownMenuShow(position, showing);
        }
    }

    /** Closes the open drop-down, if any. */
    public void closeMenu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (currentTabPosition != -1) {
            int closed = currentTabPosition;
            currentTabPosition = -1;
            setTabState(closed, false);
        }
    }

    /** The row holding the tabs; tab i is child i. */
    public LinearLayout getTabMenuView() {
        return tabMenuView;
    }

    public void setOnDropDownMenuCallBack(OnDropDownMenuCallBack onDropDownMenuCallBack) {
        this.onDropDownMenuCallBack = onDropDownMenuCallBack;
    }

    public interface OnDropDownMenuCallBack {
        /** Tab index's drop-down opened (true) or closed (false). */
        void onDropDownMenuShow(int index, boolean isShowing);

        /** Tab menuPosition was tapped; its current title. */
        void onTabMenuClick(int menuPosition, String tabMenuViewString);
    }
}
