/*
 * Holds the sixteen ID'd views of activity_anchor_appoint_order_detail: a countdown view and its
 * container, a RecyclerView, the title bar and twelve TextViews. It also provides static bind and
 * inflate factories. Each factory ends in ViewDataBinding.bind or inflateInternal with this layout
 * id, and the concrete subclass built there fills the fields through the protected constructor.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.CountTimeView;
import cn.cyrero.payboapp.widget.TitleView;

public abstract class ActivityAnchorAppointOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final CountTimeView countTime;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final RecyclerView rvRequirement;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointTimePre;

  @NonNull
  public final TextView tvCancelAppoint;

  @NonNull
  public final TextView tvCountDownPre;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositPre;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLiveAddr;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePre;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout. Twelve of
   * them share the TextView type, so a caller that swaps two of them still compiles but sends text
   * to the wrong view; the subclass must match this order exactly.
   */
  protected ActivityAnchorAppointOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountTimeView countTime, LinearLayout llCountDown,
      RecyclerView rvRequirement, TitleView titleView, TextView tvAppointTime,
      TextView tvAppointTimePre, TextView tvCancelAppoint, TextView tvCountDownPre,
      TextView tvDeposit, TextView tvDepositPre, TextView tvInfo, TextView tvLiveAddr,
      TextView tvLiveTime, TextView tvPrice, TextView tvPricePre, TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTime = countTime;
    this.llCountDown = llCountDown;
    this.rvRequirement = rvRequirement;
    this.titleView = titleView;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTimePre = tvAppointTimePre;
    this.tvCancelAppoint = tvCancelAppoint;
    this.tvCountDownPre = tvCountDownPre;
    this.tvDeposit = tvDeposit;
    this.tvDepositPre = tvDepositPre;
    this.tvInfo = tvInfo;
    this.tvLiveAddr = tvLiveAddr;
    this.tvLiveTime = tvLiveTime;
    this.tvPrice = tvPrice;
    this.tvPricePre = tvPricePre;
    this.tvRoomName = tvRoomName;
  }

  @Deprecated
  public static ActivityAnchorAppointOrderDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id selects this binding class, and the cast
    // depends on the view coming from this same layout.
    return (ActivityAnchorAppointOrderDetailBinding)bind(component, view, R.layout.activity_anchor_appoint_order_detail);
  }

  public static ActivityAnchorAppointOrderDetailBinding bind(@NonNull View view) {
    // Same as bindWithComponent with the default component; this is the plain entry for a view
    // inflated elsewhere, for example by setContentView.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnchorAppointOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // When attachToRoot is true the new root is added to viewGroup; when it is false viewGroup
    // only supplies layout parameters.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorAppointOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // Inflating and binding happen in one step, so the returned object already holds every view
    // field.
    return (ActivityAnchorAppointOrderDetailBinding)inflateInternal(inflater, R.layout.activity_anchor_appoint_order_detail, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorAppointOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the returned root itself, for example through
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorAppointOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root's XML layout parameters are not
    // applied until the view is placed in a container.
    return (ActivityAnchorAppointOrderDetailBinding)inflateInternal(inflater, R.layout.activity_anchor_appoint_order_detail, null, false, component);
  }
}
