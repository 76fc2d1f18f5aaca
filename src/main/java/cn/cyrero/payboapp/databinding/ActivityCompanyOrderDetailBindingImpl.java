/*
 * Binds one order-detail record, a CompanyOrdDetailBean.Data, onto the order-detail screen. It
 * fills text views with the record's strings and shows or hides rows and action buttons based on
 * the customer order type, permission flags, done-flags and whether strings are empty. setData (or
 * setVariable with id 4) stores the record and raises bit 0 of the first dirty word, while
 * invalidateAll raises bit 1, and both ask for a rebind. executeBindings then snapshots and clears
 * both dirty words under the object's lock, records each branch decision as an extra bit in its
 * local copies, and uses those bits to decide which values to compute. It writes the views only
 * when bit 0 or bit 1 was set; visibility values are View.VISIBLE (0) or View.GONE (8).
 */
package cn.cyrero.payboapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.CompanyOrdDetailBean;
import cn.cyrero.payboapp.utils.BindingAdapters;

/**
 * Concrete binding for the order-detail layout: the views with ids and the mData variable are
 * inherited from the superclass, while this class keeps the id-less bound views and all of the
 * logic that turns one record into view state.
 */
public class ActivityCompanyOrderDetailBindingImpl extends ActivityCompanyOrderDetailBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null for this
     * argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings stores each one at the slot
     * given here, 44 to 54, after slots 0 to 43 that hold the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 44);
        sViewsWithIds.put(R.id.titleView, 45);
        sViewsWithIds.put(R.id.ll_count_down2, 46);
        sViewsWithIds.put(R.id.tv_count_down_pre, 47);
        sViewsWithIds.put(R.id.count_time2, 48);
        sViewsWithIds.put(R.id.ll_count_down, 49);
        sViewsWithIds.put(R.id.count_time, 50);
        sViewsWithIds.put(R.id.tv_info, 51);
        sViewsWithIds.put(R.id.ll_total_money, 52);
        sViewsWithIds.put(R.id.tv_price_pre, 53);
        sViewsWithIds.put(R.id.rv_requirement, 54);
    }
    // dirty flags: bits 0 and 1 of mDirtyFlags mark the data variable and a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second word of dirty bits, needed because the branch bits used by executeBindings do not fit
     * in one long. Both words start as all ones, but the constructor's invalidateAll call
     * overwrites them before any binding runs.
     */
    private long mDirtyFlags_0 = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * A plain View rather than a layout; it is shown and hidden together with mboundView39, and
     * both use the action-bar visibility.
     */
    @NonNull
    private final android.view.View mboundView38;
    @NonNull
    private final android.widget.LinearLayout mboundView39;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Maps the inflated root into a 55-slot array, one more than the highest slot 54, using the
     * layout's binding tags and sViewsWithIds, then hands the array to the private constructor.
     */
    public ActivityCompanyOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observed local fields, which fits onFieldChange never reacting. The
     * views at fixed slots are cast and passed to the superclass in the order its constructor
     * declares them; a view of another type at a slot would make its cast throw
     * ClassCastException.
     */
    private ActivityCompanyOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.cyrero.payboapp.widget.CountTimeView) bindings[50]
            , (cn.cyrero.payboapp.widget.CountTimeView) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (cn.cyrero.payboapp.widget.TitleView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing each tag removes the binding marker that mapBindings read from the layout, once
        // the view has been located.
        this.ll10Pay.setTag(null);
        this.ll11PayTime.setTag(null);
        this.ll12RequestRefund.setTag(null);
        this.ll13Reason.setTag(null);
        this.ll14Desc.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView38 = (android.view.View) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvHandleRefund.setTag(null);
        this.tvAnchorName.setTag(null);
        this.tvAppeal.setTag(null);
        this.tvRefund.setTag(null);
        this.tvContact.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSettle.setTag(null);
        this.tvOrderStr.setTag(null);
        this.tvCreatedAt.setTag(null);
        this.tvHandleRefund2.setTag(null);
        this.tvComment.setTag(null);
        this.tvAddrRegion.setTag(null);
        this.tvLivingBetween.setTag(null);
        this.tvContact2.setTag(null);
        this.tvPay.setTag(null);
        this.tvPay2.setTag(null);
        this.tvRefundAmount.setTag(null);
        this.tvTypeOnePay.setTag(null);
        this.tvOrderAmount.setTag(null);
        // Links the root view to this binding. invalidateAll then raises the full-rebind bit, so
        // the first executeBindings writes every view even if setData is never called, leaving all
        // texts null and using the null-record defaults.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
                mDirtyFlags_0 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((cn.cyrero.payboapp.bean.result.CompanyOrdDetailBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.cyrero.payboapp.bean.result.CompanyOrdDetailBean.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_0 = mDirtyFlags_0;
            mDirtyFlags_0 = 0;
        }
        // mData is read once into a local, so every getter call in this pass works on the same
        // record even if setData replaces it meanwhile.
        CompanyOrdDetailBean.Data data = mData;
        // Nonzero when bit 0 (setData) or bit 1 (invalidateAll) was set. The final write block
        // tests the same two bits, so a pass without them writes nothing.
        long dataDirty = dirtyFlags & 3L;
        long refundAmountShownFlag = 8589934592L;
        long cancelShownFlag = 8L;
        String refundAmountStr = null;
        int gone = 8;
        // hideActionBar starts at 1, so for order type 1 the action bar stays gone; for other
        // types it is replaced by appealHidden further down.
        int hideActionBar = 1;
        String refundDesc;
        String payedAt;
        String requestRefundAt;
        String refundReason;
        String payedAmountStr;
        String cancelAt;
        String bookedAt;
        String depositAmountStr;
        String createdAt;
        String pendingPayAmountStr;
        String orderStr;
        String addrRegion;
        String anchorName;
        String orderAmountStr;
        String livingBetween;
        int orderTypeOne;
        int orderTypeTwo;
        int contactVisibility;
        boolean appealAble;
        boolean commentAble;
        boolean contactAble;
        boolean shouldPay;
        int orderAmountVisibility;
        int orderTypeTwoVisibility;
        if (dataDirty != 0L) {
            CompanyOrdDetailBean.Data.StutioSessionInfo stutioSessionInfo;
            int customerOrderType;
            // With no record, every string is null, every flag is false and customerOrderType is
            // 0, so neither the type 1 nor the type 2 rules apply.
            if (data != null) {
                appealAble = data.getAppealAble();
                commentAble = data.getCommentAble();
                refundAmountStr = data.getRefundAmountStr();
                orderStr = data.getOrderStr();
                depositAmountStr = data.getDepositAmountStr();
                requestRefundAt = data.getRequestRefundAt();
                pendingPayAmountStr = data.getPendingPayAmountStr();
                customerOrderType = data.getCustomerOrderType();
                contactAble = data.getContactAble();
                cancelAt = data.getCancelAt();
                refundReason = data.getRefundReason();
                anchorName = data.getAnchorName();
                bookedAt = data.getBookedAt();
                refundDesc = data.getRefundDesc();
                shouldPay = data.getShouldPay();
                stutioSessionInfo = data.getStutioSessionInfo();
                orderAmountStr = data.getOrderAmountStr();
                payedAmountStr = data.getPayedAmountStr();
                payedAt = data.getPayedAt();
                createdAt = data.getCreatedAt();
            } else {
                refundAmountStr = null;
                orderStr = null;
                depositAmountStr = null;
                requestRefundAt = null;
                pendingPayAmountStr = null;
                cancelAt = null;
                refundReason = null;
                anchorName = null;
                bookedAt = null;
                refundDesc = null;
                stutioSessionInfo = null;
                orderAmountStr = null;
                payedAmountStr = null;
                payedAt = null;
                createdAt = null;
                customerOrderType = 0;
                appealAble = false;
                commentAble = false;
                contactAble = false;
                shouldPay = false;
            }
            // Records in the second word whether appeals are allowed. Bit 0x800000, set when
            // appealAble is true, later decides whether getAppealFlag is consulted.
            if (dataDirty != 0L || (dirtyFlags_0 & 0x2000L) != 0L) {
                if (appealAble) {
                    dirtyFlags_0 |= 0x800000L;
                } else {
                    dirtyFlags_0 |= 0x400000L;
                }
            }
            // Records commentAble as bit 0x800 of the first word; only with that bit does the
            // later code call getCommentFlag.
            if ((dirtyFlags & 0x800000000003L) != 0L) {
                if (commentAble) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            long contactDirty = dirtyFlags & 3L;
            if (contactDirty != 0L) {
                dirtyFlags_0 |= contactAble ? 512L : 256L;
            }
            if (contactDirty != 0L) {
                // Bit 0x20000000 marks shouldPay. It both opens the block that reads the action
                // flags and allows the unpaid check on getPayFlag, for any order type.
                if (shouldPay) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // Only the exact values 1 and 2 select the two order types; any other value, including
            // 0 from a null record, selects neither.
            if (customerOrderType == 1) {
                orderTypeOne = 1;
            } else {
                orderTypeOne = 0;
            }
            if (customerOrderType == 2) {
                orderTypeTwo = 1;
            } else {
                orderTypeTwo = 0;
            }
            if (contactAble) {
                contactVisibility = 0;
            } else {
                contactVisibility = 8;
            }
            // TextUtils.isEmpty treats null and "" alike, so either one hides the amount row
            // mboundView8.
            boolean orderAmountEmpty = TextUtils.isEmpty(orderAmountStr);
            if ((dirtyFlags & 3L) != 0L) {
                // Type 1 sets bit 0x2000000000, which enables the bookedAt check. Any other type
                // sets 0x40000000000000, which enables the no-contact, hidden-comment and
                // hidden-appeal logic that can hide the action bar.
                if (orderTypeOne != 0) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x2000000000L | 0x80000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x1000000000L | 0x40000000000000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                // For type 2 this sets the gate bits for the payedAmount, createdAt, payedAt,
                // pendingPay, refundReason, requestRefundAt, refundAmount, refundDesc, cancelAt
                // and deposit checks, and for the reads of shouldHandleRefund, refundAble,
                // settleAble and cancelAble. For any other type none of these bits is set, so all
                // of those values stay false.
                if (orderTypeTwo != 0) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800000L | 0x8000000L | 0x200000000L | 0x8000000000L | 0x20000000000L
                            | 0x200000000000L | 0x20000000000000L | 0x800000000000000L | 0x2000000000000000L;
                    dirtyFlags_0 = dirtyFlags_0 | 8L | 0x20L | 0x20000L | 0x80000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400000L | 0x4000000L | 0x100000000L | 0x4000000000L | 0x10000000000L
                            | 0x100000000000L | 0x10000000000000L | 0x400000000000000L | 0x1000000000000000L;
                    dirtyFlags_0 = dirtyFlags_0 | 4L | 0x10L | 0x10000L | 0x40000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (orderAmountEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // The address region and living period come from the nested session info; a null
            // session leaves both texts null.
            if (stutioSessionInfo != null) {
                addrRegion = stutioSessionInfo.getAddrRegion();
                livingBetween = stutioSessionInfo.getLivingBetween();
            } else {
                addrRegion = null;
                livingBetween = null;
            }
            // For example, an orderAmountStr of "" gives 8 (gone) and "100" gives 0 (visible). The
            // block mboundView17 is visible only when orderTypeTwo is 1.
            orderAmountVisibility = orderAmountEmpty ? 8 : 0;
            orderTypeTwoVisibility = orderTypeTwo != 0 ? 0 : 8;
        } else {
            refundDesc = null;
            payedAt = null;
            requestRefundAt = null;
            refundReason = null;
            payedAmountStr = null;
            cancelAt = null;
            bookedAt = null;
            depositAmountStr = null;
            createdAt = null;
            pendingPayAmountStr = null;
            orderStr = null;
            addrRegion = null;
            anchorName = null;
            orderAmountStr = null;
            livingBetween = null;
            orderTypeOne = 0;
            orderTypeTwo = 0;
            contactVisibility = 0;
            appealAble = false;
            commentAble = false;
            contactAble = false;
            shouldPay = false;
            orderAmountVisibility = 0;
            orderTypeTwoVisibility = 0;
        }
        boolean refundAmountNotEmpty;
        // Each emptiness test runs only if its gate bit was set above, so a row counts as empty
        // whatever its string holds when the gate is missing. For example, a type 2 record with
        // refundAmountStr "12.00" sets bit 8 of the second word and gives true, while the same
        // string on a type 1 record gives false.
        if ((dirtyFlags_0 & 8L) != 0L) {
            refundAmountNotEmpty = !TextUtils.isEmpty(refundAmountStr);
        } else {
            refundAmountNotEmpty = false;
        }
        boolean refundDescNotEmpty;
        if ((dirtyFlags_0 & 0x20000L) != 0L) {
            refundDescNotEmpty = !TextUtils.isEmpty(refundDesc);
        } else {
            refundDescNotEmpty = false;
        }
        long typeOnePayDirty = dirtyFlags & 3L;
        int typeOnePayVisibility;
        if (typeOnePayDirty != 0L) {
            boolean typeOneShouldPay;
            // tvTypeOnePay is visible only for order type 1 with shouldPay true, and it ignores
            // getPayFlag. For example, type 2 with shouldPay true still gives 8.
            if (orderTypeOne != 0) {
                typeOneShouldPay = shouldPay;
            } else {
                typeOneShouldPay = false;
            }
            if (typeOnePayDirty != 0L) {
                dirtyFlags_0 |= typeOneShouldPay ? 2L : 1L;
            }
            typeOnePayVisibility = typeOneShouldPay ? 0 : 8;
        } else {
            typeOnePayVisibility = 0;
        }
        boolean payedAtNotEmpty;
        if ((dirtyFlags & 0x200000000L) != 0L) {
            payedAtNotEmpty = !TextUtils.isEmpty(payedAt);
        } else {
            payedAtNotEmpty = false;
        }
        boolean refundReasonNotEmpty;
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            refundReasonNotEmpty = !TextUtils.isEmpty(refundReason);
        } else {
            refundReasonNotEmpty = false;
        }
        boolean payedAmountNotEmpty;
        if ((dirtyFlags & 0x800000L) != 0L) {
            payedAmountNotEmpty = !TextUtils.isEmpty(payedAmountStr);
        } else {
            payedAmountNotEmpty = false;
        }
        boolean requestRefundAtNotEmpty;
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            requestRefundAtNotEmpty = !TextUtils.isEmpty(requestRefundAt);
        } else {
            requestRefundAtNotEmpty = false;
        }
        boolean cancelAtNotEmpty;
        if ((dirtyFlags_0 & 0x80000L) != 0L) {
            cancelAtNotEmpty = !TextUtils.isEmpty(cancelAt);
        } else {
            cancelAtNotEmpty = false;
        }
        boolean bookedAtNotEmpty;
        // Unlike the other row checks, bookedAt is gated by the type 1 bit, so its row
        // mboundView19 can only appear for type 1 records.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            bookedAtNotEmpty = !TextUtils.isEmpty(bookedAt);
        } else {
            bookedAtNotEmpty = false;
        }
        boolean depositAmountNotEmpty;
        if ((dirtyFlags_0 & 0x8000000L) != 0L) {
            depositAmountNotEmpty = !TextUtils.isEmpty(depositAmountStr);
        } else {
            depositAmountNotEmpty = false;
        }
        long notContactDirty = dirtyFlags & 0x40000000000000L;
        boolean notContactAble;
        // notContactAble is computed only for records that are not type 1. When it is true, bit
        // 0x800000000000 is set, which reopens the comment checks below.
        if (notContactDirty != 0L) {
            notContactAble = !contactAble;
            if (notContactDirty != 0L) {
                if (notContactAble) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
        } else {
            notContactAble = false;
        }
        boolean createdAtNotEmpty;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            createdAtNotEmpty = !TextUtils.isEmpty(createdAt);
        } else {
            createdAtNotEmpty = false;
        }
        boolean pendingPayAmountNotEmpty;
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            pendingPayAmountNotEmpty = !TextUtils.isEmpty(pendingPayAmountStr);
        } else {
            pendingPayAmountNotEmpty = false;
        }
        boolean shouldHandleRefund;
        int unpaid;
        boolean refundAble;
        boolean settleAble;
        boolean cancelAble;
        // Skips every action-flag read unless at least one gate bit is present: one of the type 2
        // bits, or the shouldPay bit for the unpaid check. In that case all five values stay false
        // or 0.
        if ((dirtyFlags & 0x2800020020000000L) == 0L && (dirtyFlags_0 & 0x20L) == 0L) {
            shouldHandleRefund = false;
            unpaid = 0;
            refundAble = false;
            settleAble = false;
            cancelAble = false;
        } else {
            // shouldHandleRefund, refundAble, settleAble and cancelAble are each read only when
            // their type 2 gate bit is set and the record is non-null.
            if ((dirtyFlags & 0x20000000000L) != 0L && data != null) {
                shouldHandleRefund = data.getShouldHanleRefund();
            } else {
                shouldHandleRefund = false;
            }
            // unpaid is 1 when shouldPay is true and getPayFlag returns 0; a nonzero pay flag
            // gives 0. This check does not depend on the order type.
            if ((dirtyFlags & 0x20000000L) != 0L && (data != null ? data.getPayFlag() : 0) == 0) {
                unpaid = 1;
            } else {
                unpaid = 0;
            }
            if ((dirtyFlags & 0x800000000000000L) != 0L && data != null) {
                refundAble = data.getRefundAble();
            } else {
                refundAble = false;
            }
            if ((dirtyFlags_0 & 0x20L) != 0L && data != null) {
                settleAble = data.getSettleAble();
            } else {
                settleAble = false;
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0L && data != null) {
                cancelAble = data.getCancelAble();
            } else {
                cancelAble = false;
            }
        }
        long visibilityDirty = dirtyFlags & 3L;
        int payedAmountVisibility;
        int createdAtVisibility;
        int payVisibility;
        int payedAtVisibility;
        int bookedAtVisibility;
        int pendingPayAmountVisibility;
        int refundReasonVisibility;
        int requestRefundAtVisibility;
        int cancelAtVisibility;
        int refundAmountVisibility;
        int refundDescVisibility;
        int depositAmountVisibility;
        int handleRefundVisibility;
        if (visibilityDirty != 0L) {
            // the order-type-two rows are only shown for customer order type 2
            if (orderTypeTwo == 0) {
                payedAmountNotEmpty = false;
            }
            if (orderTypeTwo == 0) {
                createdAtNotEmpty = false;
            }
            // unpaid is cleared again when shouldPay is false, so tvPay and tvPay2 need both
            // shouldPay true and a pay flag of 0.
            if (!shouldPay) {
                unpaid = 0;
            }
            if (orderTypeTwo == 0) {
                payedAtNotEmpty = false;
            }
            // bookedAt is the only row cleared for records that are not type 1 instead of not type
            // 2.
            if (orderTypeOne == 0) {
                bookedAtNotEmpty = false;
            }
            if (orderTypeTwo == 0) {
                pendingPayAmountNotEmpty = false;
            }
            if (orderTypeTwo == 0) {
                shouldHandleRefund = false;
            }
            if (orderTypeTwo == 0) {
                refundReasonNotEmpty = false;
            }
            if (orderTypeTwo == 0) {
                requestRefundAtNotEmpty = false;
            }
            if (orderTypeTwo == 0) {
                refundAble = false;
            }
            if (orderTypeTwo == 0) {
                cancelAble = false;
            }
            if (orderTypeTwo == 0) {
                refundAmountNotEmpty = false;
            }
            if (orderTypeTwo == 0) {
                settleAble = false;
            }
            if (orderTypeTwo == 0) {
                refundDescNotEmpty = false;
            }
            if (orderTypeTwo == 0) {
                cancelAtNotEmpty = false;
            }
            if (orderTypeTwo == 0) {
                depositAmountNotEmpty = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags_0 |= payedAmountNotEmpty ? 33554432L : 16777216L;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= createdAtNotEmpty ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= unpaid != 0 ? 128L : 64L;
            }
            long payedAtDirty = dirtyFlags & 3L;
            if (payedAtDirty != 0L) {
                dirtyFlags_0 |= payedAtNotEmpty ? 2097152L : 1048576L;
            }
            if (payedAtDirty != 0L) {
                dirtyFlags |= bookedAtNotEmpty ? 562949953421312L : 281474976710656L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= pendingPayAmountNotEmpty ? 2097152L : 1048576L;
            }
            long refundDirty = dirtyFlags & 3L;
            if (refundDirty != 0L) {
                if (shouldHandleRefund) {
                    dirtyFlags_0 |= 0x80000000L;
                } else {
                    dirtyFlags_0 |= 0x40000000L;
                }
            }
            if (refundDirty != 0L) {
                if (refundReasonNotEmpty) {
                    dirtyFlags_0 |= 0x20000000L;
                } else {
                    dirtyFlags_0 |= 0x10000000L;
                }
            }
            if (refundDirty != 0L) {
                dirtyFlags_0 |= requestRefundAtNotEmpty ? 128L : 64L;
            }
            // The bits recorded for refundAble (0x800000000), settleAble (0x80000000) and
            // cancelAble (0x200000000000000) later allow the refund, settle and appeal done-flags
            // to be read.
            if (refundDirty != 0L) {
                dirtyFlags |= refundAble ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= cancelAble ? 144115188075855872L : 72057594037927936L;
            }
            long refundAmountDirty = dirtyFlags & 3L;
            if (refundAmountDirty != 0L) {
                dirtyFlags_0 |= !refundAmountNotEmpty ? 4294967296L : refundAmountShownFlag;
            }
            if (refundAmountDirty != 0L) {
                if (settleAble) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            long refundDescDirty = dirtyFlags & 3L;
            if (refundDescDirty != 0L) {
                if (refundDescNotEmpty) {
                    dirtyFlags_0 |= 0x800L;
                } else {
                    dirtyFlags_0 |= 0x400L;
                }
            }
            if (refundDescDirty != 0L) {
                dirtyFlags |= cancelAtNotEmpty ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (depositAmountNotEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Each row is visible (0) only when its string was non-empty and its type gate held;
            // otherwise it is gone (8). For example, a type 2 record with an empty cancelAt hides
            // mboundView23, and a type 1 record hides that row whatever cancelAt holds.
            payedAmountVisibility = payedAmountNotEmpty ? 0 : 8;
            createdAtVisibility = createdAtNotEmpty ? 0 : 8;
            if (unpaid != 0) {
                payVisibility = 0;
            } else {
                payVisibility = 8;
            }
            payedAtVisibility = payedAtNotEmpty ? 0 : 8;
            bookedAtVisibility = bookedAtNotEmpty ? 0 : 8;
            pendingPayAmountVisibility = pendingPayAmountNotEmpty ? 0 : 8;
            handleRefundVisibility = shouldHandleRefund ? 0 : 8;
            refundReasonVisibility = refundReasonNotEmpty ? 0 : 8;
            requestRefundAtVisibility = requestRefundAtNotEmpty ? 0 : 8;
            cancelAtVisibility = cancelAtNotEmpty ? 0 : 8;
            refundAmountVisibility = refundAmountNotEmpty ? 0 : 8;
            refundDescVisibility = refundDescNotEmpty ? 0 : 8;
            depositAmountVisibility = depositAmountNotEmpty ? 0 : 8;
        } else {
            // Placeholders only; without bit 0 or bit 1 nothing below is written.
            payedAmountVisibility = 0;
            createdAtVisibility = 0;
            payVisibility = 0;
            refundAble = false;
            settleAble = false;
            cancelAble = false;
            payedAtVisibility = 0;
            bookedAtVisibility = 0;
            pendingPayAmountVisibility = 0;
            handleRefundVisibility = 0;
            refundReasonVisibility = 0;
            requestRefundAtVisibility = 0;
            cancelAtVisibility = 0;
            refundAmountVisibility = 0;
            refundDescVisibility = 0;
            depositAmountVisibility = 0;
        }
        int settleNotDone;
        int refundNotDone;
        int appealFlag;
        int appealNotDone;
        // Opens when settleAble, refundAble, cancelAble or notContactAble was recorded as a bit.
        // Inside, each done-flag is read only when its own bit is present.
        if ((dirtyFlags & 0x200800880000000L) != 0L) {
            // For the no-contact case, commentAble is re-read and the same comment bit 0x800 as
            // above is set, so the comment done-flag check can run.
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                if (data != null) {
                    commentAble = data.getCommentAble();
                }
                if ((dirtyFlags & 0x800000000003L) != 0L) {
                    if (commentAble) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            // settleNotDone is 1 only when settleAble is true and getSettleFlag returns 0.
            // refundNotDone follows the same rule with refundAble and getRefundFlag.
            if ((dirtyFlags & 0x80000000L) != 0L && (data != null ? data.getSettleFlag() : 0) == 0) {
                settleNotDone = 1;
            } else {
                settleNotDone = 0;
            }
            if ((dirtyFlags & 0x800000000L) != 0L && (data != null ? data.getRefundFlag() : 0) == 0) {
                refundNotDone = 1;
            } else {
                refundNotDone = 0;
            }
            // The appeal flag is read here only when cancelAble is true, because cancel visibility
            // depends on it.
            if ((dirtyFlags & 0x200000000000000L) != 0L) {
                if (data != null) {
                    appealFlag = data.getAppealFlag();
                } else {
                    appealFlag = 0;
                }
                if (appealFlag == 0) {
                    appealNotDone = 1;
                } else {
                    appealNotDone = 0;
                }
            } else {
                appealFlag = 0;
                appealNotDone = 0;
            }
        } else {
            settleNotDone = 0;
            refundNotDone = 0;
            appealFlag = 0;
            appealNotDone = 0;
        }
        long buttonsDirty = dirtyFlags & 3L;
        int settleVisibility;
        int refundVisibility;
        int cancelVisibility;
        if (buttonsDirty != 0L) {
            // Each done-value is cleared when its permission is false, so a button shows only with
            // both permission and a zero done-flag; for records that are not type 2 the
            // permissions are already false.
            if (!settleAble) {
                settleNotDone = 0;
            }
            if (!refundAble) {
                refundNotDone = 0;
            }
            int cancelShown;
            // Cancel needs both cancelAble and an appeal flag of 0. For example, cancelAble true
            // with appealFlag 1 gives cancelShown 0, and tvCancel is gone.
            if (cancelAble) {
                cancelShown = appealNotDone;
            } else {
                cancelShown = 0;
            }
            if (buttonsDirty != 0L) {
                dirtyFlags |= settleNotDone != 0 ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (refundNotDone != 0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= cancelShown == 0 ? 4L : cancelShownFlag;
            }
            settleVisibility = settleNotDone != 0 ? 0 : 8;
            refundVisibility = refundNotDone != 0 ? 0 : 8;
            cancelVisibility = cancelShown != 0 ? 0 : 8;
        } else {
            settleVisibility = 0;
            refundVisibility = 0;
            cancelVisibility = 0;
        }
        int commentNotDone;
        // The comment flag is read only when bit 0x800 recorded commentAble, so commentNotDone
        // means commentAble is true and getCommentFlag returned 0, for any order type.
        if ((dirtyFlags & 0x800L) != 0L && (data != null ? data.getCommentFlag() : 0) == 0) {
            commentNotDone = 1;
        } else {
            commentNotDone = 0;
        }
        int commentHidden;
        int commentVisibility;
        if ((dirtyFlags & 0x800000000003L) != 0L) {
            if (!commentAble) {
                commentNotDone = 0;
            }
            long commentDirty = dirtyFlags & 3L;
            if (commentDirty != 0L) {
                dirtyFlags_0 |= commentNotDone != 0 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                // XOR with 1 inverts the 0/1 value: commentNotDone 1 (comment button shown) gives
                // commentHidden 0, and 0 gives 1.
                commentHidden = commentNotDone ^ 1;
            } else {
                commentHidden = 0;
            }
            if (commentDirty != 0L) {
                commentVisibility = commentNotDone != 0 ? 0 : 8;
            } else {
                commentVisibility = 0;
            }
        } else {
            commentHidden = 0;
            commentVisibility = 0;
        }
        // After this step commentHidden is 1 only for a record that is not type 1, has contactAble
        // false and shows no comment button. It then sets bit 0x2000 of the second word, which
        // drives the appeal checks that follow.
        long hiddenCommentDirty = dirtyFlags & 0x40000000000000L;
        if (hiddenCommentDirty != 0L) {
            if (!notContactAble) {
                commentHidden = 0;
            }
            if (hiddenCommentDirty != 0L) {
                if (commentHidden != 0) {
                    dirtyFlags_0 |= 0x2000L;
                } else {
                    dirtyFlags_0 |= 0x1000L;
                }
            }
        } else {
            commentHidden = 0;
        }
        // For the hidden-comment case, appealAble is re-read and bit 0x800000 is set again, so the
        // appeal flag check below also runs there.
        long appealDirty = dirtyFlags_0 & 0x2000L;
        if (appealDirty != 0L) {
            if (data != null) {
                appealAble = data.getAppealAble();
            }
            if ((dirtyFlags & 3L) != 0L || appealDirty != 0L) {
                if (appealAble) {
                    dirtyFlags_0 |= 0x800000L;
                } else {
                    dirtyFlags_0 |= 0x400000L;
                }
            }
        }
        // appealNotDone becomes 1 when appeals are allowed and getAppealFlag returns 0; with a
        // null record, the local appealFlag from the cancel step is compared instead.
        if ((dirtyFlags_0 & 0x800000L) != 0L) {
            if ((data != null ? data.getAppealFlag() : appealFlag) == 0) {
                appealNotDone = 1;
            } else {
                appealNotDone = 0;
            }
        }
        long appealVisibilityDirty = dirtyFlags & 3L;
        int appealVisibility;
        int appealHidden;
        if (appealVisibilityDirty == 0L && (dirtyFlags_0 & 0x2000L) == 0L) {
            appealVisibility = 0;
            appealHidden = 0;
        } else {
            // Without appealAble the appeal button is gone. With it, the button is visible exactly
            // while the appeal flag is 0, for any order type.
            if (!appealAble) {
                appealNotDone = 0;
            }
            if (appealVisibilityDirty != 0L) {
                if (appealNotDone != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            appealVisibility = (dirtyFlags & 3L) != 0L && appealNotDone == 0 ? 8 : 0;
            // appealHidden is the inverse of appealNotDone, and it is computed only when the
            // hidden-comment bit was set.
            if ((dirtyFlags_0 & 0x2000L) != 0L) {
                appealHidden = appealNotDone ^ 1;
            } else {
                appealHidden = 0;
            }
        }
        // appealHidden survives only for records that are not type 1 with commentHidden 1, so it
        // means the contact, comment and appeal buttons are all hidden.
        if ((dirtyFlags & 0x40000000000000L) == 0L || commentHidden == 0) {
            appealHidden = 0;
        }
        long actionBarDirty = dirtyFlags & 3L;
        int actionBarVisibility;
        // For example, a type 2 record with contactAble, commentAble and appealAble all false
        // gives appealHidden 1, so mboundView38 and mboundView39 are gone. With contactAble true,
        // appealHidden is 0 and both are visible, even when settle, refund or cancel buttons are
        // hidden.
        if (actionBarDirty != 0L) {
            // the action bar is hidden for order type 1 or when no action is available
            if (orderTypeOne == 0) {
                hideActionBar = appealHidden;
            }
            if (actionBarDirty != 0L) {
                dirtyFlags |= hideActionBar != 0 ? 33554432L : 16777216L;
            }
            actionBarVisibility = hideActionBar == 0 ? 0 : gone;
        } else {
            actionBarVisibility = 0;
        }
        // The only place views are written, and it runs only when bit 0 or bit 1 was set. Some
        // views share one value: tvHandleRefund and tvHandleRefund2, tvContact and tvContact2,
        // tvPay and tvPay2, and mboundView38 and mboundView39.
        if ((dirtyFlags & 3L) != 0L) {
            // The ll views follow these checks: ll10Pay the createdAt check, ll11PayTime the
            // deposit check, ll12RequestRefund the refundReason check, ll13Reason the refundDesc
            // check, and ll14Desc the refundAmount check.
            this.ll10Pay.setVisibility(createdAtVisibility);
            this.ll11PayTime.setVisibility(depositAmountVisibility);
            this.ll12RequestRefund.setVisibility(refundReasonVisibility);
            this.ll13Reason.setVisibility(refundDescVisibility);
            this.ll14Desc.setVisibility(refundAmountVisibility);
            this.mboundView10.setVisibility(payedAmountVisibility);
            // Texts go through BindingAdapters.setText and are written whether or not the row
            // around them is visible.
            BindingAdapters.setText(this.mboundView11, payedAmountStr);
            this.mboundView12.setVisibility(pendingPayAmountVisibility);
            BindingAdapters.setText(this.mboundView13, pendingPayAmountStr);
            BindingAdapters.setText(this.mboundView15, depositAmountStr);
            this.mboundView17.setVisibility(orderTypeTwoVisibility);
            this.mboundView19.setVisibility(bookedAtVisibility);
            BindingAdapters.setText(this.mboundView20, bookedAt);
            this.mboundView23.setVisibility(cancelAtVisibility);
            BindingAdapters.setText(this.mboundView24, cancelAt);
            this.mboundView25.setVisibility(payedAtVisibility);
            BindingAdapters.setText(this.mboundView26, payedAt);
            this.mboundView27.setVisibility(requestRefundAtVisibility);
            BindingAdapters.setText(this.mboundView28, requestRefundAt);
            BindingAdapters.setText(this.mboundView32, refundReason);
            BindingAdapters.setText(this.mboundView34, refundDesc);
            this.mboundView38.setVisibility(actionBarVisibility);
            this.mboundView39.setVisibility(actionBarVisibility);
            this.mboundView8.setVisibility(orderAmountVisibility);
            this.tvHandleRefund.setVisibility(handleRefundVisibility);
            // The anchor name, order number, creation time, address, living period, refund amount
            // and order amount texts do not depend on the order type.
            BindingAdapters.setText(this.tvAnchorName, anchorName);
            this.tvAppeal.setVisibility(appealVisibility);
            this.tvRefund.setVisibility(refundVisibility);
            this.tvContact.setVisibility(contactVisibility);
            this.tvCancel.setVisibility(cancelVisibility);
            this.tvSettle.setVisibility(settleVisibility);
            BindingAdapters.setText(this.tvOrderStr, orderStr);
            BindingAdapters.setText(this.tvCreatedAt, createdAt);
            this.tvHandleRefund2.setVisibility(handleRefundVisibility);
            this.tvComment.setVisibility(commentVisibility);
            BindingAdapters.setText(this.tvAddrRegion, addrRegion);
            BindingAdapters.setText(this.tvLivingBetween, livingBetween);
            this.tvContact2.setVisibility(contactVisibility);
            this.tvPay.setVisibility(payVisibility);
            this.tvPay2.setVisibility(payVisibility);
            BindingAdapters.setText(this.tvRefundAmount, refundAmountStr);
            this.tvTypeOnePay.setVisibility(typeOnePayVisibility);
            BindingAdapters.setText(this.tvOrderAmount, orderAmountStr);
        }
    }
}
