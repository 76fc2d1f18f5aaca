/*
 * Base binding for one anchor order row: it holds the countdown text and container, avatar,
 * content layout, the refund, appeal, evaluate and deposit action texts and the amount, time, room
 * and status texts as final view fields, plus a bindable data object. setData is left to the
 * concrete binding, while getData only reads mData back. Unlike ItemAnchorOrderBinding, this row
 * carries a data variable and has only the second countdown pair, countTime2 and llCountDown2.
 * Static factories inflate item_anchor_order1 or bind an already inflated row, filling in the
 * default component when the caller gives none.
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
import cn.cyrero.payboapp.bean.result.AnchorOrderListBean;

/**
 * Binding for R.layout.item_anchor_order1, a formal anchor order row. The texts, amounts and action
 * buttons follow the bound AnchorOrderListBean.Data; the pledge countdown is driven by the adapter.
 */
public abstract class ItemAnchorOrder1Binding extends ViewDataBinding {
  /**
   * The only countdown text in this row; its container is llCountDown2.
   */
  @NonNull
  public final TextView countTime2;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Container for the row body, assigned like every other view only through the constructor.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds countTime2; this binding has no first countdown container.
   */
  @NonNull
  public final LinearLayout llCountDown2;

  @NonNull
  public final TextView agreeRefundText;

  @NonNull
  public final TextView appealText;

  @NonNull
  public final TextView applyRefundAmountText;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final TextView disagreeRefundText;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView liveTimeText;

  @NonNull
  public final TextView payDepositText;

  @NonNull
  public final TextView pendingAmountText;

  @NonNull
  public final TextView dealtAmountText;

  @NonNull
  public final TextView orderAmountText;

  @NonNull
  public final TextView refundAmountText;

  @NonNull
  public final TextView refundTimeText;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected AnchorOrderListBean.Data mData;

  /**
   * The views arrive in the order the concrete binding resolved them and are only stored. Many
   * share the TextView type, so swapping two arguments would compile and silently show values in
   * the wrong place.
   */
  protected ItemAnchorOrder1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTime2, ImageView avatarImage, LinearLayout llContent,
      LinearLayout llCountDown2, TextView agreeRefundText, TextView appealText,
      TextView applyRefundAmountText, TextView depositText, TextView disagreeRefundText,
      TextView evaluateText, TextView liveTimeText, TextView payDepositText,
      TextView pendingAmountText, TextView dealtAmountText, TextView orderAmountText,
      TextView refundAmountText, TextView refundTimeText, TextView roomNameText,
      TextView startTimeText, TextView statusText) {
    // The local field count given here fixes how many observable fields the base class watches for
    // this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.countTime2 = countTime2;
    this.avatarImage = avatarImage;
    this.llContent = llContent;
    this.llCountDown2 = llCountDown2;
    this.agreeRefundText = agreeRefundText;
    this.appealText = appealText;
    this.applyRefundAmountText = applyRefundAmountText;
    this.depositText = depositText;
    this.disagreeRefundText = disagreeRefundText;
    this.evaluateText = evaluateText;
    this.liveTimeText = liveTimeText;
    this.payDepositText = payDepositText;
    this.pendingAmountText = pendingAmountText;
    this.dealtAmountText = dealtAmountText;
    this.orderAmountText = orderAmountText;
    this.refundAmountText = refundAmountText;
    this.refundTimeText = refundTimeText;
    this.roomNameText = roomNameText;
    this.startTimeText = startTimeText;
    this.statusText = statusText;
  }

  /**
   * Left abstract so the concrete binding decides how a new value reaches the views; null is
   * accepted.
   */
  public abstract void setData(@Nullable AnchorOrderListBean.Data data);

  @Nullable
  public AnchorOrderListBean.Data getData() {
    // Returns the current value without copying it, so changes made to it are not tracked unless
    // setData is called again.
    return mData;
  }

  @NonNull
  public static ItemAnchorOrder1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplying the list parent lets the row take layout parameters from it; with attachToRoot
    // false the parent does not add the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemAnchorOrder1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes ViewDataBinding return a binding of this row type.
    return ViewDataBinding.<ItemAnchorOrder1Binding>inflateInternal(inflater, R.layout.item_anchor_order1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnchorOrder1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root has no layout parameters from a container yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorOrder1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the row root must be added to a view group by the
    // caller.
    return ViewDataBinding.<ItemAnchorOrder1Binding>inflateInternal(inflater, R.layout.item_anchor_order1, null, false, component);
  }

  public static ItemAnchorOrder1Binding bind(@NonNull View view) {
    // Wraps a row view that was already inflated from item_anchor_order1, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnchorOrder1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for the row layout id to this type.
    return (ItemAnchorOrder1Binding)bind(component, view, R.layout.item_anchor_order1);
  }
}
