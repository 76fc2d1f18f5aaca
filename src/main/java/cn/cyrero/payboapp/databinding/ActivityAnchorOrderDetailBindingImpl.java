/*
 * Binds one AnchorOrdDetail.Data object to the order detail screen. setData stores the object and
 * marks it dirty, and executeBindings later reads its getters, decides which rows and buttons to
 * show, and writes texts and visibilities to the views. Two 64-bit words, dirtyFlags and
 * dirtyFlags2, are shared between the setters and executeBindings under a lock on this object.
 * Bits 0x1 and 0x2 mean the data changed or everything must be redrawn; the other bits are set
 * during a pass to record which side of each condition was taken, so later steps fetch only what
 * they need. The customer order type drives most of the layout: type 2 lets the detailed date,
 * amount and refund rows appear when their text is non-empty, and type 1 shows its own row and
 * cancel button and hides the bottom bar.
 */
package cn.cyrero.payboapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.AnchorOrdDetail;
import cn.cyrero.payboapp.utils.BindingAdapters;

/**
 * Holds the bound views that only this class keeps, the two dirty-bit words, and the full binding
 * logic for the single data variable.
 */
public class ActivityAnchorOrderDetailBindingImpl extends cn.cyrero.payboapp.databinding.ActivityAnchorOrderDetailBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression, mapping each id to its slot in the
        // bindings array, so mapBindings puts them at slots 45 to 55, after the bound views at 0
        // to 44.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 45);
        sViewsWithIds.put(R.id.titleView, 46);
        sViewsWithIds.put(R.id.ll_count_down, 47);
        sViewsWithIds.put(R.id.tv_count_down_pre, 48);
        sViewsWithIds.put(R.id.count_time, 49);
        sViewsWithIds.put(R.id.ll_count_down2, 50);
        sViewsWithIds.put(R.id.count_time2, 51);
        sViewsWithIds.put(R.id.tv_info, 52);
        sViewsWithIds.put(R.id.ll_total_money, 53);
        sViewsWithIds.put(R.id.tv_price_pre, 54);
        sViewsWithIds.put(R.id.rv_requirement, 55);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    // dirty flag
    private  long dirtyFlags = -1L;
    /**
     * Second word of dirty bits, needed because the branch records of one pass do not fit in the
     * 64 bits of dirtyFlags. Both words start at -1, but the constructor's invalidateAll resets
     * them before any pass reads them.
     */
    private  long dirtyFlags2 = -1L;
    /**
     * The views from here on are bound but kept only in this class; the constructor takes each one
     * from a fixed slot of the bindings array.
     */
    @NonNull
    private final android.widget.TextView depositAmountView;
    @NonNull
    private final android.widget.LinearLayout type2Row;
    @NonNull
    private final android.widget.LinearLayout payedAtRow;
    @NonNull
    private final android.widget.TextView payedAtView;
    @NonNull
    private final android.widget.LinearLayout cancelAtRow;
    @NonNull
    private final android.widget.TextView cancelAtView;
    @NonNull
    private final android.widget.LinearLayout orderAmountRow;
    @NonNull
    private final android.widget.TextView refundReasonView;
    @NonNull
    private final android.widget.TextView refundDescView;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.LinearLayout bottomBar;

    public ActivityAnchorOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Scans the root view once into a 56-slot array (indexes 0 to 55) and hands it to the
        // private constructor; bound views and the ids in sViewsWithIds decide which slot each
        // view gets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityAnchorOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view class found at that slot, so if the layout changes a view's
        // class, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (cn.cyrero.payboapp.widget.CountTimeView) bindings[49]
            , (cn.cyrero.payboapp.widget.CountTimeView) bindings[51]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (cn.cyrero.payboapp.widget.TitleView) bindings[46]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            );
        // Bound views arrive carrying the tag mapBindings used to find them; clearing it means a
        // later getTag on these views returns null.
        this.type1Row.setTag(null);
        this.realDealtAmountRow.setTag(null);
        this.realDealtAtRow.setTag(null);
        this.realDepositRow.setTag(null);
        this.createdAtRow.setTag(null);
        this.depositAmountRow.setTag(null);
        this.pendingAssetsRow.setTag(null);
        this.refundReasonRow.setTag(null);
        this.refundDescRow.setTag(null);
        this.refundAmountRow.setTag(null);
        this.refundAtRow.setTag(null);
        // Slot 0 is always the layout root, here a FrameLayout.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.depositAmountView = (android.widget.TextView) bindings[12];
        this.depositAmountView.setTag(null);
        this.type2Row = (android.widget.LinearLayout) bindings[14];
        this.type2Row.setTag(null);
        this.payedAtRow = (android.widget.LinearLayout) bindings[20];
        this.payedAtRow.setTag(null);
        this.payedAtView = (android.widget.TextView) bindings[21];
        this.payedAtView.setTag(null);
        this.cancelAtRow = (android.widget.LinearLayout) bindings[22];
        this.cancelAtRow.setTag(null);
        this.cancelAtView = (android.widget.TextView) bindings[23];
        this.cancelAtView.setTag(null);
        this.orderAmountRow = (android.widget.LinearLayout) bindings[3];
        this.orderAmountRow.setTag(null);
        this.refundReasonView = (android.widget.TextView) bindings[33];
        this.refundReasonView.setTag(null);
        this.refundDescView = (android.widget.TextView) bindings[35];
        this.refundDescView.setTag(null);
        this.dividerView = (android.view.View) bindings[39];
        this.dividerView.setTag(null);
        this.bottomBar = (android.widget.LinearLayout) bindings[40];
        this.bottomBar.setTag(null);
        this.refundPendingLabel.setTag(null);
        this.appealView.setTag(null);
        this.bookedAtView.setTag(null);
        this.contactView.setTag(null);
        this.type1CancelView.setTag(null);
        this.type2CancelView.setTag(null);
        this.realDealtAmountView.setTag(null);
        this.realDealtAtView.setTag(null);
        this.realDepositAmountView.setTag(null);
        this.orderStrView.setTag(null);
        this.createdAtView.setTag(null);
        this.handleRefundView.setTag(null);
        this.commentView.setTag(null);
        this.addrView.setTag(null);
        this.livingBetweenView.setTag(null);
        this.contactTipView.setTag(null);
        this.payView.setTag(null);
        this.pendingAssetsAmountView.setTag(null);
        this.refundAmountView.setTag(null);
        this.refundAtView.setTag(null);
        this.studioNameView.setTag(null);
        this.orderAmountView.setTag(null);
        // Links this binding to the root view, so a binding lookup on that view can find this
        // object.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even before setData; with
        // data still null, the conditional rows, the contact views and the bottom bar come out
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; every mask of 0x3 in executeBindings accepts
                // it just like the data bit 0x1, so it forces a full pass.
                dirtyFlags = 0x2L;
                dirtyFlags2 = 0x0L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // drawn in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in either word counts as pending; executeBindings clears both fields at
            // its start, so they read zero after a pass unless a setter ran meanwhile.
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled; any other id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            // A value that is not an AnchorOrdDetail.Data fails here with ClassCastException; null
            // is accepted and renders as an empty order.
            setData((cn.cyrero.payboapp.bean.result.AnchorOrdDetail.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.cyrero.payboapp.bean.result.AnchorOrdDetail.Data Data) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field only after taking its snapshot of the bits.
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that property 1 changed, then asks for a rebind,
        // which sees bit 0x1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound expression observes an Observable field, so changes reach the views only
        // through setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // These locals shadow the fields. The lock copies and clears the fields, so a setData
        // arriving during the pass sets fresh bits and triggers another pass instead of being
        // lost. All branch bits added below go only to these copies.
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        // The data reference is read once, so every getter in this pass, including the later
        // re-reads, uses the same object.
        AnchorOrdDetail.Data data = this.data;
        // Non-zero when the data changed (0x1) or invalidateAll ran (0x2); only then are the
        // getters read and the views written.
        long dataDirty = dirtyFlags & 0x3L;
        String refundAmount = null;
        String addrRegion = null;
        String refundReason = null;
        String realDepositAmountStr = null;
        String createdAt = null;
        String pendingAssetsAmountStr = null;
        String payedAt = null;
        String realDealtAt = null;
        String realDealtAmountStr = null;
        String refundAt = null;
        String refundDesc = null;
        String cancelAt = null;
        String studioName = null;
        String refundAmountText = null;
        String bookedAt = null;
        String livingBetween = null;
        String orderStr = null;
        String orderAmountStr = null;
        String depositAmountStr = null;
        boolean typeTwo = false;
        // A default of 0 equals View.VISIBLE, but each visibility is assigned its real value under
        // the 0x3 mask before any view is written.
        int contactVisibility = 0;
        boolean typeOne = false;
        boolean shouldHanleRefund = false;
        boolean appealAble = false;
        boolean contactAble = false;
        boolean shouldPay = false;
        boolean commentAble = false;
        int orderAmountRowVisibility = 0;
        int depositAmountRowVisibility = 0;
        int type2RowVisibility = 0;
        int type1RowVisibility = 0;

        if (dataDirty != 0) {
            AnchorOrdDetail.Data.StutioSessionInfo stutioSessionInfo = null;
            int customerOrderType = 0;
            // With null data every getter is skipped: strings stay null, all flags false and the
            // order type 0, so neither type row shows.
            if (data != null) {
                realDepositAmountStr = data.getRealDepositAmountStr();
                studioName = data.getStudioName();
                bookedAt = data.getBookedAt();
                appealAble = data.getAppealAble();
                refundDesc = data.getRefundDesc();
                pendingAssetsAmountStr = data.getPendingAssetsAmountStr();
                refundAt = data.getRefundAt();
                stutioSessionInfo = data.getStutioSessionInfo();
                contactAble = data.getContactAble();
                payedAt = data.getPayedAt();
                realDealtAmountStr = data.getRealDealtAmountStr();
                orderStr = data.getOrderStr();
                shouldPay = data.getShouldPay();
                commentAble = data.getCommentAble();
                refundReason = data.getRefundReason();
                createdAt = data.getCreatedAt();
                cancelAt = data.getCancelAt();
                orderAmountStr = data.getOrderAmountStr();
                depositAmountStr = data.getDepositAmountStr();
                realDealtAt = data.getRealDealtAt();
                refundAmount = data.getRefundAmount();
                customerOrderType = data.getCustomerOrderType();
                shouldHanleRefund = data.getShouldHanleRefund();
            }
            // The mask contains 0x3, so inside this block the test always passes; appealAble is
            // recorded as dirtyFlags2 bit 0x800 (true) or 0x400, and the appeal flag getter is
            // only called later when 0x800 is set.
            if ((dirtyFlags & 0x80000003L) != 0) {
                if (appealAble) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
            if (dataDirty != 0) {
                dirtyFlags2 |= contactAble ? 0x8L : 0x4L;
            }
            if (dataDirty != 0) {
                // Bit 0x2000000000000000 marks shouldPay, so the pay flag is read only for orders
                // that allow payment.
                dirtyFlags |= shouldPay ? 0x2000000000000000L : 0x1000000000000000L;
            }
            // Bit 0x800000000 records commentAble and later gates the comment flag getter.
            if ((dirtyFlags & 0x200000000000003L) != 0) {
                if (commentAble) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x2000000 records shouldHanleRefund and gates the refund flag getter further
                // down.
                if (shouldHanleRefund) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // Without session info the address and living-between texts stay null.
            if (stutioSessionInfo != null) {
                addrRegion = stutioSessionInfo.getAddrRegion();
                livingBetween = stutioSessionInfo.getLivingBetween();
            }
            contactVisibility = contactAble ? View.VISIBLE : View.GONE;
            boolean orderAmountEmpty = TextUtils.isEmpty(orderAmountStr);
            boolean depositAmountEmpty = TextUtils.isEmpty(depositAmountStr);
            refundAmountText = "\uffe5" + refundAmount;
            // Any type other than 1 or 2, including 0 from null data, makes both flags false.
            typeTwo = customerOrderType == 2;
            typeOne = customerOrderType == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= orderAmountEmpty ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // For type 2 these bits switch on the emptiness checks below for the created,
                // dealt, refund, paid, deposit, pending-asset and cancel fields, and dirtyFlags2
                // bit 0x80000 allows the cancelAble fetch.
                if (typeTwo) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000000L | 0x200000000000L | 0x2000000000000L | 0x80000000000000L
                            | 0x800000000000000L | 0x8000000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x2L | 0x20L | 0x8000L | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000000L | 0x100000000000L | 0x1000000000000L | 0x40000000000000L
                            | 0x400000000000000L | 0x4000000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x1L | 0x10L | 0x4000L | 0x10000L | 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // For type 1, dirtyFlags2 bit 0x2000000 allows the cancelAble fetch; otherwise bit
                // 0x1000 marks a non-type-1 order, which the contact, comment and appeal logic
                // further down depends on.
                if (typeOne) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags2 = dirtyFlags2 | 0x2000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags2 = dirtyFlags2 | 0x1000L | 0x1000000L;
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so either one hides the order amount
            // row; the deposit row follows the same rule below.
            orderAmountRowVisibility = orderAmountEmpty ? View.GONE : View.VISIBLE;
            boolean hasDepositAmount = !depositAmountEmpty;
            type2RowVisibility = typeTwo ? View.VISIBLE : View.GONE;
            type1RowVisibility = typeOne ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags2 |= hasDepositAmount ? 0x800000L : 0x400000L;
            }
            depositAmountRowVisibility = hasDepositAmount ? View.VISIBLE : View.GONE;
        }

        boolean hasRefundReason = false;
        // Each has-check from here runs only when its type-2 bit was set; otherwise it stays false
        // and the string is not examined.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            hasRefundReason = !TextUtils.isEmpty(refundReason);
        }
        boolean hasRealDepositAmount = false;
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            hasRealDepositAmount = !TextUtils.isEmpty(realDepositAmountStr);
        }
        boolean hasCreatedAt = false;
        if ((dirtyFlags & 0x200L) != 0) {
            hasCreatedAt = !TextUtils.isEmpty(createdAt);
        }
        boolean hasRefundAmount = false;
        if ((dirtyFlags2 & 0x20000L) != 0) {
            hasRefundAmount = !TextUtils.isEmpty(refundAmount);
        }
        boolean hasPendingAssetsAmount = false;
        if ((dirtyFlags2 & 0x20L) != 0) {
            hasPendingAssetsAmount = !TextUtils.isEmpty(pendingAssetsAmountStr);
        }
        boolean cancelAble = false;
        boolean payPending = false;
        boolean refundPending = false;
        // Entered only when shouldPay, shouldHanleRefund or a type-1 or type-2 cancel option calls
        // for a flag read.
        if ((dirtyFlags & 0x2000000002000000L) != 0 || (dirtyFlags2 & 0x2080000L) != 0) {
            if ((dirtyFlags2 & 0x2080000L) != 0 && data != null) {
                cancelAble = data.getCancelAble();
            }
            // A pay flag of 0 makes payment pending: shouldPay true and getPayFlag() 0 give
            // payPending true and a visible pay view, while a flag of 1 hides it.
            if ((dirtyFlags & 0x2000000000000000L) != 0 && (data != null ? data.getPayFlag() : 0) == 0) {
                payPending = true;
            }
            // Same rule for refunds: shouldHanleRefund true with a refund flag of 0 sets
            // refundPending, which later shows both refund views.
            if ((dirtyFlags & 0x2000000L) != 0 && (data != null ? data.getRefundFlag() : 0) == 0) {
                refundPending = true;
            }
        }
        boolean hasRealDealtAmount = false;
        if ((dirtyFlags & 0x800L) != 0) {
            hasRealDealtAmount = !TextUtils.isEmpty(realDealtAmountStr);
        }
        boolean hasRealDealtAt = false;
        if ((dirtyFlags2 & 0x2L) != 0) {
            hasRealDealtAt = !TextUtils.isEmpty(realDealtAt);
        }
        boolean hasPayedAt = false;
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            hasPayedAt = !TextUtils.isEmpty(payedAt);
        }
        boolean hasRefundAt = false;
        if ((dirtyFlags & 0x8000000L) != 0) {
            hasRefundAt = !TextUtils.isEmpty(refundAt);
        }
        // Non-zero for every order whose type is not 1, including type 0 from null data.
        long notTypeOneFlag = dirtyFlags2 & 0x1000L;
        boolean contactDisabled = false;
        if (notTypeOneFlag != 0) {
            // For such orders, no contact sets bit 0x200000000000000, which enables the comment
            // re-read and the checkAppeal step that decide the bottom bar.
            contactDisabled = !contactAble;
            if (notTypeOneFlag != 0) {
                if (contactDisabled) {
                    dirtyFlags |= 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
        }
        boolean hasRefundDesc = false;
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            hasRefundDesc = !TextUtils.isEmpty(refundDesc);
        }
        boolean hasCancelAt = false;
        if ((dirtyFlags2 & 0x8000L) != 0) {
            hasCancelAt = !TextUtils.isEmpty(cancelAt);
        }

        boolean type2CancelAble = false;
        boolean type1CancelAble = false;
        int createdAtRowVisibility = 0;
        int realDealtAmountRowVisibility = 0;
        int handleRefundVisibility = 0;
        int refundAtRowVisibility = 0;
        int refundReasonRowVisibility = 0;
        int refundAmountRowVisibility = 0;
        int pendingAssetsRowVisibility = 0;
        int refundDescRowVisibility = 0;
        int payedAtRowVisibility = 0;
        int realDepositRowVisibility = 0;
        int payVisibility = 0;
        int realDealtAtRowVisibility = 0;
        int cancelAtRowVisibility = 0;
        // Turns the checks and capability flags into final visibilities, recording each outcome as
        // a branch bit in the local words.
        if ((dirtyFlags & 0x3L) != 0) {
            // the detail rows are only shown for type-2 orders
            if (!typeTwo) {
                hasCreatedAt = false;
                hasRealDealtAmount = false;
                hasRefundAt = false;
                hasRefundReason = false;
                hasRefundDesc = false;
                hasPayedAt = false;
                hasRealDepositAmount = false;
                hasRealDealtAt = false;
                hasPendingAssetsAmount = false;
                hasCancelAt = false;
                hasRefundAmount = false;
            }
            // Keeps the refund and pay actions hidden unless the order allows them, whatever their
            // flags say.
            if (!shouldHanleRefund) {
                refundPending = false;
            }
            if (!shouldPay) {
                payPending = false;
            }
            // A cancel option exists only for the matching order type; for example type 2 with
            // cancelAble true gives type2CancelAble true and type1CancelAble false.
            type2CancelAble = typeTwo && cancelAble;
            type1CancelAble = typeOne && cancelAble;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasCreatedAt ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasRealDealtAmount ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags2 |= refundPending ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags2 |= hasRefundAt ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasRefundReason ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasRefundDesc ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasPayedAt ? 0x80000000000L : 0x40000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags2 |= hasRealDepositAmount ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (payPending) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasRealDealtAt ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasPendingAssetsAmount ? 0x8000000000000L : 0x4000000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasCancelAt ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRefundAmount) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x200000000 here and dirtyFlags2 bit 0x80 below decide whether the cancel
                // flag is read in the next step.
                dirtyFlags |= type2CancelAble ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (type1CancelAble) {
                    dirtyFlags2 |= 0x80L;
                } else {
                    dirtyFlags2 |= 0x40L;
                }
            }
            createdAtRowVisibility = hasCreatedAt ? View.VISIBLE : View.GONE;
            realDealtAmountRowVisibility = hasRealDealtAmount ? View.VISIBLE : View.GONE;
            handleRefundVisibility = refundPending ? View.VISIBLE : View.GONE;
            refundAtRowVisibility = hasRefundAt ? View.VISIBLE : View.GONE;
            refundReasonRowVisibility = hasRefundReason ? View.VISIBLE : View.GONE;
            refundAmountRowVisibility = hasRefundAmount ? View.VISIBLE : View.GONE;
            pendingAssetsRowVisibility = hasPendingAssetsAmount ? View.VISIBLE : View.GONE;
            refundDescRowVisibility = hasRefundDesc ? View.VISIBLE : View.GONE;
            payedAtRowVisibility = hasPayedAt ? View.VISIBLE : View.GONE;
            realDepositRowVisibility = hasRealDepositAmount ? View.VISIBLE : View.GONE;
            payVisibility = payPending ? View.VISIBLE : View.GONE;
            realDealtAtRowVisibility = hasRealDealtAt ? View.VISIBLE : View.GONE;
            cancelAtRowVisibility = hasCancelAt ? View.VISIBLE : View.GONE;
        }

        boolean cancelPending = false;
        if ((dirtyFlags & 0x200000200000000L) != 0 || (dirtyFlags2 & 0x80L) != 0) {
            // A cancel flag of 0 with either cancel option makes cancelPending true; with null
            // data the flag counts as 0, but no cancel option exists then.
            if (((dirtyFlags & 0x200000000L) != 0 || (dirtyFlags2 & 0x80L) != 0)
                    && (data != null ? data.getCancelFlag() : 0) == 0) {
                cancelPending = true;
            }
            // Non-type-1 orders without contact re-read commentAble from the same data object, so
            // it keeps the value fetched earlier in this pass.
            if ((dirtyFlags & 0x200000000000000L) != 0) {
                if (data != null) {
                    commentAble = data.getCommentAble();
                }
                if ((dirtyFlags & 0x200000000000003L) != 0) {
                    if (commentAble) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
        }

        int type2CancelVisibility = 0;
        int type1CancelVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: type 2, cancelAble true and cancel flag 0 give type2CancelShown true, so
            // type2CancelView is VISIBLE and type1CancelView GONE; a cancel flag of 1 hides both.
            boolean type2CancelShown = type2CancelAble && cancelPending;
            boolean type1CancelShown = type1CancelAble && cancelPending;
            if ((dirtyFlags & 0x3L) != 0) {
                if (type2CancelShown) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= type1CancelShown ? 0x8000000000L : 0x4000000000L;
            }
            type2CancelVisibility = type2CancelShown ? View.VISIBLE : View.GONE;
            type1CancelVisibility = type1CancelShown ? View.VISIBLE : View.GONE;
        }

        boolean commentPending = false;
        // The comment flag is read only when commentAble was recorded true (bit 0x800000000); a
        // flag of 0 makes a comment pending.
        if ((dirtyFlags & 0x800000000L) != 0 && (data != null ? data.getCommentFlag() : 0) == 0) {
            commentPending = true;
        }
        boolean checkAppeal = false;
        int commentVisibility = 0;
        if ((dirtyFlags & 0x200000000000003L) != 0) {
            if (!commentAble) {
                commentPending = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= commentPending ? 0x20000000000000L : 0x10000000000000L;
            }
            // checkAppeal becomes true only for non-type-1 orders without contact and without a
            // pending comment; in that case the appeal state alone decides whether the bottom bar
            // hides.
            if ((dirtyFlags & 0x200000000000000L) != 0) {
                checkAppeal = !commentPending;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                commentVisibility = commentPending ? View.VISIBLE : View.GONE;
            }
        }
        // Non-type-1 orders with contact enabled clear checkAppeal, and type-1 orders force it
        // false; bit 0x80000000 records a true result for the appeal re-read.
        if ((dirtyFlags2 & 0x1000L) != 0) {
            if (!contactDisabled) {
                checkAppeal = false;
            }
            if ((dirtyFlags2 & 0x1000L) != 0) {
                if (checkAppeal) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            checkAppeal = false;
        }
        // The re-read returns the same appealAble value as before, so dirtyFlags2 bit 0x800 keeps
        // the outcome recorded earlier.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (data != null) {
                appealAble = data.getAppealAble();
            }
            if ((dirtyFlags & 0x80000003L) != 0) {
                if (appealAble) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
        }
        boolean appealPending = false;
        // An appeal is pending only when appealAble is true and the appeal flag is 0; null data
        // counts as flag 0 but has appealAble false.
        if ((dirtyFlags2 & 0x800L) != 0 && (data != null ? data.getAppealFlag() : 0) == 0) {
            appealPending = true;
        }
        boolean hideBottomBar = false;
        int appealVisibility = 0;
        if ((dirtyFlags & 0x80000003L) != 0) {
            if (!appealAble) {
                appealPending = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= appealPending ? 0x8000L : 0x4000L;
            }
            // appealView hides whenever no appeal is pending and shows otherwise, independent of
            // the bottom bar.
            if ((dirtyFlags & 0x3L) != 0 && !appealPending) {
                appealVisibility = View.GONE;
            } else {
                appealVisibility = View.VISIBLE;
            }
            // Example: type 2, contactAble false, commentAble true with comment flag 1, appealAble
            // true with appeal flag 0. Then commentPending is false, checkAppeal true and
            // appealPending true, so hideBottomBar stays false and the bar shows; an appeal flag
            // of 1 hides the bar and divider.
            if ((dirtyFlags & 0x80000000L) != 0) {
                hideBottomBar = !appealPending;
            }
        }
        // hideBottomBar survives only when checkAppeal holds for a non-type-1 order; every other
        // case resets it before the type-1 override.
        if ((dirtyFlags2 & 0x1000L) == 0 || !checkAppeal) {
            hideBottomBar = false;
        }
        int bottomBarVisibility = 0;
        // With null data the order type is 0 and contact is off, so checkAppeal is true, no appeal
        // is pending, and the bar ends up hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // type-1 orders never show the bottom bar
            if (typeOne) {
                hideBottomBar = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hideBottomBar ? 0x20000000000L : 0x10000000000L;
            }
            bottomBarVisibility = hideBottomBar ? View.GONE : View.VISIBLE;
        }

        // Every view is written in this one block, and only when the data changed or everything
        // was invalidated; a pass with neither bit leaves the screen untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.type1Row.setVisibility(type1RowVisibility);
            this.realDealtAmountRow.setVisibility(realDealtAmountRowVisibility);
            this.realDealtAtRow.setVisibility(realDealtAtRowVisibility);
            this.realDepositRow.setVisibility(realDepositRowVisibility);
            this.createdAtRow.setVisibility(createdAtRowVisibility);
            this.depositAmountRow.setVisibility(depositAmountRowVisibility);
            this.pendingAssetsRow.setVisibility(pendingAssetsRowVisibility);
            this.refundReasonRow.setVisibility(refundReasonRowVisibility);
            this.refundDescRow.setVisibility(refundDescRowVisibility);
            this.refundAmountRow.setVisibility(refundAmountRowVisibility);
            this.refundAtRow.setVisibility(refundAtRowVisibility);
            BindingAdapters.setText(this.depositAmountView, depositAmountStr);
            this.type2Row.setVisibility(type2RowVisibility);
            this.payedAtRow.setVisibility(payedAtRowVisibility);
            BindingAdapters.setText(this.payedAtView, payedAt);
            this.cancelAtRow.setVisibility(cancelAtRowVisibility);
            BindingAdapters.setText(this.cancelAtView, cancelAt);
            this.orderAmountRow.setVisibility(orderAmountRowVisibility);
            BindingAdapters.setText(this.refundReasonView, refundReason);
            BindingAdapters.setText(this.refundDescView, refundDesc);
            // The divider and bottom bar share one visibility, as do the two refund views and the
            // two contact views, so they always appear and disappear together.
            this.dividerView.setVisibility(bottomBarVisibility);
            this.bottomBar.setVisibility(bottomBarVisibility);
            this.refundPendingLabel.setVisibility(handleRefundVisibility);
            this.appealView.setVisibility(appealVisibility);
            BindingAdapters.setText(this.bookedAtView, bookedAt);
            this.contactView.setVisibility(contactVisibility);
            this.type1CancelView.setVisibility(type1CancelVisibility);
            this.type2CancelView.setVisibility(type2CancelVisibility);
            BindingAdapters.setText(this.realDealtAmountView, realDealtAmountStr);
            BindingAdapters.setText(this.realDealtAtView, realDealtAt);
            BindingAdapters.setText(this.realDepositAmountView, realDepositAmountStr);
            BindingAdapters.setText(this.orderStrView, orderStr);
            BindingAdapters.setText(this.createdAtView, createdAt);
            this.handleRefundView.setVisibility(handleRefundVisibility);
            this.commentView.setVisibility(commentVisibility);
            BindingAdapters.setText(this.addrView, addrRegion);
            BindingAdapters.setText(this.livingBetweenView, livingBetween);
            this.contactTipView.setVisibility(contactVisibility);
            this.payView.setVisibility(payVisibility);
            BindingAdapters.setText(this.pendingAssetsAmountView, pendingAssetsAmountStr);
            // Shows the amount with the currency sign prefixed above, while the row's visibility
            // comes from the raw refundAmount.
            BindingAdapters.setText(this.refundAmountView, refundAmountText);
            BindingAdapters.setText(this.refundAtView, refundAt);
            BindingAdapters.setText(this.studioNameView, studioName);
            BindingAdapters.setText(this.orderAmountView, orderAmountStr);
        }
    }

}
