/*
 * Binds PerfectModelCardActivity's two text fields to views found by id in the given root, or in
 * the window's decor view, and unbind() clears them. A second unbind() throws because the stored
 * target is already null.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class PerfectModelCardActivity_ViewBinding implements Unbinder {
  private PerfectModelCardActivity target;

  @UiThread
  public PerfectModelCardActivity_ViewBinding(PerfectModelCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectModelCardActivity_ViewBinding(PerfectModelCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvModelH2 = Utils.findRequiredViewAsType(source, R.id.tv_model_h2, "field 'tvModelH2'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectModelCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModelH2 = null;
    target.tvGo = null;
  }
}
