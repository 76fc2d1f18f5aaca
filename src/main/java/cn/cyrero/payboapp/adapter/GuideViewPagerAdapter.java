/*
 * Pages through a fixed list of ready-made views. instantiateItem adds the view for a position to
 * the pager and returns that same view as the page key. isViewFromObject matches a view to its key
 * by identity, and destroyItem removes the view again. A null list gives zero pages.
 */
package cn.cyrero.payboapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public GuideViewPagerAdapter(List<View> mPages) {
        this.pages = mPages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        if (pages != null) {
            return pages.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works only because instantiateItem returns the page view itself as its key.
        return view == (object);
    }

}
