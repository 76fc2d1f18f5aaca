/*
 * Attaches ChangePhoneActivity's nine view fields to the views with matching ids, and detaches
 * them in unbind. Constructing the binding does all lookups at once, so the layout holding every
 * id must already be in place. unbind then resets target and each field to null, and it can run
 * only once.
 */
package cn.cyrero.payboapp.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.PasswordInputView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The one-argument form searches from the window's decor view, covering all the content the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; it fails with the
    // quoted field name if the view is absent or of another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.layClear = Utils.findRequiredViewAsType(source, R.id.lay_clear, "field 'layClear'", FrameLayout.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.layPhone = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'layPhone'", LinearLayout.class);
    target.tvPhoneShow = Utils.findRequiredViewAsType(source, R.id.tv_phone_show, "field 'tvPhoneShow'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", PasswordInputView.class);
    target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'tvCodeError'", TextView.class);
    target.tvRegetCode = Utils.findRequiredViewAsType(source, R.id.tv_reget_code, "field 'tvRegetCode'", TextView.class);
    target.layCode = Utils.findRequiredViewAsType(source, R.id.lay_code, "field 'layCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Reaching here a second time means unbind was already called, since the first pass set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.etPhone = null;
    target.layClear = null;
    target.tvGetCode = null;
    target.layPhone = null;
    target.tvPhoneShow = null;
    target.etCode = null;
    target.tvCodeError = null;
    target.tvRegetCode = null;
    target.layCode = null;
  }
}
