/*
 * Finds the five views of MapSelectionActivity by id and assigns them to its fields. On unbind it
 * clears those fields and its own target reference. Each lookup is required, so a layout that is
 * missing one of the ids fails at bind time with a message naming the field.
 */
package cn.cyrero.payboapp.ui.activity.my.expect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

import com.amap.api.maps.MapView;

public class MapSelectionActivity_ViewBinding implements Unbinder {
  private MapSelectionActivity target;

  @UiThread
  public MapSelectionActivity_ViewBinding(MapSelectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectionActivity_ViewBinding(MapSelectionActivity target, View source) {
    this.target = target;

    // The map view is only found here; the activity itself calls its onCreate and other lifecycle
    // methods.
    target.mapMain = Utils.findRequiredViewAsType(source, R.id.map_main, "field 'mapMain'", MapView.class);
    target.recyPoi = Utils.findRequiredViewAsType(source, R.id.recy_poi, "field 'recyPoi'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSelectionActivity target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapMain = null;
    target.recyPoi = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.layTop = null;
  }
}
