/*
 * Binds the view fields of AnchorHpActivity to views in its layout by resource id, and clears them
 * again when unbound. Binding runs in one constructor. The other constructor only picks the
 * window's decor view as the search root and passes it on. Between construction and unbind the
 * object holds the activity. Nulling that reference marks the bindings as cleared, so unbind works
 * once and then refuses.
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
import cn.cyrero.payboapp.widget.recycler.FlowRecyclerView;

import com.shehuan.niv.NiceImageView;

public class AnchorHpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value is how unbind detects that
   * bindings were already cleared.
   */
  private AnchorHpActivity target;

  /**
   * Searches the whole window by rooting the lookup at the decor view, so the activity's content
   * view must already be set when this runs; otherwise every required lookup below fails.
   */
  @UiThread
  public AnchorHpActivity_ViewBinding(AnchorHpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts to the given class. The quoted field text
   * goes into the exception message if the view is missing or of another type. A layout lacking
   * any of these ids therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public AnchorHpActivity_ViewBinding(AnchorHpActivity target, View source) {
    this.target = target;

    target.tvTopHint1 = Utils.findRequiredViewAsType(source, R.id.tv_top_hint1, "field 'tvTopHint1'", TextView.class);
    target.tvTopHint2 = Utils.findRequiredViewAsType(source, R.id.tv_top_hint2, "field 'tvTopHint2'", TextView.class);
    target.layHeadTopBg = Utils.findRequiredViewAsType(source, R.id.lay_head_top_bg, "field 'layHeadTopBg'", LinearLayout.class);
    target.imvHeadTop = Utils.findRequiredViewAsType(source, R.id.imv_head_top, "field 'imvHeadTop'", ImageView.class);
    // This field and tvAddressLeft2 are fetched as plain View with no type check, so any kind of
    // view with that id is accepted.
    target.vHeadTopMask = Utils.findRequiredView(source, R.id.v_head_top_mask, "field 'vHeadTopMask'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserInfoEdit = Utils.findRequiredViewAsType(source, R.id.tv_user_info_edit, "field 'tvUserInfoEdit'", TextView.class);
    target.tvAddressLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_address_left1, "field 'tvAddressLeft1'", TextView.class);
    target.tvAddressLeft2 = Utils.findRequiredView(source, R.id.tv_address_left2, "field 'tvAddressLeft2'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", NiceImageView.class);
    target.tvIntroT = Utils.findRequiredViewAsType(source, R.id.tv_intro_t, "field 'tvIntroT'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvImageVideo = Utils.findRequiredViewAsType(source, R.id.tv_image_video, "field 'tvImageVideo'", TextView.class);
    target.recyImageVideo = Utils.findRequiredViewAsType(source, R.id.recy_image_video, "field 'recyImageVideo'", RecyclerView.class);
    target.tvAnchorImage = Utils.findRequiredViewAsType(source, R.id.tv_anchor_image, "field 'tvAnchorImage'", TextView.class);
    target.recyAnchorImage = Utils.findRequiredViewAsType(source, R.id.recy_anchor_image, "field 'recyAnchorImage'", CustomRecyclerView.class);
    target.recyBaseInfo1 = Utils.findRequiredViewAsType(source, R.id.recy_base_info1, "field 'recyBaseInfo1'", RecyclerView.class);
    target.recyBaseInfo2 = Utils.findRequiredViewAsType(source, R.id.recy_base_info2, "field 'recyBaseInfo2'", RecyclerView.class);
    target.tvLiveTag = Utils.findRequiredViewAsType(source, R.id.tv_live_tag, "field 'tvLiveTag'", TextView.class);
    target.recyLiveTag = Utils.findRequiredViewAsType(source, R.id.recy_live_tag, "field 'recyLiveTag'", FlowRecyclerView.class);
    target.tvEvaluationCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_count, "field 'tvEvaluationCount'", TextView.class);
    target.tvEvaluationViewAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_view_all, "field 'tvEvaluationViewAll'", TextView.class);
    target.layEvaluationTop = Utils.findRequiredViewAsType(source, R.id.lay_evaluation_top, "field 'layEvaluationTop'", FrameLayout.class);
    target.recyEvaluationTag = Utils.findRequiredViewAsType(source, R.id.recy_evaluation_tag, "field 'recyEvaluationTag'", RecyclerView.class);
    target.recyEvaluation = Utils.findRequiredViewAsType(source, R.id.recy_evaluation, "field 'recyEvaluation'", RecyclerView.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", CustomScrollView.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", BaseTitleBar.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnchorHpActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this binding no longer holds the activity; the fields
    // below are cleared through the local copy.
    this.target = null;

    // Every field bound in the constructor is reset here so the activity stops holding its views;
    // any code reading these fields after unbind sees null.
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
    target.tvIntroT = null;
    target.tvIntro = null;
    target.tvImageVideo = null;
    target.recyImageVideo = null;
    target.tvAnchorImage = null;
    target.recyAnchorImage = null;
    target.recyBaseInfo1 = null;
    target.recyBaseInfo2 = null;
    target.tvLiveTag = null;
    target.recyLiveTag = null;
    target.tvEvaluationCount = null;
    target.tvEvaluationViewAll = null;
    target.layEvaluationTop = null;
    target.recyEvaluationTag = null;
    target.recyEvaluation = null;
    target.scrollMain = null;
    target.baseTitleBar = null;
    target.layTitle = null;
  }
}
