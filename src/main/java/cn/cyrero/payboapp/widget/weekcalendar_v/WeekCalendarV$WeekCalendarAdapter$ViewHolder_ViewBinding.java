/*
 * Binds the three views of a week calendar item to its view holder. The constructor looks each
 * view up by id in the inflated item and stores it in the holder's field. unbind nulls those
 * fields and the stored target.
 */
package cn.cyrero.payboapp.widget.weekcalendar_v;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class WeekCalendarV$WeekCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekCalendarV.WeekCalendarAdapter.ViewHolder target;

  @UiThread
  public WeekCalendarV$WeekCalendarAdapter$ViewHolder_ViewBinding(
      WeekCalendarV.WeekCalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has another type.
    target.tvCalendarWeek = Utils.findRequiredViewAsType(source, R.id.tv_calendar_week, "field 'tvCalendarWeek'", TextView.class);
    target.tvCalendarDay = Utils.findRequiredViewAsType(source, R.id.tv_calendar_day, "field 'tvCalendarDay'", TextView.class);
    target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekCalendarV.WeekCalendarAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalendarWeek = null;
    target.tvCalendarDay = null;
    target.layItem = null;
  }
}
