/*
 * Binds the fragment_premium_packages_subscription layout without any data expressions. The static
 * block maps twenty-three view ids to slots 1 to 23 of a bindings array, mapBindings fills that
 * array from the inflated root, and the private constructor casts each slot to the view type the
 * parent expects. The root ConstraintLayout sits in slot 0. Because the parent is given zero
 * observable fields and executeBindings only clears the dirty flags, the view model is stored for
 * callers but never drives any view.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class FragmentPremiumPackagesSubscriptionBindingImpl extends FragmentPremiumPackagesSubscriptionBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is the view id and value is its slot in the bindings array; every value must be
        // unique and below the 24 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewToolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.appCompatTextView3, 3);
        sViewsWithIds.put(R.id.tvAlternatePlanHeading, 4);
        sViewsWithIds.put(R.id.layoutVipPackage, 5);
        sViewsWithIds.put(R.id.viewBillingSecond, 6);
        sViewsWithIds.put(R.id.ivSecondSubscriptionIcon, 7);
        sViewsWithIds.put(R.id.tvSecondPackageName, 8);
        sViewsWithIds.put(R.id.tvAlternatePlanHeadingDesc, 9);
        sViewsWithIds.put(R.id.btnVipActive, 10);
        sViewsWithIds.put(R.id.layoutSecondPackage, 11);
        sViewsWithIds.put(R.id.viewBillingThird, 12);
        sViewsWithIds.put(R.id.ivThirdSubscriptionIcon, 13);
        sViewsWithIds.put(R.id.tvThirdPackageName, 14);
        sViewsWithIds.put(R.id.tvThirdPlanDesc, 15);
        sViewsWithIds.put(R.id.btnSelectPlusActive, 16);
        sViewsWithIds.put(R.id.layoutFreePackage, 17);
        sViewsWithIds.put(R.id.viewBillingCancel, 18);
        sViewsWithIds.put(R.id.ivCancelSubscriptionIcon, 19);
        sViewsWithIds.put(R.id.tvCancelPackageName, 20);
        sViewsWithIds.put(R.id.tvCancelPlanDesc, 21);
        sViewsWithIds.put(R.id.tvCancelPlanCta, 22);
        sViewsWithIds.put(R.id.tvCancelPlanCtaLine, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPremiumPackagesSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slot 0 for the root plus the 23 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumPackagesSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the id map. For example, ivBack maps to slot 2, so bindings[2]
        // goes to the ivBack parameter, the fourth view argument. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // The mDirtyFlags initializer has already run after the super call, so this overwrite is
        // the value that remains; the pass it schedules only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only makes the flags nonzero; executeBindings reads no bits, so
                // hasPendingBindings is true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 is the id of the viewModel variable
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.settings.subscription.main.viewmodel.PremiumPackagesSubscriptionViewModel) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.settings.subscription.main.viewmodel.PremiumPackagesSubscriptionViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and no view
        // reads the value.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll writes under, so the two writes never
            // interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
