/*
 * ButterKnife binding that finds the MapView with id map_main in the activity's decor view, or in
 * a given view, and assigns it to mapMain. unbind clears that field and the target, so a second
 * call throws IllegalStateException.
 */
package cn.cyrero.payboapp.ui.activity.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

import com.amap.api.maps.MapView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mapMain = Utils.findRequiredViewAsType(source, R.id.map_main, "field 'mapMain'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapMain = null;
  }
}
