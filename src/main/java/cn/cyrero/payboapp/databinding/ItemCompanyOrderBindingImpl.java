/*
 * Binds one company order record to a list item row: it formats amounts, times and a countdown
 * into labelled texts and decides which action buttons and detail rows are visible. setData stores
 * the record and sets dirty bit 0x1, invalidateAll sets bit 0x2, and either call schedules
 * executeBindings through requestRebind. executeBindings snapshots and clears the dirty words
 * under the object lock, then reads the record's fields. It derives visibilities in several
 * passes, and each pass records the branch it took as extra bits that later passes test before
 * reading more fields. Views are written in one final step, only when bit 0x1 or 0x2 was set.
 */
package cn.cyrero.payboapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.CompanyOrderListBean;
import cn.cyrero.payboapp.utils.BindingAdapters;
import cn.cyrero.payboapp.utils.DateUtils;

public class ItemCompanyOrderBindingImpl extends ItemCompanyOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to resolve through includes.
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the bindings array:
        // tv_count_down_pre at 23 and ll_content at 24, the two highest of the 25 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_count_down_pre, 23);
        sViewsWithIds.put(R.id.ll_content, 24);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     * Bit 0x1 means new data and bit 0x2 means a full invalidate. executeBindings ORs its branch
     * bits into a local copy only, so this field never holds them.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word of branch bits. invalidateAll and executeBindings reset it to zero, and only
     * executeBindings' local copy ever gains bits.
     */
    private long mDirtyFlagsExtra = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 0 (the root ConstraintLayout) and slot 2 (the TextView that shows the anchor name) are
     * held here instead of being passed to the superclass constructor.
     */
    @NonNull
    private final TextView mboundView2;

    /**
     * mapBindings walks the inflated root once and fills a 25-slot array, finding bound views by
     * their tags and id-only views through sViewsWithIds; the private constructor then casts each
     * slot.
     */
    public ItemCompanyOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must line up with the positional parameters of the ItemCompanyOrderBinding
     * constructor, or the cast throws ClassCastException or the wrong view gets bound. The 0 is
     * the count of observable local fields, which is why onFieldChange has nothing to handle.
     */
    private ItemCompanyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        // Tags on bound views only let mapBindings find them; they are cleared once the views have
        // been captured.
        this.tvCountDown.setTag(null);
        this.ivAnchorAvatar.setTag(null);
        this.llCountDown.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvHandleRefund.setTag(null);
        this.tvAppeal.setTag(null);
        this.tvApplyRefund.setTag(null);
        this.tvReqRefundAmount.setTag(null);
        this.tvCancelTime.setTag(null);
        this.tvSettle.setTag(null);
        this.tvConfirmRefund.setTag(null);
        this.tvComment.setTag(null);
        this.tvLivingBetween.setTag(null);
        this.tvPay.setTag(null);
        this.tvPayedAmount.setTag(null);
        this.tvPendingPayAmount.setTag(null);
        this.tvRefundAmount.setTag(null);
        this.tvRefundTime.setTag(null);
        this.tvStudioName.setTag(null);
        this.tvCreatedAt.setTag(null);
        this.tvStatusTip.setTag(null);
        this.tvOrderAmount.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first bind runs even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
                mDirtyFlagsExtra = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and routed to setData; any other id returns false so the
     * caller knows this layout has no such variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setData((CompanyOrderListBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the bind that requestRebind schedules
     * reads the new record. notifyPropertyChanged(5) uses the same id that setVariable accepts.
     */
    @Override
    public void setData(@Nullable CompanyOrderListBean.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false: the super constructor was told there are zero observable local fields, so no
     * field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes every text and visibility from mData in dependency order; the large masks below
     * test branch bits set earlier in the same call. For example, for the pay button, shouldPay
     * true sets 0x800000, which makes a later block read payFlag. payFlag 0 then gives payable,
     * canPay and visibility 0, while shouldPay false skips the read and leaves the button gone.
     */
    @Override
    protected void executeBindings() {
        // each dirty bit marks one branch of a binding expression that has to be evaluated
        long dirtyFlags;
        long dirtyFlagsExtra;
        // Copy and clear under the lock, so a setData that arrives during this pass sets a fresh
        // bit and schedules another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0;
        }
        CompanyOrderListBean.Data data = this.mData;
        // Nonzero when new data arrived (0x1) or everything was invalidated (0x2); every block
        // that reads the record is gated on this.
        long dataDirty = dirtyFlags & 0x3L;
        // 8 is View.GONE, and the 0 used for visibilities below is View.VISIBLE.
        int goneVisibility = 8;
        boolean refundAble;
        boolean settleAble;
        boolean commentAble;
        boolean appealAble;
        String pendingPayAmountStr;
        boolean hasCountDown;
        boolean statusFour;
        int reqRefundAmountVisibility;
        String orderAmountText;
        String refundTimeText;
        String studioName;
        String refundAmountText;
        int createdAtVisibility;
        String payedAmountStr;
        String clientOrderStatusTip;
        String createdAtText;
        String pendingPayAmountText;
        int livingBetweenVisibility;
        int cancelAtVisibility;
        int clientOrderStatus;
        boolean statusNotFour;
        boolean shouldPay;
        String applyRefundText;
        String livingBetweenText;
        int refundAmountVisibility;
        int refundTimeVisibility;
        String anchorName;
        String reqRefundAmountText;
        String countDownText;
        String payedAmountText;
        String anchorAvatar;
        String orderAmountStr;
        int handleRefundVisibility;
        String cancelAtText;

        if (dataDirty != 0L) {
                String refundAt;
                boolean shouldHanleRefund;
                long institutionRewardExpireInSeconds;
                CompanyOrderListBean.Data.StutioSessionInfo stutioSessionInfo;
                String reqRefundAmountStr;
                String refundAmountStr;
                String cancelAt;
                String createdAt;
                int refundStatus;
                // Fields are read here once; a few are read again later, inside branches that run
                // only when an earlier branch bit was set.
                if (data != null) {
                    refundAt = data.getRefundAt();
                    shouldPay = data.getShouldPay();
                    anchorName = data.getAnchorName();
                    reqRefundAmountStr = data.getReqRefundAmountStr();
                    shouldHanleRefund = data.getShouldHanleRefund();
                    orderAmountStr = data.getOrderAmountStr();
                    clientOrderStatus = data.getClientOrderStatus();
                    refundAmountStr = data.getRefundAmountStr();
                    payedAmountStr = data.getPayedAmountStr();
                    cancelAt = data.getCancelAt();
                    studioName = data.getStudioName();
                    pendingPayAmountStr = data.getPendingPayAmountStr();
                    institutionRewardExpireInSeconds = data.getInstitutionRewardExpireInSeconds();
                    stutioSessionInfo = data.getStutioSessionInfo();
                    createdAt = data.getCreatedAt();
                    refundAble = data.getRefundAble();
                    settleAble = data.getSettleAble();
                    commentAble = data.getCommentAble();
                    appealAble = data.getAppealAble();
                    anchorAvatar = data.getAnchorAvatar();
                    refundStatus = data.getRefundStatus();
                    clientOrderStatusTip = data.getClientOrderStatusTip();
                }
                else {
                    // With null data every flag is false, the status is 0 and the expiry is 0
                    // seconds, so, for example, the countdown stays gone and the status tip row
                    // stays visible.
                    institutionRewardExpireInSeconds = 0L;
                    orderAmountStr = null;
                    reqRefundAmountStr = null;
                    clientOrderStatus = 0;
                    refundAmountStr = null;
                    refundAt = null;
                    shouldPay = false;
                    anchorName = null;
                    shouldHanleRefund = false;
                    cancelAt = null;
                    studioName = null;
                    stutioSessionInfo = null;
                    refundAble = false;
                    settleAble = false;
                    commentAble = false;
                    appealAble = false;
                    anchorAvatar = null;
                    clientOrderStatusTip = null;
                    payedAmountStr = null;
                    pendingPayAmountStr = null;
                    createdAt = null;
                    refundStatus = 0;
                }
                // Each check below records the outcome of a condition as one of a pair of bits,
                // one for true and one for false; later blocks test the true bit to decide whether
                // a dependent field must be read.
                if (dataDirty != 0L) {
                    if (shouldPay) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= shouldHanleRefund ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (refundAble) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (settleAble) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (commentAble) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (appealAble) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                boolean refundAtEmpty = TextUtils.isEmpty(refundAt);
                // Each label is a fixed prefix joined to the raw value even when that value is
                // empty; whether its row is shown is decided separately below.
                refundTimeText = "\u9000\u6b3e\u65f6\u95f4\uff1a" + refundAt;
                reqRefundAmountText = "\u7533\u8bf7\u9000\u6b3e\u91d1\u989d\uff1a" + reqRefundAmountStr;
                boolean reqRefundAmountEmpty = TextUtils.isEmpty(reqRefundAmountStr);
                // One visibility drives both tvHandleRefund and tvConfirmRefund, so those two
                // always appear together.
                handleRefundVisibility = shouldHanleRefund ? 0 : 8;
                orderAmountText = "\u8ba2\u5355\u91d1\u989d\uff1a" + orderAmountStr;
                statusNotFour = clientOrderStatus != 4;
                statusFour = clientOrderStatus == 4;
                refundAmountText = "\u9000\u6b3e\u91d1\u989d\uff1a" + refundAmountStr;
                boolean refundAmountEmpty = TextUtils.isEmpty(refundAmountStr);
                payedAmountText = "\u5df2\u4ed8\u91d1\u989d\uff1a" + payedAmountStr;
                boolean cancelAtEmpty = TextUtils.isEmpty(cancelAt);
                cancelAtText = "\u53d6\u6d88\u65f6\u95f4\uff1a" + cancelAt;
                pendingPayAmountText = "\u5f85\u4ed8\u91d1\u989d\uff1a" + pendingPayAmountStr;
                // The countdown text is formatted on every data bind, but the visibility pass
                // shows it only when the expiry is positive, shouldPay is true and payFlag is 0.
                countDownText = DateUtils.formatDuration(institutionRewardExpireInSeconds);
                hasCountDown = institutionRewardExpireInSeconds > 0L;
                createdAtText = "\u4e0b\u5355\u65f6\u95f4\uff1a" + createdAt;
                boolean reapplyRefund = refundStatus == 2;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (statusNotFour) {
                            dirtyFlags |= 0x2000000000L | 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L | 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (statusFour) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= cancelAtEmpty ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= hasCountDown ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= reapplyRefund ? 512L : 256L;
                }
                String livingBetween;
                // Session info may be missing, and livingBetween is then null; TextUtils.isEmpty
                // treats null as empty, so that row is hidden.
                if (stutioSessionInfo != null) {
                    livingBetween = stutioSessionInfo.getLivingBetween();
                }
                else {
                    livingBetween = null;
                }
                boolean hasRefundAt = !refundAtEmpty;
                boolean hasReqRefundAmount = !reqRefundAmountEmpty;
                boolean hasRefundAmount = !refundAmountEmpty;
                boolean hasCancelAt = !cancelAtEmpty;
                // The created time shows only while there is no cancel time, and the cancel time
                // only when there is one, so exactly one of the two rows is visible.
                createdAtVisibility = cancelAtEmpty ? 0 : 8;
                // refundStatus 2 selects the first literal and any other status the second; only
                // the text changes, because the button's visibility comes from the refund checks
                // further down.
                applyRefundText = reapplyRefund ? "\u91cd\u65b0\u7533\u8bf7" : "\u7533\u8bf7\u9000\u6b3e";
                livingBetweenText = "\u76f4\u64ad\u65f6\u95f4\uff1a" + livingBetween;
                boolean livingBetweenEmpty = TextUtils.isEmpty(livingBetween);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= hasRefundAt ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= hasReqRefundAmount ? 2251799813685248L : 1125899906842624L;
                }
                long textDirty = dirtyFlags & 0x3L;
                if (textDirty != 0L) {
                    dirtyFlagsExtra |= hasRefundAmount ? 0x2L : 0x1L;
                }
                if (textDirty != 0L) {
                    dirtyFlags |= hasCancelAt ? 35184372088832L : 17592186044416L;
                }
                // Refund time, requested refund amount, refund amount and cancel time each show
                // only when their raw string is non-empty.
                refundTimeVisibility = hasRefundAt ? 0 : 8;
                reqRefundAmountVisibility = hasReqRefundAmount ? 0 : 8;
                refundAmountVisibility = hasRefundAmount ? 0 : 8;
                cancelAtVisibility = hasCancelAt ? 0 : 8;
                boolean hasLivingBetween = !livingBetweenEmpty;
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= hasLivingBetween ? 8589934592L : 4294967296L;
                }
                livingBetweenVisibility = hasLivingBetween ? 0 : 8;
        }
        else {
            // These defaults only satisfy definite assignment: the final view writes run under the
            // same 0x3 test, so none of them ever reaches a view.
            countDownText = null;
            cancelAtText = null;
            reqRefundAmountText = null;
            anchorName = null;
            reqRefundAmountVisibility = 0;
            clientOrderStatus = 0;
            handleRefundVisibility = 0;
            orderAmountStr = null;
            applyRefundText = null;
            anchorAvatar = null;
            payedAmountStr = null;
            refundTimeVisibility = 0;
            refundAmountVisibility = 0;
            payedAmountText = null;
            livingBetweenVisibility = 0;
            livingBetweenText = null;
            cancelAtVisibility = 0;
            statusNotFour = false;
            shouldPay = false;
            hasCountDown = false;
            pendingPayAmountStr = null;
            refundAble = false;
            settleAble = false;
            commentAble = false;
            appealAble = false;
            statusFour = false;
            pendingPayAmountText = null;
            orderAmountText = null;
            refundAmountText = null;
            createdAtText = null;
            studioName = null;
            clientOrderStatusTip = null;
            refundTimeText = null;
            createdAtVisibility = 0;
        }

        // Bit 0x40000 is the "status is not 4" branch; only then is the order amount's emptiness
        // needed, because status 4 shows the order amount unconditionally.
        long statusNotFourDirty = dirtyFlags & 0x40000L;
        boolean hasOrderAmount;
        if (statusNotFourDirty != 0L) {
            hasOrderAmount = !TextUtils.isEmpty(orderAmountStr);
            if (statusNotFourDirty != 0L) {
                if (hasOrderAmount) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
        }
        else {
            hasOrderAmount = false;
        }

        long countDownDirty = dirtyFlags & 0x3L;
        boolean showCountDown;
        // A countdown candidate needs both a positive expiry and shouldPay; bit 0x8 then makes the
        // second read pass check payFlag again.
        if (countDownDirty != 0L) {
            if (hasCountDown) {
                showCountDown = shouldPay;
            }
            else {
                showCountDown = false;
            }
            if (countDownDirty != 0L) {
                if (showCountDown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            showCountDown = false;
        }

        boolean refundHandleable;
        boolean commentable;
        int payFlag;
        boolean payable;
        boolean appealable;
        boolean settleable;
        boolean payedAmountEmpty;
        boolean hasPayedAmount;
        boolean pendingPayAmountEmpty;
        boolean hasPendingPayAmount;
        // The mask is the union of the true-branch bits for refundAble, commentAble, shouldPay,
        // settleAble, appealAble and both status-not-4 bits; if none is set, no flag below needs
        // reading.
        if ((dirtyFlags & 0x200200a000802080L) != 0) {
            // Each action counts only when its able flag is true and its own flag field equals 0;
            // for example, refundAble true with refundHandFlag 1 keeps the refund action off.
            refundHandleable = (dirtyFlags & 0x80L) != 0L && (data != null ? data.getRefundHandFlag() : 0) == 0;
            commentable = (dirtyFlags & 0x2000L) != 0L && (data != null ? data.getCommentFlag() : 0) == 0;
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (data != null) {
                    payFlag = data.getPayFlag();
                }
                else {
                    payFlag = 0;
                }
                payable = payFlag == 0;
            }
            else {
                payFlag = 0;
                payable = false;
            }
            appealable = (dirtyFlags & 0x2000000000000L) != 0L && (data != null ? data.getAppealFlag() : 0) == 0;
            settleable = (dirtyFlags & 0x2000000000000000L) != 0L && (data != null ? data.getSettleFlag() : 0) == 0;
            // The paid and pending strings are read again only when status is not 4; at status 4
            // the paid and pending rows are forced off later.
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                if (data != null) {
                    payedAmountStr = data.getPayedAmountStr();
                }
                payedAmountEmpty = TextUtils.isEmpty(payedAmountStr);
                hasPayedAmount = !payedAmountEmpty;
            }
            else {
                payedAmountEmpty = false;
                hasPayedAmount = false;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                if (data != null) {
                    pendingPayAmountStr = data.getPendingPayAmountStr();
                }
                pendingPayAmountEmpty = TextUtils.isEmpty(pendingPayAmountStr);
                hasPendingPayAmount = !pendingPayAmountEmpty;
            }
            else {
                pendingPayAmountEmpty = false;
                hasPendingPayAmount = false;
            }
        }
        else {
            settleable = false;
            payedAmountEmpty = false;
            appealable = false;
            hasPayedAmount = false;
            commentable = false;
            payFlag = 0;
            payable = false;
            pendingPayAmountEmpty = false;
            refundHandleable = false;
            hasPendingPayAmount = false;
        }

        // Combines each able flag with its action flag, and clears the paid and pending amount
        // candidates when status is 4.
        long actionDirty = dirtyFlags & 0x3L;
        int settleVisibility;
        int payedAmountVisibility;
        int commentVisibility;
        int payVisibility;
        int appealVisibility;
        if (actionDirty != 0L) {
            if (!refundAble) {
                refundHandleable = false;
            }
            if (!commentAble) {
                commentable = false;
            }
            boolean canPay;
            // Pay button: shouldPay must be true and payFlag must be 0; for example, shouldPay
            // true with payFlag 2 leaves the button gone.
            if (shouldPay) {
                canPay = payable;
            }
            else {
                canPay = false;
            }
            if (!statusNotFour) {
                hasPayedAmount = false;
            }
            if (!statusNotFour) {
                hasPendingPayAmount = false;
            }
            if (!appealAble) {
                appealable = false;
            }
            if (!settleAble) {
                settleable = false;
            }
            if (actionDirty != 0L) {
                if (refundHandleable) {
                        dirtyFlagsExtra |= 0x8L;
                }
                else {
                        dirtyFlagsExtra |= 0x4L;
                }
            }
            if (actionDirty != 0L) {
                dirtyFlags |= commentable ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= canPay ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasPayedAmount ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasPendingPayAmount) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= appealable ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= settleable ? 536870912L : 268435456L;
            }
            // Settle, paid amount, comment, pay and appeal become visible (0) exactly when their
            // combined flag is true, and gone (8) otherwise.
            settleVisibility = settleable ? 0 : 8;
            payedAmountVisibility = hasPayedAmount ? 0 : 8;
            commentVisibility = commentable ? 0 : 8;
            payVisibility = canPay ? 0 : 8;
            appealVisibility = appealable ? 0 : 8;
        }
        else {
            appealVisibility = 0;
            refundHandleable = false;
            hasPendingPayAmount = false;
            settleVisibility = 0;
            payedAmountVisibility = 0;
            commentVisibility = 0;
            payVisibility = 0;
        }

        // Second read pass for values whose need was only decided above: payFlag again for the
        // countdown, the paid amount when a pending amount exists, and the pending amount when an
        // order amount exists.
        if ((dirtyFlags & 0x80020000000008L) != 0) {
            if ((dirtyFlags & 0x8L) != 0L) {
                payable = (data != null ? data.getPayFlag() : payFlag) == 0;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                if (data != null) {
                    payedAmountStr = data.getPayedAmountStr();
                }
                payedAmountEmpty = TextUtils.isEmpty(payedAmountStr);
            }
            if ((dirtyFlags & 0x80000000000000L) != 0L) {
                pendingPayAmountEmpty = TextUtils.isEmpty(data != null ? data.getPendingPayAmountStr() : pendingPayAmountStr);
            }
        }

        // Bit 0x8 of the second word is the refundHandleable true branch, so the apply-refund
        // candidate needs refundHandleable and a status other than 1.
        boolean showApplyRefund = (dirtyFlagsExtra & 0x8L) != 0L && clientOrderStatus != 1;
        long visibilityDirty = dirtyFlags & 0x3L;
        int pendingPayAmountVisibility;
        int statusTipVisibility;
        int countDownVisibility;
        if (visibilityDirty != 0L) {
            // The countdown and the status tip exclude each other: 90 seconds left, shouldPay true
            // and payFlag 0 show llCountDown and hide tvStatusTip, while payFlag 1 flips both.
            if (!showCountDown) {
                payable = false;
            }
            boolean showPendingPayAmount;
            // The pending amount shows only while status is not 4, the pending string is non-empty
            // and the paid string is empty; any paid value hides it.
            if (hasPendingPayAmount) {
                showPendingPayAmount = payedAmountEmpty;
            }
            else {
                showPendingPayAmount = false;
            }
            if (!refundHandleable) {
                showApplyRefund = false;
            }
            if (visibilityDirty != 0L) {
                if (payable) {
                        dirtyFlags |= 0x8000000L | 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L | 0x4000000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showPendingPayAmount ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showApplyRefund ? 8796093022208L : 4398046511104L;
            }
            pendingPayAmountVisibility = showPendingPayAmount ? 0 : 8;
            statusTipVisibility = payable ? 8 : 0;
            countDownVisibility = payable ? 0 : 8;
        }
        else {
            showApplyRefund = false;
            pendingPayAmountVisibility = 0;
            countDownVisibility = 0;
            statusTipVisibility = 0;
        }

        // When status is not 4, the order amount needs a non-empty order string and an empty
        // pending string; otherwise pendingPayAmountEmpty is forced false, which keeps the row
        // hidden.
        long orderAmountDirty = dirtyFlags & 0x40000L;
        if (orderAmountDirty != 0L) {
            if (!hasOrderAmount) {
                pendingPayAmountEmpty = false;
            }
            if (orderAmountDirty != 0L) {
                if (pendingPayAmountEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            pendingPayAmountEmpty = false;
        }

        long applyRefundDirty = dirtyFlags & 0x3L;
        int applyRefundVisibility;
        if (applyRefundDirty != 0L) {
            // Apply refund also needs status other than 4, so it shows only for refundAble with
            // refundHandFlag 0 and a status that is neither 1 nor 4.
            if (!showApplyRefund) {
                statusNotFour = false;
            }
            if (applyRefundDirty != 0L) {
                dirtyFlags |= statusNotFour ? 34359738368L : 17179869184L;
            }
            if (!statusNotFour) {
                applyRefundVisibility = 8;
            }
            else {
                applyRefundVisibility = 0;
            }
        }
        else {
            applyRefundVisibility = 0;
        }

        // The paid amount is read again only when the order and pending checks passed, which bit
        // 0x800 records.
        if ((dirtyFlags & 0x800L) != 0L) {
            payedAmountEmpty = TextUtils.isEmpty(data != null ? data.getPayedAmountStr() : payedAmountStr);
        }
        boolean showOrderAmount;
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Example: status 2, order amount 100, and empty pending and paid strings give true; a
            // paid value of 50 gives false, and the paid row shows instead.
            showOrderAmount = !pendingPayAmountEmpty ? false : payedAmountEmpty;
        }
        else {
            showOrderAmount = false;
        }
        long orderAmountVisibilityDirty = dirtyFlags & 0x3L;
        int orderAmountVisibility;
        if (orderAmountVisibilityDirty != 0L) {
            // Status 4 shows the order amount whatever the amount strings hold.
            if (statusFour) {
                showOrderAmount = true;
            }
            if (orderAmountVisibilityDirty != 0L) {
                dirtyFlags |= showOrderAmount ? 140737488355328L : 70368744177664L;
            }
            orderAmountVisibility = showOrderAmount ? 0 : goneVisibility;
        }
        else {
            orderAmountVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All views are written together in this single step, and nothing is written when
            // neither the data bit nor the invalidate bit was set.
            BindingAdapters.setText(this.tvCountDown, countDownText);
            BindingAdapters.loadImage(this.ivAnchorAvatar, anchorAvatar, true, false, 0.0f);
            this.llCountDown.setVisibility(countDownVisibility);
            BindingAdapters.setText(this.mboundView2, anchorName);
            this.tvHandleRefund.setVisibility(handleRefundVisibility);
            this.tvAppeal.setVisibility(appealVisibility);
            this.tvApplyRefund.setVisibility(applyRefundVisibility);
            BindingAdapters.setText(this.tvApplyRefund, applyRefundText);
            BindingAdapters.setText(this.tvReqRefundAmount, reqRefundAmountText);
            this.tvReqRefundAmount.setVisibility(reqRefundAmountVisibility);
            BindingAdapters.setText(this.tvCancelTime, cancelAtText);
            this.tvCancelTime.setVisibility(cancelAtVisibility);
            this.tvSettle.setVisibility(settleVisibility);
            // The confirm-refund button reuses the handle-refund visibility computed from
            // shouldHanleRefund.
            this.tvConfirmRefund.setVisibility(handleRefundVisibility);
            this.tvComment.setVisibility(commentVisibility);
            BindingAdapters.setText(this.tvLivingBetween, livingBetweenText);
            this.tvLivingBetween.setVisibility(livingBetweenVisibility);
            this.tvPay.setVisibility(payVisibility);
            BindingAdapters.setText(this.tvPayedAmount, payedAmountText);
            this.tvPayedAmount.setVisibility(payedAmountVisibility);
            BindingAdapters.setText(this.tvPendingPayAmount, pendingPayAmountText);
            this.tvPendingPayAmount.setVisibility(pendingPayAmountVisibility);
            BindingAdapters.setText(this.tvRefundAmount, refundAmountText);
            this.tvRefundAmount.setVisibility(refundAmountVisibility);
            BindingAdapters.setText(this.tvRefundTime, refundTimeText);
            this.tvRefundTime.setVisibility(refundTimeVisibility);
            BindingAdapters.setText(this.tvStudioName, studioName);
            this.tvCreatedAt.setVisibility(createdAtVisibility);
            BindingAdapters.setText(this.tvCreatedAt, createdAtText);
            BindingAdapters.setText(this.tvStatusTip, clientOrderStatusTip);
            this.tvStatusTip.setVisibility(statusTipVisibility);
            BindingAdapters.setText(this.tvOrderAmount, orderAmountText);
            this.tvOrderAmount.setVisibility(orderAmountVisibility);
        }
    }
}
