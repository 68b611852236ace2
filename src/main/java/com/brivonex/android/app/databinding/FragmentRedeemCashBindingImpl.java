/*
 * Binds a redeem-cash screen to a RedeemPayload model, a loading flag and a transaction list, and
 * drives five included child bindings. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. Observed children and the transaction list report changes through
 * onFieldChange, which sets bits as well. executeBindings then takes the accumulated bits and
 * recomputes only the text, visibility and background groups whose bits are set. It pushes those
 * results into the views and child bindings and then runs each child's own pending bindings.
 */
package com.brivonex.android.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;
import com.brivonex.android.v4.referral.model.RedeemBtnCta;
import com.brivonex.android.v4.referral.model.RedeemPayload;

public class FragmentRedeemCashBindingImpl extends FragmentRedeemCashBinding  {

    /**
     * Describes which layouts are included inside which parent view and the binding slot each one
     * fills; the constructor passes it to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the count given to mapBindings: 0-6 are this layout's views,
        // 7-11 included bindings and 12 the back icon.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root, hosts the transaction-history and validation layouts in slots 9 and
        // 10.
        sIncludes.setIncludes(0, 
            new String[] {"view_redeem_transaction_history", "view_redeem_validation"},
            new int[] {9, 10},
            new int[] {R.layout.view_redeem_transaction_history,
                R.layout.view_redeem_validation});
        // Slot 2, the redeem container, hosts two instances of the same row layout in slots 7 and
        // 8, later used as the earned-cash and balance rows.
        sIncludes.setIncludes(2, 
            new String[] {"row_redeem_cash", "row_redeem_cash"},
            new int[] {7, 8},
            new int[] {R.layout.row_redeem_cash,
                R.layout.row_redeem_cash});
        // The shimmer container in slot 6 hosts the placeholder item bound in slot 11.
        sIncludes.setIncludes(6, 
            new String[] {"shimmer_item_redeem_coupon"},
            new int[] {11},
            new int[] {R.layout.shimmer_item_redeem_coupon});
        // The back icon is located by id rather than by tag, so it takes slot 12 outside the
        // tagged range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final ShimmerItemRedeemCouponBinding mboundView6;

    /**
     * Public entry point: mapBindings walks the inflated root and fills the 13-slot array that the
     * private constructor casts into typed fields.
     */
    public FragmentRedeemCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves local observable ids 0-5, the same ids onFieldChange switches on. The
        // order of these casts must match the parameter order of the parent class constructor.
        super(bindingComponent, root, 6
            , (AppCompatImageView) bindings[12]
            , (RowRedeemCashBinding) bindings[8]
            , (RowRedeemCashBinding) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (ViewRedeemValidationBinding) bindings[10]
            , (ViewRedeemTransactionHistoryBinding) bindings[9]
            , (ShimmerFrameLayout) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        // Each included binding is attached to this one so that changes inside it can reach
        // onFieldChange here.
        setContainedBinding(this.layBalanceAmount);
        setContainedBinding(this.layEarnedCash);
        // Clearing the tags that mapBindings relied on leaves the views with no leftover binding
        // tags.
        this.layRedeem.setTag(null);
        setContainedBinding(this.layRedeemValidation);
        setContainedBinding(this.layTransactionHistory);
        this.loadingShimmer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ShimmerItemRedeemCouponBinding) bindings[11];
        setContainedBinding(this.mboundView6);
        this.tvNote.setTag(null);
        this.tvRedeemMsg.setTag(null);
        this.tvRedeemNow.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing means bit 8 alone stands for "everything"; every
                // block in executeBindings tests a mask that includes 0x100.
                mDirtyFlags = 0x100L;
        }
        // Each child is invalidated too, so a full rebind here also refreshes every included
        // layout.
        layEarnedCash.invalidateAll();
        layBalanceAmount.invalidateAll();
        layTransactionHistory.invalidateAll();
        layRedeemValidation.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or if any of the five child
     * bindings still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layEarnedCash.hasPendingBindings()) {
            return true;
        }
        if (layBalanceAmount.hasPendingBindings()) {
            return true;
        }
        if (layTransactionHistory.hasPendingBindings()) {
            return true;
        }
        if (layRedeemValidation.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable ids: 76 model, 53 isLoading, 67 list, 150 transactionList.
     * Any other id returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setModel((RedeemPayload) variable);
        }
        else if (53 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (67 == variableId) {
            setList((RecyclerBindingList) variable);
        }
        else if (150 == variableId) {
            setTransactionList((RecyclerBindingList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RedeemPayload Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Only stores the reference: unlike the other setters it sets no dirty bit, registers no
     * listener and requests no rebind.
     */
    public void setList(@Nullable RecyclerBindingList List) {
        this.mList = List;
    }
    @Override
    public void setTransactionList(@Nullable RecyclerBindingList TransactionList) {
        // Listens to the new list under local id 4, so later changes to it arrive at onFieldChange
        // case 4 and set 0x10 again.
        updateRegistration(4, TransactionList);
        this.mTransactionList = TransactionList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    /**
     * The owner is passed to every child binding as well as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layEarnedCash.setLifecycleOwner(lifecycleOwner);
        layBalanceAmount.setLifecycleOwner(lifecycleOwner);
        layTransactionHistory.setLifecycleOwner(lifecycleOwner);
        layRedeemValidation.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by local id to the handler for that source, each of which sets
     * its own bit among 0x1-0x20. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayEarnedCash((RowRedeemCashBinding) object, fieldId);
            case 1 :
                return onChangeLayTransactionHistory((ViewRedeemTransactionHistoryBinding) object, fieldId);
            case 2 :
                return onChangeList((RecyclerBindingList) object, fieldId);
            case 3 :
                return onChangeLayRedeemValidation((ViewRedeemValidationBinding) object, fieldId);
            case 4 :
                return onChangeTransactionList((RecyclerBindingList) object, fieldId);
            case 5 :
                return onChangeLayBalanceAmount((RowRedeemCashBinding) object, fieldId);
        }
        return false;
    }
    /**
     * As in each handler below, only field id 0 marks the source dirty and returns true; any other
     * field id is ignored and returns false.
     */
    private boolean onChangeLayEarnedCash(RowRedeemCashBinding LayEarnedCash, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayTransactionHistory(ViewRedeemTransactionHistoryBinding LayTransactionHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(RecyclerBindingList List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayRedeemValidation(ViewRedeemValidationBinding LayRedeemValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionList(RecyclerBindingList TransactionList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayBalanceAmount(RowRedeemCashBinding LayBalanceAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works from one consistent
        // snapshot.
        RedeemPayload model = mModel;
        Boolean isLoading = mIsLoading;
        RecyclerBindingList transactionList = mTransactionList;
        boolean modelIsUserEligible = false;
        boolean modelIsUserEligible1 = false;
        boolean hasCurrencyCode = false;
        RedeemBtnCta btnCta = null;
        String noteText = null;
        String currencyCode = null;
        String msgText = null;
        String cashEarnedText = null;
        String balanceAmountText = null;
        String title = null;
        String btnCtaText = null;
        int validationVisibility = 0;
        int transactionHistoryVisibility = 0;
        int shimmerVisibility = 0;
        int contentVisibility = 0;
        boolean modelBtnCtaIsEnabled = false;
        boolean redeemEnabled = false;
        String currencyCodeSpace = null;
        String currencyCodeCashEarned = null;
        String cashEarnedValue = null;
        String currencyCodeBalanceAmount = null;
        String balanceAmountString = null;
        String balanceAmountValue = null;
        Drawable redeemNowBackground = null;

        // Runs on a model change or a full invalidate. If the model is null every value keeps its
        // default: texts null, eligibility false.
        if ((dirtyFlags & 0x140L) != 0) {
            if (model != null) {
                // read model.is_user_eligible
                modelIsUserEligible = model.is_user_eligible();
                // read model.note_text
                noteText = model.getNote_text();
                // read model.currency_code
                currencyCode = model.getCurrency_code();
                // read model.btn_cta
                btnCta = model.getBtn_cta();
                // read model.msg_text
                msgText = model.getMsg_text();
                // read model.cash_earned_text
                cashEarnedText = model.getCash_earned_text();
                // read model.balance_amount_text
                balanceAmountText = model.getBalance_amount_text();
                // read model.title
                title = model.getTitle();
                // read model.is_user_eligible
                modelIsUserEligible1 = model.is_user_eligible();
            }
            // These bits record which branch was taken. Bit 0x10000 (eligible) later gates the
            // read of the button's enabled state.
            if (modelIsUserEligible) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if (modelIsUserEligible1) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
            }

            hasCurrencyCode = currencyCode != null;
            // eligible users see the transaction history, others the validation view
            transactionHistoryVisibility = modelIsUserEligible1 ? View.VISIBLE : View.GONE;
            validationVisibility = modelIsUserEligible1 ? View.GONE : View.VISIBLE;

            // Bits 0x4000 and 0x40000 pick the currency-prefixed texts, and bits 0x2000 and
            // 0x20000 pick the plain texts for both amounts.
            if (hasCurrencyCode) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
            }
            // A null button leaves its text null and its enabled state false.
            if (btnCta != null) {
                // read model.btn_cta.text
                btnCtaText = btnCta.getText();
            }
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // safeUnbox treats a null Boolean as false, so an unset loading flag shows content and
            // hides the shimmer.
            boolean safeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
            if (safeUnboxIsLoading) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
            }
            shimmerVisibility = safeUnboxIsLoading ? View.VISIBLE : View.GONE;
            contentVisibility = safeUnboxIsLoading ? View.GONE : View.VISIBLE;
        }

        // The enabled state is read only for eligible users, so an ineligible user always gets a
        // disabled button.
        if ((dirtyFlags & 0x10000L) != 0 && btnCta != null) {
            // read model.btn_cta.is_enabled
            modelBtnCtaIsEnabled = btnCta.is_enabled();
        }

        // The currency prefix is built only when a code exists, for example "USD" becomes "USD ".
        if ((dirtyFlags & 0x44000L) != 0) {
            // read model.currency_code + " "
            currencyCodeSpace = currencyCode + " ";
        }

        // Reads the earned amount once and formats it whichever way the currency bits choose. For
        // example "USD " plus "12.50" gives "USD 12.50", while with no code String.valueOf gives
        // "12.50", or the text "null" when the amount is null.
        if ((dirtyFlags & 0x60000L) != 0) {
            String modelCashEarned = null;
            if (model != null) {
                // read model.cash_earned
                modelCashEarned = model.getCash_earned();
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                currencyCodeCashEarned = currencyCodeSpace + modelCashEarned;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                cashEarnedValue = String.valueOf(modelCashEarned);
            }
        }

        // The balance is formatted the same way as the earned amount, with the prefix when a
        // currency code exists and String.valueOf otherwise.
        if ((dirtyFlags & 0x6000L) != 0) {
            String modelBalanceAmount = null;
            if (model != null) {
                // read model.balance_amount
                modelBalanceAmount = model.getBalance_amount();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                balanceAmountString = String.valueOf(modelBalanceAmount);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                currencyCodeBalanceAmount = currencyCodeSpace + modelBalanceAmount;
            }
        }

        if ((dirtyFlags & 0x140L) != 0) {
            // Picks the formatted balance. For example currency "EUR" and balance "40" give "EUR
            // 40"; no currency gives "40".
            balanceAmountValue = hasCurrencyCode ? currencyCodeBalanceAmount : balanceAmountString;
            // The button is enabled only when the user is eligible and the button's own enabled
            // state is true; every other case keeps it false.
            if (modelIsUserEligible) {
                redeemEnabled = modelBtnCtaIsEnabled;
            }
            if (hasCurrencyCode) {
                cashEarnedValue = currencyCodeCashEarned;
            }
            dirtyFlags |= redeemEnabled ? 0x1000L : 0x800L;
            // The drawable is resolved from the button's own context, showing the active or
            // deactivated background to match redeemEnabled.
            redeemNowBackground = AppCompatResources.getDrawable(tvRedeemNow.getContext(), redeemEnabled ? R.drawable.bg_redeem_now_active : R.drawable.bg_redeem_now_deactivate);
        }
        else {
            // When the model did not change, this value is not pushed anywhere, because the
            // assignments below are gated by the same 0x140 mask.
            cashEarnedValue = null;
        }

        // Model-derived values go to views and to child bindings through their setters. The
        // children apply them when their own bindings run at the end of this pass.
        if ((dirtyFlags & 0x140L) != 0) {
            this.layBalanceAmount.setLabel(balanceAmountText);
            this.layBalanceAmount.setValue(balanceAmountValue);
            this.layEarnedCash.setLabel(cashEarnedText);
            this.layEarnedCash.setValue(cashEarnedValue);
            this.layRedeemValidation.getRoot().setVisibility(validationVisibility);
            this.layTransactionHistory.getRoot().setVisibility(transactionHistoryVisibility);
            TextViewBindingAdapter.setText(this.tvNote, noteText);
            TextViewBindingAdapter.setText(this.tvRedeemMsg, msgText);
            ViewBindingAdapter.setBackground(this.tvRedeemNow, redeemNowBackground);
            TextViewBindingAdapter.setText(this.tvRedeemNow, btnCtaText);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The loading flag toggles the content group and the shimmer in opposite directions.
            // The message and button are switched along with the container.
            this.layRedeem.setVisibility(contentVisibility);
            this.loadingShimmer.setVisibility(shimmerVisibility);
            this.tvRedeemMsg.setVisibility(contentVisibility);
            this.tvRedeemNow.setVisibility(contentVisibility);
        }
        // Runs on a transaction-list change (0x10) or a full invalidate. A model or loading change
        // alone does not pass the list again.
        if ((dirtyFlags & 0x110L) != 0) {
            this.layTransactionHistory.setList(transactionList);
        }
        // Children run only after all the values above have been set on them, so their views show
        // this pass's data.
        executeBindingsOn(layEarnedCash);
        executeBindingsOn(layBalanceAmount);
        executeBindingsOn(layTransactionHistory);
        executeBindingsOn(layRedeemValidation);
        executeBindingsOn(mboundView6);
    }
    // bits 0-5: included layouts and observed lists, 6: model, 7: isLoading, 8: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
