/*
 * Butter Knife view binding for EditCompanyHpActivity: the constructor looks up each view by id
 * under the given root and writes it into the activity's field, and unbind sets those fields back
 * to null. ButterKnife.bind in initData2 creates it, so the views exist only after that call.
 * findRequiredViewAsType throws, naming the field, if an id is missing or the view has another
 * type. Callbacks that outlive unbind see null fields, which the layTitle check in the scroll
 * listener guards against.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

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
import cn.cyrero.payboapp.widget.BaseTitleBar;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.recycler.CustomRecyclerView;

import com.shehuan.niv.NiceImageView;

public class EditCompanyHpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null so that a second call can be
   * detected.
   */
  private EditCompanyHpActivity target;

  @UiThread
  public EditCompanyHpActivity_ViewBinding(EditCompanyHpActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view, which
    // contains the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyHpActivity_ViewBinding(EditCompanyHpActivity target, View source) {
    this.target = target;

    target.tvTopHint1 = Utils.findRequiredViewAsType(source, R.id.tv_top_hint1, "field 'tvTopHint1'", TextView.class);
    target.tvTopHint2 = Utils.findRequiredViewAsType(source, R.id.tv_top_hint2, "field 'tvTopHint2'", TextView.class);
    target.layHeadTopBg = Utils.findRequiredViewAsType(source, R.id.lay_head_top_bg, "field 'layHeadTopBg'", LinearLayout.class);
    target.imvHeadTop = Utils.findRequiredViewAsType(source, R.id.imv_head_top, "field 'imvHeadTop'", ImageView.class);
    // This field and tvAddressLeft2 are plain View fields, so they are looked up without a type
    // check.
    target.vHeadTopMask = Utils.findRequiredView(source, R.id.v_head_top_mask, "field 'vHeadTopMask'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserInfoEdit = Utils.findRequiredViewAsType(source, R.id.tv_user_info_edit, "field 'tvUserInfoEdit'", TextView.class);
    target.tvAddressLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_address_left1, "field 'tvAddressLeft1'", TextView.class);
    target.tvAddressLeft2 = Utils.findRequiredView(source, R.id.tv_address_left2, "field 'tvAddressLeft2'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", NiceImageView.class);
    target.tvVideoAdd = Utils.findRequiredViewAsType(source, R.id.tv_video_add, "field 'tvVideoAdd'", TextView.class);
    target.tvAddVideoEmpty = Utils.findRequiredViewAsType(source, R.id.tv_add_video_empty, "field 'tvAddVideoEmpty'", TextView.class);
    target.layImageVideoEmptyAdd = Utils.findRequiredViewAsType(source, R.id.lay_image_video_empty_add, "field 'layImageVideoEmptyAdd'", LinearLayout.class);
    target.recyVideo = Utils.findRequiredViewAsType(source, R.id.recy_video, "field 'recyVideo'", CustomRecyclerView.class);
    target.tvPhotoAdd = Utils.findRequiredViewAsType(source, R.id.tv_photo_add, "field 'tvPhotoAdd'", TextView.class);
    target.tvPhotoEmptyAdd = Utils.findRequiredViewAsType(source, R.id.tv_photo_empty_add, "field 'tvPhotoEmptyAdd'", TextView.class);
    target.layPhotoEmptyAdd = Utils.findRequiredViewAsType(source, R.id.lay_photo_empty_add, "field 'layPhotoEmptyAdd'", LinearLayout.class);
    target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", CustomRecyclerView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    target.layPhoto = Utils.findRequiredViewAsType(source, R.id.lay_photo, "field 'layPhoto'", FrameLayout.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", CustomScrollView.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", BaseTitleBar.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyHpActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field is null, so pending network or scroll callbacks must check
    // before touching views.
    target.tvTopHint1 = null;
    target.tvTopHint2 = null;
    target.layHeadTopBg = null;
    target.imvHeadTop = null;
    target.vHeadTopMask = null;
    target.tvName = null;
    target.tvUserInfoEdit = null;
    target.tvAddressLeft1 = null;
    target.tvAddressLeft2 = null;
    target.tvAddress = null;
    target.imvHead = null;
    target.tvVideoAdd = null;
    target.tvAddVideoEmpty = null;
    target.layImageVideoEmptyAdd = null;
    target.recyVideo = null;
    target.tvPhotoAdd = null;
    target.tvPhotoEmptyAdd = null;
    target.layPhotoEmptyAdd = null;
    target.recyPhoto = null;
    target.tvPhotoNum = null;
    target.layPhoto = null;
    target.scrollMain = null;
    target.baseTitleBar = null;
    target.layTitle = null;
    target.tvPreview = null;
  }
}
