/*
 * Keeps five views of the fragment_product_benefits layout in step with five
 * MutableLiveData<String> properties of ProductBenefitsViewModel. Each LiveData uses one
 * observable slot (0 to 4) and the dirty bit of the same number; bit 5 marks a new view model and
 * bit 6 a full invalidation. setViewModel and LiveData changes only set bits and request a rebind;
 * executeBindings later reads the bits, re-registers and reads only the affected LiveData, then
 * writes each text into its view. Slot numbers, bit values and masks must all agree, or a change
 * would update the wrong view or none.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class FragmentProductBenefitsBindingImpl extends FragmentProductBenefitsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, into slot 6; the root (slot 0) and the five views
        // with expressions (slots 1 to 5) are located by their binding tags.
        sViewsWithIds.put(R.id.rvBenifits, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProductBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five bound views and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProductBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observable slot per LiveData, numbered by the
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags mapBindings used to find the bound views; the RecyclerView, found by id,
        // is left alone.
        this.btnGo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottomDesc.setTag(null);
        this.tvDesc.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the all-ones start value is replaced by 0x40
        // before any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which appears in every mask in executeBindings, so a full
                // invalidation re-reads and rewrites all five texts.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag-setting call until executeBindings copies and clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 is the id of the viewModel variable
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.journeyafterbuying.main.viewmodel.ProductBenefitsViewModel) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.journeyafterbuying.main.viewmodel.ProductBenefitsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 also lies in all five masks, so a new view model, or null, makes the next
            // pass fetch every LiveData again and move each observer to the new instances.
            mDirtyFlags |= 0x20L;
        }
        // Notifies anyone observing this binding that property 162, the same id setVariable
        // accepts, changed.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case must match
        // the slot used for that LiveData in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCtaText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelBottomDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBottomDesc, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which only the 0x62 mask reads, so only tvTitle is refreshed.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x64 mask and so only tvDesc.
     */
    private boolean onChangeViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x68 mask and so only btnGo.
     */
    private boolean onChangeViewModelCtaText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCtaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x70 mask and so only tvSubTitle.
     */
    private boolean onChangeViewModelSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBottomDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelSubTitleInt0 = null;
        java.lang.String viewModelBottomDescInt0 = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.brivonex.android.v4.journeyafterbuying.main.viewmodel.ProductBenefitsViewModel viewModel = mViewModel;
        java.lang.String viewModelDescInt0 = null;
        java.lang.String viewModelCtaTextInt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDesc1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTitleInt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCtaText = null;

        // 0x7f covers bits 0 to 6; when no bit is set, nothing is read and the view writes below
        // are skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is one LiveData bit plus 0x20 and 0x40. Example: after only title changes,
            // dirtyFlags is 0x2, so 0x62 matches while 0x61, 0x64, 0x68 and 0x70 do not; only
            // title is re-read and only tvTitle is set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomDesc
                        viewModelBottomDesc = viewModel.getBottomDesc();
                    }
                    // Observes this LiveData in slot 0, replacing any earlier registration; a null
                    // value, as with a null view model, removes the registration.
                    updateLiveDataRegistration(0, viewModelBottomDesc);


                    // A null LiveData or an unset value leaves the text null, and the view
                    // receives null text.
                    if (viewModelBottomDesc != null) {
                        // read viewModel.bottomDesc.getValue()
                        viewModelBottomDescInt0 = viewModelBottomDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTitleInt0 = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc1 = viewModel.getDesc();
                    }
                    // Slot 2 must match case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelDesc1);


                    if (viewModelDesc1 != null) {
                        // read viewModel.desc.getValue()
                        viewModelDescInt0 = viewModelDesc1.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ctaText
                        viewModelCtaText = viewModel.getCtaText();
                    }
                    // Slot 3 must match case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelCtaText);


                    if (viewModelCtaText != null) {
                        // read viewModel.ctaText.getValue()
                        viewModelCtaTextInt0 = viewModelCtaText.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTitle
                        viewModelSubTitle = viewModel.getSubTitle();
                    }
                    // Slot 4 must match case 4 in onFieldChange.
                    updateLiveDataRegistration(4, viewModelSubTitle);


                    if (viewModelSubTitle != null) {
                        // read viewModel.subTitle.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSubTitleInt0 = viewModelSubTitle.getValue();
                    }
            }
        }
        // Views are written only where the mask matches, so a view whose LiveData did not change
        // keeps its current text.
        if ((dirtyFlags & 0x68L) != 0) {

            // btnGo shows the ctaText value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGo, viewModelCtaTextInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // tvBottomDesc shows the bottomDesc value under the same mask used for reading it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomDesc, viewModelBottomDescInt0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelDescInt0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelSubTitleInt0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // tvTitle is written only under 0x62, the mask that also read title, so its value is
            // never a stale null from a skipped read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelTitleInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomDesc
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.desc
        flag 3 (0x8L): viewModel.ctaText
        flag 4 (0x10L): viewModel.subTitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
