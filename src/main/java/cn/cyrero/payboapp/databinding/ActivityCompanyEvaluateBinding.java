/*
 * Declares the evaluation screen's binding: ten public view references fixed by the constructor,
 * and static factories that either inflate R.layout.activity_company_evaluate or attach to a view
 * already inflated from it. Overloads without a component fetch DataBindingUtil's default and
 * forward to the deprecated ones taking it as Object. Those call ViewDataBinding's inflateInternal
 * or bind. ActivityCompanyEvaluateBindingImpl supplies the views, picked from its slot array, in
 * constructor order.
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

/**
 * Binding for R.layout.activity_company_evaluate, a company's evaluation of an order: three ratings,
 * the text, pictures or videos, the anonymous switch and the commit button.
 */
public abstract class ActivityCompanyEvaluateBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once, so the reference stays fixed for the binding's life
   * even as the view's state changes.
   */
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
   * Arguments match by position, not name. The three RatingView parameters share a type, so
   * swapping two at a call compiles but puts, say, the settlement view in ratingViewCooperation.
   */
  protected ActivityCompanyEvaluateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAnonymous, EditText etContent, FrameLayout flToInput,
      PicVideoSelectorView picVideoSelectorView, RatingView ratingViewCooperation,
      RatingView ratingViewImpression, RatingView ratingViewSettlement, TitleView titleView,
      TextView tvCommit, TextView tvRoomName) {
    // _localFieldCount sizes how many observable fields ViewDataBinding tracks; the concrete
    // subclass passes 0.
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

  @NonNull
  public static ActivityCompanyEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up at each call, so one set through DataBindingUtil applies
    // without the caller naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params, as LayoutInflater does.
    return ViewDataBinding.<ActivityCompanyEvaluateBinding>inflateInternal(inflater, R.layout.activity_company_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root view gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityCompanyEvaluateBinding>inflateInternal(inflater, R.layout.activity_company_evaluate, null, false, component);
  }

  public static ActivityCompanyEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an R.layout.activity_company_evaluate inflation; the
    // result of bind is cast to this type.
    return (ActivityCompanyEvaluateBinding)bind(component, view, R.layout.activity_company_evaluate);
  }
}
