/*
 * ButterKnife binding for SplashActivity. It finds the description text, the agree and cancel
 * buttons and the consent panel in the activity's decor view, or in a given view, and assigns them
 * to the activity's fields. unbind clears all four fields and the target, so a second call throws
 * IllegalStateException.
 */
package cn.cyrero.payboapp.ui.activity.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so the splash
    // layout must contain all four views.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.layUseApp = Utils.findRequiredViewAsType(source, R.id.lay_use_app, "field 'layUseApp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.layUseApp = null;
  }
}
