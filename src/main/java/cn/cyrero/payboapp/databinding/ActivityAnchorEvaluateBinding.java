/*
 * Abstract binding for activity_anchor_evaluate. It keeps typed references to ten ID'd views: a
 * CheckBox, an EditText and its FrameLayout, a PicVideoSelectorView, three RatingViews, the title
 * bar and two TextViews. Its static bind and inflate factories end in ViewDataBinding.bind or
 * inflateInternal with this layout id, and the concrete subclass created there fills the fields.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.PicVideoSelectorView;
import cn.cyrero.payboapp.widget.RatingView;
import cn.cyrero.payboapp.widget.TitleView;

public abstract class ActivityAnchorEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAnonymous;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flToInput;

  @NonNull
  public final PicVideoSelectorView picVideoSelectorView;

  @NonNull
  public final RatingView ratingViewCooperation;

  @NonNull
  public final RatingView ratingViewImpression;

  @NonNull
  public final RatingView ratingViewSettlement;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Parameters are in alphabetical field order. The three RatingView parameters share one type, so
   * swapping cooperation, impression and settlement still compiles but wires each field to the
   * wrong rating widget.
   */
  protected ActivityAnchorEvaluateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAnonymous, EditText etContent, FrameLayout flToInput,
      PicVideoSelectorView picVideoSelectorView, RatingView ratingViewCooperation,
      RatingView ratingViewImpression, RatingView ratingViewSettlement, TitleView titleView,
      TextView tvCommit, TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAnonymous = cbAnonymous;
    this.etContent = etContent;
    this.flToInput = flToInput;
    this.picVideoSelectorView = picVideoSelectorView;
    this.ratingViewCooperation = ratingViewCooperation;
    this.ratingViewImpression = ratingViewImpression;
    this.ratingViewSettlement = ratingViewSettlement;
    this.titleView = titleView;
    this.tvCommit = tvCommit;
    this.tvRoomName = tvRoomName;
  }

  @Deprecated
  public static ActivityAnchorEvaluateBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the data-binding mapper pick this binding class for the view, and the
    // cast assumes the view was inflated from this layout.
    return (ActivityAnchorEvaluateBinding)bind(component, view, R.layout.activity_anchor_evaluate);
  }

  public static ActivityAnchorEvaluateBinding bind(@NonNull View view) {
    // Uses the default component; this is the usual entry for a view that has already been
    // inflated.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnchorEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater: when true the root is added to viewGroup, and
    // when false viewGroup only provides layout parameters.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // Inflating and binding happen together, so every field is set before this returns.
    return (ActivityAnchorEvaluateBinding)inflateInternal(inflater, R.layout.activity_anchor_evaluate, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller places the root view itself and its XML layout
    // parameters wait until then.
    return (ActivityAnchorEvaluateBinding)inflateInternal(inflater, R.layout.activity_anchor_evaluate, null, false, component);
  }
}
