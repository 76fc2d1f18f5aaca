/*
 * Concrete binding for a dialog row that shows one tip string in its TextView. The tip enters
 * through setTip, either directly or through setVariable under the itemDialogBean id. That call
 * records a dirty bit and schedules a rebind, and executeBindings later takes the flags and writes
 * the tip into the text view through BindingAdapters.bindText.
 */
package cn.cyrero.payboapp.databinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding: slot 1 shows the tip. Dirty bit 0x1 is tip, 0x2 invalidateAll.
 */
public class ItemDialogTipBindingImpl extends ItemDialogTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id, so both the root and the text view are found by their binding
        // tags, which gives the array its 2 slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemDialogTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are resolved before the private constructor, which reads them only from the
        // returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDialogTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the base class, so the text view is reachable only here, as
        // mboundView1.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to find the text view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, leaving the tip bit clear; executeBindings
                // still writes the text because its mask covers both bits.
                mDirtyFlags = 0x2L;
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
        // Only itemDialogBean is recognised, and any other id returns false so the caller knows
        // the variable was not taken. A non-String value under this id fails the cast with a
        // ClassCastException.
        if (BR.itemDialogBean == variableId) {
            setTip((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTip(@Nullable java.lang.String Tip) {
        this.mTip = Tip;
        synchronized(this) {
            // OR-ing keeps any bit already pending: with 0x2 set from the constructor, setting the
            // tip gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear the change under the same id that setVariable accepts for the tip.
        notifyPropertyChanged(BR.itemDialogBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the same lock that setTip uses, so a tip set
            // during this pass sets its bit again and leads to a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The tip is read after the flags were taken, so this pass shows the latest value or a
        // later pass will.
        java.lang.String tip = mTip;

        // Mask 0x3 covers the tip bit and the invalidate-all bit, so either one causes the text to
        // be written below. For example, right after construction the flags are 0x2, and 0x2 & 0x3
        // = 0x2 is nonzero even if setTip was never called.
        if ((dirtyFlags & 0x3L) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.mboundView1, tip);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tip
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
