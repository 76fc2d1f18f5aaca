/*
 * Binds the six view fields of LiveRoomVideoActivity to views found by id, and clears them again
 * in unbind. The constructor looks up every field before it returns. unbind may run only once,
 * because it throws when target is already null.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class LiveRoomVideoActivity_ViewBinding implements Unbinder {
  private LiveRoomVideoActivity target;

  @UiThread
  public LiveRoomVideoActivity_ViewBinding(LiveRoomVideoActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomVideoActivity_ViewBinding(LiveRoomVideoActivity target, View source) {
    this.target = target;

    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvVideoT = Utils.findRequiredViewAsType(source, R.id.tv_video_t, "field 'tvVideoT'", TextView.class);
    target.gridVideo = Utils.findRequiredViewAsType(source, R.id.grid_video, "field 'gridVideo'", GridView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNextMask = Utils.findRequiredViewAsType(source, R.id.tv_next_mask, "field 'tvNextMask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomVideoActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.tvVideoT = null;
    target.gridVideo = null;
    target.tvSaveAndExit = null;
    target.tvNext = null;
    target.tvNextMask = null;
  }
}
