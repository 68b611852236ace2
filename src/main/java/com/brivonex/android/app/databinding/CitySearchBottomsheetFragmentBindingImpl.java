/*
 * Binds AstroViewModel LiveData to the city search sheet: progress bar, list and notice
 * visibility, the notice text, and a back-icon click. Changes enter as dirty bits in mDirtyFlags,
 * set by setViewModel, invalidateAll or a LiveData observer through onFieldChange, and each of
 * those schedules a rebind. executeBindings later snapshots and clears the bits under the lock,
 * rereads only the LiveData fields whose masks match, re-registers their observers, and writes the
 * results to the views. Clicks on the back icon go through mCallback1 into
 * _internalCallbackOnClick, which forwards them to the current view model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Implementing the callback listener interface lets the single mCallback1 object forward back-icon
 * clicks into _internalCallbackOnClick on this binding.
 */
public class CitySearchBottomsheetFragmentBindingImpl extends CitySearchBottomsheetFragmentBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvtitle and editText_search are found by their ids at indices 5 and 6 rather than by
        // layout tags. They carry no bound expressions, which is why the constructor does not
        // reset their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvtitle, 5);
        sViewsWithIds.put(R.id.editText_search, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CitySearchBottomsheetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven-slot array covers the root, back icon, notice, list and progress bar at
        // indices 0–4, plus the two id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CitySearchBottomsheetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots match the four LiveData observers that executeBindings registers
        // with ids 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing the tags on the bound views removes their layout binding tags. setRootTag then
        // marks the root with this binding so it can be looked up from the view.
        this.ivBack.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.progress.setTag(null);
        this.recyclerview.setTag(null);
        this.tvNotice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask executeBindings tests (0x31, 0x32, 0x34, 0x38 and
                // 0x20 itself). A full invalidation therefore rereads all four LiveData values and
                // is the only path that attaches the back-icon listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so it reports true whenever any bit was set
        // after executeBindings last cleared them.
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
        // Only variable id 162 is accepted and routed to setViewModel. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.astro.viewmodel.AstroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.astro.viewmodel.AstroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 matches masks 0x31, 0x32, 0x34 and 0x38, so swapping the model rereads all four
            // LiveData fields. It leaves the click listener alone because 0x10 & 0x20 is zero.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration: 0 sets bit 0x1, 1
        // sets 0x2, 2 sets 0x4 and 3 sets 0x8. A true result lets the caller schedule a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPobProcess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCityListVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTvNoticeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTvNoticeMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPobProcess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPobProcess, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, marks the field
        // dirty; any other id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityListVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCityListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvNoticeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTvNoticeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvNoticeMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTvNoticeMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock so that a LiveData change arriving
            // during the bind sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.astro.viewmodel.AstroViewModel viewModel = mViewModel;
        java.lang.String viewModelTvNoticeMessageGetValue = null;
        boolean viewModelShowPobProcessBoolean = false;
        int viewModelCityListVisibilityViewGONEViewVISIBLE = 0;
        int viewModelTvNoticeVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPobProcess = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCityListVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTvNoticeVisibility = null;
        boolean viewModelCityListVisibilityBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTvNoticeMessage = null;
        boolean viewModelTvNoticeVisibilityBoolean = false;
        int viewModelShowPobProcessViewVISIBLEViewGONE = 0;

        // 0x3f is the union of bits 0 to 5; with none of them set, the LiveData fields are not
        // read and the view writes below are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPobProcess
                        viewModelShowPobProcess = viewModel.getShowPobProcess();
                    }
                    // Registration runs even when the model is null; passing null drops the old
                    // observer in slot 0, so a previous model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelShowPobProcess);


                    if (viewModelShowPobProcess != null) {
                        // read viewModel.showPobProcess.getValue()
                        viewModelShowPobProcessBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPobProcess.getValue());
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowPobProcessBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.showPobProcess.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowPobProcessViewVISIBLEViewGONE = ((viewModelShowPobProcessBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Example: flags 0x2 (list LiveData changed) match 0x32 but not 0x31, 0x34 or 0x38, so
            // only the recyclerview visibility is recomputed and written.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityListVisibility
                        viewModelCityListVisibility = viewModel.getCityListVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelCityListVisibility);


                    if (viewModelCityListVisibility != null) {
                        // read viewModel.cityListVisibility.getValue()
                        viewModelCityListVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCityListVisibility.getValue());
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelCityListVisibilityBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.cityListVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelCityListVisibilityViewGONEViewVISIBLE = ((viewModelCityListVisibilityBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvNoticeVisibility
                        viewModelTvNoticeVisibility = viewModel.getTvNoticeVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelTvNoticeVisibility);


                    if (viewModelTvNoticeVisibility != null) {
                        // read viewModel.tvNoticeVisibility.getValue()
                        viewModelTvNoticeVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTvNoticeVisibility.getValue());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelTvNoticeVisibilityBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.tvNoticeVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelTvNoticeVisibilityViewGONEViewVISIBLE = ((viewModelTvNoticeVisibilityBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvNoticeMessage
                        viewModelTvNoticeMessage = viewModel.getTvNoticeMessage();
                    }
                    // With a null model or a null LiveData the message stays null, and that null
                    // is what reaches the notice text below.
                    updateLiveDataRegistration(3, viewModelTvNoticeMessage);


                    if (viewModelTvNoticeMessage != null) {
                        // read viewModel.tvNoticeMessage.getValue()
                        viewModelTvNoticeMessageGetValue = viewModelTvNoticeMessage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback1 never changes after construction, so the listener is set only when 0x20
            // is present, which happens only on a full invalidation.
            this.ivBack.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progress.setVisibility(viewModelShowPobProcessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.recyclerview.setVisibility(viewModelCityListVisibilityViewGONEViewVISIBLE);
        }
        // The notice text (bit 0x8) and its visibility (bit 0x4) are driven separately, so a new
        // message alone does not change whether the notice shows.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, viewModelTvNoticeMessageGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.tvNotice.setVisibility(viewModelTvNoticeVisibilityViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brivonex.android.v4.astro.viewmodel.AstroViewModel viewModel = mViewModel;


        // sourceId is not checked because mCallback1, created with id 1, is the only callback. A
        // click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // mViewModel is read at click time, so the click reaches whichever model is current,
            // not the one present when the listener was attached.
            viewModel.onCancelAllCityClickStatus();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showPobProcess
        flag 1 (0x2L): viewModel.cityListVisibility
        flag 2 (0x4L): viewModel.tvNoticeVisibility
        flag 3 (0x8L): viewModel.tvNoticeMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.cityListVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.cityListVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.tvNoticeVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.tvNoticeVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showPobProcess.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showPobProcess.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
