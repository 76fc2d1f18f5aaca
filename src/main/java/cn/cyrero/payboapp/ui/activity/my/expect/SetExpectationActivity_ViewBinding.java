/*
 * Connects SetExpectationActivity's nine view fields to the views of its layout and later releases
 * them. The constructors look up each view by id under a root view and assign it straight into the
 * activity's field, and unbind sets the same fields back to null. The target reference doubles as
 * the bound flag, so unbind can succeed only once per binding.
 */
package cn.cyrero.payboapp.ui.activity.my.expect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class SetExpectationActivity_ViewBinding implements Unbinder {
  private SetExpectationActivity target;

  @UiThread
  public SetExpectationActivity_ViewBinding(SetExpectationActivity target) {
    // Without an explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetExpectationActivity_ViewBinding(SetExpectationActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view is of
    // another type.
    target.sFullTime = Utils.findRequiredViewAsType(source, R.id.s_full_time, "field 'sFullTime'", Switch.class);
    target.tvFullTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_full_time_range, "field 'tvFullTimeRange'", TextView.class);
    target.layFullTimeRange = Utils.findRequiredViewAsType(source, R.id.lay_full_time_range, "field 'layFullTimeRange'", FrameLayout.class);
    target.sPartTime = Utils.findRequiredViewAsType(source, R.id.s_part_time, "field 'sPartTime'", Switch.class);
    target.tvPartTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_part_time_range, "field 'tvPartTimeRange'", TextView.class);
    target.layPartTimeRange = Utils.findRequiredViewAsType(source, R.id.lay_part_time_range, "field 'layPartTimeRange'", FrameLayout.class);
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvWorkExtent = Utils.findRequiredViewAsType(source, R.id.tv_work_extent, "field 'tvWorkExtent'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetExpectationActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sFullTime = null;
    target.tvFullTimeRange = null;
    target.layFullTimeRange = null;
    target.sPartTime = null;
    target.tvPartTimeRange = null;
    target.layPartTimeRange = null;
    target.tvSelectLocation = null;
    target.tvWorkExtent = null;
    target.tvSave = null;
  }
}
