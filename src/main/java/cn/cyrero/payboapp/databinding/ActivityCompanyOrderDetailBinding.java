/*
 * Declares the company order-detail binding: 35 public view references fixed at construction, one
 * bindable order value in mData, and factories that inflate R.layout.activity_company_order_detail
 * or bind to a view already inflated from it. The order value is written through the abstract
 * setData, which a concrete subclass implements, and read back through getData. Factories with no
 * component resolve DataBindingUtil's default and forward to the deprecated Object-typed
 * overloads, which call inflateInternal or bind.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.CompanyOrdDetailBean;
import cn.cyrero.payboapp.widget.CountTimeView;
import cn.cyrero.payboapp.widget.TitleView;

/**
 * Binding for R.layout.activity_company_order_detail, one order or inquiry as the company sees it.
 * The rows and buttons follow the bound CompanyOrdDetailBean.Data; the countdowns, the title, the
 * requirement list and the refresh layout are driven by the activity.
 */
public abstract class ActivityCompanyOrderDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor; a view's text or visibility can
   * change, but the field cannot be pointed at another view.
   */
  @NonNull
  public final CountTimeView countTime;

  @NonNull
  public final CountTimeView countTime2;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llCountDown2;

  /**
   * The digits in ll10Pay through ll14Desc are part of the names only; nothing here indexes these
   * rows.
   */
  @NonNull
  public final LinearLayout ll10Pay;

  @NonNull
  public final LinearLayout ll11PayTime;

  @NonNull
  public final LinearLayout ll12RequestRefund;

  @NonNull
  public final LinearLayout ll13Reason;

  @NonNull
  public final LinearLayout ll14Desc;

  @NonNull
  public final LinearLayout llTotalMoney;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRequirement;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvOrderStr;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvPay2;

  @NonNull
  public final TextView tvAddrRegion;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContact2;

  @NonNull
  public final TextView tvHandleRefund;

  @NonNull
  public final TextView tvCountDownPre;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvLivingBetween;

  @NonNull
  public final TextView tvHandleRefund2;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvSettle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTypeOnePay;

  @NonNull
  public final TextView tvPricePre;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvOrderAmount;

  @Bindable
  protected CompanyOrdDetailBean.Data mData;

  /**
   * Parameters match by position. The 22 TextView ones share a type, so moving one compiles yet
   * binds, say, tvPay to the view meant for tvPay2, and tvHandleRefund and tvHandleRefund2 are
   * just as easy to cross. The caller's argument list and this list must change together.
   */
  protected ActivityCompanyOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountTimeView countTime, CountTimeView countTime2,
      LinearLayout llCountDown, LinearLayout llCountDown2, LinearLayout ll10Pay,
      LinearLayout ll11PayTime, LinearLayout ll12RequestRefund, LinearLayout ll13Reason,
      LinearLayout ll14Desc, LinearLayout llTotalMoney, SwipeRefreshLayout refreshLayout,
      RecyclerView rvRequirement, TitleView titleView, TextView tvOrderStr, TextView tvRefund,
      TextView tvPay2, TextView tvAddrRegion, TextView tvComment, TextView tvContact,
      TextView tvContact2, TextView tvHandleRefund, TextView tvCountDownPre, TextView tvCreatedAt,
      TextView tvLivingBetween, TextView tvHandleRefund2, TextView tvInfo, TextView tvAppeal,
      TextView tvSettle, TextView tvCancel, TextView tvPay, TextView tvTypeOnePay,
      TextView tvPricePre, TextView tvRefundAmount, TextView tvAnchorName, TextView tvOrderAmount) {
    // _localFieldCount sizes how many observable fields ViewDataBinding can watch; the view fields
    // follow in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.countTime = countTime;
    this.countTime2 = countTime2;
    this.llCountDown = llCountDown;
    this.llCountDown2 = llCountDown2;
    this.ll10Pay = ll10Pay;
    this.ll11PayTime = ll11PayTime;
    this.ll12RequestRefund = ll12RequestRefund;
    this.ll13Reason = ll13Reason;
    this.ll14Desc = ll14Desc;
    this.llTotalMoney = llTotalMoney;
    this.refreshLayout = refreshLayout;
    this.rvRequirement = rvRequirement;
    this.titleView = titleView;
    this.tvOrderStr = tvOrderStr;
    this.tvRefund = tvRefund;
    this.tvPay2 = tvPay2;
    this.tvAddrRegion = tvAddrRegion;
    this.tvComment = tvComment;
    this.tvContact = tvContact;
    this.tvContact2 = tvContact2;
    this.tvHandleRefund = tvHandleRefund;
    this.tvCountDownPre = tvCountDownPre;
    this.tvCreatedAt = tvCreatedAt;
    this.tvLivingBetween = tvLivingBetween;
    this.tvHandleRefund2 = tvHandleRefund2;
    this.tvInfo = tvInfo;
    this.tvAppeal = tvAppeal;
    this.tvSettle = tvSettle;
    this.tvCancel = tvCancel;
    this.tvPay = tvPay;
    this.tvTypeOnePay = tvTypeOnePay;
    this.tvPricePre = tvPricePre;
    this.tvRefundAmount = tvRefundAmount;
    this.tvAnchorName = tvAnchorName;
    this.tvOrderAmount = tvOrderAmount;
  }

  /**
   * Abstract here; the concrete binding holds the implementation. The annotation allows null, so a
   * cleared order is a valid argument.
   */
  public abstract void setData(@Nullable CompanyOrdDetailBean.Data data);

  @Nullable
  public CompanyOrdDetailBean.Data getData() {
    // Returns the stored reference itself, or null if nothing was set, so callers see later edits
    // made to that object.
    return mData;
  }

  @NonNull
  public static ActivityCompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component on each call before forwarding to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityCompanyOrderDetailBinding>inflateInternal(inflater, R.layout.activity_company_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so no container layout params are applied.
    return ViewDataBinding.<ActivityCompanyOrderDetailBinding>inflateInternal(inflater, R.layout.activity_company_order_detail, null, false, component);
  }

  public static ActivityCompanyOrderDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.activity_company_order_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (ActivityCompanyOrderDetailBinding)bind(component, view, R.layout.activity_company_order_detail);
  }
}
