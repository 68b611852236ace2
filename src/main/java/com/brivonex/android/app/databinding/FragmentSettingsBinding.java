/*
 * Holds typed references to the views of a settings screen layout, passed into the constructor by
 * a subclass that has located them, plus a bindable view model slot. Setting the view model is
 * left abstract, and the getter returns whatever mViewModel currently holds.
 */
package com.brivonex.android.app.databinding;

import androidx.annotation.Nullable;

public abstract class FragmentSettingsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public final fields give callers direct, typed access to each view without lookups; each is
     * assigned once in the constructor.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutManageSubscription;
    public final androidx.appcompat.widget.AppCompatTextView settingsFooterVersion;
    /**
     * sms, sound and vibration are the SwitchCompat toggles of the screen; nothing in this class
     * binds their checked state.
     */
    public final androidx.appcompat.widget.SwitchCompat sms;
    public final androidx.appcompat.widget.SwitchCompat sound;
    public final androidx.appcompat.widget.AppCompatTextView tvLogoutAccount;
    public final androidx.appcompat.widget.AppCompatTextView tvManageSubs;
    public final androidx.appcompat.widget.AppCompatTextView tvManageSubsText;
    public final androidx.appcompat.widget.AppCompatTextView tvNotificationTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvRateUs;
    public final androidx.appcompat.widget.AppCompatTextView tvSms;
    public final androidx.appcompat.widget.AppCompatTextView tvSound;
    public final androidx.appcompat.widget.AppCompatTextView tvSupport;
    public final androidx.appcompat.widget.AppCompatTextView tvTermsTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvTrueCompat;
    public final androidx.appcompat.widget.AppCompatTextView tvVibrate;
    public final androidx.appcompat.widget.SwitchCompat vibration;
    /**
     * The plain View fields are kept only as references; this class attaches nothing to them.
     */
    public final android.view.View viewAccount;
    public final android.view.View viewHelpDesk;
    public final android.view.View viewLogout;
    public final android.view.View viewManageSubs;
    public final android.view.View viewRateUs;
    public final android.view.View viewSafety;
    public final android.view.View viewSms;
    public final android.view.View viewSound;
    public final android.view.View viewTerms;
    public final android.view.View viewToolbar;
    public final android.view.View viewTrueCompat;
    public final android.view.View viewTrust;
    public final android.view.View viewVibration;
    /**
     * Bindable marks the field as a bindable property so change notifications for it can reach
     * observers; it is protected so the subclass can assign it.
     */
    @androidx.databinding.Bindable
    protected com.brivonex.android.v4.settings.SettingsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * view arguments must be passed in declaration order, since each is stored into the field of
     * the same name.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBack, androidx.constraintlayout.widget.ConstraintLayout layoutManageSubscription
        , androidx.appcompat.widget.AppCompatTextView settingsFooterVersion, androidx.appcompat.widget.SwitchCompat sms
        , androidx.appcompat.widget.SwitchCompat sound, androidx.appcompat.widget.AppCompatTextView tvLogoutAccount
        , androidx.appcompat.widget.AppCompatTextView tvManageSubs, androidx.appcompat.widget.AppCompatTextView tvManageSubsText
        , androidx.appcompat.widget.AppCompatTextView tvNotificationTitle, androidx.appcompat.widget.AppCompatTextView tvRateUs
        , androidx.appcompat.widget.AppCompatTextView tvSms, androidx.appcompat.widget.AppCompatTextView tvSound
        , androidx.appcompat.widget.AppCompatTextView tvSupport, androidx.appcompat.widget.AppCompatTextView tvTermsTitle
        , androidx.appcompat.widget.AppCompatTextView tvTrueCompat, androidx.appcompat.widget.AppCompatTextView tvVibrate
        , androidx.appcompat.widget.SwitchCompat vibration, android.view.View viewAccount
        , android.view.View viewHelpDesk, android.view.View viewLogout, android.view.View viewManageSubs
        , android.view.View viewRateUs, android.view.View viewSafety, android.view.View viewSms
        , android.view.View viewSound, android.view.View viewTerms, android.view.View viewToolbar
        , android.view.View viewTrueCompat, android.view.View viewTrust, android.view.View viewVibration
    ) {
        // The base class is set up first, as Java requires, before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutManageSubscription = layoutManageSubscription;
        this.settingsFooterVersion = settingsFooterVersion;
        this.sms = sms;
        this.sound = sound;
        this.tvLogoutAccount = tvLogoutAccount;
        this.tvManageSubs = tvManageSubs;
        this.tvManageSubsText = tvManageSubsText;
        this.tvNotificationTitle = tvNotificationTitle;
        this.tvRateUs = tvRateUs;
        this.tvSms = tvSms;
        this.tvSound = tvSound;
        this.tvSupport = tvSupport;
        this.tvTermsTitle = tvTermsTitle;
        this.tvTrueCompat = tvTrueCompat;
        this.tvVibrate = tvVibrate;
        this.vibration = vibration;
        this.viewAccount = viewAccount;
        this.viewHelpDesk = viewHelpDesk;
        this.viewLogout = viewLogout;
        this.viewManageSubs = viewManageSubs;
        this.viewRateUs = viewRateUs;
        this.viewSafety = viewSafety;
        this.viewSms = viewSms;
        this.viewSound = viewSound;
        this.viewTerms = viewTerms;
        this.viewToolbar = viewToolbar;
        this.viewTrueCompat = viewTrueCompat;
        this.viewTrust = viewTrust;
        this.viewVibration = viewVibration;
    }

    /**
     * A subclass decides how the new model is stored and when views rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.brivonex.android.v4.settings.SettingsViewModel viewModel);

    @Nullable
    public com.brivonex.android.v4.settings.SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
