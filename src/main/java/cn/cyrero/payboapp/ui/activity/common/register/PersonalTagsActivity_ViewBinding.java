/*
 * Connects PersonalTagsActivity's grid_tag RecyclerView and tv_save TextView. It looks them up
 * under the activity's decor view or under a given root and casts them to their types; a missing
 * or mistyped view fails at bind time. unbind clears both fields and drops the target.
 */
package cn.cyrero.payboapp.ui.activity.common.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class PersonalTagsActivity_ViewBinding implements Unbinder {
    private PersonalTagsActivity target;

    @UiThread
    public PersonalTagsActivity_ViewBinding(PersonalTagsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalTagsActivity_ViewBinding(PersonalTagsActivity target, View source) {
        this.target = target;

        target.gridTag = Utils.findRequiredViewAsType(source, R.id.grid_tag, "field 'gridTag'", RecyclerView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalTagsActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridTag = null;
        target.tvSave = null;
    }
}
