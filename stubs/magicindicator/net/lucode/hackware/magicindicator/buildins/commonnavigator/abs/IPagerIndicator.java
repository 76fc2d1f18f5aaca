/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a small replacement written for
 * this project from the app's calls (CompanyOrderActivity, OrderCateFragment): a tab strip with a
 * navigator, adapter-built title views and a line indicator, driven by the pager's callbacks.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits inside the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
