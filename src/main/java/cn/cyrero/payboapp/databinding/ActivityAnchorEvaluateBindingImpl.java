/*
 * Concrete binding for activity_anchor_evaluate. The public constructor runs one mapBindings pass
 * over the view tree using the ID-to-slot table and hands the views to the superclass in its
 * parameter order. No variables are declared, so the binding state is only the dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package cn.cyrero.payboapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.widget.PicVideoSelectorView;
import cn.cyrero.payboapp.widget.RatingView;
import cn.cyrero.payboapp.widget.TitleView;

public class ActivityAnchorEvaluateBindingImpl extends ActivityAnchorEvaluateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout and the ten ID'd views take slots 1 to 10, in the
        // order they are listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_room_name, 2);
        sViewsWithIds.put(R.id.rating_view_cooperation, 3);
        sViewsWithIds.put(R.id.rating_view_settlement, 4);
        sViewsWithIds.put(R.id.rating_view_impression, 5);
        sViewsWithIds.put(R.id.fl_to_input, 6);
        sViewsWithIds.put(R.id.et_content, 7);
        sViewsWithIds.put(R.id.picVideoSelectorView, 8);
        sViewsWithIds.put(R.id.cb_anonymous, 9);
        sViewsWithIds.put(R.id.tv_commit, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAnchorEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten ID'd views, which is one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAnchorEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot table; for example ratingViewImpression reads slot 5 and
        // ratingViewSettlement reads slot 4, because that is where their IDs were put.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[9]
            , (EditText) bindings[7]
            , (FrameLayout) bindings[6]
            , (PicVideoSelectorView) bindings[8]
            , (RatingView) bindings[3]
            , (RatingView) bindings[5]
            , (RatingView) bindings[4]
            , (TitleView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setRootTag then links this binding to the root so later bind lookups on that view return
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x1 and schedules the first binding pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so this never asks for a rebind.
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
