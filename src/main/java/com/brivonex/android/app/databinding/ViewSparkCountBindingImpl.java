/*
 * Shows the spark count from a TmMainViewModel's LiveData as text. setTmMainViewModel stores the
 * view model and sets flag 1. executeBindings reads getSparkCountData, registers it as observed
 * field 0 and writes its value; a later change to that value comes back through onFieldChange as
 * flag 0. The constructor reserves one observed field and sets flag 2 for the first full rebind.
 * All three flags share mDirtyFlags under the instance lock.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/view_spark_count_0. Slot 0 is the root; no child view is named.
 */
public class ViewSparkCountBindingImpl extends ViewSparkCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ViewSparkCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSparkCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 holds the spark count LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is the full-rebind bit; the view-model bit is 1 and the LiveData bit is
                // 0.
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
        if (147 == variableId) {
            setTmMainViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTmMainViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel TmMainViewModel) {
        this.mTmMainViewModel = TmMainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot returns false.
                return onChangeTmMainViewModelSparkCountData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTmMainViewModelSparkCountData(androidx.lifecycle.LiveData<java.lang.Integer> TmMainViewModelSparkCountData, int fieldId) {
        // LiveData changes are reported with the _all field id; any other field id is not treated
        // as a change.
        if (fieldId == com.brivonex.android.app.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.TmMainViewModel tmMainViewModel = mTmMainViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> tmMainViewModelSparkCountData = null;
        java.lang.Integer sparkCountData = null;
        // 0x7 covers all three flags, so any one of them rereads the LiveData from the current
        // view model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (tmMainViewModel != null) {
                // read tmMainViewModel.getSparkCountData
                tmMainViewModelSparkCountData = tmMainViewModel.getSparkCountData();
            }
            // Called even when the LiveData is null, which drops the observer from the old one. A
            // non-null LiveData is only watched for changes when the binding has a lifecycle
            // owner.
            updateLiveDataRegistration(0, tmMainViewModelSparkCountData);
            if (tmMainViewModelSparkCountData != null) {
                sparkCountData = tmMainViewModelSparkCountData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null count into 0. With no view model, no LiveData or no value the
            // view shows "0", while a value of 12 shows "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(sparkCountData)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tmMainViewModel.sparkCountData
        flag 1 (0x2L): tmMainViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
