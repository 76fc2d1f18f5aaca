/*
 * Binds views from a fragment's layout to the fragment's fields, then releases them. The
 * constructor looks up each view by id under the source view and assigns it to a field of the
 * target. unbind nulls those same fields and drops the target reference. The constructor must run
 * first, and unbind may be called only once.
 */
package cn.cyrero.payboapp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.MainPageTitle;

import com.shehuan.niv.NiceImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    // Stored before the lookups so that unbind later clears fields on this same fragment.
    this.target = target;

    // Each required lookup throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error. If a lookup fails partway
    // through, the fields assigned before it stay set.
    target.imvBg = Utils.findRequiredViewAsType(source, R.id.imv_bg, "field 'imvBg'", ImageView.class);
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress0 = Utils.findRequiredViewAsType(source, R.id.tv_address0, "field 'tvAddress0'", TextView.class);
    // This lookup uses the plain required-view call with no class check, so vAddress0 is typed
    // only as View.
    target.vAddress0 = Utils.findRequiredView(source, R.id.v_address0, "field 'vAddress0'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layUserInfo = Utils.findRequiredViewAsType(source, R.id.lay_user_info, "field 'layUserInfo'", LinearLayout.class);
    target.imv1 = Utils.findRequiredViewAsType(source, R.id.imv_1, "field 'imv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvPerfectHp = Utils.findRequiredViewAsType(source, R.id.tv_perfect_hp, "field 'tvPerfectHp'", TextView.class);
    target.layPerfectHp = Utils.findRequiredViewAsType(source, R.id.lay_perfect_hp, "field 'layPerfectHp'", RelativeLayout.class);
    target.tvConfirmedNum = Utils.findRequiredViewAsType(source, R.id.tv_confirmed_num, "field 'tvConfirmedNum'", TextView.class);
    target.layToBeConfirmed = Utils.findRequiredViewAsType(source, R.id.lay_to_be_confirmed, "field 'layToBeConfirmed'", FrameLayout.class);
    target.tvPaidNum = Utils.findRequiredViewAsType(source, R.id.tv_paid_num, "field 'tvPaidNum'", TextView.class);
    target.layToBePaid = Utils.findRequiredViewAsType(source, R.id.lay_to_be_paid, "field 'layToBePaid'", FrameLayout.class);
    target.tvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'tvLiveNum'", TextView.class);
    target.layToBeLive = Utils.findRequiredViewAsType(source, R.id.lay_to_be_live, "field 'layToBeLive'", FrameLayout.class);
    target.tvEvaluatedNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluated_num, "field 'tvEvaluatedNum'", TextView.class);
    target.layToBeEvaluated = Utils.findRequiredViewAsType(source, R.id.lay_to_be_evaluated, "field 'layToBeEvaluated'", FrameLayout.class);
    target.tvRefundAfterSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_after_sales_num, "field 'tvRefundAfterSalesNum'", TextView.class);
    target.layRefundAfterSales = Utils.findRequiredViewAsType(source, R.id.lay_refund_after_sales, "field 'layRefundAfterSales'", FrameLayout.class);
    target.layCompanyOrder = Utils.findRequiredViewAsType(source, R.id.lay_company_order, "field 'layCompanyOrder'", LinearLayout.class);
    target.recyMyItem = Utils.findRequiredViewAsType(source, R.id.recy_my_item, "field 'recyMyItem'", RecyclerView.class);
    // The layout must provide the app's own widget classes at these two ids, or the type check
    // fails when binding.
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", CustomScrollView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", MainPageTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call lands here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Nulling every field lets the view hierarchy be released while the fragment object lives on.
    // Fragment code must not use these fields after unbind, because they read as null.
    target.imvBg = null;
    target.imvHead = null;
    target.tvName = null;
    target.tvAddress0 = null;
    target.vAddress0 = null;
    target.tvAddress = null;
    target.layUserInfo = null;
    target.imv1 = null;
    target.tv1 = null;
    target.tvPerfectHp = null;
    target.layPerfectHp = null;
    target.tvConfirmedNum = null;
    target.layToBeConfirmed = null;
    target.tvPaidNum = null;
    target.layToBePaid = null;
    target.tvLiveNum = null;
    target.layToBeLive = null;
    target.tvEvaluatedNum = null;
    target.layToBeEvaluated = null;
    target.tvRefundAfterSalesNum = null;
    target.layRefundAfterSales = null;
    target.layCompanyOrder = null;
    target.recyMyItem = null;
    target.scrollMain = null;
    target.layTitle = null;
  }
}
