/*
 * Binds the view fields of EditLiveRoomActivity to views in its layout and clears them again
 * through ButterKnife's Unbinder contract. The one-argument constructor searches the activity
 * window's decor view and hands it to the two-argument constructor. That constructor looks up each
 * id under the given root and casts it to the field's declared type. unbind nulls every field and
 * drops the target, so each binding can be released once.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.FormNormal;

public class EditLiveRoomActivity_ViewBinding implements Unbinder {
  private EditLiveRoomActivity target;

  @UiThread
  public EditLiveRoomActivity_ViewBinding(EditLiveRoomActivity target) {
    // The decor view is the search root, so every bound id must already be in the activity's
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLiveRoomActivity_ViewBinding(EditLiveRoomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name goes into that error. Each lookup stands alone, so the order of these
    // lines does not matter.
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
    target.tvOfflineLr = Utils.findRequiredViewAsType(source, R.id.tv_offline_lr, "field 'tvOfflineLr'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.layStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'layStatus'", LinearLayout.class);
    // layBaseInfo, layAddress, layFacilities, layVideo and layPhoto are cast to the app's
    // FormNormal widget, so the layout must declare them as that class or the cast fails.
    target.layBaseInfo = Utils.findRequiredViewAsType(source, R.id.lay_base_info, "field 'layBaseInfo'", FormNormal.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", FormNormal.class);
    target.tvRoomAddress = Utils.findRequiredViewAsType(source, R.id.tv_room_address, "field 'tvRoomAddress'", TextView.class);
    target.layFacilities = Utils.findRequiredViewAsType(source, R.id.lay_facilities, "field 'layFacilities'", FormNormal.class);
    target.layVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'layVideo'", FormNormal.class);
    target.layPhoto = Utils.findRequiredViewAsType(source, R.id.lay_photo, "field 'layPhoto'", FormNormal.class);
    target.tvRePublish = Utils.findRequiredViewAsType(source, R.id.tv_re_publish, "field 'tvRePublish'", TextView.class);
    target.scrolMain = Utils.findRequiredViewAsType(source, R.id.scrol_main, "field 'scrolMain'", ScrollView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLiveRoomActivity target = this.target;
    // A second call finds target already null and throws, so a double release shows up as an error
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding stops holding the activity; the local
    // copy is still used for the nulling below.
    this.target = null;

    target.tvTitleStatus = null;
    target.tvOfflineLr = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.layStatus = null;
    target.layBaseInfo = null;
    target.tvRoomName = null;
    target.layAddress = null;
    target.tvRoomAddress = null;
    target.layFacilities = null;
    target.layVideo = null;
    target.layPhoto = null;
    target.tvRePublish = null;
    target.scrolMain = null;
    target.tvPreview = null;
  }
}
