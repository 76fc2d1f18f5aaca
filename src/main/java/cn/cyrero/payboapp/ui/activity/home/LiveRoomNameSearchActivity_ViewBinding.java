/*
 * Connects LiveRoomNameSearchActivity's five view fields to their layout views by id, starting
 * from the window's decor view unless another root is given. Every lookup is required and checks
 * the view's class, so a missing or mismatched view throws during construction. unbind nulls those
 * fields once; a second call throws.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.recycler.FlowRecyclerView;

public class LiveRoomNameSearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated call is detected.
   */
  private LiveRoomNameSearchActivity target;

  @UiThread
  public LiveRoomNameSearchActivity_ViewBinding(LiveRoomNameSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomNameSearchActivity_ViewBinding(LiveRoomNameSearchActivity target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etInput'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imv_delete, "field 'imvDelete'", ImageView.class);
    // The layout must declare FlowRecyclerView, the project class, for this id, or the class check
    // fails.
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", FlowRecyclerView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomNameSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind hits the exception above.
    this.target = null;

    target.etInput = null;
    target.tvSearch = null;
    target.imvDelete = null;
    target.recyHistory = null;
    target.layTitle = null;
  }
}
