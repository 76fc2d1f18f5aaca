/*
 * Binds EnterpriseAuthActivity's five annotated view fields to views found by id, and clears them
 * again. The one-argument constructor searches from the window's decor view. Each lookup fails if
 * a view is missing or has the wrong type, and the quoted field name appears in the error message.
 * unbind nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

import com.shehuan.niv.NiceImageView;

public class EnterpriseAuthActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which marks the bindings as
     * cleared.
     */
    private EnterpriseAuthActivity target;

    @UiThread
    public EnterpriseAuthActivity_ViewBinding(EnterpriseAuthActivity target) {
        // The decor view is the root of the whole window, so every id is searched across the full
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseAuthActivity_ViewBinding(EnterpriseAuthActivity target, View source) {
        this.target = target;

        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", NiceImageView.class);
        target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
        target.layStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'layStatus'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseAuthActivity target = this.target;
        // A second unbind finds the target already null and fails rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSave = null;
        target.etInput = null;
        target.imvHead = null;
        target.tvStatusDesc = null;
        target.layStatus = null;
    }
}
