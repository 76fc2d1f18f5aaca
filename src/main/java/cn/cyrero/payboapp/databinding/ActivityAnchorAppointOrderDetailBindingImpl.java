/*
 * Concrete binding for activity_anchor_appoint_order_detail. The public constructor collects the
 * views in one tree walk via mapBindings, using an ID-to-slot table, and forwards them to the
 * superclass in its parameter order. With no layout variables, the binding state is only
 * mDirtyFlags: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero.
 */
package cn.cyrero.payboapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.CountTimeView;
import cn.cyrero.payboapp.widget.TitleView;

public class ActivityAnchorAppointOrderDetailBindingImpl extends ActivityAnchorAppointOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout and the sixteen ID'd views fill slots 1 to 16, so
        // each slot is used once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.ll_count_down, 2);
        sViewsWithIds.put(R.id.tv_count_down_pre, 3);
        sViewsWithIds.put(R.id.count_time, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.tv_cancel_appoint, 6);
        sViewsWithIds.put(R.id.tv_price_pre, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_deposit_pre, 9);
        sViewsWithIds.put(R.id.tv_deposit, 10);
        sViewsWithIds.put(R.id.tv_appoint_time_pre, 11);
        sViewsWithIds.put(R.id.tv_appoint_time, 12);
        sViewsWithIds.put(R.id.tv_room_name, 13);
        sViewsWithIds.put(R.id.rv_requirement, 14);
        sViewsWithIds.put(R.id.tv_live_time, 15);
        sViewsWithIds.put(R.id.tv_live_addr, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAnchorAppointOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen ID'd views, which is one more than the highest slot
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAnchorAppointOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that the table gave that view ID; for example tvDeposit takes
        // slot 10 and tvDepositPre takes slot 9, so changing the table means updating these
        // indices too.
        super(bindingComponent, root, 0
            , (CountTimeView) bindings[4]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[14]
            , (TitleView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setRootTag afterwards stores this binding on the root view, so a later bind call on the
        // same view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initializer has already run, so this sets the flags to 0x1 and schedules
        // the first binding pass.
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
            // True from construction or invalidateAll until executeBindings has run and cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so this never reports a change and never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound variables, so a pass only clears the flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything is dirty until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
