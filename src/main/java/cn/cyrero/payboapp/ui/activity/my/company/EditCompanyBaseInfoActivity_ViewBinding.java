/*
 * Connects the ten view fields of EditCompanyBaseInfoActivity to the views with matching ids. The
 * views are found under the activity's decor view unless another source view is passed. unbind
 * sets each of those fields to null and drops the target, and a second call throws
 * IllegalStateException.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.FormNormal;

import com.shehuan.niv.NiceImageView;

public class EditCompanyBaseInfoActivity_ViewBinding implements Unbinder {

    private EditCompanyBaseInfoActivity target;

    @UiThread
    public EditCompanyBaseInfoActivity_ViewBinding(EditCompanyBaseInfoActivity target) {
        // The decor view is used as the root, so the lookups cover the whole window content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCompanyBaseInfoActivity_ViewBinding(EditCompanyBaseInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has another type. The activity's listeners, fillViews and updateLocationIndicator use
        // these fields without null checks.
        target.imvHead = Utils.findRequiredViewAsType(source,R.id.imv_head, "field 'imvHead'", NiceImageView.class);
        target.layHead = Utils.findRequiredViewAsType(source, R.id.lay_head, "field 'layHead'", FrameLayout.class);
        target.layCompanyName = Utils.findRequiredViewAsType(source, R.id.lay_company_name, "field 'layCompanyName'", FormNormal.class);
        target.layLocation = Utils.findRequiredViewAsType(source, R.id.lay_location, "field 'layLocation'", FormNormal.class);
        target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tv_change_location, "field 'tvChangeLocation'", TextView.class);
        target.layAllFansNum = Utils.findRequiredViewAsType(source, R.id.lay_all_fans_num, "field 'layAllFansNum'", FormNormal.class);
        target.layAnchorNum = Utils.findRequiredViewAsType(source, R.id.lay_anchor_num, "field 'layAnchorNum'", FormNormal.class);
        target.tvProfileEdit = Utils.findRequiredViewAsType(source, R.id.tv_profile_edit, "field 'tvProfileEdit'", TextView.class);
        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCompanyBaseInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later call stops at the guard above
        // instead of clearing again.
        this.target = null;

        // After this, the activity no longer holds its views, and any code that still uses these
        // fields would hit a null reference.
        target.imvHead = null;
        target.layHead = null;
        target.layCompanyName = null;
        target.layLocation = null;
        target.tvChangeLocation = null;
        target.layAllFansNum = null;
        target.layAnchorNum = null;
        target.tvProfileEdit = null;
        target.tvProfile = null;
        target.tvSave = null;
    }
}
