/*
 * Declares the inquiry detail screen's views as final fields, plus the factories that produce the
 * binding. The concrete subclass passes every view through the protected constructor. inflate and
 * bind hand the layout id and a binding component to ViewDataBinding. There is no bindable
 * variable, so the owner fills prices, times and the countdown itself after inflating.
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

/**
 * Binding for R.layout.activity_company_appoint_order_detail, one inquiry as the company sees it:
 * the confirm countdown, prices, times, room, requirements, and the reject and pay-deposit buttons.
 */
public abstract class ActivityCompanyAppointOrderDetailBinding extends ViewDataBinding {
  /**
   * The countdown widget; llCountDown is a separate LinearLayout field, so the row can be shown or
   * hidden apart from the timer.
   */
  @NonNull
  public final CountTimeView countTime;

  @NonNull
  public final LinearLayout llCountDown;

  /**
   * Shows nothing until an adapter and layout manager are set, and this binding sets neither.
   */
  @NonNull
  public final RecyclerView rvRequirement;

  @NonNull
  public final TitleView titleView;

  /**
   * Several values come with a separate label view, for example tvPrice with tvPricePre and
   * tvDeposit with tvDepositPre.
   */
  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointTimePre;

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
  public final TextView tvPayDeposit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePre;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Takes seventeen views and stores them one by one. Thirteen are TextViews, so a swapped
   * argument in the subclass's call still compiles but wires the wrong view.
   */
  protected ActivityCompanyAppointOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountTimeView countTime, LinearLayout llCountDown,
      RecyclerView rvRequirement, TitleView titleView, TextView tvAppointTime,
      TextView tvAppointTimePre, TextView tvCountDownPre, TextView tvDeposit,
      TextView tvDepositPre, TextView tvInfo, TextView tvLiveAddr, TextView tvLiveTime,
      TextView tvPayDeposit, TextView tvPrice, TextView tvPricePre, TextView tvReject,
      TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTime = countTime;
    this.llCountDown = llCountDown;
    this.rvRequirement = rvRequirement;
    this.titleView = titleView;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTimePre = tvAppointTimePre;
    this.tvCountDownPre = tvCountDownPre;
    this.tvDeposit = tvDeposit;
    this.tvDepositPre = tvDepositPre;
    this.tvInfo = tvInfo;
    this.tvLiveAddr = tvLiveAddr;
    this.tvLiveTime = tvLiveTime;
    this.tvPayDeposit = tvPayDeposit;
    this.tvPrice = tvPrice;
    this.tvPricePre = tvPricePre;
    this.tvReject = tvReject;
    this.tvRoomName = tvRoomName;
  }

  @NonNull
  public static ActivityCompanyAppointOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component, which is null unless set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyAppointOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding tied to this layout; the root supplies layout parameters and becomes the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityCompanyAppointOrderDetailBinding>inflateInternal(inflater, R.layout.activity_company_appoint_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyAppointOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyAppointOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and not attached: the caller attaches the root itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityCompanyAppointOrderDetailBinding>inflateInternal(inflater, R.layout.activity_company_appoint_order_detail, null, false, component);
  }

  public static ActivityCompanyAppointOrderDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyAppointOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, which is why the cast holds.
    return (ActivityCompanyAppointOrderDetailBinding)bind(component, view, R.layout.activity_company_appoint_order_detail);
  }
}
