/*
 * Fills ChooseIdentity1Activity's ten view fields by looking up their ids in a view tree, and
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * tree. unbind nulls every field and its own stored target, so each instance can unbind only once.
 */
package cn.cyrero.payboapp.ui.activity.common.chooseidentity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class ChooseIdentity1Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private ChooseIdentity1Activity target;

  @UiThread
  public ChooseIdentity1Activity_ViewBinding(ChooseIdentity1Activity target) {
    // The decor view holds the content only after the activity's layout has been set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIdentity1Activity_ViewBinding(ChooseIdentity1Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view has a different type, so
    // the layout must contain all ten ids with these exact view classes.
    target.imvBg = Utils.findRequiredViewAsType(source, R.id.imv_bg, "field 'imvBg'", ImageView.class);
    target.imvAnchorSel = Utils.findRequiredViewAsType(source, R.id.imv_anchor_sel, "field 'imvAnchorSel'", ImageView.class);
    target.layAnchor = Utils.findRequiredViewAsType(source, R.id.lay_anchor, "field 'layAnchor'", RelativeLayout.class);
    target.imvCompanySel = Utils.findRequiredViewAsType(source, R.id.imv_company_sel, "field 'imvCompanySel'", ImageView.class);
    target.layCompany = Utils.findRequiredViewAsType(source, R.id.lay_company, "field 'layCompany'", RelativeLayout.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.imvMcnSel = Utils.findRequiredViewAsType(source, R.id.imv_mcn_sel, "field 'imvMcnSel'", ImageView.class);
    target.layMcn = Utils.findRequiredViewAsType(source, R.id.lay_mcn, "field 'layMcn'", RelativeLayout.class);
    target.imvBrandSideSel = Utils.findRequiredViewAsType(source, R.id.imv_brand_side_sel, "field 'imvBrandSideSel'", ImageView.class);
    target.layBrandSide = Utils.findRequiredViewAsType(source, R.id.lay_brand_side, "field 'layBrandSide'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a second call
    // finds null and throws instead of running twice.
    ChooseIdentity1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; the fields must not be used
    // after unbind.
    target.imvBg = null;
    target.imvAnchorSel = null;
    target.layAnchor = null;
    target.imvCompanySel = null;
    target.layCompany = null;
    target.tvGo = null;
    target.imvMcnSel = null;
    target.layMcn = null;
    target.imvBrandSideSel = null;
    target.layBrandSide = null;
  }
}
