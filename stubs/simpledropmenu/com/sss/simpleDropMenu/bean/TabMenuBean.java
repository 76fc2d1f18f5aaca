/*
 * Stand-in for SimpleDropMenu (com.sss.simpleDropMenu): a small replacement written for this project
 * from the app's calls (LiveRoomSearchActivity, LiveScheduleFragment): a row of tabs, each opening its
 * own view in a drop-down panel below the row; closeMenu, and a callback on open/close and tab taps.
 */
package com.sss.simpleDropMenu.bean;

/** One tab: its title and whether it opens a drop-down view. */
public class TabMenuBean {
    private final String tabName;
    private final boolean canDropDown;

    public TabMenuBean(String tabName, boolean canDropDown) {
        this.tabName = tabName;
        this.canDropDown = canDropDown;
    }

    public String getTabName() {
        return tabName;
    }

    public boolean isCanDropDown() {
        return canDropDown;
    }
}
