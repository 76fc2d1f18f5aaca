/*
 * Locates the views of an order item layout that has no bound variables. The constructor maps 22
 * id-registered views into slots 1 to 22, with slot 0 as the root, and passes them to the parent.
 * executeBindings only clears the dirty flags, because nothing is ever written into the views.
 */
package cn.cyrero.payboapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyrero.payboapp.R;

public class ItemAnchorOrderBindingImpl extends ItemAnchorOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view is found by resource id. These slot numbers must match the bindings indices
        // cast in the constructor.
        sViewsWithIds.put(R.id.tv_room_name, 1);
        sViewsWithIds.put(R.id.ll_count_down, 2);
        sViewsWithIds.put(R.id.count_time, 3);
        sViewsWithIds.put(R.id.ll_count_down2, 4);
        sViewsWithIds.put(R.id.count_time2, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.iv_avator, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.tv_refund_time, 10);
        sViewsWithIds.put(R.id.tv_live_time, 11);
        sViewsWithIds.put(R.id.tv_pending_money, 12);
        sViewsWithIds.put(R.id.tv_deposit_money, 13);
        sViewsWithIds.put(R.id.tv_real_detail_money, 14);
        sViewsWithIds.put(R.id.tv_real_total_money, 15);
        sViewsWithIds.put(R.id.tv_refund_money, 16);
        sViewsWithIds.put(R.id.tv_apply_refund_money, 17);
        sViewsWithIds.put(R.id.tv_appeal, 18);
        sViewsWithIds.put(R.id.tv_pay_deposit, 19);
        sViewsWithIds.put(R.id.tv_disagree_refund, 20);
        sViewsWithIds.put(R.id.tv_agree_refund, 21);
        sViewsWithIds.put(R.id.tv_evaluate, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAnchorOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 23 covers the root at slot 0 plus the 22 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemAnchorOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which agrees with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here; the child views are found through their ids.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a bind, which does nothing but clear them again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as set and the value is dropped. For
        // example, setVariable(2, record) returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole bind, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
