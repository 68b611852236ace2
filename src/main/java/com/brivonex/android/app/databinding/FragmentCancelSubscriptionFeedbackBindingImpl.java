/*
 * Binds the feedback screen's views to a CancelSubscriptionFeedbackViewModel. The only live
 * expression is the progress bar's visibility, which follows the view model's showStartProcess
 * LiveData. Construction maps the inflated tree into an eight-slot array, hands the typed views to
 * the base class, then marks everything dirty so a first bind runs. Setting the view model, or a
 * change in that LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the instance lock and applies the visibility. The flag mapping
 * at the end names each bit.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentCancelSubscriptionFeedbackBindingImpl extends FragmentCancelSubscriptionFeedbackBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views with no binding expression, keyed by id, with their slot in the bindings
     * array. Slot 0 (the scroll view root) and slot 1 (the progress bar) are absent, so
     * mapBindings finds them through their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.etFeedback, 5);
        sViewsWithIds.put(R.id.btnCancelSubscription, 6);
        sViewsWithIds.put(R.id.btnCancelPleaseWait, 7);
    }

    public FragmentCancelSubscriptionFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the array size: slots 0 through 7, covering the six ids above plus the root and
        // the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCancelSubscriptionFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: showStartProcess, registered at index 0 in
        // executeBindings. Array indexes must follow the base constructor's parameter order, or a
        // cast fails or the wrong view lands in a field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate these two views.
        this.progress.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Queues the first bind. Bit 0x4 alone passes every 0x7 mask in executeBindings, so the
        // progress visibility is set at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already forces every binding to
                // re-evaluate.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags, and again after
            // any later setter or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 is the id this class uses for the viewModel variable; setViewModel reports the same
        // id to notifyPropertyChanged. Any other id returns false so the caller knows the layout
        // has no such variable.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind read showStartProcess from the new view model and move
            // the observer to that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot passed to updateLiveDataRegistration for showStartProcess.
        // Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowStartProcess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowStartProcess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowStartProcess, int fieldId) {
        // Only fieldId 0 sets dirty bit 0x1. Any other id is ignored and returns false.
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
            // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits
            // for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowStartProcessViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowStartProcess = null;
        java.lang.Boolean viewModelShowStartProcessGetValue = null;
        com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionFeedbackViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowStartProcessGetValue = false;

        // Any of 0x1 (LiveData value), 0x2 (view model) or 0x4 (initial) re-evaluates the
        // expression.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showStartProcess
                    viewModelShowStartProcess = viewModel.getShowStartProcess();
                }
                // Runs even when the LiveData is null, so slot 0 always tracks the current view
                // model's LiveData or none.
                updateLiveDataRegistration(0, viewModelShowStartProcess);


                if (viewModelShowStartProcess != null) {
                    // read viewModel.showStartProcess.getValue()
                    viewModelShowStartProcessGetValue = viewModelShowStartProcess.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showStartProcess.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowStartProcessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStartProcessGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                // The local copy records which branch was taken: 0x10 for VISIBLE, 0x8 for GONE.
                // safeUnbox turns a missing value into false, so with no view model or no value
                // yet the bar is GONE, and a true value gives VISIBLE.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowStartProcessGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showStartProcess.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowStartProcessViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowStartProcessGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This is the only view the binding writes to. Every other view keeps what the layout
            // set.
            this.progress.setVisibility(viewModelShowStartProcessViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showStartProcess
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): android.view.View.GONE
        flag 4 (0x10L): android.view.View.VISIBLE
    flag mapping end*/
}
