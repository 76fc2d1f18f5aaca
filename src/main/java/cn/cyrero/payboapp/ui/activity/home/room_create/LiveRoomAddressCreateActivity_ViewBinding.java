/*
 * Binds and releases the view fields of LiveRoomAddressCreateActivity under ButterKnife's Unbinder
 * contract. The one-argument constructor uses the activity's decor view as the search root. The
 * two-argument constructor resolves each id under that root and casts it to the field's class.
 * unbind nulls the fields and the target, and a second call throws.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class LiveRoomAddressCreateActivity_ViewBinding implements Unbinder {
  private LiveRoomAddressCreateActivity target;

  @UiThread
  public LiveRoomAddressCreateActivity_ViewBinding(LiveRoomAddressCreateActivity target) {
    // Every id below must already be in the activity's content view, which is why the activity
    // binds only inside initData2, after its layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomAddressCreateActivity_ViewBinding(LiveRoomAddressCreateActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different class. etDetail, for instance, must be an EditText in the layout.
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.imvLocation = Utils.findRequiredViewAsType(source, R.id.imv_location, "field 'imvLocation'", ImageView.class);
    target.layLocation = Utils.findRequiredViewAsType(source, R.id.lay_location, "field 'layLocation'", LinearLayout.class);
    target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tv_change_location, "field 'tvChangeLocation'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.tvNextMask = Utils.findRequiredViewAsType(source, R.id.tv_next_mask, "field 'tvNextMask'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomAddressCreateActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the activity.
    this.target = null;

    target.tvSelectLocation = null;
    target.imvLocation = null;
    target.layLocation = null;
    target.tvChangeLocation = null;
    target.etDetail = null;
    target.tvNext = null;
    target.tvSaveAndExit = null;
    target.tvNextMask = null;
    target.tvAddressTitle = null;
  }
}
