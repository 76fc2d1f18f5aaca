/*
 * ButterKnife binding for EditBaseInfoActivity: the constructor finds the two @BindView views in
 * the given root (the window's decor view by default) and assigns them to the activity's fields.
 * unbind clears those fields.
 */
package cn.cyrero.payboapp.ui.activity.my.modelcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class EditBaseInfoActivity_ViewBinding implements Unbinder {
  private EditBaseInfoActivity target;

  @UiThread
  public EditBaseInfoActivity_ViewBinding(EditBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBaseInfoActivity_ViewBinding(EditBaseInfoActivity target, View source) {
    this.target = target;

    target.recyBaseInfo = Utils.findRequiredViewAsType(source, R.id.recy_base_info, "field 'recyBaseInfo'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBaseInfoActivity target = this.target;
    // A second unbind call fails, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyBaseInfo = null;
    target.tvSave = null;
  }
}
