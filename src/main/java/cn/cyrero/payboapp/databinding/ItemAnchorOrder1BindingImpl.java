/*
 * Binds one anchor order record to a list-item layout and turns its fields into prefixed labels
 * plus a VISIBLE or GONE state for each row and button. setData stores the record and marks it
 * dirty. The framework then runs executeBindings, which reads the record, derives every text and
 * visibility, and writes them into the views. The mDirtyFlags long is shared under the object's
 * lock: setters set bits 0x1 or 0x2, and executeBindings snapshots and clears them. While it runs,
 * executeBindings adds branch bits to its local copy, so some fields are read only when an earlier
 * condition asks for them.
 */
package cn.cyrero.payboapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.AnchorOrderListBean;
import cn.cyrero.payboapp.utils.BindingAdapters;

/**
 * Fills the view fields declared by the parent binding class and rebinds the inherited mData
 * record, which is assigned here but not declared here.
 */
public class ItemAnchorOrder1BindingImpl extends ItemAnchorOrder1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers three views that mapBindings finds by resource id, at slots 19, 20 and 21,
        // which match the bindings[19], [20] and [21] casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_count_down2, 19);
        sViewsWithIds.put(R.id.count_time2, 20);
        sViewsWithIds.put(R.id.ll_content, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView textView;

    public ItemAnchorOrder1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root into an array of 22 views. Slot 0 is the root layout
        // and slot 12 is kept locally as textView; the other slots go to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemAnchorOrder1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which agrees with onFieldChange always returning
        // false. The views are cast by array slot and passed by position, so the order must match
        // the parent constructor's parameter list or views get swapped.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that data binding used to locate each bound view while mapping, so the
        // tags are free afterwards.
        this.appealText.setTag(null);
        this.applyRefundAmountText.setTag(null);
        this.avatarImage.setTag(null);
        this.depositText.setTag(null);
        this.dealtAmountText.setTag(null);
        this.evaluateText.setTag(null);
        this.liveTimeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderAmountText.setTag(null);
        this.payDepositText.setTag(null);
        this.pendingAmountText.setTag(null);
        this.refundAmountText.setTag(null);
        this.agreeRefundText.setTag(null);
        this.disagreeRefundText.setTag(null);
        this.refundTimeText.setTag(null);
        this.roomNameText.setTag(null);
        this.startTimeText.setTag(null);
        this.statusText.setTag(null);
        this.textView = (android.widget.TextView) bindings[12];
        this.textView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first executeBindings.
        // The views are therefore filled even if setData is never called, and every value then
        // comes from the null-record defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is overwritten. This loses nothing,
                // because 0x2 alone also passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value a binding holds
            // before its constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the same id setData announces through notifyPropertyChanged, is accepted; any
        // other id returns false and changes nothing. A value of the wrong type fails the cast
        // with ClassCastException.
        if (2 == variableId) {
            setData((AnchorOrderListBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AnchorOrderListBean.Data Data) {
        // The field is written outside the lock. The flag set and requestRebind that follow make
        // the next executeBindings pass read the new record.
        this.mData = Data;
        synchronized(this) {
            // ORs 0x1 so that an outstanding full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so only setData and
        // invalidateAll can trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A setData arriving during this pass sets
        // 0x1 again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mData once; every later check in this pass uses this local reference.
        AnchorOrderListBean.Data data = mData;
        boolean shouldPay;
        boolean isStatusOne;
        String orderAmountStr;
        int applyRefundVisibility;
        int refundTimeVisibility;
        int startTimeVisibility;
        int liveTimeVisibility;
        int refundHandleVisibility;
        String clientOrderStatusTip;
        String createdAtLabel;
        String refundAmountLabel;
        String compensationLabel;
        int clientOrderStatus;
        String studioName;
        String mechAvatar;
        String pendingAmountLabel;
        boolean appealAble;
        boolean commentAble;
        String depositLabel;
        String refundAtLabel;
        String orderAmountLabel;
        int compensationVisibility;
        int refundAmountVisibility;
        String reqRefundAmountLabel;
        boolean hasAnchorPledge;
        String livingBetweenLabel;
        boolean isStatusFour;
        int dealtAmountVisibility;
        String depositAmountStr;
        String dealtAmountLabel;

        // Either trigger bit recomputes everything, because there is no finer-grained path; every
        // field of the record is read on every rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            String refundAt;
            String reqRefundAmountStr;
            AnchorOrderListBean.Data.StutioSessionInfo stutioSessionInfo;
            boolean shouldHanleRefund;
            String cancelAt;
            long anchorPledgeExpireInSeconds;
            String realDepositAmount;
            String refundAmountStr;
            String realDealtAmountStr;
            String createdAt;
            // A null record leaves every value at its default: strings null, flags false, status 0
            // and pledge seconds 0.
            if (data != null) {
                realDepositAmount = data.getRealDepositAmount();
                refundAt = data.getRefundAt();
                appealAble = data.getAppealAble();
                commentAble = data.getCommentAble();
                reqRefundAmountStr = data.getReqRefundAmountStr();
                stutioSessionInfo = data.getStutioSessionInfo();
                shouldHanleRefund = data.getShouldHanleRefund();
                refundAmountStr = data.getRefundAmountStr();
                clientOrderStatusTip = data.getClientOrderStatusTip();
                cancelAt = data.getCancelAt();
                depositAmountStr = data.getDepositAmountStr();
                realDealtAmountStr = data.getRealDealtAmountStr();
                shouldPay = data.getShouldPay();
                createdAt = data.getCreatedAt();
                anchorPledgeExpireInSeconds = data.getAnchorPledgeExpireInSeconds();
                studioName = data.getStudioName();
                clientOrderStatus = data.getClientOrderStatus();
                orderAmountStr = data.getOrderAmountStr();
                mechAvatar = data.getMechAvatar();
            }
            else {
                anchorPledgeExpireInSeconds = 0L;
                refundAmountStr = null;
                realDepositAmount = null;
                refundAt = null;
                appealAble = false;
                commentAble = false;
                reqRefundAmountStr = null;
                stutioSessionInfo = null;
                shouldHanleRefund = false;
                clientOrderStatusTip = null;
                cancelAt = null;
                realDealtAmountStr = null;
                shouldPay = false;
                studioName = null;
                mechAvatar = null;
                depositAmountStr = null;
                createdAt = null;
                clientOrderStatus = 0;
                orderAmountStr = null;
            }
            // Each pair of bits records which way a condition went, in the local copy only. Some
            // pairs are read later: 0x800000000000 (appealAble true) gates reading the appeal
            // flag, and 0x800000000 (commentAble true) gates the comment flag.
            if ((dirtyFlags & 0x3L) != 0) {
                if (appealAble) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (commentAble) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (shouldHanleRefund) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x20000000 marks shouldPay as true, and only then is payFlag read further down.
                if (shouldPay) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // String concatenation turns a null amount into the text null after the prefix. The
            // compensation row is GONE whenever realDepositAmount is null or empty, so that text
            // stays hidden.
            compensationLabel = "\u8d54\u4ed8\u91d1\u989d\uff1a" + realDepositAmount;
            boolean realDepositAmountEmpty = TextUtils.isEmpty(realDepositAmount);
            boolean refundAtEmpty = TextUtils.isEmpty(refundAt);
            refundAtLabel = "\u9000\u6b3e\u65f6\u95f4\uff1a" + refundAt;
            boolean reqRefundAmountEmpty = TextUtils.isEmpty(reqRefundAmountStr);
            reqRefundAmountLabel = "\u7533\u8bf7\u9000\u6b3e\u91d1\u989d\uff1a" + reqRefundAmountStr;
            // The agree and disagree refund views share this one visibility.
            refundHandleVisibility = shouldHanleRefund ? View.VISIBLE : View.GONE;
            refundAmountLabel = "\u9000\u6b3e\u91d1\u989d\uff1a" + refundAmountStr;
            boolean refundAmountEmpty = TextUtils.isEmpty(refundAmountStr);
            boolean cancelAtEmpty = TextUtils.isEmpty(cancelAt);
            // The deposit label's visibility is decided later and requires status 1 as well as a
            // nonempty depositAmountStr.
            depositLabel = "\u5c65\u7ea6\u62bc\u91d1\uff1a" + depositAmountStr;
            boolean realDealtAmountEmpty = TextUtils.isEmpty(realDealtAmountStr);
            dealtAmountLabel = "\u5df2\u6536\u91d1\u989d\uff1a" + realDealtAmountStr;
            createdAtLabel = "\u4e0b\u5355\u65f6\u95f4\uff1a" + createdAt;
            // A positive pledge countdown, for example 30 seconds, counts as having a pledge; 0 or
            // a negative value does not.
            hasAnchorPledge = anchorPledgeExpireInSeconds > 0L;
            isStatusFour = clientOrderStatus == 4;
            isStatusOne = clientOrderStatus == 1;
            orderAmountLabel = "\u8ba2\u5355\u91d1\u989d\uff1a" + orderAmountStr;
            // Built from the same orderAmountStr as the order amount label. The status picks which
            // row may show: 4 for the order amount, 1 or 2 for the pending amount.
            pendingAmountLabel = "\u5f85\u6536\u91d1\u989d\uff1a" + orderAmountStr;
            if ((dirtyFlags & 0x3L) != 0) {
                if (cancelAtEmpty) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasAnchorPledge) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isStatusFour) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Status 1 sets 0x800, which enables the deposit emptiness check after this block.
                // Any other status sets 0x4000000000, which enables the status == 2 test.
                if (isStatusOne) {
                        dirtyFlags |= 0x800L | 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x4000000000L;
                }
            }
            String livingBetween;
            // The session info can be missing even when the record exists. livingBetween then
            // stays null and the live time row is hidden.
            if (stutioSessionInfo != null) {
                livingBetween = stutioSessionInfo.getLivingBetween();
            }
            else {
                livingBetween = null;
            }
            boolean hasRealDepositAmount = !realDepositAmountEmpty;
            boolean hasRefundAt = !refundAtEmpty;
            boolean hasReqRefundAmount = !reqRefundAmountEmpty;
            boolean hasRefundAmount = !refundAmountEmpty;
            // Inverted test: the created-at row shows only while cancelAt is null or empty, and
            // any nonempty cancelAt hides it.
            startTimeVisibility = cancelAtEmpty ? View.VISIBLE : View.GONE;
            boolean hasRealDealtAmount = !realDealtAmountEmpty;
            boolean livingBetweenEmpty = TextUtils.isEmpty(livingBetween);
            livingBetweenLabel = "\u76f4\u64ad\u65f6\u95f4\uff1a" + livingBetween;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRealDepositAmount) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRefundAt) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasReqRefundAmount) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRefundAmount) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRealDealtAmount) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            // Each of these rows is VISIBLE only when its own string is nonempty. For example, a
            // refundAmountStr of "" or null hides refundAmountText, while "12.00" shows it.
            compensationVisibility = hasRealDepositAmount ? View.VISIBLE : View.GONE;
            refundTimeVisibility = hasRefundAt ? View.VISIBLE : View.GONE;
            applyRefundVisibility = hasReqRefundAmount ? View.VISIBLE : View.GONE;
            refundAmountVisibility = hasRefundAmount ? View.VISIBLE : View.GONE;
            dealtAmountVisibility = hasRealDealtAmount ? View.VISIBLE : View.GONE;
            boolean hasLivingBetween = !livingBetweenEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasLivingBetween) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // The live time row shows only when session info exists and its livingBetween is
            // nonempty.
            liveTimeVisibility = hasLivingBetween ? View.VISIBLE : View.GONE;
        }
        else {
            // Reached only when neither trigger bit is set. These defaults never reach the views,
            // because every view update below sits under the same 0x3 test.
            isStatusFour = false;
            hasAnchorPledge = false;
            compensationVisibility = 0;
            reqRefundAmountLabel = null;
            isStatusOne = false;
            refundHandleVisibility = 0;
            orderAmountStr = null;
            applyRefundVisibility = 0;
            compensationLabel = null;
            depositAmountStr = null;
            mechAvatar = null;
            clientOrderStatus = 0;
            startTimeVisibility = 0;
            refundTimeVisibility = 0;
            refundAtLabel = null;
            refundAmountVisibility = 0;
            orderAmountLabel = null;
            dealtAmountVisibility = 0;
            dealtAmountLabel = null;
            pendingAmountLabel = null;
            livingBetweenLabel = null;
            appealAble = false;
            commentAble = false;
            shouldPay = false;
            depositLabel = null;
            studioName = null;
            createdAtLabel = null;
            clientOrderStatusTip = null;
            refundAmountLabel = null;
            liveTimeVisibility = 0;
        }
        // Evaluated only for status 1 (bit 0x800). For example, status 1 with depositAmountStr
        // "50" gives true and later shows depositText, while status 3 gives false.
        boolean hasDepositAmount = (dirtyFlags & 0x800L) != 0 ? !TextUtils.isEmpty(depositAmountStr) : false;
        // At this point this is true only for status 2, and the test runs only when the status is
        // not 1. The isStatusOne step below also makes it true for status 1.
        boolean isStatusOneOrTwo = (dirtyFlags & 0x4000000000L) != 0 && clientOrderStatus == 2;
        boolean unpaid;
        int payFlag;
        // payFlag is read only when shouldPay was true, and 0 counts as unpaid. For example,
        // shouldPay true with payFlag 0 gives unpaid true, and payFlag 1 gives false.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (data != null) {
                payFlag = data.getPayFlag();
            }
            else {
                payFlag = 0;
            }
            unpaid = payFlag == 0;
        }
        else {
            payFlag = 0;
            unpaid = false;
        }
        // The institution reward countdown is read only when there is no anchor pledge (bit
        // 0x1000000). The hasAnchorPledge step below sets the value directly, so the result is
        // pledge > 0 or reward > 0.
        boolean hasRewardOrPledge = (dirtyFlags & 0x1000000L) != 0
                && (data != null ? data.getInstitutionRewardExpireInSeconds() : 0L) > 0L;
        boolean hasOrderAmount;
        // The order amount's emptiness is checked here only for status 4 (bit 0x200000000).
        if ((dirtyFlags & 0x200000000L) != 0) {
            hasOrderAmount = !TextUtils.isEmpty(orderAmountStr);
        }
        else {
            hasOrderAmount = false;
        }
        // The appeal and comment buttons each need the record's permission flag true and the
        // matching flag value 0. For example, appealAble true with appealFlag 1 hides the appeal
        // button.
        boolean canAppeal = (dirtyFlags & 0x800000000000L) != 0
                && (data != null ? data.getAppealFlag() : 0) == 0;
        boolean canComment = (dirtyFlags & 0x800000000L) != 0
                && (data != null ? data.getCommentFlag() : 0) == 0;
        int depositVisibility;
        int payDepositVisibility;
        int orderAmountVisibility;
        int evaluateVisibility;
        int appealVisibility;
        // Combines the lazily read values with the conditions from the first block, then converts
        // each result to a visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!isStatusOne) {
                hasDepositAmount = false;
            }
            if (hasAnchorPledge) {
                hasRewardOrPledge = true;
            }
            boolean showPayDeposit;
            // The pay-deposit button uses shouldPay exactly as read from the record, before the
            // pledge-or-reward narrowing that is applied to shouldPay further down.
            if (shouldPay) {
                showPayDeposit = unpaid;
            }
            else {
                showPayDeposit = false;
            }
            boolean showOrderAmount;
            // The order amount row needs status 4 and a nonempty amount. For example, status 4
            // with "200" shows it, and status 4 with "" hides it.
            if (isStatusFour) {
                showOrderAmount = hasOrderAmount;
            }
            else {
                showOrderAmount = false;
            }
            if (!commentAble) {
                canComment = false;
            }
            if (isStatusOne) {
                isStatusOneOrTwo = true;
            }
            if (!appealAble) {
                canAppeal = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasDepositAmount) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRewardOrPledge) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showPayDeposit) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showOrderAmount) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (canComment) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isStatusOneOrTwo) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (canAppeal) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // These five visibilities are final here. The pending amount and status visibilities
            // still depend on the steps below.
            depositVisibility = hasDepositAmount ? View.VISIBLE : View.GONE;
            payDepositVisibility = showPayDeposit ? View.VISIBLE : View.GONE;
            orderAmountVisibility = showOrderAmount ? View.VISIBLE : View.GONE;
            evaluateVisibility = canComment ? View.VISIBLE : View.GONE;
            appealVisibility = canAppeal ? View.VISIBLE : View.GONE;
        }
        else {
            evaluateVisibility = 0;
            payDepositVisibility = 0;
            depositVisibility = 0;
            isStatusOneOrTwo = false;
            appealVisibility = 0;
            hasRewardOrPledge = false;
            orderAmountVisibility = 0;
        }
        // Bit 0x200000 is set when the status is 1 or 2; hasOrderAmount is then recomputed from
        // the amount string, replacing the status-4 value computed earlier.
        if ((dirtyFlags & 0x200000L) != 0) {
            hasOrderAmount = !TextUtils.isEmpty(orderAmountStr);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Narrows shouldPay so it stays true only when a pledge or reward countdown is
            // positive. The resulting bit 0x20 lets payFlag be read again below.
            if (!hasRewardOrPledge) {
                shouldPay = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (shouldPay) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            shouldPay = false;
        }
        int pendingAmountVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // The pending amount row needs status 1 or 2 and a nonempty orderAmountStr. For
            // example, status 2 with "80" shows it, and status 4 hides it.
            if (!isStatusOneOrTwo) {
                hasOrderAmount = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasOrderAmount) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            pendingAmountVisibility = hasOrderAmount ? View.VISIBLE : View.GONE;
        }
        else {
            pendingAmountVisibility = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // With a null record this falls back to payFlag, which is then 0. shouldPay is already
            // false in that case, so the next step clears unpaid anyway.
            unpaid = (data != null ? data.getPayFlag() : payFlag) == 0;
        }
        int statusVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // The status text is hidden only when shouldPay holds, a countdown is positive and
            // payFlag is 0. For example, pledge 30 s, shouldPay true and payFlag 0 hide it, while
            // payFlag 1 shows it.
            if (!shouldPay) {
                unpaid = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (unpaid) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // the status tip gives way to the pay-deposit button
            statusVisibility = unpaid ? View.GONE : View.VISIBLE;
        }
        else {
            statusVisibility = 0;
        }
        // All views are written together under the 0x3 test, so every rebind rewrites every text
        // and visibility even when only one field changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the avatar through the app's binding adapter; the boolean and float arguments
            // are the same constants for every item.
            BindingAdapters.loadImage(this.avatarImage, mechAvatar, true, false, 0.0F);
            // textView, taken from slot 12, carries the compensation label.
            BindingAdapters.setText(this.textView, compensationLabel);
            this.textView.setVisibility(compensationVisibility);
            this.agreeRefundText.setVisibility(refundHandleVisibility);
            this.appealText.setVisibility(appealVisibility);
            BindingAdapters.setText(this.applyRefundAmountText, reqRefundAmountLabel);
            this.applyRefundAmountText.setVisibility(applyRefundVisibility);
            BindingAdapters.setText(this.depositText, depositLabel);
            this.depositText.setVisibility(depositVisibility);
            this.disagreeRefundText.setVisibility(refundHandleVisibility);
            this.evaluateText.setVisibility(evaluateVisibility);
            BindingAdapters.setText(this.liveTimeText, livingBetweenLabel);
            this.liveTimeText.setVisibility(liveTimeVisibility);
            // payDepositText follows the unnarrowed shouldPay and payFlag 0. statusText, two views
            // below, follows the narrowed shouldPay, so without a positive countdown both can be
            // visible together.
            this.payDepositText.setVisibility(payDepositVisibility);
            BindingAdapters.setText(this.pendingAmountText, pendingAmountLabel);
            this.pendingAmountText.setVisibility(pendingAmountVisibility);
            BindingAdapters.setText(this.dealtAmountText, dealtAmountLabel);
            this.dealtAmountText.setVisibility(dealtAmountVisibility);
            BindingAdapters.setText(this.orderAmountText, orderAmountLabel);
            this.orderAmountText.setVisibility(orderAmountVisibility);
            BindingAdapters.setText(this.refundAmountText, refundAmountLabel);
            this.refundAmountText.setVisibility(refundAmountVisibility);
            BindingAdapters.setText(this.refundTimeText, refundAtLabel);
            this.refundTimeText.setVisibility(refundTimeVisibility);
            // roomNameText gets no visibility update here; only its text changes between items.
            BindingAdapters.setText(this.roomNameText, studioName);
            // startTimeText shows the created-at label, but its visibility follows cancelAt rather
            // than createdAt.
            this.startTimeText.setVisibility(startTimeVisibility);
            BindingAdapters.setText(this.startTimeText, createdAtLabel);
            this.statusText.setVisibility(statusVisibility);
            BindingAdapters.setText(this.statusText, clientOrderStatusTip);
        }
    }

    // dirty flag: 0x1 marks a data change, 0x2 a full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
