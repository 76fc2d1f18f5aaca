/*
 * Exposes the pay layout's title, amount text, list of pay methods and commit button as final
 * fields. Its static factories inflate R.layout.activity_pay or bind a view already inflated from
 * it. The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.TitleView;

/**
 * Binding for R.layout.activity_pay: the amount to pay, the list of pay methods and the pay
 * button.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMoney;

  /**
   * Subclasses pass the views in this parameter order; each is stored once in a final field.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMethod, TitleView titleView, TextView tvCommit, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMethod = rvMethod;
    this.titleView = titleView;
    this.tvCommit = tvCommit;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root only lends layout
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
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the tree is not attached and its root layout attributes are not resolved
    // against a container.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_pay; the result is cast to this type.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
