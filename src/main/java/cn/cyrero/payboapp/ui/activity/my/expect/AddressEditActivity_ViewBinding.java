/*
 * Finds the three views of AddressEditActivity by id and stores them in its fields, and on unbind
 * sets those fields back to null. Each lookup is required, so a layout that lacks one of the ids
 * fails at bind time with a message naming the field, rather than later with a null field.
 */
package cn.cyrero.payboapp.ui.activity.my.expect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // unbind may run only once; a second call throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.imvClose = null;
    target.tvSave = null;
  }
}
