/*
 * Binds the four views of UserEvaluationActivity by id from a root view, and clears them again on
 * unbind.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.PageEmptyView;

public class UserEvaluationActivity_ViewBinding implements Unbinder {
  private UserEvaluationActivity target;

  @UiThread
  public UserEvaluationActivity_ViewBinding(UserEvaluationActivity target) {
    // With no root view given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEvaluationActivity_ViewBinding(UserEvaluationActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the inflated layout with the stated view type, or
    // binding fails at this point instead of leaving a null field.
    target.recyTag = Utils.findRequiredViewAsType(source, R.id.recy_tag, "field 'recyTag'", RecyclerView.class);
    target.recyEvaluation = Utils.findRequiredViewAsType(source, R.id.recy_evaluation, "field 'recyEvaluation'", RecyclerView.class);
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.lay_refresh, "field 'layRefresh'", SwipeRefreshLayout.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", PageEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEvaluationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's views are null, which is why its onShow and onHide check
    // layRefresh before using it.
    target.recyTag = null;
    target.recyEvaluation = null;
    target.layRefresh = null;
    target.layEmpty = null;
  }
}
