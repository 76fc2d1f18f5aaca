/*
 * Abstract binding for the activity_anchor_appeal layout. It keeps final references to the
 * layout's six views that have IDs and offers static bind and inflate entry points. Each entry
 * point ends in ViewDataBinding.bind or inflateInternal with this layout resource, and the
 * concrete subclass created there fills the fields through the protected constructor. Overloads
 * without a component argument pass DataBindingUtil's default component.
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

public abstract class ActivityAnchorAppealBinding extends ViewDataBinding {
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
   * _localFieldCount sizes the superclass's tracking of observable fields; the concrete subclass
   * passes 0 because this layout observes nothing.
   */
  protected ActivityAnchorAppealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, FrameLayout flToInput, PicVideoSelectorView picVideoSelectorView,
      TitleView titleView, TextView tvCommit, TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flToInput = flToInput;
    this.picVideoSelectorView = picVideoSelectorView;
    this.titleView = titleView;
    this.tvCommit = tvCommit;
    this.tvRoomName = tvRoomName;
  }

  @Deprecated
  public static ActivityAnchorAppealBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding class to build for this view, and
    // the cast relies on that mapping returning this type.
    return (ActivityAnchorAppealBinding)bind(component, view, R.layout.activity_anchor_appeal);
  }

  public static ActivityAnchorAppealBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnchorAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when true the inflated root is added to viewGroup,
    // and when false viewGroup only supplies layout parameters.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAnchorAppealBinding)inflateInternal(inflater, R.layout.activity_anchor_appeal, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, so the caller must attach the view and give it parameters.
    return (ActivityAnchorAppealBinding)inflateInternal(inflater, R.layout.activity_anchor_appeal, null, false, component);
  }
}
