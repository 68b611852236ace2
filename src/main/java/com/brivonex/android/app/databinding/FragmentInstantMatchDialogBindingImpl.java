/*
 * Keeps the instant match dialog in step with four string LiveData on its view model: the other
 * profile picture, title, description and call-to-action text. Each LiveData has its own local
 * field index (0 to 3) and dirty bit (0x1 to 0x8); a new view model uses 0x10 and a full
 * invalidation uses 0x20. A change to one LiveData therefore rereads and rebinds only its own
 * view, while a new view model or an invalidation refreshes all four. The bits live in mDirtyFlags
 * under the instance lock: setters and change callbacks raise them, and executeBindings takes and
 * clears them in one step.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

@SuppressWarnings("WeakerAccess")
public class FragmentInstantMatchDialogBindingImpl extends FragmentInstantMatchDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions; they fill slots 5, 6 and 7 and go to the
        // superclass as parentView, tvKeepBrowsing and ivCross.
        sViewsWithIds.put(R.id.parentView, 5);
        sViewsWithIds.put(R.id.tvKeepBrowsing, 6);
        sViewsWithIds.put(R.id.ivCross, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L starts the object fully dirty until invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentInstantMatchDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root, 1 the brand image, 2 the title text, 3 the description, 4 the
        // button, and 5 to 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentInstantMatchDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the LiveData registrations at indexes 0 to 3.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The tags used to find these bound views are cleared once the views are held in fields.
        this.btnNext.setTag(null);
        this.descText.setTag(null);
        this.ivBrandImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvYouGotAMatch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask used in executeBindings (0x31, 0x32, 0x34, 0x38), so all
            // four views are read and set again.
            mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // 162 is the generated id of the "viewModel" variable
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.instantmatch.main.viewmodel.InstantMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.instantmatch.main.viewmodel.InstantMatchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is also in every mask, so a new view model rereads all four LiveData and
            // re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index matches the one passed to updateLiveDataRegistration in executeBindings; an
        // unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtherProfilePic((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCtaText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtherProfilePic(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtherProfilePic, int fieldId) {
        // Only fieldId 0, a value change, marks the picture bit; other ids return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCtaText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCtaText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a change made during this pass set new bits
            // and trigger another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtherProfilePic = null;
        java.lang.String ViewModelOtherProfilePicValue = null;
        java.lang.String ViewModelCtaTextValue = null;
        java.lang.String ViewModelTitleValue = null;
        java.lang.String ViewModelDescValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCtaText = null;
        com.brivonex.android.v4.instantmatch.main.viewmodel.InstantMatchViewModel ViewModel = mViewModel;

        // 0x31 is the picture bit 0x1 plus 0x10 and 0x20. For example, if only the title changes,
        // the flags are 0x2, so only the 0x32 blocks run and only tvYouGotAMatch is set.
        if ((dirtyFlags & 0x31L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.OtherProfilePic
                    ViewModelOtherProfilePic = ViewModel.getOtherProfilePic();
                }
                // Re-registers index 0 on each pass; when the view model is null, null is passed
                // here.
                updateLiveDataRegistration(0, ViewModelOtherProfilePic);


                if (ViewModelOtherProfilePic != null) {
                    // read viewModel.OtherProfilePic.getValue()
                    ViewModelOtherProfilePicValue = ViewModelOtherProfilePic.getValue();
                }
        }
        // 0x32 is the title bit 0x2 plus the view-model and invalidation bits.
        if ((dirtyFlags & 0x32L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.Title
                    ViewModelTitle = ViewModel.getTitle();
                }
                updateLiveDataRegistration(1, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read viewModel.Title.getValue()
                    ViewModelTitleValue = ViewModelTitle.getValue();
                }
        }
        // 0x34 is the description bit 0x4 plus the view-model and invalidation bits.
        if ((dirtyFlags & 0x34L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.Desc
                    ViewModelDesc = ViewModel.getDesc();
                }
                updateLiveDataRegistration(2, ViewModelDesc);


                if (ViewModelDesc != null) {
                    // read viewModel.Desc.getValue()
                    ViewModelDescValue = ViewModelDesc.getValue();
                }
        }
        // 0x38 is the call-to-action bit 0x8 plus the view-model and invalidation bits.
        if ((dirtyFlags & 0x38L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.CtaText
                    ViewModelCtaText = ViewModel.getCtaText();
                }
                updateLiveDataRegistration(3, ViewModelCtaText);


                if (ViewModelCtaText != null) {
                    // read viewModel.CtaText.getValue()
                    ViewModelCtaTextValue = ViewModelCtaText.getValue();
                }
        }
        // Each view is set under the same mask as its read, so a view is only touched in a pass
        // where its value was just read; values that were not read stay null and are never
        // applied.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, ViewModelCtaTextValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, ViewModelDescValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When the view model, the LiveData or its value is missing, the picture value passed
            // here is null.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithGlide(this.ivBrandImage, ViewModelOtherProfilePicValue, true);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYouGotAMatch, ViewModelTitleValue);
        }
    }
}
