/*
 * Binds a TMHypeViewModel's three MutableLiveData<String> values to the header title, header
 * description and quote tagline text views of a screen whose root is a NestedScrollView. Setting
 * the view model, or a change in any observed LiveData, ORs a bit into mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits under a lock, re-registers observers on
 * the LiveData the current view model exposes, and writes only the affected texts. LiveData
 * notifications arrive through onFieldChange, routed by registration slot 0, 1 or 2.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentTMHypeCafeEligibilityBindingImpl extends FragmentTMHypeCafeEligibilityBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to slots 4 to 7 of the bindings array; slots
     * 0 to 3 hold the root and the three text views that have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout2, 4);
        sViewsWithIds.put(R.id.rv_eligibility, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
        sViewsWithIds.put(R.id.ic_quote, 7);
    }

    public FragmentTMHypeCafeEligibilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array to cover every slot index used below, 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTMHypeCafeEligibilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData registration slots, matching the three cases in
        // onFieldChange; each cast takes a view from its fixed slot, for example slot 0 for the
        // NestedScrollView root.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tags on the expression-bearing views once their slots are mapped; setRootTag
        // then ties this binding to the root view.
        this.headerDescription.setTag(null);
        this.headerTitle.setTag(null);
        this.icQuoteTagline.setTag(null);
        this.nsvCafeEligibility.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-invalid bit and is part of every mask in executeBindings (0x29,
                // 0x2a, 0x2c), so it refreshes all three texts; assigning instead of OR-ing also
                // replaces the all-ones starting value once the constructor calls this.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 162 goes to setViewModel and 31 to setEligibilityCriteriaList;
        // any other id returns false, telling the caller this layout has no such variable.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel) variable);
        }
        else if (31 == variableId) {
            setEligibilityCriteriaList((java.util.List<com.brivonex.android.v4.tmcafe.model.EligibilityCriteria>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new or null view model makes executeBindings
            // re-read and re-register all three LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setEligibilityCriteriaList(@Nullable java.util.List<com.brivonex.android.v4.tmcafe.model.EligibilityCriteria> EligibilityCriteriaList) {
        this.mEligibilityCriteriaList = EligibilityCriteriaList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the subtitle, 1 for
        // the tagline, 2 for the title; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEligibilitySubTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTagLineData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEligibilityTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEligibilitySubTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEligibilitySubTitleData, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets the base class schedule a rebind,
        // and bit 0x1 limits the work to the description text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagLineData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTagLineData, int fieldId) {
        // Same pattern with bit 0x2, which only the tagline mask 0x2a contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEligibilityTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEligibilityTitleData, int fieldId) {
        // Same pattern with bit 0x4, which only the title mask 0x2c contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEligibilitySubTitleDataGetValue = null;
        com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel viewModel = mViewModel;
        java.lang.String viewModelTagLineDataGetValue = null;
        java.lang.String viewModelEligibilityTitleDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEligibilitySubTitleData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTagLineData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEligibilityTitleData = null;

        // 0x2f is the union of every bit in use, so any pending change enters the read phase.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 = 0x20 | 0x8 | 0x1, meaning full invalidation, a new view model, or a subtitle
            // change. A tagline-only update leaves dirtyFlags at 0x2, which skips this block and
            // the title block, so only icQuoteTagline is rewritten below.
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEligibilitySubTitleData()
                    viewModelEligibilitySubTitleData = viewModel.getEligibilitySubTitleData();
                }
                // Runs even when the LiveData is null, which drops the observer left on a previous
                // view model's LiveData; the description then gets null text.
                updateLiveDataRegistration(0, viewModelEligibilitySubTitleData);


                if (viewModelEligibilitySubTitleData != null) {
                    // read viewModel.getEligibilitySubTitleData().getValue()
                    viewModelEligibilitySubTitleDataGetValue = viewModelEligibilitySubTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTagLineData()
                    viewModelTagLineData = viewModel.getTagLineData();
                }
                updateLiveDataRegistration(1, viewModelTagLineData);


                if (viewModelTagLineData != null) {
                    // read viewModel.getTagLineData().getValue()
                    viewModelTagLineDataGetValue = viewModelTagLineData.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEligibilityTitleData()
                    viewModelEligibilityTitleData = viewModel.getEligibilityTitleData();
                }
                updateLiveDataRegistration(2, viewModelEligibilityTitleData);


                if (viewModelEligibilityTitleData != null) {
                    // read viewModel.getEligibilityTitleData().getValue()
                    viewModelEligibilityTitleDataGetValue = viewModelEligibilityTitleData.getValue();
                }
            }
        }
        // Uses the same mask as the read phase, so the value written is the one read in this pass.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerDescription, viewModelEligibilitySubTitleDataGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, viewModelEligibilityTitleDataGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icQuoteTagline, viewModelTagLineDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eligibilitySubTitleData
        flag 1 (0x2L): viewModel.tagLineData
        flag 2 (0x4L): viewModel.eligibilityTitleData
        flag 3 (0x8L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
