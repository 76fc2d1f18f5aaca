/*
 * Binds one company order list row to a CompanyOrderListBean.Data item. setData stores the item,
 * sets a dirty bit and requests a rebind; executeBindings later reads the item, derives label
 * texts and visibilities, and writes them into the row's views in one pass. mDirtyFlags is shared
 * by setData, invalidateAll and executeBindings, and is read and written only under the object's
 * lock. The constructor maps the inflated views, clears their lookup tags and calls invalidateAll,
 * so a first full pass is queued whether or not an item has been set by then.
 */
package cn.cyrero.payboapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyrero.payboapp.R;

public class ItemCompanyAppointOrder1BindingImpl extends ItemCompanyAppointOrder1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views carry no bound expression, so they are found by id rather than by tag;
        // each id maps to its slot in the bindings array, here slots 12 and 13 of the 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_count_down_pre, 12);
        sViewsWithIds.put(R.id.ll_content, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree and fills a 14-slot array: slot 0 is the root layout,
     * tagged views take their own slot numbers, and the two id-mapped views land in slots 12 and
     * 13.
     */
    public ItemCompanyAppointOrder1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is handed to the superclass in its constructor's parameter order, so these slot
     * numbers must stay in step with the layout's tags and with sViewsWithIds. The local field
     * count of 0 means no observable fields are tracked.
     */
    private ItemCompanyAppointOrder1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the lookup tag on each bound view once mapping is done; the two id-mapped views
        // had no such tag and are left as they are.
        this.countDownText.setTag(null);
        this.ivAvatar.setTag(null);
        this.llCountDown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderBookName.setTag(null);
        this.orderGoodsAmount.setTag(null);
        this.orderPeriod.setTag(null);
        this.orderReturnPeriod.setTag(null);
        this.orderReturnTime.setTag(null);
        this.orderSettledAccount.setTag(null);
        this.orderSignStatus.setTag(null);
        this.tvOrderStatus.setTag(null);
        // Links the root view back to this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-invalidation bit instead of OR-ing it in; executeBindings
     * tests mask 0x3, so this rebinds every view just as a new item would.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including the all-ones start value, counts as pending work.
     */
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
     * Only variable id 5 is accepted, and it is routed to setData through an unchecked cast, so a
     * value of another type throws ClassCastException. Any other id leaves state untouched and
     * returns false, so the caller knows the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setData((cn.cyrero.payboapp.bean.result.CompanyOrderListBean.Data) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken, and only bit 0x1 is set under the lock.
     * notifyPropertyChanged announces the same id 5 that setVariable accepts, and requestRebind
     * schedules executeBindings rather than running it here.
     */
    @Override
    public void setData(@Nullable cn.cyrero.payboapp.bean.result.CompanyOrderListBean.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind; only setData
     * and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setData that races with this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBookedAt = null;
        java.lang.String dataStudioName = null;
        // The item is read once into a local, so the whole pass uses the same item even if setData
        // replaces mData meanwhile.
        cn.cyrero.payboapp.bean.result.CompanyOrderListBean.Data data = mData;
        java.lang.String dataStutioSessionInfoLivingBetween = null;
        java.lang.String dataAnchorName = null;
        java.lang.String dataClientOrderStatusTip = null;
        int dataOrderType = 0;
        long dataConfirmExpireInSeconds = 0;
        java.lang.String dataCountDownString = null;
        java.lang.String dataOrderAmountStr = null;
        boolean isShowCountDownContainer = false;
        cn.cyrero.payboapp.bean.result.CompanyOrderListBean.Data.StutioSessionInfo dataStutioSessionInfo = null;
        java.lang.String dataAnchorAvatar = null;
        boolean dataOrderTypeEq0 = false;
        boolean dataOrderAmountStrIsEmpty = false;
        boolean dataStutioSessionInfoLivingBetweenIsEmpty = false;
        int countDownVisibility = 0;
        int statusTipVisibility = 0;
        int orderAmountVisibility = 0;
        int livingTimeVisibility = 0;
        int payVisibility = 0;
        boolean dataSoshouldPay = false;

        // Mask 0x3 covers both a data change and a full invalidation. With a null item every
        // getter is skipped, so strings stay null and numbers stay 0. For example, orderType then
        // stays 0, which makes the shouldPay branch eligible, but dataSoshouldPay still stays
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.studioName
                    dataStudioName = data.getStudioName();
                    // read data.confirmExpireInSeconds
                    dataConfirmExpireInSeconds = data.getConfirmExpireInSeconds();
                    // read data.stutioSessionInfo
                    dataStutioSessionInfo = data.getStutioSessionInfo();
                    // read data.bookedAt
                    dataBookedAt = data.getBookedAt();
                    // read data.anchorName
                    dataAnchorName = data.getAnchorName();
                    // read data.orderType
                    dataOrderType = data.getOrderType();
                    // read data.orderAmountStr
                    dataOrderAmountStr = data.getOrderAmountStr();
                    // read data.anchorAvatar
                    dataAnchorAvatar = data.getAnchorAvatar();
                    // read data.clientOrderStatusTip
                    dataClientOrderStatusTip = data.getClientOrderStatusTip();
                }


                // read DateUtils.formatDuration(data.confirmExpireInSeconds)
                dataCountDownString = cn.cyrero.payboapp.utils.DateUtils.formatDuration(dataConfirmExpireInSeconds);
                // read data.confirmExpireInSeconds > 0
                isShowCountDownContainer = (dataConfirmExpireInSeconds) > (0);
                // read 预约时间：+data.bookedAt
                dataBookedAt = ("预约时间：") + (dataBookedAt);
                // read data.orderType == 0
                dataOrderTypeEq0 = (dataOrderType) == (0);
                // read TextUtils.isEmpty(data.orderAmountStr)
                dataOrderAmountStrIsEmpty = android.text.TextUtils.isEmpty(dataOrderAmountStr);
                // read 订单金额：+data.orderAmountStr
                dataOrderAmountStr = ("订单金额：") + (dataOrderAmountStr);
            // Bits set in this local copy only steer branches within this pass and are never
            // written back to mDirtyFlags. The amount's emptiness was tested on the raw value
            // before the label prefix was added, because the prefixed string is never empty.
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowCountDownContainer) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // Bit 0x8 marks orderType equal to 0, and it gates the shouldPay read further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOrderTypeEq0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // A null session info leaves livingBetween null, which isEmpty treats as empty, so
                // the live-time view is hidden. The countdown container and the status tip always
                // take opposite visibilities: a confirmExpireInSeconds of 90 shows the countdown
                // and hides the tip, while 0 or a negative value does the reverse.
                if (dataStutioSessionInfo != null) {
                    // read data.stutioSessionInfo.livingBetween
                    dataStutioSessionInfoLivingBetween = dataStutioSessionInfo.getLivingBetween();
                }


                // read isShowCountDownContainer? View.VISIBLE:View.GONE
                countDownVisibility = isShowCountDownContainer ? 0 : 8;
                // read isShowCountDownContainer? View.GONE:View.VISIBLE
                statusTipVisibility = isShowCountDownContainer ? 8 : 0;
                // read TextUtils.isEmpty(data.stutioSessionInfo.livingBetween)
                dataStutioSessionInfoLivingBetweenIsEmpty = android.text.TextUtils.isEmpty(dataStutioSessionInfoLivingBetween);
                // read 直播时间：+data.stutioSessionInfo.livingBetween
                dataStutioSessionInfoLivingBetween = ("直播时间：") + (dataStutioSessionInfoLivingBetween);
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null amount hides the amount
            // view.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOrderAmountStrIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read TextUtils.isEmpty(data.orderAmountStr) ? View.GONE : View.VISIBLE
                orderAmountVisibility = dataOrderAmountStrIsEmpty ? 8 : 0;
            // As with the amount, the live-time check ran on the raw value before its label prefix
            // was added.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataStutioSessionInfoLivingBetweenIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read TextUtils.isEmpty(data.stutioSessionInfo.livingBetween) ? View.GONE : View.VISIBLE
                livingTimeVisibility = dataStutioSessionInfoLivingBetweenIsEmpty ? 8 : 0;
        }

        // data.shouldPay is only read when data.orderType == 0
        if ((dirtyFlags & 0x8L) != 0) {
                // shouldPay is read only when this pass saw orderType 0 and an item is present.
                if (data != null) {
                    // read data.shouldPay
                    dataSoshouldPay = data.getShouldPay();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Forces the pay flag to false for any other order type, so payVisibility is
                // VISIBLE only for orderType 0 with shouldPay true. For example, orderType 1 with
                // shouldPay true still hides both pay views.
                if (!dataOrderTypeEq0) {
                    dataSoshouldPay = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSoshouldPay) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read data.orderType == 0 && data.shouldPay ? View.VISIBLE : View.GONE
                payVisibility = dataSoshouldPay ? 0 : 8;
        }

        // All views are written together, and only when bit 0x1 or 0x2 was set. orderPeriod and
        // orderReturnPeriod share payVisibility, and llCountDown and orderSignStatus take opposite
        // visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.countDownText, dataCountDownString);
            cn.cyrero.payboapp.utils.BindingAdapters.bindImage(this.ivAvatar, dataAnchorAvatar, true, false, 0f);
            this.llCountDown.setVisibility(countDownVisibility);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderBookName, dataAnchorName);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderGoodsAmount, dataStutioSessionInfoLivingBetween);
            this.orderGoodsAmount.setVisibility(livingTimeVisibility);
            this.orderPeriod.setVisibility(payVisibility);
            this.orderReturnPeriod.setVisibility(payVisibility);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderReturnTime, dataStudioName);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderSettledAccount, dataBookedAt);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.orderSignStatus, dataClientOrderStatusTip);
            this.orderSignStatus.setVisibility(statusTipVisibility);
            cn.cyrero.payboapp.utils.BindingAdapters.bindText(this.tvOrderStatus, dataOrderAmountStr);
            this.tvOrderStatus.setVisibility(orderAmountVisibility);
        }
    }
    // dirty flags: 0x1 = data changed, 0x2 = full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
