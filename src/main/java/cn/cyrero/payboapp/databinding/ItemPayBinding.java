/*
 * Holds the views of one pay-method row and the PayMethodBean bound to them. Every static inflate
 * and bind reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_pay,
 * which builds the concrete ItemPayBindingImpl. Callers then pass a bean to setPayMethodBean, and
 * the subclass copies its icon, name and select flag onto the three views. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.PayMethodBean;

/**
 * Binding for R.layout.item_pay, one pay method: its icon, its name and whether it is chosen.
 */
public abstract class ItemPayBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last bean given to setPayMethodBean, or null before the first call. getPayMethodBean
   * returns it as is, and the views show it only after a rebind.
   */
  @Bindable
  protected PayMethodBean mPayMethodBean;

  protected ItemPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * ItemPayBindingImpl stores the bean, marks it dirty and schedules a rebind. Null is allowed and
   * binds icon 0, no name and an unchecked box.
   */
  public abstract void setPayMethodBean(@Nullable PayMethodBean payMethodBean);

  @Nullable
  public PayMethodBean getPayMethodBean() {
    return mPayMethodBean;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout params, and when attachToRoot is true the row is also
    // added to it.
    return ViewDataBinding.<ItemPayBinding>inflateInternal(inflater, R.layout.item_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the row's root layout_ attributes have
    // nothing to apply to until the caller adds the view.
    return ViewDataBinding.<ItemPayBinding>inflateInternal(inflater, R.layout.item_pay, null, false, component);
  }

  public static ItemPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayBinding)bind(component, view, R.layout.item_pay);
  }
}
