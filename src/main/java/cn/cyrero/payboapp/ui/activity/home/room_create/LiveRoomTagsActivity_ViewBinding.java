/*
 * Connects the four @BindView fields of LiveRoomTagsActivity to views found by id, either in a
 * given root view or, through the one-argument constructor, in the activity window's decor view.
 * unbind nulls those fields and the stored target, so each binding can be undone once.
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

public class LiveRoomTagsActivity_ViewBinding implements Unbinder {
  private LiveRoomTagsActivity target;

  @UiThread
  public LiveRoomTagsActivity_ViewBinding(LiveRoomTagsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomTagsActivity_ViewBinding(LiveRoomTagsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.gridTag = Utils.findRequiredViewAsType(source, R.id.grid_tag, "field 'gridTag'", RecyclerView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNextMask = Utils.findRequiredViewAsType(source, R.id.tv_next_mask, "field 'tvNextMask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomTagsActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridTag = null;
    target.tvSaveAndExit = null;
    target.tvNext = null;
    target.tvNextMask = null;
  }
}
