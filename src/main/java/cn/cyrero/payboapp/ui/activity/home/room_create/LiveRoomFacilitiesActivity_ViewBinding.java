/*
 * Connects the activity's six view fields to views found by id under a root view, and nulls them
 * all again in unbind.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class LiveRoomFacilitiesActivity_ViewBinding implements Unbinder {
  private LiveRoomFacilitiesActivity target;

  @UiThread
  public LiveRoomFacilitiesActivity_ViewBinding(LiveRoomFacilitiesActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomFacilitiesActivity_ViewBinding(LiveRoomFacilitiesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view is not of the
    // expected type.
    target.recyRoles = Utils.findRequiredViewAsType(source, R.id.recy_roles, "field 'recyRoles'", RecyclerView.class);
    target.recyEquipments = Utils.findRequiredViewAsType(source, R.id.recy_equipments, "field 'recyEquipments'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.tvNextMask = Utils.findRequiredViewAsType(source, R.id.tv_next_mask, "field 'tvNextMask'", TextView.class);
    target.tvEditTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tvEditTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomFacilitiesActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyRoles = null;
    target.recyEquipments = null;
    target.tvNext = null;
    target.tvSaveAndExit = null;
    target.tvNextMask = null;
    target.tvEditTitle = null;
  }
}
