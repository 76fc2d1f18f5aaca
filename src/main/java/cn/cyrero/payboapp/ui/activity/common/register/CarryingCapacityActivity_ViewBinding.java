/*
 * Connects CarryingCapacityActivity's bound view fields to views in its content hierarchy and
 * clears them afterwards through ButterKnife's Unbinder. Each lookup throws when an id is absent
 * or the view has another class, so the layout must hold every id listed. unbind() nulls the same
 * fields and throws if it is called a second time.
 */
package cn.cyrero.payboapp.ui.activity.common.register;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.CustomScrollView;

public class CarryingCapacityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is what marks the binding as cleared.
   */
  private CarryingCapacityActivity target;

  @UiThread
  public CarryingCapacityActivity_ViewBinding(CarryingCapacityActivity target) {
    // Searches from the decor view, so the activity's layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarryingCapacityActivity_ViewBinding(CarryingCapacityActivity target, View source) {
    this.target = target;

    // The fields bound here must be the same ones cleared in unbind(); a field that is bound but
    // never cleared keeps its view referenced after unbinding.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.gridTag = Utils.findRequiredViewAsType(source, R.id.grid_tag, "field 'gridTag'", RecyclerView.class);
    target.tvHourlyWage = Utils.findRequiredViewAsType(source, R.id.tv_hourly_wage, "field 'tvHourlyWage'", TextView.class);
    target.etCarryingCount = Utils.findRequiredViewAsType(source, R.id.et_carrying_count, "field 'etCarryingCount'", EditText.class);
    target.etGmv = Utils.findRequiredViewAsType(source, R.id.et_gmv, "field 'etGmv'", EditText.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", CustomScrollView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.layGmv = Utils.findRequiredViewAsType(source, R.id.lay_gmv, "field 'layGmv'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarryingCapacityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.gridTag = null;
    target.tvHourlyWage = null;
    target.etCarryingCount = null;
    target.etGmv = null;
    target.scrollMain = null;
    target.tvSave = null;
    target.layBottom = null;
    target.layGmv = null;
  }
}
