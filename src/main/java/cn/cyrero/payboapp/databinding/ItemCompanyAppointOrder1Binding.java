/*
 * Declares the view handles and the bound record for the item_company_appoint_order1 layout, plus
 * static factories that inflate or attach that layout. Overloads without a component use
 * DataBindingUtil's default component. They forward to ViewDataBinding's inflateInternal, or to
 * its bind with the layout id. Subclasses implement setData, and getData simply returns mData.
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
import cn.cyrero.payboapp.bean.result.CompanyOrderListBean;

/**
 * Cannot be instantiated directly; the factories return the binding the data binding library
 * creates for this layout.
 */
public abstract class ItemCompanyAppointOrder1Binding extends ViewDataBinding {
  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView orderBookName;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView orderGoodsAmount;

  @NonNull
  public final TextView orderReturnPeriod;

  @NonNull
  public final TextView orderPeriod;

  @NonNull
  public final TextView orderSignStatus;

  @NonNull
  public final TextView orderSettledAccount;

  @NonNull
  public final TextView orderReturnTime;

  @NonNull
  public final TextView tvOrderStatus;

  @Bindable
  protected CompanyOrderListBean.Data mData;

  protected ItemCompanyAppointOrder1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countDownText, ImageView ivAvatar, LinearLayout contentLayout,
      LinearLayout llCountDown, TextView orderBookName, TextView evaluateText,
      TextView orderGoodsAmount, TextView orderReturnPeriod, TextView orderPeriod,
      TextView orderSignStatus, TextView orderSettledAccount, TextView orderReturnTime, TextView tvOrderStatus) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed in. Subclasses pass them by position, so reordering these
    // parameters would silently swap views.
    this.countDownText = countDownText;
    this.ivAvatar = ivAvatar;
    this.contentLayout = contentLayout;
    this.llCountDown = llCountDown;
    this.orderBookName = orderBookName;
    this.evaluateText = evaluateText;
    this.orderGoodsAmount = orderGoodsAmount;
    this.orderReturnPeriod = orderReturnPeriod;
    this.orderPeriod = orderPeriod;
    this.orderSignStatus = orderSignStatus;
    this.orderSettledAccount = orderSettledAccount;
    this.orderReturnTime = orderReturnTime;
    this.tvOrderStatus = tvOrderStatus;
  }

  public abstract void setData(@Nullable CompanyOrderListBean.Data data);

  @Nullable
  public CompanyOrderListBean.Data getData() {
    return mData;
  }

  @NonNull
  public static ItemCompanyAppointOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompanyAppointOrder1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemCompanyAppointOrder1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCompanyAppointOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCompanyAppointOrder1Binding>inflateInternal(inflater, R.layout.item_company_appoint_order1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCompanyAppointOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemCompanyAppointOrder1Binding>inflateInternal(inflater, R.layout.item_company_appoint_order1, null, false, component);
  }

  @Deprecated
  public static ItemCompanyAppointOrder1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given view and casts it to this
    // type.
    return (ItemCompanyAppointOrder1Binding)bind(component, view, R.layout.item_company_appoint_order1);
  }
}
