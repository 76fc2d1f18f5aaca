/*
 * Fills one order list item from an order data object: it locates the layout's views once, keeps a
 * bit mask of pending changes, and on each rebind writes the order's texts, avatar and two
 * visibilities into those views. setOrderData and invalidateAll set bits and request a rebind.
 * executeBindings later copies and clears the mask under the lock, derives the display values and
 * pushes them to the views. Only the order data variable is bound, and no observable fields are
 * tracked, so onFieldChange ignores every change.
 */
package cn.cyrero.payboapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.utils.BindingAdapters;

public class ItemAnchorAppointOrder1BindingImpl extends ItemAnchorAppointOrder1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_count_down, 8);
        sViewsWithIds.put(R.id.tv_count_down_pre, 9);
        sViewsWithIds.put(R.id.count_time, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemAnchorAppointOrder1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an array of 11 slots; slots 8 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAnchorAppointOrder1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots must line up with the parameter order of the base constructor; 0 local
        // fields because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then stores this
        // binding on root so a later bind on the same view finds it.
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bookedAtText.setTag(null);
        this.cancelButton.setTag(null);
        this.livingTimeText.setTag(null);
        this.studioNameText.setTag(null);
        this.statusTipText.setTag(null);
        this.orderAmountText.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views are filled even before setOrderData is called,
        // then with null data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since every branch in executeBindings
                // tests 0x3 and 0x2 alone satisfies it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches the id sent to notifyPropertyChanged in setOrderData; any other id returns
        // false to tell the caller the variable was not handled here.
        if (2 == variableId) {
            setOrderData((cn.cyrero.payboapp.bean.result.AnchorOrderListBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderData(@Nullable cn.cyrero.payboapp.bean.result.AnchorOrderListBean.Data OrderData) {
        // Views do not change during this call; requestRebind only schedules executeBindings.
        this.mOrderData = OrderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a setOrderData arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same object.
        cn.cyrero.payboapp.bean.result.AnchorOrderListBean.Data orderData = mOrderData;
        java.lang.String orderDataGetLivingBetween = null;
        java.lang.String orderDataGetClientOrderStatusTip = null;
        java.lang.String livingTimeString = null;
        long orderDataGetConfirmExpireInSeconds = 0;
        java.lang.String bookedAtString = null;
        java.lang.String orderDataGetOrderAmountStr = null;
        java.lang.String orderDataGetStudioName = null;
        java.lang.String orderDataGetMechAvatar = null;
        java.lang.String orderDataGetBookedAt = null;
        java.lang.String orderAmountString = null;
        int orderDataOrderType = 0;
        boolean orderDataOrderTypeInt0 = false;
        boolean orderDataGetConfirmExpireInSecondsInt0 = false;
        boolean orderDataGetCancelAble = false;
        boolean orderDataCancelAbleAndOrderTypeZero = false;
        int orderDataGetCancelFlag = 0;
        boolean orderDataGetCancelFlagInt0 = false;
        boolean showCancelButton = false;
        int statusTipTextVisibility = 0;
        int cancelButtonVisibility = 0;

        // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 is nonzero, so every value
        // is recomputed; with null orderData the getters are skipped, the order type stays 0, and
        // each label is concatenated with null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (orderData != null) {
                    // read orderData.clientOrderStatusTip
                    orderDataGetClientOrderStatusTip = orderData.getClientOrderStatusTip();
                    // read orderData.orderType
                    orderDataOrderType = orderData.getOrderType();
                    // read orderData.confirmExpireInSeconds
                    orderDataGetConfirmExpireInSeconds = orderData.getConfirmExpireInSeconds();
                    // read orderData.studioName
                    orderDataGetStudioName = orderData.getStudioName();
                    // read orderData.livingBetween
                    orderDataGetLivingBetween = orderData.getLivingBetween();
                    // read orderData.orderAmountStr
                    orderDataGetOrderAmountStr = orderData.getOrderAmountStr();
                    // read orderData.mechAvatar
                    orderDataGetMechAvatar = orderData.getMechAvatar();
                    // read orderData.bookedAt
                    orderDataGetBookedAt = orderData.getBookedAt();
                }

            // read orderData.orderType == 0
            orderDataOrderTypeInt0 = (orderDataOrderType) == (0);
            // read orderData.confirmExpireInSeconds > 0
            orderDataGetConfirmExpireInSecondsInt0 = (orderDataGetConfirmExpireInSeconds) > (0);
            // read "直播时间：" + orderData.livingBetween
            livingTimeString = ("\u76f4\u64ad\u65f6\u95f4\uff1a") + (orderDataGetLivingBetween);
            // read "订单金额：" + orderData.orderAmountStr
            orderAmountString = ("\u8ba2\u5355\u91d1\u989d\uff1a") + (orderDataGetOrderAmountStr);
            // read "预约时间：" + orderData.bookedAt
            bookedAtString = ("\u9884\u7ea6\u65f6\u95f4\uff1a") + (orderDataGetBookedAt);
            // These bits only steer this pass; 0x80 (order type 0) is what lets cancelAble be read
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDataOrderTypeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: confirmExpireInSeconds 30 is greater than 0, so the status tip becomes
            // GONE; 0 or a negative value leaves it VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDataGetConfirmExpireInSecondsInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read orderData.confirmExpireInSeconds > 0 ? View.GONE : View.VISIBLE
            statusTipTextVisibility = ((orderDataGetConfirmExpireInSecondsInt0) ? (View.GONE) : (View.VISIBLE));
        }

        // cancelAble is fetched only for type-0 orders, because for other types the ternary below
        // gives false without it.
        if ((dirtyFlags & 0x80L) != 0) {

                if (orderData != null) {
                    // read orderData.cancelAble
                    orderDataGetCancelAble = orderData.getCancelAble();
                }
        }

        // Example: orderType 0 with cancelAble true gives true and sets 0x20; orderType 1 gives
        // false whatever cancelAble holds.
        if ((dirtyFlags & 0x3L) != 0) {

                // read orderData.orderType == 0 ? orderData.cancelAble : false
                orderDataCancelAbleAndOrderTypeZero = ((orderDataOrderTypeInt0) ? (orderDataGetCancelAble) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDataCancelAbleAndOrderTypeZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // cancelFlag is read only when the previous result was true; otherwise its comparison
        // stays false and the ternary below does not consult it.
        if ((dirtyFlags & 0x20L) != 0) {

                if (orderData != null) {
                    // read orderData.cancelFlag
                    orderDataGetCancelFlag = orderData.getCancelFlag();
                }

            // read orderData.cancelFlag == 0
            orderDataGetCancelFlagInt0 = (orderDataGetCancelFlag) == (0);
        }

        // Example: orderType 0, cancelAble true and cancelFlag 0 give true; the same order with
        // cancelFlag 1 gives false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (orderData.orderType == 0 ? orderData.cancelAble : false) ? orderData.cancelFlag == 0 : false
                showCancelButton = ((orderDataCancelAbleAndOrderTypeZero) ? (orderDataGetCancelFlagInt0) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(showCancelButton) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // cancel button is only shown for cancellable orders of type 0 that are not cancelled yet
                cancelButtonVisibility = ((showCancelButton) ? (View.VISIBLE) : (View.GONE));
        }

        // All views are written together whenever either top bit was set; statusTipText receives
        // both its visibility and its text, so a hidden tip still holds the latest text.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindImage(this.avatarImage, orderDataGetMechAvatar, true, false, 0.0f);
            BindingAdapters.bindText(this.bookedAtText, bookedAtString);
            this.cancelButton.setVisibility(cancelButtonVisibility);
            BindingAdapters.bindText(this.livingTimeText, livingTimeString);
            BindingAdapters.bindText(this.studioNameText, orderDataGetStudioName);
            this.statusTipText.setVisibility(statusTipTextVisibility);
            BindingAdapters.bindText(this.statusTipText, orderDataGetClientOrderStatusTip);
            BindingAdapters.bindText(this.orderAmountText, orderAmountString);
        }
    }
}
