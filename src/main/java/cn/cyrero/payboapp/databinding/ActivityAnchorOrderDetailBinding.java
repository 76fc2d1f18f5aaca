/*
 * Exposes every id-bearing view of the anchor's order detail layout as a final field, plus one
 * bindable data variable. The concrete subclass fills the fields through the protected constructor
 * and implements setData. Callers get an instance from inflate, which builds the view tree, or
 * from bind, which wraps a tree that is already inflated. Both paths go through ViewDataBinding
 * with this layout's id and a binding component. getData returns the protected data field, which
 * stays null until something assigns it.
 */
package cn.cyrero.payboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.AnchorOrdDetail;
import cn.cyrero.payboapp.widget.CountTimeView;
import cn.cyrero.payboapp.widget.TitleView;

/**
 * Binding for R.layout.activity_anchor_order_detail, one order or inquiry as the anchor sees it.
 * The rows and buttons follow the bound AnchorOrdDetail.Data; the countdowns, the title, the
 * requirement list and the refresh layout are driven by the activity.
 */
public abstract class ActivityAnchorOrderDetailBinding extends ViewDataBinding {
  /**
   * Final and non-null: each view is looked up once when the binding is built and never
   * reassigned, so a reference kept across rebinds stays valid.
   */
  @NonNull
  public final CountTimeView countTime;

  @NonNull
  public final CountTimeView countTime2;

  @NonNull
  public final LinearLayout createdAtRow;

  @NonNull
  public final LinearLayout type1Row;

  @NonNull
  public final LinearLayout realDealtAtRow;

  @NonNull
  public final LinearLayout pendingAssetsRow;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llCountDown2;

  @NonNull
  public final LinearLayout realDealtAmountRow;

  @NonNull
  public final LinearLayout depositAmountRow;

  @NonNull
  public final LinearLayout realDepositRow;

  @NonNull
  public final LinearLayout refundReasonRow;

  @NonNull
  public final LinearLayout refundDescRow;

  @NonNull
  public final LinearLayout refundAmountRow;

  @NonNull
  public final LinearLayout refundAtRow;

  @NonNull
  public final LinearLayout llTotalMoney;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A RecyclerView shows nothing until an adapter and layout manager are set on it, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvRequirement;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView contactTipView;

  @NonNull
  public final TextView payView;

  @NonNull
  public final TextView createdAtView;

  @NonNull
  public final TextView handleRefundView;

  @NonNull
  public final TextView addrView;

  @NonNull
  public final TextView studioNameView;

  @NonNull
  public final TextView bookedAtView;

  @NonNull
  public final TextView realDealtAtView;

  @NonNull
  public final TextView pendingAssetsAmountView;

  @NonNull
  public final TextView orderStrView;

  @NonNull
  public final TextView tvCountDownPre;

  @NonNull
  public final TextView realDealtAmountView;

  @NonNull
  public final TextView refundPendingLabel;

  @NonNull
  public final TextView type2CancelView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView appealView;

  @NonNull
  public final TextView contactView;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView livingBetweenView;

  @NonNull
  public final TextView realDepositAmountView;

  @NonNull
  public final TextView tvPricePre;

  @NonNull
  public final TextView refundAmountView;

  @NonNull
  public final TextView refundAtView;

  @NonNull
  public final TextView type1CancelView;

  @NonNull
  public final TextView orderAmountView;

  @Bindable
  protected AnchorOrdDetail.Data data;

  /**
   * Stores the views the subclass already resolved, one by one; _localFieldCount goes to
   * ViewDataBinding, which sizes its slots for watched observable fields by it. Argument order
   * must match the subclass's call exactly, since most parameters are TextViews and a swapped pair
   * would still compile but wire the wrong view.
   */
  protected ActivityAnchorOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountTimeView countTime, CountTimeView countTime2,
      LinearLayout createdAtRow, LinearLayout type1Row, LinearLayout realDealtAtRow,
      LinearLayout pendingAssetsRow, LinearLayout llCountDown, LinearLayout llCountDown2,
      LinearLayout realDealtAmountRow, LinearLayout depositAmountRow, LinearLayout realDepositRow,
      LinearLayout refundReasonRow, LinearLayout refundDescRow, LinearLayout refundAmountRow,
      LinearLayout refundAtRow, LinearLayout llTotalMoney, SwipeRefreshLayout refreshLayout,
      RecyclerView rvRequirement, TitleView titleView, TextView contactTipView, TextView payView,
      TextView createdAtView, TextView handleRefundView, TextView addrView,
      TextView studioNameView, TextView bookedAtView, TextView realDealtAtView,
      TextView pendingAssetsAmountView, TextView orderStrView, TextView tvCountDownPre,
      TextView realDealtAmountView, TextView refundPendingLabel, TextView type2CancelView,
      TextView tvInfo, TextView appealView, TextView contactView, TextView commentView,
      TextView livingBetweenView, TextView realDepositAmountView, TextView tvPricePre,
      TextView refundAmountView, TextView refundAtView, TextView type1CancelView,
      TextView orderAmountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTime = countTime;
    this.countTime2 = countTime2;
    this.createdAtRow = createdAtRow;
    this.type1Row = type1Row;
    this.realDealtAtRow = realDealtAtRow;
    this.pendingAssetsRow = pendingAssetsRow;
    this.llCountDown = llCountDown;
    this.llCountDown2 = llCountDown2;
    this.realDealtAmountRow = realDealtAmountRow;
    this.depositAmountRow = depositAmountRow;
    this.realDepositRow = realDepositRow;
    this.refundReasonRow = refundReasonRow;
    this.refundDescRow = refundDescRow;
    this.refundAmountRow = refundAmountRow;
    this.refundAtRow = refundAtRow;
    this.llTotalMoney = llTotalMoney;
    this.refreshLayout = refreshLayout;
    this.rvRequirement = rvRequirement;
    this.titleView = titleView;
    this.contactTipView = contactTipView;
    this.payView = payView;
    this.createdAtView = createdAtView;
    this.handleRefundView = handleRefundView;
    this.addrView = addrView;
    this.studioNameView = studioNameView;
    this.bookedAtView = bookedAtView;
    this.realDealtAtView = realDealtAtView;
    this.pendingAssetsAmountView = pendingAssetsAmountView;
    this.orderStrView = orderStrView;
    this.tvCountDownPre = tvCountDownPre;
    this.realDealtAmountView = realDealtAmountView;
    this.refundPendingLabel = refundPendingLabel;
    this.type2CancelView = type2CancelView;
    this.tvInfo = tvInfo;
    this.appealView = appealView;
    this.contactView = contactView;
    this.commentView = commentView;
    this.livingBetweenView = livingBetweenView;
    this.realDepositAmountView = realDepositAmountView;
    this.tvPricePre = tvPricePre;
    this.refundAmountView = refundAmountView;
    this.refundAtView = refundAtView;
    this.type1CancelView = type1CancelView;
    this.orderAmountView = orderAmountView;
  }

  public abstract void setData(@Nullable AnchorOrdDetail.Data data);

  /**
   * Returns the field as is, null when nothing has been assigned.
   */
  @Nullable
  public AnchorOrdDetail.Data getData() {
    return data;
  }

  /**
   * Uses the default binding component from DataBindingUtil.getDefaultComponent, which is null
   * unless the app installed one with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityAnchorOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ActivityAnchorOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_anchor_order_detail through ViewDataBinding, which returns the
    // binding tied to that layout. The root supplies layout parameters and becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityAnchorOrderDetailBinding>inflateInternal(inflater, R.layout.activity_anchor_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnchorOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view is neither attached nor given
    // parent layout parameters. The caller must attach getRoot() itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityAnchorOrderDetailBinding>inflateInternal(inflater, R.layout.activity_anchor_order_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the layout id is passed along,
   * so the view should come from this layout.
   */
  public static ActivityAnchorOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnchorOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class that bind returns.
    return (ActivityAnchorOrderDetailBinding)bind(component, view, R.layout.activity_anchor_order_detail);
  }
}
