/*
 * Declares the typed view references and the bound order item for the company appoint order row
 * layout, plus the static entry points that inflate or attach that layout. Callers get an instance
 * from inflate or bind, then hand it an item through setOrderData, which a subclass implements to
 * schedule a rebind. Every factory method resolves to R.layout.item_company_appoint_order, and the
 * overloads without a component argument pass the default component from DataBindingUtil.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.CompanyAppointOrderListBean;

public abstract class ItemCompanyAppointOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderBookName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView orderReturnTime;

  @NonNull
  public final TextView tvCountDownPre;

  @NonNull
  public final TextView tvLivingTime;

  @NonNull
  public final TextView tvPayDeposit;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView orderPeriod;

  @NonNull
  public final TextView orderSettledAccount;

  @NonNull
  public final TextView orderSignStatus;

  @NonNull
  public final TextView orderGoodsAmount;

  @Bindable
  protected CompanyAppointOrderListBean.Data mOrderData;

  /**
   * Stores each view the subclass mapped from the layout. Subclasses must pass the views in this
   * parameter order, because reordering parameters of the same type silently swaps views.
   */
  protected ItemCompanyAppointOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderBookName, ImageView ivAvatar, LinearLayout llContent, LinearLayout llCountDown,
      TextView orderReturnTime, TextView tvCountDownPre, TextView tvLivingTime,
      TextView tvPayDeposit, TextView tvReject, TextView orderPeriod, TextView orderSettledAccount,
      TextView orderSignStatus, TextView orderGoodsAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderBookName = orderBookName;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.llCountDown = llCountDown;
    this.orderReturnTime = orderReturnTime;
    this.tvCountDownPre = tvCountDownPre;
    this.tvLivingTime = tvLivingTime;
    this.tvPayDeposit = tvPayDeposit;
    this.tvReject = tvReject;
    this.orderPeriod = orderPeriod;
    this.orderSettledAccount = orderSettledAccount;
    this.orderSignStatus = orderSignStatus;
    this.orderGoodsAmount = orderGoodsAmount;
  }

  /**
   * Implementations store the item and schedule a rebind; a null item is accepted.
   */
  public abstract void setOrderData(@Nullable CompanyAppointOrderListBean.Data orderData);

  @Nullable
  public CompanyAppointOrderListBean.Data getOrderData() {
    return mOrderData;
  }

  @NonNull
  public static ItemCompanyAppointOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompanyAppointOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout rather than inflating a new one.
   */
  public static ItemCompanyAppointOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCompanyAppointOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data binding machinery so the matching binding instance is
    // created; attachToRoot has its usual LayoutInflater meaning.
    return ViewDataBinding.<ItemCompanyAppointOrderBinding>inflateInternal(inflater, R.layout.item_company_appoint_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCompanyAppointOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCompanyAppointOrderBinding>inflateInternal(inflater, R.layout.item_company_appoint_order, null, false, component);
  }

  @Deprecated
  public static ItemCompanyAppointOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemCompanyAppointOrderBinding)bind(component, view, R.layout.item_company_appoint_order);
  }
}
