/*
 * Keeps the title and subtitle text views of the ThumpsUpGenericScreenViewModel screen in step
 * with two MutableLiveData<String> values. setViewModel and LiveData notifications each OR a bit
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under a
 * lock, re-registers observers on the current LiveData in slots 0 and 1, and writes only the views
 * whose bits are set. The subtitle also passes whether its value is non-null to setIsVisible.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentThumpsUpGenericScreenBindingImpl extends FragmentThumpsUpGenericScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 10 hold views without expressions; slots 0 to 2 hold the root and the two
        // text views bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circularView, 3);
        sViewsWithIds.put(R.id.appCompatImageView2, 4);
        sViewsWithIds.put(R.id.constraint_layout, 5);
        sViewsWithIds.put(R.id.viewDisLikeButton, 6);
        sViewsWithIds.put(R.id.ivImageDisLike, 7);
        sViewsWithIds.put(R.id.viewLikeButton, 8);
        sViewsWithIds.put(R.id.ivImageLike, 9);
        sViewsWithIds.put(R.id.appCompatTextView2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentThumpsUpGenericScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 sizes the bindings array to cover every slot index used below, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentThumpsUpGenericScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // The root ConstraintLayout from slot 0 is kept here because the base class has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitleFirst.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-invalid bit, present in both masks 0xd and 0xe, so the first pass
                // after construction writes both texts.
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
        // Only id 162 is known to this layout; any other id returns false.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.thumsupscreen.main.viewmodel.ThumpsUpGenericScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.thumsupscreen.main.viewmodel.ThumpsUpGenericScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so swapping the view model re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // A true return for fieldId 0 marks the binding for a rebind; bit 0x1 appears only in the
        // title mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTitle, int fieldId) {
        // Bit 0x2 appears only in the subtitle mask 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so updates made during binding leave
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTitle = null;
        com.brivonex.android.v4.thumsupscreen.main.viewmodel.ThumpsUpGenericScreenViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelSubTitleNotNull = false;
        java.lang.String viewModelSubTitleGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. A subtitle-only change gives dirtyFlags 0x2, which fails this
            // test but passes 0xe, so tvTitle is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                // Called with null when the view model or its LiveData is null, which drops the
                // earlier observer; tvTitle then gets null text.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubTitle()
                    viewModelSubTitle = viewModel.getSubTitle();
                }
                updateLiveDataRegistration(1, viewModelSubTitle);


                if (viewModelSubTitle != null) {
                    // read viewModel.getSubTitle().getValue()
                    viewModelSubTitleGetValue = viewModelSubTitle.getValue();
                }


                // read (viewModel.getSubTitle().getValue()) != (null)
                viewModelSubTitleNotNull = (viewModelSubTitleGetValue) != (null);
            }
        }
        // Text and the non-null flag come from the same read, so a null subtitle value gives null
        // text and passes false to setIsVisible.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitleFirst, viewModelSubTitleGetValue);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvSubTitleFirst, viewModelSubTitleNotNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
