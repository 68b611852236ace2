/*
 * Binds a LikesYouViewModel to the empty-likes views. Four LiveData<String> values drive the
 * heading text, the button text and visibility, the image URL and the body text, and a click on
 * the button calls back into the view model. Changes are kept as bits in mDirtyFlags, mapped in
 * the block at the end of the class: LiveData callbacks and setViewModel set bits, requestRebind
 * schedules executeBindings, and that method reads and clears the bits and refreshes only the
 * affected views.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.generated.callback.OnClickListener;

public class NewNoLikesyouViewv2BindingImpl extends NewNoLikesyouViewv2Binding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x20
     * before any binding runs. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Routes clicks to _internalCallbackOnClick with source id 1, and the same instance is reused
     * on every bind.
     */
    private final View.OnClickListener mCallback147;

    public NewNoLikesyouViewv2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts or ID-only views are listed (both static tables are null), so
        // mapBindings fills the 5 slots from each view's binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewNoLikesyouViewv2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots used by updateLiveDataRegistration, and the array
        // order here must match the tags the layout gives each view, with slot 0 as the
        // LinearLayout root.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.noLikesButton.setTag(null);
        this.noLikesHeading.setTag(null);
        this.noLikesImage.setTag(null);
        this.noLikesLayout.setTag(null);
        this.noLikesText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that it exists when the first executeBindings attaches
        // it.
        mCallback147 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in all four masks (0x31, 0x32, 0x34, 0x38) and in the listener
                // check, so the first pass refreshes every view and attaches the click listener.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel id is handled, and any other id leaves the state untouched and
        // returns false.
        boolean variableSet = true;
        // 162 is the binding id of the viewModel variable
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.likesyou.home.LikesYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of all four property masks, so the next pass re-reads and re-registers each
     * LiveData of the new model, or drops them if it is null. Bit 0x20 is not set, so the click
     * listener is not re-attached.
     */
    public void setViewModel(@Nullable com.brivonex.android.v4.likesyou.home.LikesYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the title, 1 the CTA
        // text, 2 the image and 3 the subtitle, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoLikesTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoLikesCtaData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNoLikesImageData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNoLikesSubTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData observer reports a new value as fieldId 0, and returning true lets the base class
     * schedule a rebind. The four handlers differ only in the bit they set.
     */
    private boolean onChangeViewModelNoLikesTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoLikesTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoLikesCtaData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoLikesCtaData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoLikesImageData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoLikesImageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoLikesSubTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoLikesSubTitleData, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updating sets a fresh bit for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoLikesTitleDataGet = null;
        com.brivonex.android.v4.likesyou.home.LikesYouViewModel viewModel = mViewModel;
        java.lang.String viewModelNoLikesSubTitleDataGet = null;
        boolean viewModelNoLikesTitleData_is_visible = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoLikesSubTitleData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoLikesTitleData = null;
        java.lang.String viewModelNoLikesImageDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoLikesImageData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoLikesCtaData = null;
        java.lang.String viewModelNoLikesCtaDataGet = null;

        // Example: a new title value sets only 0x1. Since 0x31 & 0x1 is nonzero this block runs,
        // while 0x32, 0x34 and 0x38 each AND with 0x1 to zero, so those blocks are skipped.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noLikesTitleData
                    viewModelNoLikesTitleData = viewModel.getNoLikesTitleData();
                }
                // Registering a null LiveData drops the observer held in slot 0, so a cleared view
                // model stops sending updates.
                updateLiveDataRegistration(0, viewModelNoLikesTitleData);


                // If the LiveData or its value is null, the title stays null, which blanks the
                // heading and passes false as the button's visibility.
                if (viewModelNoLikesTitleData != null) {
                    // read viewModel.noLikesTitleData.getValue()
                    viewModelNoLikesTitleDataGet = viewModelNoLikesTitleData.getValue();
                }


                // read (viewModel.noLikesTitleData.getValue()) != (null)
                viewModelNoLikesTitleData_is_visible = (viewModelNoLikesTitleDataGet) != (null);
        }
        // The same steps for the CTA text, under bit 0x2 and slot 1.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noLikesCtaData
                    viewModelNoLikesCtaData = viewModel.getNoLikesCtaData();
                }
                updateLiveDataRegistration(1, viewModelNoLikesCtaData);


                if (viewModelNoLikesCtaData != null) {
                    // read viewModel.noLikesCtaData.getValue()
                    viewModelNoLikesCtaDataGet = viewModelNoLikesCtaData.getValue();
                }
        }
        // The same steps for the image URL, under bit 0x4 and slot 2.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noLikesImageData
                    viewModelNoLikesImageData = viewModel.getNoLikesImageData();
                }
                updateLiveDataRegistration(2, viewModelNoLikesImageData);


                if (viewModelNoLikesImageData != null) {
                    // read viewModel.noLikesImageData.getValue()
                    viewModelNoLikesImageDataGet = viewModelNoLikesImageData.getValue();
                }
        }
        // The same steps for the subtitle, under bit 0x8 and slot 3.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noLikesSubTitleData
                    viewModelNoLikesSubTitleData = viewModel.getNoLikesSubTitleData();
                }
                updateLiveDataRegistration(3, viewModelNoLikesSubTitleData);


                if (viewModelNoLikesSubTitleData != null) {
                    // read viewModel.noLikesSubTitleData.getValue()
                    viewModelNoLikesSubTitleDataGet = viewModelNoLikesSubTitleData.getValue();
                }
        }
        // Only invalidateAll sets 0x20, so setViewModel alone never reaches this line.
        if ((dirtyFlags & 0x20L) != 0) {

            this.noLikesButton.setOnClickListener(mCallback147);
        }
        // The button's visibility depends on whether the title is non-null, not on the CTA text.
        if ((dirtyFlags & 0x31L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.noLikesButton, viewModelNoLikesTitleData_is_visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noLikesHeading, viewModelNoLikesTitleDataGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noLikesButton, viewModelNoLikesCtaDataGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.noLikesImage, viewModelNoLikesImageDataGet, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noLikesText, viewModelNoLikesSubTitleDataGet);
        }
    }
    /**
     * Reads mViewModel at click time, so the most recently set model handles the click. If the
     * model or its noLikesCtaActionData is null, nothing happens; otherwise the current value,
     * which may be null, is passed to onCtaClicked with a fixed label and false.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        boolean viewModelNull = false;
        com.brivonex.android.v4.likesyou.home.LikesYouViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoLikesCtaActionData = null;

        viewModelNull = (viewModel) != (null);
        if (viewModelNull) {



            // read viewModel.noLikesCtaActionData
            viewModelNoLikesCtaActionData = viewModel.getNoLikesCtaActionData();


            if (viewModelNoLikesCtaActionData != null) {
                viewModel.onCtaClicked(viewModelNoLikesCtaActionData.getValue(), "likesyou_withoutlikeCTA", false);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.noLikesTitleData
        flag 1 (0x2L): viewModel.noLikesCtaData
        flag 2 (0x4L): viewModel.noLikesImageData
        flag 3 (0x8L): viewModel.noLikesSubTitleData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
