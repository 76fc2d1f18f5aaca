/*
 * Binds the login screen's views to PhoneLoginActivity's fields and clears them again, following
 * ButterKnife's Unbinder contract. A constructor looks up each view by resource id under a root
 * view and assigns it to the matching field, cast to that field's declared type. unbind() later
 * sets every one of those fields to null. Construction must come before unbind(), and unbind() may
 * succeed only once per binding.
 */
package cn.cyrero.payboapp.ui.activity.common.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.BaseTitleBar;
import cn.cyrero.payboapp.widget.PasswordInputView;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() knows which activity to clear; unbind() sets it to null, which is how a
   * second unbind() call is detected.
   */
  private PhoneLoginActivity target;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content hierarchy once its layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field text only feeds that error message. The order here does not matter, but this list must
    // hold the same fields that unbind() clears.
    target.imvBg = Utils.findRequiredViewAsType(source, R.id.imv_bg, "field 'imvBg'", ImageView.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", BaseTitleBar.class);
    target.imvTop1 = Utils.findRequiredViewAsType(source, R.id.imv_top1, "field 'imvTop1'", ImageView.class);
    target.imvTop2 = Utils.findRequiredViewAsType(source, R.id.imv_top2, "field 'imvTop2'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.layClear = Utils.findRequiredViewAsType(source, R.id.lay_clear, "field 'layClear'", FrameLayout.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.layPhone = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'layPhone'", LinearLayout.class);
    target.tvPhoneShow = Utils.findRequiredViewAsType(source, R.id.tv_phone_show, "field 'tvPhoneShow'", TextView.class);
    target.tvRegetCode = Utils.findRequiredViewAsType(source, R.id.tv_reget_code, "field 'tvRegetCode'", TextView.class);
    target.layCode = Utils.findRequiredViewAsType(source, R.id.lay_code, "field 'layCode'", LinearLayout.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", PasswordInputView.class);
    target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'tvCodeError'", TextView.class);
    target.imvAgree = Utils.findRequiredViewAsType(source, R.id.imv_agree, "field 'imvAgree'", ImageView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.layLoginPwd = Utils.findRequiredViewAsType(source, R.id.lay_login_pwd, "field 'layLoginPwd'", FrameLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    target.layPwd = Utils.findRequiredViewAsType(source, R.id.lay_pwd, "field 'layPwd'", LinearLayout.class);
  }

  /**
   * The CallSuper annotation requires overriding classes to call through, so the fields below
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbinding, and code that reads these fields afterwards gets null.
    target.imvBg = null;
    target.baseTitleBar = null;
    target.imvTop1 = null;
    target.imvTop2 = null;
    target.etPhone = null;
    target.layClear = null;
    target.tvGetCode = null;
    target.layPhone = null;
    target.tvPhoneShow = null;
    target.tvRegetCode = null;
    target.layCode = null;
    target.tvYhxy = null;
    target.tvYszc = null;
    target.etCode = null;
    target.tvCodeError = null;
    target.imvAgree = null;
    target.layBottom = null;
    target.layLoginPwd = null;
    target.etPwd = null;
    target.tvLoginPwd = null;
    target.layPwd = null;
  }
}
