/*
 * Abstract binding for the item_dialog_tip layout that holds one nullable tip string, with setTip
 * left to a concrete subclass. The static factories inflate that layout or bind an existing view,
 * using DataBindingUtil's default component unless one is passed in.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;

public abstract class ItemDialogTipBinding extends ViewDataBinding {
  @Bindable
  protected String mTip;

  protected ItemDialogTipBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTip(@Nullable String Tip);

  @Nullable
  public String getTip() {
    return mTip;
  }

  /**
   * This overload and the next two forward to the deprecated forms, passing the default component.
   */
  @NonNull
  public static ItemDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDialogTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding that is registered for
    // R.layout.item_dialog_tip.
    return (ItemDialogTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_tip, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and unattached, so the caller must add the returned root to a view
    // hierarchy.
    return (ItemDialogTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_tip, null, false, bindingComponent);
  }

  @Deprecated
  public static ItemDialogTipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view that was already inflated from item_dialog_tip.
    return (ItemDialogTipBinding)bind(bindingComponent, view, R.layout.item_dialog_tip);
  }
}
