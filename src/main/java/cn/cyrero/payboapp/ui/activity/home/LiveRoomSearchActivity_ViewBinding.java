/*
 * Connects LiveRoomSearchActivity's annotated view fields to its layout: the constructors look up
 * each view by id and expected type and assign it, and unbind() clears them again. Binding must
 * happen before the activity uses those fields, and unbind() can run only once.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;

import com.sss.simpleDropMenu.SimpleDropMenu;

public class LiveRoomSearchActivity_ViewBinding implements Unbinder {
  private LiveRoomSearchActivity target;

  @UiThread
  public LiveRoomSearchActivity_ViewBinding(LiveRoomSearchActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomSearchActivity_ViewBinding(LiveRoomSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is missing or the view is not
    // of the expected type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.etLiveRoomName = Utils.findRequiredViewAsType(source, R.id.et_live_room_name, "field 'etLiveRoomName'", EditText.class);
    target.tvGoSearch = Utils.findRequiredViewAsType(source, R.id.tv_go_search, "field 'tvGoSearch'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.layDropDownMenu = Utils.findRequiredViewAsType(source, R.id.lay_dropDownMenu, "field 'layDropDownMenu'", SimpleDropMenu.class);
    target.recyLiveRoom = Utils.findRequiredViewAsType(source, R.id.recy_live_room, "field 'recyLiveRoom'", RecyclerView.class);
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.lay_refresh, "field 'layRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomSearchActivity target = this.target;
    // A second unbind() throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views.
    target.tvDate = null;
    target.tvCategory = null;
    target.etLiveRoomName = null;
    target.tvGoSearch = null;
    target.layTitle = null;
    target.layDropDownMenu = null;
    target.recyLiveRoom = null;
    target.layRefresh = null;
  }
}
