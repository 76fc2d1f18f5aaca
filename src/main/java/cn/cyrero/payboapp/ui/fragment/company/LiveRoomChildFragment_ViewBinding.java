/*
 * Binds and clears the two views LiveRoomChildFragment uses, following the ButterKnife convention
 * where ButterKnife.bind creates this class and returns it as the fragment's Unbinder.
 */
package cn.cyrero.payboapp.ui.fragment.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class LiveRoomChildFragment_ViewBinding implements Unbinder {
  private LiveRoomChildFragment target;

  @UiThread
  public LiveRoomChildFragment_ViewBinding(LiveRoomChildFragment target, View source) {
    this.target = target;

    // Required lookups: the layout must contain both ids with these view types.
    target.recyLiveRoom = Utils.findRequiredViewAsType(source, R.id.recy_live_room, "field 'recyLiveRoom'", RecyclerView.class);
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.lay_refresh, "field 'layRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomChildFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyLiveRoom = null;
    target.layRefresh = null;
  }
}
