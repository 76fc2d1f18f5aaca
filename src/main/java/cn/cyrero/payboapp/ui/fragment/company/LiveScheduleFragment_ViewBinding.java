/*
 * Binds the nine views that LiveScheduleFragment uses to its fields: the constructor finds each
 * one by id in the given root view and casts it to the field's type, and unbind sets them all back
 * to null. ButterKnife.bind in the fragment's initViews creates this object and returns it as the
 * Unbinder that the fragment calls in onDestroyView.
 */
package cn.cyrero.payboapp.ui.fragment.company;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.MainPageTitle;
import cn.cyrero.payboapp.widget.PageEmptyView;
import cn.cyrero.payboapp.widget.weekcalendar_v.WeekCalendarV;

import com.sss.simpleDropMenu.SimpleDropMenu;

public class LiveScheduleFragment_ViewBinding implements Unbinder {
    /**
     * Held only from construction until unbind, which reads it into a local and clears it before
     * nulling the fields.
     */
    private LiveScheduleFragment target;

    @UiThread
    public LiveScheduleFragment_ViewBinding(LiveScheduleFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here with the
        // field name in the message.
        target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", MainPageTitle.class);
        target.weekCalendarV = Utils.findRequiredViewAsType(source, R.id.week_calendarV, "field 'weekCalendarV'", WeekCalendarV.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", PageEmptyView.class);
        target.layDropDownMenu = Utils.findRequiredViewAsType(source, R.id.lay_dropDownMenu, "field 'layDropDownMenu'", SimpleDropMenu.class);
        target.tvAddEmpty = Utils.findRequiredViewAsType(source, R.id.tv_add_empty, "field 'tvAddEmpty'", TextView.class);
        target.tvSyncToNextDay = Utils.findRequiredViewAsType(source, R.id.tv_sync_to_next_day, "field 'tvSyncToNextDay'", TextView.class);
        target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", RelativeLayout.class);
        target.tvSyncToNextWeek = Utils.findRequiredViewAsType(source, R.id.tv_sync_to_next_week, "field 'tvSyncToNextWeek'", TextView.class);
        target.recyDaySession = Utils.findRequiredViewAsType(source, R.id.recy_day_session, "field 'recyDaySession'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveScheduleFragment target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layTitle = null;
        target.weekCalendarV = null;
        target.layEmpty = null;
        target.layDropDownMenu = null;
        target.tvAddEmpty = null;
        target.tvSyncToNextDay = null;
        target.layRight = null;
        target.tvSyncToNextWeek = null;
        target.recyDaySession = null;
    }
}
