/*
 * Finds the five form rows and the logout text of the settings screen by id, typed as FormNormal
 * or TextView, and writes them into its fields. The one-argument constructor searches the
 * activity's decor view; the other searches any given root. unbind clears every field and drops
 * target, so a second call throws IllegalStateException.
 */
package cn.cyrero.payboapp.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.FormNormal;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.layChangePhone = Utils.findRequiredViewAsType(source, R.id.lay_change_phone, "field 'layChangePhone'", FormNormal.class);
    target.layYhxy = Utils.findRequiredViewAsType(source, R.id.lay_yhxy, "field 'layYhxy'", FormNormal.class);
    target.layYszc = Utils.findRequiredViewAsType(source, R.id.lay_yszc, "field 'layYszc'", FormNormal.class);
    target.layAboutUs = Utils.findRequiredViewAsType(source, R.id.lay_about_us, "field 'layAboutUs'", FormNormal.class);
    target.layVersion = Utils.findRequiredViewAsType(source, R.id.lay_version, "field 'layVersion'", FormNormal.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layChangePhone = null;
    target.layYhxy = null;
    target.layYszc = null;
    target.layAboutUs = null;
    target.layVersion = null;
    target.tvLogout = null;
  }
}
