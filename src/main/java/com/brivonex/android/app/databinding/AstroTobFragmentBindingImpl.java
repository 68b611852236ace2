/*
 * Binds a time-of-birth screen to an AstroViewModel. It shows the view model's time-of-birth
 * LiveData in etTob, shows or hides the progress bar from its progress LiveData, and sends clicks
 * on ivBack and btnNext to the view model. Setting the view model, or a change in either observed
 * LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose mask matches.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;
import com.brivonex.android.app.generated.callback.OnClickListener;

public class AstroTobFragmentBindingImpl extends AstroTobFragmentBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an ID but no binding expression are placed at slots 5 to 8 of the
        // bindings array. Slots 0 to 4 hold the root and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tob_layout, 5);
        sViewsWithIds.put(R.id.iv_clock, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.time_picker, 8);
    }

    /**
     * Click source 1, attached to ivBack. It is created once in the constructor and reused on
     * every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Click source 2, attached to btnNext.
     */
    @Nullable
    private final View.OnClickListener mCallback28;

    /**
     * Asks mapBindings for a 9-slot array (indices 0 to 8) covering every view the private
     * constructor casts.
     */
    public AstroTobFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AstroTobFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the time-of-birth LiveData and
        // slot 1 for the progress LiveData, matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TimePicker) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that were used to find the expression-bearing views, so those tags are
        // not seen again later.
        this.btnNext.setTag(null);
        this.designBottomSheet.setTag(null);
        this.etTob.setTag(null);
        this.ivBack.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 2);
        // Runs last so the first rebind sees flag 0x8, which covers every mask in executeBindings,
        // and binds the listeners and both LiveData values.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags. 0x8 alone is enough because 0xd and 0xe both contain it,
     * and the listener block checks exactly it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 162 (the view-model variable) is accepted. Any other id, or a null value for 162, is
     * handled as shown: other ids return false, and null is stored as the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.astro.viewmodel.AstroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, which is part of both 0xd and 0xe, so the next pass re-reads both LiveData values
     * from the new view model. The listener block is skipped because 0x8 is not set.
     */
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.astro.viewmodel.AstroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is time of birth and 1 is
     * progress. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeOfBirthMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelApiProgressProcess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 counts as a change. It then sets 0x1, which matches only the 0xd mask,
     * so a new time value updates etTob alone.
     */
    private boolean onChangeViewModelTimeOfBirthMLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeOfBirthMLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the time handler, but it sets 0x2, which matches only the 0xe mask, so only the
     * progress visibility is recomputed.
     */
    private boolean onChangeViewModelApiProgressProcess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelApiProgressProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending updates. Each local starts as null, false or 0, so a missing view model
     * leads to null text and a hidden progress bar.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a change that arrives during this
            // pass schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeOfBirthMLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelApiProgressProcess = null;
        java.lang.String viewModelTimeOfBirthMLDGetValue = null;
        com.brivonex.android.v4.astro.viewmodel.AstroViewModel viewModel = mViewModel;
        int viewModelApiProgressProcessViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelApiProgressProcessGetValue = null;
        boolean viewModelApiProgressProcessGetValueUnboxed = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. For example, after setViewModel the flags are 0x4, and 0x4
            // & 0xd is 0x4, so time of birth is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeOfBirthMLD
                    viewModelTimeOfBirthMLD = viewModel.getTimeOfBirthMLD();
                }
                // Points slot 0 at the current LiveData, or clears it when the view model or its
                // LiveData is null, so later changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelTimeOfBirthMLD);


                if (viewModelTimeOfBirthMLD != null) {
                    // read viewModel.timeOfBirthMLD.getValue()
                    viewModelTimeOfBirthMLDGetValue = viewModelTimeOfBirthMLD.getValue();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8, so a time-of-birth change alone (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.apiProgressProcess
                    viewModelApiProgressProcess = viewModel.getApiProgressProcess();
                }
                updateLiveDataRegistration(1, viewModelApiProgressProcess);


                // When either the LiveData or its value is null, the value stays null. safeUnbox
                // then turns it into false, which yields View.GONE.
                if (viewModelApiProgressProcess != null) {
                    // read viewModelApiProgressProcess.getValue()
                    viewModelApiProgressProcessGetValue = viewModelApiProgressProcess.getValue();
                }


                // read safeUnbox(viewModelApiProgressProcess.getValue())
                viewModelApiProgressProcessGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelApiProgressProcessGetValue);


                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelApiProgressProcessGetValueUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read safeUnbox(viewModel.apiProgressProcess.getValue()) ? View.VISIBLE : View.GONE
                viewModelApiProgressProcessViewVISIBLEViewGONE = ((viewModelApiProgressProcessGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Set only by invalidateAll, so the listeners are attached on the first pass and on later
        // full invalidations.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnNext.setOnClickListener(mCallback28);
            this.ivBack.setOnClickListener(mCallback27);
        }
        // Written only when the time value was actually recomputed above. Otherwise etTob keeps
        // its current text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTob, viewModelTimeOfBirthMLDGetValue);
        }
        // The value here was computed in the 0xe block above, so the two masks always agree.
        if ((dirtyFlags & 0xeL) != 0) {

            this.progress.setVisibility(viewModelApiProgressProcessViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids are the ones given when the two listeners were created. With a null view
        // model, a click does nothing.
        switch(sourceId) {
            case 1: {
                com.brivonex.android.v4.astro.viewmodel.AstroViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reached from ivBack (source 1).
                    viewModel.onCancelAstroTobFragmentClickStatus();
                }
                break;
            }
            case 2: {
                com.brivonex.android.v4.astro.viewmodel.AstroViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reached from btnNext (source 2).
                    viewModel.onSaveTOBClickStatus();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeOfBirthMLD
        flag 1 (0x2L): viewModel.apiProgressProcess
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.apiProgressProcess.getValue() false, View.GONE
        flag 5 (0x20L): viewModel.apiProgressProcess.getValue() true, View.VISIBLE
    flag mapping end*/
}
