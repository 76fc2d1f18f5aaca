/*
 * Binds the appointment-order detail layout to its view fields. A static table gives each id'd
 * view a slot number, and the public constructor has mapBindings walk the inflated tree into an
 * 18-slot array. The private constructor then casts those slots and hands them to the parent class
 * in its parameter order. Nothing is bound from data, so the dirty-flag cycle only marks the
 * binding pending at creation and clears it when executeBindings runs. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and touch it only under the instance
 * lock.
 */
package cn.cyrero.payboapp.databinding;

import cn.cyrero.payboapp.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding. The layout has no variables; every view is found by its id.
 */
public class ActivityCompanyAppointOrderDetailBindingImpl extends ActivityCompanyAppointOrderDetailBinding  {

    /**
     * No included layouts, so only the ids in sViewsWithIds are resolved into slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is taken by the root, so the ids
        // use 1 to 17 with no gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.ll_count_down, 2);
        sViewsWithIds.put(R.id.tv_count_down_pre, 3);
        sViewsWithIds.put(R.id.count_time, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.tv_reject, 6);
        sViewsWithIds.put(R.id.tv_pay_deposit, 7);
        sViewsWithIds.put(R.id.tv_price_pre, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_deposit_pre, 10);
        sViewsWithIds.put(R.id.tv_deposit, 11);
        sViewsWithIds.put(R.id.tv_appoint_time_pre, 12);
        sViewsWithIds.put(R.id.tv_appoint_time, 13);
        sViewsWithIds.put(R.id.tv_room_name, 14);
        sViewsWithIds.put(R.id.rv_requirement, 15);
        sViewsWithIds.put(R.id.tv_live_time, 16);
        sViewsWithIds.put(R.id.tv_live_addr, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCompanyAppointOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the slot count, one more than the highest slot number above; adding an id
        // means raising it too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyAppointOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts choose slots by the numbers above: R.id.count_time is put at 4, so bindings[4]
        // is cast to CountTimeView and passed as the first view. If a view in the layout has a
        // different type from its cast, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (cn.cyrero.payboapp.widget.CountTimeView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (cn.cyrero.payboapp.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the layout's root ConstraintLayout, which has no id entry and so no public
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag (see the mapping below) and stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, with the flag already set for the pass it schedules.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings zeroes it, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero observable fields, so no change notice maps to a case here and
        // none triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; an invalidateAll that lands after this
        // keeps its bit for the next pass. No view is written in the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
