/*
 * Binds the profile screen's views to a ProfileViewModel and a TmMainViewModel, and routes their
 * clicks back to the ProfileViewModel. The constructor maps the inflated layout into a view array,
 * hands the views to the base class, builds ten click callbacks and marks everything dirty.
 * Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, registering LiveData observers
 * as it reads them, and updates only the views whose inputs changed. Clicks arrive in
 * _internalCallbackOnClick with a source id that selects which view-model method to call.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.brivonex.android.app.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array. Slots 14 to 36 are found by id, while
        // slots 0 to 13 (the root and the data-bound views) are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewToolbar, 14);
        sViewsWithIds.put(R.id.ivEdit, 15);
        sViewsWithIds.put(R.id.ivSelectIcon, 16);
        sViewsWithIds.put(R.id.ivPref, 17);
        sViewsWithIds.put(R.id.arrowPref, 18);
        sViewsWithIds.put(R.id.ivLanguage, 19);
        sViewsWithIds.put(R.id.ivSparks, 20);
        sViewsWithIds.put(R.id.arrowSparks, 21);
        sViewsWithIds.put(R.id.viewProfileVisible, 22);
        sViewsWithIds.put(R.id.ivProfileVisible, 23);
        sViewsWithIds.put(R.id.svProfileVisible, 24);
        sViewsWithIds.put(R.id.ivNotification, 25);
        sViewsWithIds.put(R.id.arrowNotifications, 26);
        sViewsWithIds.put(R.id.ivPromoCode, 27);
        sViewsWithIds.put(R.id.arrowPromoCode, 28);
        sViewsWithIds.put(R.id.ivInfluencer, 29);
        sViewsWithIds.put(R.id.arrowInfluencer, 30);
        sViewsWithIds.put(R.id.ivSettings, 31);
        sViewsWithIds.put(R.id.arrowSettings, 32);
        sViewsWithIds.put(R.id.ivRateUs, 33);
        sViewsWithIds.put(R.id.arrowRateUs, 34);
        sViewsWithIds.put(R.id.selectViewPager, 35);
        sViewsWithIds.put(R.id.indicator, 36);
    }
    /**
     * One bit per input, as in the flag mapping at the end: 0x1 to 0x4 are the three observed
     * LiveData, 0x8 and 0x10 the two view models, and 0x20 a full rebind. The all-ones start value
     * is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each listener carries a source id given at construction, and that id picks the case in
     * _internalCallbackOnClick. The id is not the field's suffix: for example, mCallback22 carries
     * 1 and mCallback31 carries 10.
     */
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback22;

    /**
     * mapBindings walks the inflated tree once and fills a 37-slot array, using sViewsWithIds for
     * the id lookups.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observation slots (ids 0 to 2) used by
        // updateLiveDataRegistration and onFieldChange. Array slots are cast in the base
        // constructor's parameter order, so these slot numbers must stay in step with
        // sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[30]
            , (AppCompatImageView) bindings[26]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[34]
            , (AppCompatImageView) bindings[32]
            , (AppCompatImageView) bindings[21]
            , (CustomShapePagerIndicator) bindings[36]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[29]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[27]
            , (AppCompatImageView) bindings[33]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[20]
            , (LoopingViewPager) bindings[35]
            , (SwitchCompat) bindings[24]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings needed the binding tags only to find the views. Clearing them on every
        // tagged view, slots 0 to 13, frees each view's tag for other use.
        this.mboundView0.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvName.setTag(null);
        this.tvSparkCountBadge.setTag(null);
        this.userProfileImage.setTag(null);
        this.viewInfluencers.setTag(null);
        this.viewLanguage.setTag(null);
        this.viewNotifications.setTag(null);
        this.viewPref.setTag(null);
        this.viewPromoCode.setTag(null);
        this.viewRateUs.setTag(null);
        this.viewSelectContainer.setTag(null);
        this.viewSettings.setTag(null);
        this.viewSparks.setTag(null);
        // Links the root view back to this binding so the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 9);
        mCallback28 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 7);
        mCallback24 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 10);
        mCallback25 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 8);
        mCallback26 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // This must come after the callbacks exist: it sets bit 0x20, and the first
        // executeBindings pass attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is part of every mask tested in
                // executeBindings, so every block runs whatever bits were pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied. The two ids match those passed to notifyPropertyChanged in the
        // setters.
        boolean variableSet = true;
        if (147 == variableId) {
            setTmMainViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which falls in mask 0x29. The next pass therefore rereads the spark count and
     * points observer slot 0 at the new view model's LiveData. Passing null drops that
     * observation.
     */
    public void setTmMainViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel TmMainViewModel) {
        this.mTmMainViewModel = TmMainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which is present in masks 0x30, 0x32 and 0x34. Name, language text and
     * profile image are all rebound, and both ProfileViewModel observers move to the new instance.
     */
    public void setViewModel(@Nullable com.brivonex.android.v4.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTmMainViewModelSparkCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLanguageTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProfileImageData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change of the held value. It sets bit 0x1, so only the spark
     * badge block (mask 0x29) reruns.
     */
    private boolean onChangeTmMainViewModelSparkCountData(androidx.lifecycle.MutableLiveData<java.lang.Integer> TmMainViewModelSparkCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 reruns only the language text block (mask 0x32).
     */
    private boolean onChangeViewModelLanguageTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLanguageTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: bit 0x4 reruns the profile image block (mask 0x34), which also rereads gender.
     */
    private boolean onChangeViewModelProfileImageData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageData, int fieldId) {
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
        // Snapshots and clears the flags under the lock. A change that lands while this pass runs
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view model field is read once into a local, so every block in this pass works on
        // the same instances.
        com.brivonex.android.v4.TmMainViewModel tmMainViewModel = mTmMainViewModel;
        int tmMainViewModelSparksCountBadgeViewVISIBLEIntViewVISIBLEViewGONE = 0;
        java.lang.String tmMainViewModelSparkCountDataValueTmMainViewModelGetSparkCountDataValueLeft = null;
        androidx.lifecycle.LiveData<java.lang.Integer> tmMainViewModelSparkCountData = null;
        java.lang.Integer tmMainViewModelSparkCountDataValue = null;
        com.brivonex.android.v4.ProfileViewModel viewModel = mViewModel;
        java.lang.String languageTextDataValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfileImageData = null;
        com.brivonex.android.v2.models.User viewModelGetUser = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLanguageTextData = null;
        java.lang.String profileImageDataValue = null;
        boolean integerGtInt0 = false;
        java.lang.String viewModelGetUserName = null;
        java.lang.String viewModelGetGender = null;

        // Mask 0x29 covers a full rebind, a new TmMainViewModel or a change in the spark count.
        if ((dirtyFlags & 0x29L) != 0) {



                if (tmMainViewModel != null) {
                    // read tmMainViewModel.sparkCountData
                    tmMainViewModelSparkCountData = tmMainViewModel.getSparkCountData();
                }
                // Observes the current LiveData in slot 0, replacing any earlier one. With no view
                // model this receives null and observation in that slot stops.
                updateLiveDataRegistration(0, tmMainViewModelSparkCountData);


                // Example: a count of 3 gives the text "3 left" and VISIBLE, and 0 gives "0 left"
                // and GONE. A null value is unboxed to 0 by safeUnbox, so the badge is GONE even
                // though its text reads "null left".
                if (tmMainViewModelSparkCountData != null) {
                    // read tmMainViewModel.getSparkCountData().getValue()
                    tmMainViewModelSparkCountDataValue = tmMainViewModelSparkCountData.getValue();
                }


                // read String.valueOf(tmMainViewModel.getSparkCountData().getValue())
                tmMainViewModelSparkCountDataValueTmMainViewModelGetSparkCountDataValueLeft = java.lang.String.valueOf(tmMainViewModelSparkCountDataValue) + " left";
                // read tmMainViewModel.getSparkCountData().getValue() > 0
                integerGtInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(tmMainViewModelSparkCountDataValue)) > (0);
            if((dirtyFlags & 0x29L) != 0) {
                if(integerGtInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read tmMainViewModel.getSparkCountData().getValue() > 0 ? View.VISIBLE : View.GONE
                tmMainViewModelSparksCountBadgeViewVISIBLEIntViewVISIBLEViewGONE = ((integerGtInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x36 groups every input read from ProfileViewModel: a full rebind, a new view
        // model, or a language text or profile image change. The nested masks narrow this down per
        // view.
        if ((dirtyFlags & 0x36L) != 0) {

            // Mask 0x34 reads gender and the image URL together because bindProfileImage takes
            // both. Gender is a plain getter, not observed, so a gender change shows only when the
            // image changes, the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gender
                    viewModelGetGender = viewModel.getGender();
                    // read viewModel.profileImageData
                    viewModelProfileImageData = viewModel.getProfileImageData();
                }
                // Slot 2 follows whichever image LiveData the current view model returns.
                updateLiveDataRegistration(2, viewModelProfileImageData);


                if (viewModelProfileImageData != null) {
                    // read viewModel.profileImageData.getValue()
                    profileImageDataValue = viewModelProfileImageData.getValue();
                }
            }
            // Mask 0x30 has no LiveData bit, because user and its name are plain reads. The name
            // therefore refreshes only after setViewModel or invalidateAll, and a null view model
            // or user leaves it null.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelGetUser = viewModel.getUser();
                    }
                    if (viewModelGetUser != null) {
                        // read viewModel.user.name
                        viewModelGetUserName = viewModelGetUser.name;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageTextData
                        viewModelLanguageTextData = viewModel.getLanguageTextData();
                    }
                    // Slot 1 follows the current language text LiveData; a null view model stops
                    // that observation.
                    updateLiveDataRegistration(1, viewModelLanguageTextData);


                    if (viewModelLanguageTextData != null) {
                        // read viewModel.languageTextData.getValue()
                        languageTextDataValue = viewModelLanguageTextData.getValue();
                    }
            }
        }
        // Each view update is guarded by the same mask as the values it uses, so views whose
        // inputs did not change are left alone.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, languageTextDataValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelGetUserName);
        }
        // Visibility and text are set together from the same single read of the count.
        if ((dirtyFlags & 0x29L) != 0) {

            this.tvSparkCountBadge.setVisibility(tmMainViewModelSparksCountBadgeViewVISIBLEIntViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSparkCountBadge, tmMainViewModelSparkCountDataValueTmMainViewModelGetSparkCountDataValueLeft);
        }
        // Only a full rebind attaches the listeners. They never change afterwards, so later passes
        // skip this block.
        if ((dirtyFlags & 0x20L) != 0) {

            this.userProfileImage.setOnClickListener(mCallback22);
            this.viewInfluencers.setOnClickListener(mCallback28);
            this.viewLanguage.setOnClickListener(mCallback24);
            this.viewNotifications.setOnClickListener(mCallback26);
            this.viewPref.setOnClickListener(mCallback23);
            this.viewPromoCode.setOnClickListener(mCallback27);
            this.viewRateUs.setOnClickListener(mCallback30);
            this.viewSelectContainer.setOnClickListener(mCallback31);
            this.viewSettings.setOnClickListener(mCallback29);
            this.viewSparks.setOnClickListener(mCallback25);
        }
        // Runs on a full rebind, a new view model or a new image value.
        if ((dirtyFlags & 0x34L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindProfileImage(this.userProfileImage, profileImageDataValue, viewModelGetGender);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brivonex.android.v4.ProfileViewModel viewModel = mViewModel;



        // mViewModel is read into a local once, so the null test and the call use the same
        // instance. A click with no view model set does nothing, and an id outside 1 to 10 matches
        // no case.
        switch(sourceId) {
            // Id 6 comes from viewPromoCode.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onPromoClicked()
                    viewModel.onPromoClicked();
                }
                break;
            }
            // Id 2 comes from viewPref.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onPreferencesClicked()
                    viewModel.onPreferencesClicked();
                }
                break;
            }
            // Id 9 comes from viewRateUs.
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.rateUsClicked()
                    viewModel.rateUsClicked();
                }
                break;
            }
            // Id 7 comes from viewInfluencers.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onInfluencerClicked()
                    viewModel.onInfluencerClicked();
                }
                break;
            }
            // Id 3 comes from viewLanguage.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onLanguageClicked()
                    viewModel.onLanguageClicked();
                }
                break;
            }
            // Id 10 comes from viewSelectContainer.
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSelectContainerClicked()
                    viewModel.onSelectContainerClicked();
                }
                break;
            }
            // Id 4 comes from viewSparks.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSparksClicked()
                    viewModel.onSparksClicked();
                }
                break;
            }
            // Id 8 comes from viewSettings.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.settingsClicked()
                    viewModel.settingsClicked();
                }
                break;
            }
            // Id 5 comes from viewNotifications.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onNotificationClicked()
                    viewModel.onNotificationClicked();
                }
                break;
            }
            // Id 1 comes from userProfileImage.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.userProfileClicked()
                    viewModel.userProfileClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): tmMainViewModel.sparkCountData
        flag 1 (0x2L): viewModel.languageTextData
        flag 2 (0x4L): viewModel.profileImageData
        flag 3 (0x8L): tmMainViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): tmMainViewModel.getSparkCountData().getValue() > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): tmMainViewModel.getSparkCountData().getValue() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
