/*
 * Exposes one order list tab's refresh layout and list as final fields. Its static factories
 * inflate R.layout.fragment_anchor_order_page or bind a view already inflated from it. Each
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * deprecated overload. That overload hands the layout id to ViewDataBinding.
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

/**
 * Binding for R.layout.fragment_anchor_order_page, one tab of an order list: a refreshable list.
 */
public abstract class FragmentAnchorOrderPageBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Subclasses pass the refresh layout and then the list; both are set once here.
   */
  protected FragmentAnchorOrderPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentAnchorOrderPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, as a
    // fragment usually does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentAnchorOrderPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnchorOrderPageBinding>inflateInternal(inflater, R.layout.fragment_anchor_order_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnchorOrderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnchorOrderPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the tree is not attached and its root layout attributes are not resolved
    // against a container.
    return ViewDataBinding.<FragmentAnchorOrderPageBinding>inflateInternal(inflater, R.layout.fragment_anchor_order_page, null, false, component);
  }

  public static FragmentAnchorOrderPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnchorOrderPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_anchor_order_page and casts the result to this
    // type.
    return (FragmentAnchorOrderPageBinding)bind(component, view, R.layout.fragment_anchor_order_page);
  }
}
