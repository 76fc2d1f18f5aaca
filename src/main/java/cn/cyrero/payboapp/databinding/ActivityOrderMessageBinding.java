/*
 * Gives typed access to the title, the refresh layout and the list of the order message layout.
 * Its static factories either inflate that layout or attach to one already inflated. Each overload
 * without a component fetches DataBindingUtil's default component and forwards it to the
 * deprecated overload of the same shape. That overload passes R.layout.activity_order_message to
 * ViewDataBinding. Subclasses hand the found views to the protected constructor, which stores them
 * in final fields.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.TitleView;

/**
 * Binding for R.layout.activity_order_message: the title and a refreshable list of order messages.
 */
public abstract class ActivityOrderMessageBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleView titleView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the three views are set
   * once here and never change.
   */
  protected ActivityOrderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView rvList, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderMessageBinding>inflateInternal(inflater, R.layout.activity_order_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the layout's root layout attributes are not resolved against a
    // container, and the view is not attached anywhere.
    return ViewDataBinding.<ActivityOrderMessageBinding>inflateInternal(inflater, R.layout.activity_order_message, null, false, component);
  }

  public static ActivityOrderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree already inflated from activity_order_message; the result is cast to this
    // type.
    return (ActivityOrderMessageBinding)bind(component, view, R.layout.activity_order_message);
  }
}
