/*
 * Looks up the three child views of a LayoutTabItem by id and assigns them to its fields, then
 * nulls them again on unbind; ButterKnife.bind in LayoutTabItem builds it with the tab as both
 * target and view source.
 */
package cn.cyrero.payboapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

public class LayoutTabItem_ViewBinding implements Unbinder {
  private LayoutTabItem target;

  @UiThread
  public LayoutTabItem_ViewBinding(LayoutTabItem target) {
    this(target, target);
  }

  @UiThread
  public LayoutTabItem_ViewBinding(LayoutTabItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
    // inflated layout or the view has another type.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutTabItem target = this.target;
    // The target field doubles as the "still bound" flag, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab = null;
    target.tvCount = null;
    target.imvImage = null;
  }
}
