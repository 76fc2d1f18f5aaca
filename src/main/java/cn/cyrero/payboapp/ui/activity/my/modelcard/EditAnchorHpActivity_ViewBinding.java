/*
 * Connects each view field of EditAnchorHpActivity to the view with the matching id, in the form
 * the ButterKnife library uses for its binding classes. The constructor fills all twenty-one
 * fields from a root view, and unbind sets them all back to null and drops the activity reference,
 * after which those fields read as null.
 */
package cn.cyrero.payboapp.ui.activity.my.modelcard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.recycler.CustomRecyclerView;
import cn.cyrero.payboapp.widget.recycler.FlowRecyclerView;

import com.shehuan.niv.NiceImageView;

public class EditAnchorHpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind; unbind uses it to detect a second
   * call.
   */
  private EditAnchorHpActivity target;

  @UiThread
  public EditAnchorHpActivity_ViewBinding(EditAnchorHpActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window, which must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAnchorHpActivity_ViewBinding(EditAnchorHpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name identifies the field in that error message.
    target.imvHeadTop = Utils.findRequiredViewAsType(source, R.id.imv_head_top, "field 'imvHeadTop'", ImageView.class);
    // This field needs only a plain View, so no type is checked.
    target.vHeadTopMask = Utils.findRequiredView(source, R.id.v_head_top_mask, "field 'vHeadTopMask'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserInfoEdit = Utils.findRequiredViewAsType(source, R.id.tv_user_info_edit, "field 'tvUserInfoEdit'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", NiceImageView.class);
    target.tvImageVideoAdd = Utils.findRequiredViewAsType(source, R.id.tv_image_video_add, "field 'tvImageVideoAdd'", TextView.class);
    target.layImageVideoEmptyAdd = Utils.findRequiredViewAsType(source, R.id.lay_image_video_empty_add, "field 'layImageVideoEmptyAdd'", LinearLayout.class);
    target.recyImageVideo = Utils.findRequiredViewAsType(source, R.id.recy_image_video, "field 'recyImageVideo'", CustomRecyclerView.class);
    target.tvImagePhotoAdd = Utils.findRequiredViewAsType(source, R.id.tv_image_photo_add, "field 'tvImagePhotoAdd'", TextView.class);
    target.layImagePhotoEmptyAdd = Utils.findRequiredViewAsType(source, R.id.lay_image_photo_empty_add, "field 'layImagePhotoEmptyAdd'", LinearLayout.class);
    target.recyImagePhoto = Utils.findRequiredViewAsType(source, R.id.recy_image_photo, "field 'recyImagePhoto'", CustomRecyclerView.class);
    target.tvLiveTagAdd = Utils.findRequiredViewAsType(source, R.id.tv_live_tag_add, "field 'tvLiveTagAdd'", TextView.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", CustomScrollView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.layHeadTopBg = Utils.findRequiredViewAsType(source, R.id.lay_head_top_bg, "field 'layHeadTopBg'", LinearLayout.class);
    target.tvImagePhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_image_photo_num, "field 'tvImagePhotoNum'", TextView.class);
    target.layImagePhoto = Utils.findRequiredViewAsType(source, R.id.lay_image_photo, "field 'layImagePhoto'", FrameLayout.class);
    target.tvAddVideoEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tv_add_video_empty_desc, "field 'tvAddVideoEmptyDesc'", TextView.class);
    target.recyLiveTag = Utils.findRequiredViewAsType(source, R.id.recy_live_tag, "field 'recyLiveTag'", FlowRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAnchorHpActivity target = this.target;
    // A second unbind fails fast instead of running again on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's scroll listener sees a null layTitle and returns early.
    target.imvHeadTop = null;
    target.vHeadTopMask = null;
    target.tvName = null;
    target.tvUserInfoEdit = null;
    target.tvAddress = null;
    target.imvHead = null;
    target.tvImageVideoAdd = null;
    target.layImageVideoEmptyAdd = null;
    target.recyImageVideo = null;
    target.tvImagePhotoAdd = null;
    target.layImagePhotoEmptyAdd = null;
    target.recyImagePhoto = null;
    target.tvLiveTagAdd = null;
    target.scrollMain = null;
    target.layTitle = null;
    target.tvPreview = null;
    target.layHeadTopBg = null;
    target.tvImagePhotoNum = null;
    target.layImagePhoto = null;
    target.tvAddVideoEmptyDesc = null;
    target.recyLiveTag = null;
  }
}
