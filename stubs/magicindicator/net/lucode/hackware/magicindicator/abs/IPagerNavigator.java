/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a small replacement written for
 * this project from the app's calls (CompanyOrderActivity, OrderCateFragment): a tab strip with a
 * navigator, adapter-built title views and a line indicator, driven by the pager's callbacks.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Rebuilds the titles from the adapter. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
