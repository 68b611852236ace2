/*
 * Keeps a full-image screen in step with its view model. Setting the view model or a change to its
 * full-image LiveData raises bits in mDirtyFlags and requests a rebind; executeBindings later
 * takes those bits and reads the current image. The GIF view is shown only when the image type
 * equals "GIF", and the plain image view is shown otherwise; the image is passed to
 * bindMessageFullImage in both cases. mDirtyFlags is the shared state and is guarded by the
 * instance lock: 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full invalidation.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentFullImageBindingImpl extends FragmentFullImageBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // ivBack has an id but no binding expression; it goes to slot 3 of the bindings array,
        // which the constructor hands to the superclass as the back button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * -1L sets every bit, so the object counts as dirty from creation; the constructor's
     * invalidateAll then replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentFullImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots: 0 the root layout, 1 the plain image view, 2 the GIF
        // view and 3 ivBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, matching the single LiveData that executeBindings registers at
        // index 0.
        super(bindingComponent, root, 1
                , (com.giphy.sdk.ui.views.GPHMediaView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.gifView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind, so the views are set even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the mask 7 that executeBindings checks, so every read and view
            // update runs again.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the viewModel id returns false, so callers can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 162 is the generated id of the "viewModel" variable
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.fullimage.FullImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.fullimage.FullImageViewModel ViewModel) {
        // Only the flag update is done under the lock; the field itself is assigned before it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners for the viewModel property are told before the rebind is requested.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the full-image LiveData registered in executeBindings; any
                // other index returns false.
                return onChangeViewModelFullImage((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.FullImage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFullImage(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.FullImage> ViewModelFullImage, int fieldId) {
        // Only fieldId 0, meaning the LiveData value changed, marks the binding dirty; other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // the bind sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelFullImageType = null;
        androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.FullImage> ViewModelFullImage = null;
        int ViewModelFullImageTypeImageStringGIFBooleanVisibilityGoneViewVISIBLEViewGone = 0;
        int ViewModelFullImageTypeImageStringGIFBooleanVisibilityVISIBLEViewGone = 0;
        com.brivonex.android.v4.chat.ui.fullimage.FullImageViewModel ViewModel = mViewModel;
        com.brivonex.android.v4.chat.data.model.FullImage ViewModelFullImageValue = null;
        boolean ViewModelFullImageTypeImageStringGIFBoolean = false;

        // 7 covers 0x1, 0x2 and 0x4, so a LiveData change, a new view model or a full invalidation
        // each cause a full recompute.
        if ((dirtyFlags & 7L) != 0) {



                if (ViewModel != null) {
                    // read com.brivonex.android.v4.chat.data.model.FullImage
                    ViewModelFullImage = ViewModel.getFullImage();
                }
                // Re-registers observation at index 0 on each pass; when the view model is null,
                // null is passed here.
                updateLiveDataRegistration(0, ViewModelFullImage);


                if (ViewModelFullImage != null) {
                    // read com.brivonex.android.v4.chat.data.model.FullImage.getValue()
                    ViewModelFullImageValue = ViewModelFullImage.getValue();
                }


                if (ViewModelFullImageValue != null) {
                    // read com.brivonex.android.v4.chat.data.model.FullImage.getValue().getType()
                    ViewModelFullImageType = ViewModelFullImageValue.getType();
                }


                // read com.brivonex.android.v4.chat.data.model.FullImage.getValue().getType().equals("GIF")
                ViewModelFullImageTypeImageStringGIFBoolean = false;
                // A null view model, LiveData, value or type leaves the flag false. For example,
                // type "GIF" makes the GIF view VISIBLE and the image view GONE, while "JPG" or
                // null does the reverse.
                if (ViewModelFullImageType != null) {
                    ViewModelFullImageTypeImageStringGIFBoolean = ViewModelFullImageType.equals("GIF");
                }
            if((dirtyFlags & 7L) != 0) {
                if(ViewModelFullImageTypeImageStringGIFBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(ViewModelFullImageTypeImageStringGIFBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read com.brivonex.android.v4.chat.data.model.FullImage.getValue().getType().equals("GIF") ? View.VISIBLE : View.GONE
                ViewModelFullImageTypeImageStringGIFBooleanVisibilityVISIBLEViewGone = ((ViewModelFullImageTypeImageStringGIFBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read com.brivonex.android.v4.chat.data.model.FullImage.getValue().getType().equals("GIF") ? View.GONE : View.VISIBLE
                ViewModelFullImageTypeImageStringGIFBooleanVisibilityGoneViewVISIBLEViewGone = ((ViewModelFullImageTypeImageStringGIFBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 7L) != 0) {

            this.gifView.setVisibility(ViewModelFullImageTypeImageStringGIFBooleanVisibilityVISIBLEViewGone);
            // The image value is passed even when it is null or when the GIF view is the one
            // shown.
            com.brivonex.android.v4.chat.ui.fullimage.FullImageBindingsKt.bindMessageFullImage(this.mboundView1, ViewModelFullImageValue);
            this.mboundView1.setVisibility(ViewModelFullImageTypeImageStringGIFBooleanVisibilityGoneViewVISIBLEViewGone);
        }
    }
}
