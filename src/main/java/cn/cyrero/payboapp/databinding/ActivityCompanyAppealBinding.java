/*
 * Declares the appeal screen's view fields and static factories. The concrete subclass fills the
 * fields through the protected constructor. inflate and bind pass the layout id and a binding
 * component to ViewDataBinding. The layout has no bindable variable, so whoever owns the binding
 * reads and writes these views directly.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.PicVideoSelectorView;
import cn.cyrero.payboapp.widget.TitleView;

/**
 * Binding for R.layout.activity_company_appeal, a company's appeal against an order: the order's
 * room, the text, pictures or videos, and the commit button.
 */
public abstract class ActivityCompanyAppealBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flToInput;

  @NonNull
  public final PicVideoSelectorView picVideoSelectorView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Parameter order must match the subclass's call. tvCommit and tvRoomName sit side by side and
   * share a type, so swapping them would still compile but wire the wrong view.
   */
  protected ActivityCompanyAppealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, FrameLayout flToInput,
      PicVideoSelectorView picVideoSelectorView, TitleView titleView, TextView tvCommit,
      TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flToInput = flToInput;
    this.picVideoSelectorView = picVideoSelectorView;
    this.titleView = titleView;
    this.tvCommit = tvCommit;
    this.tvRoomName = tvRoomName;
  }

  @NonNull
  public static ActivityCompanyAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityCompanyAppealBinding>inflateInternal(inflater, R.layout.activity_company_appeal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached: the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCompanyAppealBinding>inflateInternal(inflater, R.layout.activity_company_appeal, null, false, component);
  }

  public static ActivityCompanyAppealBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyAppealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding's class.
    return (ActivityCompanyAppealBinding)bind(component, view, R.layout.activity_company_appeal);
  }
}
