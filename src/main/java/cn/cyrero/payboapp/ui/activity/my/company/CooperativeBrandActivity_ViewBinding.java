/*
 * Connects CooperativeBrandActivity's gridImage and tvSave fields to the views with ids grid_image
 * and tv_save. The views are looked up under the activity's decor view unless a source view is
 * passed. unbind clears both fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package cn.cyrero.payboapp.ui.activity.my.company;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class CooperativeBrandActivity_ViewBinding implements Unbinder {

    private CooperativeBrandActivity target;

    @UiThread
    public CooperativeBrandActivity_ViewBinding(CooperativeBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CooperativeBrandActivity_ViewBinding(CooperativeBrandActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has another type.
        target.gridImage = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'gridImage'",GridView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CooperativeBrandActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gridImage = null;
        target.tvSave = null;
    }
}
