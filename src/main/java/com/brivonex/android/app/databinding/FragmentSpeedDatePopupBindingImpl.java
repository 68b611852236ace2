/*
 * Binds the speed-date popup layout to a SpeedDateViewModel. The constructor maps eight view
 * slots, wires three click callbacks and marks the binding for a first full pass. Setting the view
 * model, or a change in any of its three observed LiveData values, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the LiveData whose bits are set, and pushes text, an image URL and a visibility into the
 * views. Clicks come back through _internalCallbackOnClick by source id and go to whichever view
 * model is current.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;
import com.brivonex.android.app.generated.callback.OnClickListener;
import com.brivonex.android.v4.chat.ui.DefaultBindingsKt;

public class FragmentSpeedDatePopupBindingImpl extends FragmentSpeedDatePopupBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rvSpeedDateDescription is the one view looked up by id, and its slot 7 matches the index
        // the constructor casts to NonScrollableRecyclerView; the constructor reads slots 0 to 6
        // by index and clears their tags.
        sViewsWithIds.put(R.id.rvSpeedDateDescription, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public FragmentSpeedDatePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots, indices 0 to 7, that mapBindings fills for the
        // cast-by-index constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedDatePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: LiveData slots 0, 1 and 2, which
        // updateLiveDataRegistration fills and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.brivonex.android.v4.other.recyclerviewbase.NonScrollableRecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivClose.setTag(null);
        this.ivProfilePic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvExitToLobby.setTag(null);
        this.tvPrimaryBtn.setTag(null);
        this.tvSpeedDateTitle.setTag(null);
        // Links the root view to this binding once every view has had its tag cleared.
        setRootTag(root);
        // listeners
        mCallback102 = new OnClickListener(this, 2);
        mCallback103 = new OnClickListener(this, 3);
        mCallback101 = new OnClickListener(this, 1);
        // mDirtyFlags starts as all ones from its field initializer, and this call replaces that
        // with the single invalidation bit before any binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask that executeBindings tests
                // (0x19, 0x1a and 0x1c), so this one bit re-reads all three LiveData values and
                // also attaches the click listeners.
                mDirtyFlags = 0x10L;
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
        // 162 is the id this binding also passes to notifyPropertyChanged for the view model; any
        // other id leaves state unchanged and returns false.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.SpeedDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.SpeedDateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 is contained in 0x19, 0x1a and 0x1c, so a new view model re-reads and
            // re-registers all three LiveData values but does not reattach the listeners, which
            // need 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 otherPersonInfo, 1
        // speedDatePersonProfile, 2 speedDatePopup. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtherPersonInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSpeedDatePersonProfile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSpeedDatePopup((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.tmcafe.model.SpeedDateStatusPopup>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtherPersonInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtherPersonInfo, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true, which tells the caller a rebind is
        // due; other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedDatePersonProfile(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpeedDatePersonProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedDatePopup(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.tmcafe.model.SpeedDateStatusPopup> ViewModelSpeedDatePopup, int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared under one lock, so a change that arrives while
            // binding runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtherPersonInfoGetValue = null;
        java.lang.String viewModelSpeedDatePersonProfileGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.tmcafe.model.SpeedDateStatusPopup> viewModelSpeedDatePopup = null;
        java.lang.String viewModelSpeedDatePopupGetCtaTitle = null;
        // With a null view model every read below stays null. For example, the CTA title stays
        // null, TextUtils.isEmpty(null) is true, and the primary button becomes INVISIBLE with
        // empty text.
        com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.SpeedDateViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtherPersonInfo = null;
        java.lang.String viewModelSpeedDatePopupGetTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpeedDatePersonProfile = null;
        int viewModelSpeedDatePopupCtaTitleIsEmptyViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelSpeedDatePopupCtaTitleIsEmpty = false;
        com.brivonex.android.v4.tmcafe.model.SpeedDateStatusPopup viewModelSpeedDatePopupGetValue = null;

        // 0x1f covers flags 0 to 4; when none of them are set, nothing is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: otherPersonInfo changed, the view model was replaced, or a
            // full invalidation is pending.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherPersonInfo
                        viewModelOtherPersonInfo = viewModel.getOtherPersonInfo();
                    }
                    // Runs even when the LiveData is null, so observer slot 0 stops tracking a
                    // LiveData from an earlier view model.
                    updateLiveDataRegistration(0, viewModelOtherPersonInfo);


                    // read viewModel.otherPersonInfo.getValue()
                    viewModelOtherPersonInfoGetValue = viewModelOtherPersonInfo != null? viewModelOtherPersonInfo.getValue():null;
            }
            // 0x1a is flags 1, 3 and 4, covering the profile image URL.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedDatePersonProfile
                        viewModelSpeedDatePersonProfile = viewModel.getSpeedDatePersonProfile();
                    }
                    updateLiveDataRegistration(1, viewModelSpeedDatePersonProfile);


                    // read viewModel.speedDatePersonProfile.getValue()
                    viewModelSpeedDatePersonProfileGetValue = viewModelSpeedDatePersonProfile != null? viewModelSpeedDatePersonProfile.getValue():null;
            }
            // 0x1c is flags 2, 3 and 4, covering the popup title, the CTA text and the CTA
            // visibility.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedDatePopup
                        viewModelSpeedDatePopup = viewModel.getSpeedDatePopup();
                    }
                    updateLiveDataRegistration(2, viewModelSpeedDatePopup);


                    // read viewModel.speedDatePopup.getValue()
                    viewModelSpeedDatePopupGetValue = viewModelSpeedDatePopup != null? viewModelSpeedDatePopup.getValue():null;


                // A null popup value leaves both the title and the CTA title null.
                if (viewModelSpeedDatePopupGetValue != null) {
                    // read viewModel.speedDatePopup.getValue().getCta_title()
                    viewModelSpeedDatePopupGetCtaTitle = viewModelSpeedDatePopupGetValue.getCta_title();
                    // read viewModel.speedDatePopup.getValue().getTitle()
                    viewModelSpeedDatePopupGetTitle = viewModelSpeedDatePopupGetValue.getTitle();
                }


                // read TextUtils.isEmpty(viewModel.speedDatePopup.getValue().getCta_title())
                viewModelSpeedDatePopupCtaTitleIsEmpty = android.text.TextUtils.isEmpty(viewModelSpeedDatePopupGetCtaTitle);
                if((dirtyFlags & 0x1cL) != 0) {
                    // Records in the local copy which branch of the visibility choice applies:
                    // 0x40 for an empty CTA title, 0x20 otherwise.
                    if(viewModelSpeedDatePopupCtaTitleIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.speedDatePopup.getValue().getCta_title()) ? View.INVISIBLE : View.VISIBLE
                    viewModelSpeedDatePopupCtaTitleIsEmptyViewINVISIBLEViewVISIBLE = ((viewModelSpeedDatePopupCtaTitleIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on a full pass and not on
        // every view model or LiveData change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivClose.setOnClickListener(mCallback101);
            this.tvExitToLobby.setOnClickListener(mCallback103);
            this.tvPrimaryBtn.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The URL may be null when the view model or its LiveData value is absent.
            DefaultBindingsKt.bindImageUrlNoThumbnail(this.ivProfilePic, viewModelSpeedDatePersonProfileGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOtherPersonInfoGetValue);
        }
        // For example, a popup with cta_title "" gives empty button text and INVISIBLE, which
        // keeps the button's space in the layout, while "Join" gives that text and VISIBLE.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryBtn, viewModelSpeedDatePopupGetCtaTitle);
            this.tvPrimaryBtn.setVisibility(viewModelSpeedDatePopupCtaTitleIsEmptyViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeedDateTitle, viewModelSpeedDatePopupGetTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids come from the OnClickListener instances made in the constructor. Ids 1 (ivClose)
        // and 3 (tvExitToLobby) run the same close call, and id 2 (tvPrimaryBtn) runs the primary
        // action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.SpeedDateViewModel viewModel = mViewModel;



                // mViewModel was copied into a local first, so the null check and the call use the
                // same object even if setViewModel runs in between; with no view model the click
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClosePopupClicked(viewModel.getSource());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.SpeedDateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Passes the view model's own source value back into the handler.
                    viewModel.onPrimaryButtonClicked(viewModel.getSource());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.SpeedDateViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    // Exit-to-lobby shares the close handler, so it behaves exactly like ivClose.
                    viewModel.onClosePopupClicked(viewModel.getSource());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otherPersonInfo
        flag 1 (0x2L): viewModel.speedDatePersonProfile
        flag 2 (0x4L): viewModel.speedDatePopup
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.speedDatePopup.getValue().getCta_title()) ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.speedDatePopup.getValue().getCta_title()) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
