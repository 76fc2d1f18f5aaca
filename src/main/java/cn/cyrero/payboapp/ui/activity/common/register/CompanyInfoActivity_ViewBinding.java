/*
 * Looks up each view that CompanyInfoActivity declares with @BindView, stores it in the matching
 * field, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one searches any root it is given. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time rather than later.
 * unbind works once: it drops the target reference first, and a second call throws
 * IllegalStateException.
 */
package cn.cyrero.payboapp.ui.activity.common.register;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is absent or of another
    // type.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.layCompanyName = Utils.findRequiredViewAsType(source, R.id.lay_company_name, "field 'layCompanyName'", LinearLayout.class);
    target.imvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.imv_business_license, "field 'imvBusinessLicense'", ImageView.class);
    target.layBusinessLicense = Utils.findRequiredViewAsType(source, R.id.lay_business_license, "field 'layBusinessLicense'", FrameLayout.class);
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.imvLocation = Utils.findRequiredViewAsType(source, R.id.imv_location, "field 'imvLocation'", ImageView.class);
    target.layLocation = Utils.findRequiredViewAsType(source, R.id.lay_location, "field 'layLocation'", LinearLayout.class);
    target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tv_change_location, "field 'tvChangeLocation'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    // Nulling every field drops this object's hold on the views after unbind.
    target.etCompanyName = null;
    target.layCompanyName = null;
    target.imvBusinessLicense = null;
    target.layBusinessLicense = null;
    target.tvSelectLocation = null;
    target.imvLocation = null;
    target.layLocation = null;
    target.tvChangeLocation = null;
    target.tvSave = null;
  }
}
