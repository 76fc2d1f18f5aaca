/*
 * Base binding for an anchor order row that has no data variable: it only exposes the row's views,
 * found by id, as final fields. It keeps two countdown texts, each in its own container, an
 * avatar, a content layout, refund, appeal, evaluate and deposit action texts, and amount, time,
 * room and status texts. The static factories supply the default binding component when none is
 * given and pass item_anchor_order to ViewDataBinding. Any values shown come from whatever code
 * writes to these fields directly, as there is no setter and no getter for data.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;

/**
 * Binding for R.layout.item_anchor_order, an anchor order row whose views are all found by id.
 */
public abstract class ItemAnchorOrderBinding extends ViewDataBinding {
  /**
   * First countdown text, shown inside llCountDown.
   */
  @NonNull
  public final TextView countTime;

  /**
   * Second countdown text, in its own container llCountDown2, so each countdown can be shown or
   * hidden separately.
   */
  @NonNull
  public final TextView countTime2;

  /**
   * Avatar image, the only ImageView among the row fields.
   */
  @NonNull
  public final ImageView ivAvator;

  /**
   * Container for the row body.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llCountDown2;

  @NonNull
  public final TextView tvAgreeRefund;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvApplyRefundMoney;

  @NonNull
  public final TextView tvDepositMoney;

  @NonNull
  public final TextView tvDisagreeRefund;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvPayDeposit;

  @NonNull
  public final TextView tvPendingMoney;

  /**
   * One of two "real" amount texts; the other is tvRealTotalMoney.
   */
  @NonNull
  public final TextView tvRealDetailMoney;

  @NonNull
  public final TextView tvRealTotalMoney;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the views exactly as the concrete binding passes them. With twenty TextView parameters,
   * a wrong order compiles and shows values in the wrong view, so the argument order must stay
   * aligned with that class.
   */
  protected ItemAnchorOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTime, TextView countTime2, ImageView ivAvator, LinearLayout llContent,
      LinearLayout llCountDown, LinearLayout llCountDown2, TextView tvAgreeRefund,
      TextView tvAppeal, TextView tvApplyRefundMoney, TextView tvDepositMoney,
      TextView tvDisagreeRefund, TextView tvEvaluate, TextView tvLiveTime, TextView tvPayDeposit,
      TextView tvPendingMoney, TextView tvRealDetailMoney, TextView tvRealTotalMoney,
      TextView tvRefundMoney, TextView tvRefundTime, TextView tvRoomName, TextView tvStartTime,
      TextView tvStatus) {
    // The concrete binding decides how many observable fields are tracked; this class has no
    // variable of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.countTime = countTime;
    this.countTime2 = countTime2;
    this.ivAvator = ivAvator;
    this.llContent = llContent;
    this.llCountDown = llCountDown;
    this.llCountDown2 = llCountDown2;
    this.tvAgreeRefund = tvAgreeRefund;
    this.tvAppeal = tvAppeal;
    this.tvApplyRefundMoney = tvApplyRefundMoney;
    this.tvDepositMoney = tvDepositMoney;
    this.tvDisagreeRefund = tvDisagreeRefund;
    this.tvEvaluate = tvEvaluate;
    this.tvLiveTime = tvLiveTime;
    this.tvPayDeposit = tvPayDeposit;
    this.tvPendingMoney = tvPendingMoney;
    this.tvRealDetailMoney = tvRealDetailMoney;
    this.tvRealTotalMoney = tvRealTotalMoney;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundTime = tvRefundTime;
    this.tvRoomName = tvRoomName;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemAnchorOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, which is what an
    // adapter creating rows typically needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemAnchorOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which row layout is inflated and which binding type comes back.
    return ViewDataBinding.<ItemAnchorOrderBinding>inflateInternal(inflater, R.layout.item_anchor_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnchorOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the returned root has no container layout parameters and is not attached.
    return ViewDataBinding.<ItemAnchorOrderBinding>inflateInternal(inflater, R.layout.item_anchor_order, null, false, component);
  }

  public static ItemAnchorOrderBinding bind(@NonNull View view) {
    // Binds a row view that was already inflated from item_anchor_order, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnchorOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding for this layout id to the row type.
    return (ItemAnchorOrderBinding)bind(component, view, R.layout.item_anchor_order);
  }
}
