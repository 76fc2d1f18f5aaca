/*
 * Fills ChooseIdentityActivity's six view fields from a view tree and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view.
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

public class ChooseIdentityActivity_ViewBinding implements Unbinder {
  private ChooseIdentityActivity target;

  @UiThread
  public ChooseIdentityActivity_ViewBinding(ChooseIdentityActivity target) {
    // The decor view has the content only after the activity's layout is set, so binding must
    // follow that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIdentityActivity_ViewBinding(ChooseIdentityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the layout must
    // provide all six ids.
    target.imvBg = Utils.findRequiredViewAsType(source, R.id.imv_bg, "field 'imvBg'", ImageView.class);
    target.imvAnchorSel = Utils.findRequiredViewAsType(source, R.id.imv_anchor_sel, "field 'imvAnchorSel'", ImageView.class);
    target.layAnchor = Utils.findRequiredViewAsType(source, R.id.lay_anchor, "field 'layAnchor'", RelativeLayout.class);
    target.imvCompanySel = Utils.findRequiredViewAsType(source, R.id.imv_company_sel, "field 'imvCompanySel'", ImageView.class);
    target.layCompany = Utils.findRequiredViewAsType(source, R.id.lay_company, "field 'layCompany'", RelativeLayout.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored target first makes a second unbind throw instead of clearing twice.
    ChooseIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null from here on and must not be used.
    target.imvBg = null;
    target.imvAnchorSel = null;
    target.layAnchor = null;
    target.imvCompanySel = null;
    target.layCompany = null;
    target.tvGo = null;
  }
}
