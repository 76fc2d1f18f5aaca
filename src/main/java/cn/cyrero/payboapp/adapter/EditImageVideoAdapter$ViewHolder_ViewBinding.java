/*
 * Looks up each bound view of an EditImageVideoAdapter.ViewHolder inside the inflated item view
 * and stores it in the holder's matching field. unbind later nulls those fields again. Each
 * findRequired call throws with the given field description when the id is absent, and the AsType
 * variants also check the view's class.
 */
package cn.cyrero.payboapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

import com.shehuan.niv.NiceImageView;

public class EditImageVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  private EditImageVideoAdapter.ViewHolder target;

  @UiThread
  public EditImageVideoAdapter$ViewHolder_ViewBinding(EditImageVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only labels the error raised when R.id.menu_img is missing or is not a
    // NiceImageView.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", NiceImageView.class);
    // imvMask is looked up as a plain View, so no class check is made for it.
    target.imvMask = Utils.findRequiredView(source, R.id.imv_mask, "field 'imvMask'");
    target.imvIsVideo = Utils.findRequiredViewAsType(source, R.id.imv_is_video, "field 'imvIsVideo'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSetVideoCover = Utils.findRequiredViewAsType(source, R.id.tv_set_video_cover, "field 'tvSetVideoCover'", TextView.class);
    target.layShowImage = Utils.findRequiredViewAsType(source, R.id.lay_show_image, "field 'layShowImage'", LinearLayout.class);
    target.layImageVideoEmptyAdd = Utils.findRequiredViewAsType(source, R.id.lay_image_video_empty_add, "field 'layImageVideoEmptyAdd'", LinearLayout.class);
    target.tvAddVideoEmpty = Utils.findRequiredViewAsType(source, R.id.tv_add_video_empty, "field 'tvAddVideoEmpty'", TextView.class);
    target.tvAddVideoEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tv_add_video_empty_desc, "field 'tvAddVideoEmptyDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImageVideoAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the holder even
    // while its views are being released.
    this.target = null;

    target.menuImg = null;
    target.imvMask = null;
    target.imvIsVideo = null;
    target.tvDelete = null;
    target.tvSetVideoCover = null;
    target.layShowImage = null;
    target.layImageVideoEmptyAdd = null;
    target.tvAddVideoEmpty = null;
    target.tvAddVideoEmptyDesc = null;
  }
}
