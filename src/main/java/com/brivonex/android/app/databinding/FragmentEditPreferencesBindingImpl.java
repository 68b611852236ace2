/*
 * Binds a preferences screen's views to a view model that exposes twelve LiveData values, and
 * sends the screen's clicks and switch toggles back to that view model. Each LiveData has one bit
 * in a shared dirty mask, bits 0x1 through 0x800, in slot order 0 to 11. Setting the view model
 * adds 0x1000 and a full invalidate adds 0x2000. onFieldChange and setViews set bits and ask for a
 * rebind, and executeBindings later takes the mask, reads only the values whose bits are set and
 * pushes them into the views. Nine listener objects carry source ids 1 to 9 and call back into
 * this class, which switches on the id to reach the matching view model method.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Implements both callback listener interfaces so that one object can handle every click and
 * checked-change on the screen. The listener objects hold a reference to this binding plus a
 * source id, and the two _internalCallback methods below switch on that id.
 */
public class FragmentEditPreferencesBindingImpl extends FragmentEditPreferencesBinding implements com.brivonex.android.app.generated.callback.OnCheckedChangeListener.Listener, com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so there is no include table to pass to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression, so mapBindings can still put them into
     * known slots of the bindings array. They take slots 16 to 21, after the bound views in slots
     * 0 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a layout id with its array slot. For example, R.id.viewToolbar lands in
        // bindings[16], which the private constructor passes to the superclass as the last view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewToolbar, 16);
        sViewsWithIds.put(R.id.tvAgeRange, 17);
        sViewsWithIds.put(R.id.viewAgeRange, 18);
        sViewsWithIds.put(R.id.viewAgeSeekBar, 19);
        sViewsWithIds.put(R.id.tvAdvPref, 20);
        sViewsWithIds.put(R.id.viewSimilar, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image view in slot 1 is kept here and not exposed by the superclass; its clicks go
     * through source id 1 to onBackClicked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Each callback field wraps this binding with a fixed source id that equals the field's number
     * minus 40. For example, mCallback47 is built with id 7, and id 7 calls onNriCheckedChanged.
     * The fields are assigned once in the constructor and attached to views only during a full
     * rebind.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Inflation path: mapBindings walks the root and fills a 22-slot array, slots 0 to 15 for
     * tagged bound views and 16 to 21 from sViewsWithIds. The private constructor then casts the
     * slots into typed view fields.
     */
    public FragmentEditPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The order matters here. The superclass gets its views first, then the binding tags are
     * cleared, the root is tagged, the listeners are built, and invalidateAll runs last so that
     * the first executeBindings finds every listener ready.
     */
    private FragmentEditPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 12 matches the twelve observed LiveData slots, ids 0 to 11, that
        // updateLiveDataRegistration uses and onFieldChange dispatches on. The cast order must
        // match the superclass constructor's parameter order, so reordering these arguments would
        // bind the wrong views.
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            );
        // Bound views carry layout binding tags until mapBindings has read them. Clearing the tags
        // here leaves the view tags free for other use once the lookup is done.
        this.btnNearMe.setTag(null);
        this.btnSmartLocation.setTag(null);
        this.infoIconIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.profileEditPrefSwitch.setTag(null);
        this.profileVisibilityText.setTag(null);
        this.stealthModeEditPrefSwitch.setTag(null);
        this.tvAgePrefNarrow.setTag(null);
        this.tvAgeRangeData.setTag(null);
        this.tvLocationPref.setTag(null);
        this.usProfileEditPrefSwitch.setTag(null);
        this.viewLocation.setTag(null);
        this.viewNri.setTag(null);
        this.viewSave.setTag(null);
        this.viewStealth.setTag(null);
        // Tags the root with this binding so that the binding can be found again from the root
        // view later.
        setRootTag(root);
        // listeners
        mCallback47 = new com.brivonex.android.app.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback43 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.brivonex.android.app.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback44 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 4);
        mCallback49 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 9);
        mCallback45 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 5);
        mCallback46 = new com.brivonex.android.app.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback41 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind. Views show no view model data until
        // that bind runs.
        invalidateAll();
    }

    /**
     * Assigns the mask outright instead of OR-ing into it, so earlier pending bits are replaced by
     * 0x2000. That is enough, because every test in executeBindings includes 0x2000: for example,
     * 0x3001 & 0x2000 is not 0. This also replaces the all-ones starting value of mDirtyFlags once
     * the constructor calls it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit, field-level or full, is still set. Only
     * executeBindings resets the mask to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the binding framework. Variable id 162 is the only one accepted, and
     * it is routed to setViewModel. Any other id returns false so that the caller knows the
     * variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.preferences.EditPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model may be null. In that case every LiveData read in executeBindings yields null,
     * booleans unbox to false, visibilities become GONE and the age text is cleared.
     */
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.preferences.EditPreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every per-value mask, for example 0x3020 for the age text. A
            // new view model therefore forces all twelve values to be re-read and their LiveData
            // registrations to be moved to the new instances.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies any observers of this binding itself that the view model property (id 162)
        // changed, before the rebind is requested.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, so slot 5 is minMaxAgeData and sets bit 0x20. The unchecked cast
     * relies on each slot only ever being registered with its matching LiveData.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileVisibleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLocationVisibleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNriVisibleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowAgeNarrowStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowProfileVisibilityStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMinMaxAgeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLocationClickStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowNearbyStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSaveBtnEnableStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelShowNriCheckStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelShowSimilarStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelNriClickStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot changes no flags and returns false, which tells the caller that no
        // rebind is needed.
        return false;
    }
    /**
     * Each per-slot handler reacts only to fieldId 0 and sets the bit 1 shifted left by the slot
     * number, here 0x1 for slot 0. Other field ids return false, so no rebind is requested for
     * them.
     */
    private boolean onChangeViewModelProfileVisibleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProfileVisibleStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationVisibleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLocationVisibleStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNriVisibleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNriVisibleStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAgeNarrowStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowAgeNarrowStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProfileVisibilityStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProfileVisibilityStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinMaxAgeData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMinMaxAgeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationClickStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLocationClickStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNearbyStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNearbyStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveBtnEnableStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveBtnEnableStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNriCheckStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNriCheckStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSimilarStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSimilarStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNriClickStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNriClickStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the framework's rebind pass. It snapshots the dirty mask, re-reads only the LiveData
     * values whose bits are set, together with the view model and full-invalidate bits, and then
     * applies the results to the views in a second group of checks.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the same lock the setters use. A change that
        // arrives while views are being updated sets fresh bits and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProfileVisibleStatusBooleanViewVISIBLEViewGONE = 0;
        int viewModelLocationVisibleStatusBooleanViewVISIBLEViewGONE = 0;
        int viewModelNriVisibleStatusBooleanViewVISIBLEViewGONE = 0;
        int viewModelShowAgeNarrowStatusBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelShowProfileVisibilityStatusGetValueBoolean = false;
        java.lang.String viewModelMinMaxAgeDataGetValue = null;
        boolean viewModelLocationClickStatusGetValueBoolean = false;
        android.graphics.drawable.Drawable viewModelShowNearbyStatusBtnNearMeAndroidDrawableLightBlueRectBtnNearMeAndroidDrawableGreyRectBackground = null;
        android.graphics.drawable.Drawable viewModelShowNearbyStatusBtnSmartLocationAndroidDrawableGreyRectBackgroundBtnSmartLocationAndroidDrawableLightBlueRect = null;
        boolean viewModelSaveBtnEnableStatusGetValueBoolean = false;
        android.graphics.drawable.Drawable viewModelSaveBtnEnableStatusViewSaveAndroidDrawableRoundBlueBtnViewSaveAndroidDrawableRoundBtnDisable = null;
        boolean viewModelShowNriCheckStatusGetValueBoolean = false;
        boolean viewModelShowSimilarStatusGetValueBoolean = false;
        boolean viewModelNriClickStatusGetValueBoolean = false;
        // Reads the field once, so the whole pass uses one view model even if setViewModel runs in
        // between.
        com.brivonex.android.v4.preferences.EditPreferencesViewModel viewModel = mViewModel;

        // 0x3fff covers all fourteen mask bits, the twelve value bits plus 0x1000 and 0x2000. When
        // none of them is set, every value block is skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Example: after setViewModel the mask holds 0x1000, and 0x1000 & 0x3001 is not 0, so
            // profileVisibleStatus is re-read. A change to slot 3 alone (0x8) gives 0x8 & 0x3001
            // equal to 0, so this block is skipped.
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProfileVisibleStatus = null;
                java.lang.Boolean viewModelProfileVisibleStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.profileVisibleStatus
                    viewModelProfileVisibleStatus = viewModel.getProfileVisibleStatus();
                }
                // Registers this LiveData in slot 0 so that its later changes reach onFieldChange
                // with localFieldId 0. Calling it on every pass keeps the observed instance in
                // step with the current view model.
                updateLiveDataRegistration(0, viewModelProfileVisibleStatus);

                if (viewModelProfileVisibleStatus != null) {
                    // read viewModel.profileVisibleStatus.getValue()
                    viewModelProfileVisibleStatusGetValue = viewModelProfileVisibleStatus.getValue();
                }

                // safeUnbox turns a null Boolean, from an unset LiveData or a null view model,
                // into false, so the mapping below yields GONE.
                boolean viewModelProfileVisibleStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileVisibleStatusGetValue);
                if(viewModelProfileVisibleStatusGetValueBoolean) {
                        // These higher bits are recorded only in the local copy of the mask and
                        // never written back to mDirtyFlags.
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }

                // read viewModel.profileVisibleStatus ? View.VISIBLE : View.GONE
                viewModelProfileVisibleStatusBooleanViewVISIBLEViewGONE = ((viewModelProfileVisibleStatusGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Location visibility drives two views, tvLocationPref and viewLocation, which are
            // both set from the single value computed here.
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLocationVisibleStatus = null;
                java.lang.Boolean viewModelLocationVisibleStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.locationVisibleStatus
                    viewModelLocationVisibleStatus = viewModel.getLocationVisibleStatus();
                }
                updateLiveDataRegistration(1, viewModelLocationVisibleStatus);

                if (viewModelLocationVisibleStatus != null) {
                    // read viewModel.locationVisibleStatus.getValue()
                    viewModelLocationVisibleStatusGetValue = viewModelLocationVisibleStatus.getValue();
                }

                boolean viewModelLocationVisibleStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLocationVisibleStatusGetValue);
                if(viewModelLocationVisibleStatusGetValueBoolean) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }

                // read viewModel.locationVisibleStatus ? View.VISIBLE : View.GONE
                viewModelLocationVisibleStatusBooleanViewVISIBLEViewGONE = ((viewModelLocationVisibleStatusGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for slot 2: true maps to VISIBLE and false or null to GONE, applied
            // later to viewNri.
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNriVisibleStatus = null;
                java.lang.Boolean viewModelNriVisibleStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.nriVisibleStatus
                    viewModelNriVisibleStatus = viewModel.getNriVisibleStatus();
                }
                updateLiveDataRegistration(2, viewModelNriVisibleStatus);

                if (viewModelNriVisibleStatus != null) {
                    // read viewModel.nriVisibleStatus.getValue()
                    viewModelNriVisibleStatusGetValue = viewModelNriVisibleStatus.getValue();
                }

                boolean viewModelNriVisibleStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNriVisibleStatusGetValue);
                if(viewModelNriVisibleStatusGetValueBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // read viewModel.nriVisibleStatus ? View.VISIBLE : View.GONE
                viewModelNriVisibleStatusBooleanViewVISIBLEViewGONE = ((viewModelNriVisibleStatusGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 3 controls only tvAgePrefNarrow, and the hidden state uses GONE, so the view
            // also gives up its layout space.
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAgeNarrowStatus = null;
                java.lang.Boolean viewModelShowAgeNarrowStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.showAgeNarrowStatus
                    viewModelShowAgeNarrowStatus = viewModel.getShowAgeNarrowStatus();
                }
                updateLiveDataRegistration(3, viewModelShowAgeNarrowStatus);

                if (viewModelShowAgeNarrowStatus != null) {
                    // read viewModel.showAgeNarrowStatus.getValue()
                    viewModelShowAgeNarrowStatusGetValue = viewModelShowAgeNarrowStatus.getValue();
                }

                boolean viewModelShowAgeNarrowStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAgeNarrowStatusGetValue);
                if(viewModelShowAgeNarrowStatusGetValueBoolean) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }

                // read viewModel.showAgeNarrowStatus ? View.VISIBLE : View.GONE
                viewModelShowAgeNarrowStatusBooleanViewVISIBLEViewGONE = ((viewModelShowAgeNarrowStatusGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This value is not turned into a visibility. It becomes the checked state of
            // stealthModeEditPrefSwitch, and a null value leaves the switch unchecked.
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowProfileVisibilityStatus = null;
                java.lang.Boolean viewModelShowProfileVisibilityStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.showProfileVisibilityStatus
                    viewModelShowProfileVisibilityStatus = viewModel.getShowProfileVisibilityStatus();
                }
                updateLiveDataRegistration(4, viewModelShowProfileVisibilityStatus);

                if (viewModelShowProfileVisibilityStatus != null) {
                    // read viewModel.showProfileVisibilityStatus.getValue()
                    viewModelShowProfileVisibilityStatusGetValue = viewModelShowProfileVisibilityStatus.getValue();
                }

                viewModelShowProfileVisibilityStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProfileVisibilityStatusGetValue);
            }
            // The age text is passed through as is. A null LiveData value, or a null view model,
            // sets the text to null.
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelMinMaxAgeData = null;
                if (viewModel != null) {
                    // read viewModel.minMaxAgeData
                    viewModelMinMaxAgeData = viewModel.getMinMaxAgeData();
                }
                updateLiveDataRegistration(5, viewModelMinMaxAgeData);

                if (viewModelMinMaxAgeData != null) {
                    // read viewModel.minMaxAgeData.getValue()
                    viewModelMinMaxAgeDataGetValue = viewModelMinMaxAgeData.getValue();
                }
            }
            // Slot 6 controls whether viewLocation accepts clicks. It does not control visibility,
            // which comes from slot 1.
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLocationClickStatus = null;
                java.lang.Boolean viewModelLocationClickStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.locationClickStatus
                    viewModelLocationClickStatus = viewModel.getLocationClickStatus();
                }
                updateLiveDataRegistration(6, viewModelLocationClickStatus);

                if (viewModelLocationClickStatus != null) {
                    // read viewModel.locationClickStatus.getValue()
                    viewModelLocationClickStatusGetValue = viewModelLocationClickStatus.getValue();
                }

                viewModelLocationClickStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLocationClickStatusGetValue);
            }
            // One boolean picks both location button backgrounds, so exactly one of btnNearMe and
            // btnSmartLocation is highlighted at a time. A null value counts as false and
            // highlights btnSmartLocation.
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNearbyStatus = null;
                java.lang.Boolean viewModelShowNearbyStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.showNearbyStatus
                    viewModelShowNearbyStatus = viewModel.getShowNearbyStatus();
                }
                updateLiveDataRegistration(7, viewModelShowNearbyStatus);

                if (viewModelShowNearbyStatus != null) {
                    // read viewModel.showNearbyStatus.getValue()
                    viewModelShowNearbyStatusGetValue = viewModelShowNearbyStatus.getValue();
                }

                boolean viewModelShowNearbyStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNearbyStatusGetValue);
                // These higher bits likewise stay in the local mask only and are not applied to
                // any view.
                if(viewModelShowNearbyStatusGetValueBoolean) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000L;
                }

                // the selected one of the two location buttons gets the highlighted background
                viewModelShowNearbyStatusBtnNearMeAndroidDrawableLightBlueRectBtnNearMeAndroidDrawableGreyRectBackground = ((viewModelShowNearbyStatusGetValueBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnNearMe.getContext(), R.drawable.light_blue_rect)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnNearMe.getContext(), R.drawable.grey_rect_background)));
                // The opposite of the btnNearMe choice: grey when the near-me state is true, and
                // light blue otherwise.
                viewModelShowNearbyStatusBtnSmartLocationAndroidDrawableGreyRectBackgroundBtnSmartLocationAndroidDrawableLightBlueRect = ((viewModelShowNearbyStatusGetValueBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnSmartLocation.getContext(), R.drawable.grey_rect_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnSmartLocation.getContext(), R.drawable.light_blue_rect)));
            }
            // The save state drives both the button's drawable and whether it is clickable, so the
            // enabled look and the ability to click stay in step.
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaveBtnEnableStatus = null;
                java.lang.Boolean viewModelSaveBtnEnableStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.saveBtnEnableStatus
                    viewModelSaveBtnEnableStatus = viewModel.getSaveBtnEnableStatus();
                }
                updateLiveDataRegistration(8, viewModelSaveBtnEnableStatus);

                if (viewModelSaveBtnEnableStatus != null) {
                    // read viewModel.saveBtnEnableStatus.getValue()
                    viewModelSaveBtnEnableStatusGetValue = viewModelSaveBtnEnableStatus.getValue();
                }

                viewModelSaveBtnEnableStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveBtnEnableStatusGetValue);
                if(viewModelSaveBtnEnableStatusGetValueBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // The drawable is looked up with viewSave's own context, so theme attributes
                // resolve against that view.
                viewModelSaveBtnEnableStatusViewSaveAndroidDrawableRoundBlueBtnViewSaveAndroidDrawableRoundBtnDisable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.viewSave.getContext(), ((viewModelSaveBtnEnableStatusGetValueBoolean) ? (R.drawable.round_blue_btn) : (R.drawable.round_btn_disable)));
            }
            // Slot 9 becomes the checked state of usProfileEditPrefSwitch. Whether that switch can
            // be tapped comes separately from slot 11.
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNriCheckStatus = null;
                java.lang.Boolean viewModelShowNriCheckStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.showNriCheckStatus
                    viewModelShowNriCheckStatus = viewModel.getShowNriCheckStatus();
                }
                updateLiveDataRegistration(9, viewModelShowNriCheckStatus);

                if (viewModelShowNriCheckStatus != null) {
                    // read viewModel.showNriCheckStatus.getValue()
                    viewModelShowNriCheckStatusGetValue = viewModelShowNriCheckStatus.getValue();
                }

                viewModelShowNriCheckStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNriCheckStatusGetValue);
            }
            // Slot 10 becomes the checked state of profileEditPrefSwitch.
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSimilarStatus = null;
                java.lang.Boolean viewModelShowSimilarStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.showSimilarStatus
                    viewModelShowSimilarStatus = viewModel.getShowSimilarStatus();
                }
                updateLiveDataRegistration(10, viewModelShowSimilarStatus);

                if (viewModelShowSimilarStatus != null) {
                    // read viewModel.showSimilarStatus.getValue()
                    viewModelShowSimilarStatusGetValue = viewModelShowSimilarStatus.getValue();
                }

                viewModelShowSimilarStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSimilarStatusGetValue);
            }
            // Slot 11 becomes the clickable flag of usProfileEditPrefSwitch, and null counts as
            // not clickable.
            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNriClickStatus = null;
                java.lang.Boolean viewModelNriClickStatusGetValue = null;
                if (viewModel != null) {
                    // read viewModel.nriClickStatus
                    viewModelNriClickStatus = viewModel.getNriClickStatus();
                }
                updateLiveDataRegistration(11, viewModelNriClickStatus);

                if (viewModelNriClickStatus != null) {
                    // read viewModel.nriClickStatus.getValue()
                    viewModelNriClickStatusGetValue = viewModelNriClickStatus.getValue();
                }

                viewModelNriClickStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNriClickStatusGetValue);
            }
        }

        // The view updates repeat the same masks as the reads above, so a view is touched only
        // when its source value was actually re-read in this pass.
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNearMe, viewModelShowNearbyStatusBtnNearMeAndroidDrawableLightBlueRectBtnNearMeAndroidDrawableGreyRectBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSmartLocation, viewModelShowNearbyStatusBtnSmartLocationAndroidDrawableGreyRectBackgroundBtnSmartLocationAndroidDrawableLightBlueRect);
        }
        // Listeners are attached only when the full-invalidate bit is set, which happens after
        // invalidateAll. setViewModel does not reattach them, but that is not needed: each
        // callback reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.btnNearMe.setOnClickListener(mCallback42);
            this.btnSmartLocation.setOnClickListener(mCallback43);
            this.infoIconIv.setOnClickListener(mCallback45);
            this.mboundView1.setOnClickListener(mCallback41);
            // Passing a null inverse listener means the switch does not write back into the
            // LiveData. Its change only calls the view model through mCallback48 (source id 8).
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.profileEditPrefSwitch, mCallback48, (androidx.databinding.InverseBindingListener)null);
            this.profileVisibilityText.setOnClickListener(mCallback44);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.stealthModeEditPrefSwitch, mCallback46, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.usProfileEditPrefSwitch, mCallback47, (androidx.databinding.InverseBindingListener)null);
        }
        // profileEditPrefSwitch shows showSimilarStatus, and toggling it calls
        // onSimilarProfileCheckedChanged. Whatever the view model then posts to that LiveData
        // comes back here and sets the checked state.
        if ((dirtyFlags & 0x3400L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileEditPrefSwitch, viewModelShowSimilarStatusGetValueBoolean);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The stealth switch shows showProfileVisibilityStatus, and its toggles go to
            // onProfileVisibilityChanged through source id 6.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stealthModeEditPrefSwitch, viewModelShowProfileVisibilityStatusGetValueBoolean);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.tvAgePrefNarrow.setVisibility(viewModelShowAgeNarrowStatusBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // TextViewBindingAdapter.setText is used for the age range text instead of calling
            // setText directly on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeRangeData, viewModelMinMaxAgeDataGetValue);
        }
        // Both location views share one visibility so that the label and its row appear and
        // disappear together.
        if ((dirtyFlags & 0x3002L) != 0) {
            this.tvLocationPref.setVisibility(viewModelLocationVisibleStatusBooleanViewVISIBLEViewGONE);
            this.viewLocation.setVisibility(viewModelLocationVisibleStatusBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // The checked state comes from slot 9, while toggles are reported through source id 7
            // to onNriCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.usProfileEditPrefSwitch, viewModelShowNriCheckStatusGetValueBoolean);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // When this is false the switch ignores touches, but its checked state can still
            // change through setChecked above.
            this.usProfileEditPrefSwitch.setClickable(viewModelNriClickStatusGetValueBoolean);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Only the clickable flag is bound here. No click listener is attached to viewLocation
            // in this binding.
            this.viewLocation.setClickable(viewModelLocationClickStatusGetValueBoolean);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.viewNri.setVisibility(viewModelNriVisibleStatusBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // setOnClick attaches mCallback49 and sets viewSave's clickable flag to the same
            // boolean. With a false or null save status, the button shows the disabled drawable
            // and does not react to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewSave, viewModelSaveBtnEnableStatusViewSaveAndroidDrawableRoundBlueBtnViewSaveAndroidDrawableRoundBtnDisable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.viewSave, mCallback49, viewModelSaveBtnEnableStatusGetValueBoolean);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // viewStealth is the only view driven by profileVisibleStatus.
            this.viewStealth.setVisibility(viewModelProfileVisibleStatusBooleanViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.brivonex.android.v4.preferences.EditPreferencesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Source ids 6, 7 and 8 belong to the stealth, US-profile and similar-profile switches.
        // The new checked state is forwarded, and with no view model the toggle is ignored.
        switch(sourceId) {
            case 6: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onProfileVisibilityChanged(callbackArg_1);
                }
                break;
            }
            case 7: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNriCheckedChanged(callbackArg_1);
                }
                break;
            }
            case 8: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSimilarProfileCheckedChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Handles every click routed through the OnClickListener wrappers. The view argument is not
     * used: the source id alone picks the view model call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.brivonex.android.v4.preferences.EditPreferencesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Ids 1 to 5 and 9 come from mboundView1, btnNearMe, btnSmartLocation,
        // profileVisibilityText, infoIconIv and viewSave. Clicks that arrive while the view model
        // is null are dropped.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNearMeClicked();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSmartLocationClicked();
                }
                break;
            }
            // Ids 4 and 5, the visibility text and the info icon, both lead to the same
            // profileVisibleClicked call, so tapping either one has the same effect.
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.profileVisibleClicked();
                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.profileVisibleClicked();
                }
                break;
            }
            case 9: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
