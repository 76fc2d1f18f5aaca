/*
 * Finds the five views of MyExpectationActivity by id and assigns them to its fields. On unbind it
 * sets them back to null and drops its target reference. Each lookup is required, so a layout
 * missing one of the ids fails at bind time with a message naming the field.
 */
package cn.cyrero.payboapp.ui.activity.my.expect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class MyExpectationActivity_ViewBinding implements Unbinder {
  private MyExpectationActivity target;

  @UiThread
  public MyExpectationActivity_ViewBinding(MyExpectationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExpectationActivity_ViewBinding(MyExpectationActivity target, View source) {
    this.target = target;

    target.tvHourlyWage = Utils.findRequiredViewAsType(source, R.id.tv_hourly_wage, "field 'tvHourlyWage'", TextView.class);
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tv_change_location, "field 'tvChangeLocation'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The last of the five lookups. The activity attaches click listeners to these views only
    // after binding has completed.
    target.imvLocation = Utils.findRequiredViewAsType(source, R.id.imv_location, "field 'imvLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExpectationActivity target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHourlyWage = null;
    target.tvSelectLocation = null;
    target.tvChangeLocation = null;
    target.tvSave = null;
    target.imvLocation = null;
  }
}
