/*
 * Looks up each view field of LiveRoomDetailsActivity by its layout resource id, and sets those
 * fields back to null when unbinding. The one-argument constructor passes the window's decor view
 * to the two-argument constructor, which searches it for every id and assigns each field in turn.
 * The activity's content view must already be set before construction, because every lookup is
 * required and fails if its view cannot be found. unbind may run once per binding: it forgets the
 * target and nulls every field it assigned, and a second call throws.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.BaseTitleBar;
import cn.cyrero.payboapp.widget.CustomScrollView;

import com.shehuan.niv.NiceImageView;
import com.youth.banner.Banner;

public class LiveRoomDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private LiveRoomDetailsActivity target;

  @UiThread
  public LiveRoomDetailsActivity_ViewBinding(LiveRoomDetailsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // view can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomDetailsActivity_ViewBinding(LiveRoomDetailsActivity target, View source) {
    // Kept so that unbind later clears the same activity that these lookups fill in.
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is not under source or the view
    // is not of the given class. The quoted field name is used only in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imvVideo = Utils.findRequiredViewAsType(source, R.id.imv_video, "field 'imvVideo'", ImageView.class);
    target.imvPhoto = Utils.findRequiredViewAsType(source, R.id.imv_photo, "field 'imvPhoto'", ImageView.class);
    target.tvVideoPhoto = Utils.findRequiredViewAsType(source, R.id.tv_video_photo, "field 'tvVideoPhoto'", TextView.class);
    target.layVideoPhoto = Utils.findRequiredViewAsType(source, R.id.lay_video_photo, "field 'layVideoPhoto'", LinearLayout.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvPlatforms = Utils.findRequiredViewAsType(source, R.id.tv_platforms, "field 'tvPlatforms'", TextView.class);
    target.tvAreaCategories = Utils.findRequiredViewAsType(source, R.id.tv_area_categories, "field 'tvAreaCategories'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameLable = Utils.findRequiredViewAsType(source, R.id.tv_name_lable, "field 'tvNameLable'", TextView.class);
    target.layHead = Utils.findRequiredViewAsType(source, R.id.lay_head, "field 'layHead'", FrameLayout.class);
    target.recyFacilities = Utils.findRequiredViewAsType(source, R.id.recy_facilities, "field 'recyFacilities'", RecyclerView.class);
    target.tvFacilitiesExpand = Utils.findRequiredViewAsType(source, R.id.tv_facilities_expand, "field 'tvFacilitiesExpand'", TextView.class);
    target.tvRoomShining = Utils.findRequiredViewAsType(source, R.id.tv_room_shining, "field 'tvRoomShining'", TextView.class);
    target.tvRoomShiningExpand = Utils.findRequiredViewAsType(source, R.id.tv_room_shining_expand, "field 'tvRoomShiningExpand'", TextView.class);
    target.layRoomShining = Utils.findRequiredViewAsType(source, R.id.lay_room_shining, "field 'layRoomShining'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyRoomDate = Utils.findRequiredViewAsType(source, R.id.recy_room_date, "field 'recyRoomDate'", RecyclerView.class);
    target.recyRoomChild = Utils.findRequiredViewAsType(source, R.id.recy_room_child, "field 'recyRoomChild'", RecyclerView.class);
    target.tvEvaluationViewAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_view_all, "field 'tvEvaluationViewAll'", TextView.class);
    target.recyEvaluationTag = Utils.findRequiredViewAsType(source, R.id.recy_evaluation_tag, "field 'recyEvaluationTag'", RecyclerView.class);
    target.recyEvaluation = Utils.findRequiredViewAsType(source, R.id.recy_evaluation, "field 'recyEvaluation'", RecyclerView.class);
    // CustomScrollView and BaseTitleBar are project view classes, so the layout must declare these
    // exact types (or subclasses) for the cast to pass.
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", CustomScrollView.class);
    target.tvRoomNameTop = Utils.findRequiredViewAsType(source, R.id.tv_room_name_top, "field 'tvRoomNameTop'", TextView.class);
    target.imvFollow = Utils.findRequiredViewAsType(source, R.id.imv_follow, "field 'imvFollow'", ImageView.class);
    target.imvShareRoom = Utils.findRequiredViewAsType(source, R.id.imv_share_room, "field 'imvShareRoom'", ImageView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", RelativeLayout.class);
    target.layMapLocation = Utils.findRequiredViewAsType(source, R.id.lay_map_location, "field 'layMapLocation'", FrameLayout.class);
    target.tvEvaluationCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_count, "field 'tvEvaluationCount'", TextView.class);
    target.layEvaluationTop = Utils.findRequiredViewAsType(source, R.id.lay_evaluation_top, "field 'layEvaluationTop'", FrameLayout.class);
    target.layBanner = Utils.findRequiredViewAsType(source, R.id.lay_banner, "field 'layBanner'", FrameLayout.class);
    target.recyRoles = Utils.findRequiredViewAsType(source, R.id.recy_roles, "field 'recyRoles'", RecyclerView.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", BaseTitleBar.class);
    // Unlike its neighbours, this lookup applies no class check, so any view with this id
    // satisfies it.
    target.layRoomDateTop = Utils.findRequiredView(source, R.id.lay_room_date_top, "field 'layRoomDateTop'");
    target.layRoomDate = Utils.findRequiredViewAsType(source, R.id.lay_room_date, "field 'layRoomDate'", FrameLayout.class);
  }

  /**
   * Must be called at most once per binding, normally when the activity is torn down. Nulling the
   * fields drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDetailsActivity target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is caught by the check above even
    // though the fields are reset through the local copy.
    this.target = null;

    target.banner = null;
    target.imvVideo = null;
    target.imvPhoto = null;
    target.tvVideoPhoto = null;
    target.layVideoPhoto = null;
    target.tvRoomName = null;
    target.tvPlatforms = null;
    target.tvAreaCategories = null;
    target.tvAddress = null;
    target.imvHead = null;
    target.tvName = null;
    target.tvNameLable = null;
    target.layHead = null;
    target.recyFacilities = null;
    target.tvFacilitiesExpand = null;
    target.tvRoomShining = null;
    target.tvRoomShiningExpand = null;
    target.layRoomShining = null;
    target.tvDate = null;
    target.recyRoomDate = null;
    target.recyRoomChild = null;
    target.tvEvaluationViewAll = null;
    target.recyEvaluationTag = null;
    target.recyEvaluation = null;
    target.scrollMain = null;
    target.tvRoomNameTop = null;
    target.imvFollow = null;
    target.imvShareRoom = null;
    target.layTitle = null;
    target.layMapLocation = null;
    target.tvEvaluationCount = null;
    target.layEvaluationTop = null;
    target.layBanner = null;
    target.recyRoles = null;
    target.baseTitleBar = null;
    target.layRoomDateTop = null;
    target.layRoomDate = null;
  }
}
