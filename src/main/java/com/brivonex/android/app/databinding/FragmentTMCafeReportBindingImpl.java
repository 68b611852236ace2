/*
 * Binds the cafe report screen's views to a TMHypeViewModel and a nullable Boolean. The setters
 * and the observed onReportClickedStatus LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. The report button's background follows the LiveData value, and the reason field's
 * visibility follows showEditableOptions. A tap on the button goes through
 * _internalCallbackOnClick to the view model's onReportClicked.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentTMCafeReportBindingImpl extends FragmentTMCafeReportBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag, each mapped to its slot in the bindings
        // array. Slots 0 to 2 are the tagged root, the reason field and the report button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tv_report_screen_title, 4);
        sViewsWithIds.put(R.id.rv_report_reason, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback35;

    public FragmentTMCafeReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, indexes 0 to 5, which the private constructor then
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTMCafeReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the onReportClickedStatus LiveData
        // registered in executeBindings. The argument order must match the super constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.etReportReason.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReport.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Marks every binding for the first pass; without it the background and click listener
        // stay unset until a variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and every mask in executeBindings includes it.
                // It replaces the flags rather than ORing them, which drops the initial all-ones
                // value.
                mDirtyFlags = 0x8L;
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
        // Ids 11 and 120 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (11 == variableId) {
            setCafeViewModel((com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel) variable);
        }
        else if (120 == variableId) {
            setShowEditableOptions((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCafeViewModel(@Nullable com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel CafeViewModel) {
        this.mCafeViewModel = CafeViewModel;
        synchronized(this) {
            // 0x2 falls in the 0xb mask, so the next pass re-reads and re-registers the LiveData
            // of the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setShowEditableOptions(@Nullable java.lang.Boolean ShowEditableOptions) {
        this.mShowEditableOptions = ShowEditableOptions;
        synchronized(this) {
            // 0x4 falls only in the 0xc mask, which touches just the reason field's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCafeViewModelOnReportClickedStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCafeViewModelOnReportClickedStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CafeViewModelOnReportClickedStatus, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and no rebind
        // follows.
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
        // Zeroing the flags inside the lock means a setter running during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> cafeViewModelOnReportClickedStatus = null;
        android.graphics.drawable.Drawable reportButtonDrawable = null;
        com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel cafeViewModel = mCafeViewModel;
        boolean cafeViewModelOnReportClickedStatusGetValue = false;
        boolean showEditableOptions = false;
        java.lang.Boolean cafeViewModelOnReportClickedStatusGetValueBoxed = null;
        java.lang.Boolean showEditableOptionsBoxed = mShowEditableOptions;
        int cafeViewModelOnReportClickedStatusGetValueDrawableBgFbButtonDrawableBgFbButtonDisabled = 0;

        // 0xb is 0x1, 0x2 or 0x8: the LiveData value changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0xbL) != 0) {


                if (cafeViewModel != null) {
                    // read cafeViewModel.onReportClickedStatus
                    cafeViewModelOnReportClickedStatus = cafeViewModel.getOnReportClickedStatus();
                }
                // Registering on each pass keeps the observer on the current view model's
                // LiveData. With a null view model the LiveData stays null here.
                updateLiveDataRegistration(0, cafeViewModelOnReportClickedStatus);


                if (cafeViewModelOnReportClickedStatus != null) {
                    // read cafeViewModel.onReportClickedStatus.getValue()
                    cafeViewModelOnReportClickedStatusGetValueBoxed = cafeViewModelOnReportClickedStatus.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(cafeViewModel.onReportClickedStatus.getValue())
                cafeViewModelOnReportClickedStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cafeViewModelOnReportClickedStatusGetValueBoxed);
            // Only the local copy gets 0x20 for true or 0x10 for false; mDirtyFlags is untouched.
            if((dirtyFlags & 0xbL) != 0) {
                if(cafeViewModelOnReportClickedStatusGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read cafeViewModel.onReportClickedStatus.getValue() ? @drawable/bg_fb_button : @drawable/bg_fb_button_disabled
                cafeViewModelOnReportClickedStatusGetValueDrawableBgFbButtonDrawableBgFbButtonDisabled = ((cafeViewModelOnReportClickedStatusGetValue) ? (R.drawable.bg_fb_button) : (R.drawable.bg_fb_button_disabled));

                // Example: a value of true picks bg_fb_button, while false or null picks
                // bg_fb_button_disabled. The drawable is resolved against the button's own
                // context.
                reportButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvReport.getContext(), cafeViewModelOnReportClickedStatusGetValueDrawableBgFbButtonDrawableBgFbButtonDisabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showEditableOptions)
                showEditableOptions = androidx.databinding.ViewDataBinding.safeUnbox(showEditableOptionsBoxed);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.etReportReason, showEditableOptions);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvReport, reportButtonDrawable);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvReport.setOnClickListener(mCallback35);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel cafeViewModel = mCafeViewModel;
        // The view model is copied to a local first, so a concurrent setCafeViewModel cannot null
        // it between the check and the call. With no view model the tap does nothing.
        boolean cafeViewModelJavaLangObjectNull = false;



        cafeViewModelJavaLangObjectNull = (cafeViewModel) != (null);
        if (cafeViewModelJavaLangObjectNull) {


            cafeViewModel.onReportClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
