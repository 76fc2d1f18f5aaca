/*
 * Fills a refund page from one RefundPageBean. setRefundPageBean stores the bean, sets a dirty bit
 * and asks for a rebind; executeBindings later reads six getters and hands the values through
 * BindingAdapters to the avatar image and five text views. The dirty flags are read and cleared
 * under the object's lock by executeBindings and written under it by the setter and invalidateAll.
 * A bit set after a pass has taken its snapshot is therefore left for the next pass. The
 * constructor calls invalidateAll so the first pass always runs.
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
 * Concrete binding. Slots 1 to 6 are the views bound to refundPageBean; 7 to 10 are found by id.
 * Dirty bit 0x1 is refundPageBean, 0x2 invalidateAll.
 */
public class ActivityCompanyRefundBindingImpl extends ActivityCompanyRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views that carry no expression are listed here; the six bound views in slots 1
        // to 6 are placed by mapBindings from their layout tags, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.tv_reason, 8);
        sViewsWithIds.put(R.id.et_desc, 9);
        sViewsWithIds.put(R.id.tv_commit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCompanyRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the bindings array and must exceed the highest slot used, which is 10
        // here; a new slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, matching the empty onFieldChange. The casts
        // follow the parent constructor's parameter order, not slot order, which is why slot 9,
        // the EditText, comes first.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (cn.cyrero.payboapp.widget.TitleView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each bound view's tag removes the layout tag that was used only to find the
        // view, leaving the tag free for other code.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnchorName.setTag(null);
        this.tvLivingBetween.setTag(null);
        this.tvOrderAmount.setTag(null);
        this.tvRefundAmount.setTag(null);
        this.tvRoomName.setTag(null);
        // Marks the root so a later lookup from this view returns this binding instead of making a
        // second one.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any pending bits are replaced by 0x2. Because
                // executeBindings tests 0x1 and 0x2 together, the next pass still rewrites every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, when the flags are 0x2, or from any setter call until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. A value of another type fails the cast with a
        // ClassCastException.
        if (BR.refundPageBean == variableId) {
            setRefundPageBean((cn.cyrero.payboapp.bean.other.RefundPageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRefundPageBean(@Nullable cn.cyrero.payboapp.bean.other.RefundPageBean RefundPageBean) {
        // The field itself is written outside the lock; only the dirty bit is guarded.
        this.mRefundPageBean = RefundPageBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change first, and the rebind is only requested,
        // so the views change in the later executeBindings pass rather than here.
        notifyPropertyChanged(BR.refundPageBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false and no field change ever schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a bit set by another thread is
            // either in this pass or waits for the next one, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String refundPageBeanAnchorName = null;
        java.lang.String refundPageBeanAnchorAvatar = null;
        java.lang.String refundPageBeanStudioName = null;
        java.lang.String refundPageBeanLivingBetween = null;
        java.lang.String refundPageBeanOrderAmountStr = null;
        java.lang.String refundPageBeanRefundAmountStr = null;
        // A local copy keeps the whole pass on one bean even if setRefundPageBean swaps the field
        // meanwhile.
        cn.cyrero.payboapp.bean.other.RefundPageBean refundPageBean = mRefundPageBean;

        // 0x3 matches either bit: after setRefundPageBean the flags are 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2 and the test is also true.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all six locals stay null, and the adapters below are still
                // called with null rather than skipped.
                if (refundPageBean != null) {
                    // read refundPageBean.anchorName
                    refundPageBeanAnchorName = refundPageBean.getAnchorName();
                    // read refundPageBean.anchorAvatar
                    refundPageBeanAnchorAvatar = refundPageBean.getAnchorAvatar();
                    // read refundPageBean.studioName
                    refundPageBeanStudioName = refundPageBean.getStudioName();
                    // read refundPageBean.livingBetween
                    refundPageBeanLivingBetween = refundPageBean.getLivingBetween();
                    // read refundPageBean.orderAmountStr
                    refundPageBeanOrderAmountStr = refundPageBean.getOrderAmountStr();
                    // read refundPageBean.refundAmountStr
                    refundPageBeanRefundAmountStr = refundPageBean.getRefundAmountStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            cn.cyrero.payboapp.utils.BindingAdapters.bindImage(this.ivAvatar, refundPageBeanAnchorAvatar, true, false, 0f);
            // Each text view gets the matching getter's value; the room name view takes
            // studioName.
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.tvAnchorName, refundPageBeanAnchorName);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.tvLivingBetween, refundPageBeanLivingBetween);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.tvOrderAmount, refundPageBeanOrderAmountStr);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.tvRefundAmount, refundPageBeanRefundAmountStr);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.tvRoomName, refundPageBeanStudioName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refundPageBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
