/*
 * Binds EditCooperativeBrandActivity's five annotated view fields to views found by id, and clears
 * them again. The one-argument constructor uses the window's decor view as the search root. Each
 * lookup fails if a view is missing or has the wrong type, and the quoted field name appears in
 * the error message. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.FormNormal;

import com.shehuan.niv.NiceImageView;

public class EditCooperativeBrandActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private EditCooperativeBrandActivity target;

    @UiThread
    public EditCooperativeBrandActivity_ViewBinding(EditCooperativeBrandActivity target) {
        // The decor view is the root of the whole window, so every id is searched across the full
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCooperativeBrandActivity_ViewBinding(EditCooperativeBrandActivity target, View source) {
        this.target = target;

        target.layBrandName = Utils.findRequiredViewAsType(source, R.id.lay_brand_name, "field 'layBrandName'", FormNormal.class);
        target.layBrandLogo = Utils.findRequiredViewAsType(source, R.id.lay_brand_logo, "field 'layBrandLogo'", FormNormal.class);
        target.imvLogo = Utils.findRequiredViewAsType(source, R.id.imv_logo, "field 'imvLogo'", NiceImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCooperativeBrandActivity target = this.target;
        // Guards against a double unbind, since the target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layBrandName = null;
        target.layBrandLogo = null;
        target.imvLogo = null;
        target.tvHint = null;
        target.tvSave = null;
    }
}
