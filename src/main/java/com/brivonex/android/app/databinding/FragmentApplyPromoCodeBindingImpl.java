/*
 * Binds a promo-code sheet layout to an ApplyPromoCodeViewModel. The edit text shows
 * promoCodeData, the button's background and enabled state follow applyButtonStatus, and the error
 * text shows errorData and hides when that is empty. Setting the view model, or a change in one of
 * its three observed LiveData values, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose bits are set. User input flows the other way: text edits and button clicks come back
 * through two callback objects and reach the current view model, if one is set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentApplyPromoCodeBindingImpl extends FragmentApplyPromoCodeBinding implements com.brivonex.android.app.generated.callback.OnTextChanged.Listener, com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to bindings-array slots 4 to 6.
        // Slots 0 to 3 hold the root, edit text, error text and button, which the constructor
        // takes directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetGrapple, 4);
        sViewsWithIds.put(R.id.tvPromoTitle, 5);
        sViewsWithIds.put(R.id.tvCodeLabel, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The apply button has no public field, so the binding keeps it here to set its background,
     * enabled state and click listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback136;
    /**
     * Both callbacks are built once in the constructor: the text callback with source id 1 and the
     * click callback with source id 2. They are attached only when bit 0x10 is set, and only
     * invalidateAll sets that bit.
     */
    private final android.view.View.OnClickListener mCallback137;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentApplyPromoCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array: slots 0 to 3 from the tagged views and 4 to 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentApplyPromoCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each slot later passed to
        // updateLiveDataRegistration. Each cast must match the view in its slot, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.etPromoCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback136 = new com.brivonex.android.app.generated.callback.OnTextChanged(this, 1);
        mCallback137 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        // The callbacks are created before this first full pass because the pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 is part of every mask tested in
                // executeBindings and so already forces every view to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one set by a LiveData change, means executeBindings has
            // not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 162 is the only one handled; it routes to setViewModel. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.promoCode.ApplyPromoCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask in executeBindings, so all three LiveData registrations are rebuilt
     * against the new model on the next pass. With a null model the pass registers null in each
     * slot and shows empty code text, a hidden error and a disabled button.
     */
    public void setViewModel(@Nullable com.brivonex.android.v4.promoCode.ApplyPromoCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 errorData, 1
        // applyButtonStatus, 2 promoCodeData. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelApplyButtonStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPromoCodeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 so the next pass refreshes the error text and its visibility; only fieldId 0
     * has that effect.
     */
    private boolean onChangeViewModelErrorData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2 so the next pass refreshes the button background and enabled state; only
     * fieldId 0 has that effect.
     */
    private boolean onChangeViewModelApplyButtonStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelApplyButtonStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4 so the next pass rewrites the edit text; only fieldId 0 has that effect.
     */
    private boolean onChangeViewModelPromoCodeData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPromoCodeData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flag bits: 0x1 errorData, 0x2 applyButtonStatus, 0x4 promoCodeData, 0x8 view model, 0x10
        // full refresh. Each view group tests its own bit together with 0x8 and 0x10.
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelErrorDataViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelApplyButtonStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorData = null;
        android.graphics.drawable.Drawable mboundView3AndroidDrawableMboundView3Drawable = null;
        com.brivonex.android.v4.promoCode.ApplyPromoCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorDataViewModelGetValue = null;
        boolean viewModelErrorDataViewModelGetValueEmpty = false;
        boolean viewModelApplyButtonStatusBoxedViewModelGetValue = false;
        java.lang.Boolean viewModelApplyButtonStatusViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPromoCodeData = null;
        java.lang.String viewModelPromoCodeDataViewModelGetValue = null;

        // 0x1f covers all five bits; when none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so error data is re-read on a full refresh, a new view
            // model or an error-data change.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorData
                        viewModelErrorData = viewModel.getErrorData();
                    }
                // Registering on every read keeps the observer on whichever LiveData the current
                // model returns.
                updateLiveDataRegistration(0, viewModelErrorData);


                if (viewModelErrorData != null) {
                    // read viewModel.errorData.getValue()
                    viewModelErrorDataViewModelGetValue = viewModelErrorData.getValue();
                }


                    // read android.text.TextUtils.isEmpty(viewModel.errorData.getValue())
                    viewModelErrorDataViewModelGetValueEmpty = android.text.TextUtils.isEmpty(viewModelErrorDataViewModelGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    // Example: errorData holding null or an empty string makes isEmpty true, so
                    // the error view is GONE; a message such as "Invalid code" makes it VISIBLE.
                    if(viewModelErrorDataViewModelGetValueEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read android.text.TextUtils.isEmpty(viewModel.errorData.getValue()) ? View.GONE : View.VISIBLE
                    viewModelErrorDataViewVISIBLEViewGONE = viewModelErrorDataViewModelGetValueEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x1a is 0x10 | 0x8 | 0x2, which covers the button state.
            if ((dirtyFlags & 0x1aL) != 0) {


                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.applyButtonStatus
                        viewModelApplyButtonStatus = viewModel.getApplyButtonStatus();
                    }
                    updateLiveDataRegistration(1, viewModelApplyButtonStatus);


                    if (viewModelApplyButtonStatus != null) {
                        // read viewModel.applyButtonStatus.getValue()
                        viewModelApplyButtonStatusViewModel = viewModelApplyButtonStatus.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.applyButtonStatus.getValue())
                    viewModelApplyButtonStatusBoxedViewModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelApplyButtonStatusViewModel);
                if((dirtyFlags & 0x1aL) != 0) {
                    // Example: applyButtonStatus holding true gives bg_fb_button and an enabled
                    // button. False or null gives bg_fb_button_disabled and a disabled button,
                    // because safeUnbox turns null into false.
                    if(viewModelApplyButtonStatusBoxedViewModelGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.applyButtonStatus.getValue()) ? @drawable/bg_fb_button : @drawable/bg_fb_button_disabled
                    mboundView3AndroidDrawableMboundView3Drawable = viewModelApplyButtonStatusBoxedViewModelGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_fb_button) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_fb_button_disabled);
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, which covers the promo code text.
            if ((dirtyFlags & 0x1cL) != 0) {


                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.promoCodeData
                        viewModelPromoCodeData = viewModel.getPromoCodeData();
                    }
                    // Slot 2 follows the promoCodeData object of the current model, the same way
                    // slot 0 follows errorData.
                    updateLiveDataRegistration(2, viewModelPromoCodeData);


                    if (viewModelPromoCodeData != null) {
                        // read viewModel.promoCodeData.getValue()
                        viewModelPromoCodeDataViewModelGetValue = viewModelPromoCodeData.getValue();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // rebinding the same code does not replace what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPromoCode, viewModelPromoCodeDataViewModelGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the on-text-changed phase gets a handler; the nulls leave the before, after and
            // inverse-binding hooks empty. The listeners read mViewModel at event time, so they
            // need no reattaching when the model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPromoCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback136, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.mboundView3.setOnClickListener(mCallback137);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Background and enabled state always come from the same unboxed boolean, so they
            // cannot disagree.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3AndroidDrawableMboundView3Drawable);
            this.mboundView3.setEnabled(viewModelApplyButtonStatusBoxedViewModelGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text and visibility are set together from the same errorData value read in this
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelErrorDataViewModelGetValue);
            this.tvError.setVisibility(viewModelErrorDataViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.brivonex.android.v4.promoCode.ApplyPromoCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first, so the null check and the call use the same
        // reference even if setViewModel runs meanwhile. With no model the edit is dropped. Only
        // the new text is forwarded; the start, before and count arguments are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPromoTextChanged(callbackArg_0);
        }
    }
    /**
     * Only the id-2 click callback built in the constructor calls this. The click is ignored when
     * no view model is set, and otherwise becomes onApplyBtnClicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.brivonex.android.v4.promoCode.ApplyPromoCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onApplyBtnClicked();
        }
    }
}
