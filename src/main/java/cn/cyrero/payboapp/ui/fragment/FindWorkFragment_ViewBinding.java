/*
 * Connects FindWorkFragment's annotated fields to views found in an inflated layout, the binder
 * that ButterKnife.bind finds for this fragment class. The constructor looks up each required view
 * by id and assigns it. unbind nulls the same fields and can run only once per binding.
 */
package cn.cyrero.payboapp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.ViewIndicator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class FindWorkFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as already cleared.
   */
  private FindWorkFragment target;

  @UiThread
  public FindWorkFragment_ViewBinding(FindWorkFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.imvTop = Utils.findRequiredViewAsType(source, R.id.imv_top, "field 'imvTop'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.vpHomeContent = Utils.findRequiredViewAsType(source, R.id.vp_home_content, "field 'vpHomeContent'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
    target.tvTopContentCreate = Utils.findRequiredViewAsType(source, R.id.tv_top_content_create, "field 'tvTopContentCreate'", TextView.class);
    target.vpCreateExample = Utils.findRequiredViewAsType(source, R.id.vp_create_example, "field 'vpCreateExample'", ViewPager.class);
    target.layIndicator = Utils.findRequiredViewAsType(source, R.id.lay_indicator, "field 'layIndicator'", ViewIndicator.class);
    target.layTopContentCreate = Utils.findRequiredViewAsType(source, R.id.lay_top_content_create, "field 'layTopContentCreate'", LinearLayout.class);
    target.layTopContent = Utils.findRequiredViewAsType(source, R.id.lay_top_content, "field 'layTopContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindWorkFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer references the fragment afterwards.
    this.target = null;

    // Clears the same fields the constructor set, so the fragment drops its references to the
    // destroyed views.
    target.imvTop = null;
    target.toolbarLayout = null;
    target.layoutTab = null;
    target.appBar = null;
    target.vpHomeContent = null;
    target.coordinatorLayout = null;
    target.layTitle = null;
    target.tvTopContentCreate = null;
    target.vpCreateExample = null;
    target.layIndicator = null;
    target.layTopContentCreate = null;
    target.layTopContent = null;
    target.tvTitle = null;
  }
}
