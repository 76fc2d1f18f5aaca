/*
 * Binds the six views that LiveRoomFragment declares with @BindView and clears them again;
 * ButterKnife.bind creates this object and returns it as the fragment's Unbinder, which
 * onDestroyView calls.
 */
package cn.cyrero.payboapp.ui.fragment.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.MainPageTitle;

public class LiveRoomFragment_ViewBinding implements Unbinder {
  private LiveRoomFragment target;

  @UiThread
  public LiveRoomFragment_ViewBinding(LiveRoomFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all six ids, each holding the stated
    // view type.
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", MainPageTitle.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvWaitingLine = Utils.findRequiredViewAsType(source, R.id.tv_waiting_line, "field 'tvWaitingLine'", TextView.class);
    target.layBtn = Utils.findRequiredViewAsType(source, R.id.lay_btn, "field 'layBtn'", LinearLayout.class);
    target.vpRoom = Utils.findRequiredViewAsType(source, R.id.vp_room, "field 'vpRoom'", ViewPager2.class);
    target.imvAdd = Utils.findRequiredViewAsType(source, R.id.imv_add, "field 'imvAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them has to wait for the
    // next bind.
    target.layTitle = null;
    target.tvOnline = null;
    target.tvWaitingLine = null;
    target.layBtn = null;
    target.vpRoom = null;
    target.imvAdd = null;
  }
}
