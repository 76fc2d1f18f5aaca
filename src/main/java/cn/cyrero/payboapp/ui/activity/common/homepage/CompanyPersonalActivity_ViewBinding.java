/*
 * Binds the nine view fields of CompanyPersonalActivity from a view hierarchy and clears them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one finds each id under the given root and casts it to the field's type. A missing id makes
 * ButterKnife throw. unbind nulls the same nine fields and may run only once.
 */
package cn.cyrero.payboapp.ui.activity.common.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.CustomScrollView;

import com.shehuan.niv.NiceImageView;

public class CompanyPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CompanyPersonalActivity target;

  @UiThread
  public CompanyPersonalActivity_ViewBinding(CompanyPersonalActivity target) {
    // Starts the search from the window's decor view so every id in the content layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPersonalActivity_ViewBinding(CompanyPersonalActivity target, View source) {
    this.target = target;

    target.imvHeadTop = Utils.findRequiredViewAsType(source, R.id.imv_head_top, "field 'imvHeadTop'", ImageView.class);
    // Bound as a plain View, so no cast is applied.
    target.vHeadTopMask = Utils.findRequiredView(source, R.id.v_head_top_mask, "field 'vHeadTopMask'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", NiceImageView.class);
    target.recyLiveRoom = Utils.findRequiredViewAsType(source, R.id.recy_live_room, "field 'recyLiveRoom'", RecyclerView.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", CustomScrollView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPersonalActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the view references so the activity no longer holds them after unbind.
    target.imvHeadTop = null;
    target.vHeadTopMask = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvJobTitle = null;
    target.imvHead = null;
    target.recyLiveRoom = null;
    target.scrollMain = null;
    target.layTitle = null;
  }
}
