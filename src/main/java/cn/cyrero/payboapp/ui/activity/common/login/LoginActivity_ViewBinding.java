/*
 * Fills LoginActivity's view fields from a view tree and later clears them. The one-argument
 * constructor searches the window's decor view, and the other looks each ID up in the given
 * source. unbind nulls every field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.cyrero.payboapp.ui.activity.common.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing or the view has a different type.
    target.imvPhone = Utils.findRequiredViewAsType(source, R.id.imv_phone, "field 'imvPhone'", ImageView.class);
    target.imvWx = Utils.findRequiredViewAsType(source, R.id.imv_wx, "field 'imvWx'", ImageView.class);
    target.imvDy = Utils.findRequiredViewAsType(source, R.id.imv_dy, "field 'imvDy'", ImageView.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.imvAgree = Utils.findRequiredViewAsType(source, R.id.imv_agree, "field 'imvAgree'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.imvPhone = null;
    target.imvWx = null;
    target.imvDy = null;
    target.tvYhxy = null;
    target.tvYszc = null;
    target.layBottom = null;
    target.imvAgree = null;
    target.mRecyclerView = null;
  }
}
