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

public class LiveRoomPhotoActivity_ViewBinding implements Unbinder {
  private LiveRoomPhotoActivity target;

  @UiThread
  public LiveRoomPhotoActivity_ViewBinding(LiveRoomPhotoActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomPhotoActivity_ViewBinding(LiveRoomPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view is of another type.
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvPhotoT = Utils.findRequiredViewAsType(source, R.id.tv_photo_t, "field 'tvPhotoT'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNextMask = Utils.findRequiredViewAsType(source, R.id.tv_next_mask, "field 'tvNextMask'", TextView.class);
    target.gridImage = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'gridImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomPhotoActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoto = null;
    target.tvPhotoT = null;
    target.tvSaveAndExit = null;
    target.tvNext = null;
    target.tvNextMask = null;
    target.gridImage = null;
  }
}
