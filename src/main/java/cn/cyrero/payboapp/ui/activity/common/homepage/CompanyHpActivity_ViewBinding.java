/*
 * Binds the views of a CompanyHpActivity layout into that activity's fields, and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor takes any root view, finds each id there and casts it to the field's declared type.
 * A missing id makes ButterKnife throw, so the layout must contain every id listed. unbind drops
 * the activity reference and nulls the same fields, and it works only once.
 */
package cn.cyrero.payboapp.ui.activity.common.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.BaseTitleBar;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.recycler.CustomRecyclerView;

import com.amap.api.maps.MapView;
import com.shehuan.niv.NiceImageView;

public class CompanyHpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. A null value is how unbind tells that the
   * bindings were already cleared.
   */
  private CompanyHpActivity target;

  @UiThread
  public CompanyHpActivity_ViewBinding(CompanyHpActivity target) {
    // The decor view is the top of the window hierarchy, so every id set by the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyHpActivity_ViewBinding(CompanyHpActivity target, View source) {
    this.target = target;

    // The quoted field description is used only to build the error message if the id is missing or
    // has the wrong view type.
    target.tvTopHint1 = Utils.findRequiredViewAsType(source, R.id.tv_top_hint1, "field 'tvTopHint1'", TextView.class);
    target.tvTopHint2 = Utils.findRequiredViewAsType(source, R.id.tv_top_hint2, "field 'tvTopHint2'", TextView.class);
    target.layHeadTopBg = Utils.findRequiredViewAsType(source, R.id.lay_head_top_bg, "field 'layHeadTopBg'", LinearLayout.class);
    target.imvHeadTop = Utils.findRequiredViewAsType(source, R.id.imv_head_top, "field 'imvHeadTop'", ImageView.class);
    // findRequiredView returns a plain View with no cast, so this field can be any View subclass
    // in the layout.
    target.vHeadTopMask = Utils.findRequiredView(source, R.id.v_head_top_mask, "field 'vHeadTopMask'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserInfoEdit = Utils.findRequiredViewAsType(source, R.id.tv_user_info_edit, "field 'tvUserInfoEdit'", TextView.class);
    target.tvAddressLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_address_left1, "field 'tvAddressLeft1'", TextView.class);
    // Bound as a plain View like vHeadTopMask, even though its neighbouring address fields are
    // cast to TextView.
    target.tvAddressLeft2 = Utils.findRequiredView(source, R.id.tv_address_left2, "field 'tvAddressLeft2'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", NiceImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // CustomRecyclerView and CustomScrollView are cast to their custom classes, so the layout must
    // use those exact widgets for these ids.
    target.recyVideo = Utils.findRequiredViewAsType(source, R.id.recy_video, "field 'recyVideo'", CustomRecyclerView.class);
    target.tvCompanyAlbum = Utils.findRequiredViewAsType(source, R.id.tv_company_album, "field 'tvCompanyAlbum'", TextView.class);
    target.recyCompanyAlbum = Utils.findRequiredViewAsType(source, R.id.recy_company_album, "field 'recyCompanyAlbum'", CustomRecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", CustomScrollView.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", BaseTitleBar.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
    target.recyBaseInfo1 = Utils.findRequiredViewAsType(source, R.id.recy_base_info1, "field 'recyBaseInfo1'", RecyclerView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // mapMain must be an AMap MapView. mapMainCopy, on the next line, is bound as a plain View.
    target.mapMain = Utils.findRequiredViewAsType(source, R.id.map_main, "field 'mapMain'", MapView.class);
    target.mapMainCopy = Utils.findRequiredView(source, R.id.map_main_copy, "field 'mapMainCopy'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHpActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, fails fast here instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // activity.
    this.target = null;

    // Each of the 23 fields bound in the constructor is nulled here, so the activity stops holding
    // view references after unbind.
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
    target.tvIntro = null;
    target.recyVideo = null;
    target.tvCompanyAlbum = null;
    target.recyCompanyAlbum = null;
    target.tvLocation = null;
    target.scrollMain = null;
    target.baseTitleBar = null;
    target.layTitle = null;
    target.recyBaseInfo1 = null;
    target.tvVideo = null;
    target.mapMain = null;
    target.mapMainCopy = null;
  }
}
