/*
 * Keeps the settings screen in step with a SettingsViewModel and sends user input back to that
 * model. Four LiveData values from the model are observed: the sms, sound and vibration switch
 * states and a subscription state string. Each change sets one bit in mDirtyFlags, and
 * executeBindings later reads those bits so it refreshes only the views that depend on them. A new
 * view model sets its own bit, which refreshes all four values. invalidateAll sets a bit that also
 * attaches the listeners. Three switch listeners and nine click listeners each carry a source id
 * and call back into this object, which forwards the event to the current model if one is set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Implements both callback listener interfaces, so this one object receives every switch and click
 * event; the integer source id given to each listener tells the handlers which view fired.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.brivonex.android.app.generated.callback.OnCheckedChangeListener.Listener, com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 16 to 31 of the bindings array for views that have an id but
     * no binding expression; slots 0 to 15 hold the root and the views that take part in binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewToolbar, 16);
        sViewsWithIds.put(R.id.ivBack, 17);
        sViewsWithIds.put(R.id.tvNotificationTitle, 18);
        sViewsWithIds.put(R.id.viewSound, 19);
        sViewsWithIds.put(R.id.tvSound, 20);
        sViewsWithIds.put(R.id.viewVibration, 21);
        sViewsWithIds.put(R.id.tvVibrate, 22);
        sViewsWithIds.put(R.id.viewSms, 23);
        sViewsWithIds.put(R.id.tvSms, 24);
        sViewsWithIds.put(R.id.tvSupport, 25);
        sViewsWithIds.put(R.id.tvRateUs, 26);
        sViewsWithIds.put(R.id.tvTermsTitle, 27);
        sViewsWithIds.put(R.id.tvTrueCompat, 28);
        sViewsWithIds.put(R.id.layoutManageSubscription, 29);
        sViewsWithIds.put(R.id.tvLogoutAccount, 30);
        sViewsWithIds.put(R.id.settings_footer_version, 31);
}
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept here because the superclass has no field for it; only the subscription visibility
     * binding in executeBindings touches it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView14;
    // listeners
    private final View.OnClickListener mCallback89;
    /**
     * Each listener field is built once in the constructor and never replaced, so the same
     * instances are reattached on every full rebind.
     */
    private final View.OnClickListener mCallback96;
    private final View.OnClickListener mCallback91;
    private final View.OnClickListener mCallback93;
    private final View.OnClickListener mCallback90;
    private final CompoundButton.OnCheckedChangeListener mCallback87;
    private final CompoundButton.OnCheckedChangeListener mCallback85;
    private final View.OnClickListener mCallback94;
    private final CompoundButton.OnCheckedChangeListener mCallback86;
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback95;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the root's views into a 32-slot array; 32 must exceed the highest index
     * in sViewsWithIds, which is 31, or that view would have no slot.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the count of observed LiveData fields, matching local field ids 0
     * to 3 in onFieldChange and updateLiveDataRegistration.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[21]
            );
        // Root view and view 14 are stored here since they are bound but have no public field in
        // the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on bound views are reset to null once mapping has located them.
        this.mboundView0.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.sms.setTag(null);
        this.sound.setTag(null);
        this.tvManageSubs.setTag(null);
        this.tvManageSubsText.setTag(null);
        this.vibration.setTag(null);
        this.viewAccount.setTag(null);
        this.viewHelpDesk.setTag(null);
        this.viewLogout.setTag(null);
        this.viewManageSubs.setTag(null);
        this.viewRateUs.setTag(null);
        this.viewSafety.setTag(null);
        this.viewTerms.setTag(null);
        this.viewTrueCompat.setTag(null);
        this.viewTrust.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback87 = new com.brivonex.android.app.generated.callback.OnCheckedChangeListener(this, 3);
        // Source ids: 1 sound, 2 vibration and 3 sms for the switches; 4 help desk, 5 account, 6
        // rate us, 7 terms, 8 safety, 9 trust, 10 viewTrueCompat, 11 manage subscription and 12
        // logout for the clicks, as wired in executeBindings.
        mCallback86 = new com.brivonex.android.app.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback94 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 10);
        mCallback90 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 6);
        mCallback88 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 4);
        mCallback95 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 11);
        mCallback91 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 7);
        mCallback89 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 5);
        mCallback96 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 12);
        mCallback92 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 8);
        mCallback85 = new com.brivonex.android.app.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback93 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 9);
        // Must come after the listener fields are set, because the full rebind it schedules
        // attaches those listeners.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 sms, 0x2 sound, 0x4 vibration, 0x8 subscription state, 0x10 view model, 0x20
     * full rebind. Every mask in executeBindings includes 0x20, so this bit alone makes every
     * block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending bits it drops are covered, since 0x20
                // selects all the same work.
                mDirtyFlags = 0x20L;
        }
        // Asks the base binding to schedule executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit remains, including the all-ones start value
     * before the constructor's invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 is the variable id routed to setViewModel and the same id announced in
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the sms, sound, vibration and subscription masks, so a new model
            // rereads and re-registers all four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the viewModel variable changed before the rebind
        // is requested.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 sms, 1 sound, 2
        // vibration, 3 subscription state. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsCheckStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSoundCheckStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVibrationCheckStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubscriptionState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks sms dirty and returns true, which tells the base binding to rebind; any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelSmsCheckStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSmsCheckStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as sms, setting bit 0x2 for the sound switch.
     */
    private boolean onChangeViewModelSoundCheckStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSoundCheckStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4 for the vibration switch.
     */
    private boolean onChangeViewModelVibrationCheckStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVibrationCheckStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8, which drives the subscription views and text.
     */
    private boolean onChangeViewModelSubscriptionState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubscriptionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the sound LiveData changes, so onFieldChange(1, ...) sets 0x2. Here 0x2 & 0x3f is
     * nonzero and only the 0x32 mask matches, so only the sound value is read and only the sound
     * switch is set; listeners and the other views are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every block in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVibrationCheckStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSmsCheckStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubscriptionState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSoundCheckStatus = null;
        java.lang.Boolean viewModelSmsCheckStatusGetValue = null;
        java.lang.Boolean viewModelSoundCheckStatusGetValue = null;
        boolean viewModelSoundCheckStatusGetValueBoolean = false;
        java.lang.Boolean viewModelVibrationCheckStatusGetValue = null;
        boolean viewModelSmsCheckStatusGetValueBoolean = false;
        boolean viewModelVibrationCheckStatusGetValueBoolean = false;
        java.lang.String viewModelSubscriptionStateGetValue = null;

        // 0x3f covers all six bits; the reads below happen only if some value or the model could
        // have changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs for an sms change, a new model or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsCheckStatus
                        viewModelSmsCheckStatus = viewModel.getSmsCheckStatus();
                    }
                    // Re-registers the observer under local id 0; when the model is null the
                    // LiveData is null and observation stops.
                    updateLiveDataRegistration(0, viewModelSmsCheckStatus);


                    if (viewModelSmsCheckStatus != null) {
                        // read viewModel.smsCheckStatus.getValue()
                        viewModelSmsCheckStatusGetValue = viewModelSmsCheckStatus.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smsCheckStatus.getValue())
                    viewModelSmsCheckStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSmsCheckStatusGetValue);
            }
            // Same pattern for sound: bit 0x2, plus the model and full-rebind bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.soundCheckStatus
                        viewModelSoundCheckStatus = viewModel.getSoundCheckStatus();
                    }
                    // Sound LiveData observed under local id 1.
                    updateLiveDataRegistration(1, viewModelSoundCheckStatus);


                    if (viewModelSoundCheckStatus != null) {
                        // read viewModel.soundCheckStatus.getValue()
                        viewModelSoundCheckStatusGetValue = viewModelSoundCheckStatus.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundCheckStatus.getValue())
                    viewModelSoundCheckStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundCheckStatusGetValue);
            }
            // Same pattern for vibration: bit 0x4, plus the model and full-rebind bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vibrationCheckStatus
                        viewModelVibrationCheckStatus = viewModel.getVibrationCheckStatus();
                    }
                    // Vibration LiveData observed under local id 2.
                    updateLiveDataRegistration(2, viewModelVibrationCheckStatus);


                    if (viewModelVibrationCheckStatus != null) {
                        // read viewModel.vibrationCheckStatus.getValue()
                        viewModelVibrationCheckStatusGetValue = viewModelVibrationCheckStatus.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vibrationCheckStatus.getValue())
                    viewModelVibrationCheckStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVibrationCheckStatusGetValue);
            }
            // Subscription state: bit 0x8, plus the model and full-rebind bits; its value stays a
            // String with no unboxing.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscriptionState
                        viewModelSubscriptionState = viewModel.getSubscriptionState();
                    }
                    // Subscription LiveData observed under local id 3.
                    updateLiveDataRegistration(3, viewModelSubscriptionState);


                    // If the model or LiveData is null, the string stays null and null is what the
                    // view binders below receive.
                    if (viewModelSubscriptionState != null) {
                        // read viewModel.subscriptionState.getValue()
                        viewModelSubscriptionStateGetValue = viewModelSubscriptionState.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sms, viewModelSmsCheckStatusGetValueBoolean);
        }
        // One state string drives visibility of three views and the text of tvManageSubsText, so
        // they are always updated together.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            com.brivonex.android.v4.settings.SettingsViewModelKt.bindVisibilitySubscriptionView(this.mboundView14, viewModelSubscriptionStateGetValue);
            com.brivonex.android.v4.settings.SettingsViewModelKt.bindVisibilitySubscriptionView(this.tvManageSubs, viewModelSubscriptionStateGetValue);
            com.brivonex.android.v4.settings.SettingsViewModelKt.bindSubscriptionText(this.tvManageSubsText, viewModelSubscriptionStateGetValue);
            com.brivonex.android.v4.settings.SettingsViewModelKt.bindVisibilitySubscriptionView(this.viewManageSubs, viewModelSubscriptionStateGetValue);
        }
        // Listeners are attached only when 0x20 is set, that is after invalidateAll; a new model
        // does not reattach them. That still works because each handler reads mViewModel at event
        // time.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sms, mCallback87, (androidx.databinding.InverseBindingListener)null);
            // The sound switch gets source id 1, and the vibration switch below gets 2, matching
            // the cases in _internalCallbackOnCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sound, mCallback85, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vibration, mCallback86, (androidx.databinding.InverseBindingListener)null);
            this.viewAccount.setOnClickListener(mCallback89);
            this.viewHelpDesk.setOnClickListener(mCallback88);
            this.viewLogout.setOnClickListener(mCallback96);
            this.viewManageSubs.setOnClickListener(mCallback95);
            this.viewRateUs.setOnClickListener(mCallback90);
            this.viewSafety.setOnClickListener(mCallback92);
            this.viewTerms.setOnClickListener(mCallback91);
            this.viewTrueCompat.setOnClickListener(mCallback94);
            this.viewTrust.setOnClickListener(mCallback93);
        }
        // Sound switch state comes from the value read under mask 0x32 above, false when absent.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sound, viewModelSoundCheckStatusGetValueBoolean);
        }
        // Vibration switch state is set the same way from the value read under mask 0x34.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vibration, viewModelVibrationCheckStatusGetValueBoolean);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Each case copies mViewModel into a local so the null check and the call use the same
        // object; with no model the event is dropped. Only the new checked state is forwarded; the
        // button argument is unused.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1 is the sound switch.
                    viewModel.onSoundChanged(callbackArg_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2 is the vibration switch.
                    viewModel.onVibrationChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 3 is the sms switch.
                    viewModel.onSmsChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Dispatches a click by source id to the matching model method; the clicked view is not used,
     * and an unknown id or a null model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 10, attached to viewTrueCompat.
                    viewModel.onTrueClicked();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 11, attached to viewManageSubs.
                    viewModel.onManageSubscriptionCLicked();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 12, attached to viewLogout.
                    viewModel.onLogoutClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4, attached to viewHelpDesk.
                    viewModel.onHelpClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 5, attached to viewAccount.
                    viewModel.onAccountClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 6, attached to viewRateUs.
                    viewModel.onRateUsClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 7, attached to viewTerms.
                    viewModel.onTermsUseClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 8, attached to viewSafety.
                    viewModel.onSafetyClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.brivonex.android.v4.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 9, attached to viewTrust.
                    viewModel.onTrustClicked();
                }
                break;
            }
        }
    }
}
