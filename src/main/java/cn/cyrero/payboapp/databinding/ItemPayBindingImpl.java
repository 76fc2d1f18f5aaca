/*
 * Copies a PayMethodBean onto the check box, icon and name of a pay row. setPayMethodBean stores
 * the bean, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the bits under the lock, reads the bean once and writes
 * all three views. Every access to mDirtyFlags is synchronized on the binding, so a setter that
 * runs during a pass leaves its bit for the next pass.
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
 * Concrete binding: slots 1 to 3 are the icon, the name and the check mark of payMethodBean. Dirty
 * bit 0x1 is payMethodBean, 0x2 invalidateAll.
 */
public class ItemPayBindingImpl extends ItemPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root in slot 0 plus the three bound views. No ids or included
        // layouts are needed, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cbSelect.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // Once the views are found their tags are cleared, and the root is tagged with this
        // binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any earlier bits are replaced by the
                // full-refresh bit, which executeBindings handles the same way as a new bean.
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
        // Any other id returns false and leaves the binding untouched, and a value that is not a
        // PayMethodBean fails at the cast.
        if (BR.payMethodBean == variableId) {
            setPayMethodBean((cn.cyrero.payboapp.bean.other.PayMethodBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayMethodBean(@Nullable cn.cyrero.payboapp.bean.other.PayMethodBean PayMethodBean) {
        this.mPayMethodBean = PayMethodBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that payMethodBean changed, then schedules
        // executeBindings. The views change only when that pass runs.
        notifyPropertyChanged(BR.payMethodBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The field count is 0, so no observable fields are watched and this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int payMethodBeanIcon = 0;
        java.lang.String payMethodBeanName = null;
        boolean payMethodBeanSelect = false;
        cn.cyrero.payboapp.bean.other.PayMethodBean payMethodBean = mPayMethodBean;

        // 0x3 covers the bean bit and the full-refresh bit. A null bean keeps the defaults: icon
        // 0, name null and the box unchecked.
        if ((dirtyFlags & 0x3L) != 0) {



                if (payMethodBean != null) {
                    // read payMethodBean.icon
                    payMethodBeanIcon = payMethodBean.getIcon();
                    // read payMethodBean.name
                    payMethodBeanName = payMethodBean.getName();
                    // read payMethodBean.select
                    payMethodBeanSelect = payMethodBean.getSelect();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelect, payMethodBeanSelect);
            this.ivIcon.setImageResource(payMethodBeanIcon);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.tvName, payMethodBeanName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payMethodBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
