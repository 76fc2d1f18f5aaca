/*
 * Declares the company refund screen's binding: ten public view references fixed at construction,
 * the bindable mRefundPageBean, and static factories for R.layout.activity_company_refund. The
 * bean is written through the abstract setRefundPageBean and read back through getRefundPageBean.
 * Factories without a component look up DataBindingUtil's default and forward to the deprecated
 * Object-typed overloads, which call inflateInternal or bind.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.RefundPageBean;
import cn.cyrero.payboapp.widget.TitleView;

/**
 * Binding for R.layout.activity_company_refund, a company's refund request. The order part (anchor,
 * room, time, amounts) follows the bound RefundPageBean; the reason, the description and the commit
 * button are driven by the activity.
 */
public abstract class ActivityCompanyRefundBinding extends ViewDataBinding {
  /**
   * Final view references, each assigned once by the constructor and fixed for the binding's life.
   */
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLivingBetween;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRoomName;

  @Bindable
  protected RefundPageBean mRefundPageBean;

  /**
   * Arguments match by position. Seven of them are TextViews, so swapping tvOrderAmount and
   * tvRefundAmount at a call compiles but stores each view in the other's field.
   */
  protected ActivityCompanyRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDesc, ImageView ivAvatar, TitleView titleView,
      TextView tvAnchorName, TextView tvCommit, TextView tvLivingBetween, TextView tvOrderAmount,
      TextView tvReason, TextView tvRefundAmount, TextView tvRoomName) {
    // _localFieldCount tells ViewDataBinding how many observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.ivAvatar = ivAvatar;
    this.titleView = titleView;
    this.tvAnchorName = tvAnchorName;
    this.tvCommit = tvCommit;
    this.tvLivingBetween = tvLivingBetween;
    this.tvOrderAmount = tvOrderAmount;
    this.tvReason = tvReason;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRoomName = tvRoomName;
  }

  /**
   * Implemented by the concrete binding; null is allowed by the annotation.
   */
  public abstract void setRefundPageBean(@Nullable RefundPageBean refundPageBean);

  @Nullable
  public RefundPageBean getRefundPageBean() {
    // Returns the held reference as is, or null before any set.
    return mRefundPageBean;
  }

  @NonNull
  public static ActivityCompanyRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, resolved on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false takes only root's layout params.
    return ViewDataBinding.<ActivityCompanyRefundBinding>inflateInternal(inflater, R.layout.activity_company_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params.
    return ViewDataBinding.<ActivityCompanyRefundBinding>inflateInternal(inflater, R.layout.activity_company_refund, null, false, component);
  }

  public static ActivityCompanyRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id; the view should come from
    // R.layout.activity_company_refund.
    return (ActivityCompanyRefundBinding)bind(component, view, R.layout.activity_company_refund);
  }
}
