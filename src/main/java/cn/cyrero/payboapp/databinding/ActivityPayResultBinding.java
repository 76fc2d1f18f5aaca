/*
 * Holds the pay result layout's back button, status badge, result title, amount and order button
 * as final fields. Its static factories inflate R.layout.activity_pay_result or bind a view
 * already inflated from it. Each overload without a component looks up DataBindingUtil's default
 * component and forwards to the deprecated overload of the same shape. That overload gives the
 * layout id to ViewDataBinding.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;

/**
 * Binding for R.layout.activity_pay_result: the back button, the pay method's badge, the result
 * title, the amount and the button that opens the order.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatusBadge;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Subclasses pass the five views in this order; each is stored once in a final field.
   */
  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivStatusBadge, TextView tvMoney, TextView tvOrder,
      TextView tvResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivStatusBadge = ivStatusBadge;
    this.tvMoney = tvMoney;
    this.tvOrder = tvOrder;
    this.tvResultTitle = tvResultTitle;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated without a parent, so it is not attached and its root layout attributes
    // are not resolved against a container.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }

  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from activity_pay_result and casts the result to this type.
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}
