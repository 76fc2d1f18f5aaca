/*
 * Holds typed references to the views of one order list item layout plus one bindable order data
 * variable, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Every inflate overload ends in inflateInternal with the
 * item_anchor_appoint_order1 layout id, and every bind overload ends in the base bind lookup for
 * the same id. Subclasses must implement setOrderData, which fills the field that getOrderData
 * returns and triggers the view update.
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

public abstract class ItemAnchorAppointOrder1Binding extends ViewDataBinding {
  @NonNull
  public final TextView countTime;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView bookedAtText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView countDownPrefixText;

  @NonNull
  public final TextView livingTimeText;

  @NonNull
  public final TextView studioNameText;

  @NonNull
  public final TextView statusTipText;

  @NonNull
  public final TextView orderAmountText;

  /**
   * Backing field for getOrderData; the implementation shown assigns it only in setOrderData, so
   * it stays null until that setter runs.
   */
  @Bindable
  protected AnchorOrderListBean.Data mOrderData;

  /**
   * Stores views that the subclass has already located; _localFieldCount is passed to
   * ViewDataBinding, which sizes its tracking of observable fields by it.
   */
  protected ItemAnchorAppointOrder1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTime, ImageView avatarImage, LinearLayout countDownLayout,
      TextView bookedAtText, TextView cancelButton, TextView countDownPrefixText,
      TextView livingTimeText, TextView studioNameText, TextView statusTipText,
      TextView orderAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTime = countTime;
    this.avatarImage = avatarImage;
    this.countDownLayout = countDownLayout;
    this.bookedAtText = bookedAtText;
    this.cancelButton = cancelButton;
    this.countDownPrefixText = countDownPrefixText;
    this.livingTimeText = livingTimeText;
    this.studioNameText = studioNameText;
    this.statusTipText = statusTipText;
    this.orderAmountText = orderAmountText;
  }

  public abstract void setOrderData(@Nullable AnchorOrderListBean.Data orderData);

  /**
   * Returns the last value given to setOrderData, or null if that setter has never been called.
   */
  @Nullable
  public AnchorOrderListBean.Data getOrderData() {
    return mOrderData;
  }

  @NonNull
  public static ItemAnchorAppointOrder1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnchorAppointOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnchorAppointOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnchorAppointOrder1Binding>inflateInternal(inflater, R.layout.item_anchor_appoint_order1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAnchorAppointOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnchorAppointOrder1Binding>inflateInternal(inflater, R.layout.item_anchor_appoint_order1, null, false, component);
  }

  /**
   * The view must have been inflated from item_anchor_appoint_order1, because the base bind looks
   * it up by that layout id before the cast below.
   */
  public static ItemAnchorAppointOrder1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnchorAppointOrder1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAnchorAppointOrder1Binding)bind(component, view, R.layout.item_anchor_appoint_order1);
  }
}
