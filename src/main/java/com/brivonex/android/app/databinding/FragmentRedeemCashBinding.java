/*
 * Declares the views and bindable variables of a redeem-cash screen's binding, including three
 * included layouts exposed as their own binding types. A generated subclass supplies the views
 * through the protected constructor and implements the abstract setters, while the getters just
 * return the protected fields those setters are meant to fill.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;
import com.brivonex.android.v4.referral.model.RedeemPayload;

public abstract class FragmentRedeemCashBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    /**
     * layBalanceAmount and layEarnedCash share RowRedeemCashBinding, so both rows expose the same
     * field names.
     */
    @NonNull
    public final RowRedeemCashBinding layBalanceAmount;
    @NonNull
    public final RowRedeemCashBinding layEarnedCash;
    @NonNull
    public final ConstraintLayout layRedeem;
    @NonNull
    public final ViewRedeemValidationBinding layRedeemValidation;
    @NonNull
    public final ViewRedeemTransactionHistoryBinding layTransactionHistory;
    /**
     * Held beside the content views so a loading state can be shown over or instead of them.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final AppCompatTextView tvNote;
    @NonNull
    public final AppCompatTextView tvRedeemMsg;
    @NonNull
    public final AppCompatTextView tvRedeemNow;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Protected so subclass setters can store here; each field is null until set, and its getter
     * returns null before then.
     */
    @Bindable
    protected RedeemPayload mModel;
    /**
     * Boxed Boolean, so an unset loading flag reads as null rather than false.
     */
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected RecyclerBindingList mList;
    @Bindable
    protected RecyclerBindingList mTransactionList;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes the slots a subclass uses to observe
     * changing values; the view arguments are stored as given, so the caller decides which view
     * fills which field.
     */
    protected FragmentRedeemCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView ivBack, RowRedeemCashBinding layBalanceAmount,
                                        RowRedeemCashBinding layEarnedCash, ConstraintLayout layRedeem,
                                        ViewRedeemValidationBinding layRedeemValidation,
                                        ViewRedeemTransactionHistoryBinding layTransactionHistory,
                                        ShimmerFrameLayout loadingShimmer, AppCompatTextView tvNote,
                                        AppCompatTextView tvRedeemMsg, AppCompatTextView tvRedeemNow,
                                        AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layBalanceAmount = layBalanceAmount;
        this.layEarnedCash = layEarnedCash;
        this.layRedeem = layRedeem;
        this.layRedeemValidation = layRedeemValidation;
        this.layTransactionHistory = layTransactionHistory;
        this.loadingShimmer = loadingShimmer;
        this.tvNote = tvNote;
        this.tvRedeemMsg = tvRedeemMsg;
        this.tvRedeemNow = tvRedeemNow;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public RecyclerBindingList getList() {
        return mList;
    }

    public abstract void setModel(@Nullable RedeemPayload model);

    @Nullable
    public RedeemPayload getModel() {
        return mModel;
    }

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setTransactionList(@Nullable RecyclerBindingList transactionList);

    @Nullable
    public RecyclerBindingList getTransactionList() {
        return mTransactionList;
    }
}
