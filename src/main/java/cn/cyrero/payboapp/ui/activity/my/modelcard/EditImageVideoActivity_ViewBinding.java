/*
 * Connects EditImageVideoActivity's gridImageVideo and tvSave fields to the views with ids
 * grid_image_video and tv_save, and sets them back to null on unbind. The one-argument constructor
 * looks them up under the activity's decor view. A second unbind throws because target is already
 * null.
 */
package cn.cyrero.payboapp.ui.activity.my.modelcard;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class EditImageVideoActivity_ViewBinding implements Unbinder {
  private EditImageVideoActivity target;

  @UiThread
  public EditImageVideoActivity_ViewBinding(EditImageVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditImageVideoActivity_ViewBinding(EditImageVideoActivity target, View source) {
    this.target = target;

    // The grid is looked up as a GridView to match the field's type, not as a RecyclerView as on
    // the photo screen.
    target.gridImageVideo = Utils.findRequiredViewAsType(source, R.id.grid_image_video, "field 'gridImageVideo'", GridView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImageVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridImageVideo = null;
    target.tvSave = null;
  }
}
