/*
 * Looks up the schedule grid and save button by id in the given root and stores them in the
 * activity's fields; a lookup fails if a view is missing or of another type. unbind nulls both
 * fields once, and a second call throws because target is already null.
 */
package cn.cyrero.payboapp.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class MyScheduleActivity_ViewBinding implements Unbinder {
  private MyScheduleActivity target;

  @UiThread
  public MyScheduleActivity_ViewBinding(MyScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScheduleActivity_ViewBinding(MyScheduleActivity target, View source) {
    this.target = target;

    target.gridSchedule = Utils.findRequiredViewAsType(source, R.id.grid_schedule, "field 'gridSchedule'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridSchedule = null;
    target.tvSave = null;
  }
}
