/*
 * Binds the will-lose-benefits screen to a CancelSubscriptionWillLooseBenefitsViewModel, showing
 * five strings from the payload of its looseBenefits LiveData. Setting the view model, or a change
 * in that LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits, registers an observer on the current LiveData, and walks view model, LiveData,
 * value and payload, stopping at the first null. It finally sets the five texts. The recycler
 * view, shimmer, bell and notice views are only exposed and never written here.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentCancelSubscriptionWillLooseBenefitsBindingImpl extends FragmentCancelSubscriptionWillLooseBenefitsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views without binding expressions. Root slot 0 and bound slots 1 to 5 are located
     * through layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sLAnimation, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.rvCancelItems, 8);
        sViewsWithIds.put(R.id.viewNotice, 9);
        sViewsWithIds.put(R.id.ivBell, 10);
        sViewsWithIds.put(R.id.TvSubTextTitle, 11);
        sViewsWithIds.put(R.id.tvLine, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCancelSubscriptionWillLooseBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 to 5 are the bound text views and button, and 6 to 12
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCancelSubscriptionWillLooseBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, looseBenefits, registered at index 0. Array indexes must follow the
        // base constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        this.TvSubText.setTag(null);
        this.btnKeepPremium.setTag(null);
        // The root layout is kept in a private field because the base class has none for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNoIdontWant.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial bit. It passes the 0x7 mask, so the first bind runs without a
                // view model.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163 is the view model id here, the same id setViewModelData reports. Any other id
        // returns false.
        if (163 == variableId) {
            setViewModelData((com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionWillLooseBenefitsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModelData(@Nullable com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionWillLooseBenefitsViewModel ViewModelData) {
        this.mViewModelData = ViewModelData;
        synchronized(this) {
            // Bit 0x2 makes the next bind read looseBenefits from the new view model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered for looseBenefits. A true result schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataLooseBenefits((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionLooseBenefitsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLooseBenefits(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionLooseBenefitsModel> ViewModelDataLooseBenefits, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets changes that arrive during the bind
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataLooseBenefitsPayloadCancelText = null;
        java.lang.String viewModelDataLooseBenefitsPayloadCtaText = null;
        com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionLooseBenefitsPayload viewModelDataLooseBenefitsPayload = null;
        java.lang.String viewModelDataLooseBenefitsPayloadTitle = null;
        java.lang.String viewModelDataLooseBenefitsPayloadSubDesc = null;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionLooseBenefitsModel> viewModelDataLooseBenefits = null;
        java.lang.String viewModelDataLooseBenefitsPayloadSubTitle = null;
        com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionLooseBenefitsModel viewModelDataLooseBenefitsGetValue = null;
        com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionWillLooseBenefitsViewModel viewModelData = mViewModelData;

        // Any of 0x1 (LiveData value), 0x2 (view model) or 0x4 (initial) rereads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModelData != null) {
                    // read viewModelData.looseBenefits
                    viewModelDataLooseBenefits = viewModelData.getLooseBenefits();
                }
                // Called even with a null LiveData, so slot 0 follows the current view model's
                // LiveData or none.
                updateLiveDataRegistration(0, viewModelDataLooseBenefits);


                // Each step runs only if the one before gave non-null. With a view model whose
                // LiveData has no value yet, the value, payload and all five strings stay null.
                if (viewModelDataLooseBenefits != null) {
                    // read viewModelData.looseBenefits.getValue()
                    viewModelDataLooseBenefitsGetValue = viewModelDataLooseBenefits.getValue();
                }


                if (viewModelDataLooseBenefitsGetValue != null) {
                    // read viewModelData.looseBenefits.getValue().payload
                    viewModelDataLooseBenefitsPayload = viewModelDataLooseBenefitsGetValue.getPayload();
                }


                // All five strings come from one payload read, so the texts always reflect the
                // same payload.
                if (viewModelDataLooseBenefitsPayload != null) {
                    // read viewModelData.looseBenefits.getValue().payload.title
                    viewModelDataLooseBenefitsPayloadTitle = viewModelDataLooseBenefitsPayload.getTitle();
                    // read viewModelData.looseBenefits.getValue().payload.cancelText
                    viewModelDataLooseBenefitsPayloadCancelText = viewModelDataLooseBenefitsPayload.getCancelText();
                    // read viewModelData.looseBenefits.getValue().payload.ctaText
                    viewModelDataLooseBenefitsPayloadCtaText = viewModelDataLooseBenefitsPayload.getCtaText();
                    // read viewModelData.looseBenefits.getValue().payload.subTitle
                    viewModelDataLooseBenefitsPayloadSubTitle = viewModelDataLooseBenefitsPayload.getSubTitle();
                    // read viewModelData.looseBenefits.getValue().payload.subDesc
                    viewModelDataLooseBenefitsPayloadSubDesc = viewModelDataLooseBenefitsPayload.getSubDesc();
                }
        }
        // The same mask as above: any dirty bit rewrites all five texts together, nulls included.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvSubText, viewModelDataLooseBenefitsPayloadSubDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnKeepPremium, viewModelDataLooseBenefitsPayloadCtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoIdontWant, viewModelDataLooseBenefitsPayloadCancelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, viewModelDataLooseBenefitsPayloadSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelDataLooseBenefitsPayloadTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelData.looseBenefits
        flag 1 (0x2L): viewModelData
        flag 2 (0x4L): null
    flag mapping end*/
}
