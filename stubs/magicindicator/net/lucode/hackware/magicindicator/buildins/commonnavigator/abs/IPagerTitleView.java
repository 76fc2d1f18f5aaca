/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a small replacement written for
 * this project from the app's calls (CompanyOrderActivity, OrderCateFragment): a tab strip with a
 * navigator, adapter-built title views and a line indicator, driven by the pager's callbacks.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
