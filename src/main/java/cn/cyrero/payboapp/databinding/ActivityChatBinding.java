/*
 * Abstract binding for activity_chat. It holds the title bar and a FrameLayout container and
 * provides the static bind and inflate factories. Each factory ends in ViewDataBinding.bind or
 * inflateInternal with this layout id, and overloads without a component argument use
 * DataBindingUtil's default component.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.TitleView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TitleView titleView;

  /**
   * Parameters follow alphabetical field order, and a concrete subclass must pass the views in
   * this order.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.titleView = titleView;
  }

  @Deprecated
  public static ActivityChatBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding class for the view, and the cast depends on the view
    // coming from activity_chat.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // When attachToRoot is true the root is added to viewGroup; when it is false viewGroup only
    // supplies layout parameters.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChatBinding)inflateInternal(inflater, R.layout.activity_chat, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return (ActivityChatBinding)inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }
}
