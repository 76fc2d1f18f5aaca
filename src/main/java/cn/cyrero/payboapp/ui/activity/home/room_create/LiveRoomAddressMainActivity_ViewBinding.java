/*
 * Binds and releases the three view fields of LiveRoomAddressMainActivity under ButterKnife's
 * Unbinder contract. The constructors resolve each id under the activity's decor view, or under a
 * given root view. unbind nulls the fields and the target, so it can run only once.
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

public class LiveRoomAddressMainActivity_ViewBinding implements Unbinder {
  private LiveRoomAddressMainActivity target;

  @UiThread
  public LiveRoomAddressMainActivity_ViewBinding(LiveRoomAddressMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomAddressMainActivity_ViewBinding(LiveRoomAddressMainActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or has another class; recyAddress must
    // be a RecyclerView.
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    target.recyAddress = Utils.findRequiredViewAsType(source, R.id.recy_address, "field 'recyAddress'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomAddressMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the exception above.
    this.target = null;

    target.tvCreate = null;
    target.recyAddress = null;
    target.tvNext = null;
  }
}
