/*
 * Fills ChooseIdentity2Activity's eight view fields from a view tree and clears them on unbind.
 * The one-argument constructor searches the activity window's decor view. unbind nulls the fields
 * and the stored target, so a second call throws.
 */
package cn.cyrero.payboapp.ui.activity.common.chooseidentity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class ChooseIdentity2Activity_ViewBinding implements Unbinder {
  private ChooseIdentity2Activity target;

  @UiThread
  public ChooseIdentity2Activity_ViewBinding(ChooseIdentity2Activity target) {
    // The decor view contains the content only once the activity's layout is set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIdentity2Activity_ViewBinding(ChooseIdentity2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. layShow must be a
    // LinearLayout and scrolShow a HorizontalScrollView.
    target.imvBg = Utils.findRequiredViewAsType(source, R.id.imv_bg, "field 'imvBg'", ImageView.class);
    target.imvTop = Utils.findRequiredViewAsType(source, R.id.imv_top, "field 'imvTop'", ImageView.class);
    target.tvCi2Title = Utils.findRequiredViewAsType(source, R.id.tv_ci2_title, "field 'tvCi2Title'", TextView.class);
    target.layShow = Utils.findRequiredViewAsType(source, R.id.lay_show, "field 'layShow'", LinearLayout.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.scrolShow = Utils.findRequiredViewAsType(source, R.id.scrol_show, "field 'scrolShow'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled so that a repeated unbind is detected and throws.
    ChooseIdentity2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.imvBg = null;
    target.imvTop = null;
    target.tvCi2Title = null;
    target.layShow = null;
    target.tvGo = null;
    target.tvSwitch = null;
    target.tvLogout = null;
    target.scrolShow = null;
  }
}
