/*
 * Fills WelcomeActivity's pager field and its four point views from the inflated layout, searching
 * the window's decor view when no source view is given, and nulls them all again on unbind.
 */
package cn.cyrero.payboapp.ui.activity.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent, naming the field in the message, so the
    // layout must contain all five ids.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.vPoint1 = Utils.findRequiredView(source, R.id.v_point1, "field 'vPoint1'");
    target.vPoint2 = Utils.findRequiredView(source, R.id.v_point2, "field 'vPoint2'");
    target.vPoint3 = Utils.findRequiredView(source, R.id.v_point3, "field 'vPoint3'");
    target.vPoint4 = Utils.findRequiredView(source, R.id.v_point4, "field 'vPoint4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once bindings end.
    target.vpGuide = null;
    target.vPoint1 = null;
    target.vPoint2 = null;
    target.vPoint3 = null;
    target.vPoint4 = null;
  }
}
