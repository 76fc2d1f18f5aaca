/*
 * Binds one row of the company appoint order list to a CompanyAppointOrderListBean.Data item.
 * setOrderData stores the item, sets a dirty bit and requests a rebind; executeBindings later
 * reads the item once, builds label texts and visibilities, and writes them into the row's views.
 * mDirtyFlags is shared by the setter, invalidateAll and executeBindings, and is touched only
 * under the object's lock. The constructor maps the 14 inflated views into the superclass fields,
 * clears their lookup tags and calls invalidateAll, so a first full pass is queued.
 */
package cn.cyrero.payboapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyrero.payboapp.R;

public class ItemCompanyAppointOrderBindingImpl extends ItemCompanyAppointOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id instead of by tag and take slots 10 through 13. They
        // carry no bound expression, so executeBindings never writes to them.
        sViewsWithIds.put(R.id.tv_count_down_pre, 10);
        sViewsWithIds.put(R.id.ll_content, 11);
        sViewsWithIds.put(R.id.tv_reject, 12);
        sViewsWithIds.put(R.id.tv_pay_deposit, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills 14 slots from the root's view tree; slot 0 is the root ConstraintLayout.
     */
    public ItemCompanyAppointOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers follow the superclass constructor's parameter order; for example, slot 4
     * becomes orderBookName and slot 13 becomes tvPayDeposit. Changing either side without the
     * other swaps views.
     */
    private ItemCompanyAppointOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Only the ten tag-mapped views, the root included, have their lookup tags cleared.
        this.orderBookName.setTag(null);
        this.ivAvatar.setTag(null);
        this.llCountDown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderReturnTime.setTag(null);
        this.tvLivingTime.setTag(null);
        this.orderPeriod.setTag(null);
        this.orderSettledAccount.setTag(null);
        this.orderSignStatus.setTag(null);
        this.orderGoodsAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites all bits with 0x2 and schedules a pass; since executeBindings tests mask 0x3,
     * this rebinds every view exactly as a new item would.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only id 5, the same id that setOrderData announces through notifyPropertyChanged.
     * Any other id returns false and changes nothing, and a value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setOrderData((cn.cyrero.payboapp.bean.result.CompanyAppointOrderListBean.Data) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * mOrderData is assigned outside the lock, and only the bit is set inside it; the rebind runs
     * later, not within this call.
     */
    @Override
    public void setOrderData(@Nullable cn.cyrero.payboapp.bean.result.CompanyAppointOrderListBean.Data OrderData) {
        this.mOrderData = OrderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits in one locked step, so an item set during this pass raises new
        // bits and causes a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local snapshot of the item is used for the whole pass.
        cn.cyrero.payboapp.bean.result.CompanyAppointOrderListBean.Data orderData = mOrderData;
        java.lang.String orderDataAnchorAvatar = null;
        java.lang.String orderDataBookedAt = null;
        boolean orderDataOrderAmountStrIsEmpty = false;
        int livingTimeVisibility = 0;
        int orderAmountVisibility = 0;
        java.lang.String orderAmountStrHintStrOrderDataOrderAmountStr = null;
        java.lang.String livingTimePreHintLivingBetween = null;
        java.lang.String countDownText = null;
        java.lang.String orderDataStudioName = null;
        boolean countDownShown = false;
        int countDownVisibility = 0;
        java.lang.String orderDataBookedAtHintStrOrderDataBookedAt = null;
        cn.cyrero.payboapp.bean.result.CompanyAppointOrderListBean.Data.StutioSessionInfo orderDataStutioSessionInfo = null;
        java.lang.String livingTimePreHintLivingBetweenString = null;
        long orderDataConfirmExpireInSeconds = 0;
        int statusTipVisibility = 0;
        boolean livingTimePreHintLivingBetweenIsEmpty = false;
        java.lang.String orderAmountStrHintStrOrderDataOrderAmountStrOrderDataOrderAmountStr = null;
        java.lang.String orderDataClientOrderStatusTip = null;
        java.lang.String orderDataAnchorName = null;

        // With a null item every getter is skipped: strings stay null and confirmExpireInSeconds
        // stays 0. The countdown is then hidden, the status tip view is shown, and the amount and
        // live-time views are hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (orderData != null) {
                    // read orderData.studioName
                    orderDataStudioName = orderData.getStudioName();
                    // read orderData.anchorAvatar
                    orderDataAnchorAvatar = orderData.getAnchorAvatar();
                    // read orderData.bookedAt
                    orderDataBookedAt = orderData.getBookedAt();
                    // read orderData.orderAmountStr
                    orderAmountStrHintStrOrderDataOrderAmountStr = orderData.getOrderAmountStr();
                    // read orderData.confirmExpireInSeconds
                    orderDataConfirmExpireInSeconds = orderData.getConfirmExpireInSeconds();
                    // read orderData.stutioSessionInfo
                    orderDataStutioSessionInfo = orderData.getStutioSessionInfo();
                    // read orderData.anchorName
                    orderDataAnchorName = orderData.getAnchorName();
                    // read orderData.clientOrderStatusTip
                    orderDataClientOrderStatusTip = orderData.getClientOrderStatusTip();
                }


                // read DateUtils.formatDuration(orderData.confirmExpireInSeconds)
                countDownText = cn.cyrero.payboapp.utils.DateUtils.formatDuration(orderDataConfirmExpireInSeconds);
                // read 预约时间：+orderData.bookedAt
                orderDataBookedAtHintStrOrderDataBookedAt = ("预约时间：") + (orderDataBookedAt);
                // read TextUtils.isEmpty(orderData.orderAmountStr)
                orderDataOrderAmountStrIsEmpty = android.text.TextUtils.isEmpty(orderAmountStrHintStrOrderDataOrderAmountStr);
                // read 订单金额：+orderData.orderAmountStr
                orderAmountStrHintStrOrderDataOrderAmountStrOrderDataOrderAmountStr = ("订单金额：") + (orderAmountStrHintStrOrderDataOrderAmountStr);
                // read orderData.confirmExpireInSeconds > 0
                countDownShown = (orderDataConfirmExpireInSeconds) > (0);
            // The amount's emptiness was checked on the raw value before the label prefix was
            // added, because a prefixed string is never empty. Bits set in this local copy steer
            // only this pass and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(countDownShown) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // A null session info leaves livingBetween null, which isEmpty treats as empty.
                // The countdown and the status tip always take opposite visibilities: a
                // confirmExpireInSeconds of 120 shows llCountDown and hides orderSignStatus, while
                // 0 or less hides the countdown and shows the tip.
                if (orderDataStutioSessionInfo != null) {
                    // read orderData.stutioSessionInfo.livingBetween
                    livingTimePreHintLivingBetweenString = orderDataStutioSessionInfo.getLivingBetween();
                }


                // read countDownShown? View.VISIBLE:View.GONE
                countDownVisibility = countDownShown ? 0 : 8;
                // read countDownShown? View.GONE:View.VISIBLE
                statusTipVisibility = countDownShown ? 8 : 0;
                // read 直播时间：+orderData.stutioSessionInfo.livingBetween
                livingTimePreHintLivingBetween = ("直播时间：") + (livingTimePreHintLivingBetweenString);
                // read TextUtils.isEmpty(orderData.stutioSessionInfo.livingBetween)
                livingTimePreHintLivingBetweenIsEmpty = android.text.TextUtils.isEmpty(livingTimePreHintLivingBetweenString);
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null amount hides
            // orderGoodsAmount.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDataOrderAmountStrIsEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read TextUtils.isEmpty(orderData.orderAmountStr) ? View.GONE : View.VISIBLE
                orderAmountVisibility = orderDataOrderAmountStrIsEmpty ? 8 : 0;
            // The live-time check likewise used the raw livingBetween, not the prefixed text.
            if((dirtyFlags & 0x3L) != 0) {
                if(livingTimePreHintLivingBetweenIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read TextUtils.isEmpty(orderData.stutioSessionInfo.livingBetween) ? View.GONE : View.VISIBLE
                livingTimeVisibility = livingTimePreHintLivingBetweenIsEmpty ? 8 : 0;
        }

        // Every view is written together, and only after bit 0x1 or 0x2 was set. The formatted
        // countdown text goes into orderBookName, the anchor name into orderReturnTime, and the
        // studio name into orderPeriod.
        if ((dirtyFlags & 0x3L) != 0) {
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderBookName, countDownText);
            cn.cyrero.payboapp.utils.BindingAdapters.bindImage(this.ivAvatar, orderDataAnchorAvatar, true, false, 0f);
            this.llCountDown.setVisibility(countDownVisibility);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderReturnTime, orderDataAnchorName);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.tvLivingTime, livingTimePreHintLivingBetween);
            this.tvLivingTime.setVisibility(livingTimeVisibility);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderPeriod, orderDataStudioName);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderSettledAccount, orderDataBookedAtHintStrOrderDataBookedAt);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderSignStatus, orderDataClientOrderStatusTip);
            this.orderSignStatus.setVisibility(statusTipVisibility);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderGoodsAmount, orderAmountStrHintStrOrderDataOrderAmountStrOrderDataOrderAmountStr);
            this.orderGoodsAmount.setVisibility(orderAmountVisibility);
        }
    }
    // dirty flags: 0x1 = orderData changed, 0x2 = full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
