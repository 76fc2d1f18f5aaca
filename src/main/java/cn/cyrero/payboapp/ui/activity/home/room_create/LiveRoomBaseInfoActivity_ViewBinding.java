/*
 * Assigns each annotated view field of LiveRoomBaseInfoActivity from its layout by id, checking
 * that every view exists and has the expected type. unbind later nulls those fields. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * accepts any root view.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.FormNormal;

public class LiveRoomBaseInfoActivity_ViewBinding implements Unbinder {
  private LiveRoomBaseInfoActivity target;

  @UiThread
  public LiveRoomBaseInfoActivity_ViewBinding(LiveRoomBaseInfoActivity target) {
    // Delegates to the two-argument constructor, using the decor view as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomBaseInfoActivity_ViewBinding(LiveRoomBaseInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.layRoomType = Utils.findRequiredViewAsType(source, R.id.lay_room_type, "field 'layRoomType'", FormNormal.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.layPlatform = Utils.findRequiredViewAsType(source, R.id.lay_platform, "field 'layPlatform'", FormNormal.class);
    target.layGoodsCategories = Utils.findRequiredViewAsType(source, R.id.lay_goods_categories, "field 'layGoodsCategories'", FormNormal.class);
    target.etLiveRoomName = Utils.findRequiredViewAsType(source, R.id.et_live_room_name, "field 'etLiveRoomName'", EditText.class);
    target.etLiveRoomShining = Utils.findRequiredViewAsType(source, R.id.et_live_room_shining, "field 'etLiveRoomShining'", EditText.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNextMask = Utils.findRequiredViewAsType(source, R.id.tv_next_mask, "field 'tvNextMask'", TextView.class);
    target.tvEditTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tvEditTitle'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomBaseInfoActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, and then every view field is nulled, so
    // neither side keeps the views.
    this.target = null;

    target.layRoomType = null;
    target.etArea = null;
    target.layPlatform = null;
    target.layGoodsCategories = null;
    target.etLiveRoomName = null;
    target.etLiveRoomShining = null;
    target.tvSaveAndExit = null;
    target.tvNext = null;
    target.tvNextMask = null;
    target.tvEditTitle = null;
    target.tvId = null;
    target.etId = null;
  }
}
