/*
 * Holds typed references to the views of the account settings layout and offers static factories
 * that inflate that layout. Callers use the three-argument inflate, which looks up
 * DataBindingUtil's default component and passes it to the four-argument form. That form asks
 * ViewDataBinding.inflateInternal to inflate R.layout.fragment_account_setting and return a
 * binding of this type. Unlike the subscription and promo bindings, this one declares no bindable
 * variable, so it only gives access to views.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class FragmentAccountSettingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView appCompatTextView3;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvDeleteAccount;

    @NonNull
    public final View viewToolbar;

    /**
     * Called by a subclass that has already located the views. _localFieldCount sizes
     * ViewDataBinding's table of observed fields, and the final fields keep the same views for the
     * binding's whole life.
     */
    protected FragmentAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView appCompatTextView3, AppCompatImageView ivBack, AppCompatTextView tvDeleteAccount,
            View viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView3 = appCompatTextView3;
        this.ivBack = ivBack;
        this.tvDeleteAccount = tvDeleteAccount;
        this.viewToolbar = viewToolbar;
    }

    /**
     * Uses whatever default component DataBindingUtil holds at call time, which may be null. Under
     * LayoutInflater rules, a null root means attachToRoot has no effect and the view comes back
     * unattached.
     */
    @NonNull
    public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For callers that supply their own binding component; the layout id and the cast to this type
     * are fixed here.
     */
    @Deprecated
    @NonNull
    public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountSettingBinding>inflateInternal(
                inflater, R.layout.fragment_account_setting, root, attachToRoot, component);
    }
}
