/*
 * Base binding for one company order row: it holds the countdown text and its container, a prefix
 * text, the anchor avatar, the content layout, refund, appeal, pay, comment, settle and
 * refund-handling action texts, and amount, time, studio and status texts as final view fields,
 * plus a bindable data object. setData is left to the concrete binding; getData only reads mData
 * back. Static factories inflate item_company_order or bind an already inflated row, supplying the
 * default binding component when the caller gives none.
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
 * Binding for R.layout.item_company_order, a company order row. The texts, amounts, countdown and
 * action buttons follow the bound CompanyOrderListBean.Data.
 */
public abstract class ItemCompanyOrderBinding extends ViewDataBinding {
  /**
   * Countdown text, held in llCountDown together with tvCountDownPre.
   */
  @NonNull
  public final TextView tvCountDown;

  /**
   * Anchor avatar, the only ImageView among the fields.
   */
  @NonNull
  public final ImageView ivAnchorAvatar;

  /**
   * Container for the row body.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Countdown container, separate from the texts so the whole countdown can be hidden at once.
   */
  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView tvConfirmRefund;

  @NonNull
  public final TextView tvApplyRefund;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvPay;

  /**
   * Label shown before the countdown value.
   */
  @NonNull
  public final TextView tvCountDownPre;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSettle;

  @NonNull
  public final TextView tvLivingBetween;

  @NonNull
  public final TextView tvHandleRefund;

  @NonNull
  public final TextView tvPendingPayAmount;

  @NonNull
  public final TextView tvPayedAmount;

  @NonNull
  public final TextView tvReqRefundAmount;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final TextView tvOrderAmount;

  @Bindable
  protected CompanyOrderListBean.Data mData;

  /**
   * Stores the twenty-three views in the order the concrete binding resolved them. Most share the
   * TextView type, so a swapped argument compiles and silently puts text into the wrong view.
   */
  protected ItemCompanyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCountDown, ImageView ivAnchorAvatar, LinearLayout llContent,
      LinearLayout llCountDown, TextView tvConfirmRefund, TextView tvApplyRefund,
      TextView tvAppeal, TextView tvRefundAmount, TextView tvRefundTime, TextView tvPay,
      TextView tvCountDownPre, TextView tvComment, TextView tvSettle, TextView tvLivingBetween,
      TextView tvHandleRefund, TextView tvPendingPayAmount, TextView tvPayedAmount,
      TextView tvReqRefundAmount, TextView tvCancelTime, TextView tvStatusTip,
      TextView tvCreatedAt, TextView tvStudioName, TextView tvOrderAmount) {
    // The local field count passed here tells the base class how many observable fields this row
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountDown = tvCountDown;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.llContent = llContent;
    this.llCountDown = llCountDown;
    this.tvConfirmRefund = tvConfirmRefund;
    this.tvApplyRefund = tvApplyRefund;
    this.tvAppeal = tvAppeal;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundTime = tvRefundTime;
    this.tvPay = tvPay;
    this.tvCountDownPre = tvCountDownPre;
    this.tvComment = tvComment;
    this.tvSettle = tvSettle;
    this.tvLivingBetween = tvLivingBetween;
    this.tvHandleRefund = tvHandleRefund;
    this.tvPendingPayAmount = tvPendingPayAmount;
    this.tvPayedAmount = tvPayedAmount;
    this.tvReqRefundAmount = tvReqRefundAmount;
    this.tvCancelTime = tvCancelTime;
    this.tvStatusTip = tvStatusTip;
    this.tvCreatedAt = tvCreatedAt;
    this.tvStudioName = tvStudioName;
    this.tvOrderAmount = tvOrderAmount;
  }

  /**
   * Left abstract so the concrete binding decides how a new value reaches the views; null is
   * allowed.
   */
  public abstract void setData(@Nullable CompanyOrderListBean.Data data);

  @Nullable
  public CompanyOrderListBean.Data getData() {
    // Returns the current value without copying it, so changes made to it are not noticed unless
    // setData is called again.
    return mData;
  }

  @NonNull
  public static ItemCompanyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters; with attachToRoot false the row is only sized for it,
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemCompanyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here makes ViewDataBinding return a binding of this row type.
    return ViewDataBinding.<ItemCompanyOrderBinding>inflateInternal(inflater, R.layout.item_company_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attachToRoot leave the caller to place the row in a view group.
    return ViewDataBinding.<ItemCompanyOrderBinding>inflateInternal(inflater, R.layout.item_company_order, null, false, component);
  }

  public static ItemCompanyOrderBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_company_order, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to the company row type.
    return (ItemCompanyOrderBinding)bind(component, view, R.layout.item_company_order);
  }
}
