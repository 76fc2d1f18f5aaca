/*
 * Connects EditImagePhotoActivity's gridImage and tvSave fields to the views with ids grid_image
 * and tv_save, and clears them on unbind. The one-argument constructor searches the activity's
 * decor view. Unbind works once: target is nulled, so a second call throws.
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

public class EditImagePhotoActivity_ViewBinding implements Unbinder {
  private EditImagePhotoActivity target;

  @UiThread
  public EditImagePhotoActivity_ViewBinding(EditImagePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditImagePhotoActivity_ViewBinding(EditImagePhotoActivity target, View source) {
    this.target = target;

    // Each lookup casts the view to the field's declared type; the quoted string names the field
    // when the lookup fails.
    target.gridImage = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'gridImage'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImagePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridImage = null;
    target.tvSave = null;
  }
}
