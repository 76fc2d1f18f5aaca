/*
 * Finds the identity icon, identity text, switch button and back button by id in the given root
 * and stores them in the activity's fields. unbind nulls all four and drops target, so it can run
 * only once.
 */
package cn.cyrero.payboapp.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class SwitchIdentityActivity_ViewBinding implements Unbinder {
  private SwitchIdentityActivity target;

  @UiThread
  public SwitchIdentityActivity_ViewBinding(SwitchIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchIdentityActivity_ViewBinding(SwitchIdentityActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the stated type.
    target.imvIdentity = Utils.findRequiredViewAsType(source, R.id.imv_identity, "field 'imvIdentity'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchIdentityActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIdentity = null;
    target.tvIdentity = null;
    target.tvSwitch = null;
    target.tvBack = null;
  }
}
