/*
 * Declares the typed binding for the offer-reward layout: nine non-null view references and two
 * bindable variables, a view model and a PopupData. The static inflate methods inflate
 * R.layout.fragment_cancel_subscription_offer_reward through ViewDataBinding and cast the result
 * to this type. A concrete subclass passes the views into the constructor and implements both
 * setters. Callers reach views through the public fields and push state through setData or
 * setViewModelData; the getters return whatever was last stored.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class FragmentCancelSubscriptionOfferRewardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnKeepPremium;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnPleaseWait;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoIdontWant;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View viewBg;

    /**
     * Holds the screen's view model for the layout's variables. getViewModelData returns it, and
     * it is null until setViewModelData runs.
     */
    @Bindable
    protected com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionOfferRewardViewModel mViewModelData;

    /**
     * Holds the popup content the subclass reads to fill the texts and icon. It is null until
     * setData runs.
     */
    @Bindable
    protected com.brivonex.android.v4.settings.subscription.data.model.PopupData mData;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. Views
     * must arrive in exactly this parameter order, since each one is assigned to the same-named
     * final field.
     */
    protected FragmentCancelSubscriptionOfferRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnKeepPremium
        , androidx.appcompat.widget.AppCompatButton btnPleaseWait
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , androidx.appcompat.widget.AppCompatTextView tvLine
        , androidx.appcompat.widget.AppCompatTextView tvNoIdontWant
        , androidx.appcompat.widget.AppCompatTextView tvSubTitle
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View viewBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnKeepPremium = btnKeepPremium;
        this.btnPleaseWait = btnPleaseWait;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.tvLine = tvLine;
        this.tvNoIdontWant = tvNoIdontWant;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }
    /**
     * Abstract, so the subclass decides whether storing a view model marks the views dirty and
     * triggers a rebind.
     */
    public abstract void setViewModelData(@Nullable com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionOfferRewardViewModel viewModelData);

    @Nullable
    public com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionOfferRewardViewModel getViewModelData() {
        return mViewModelData;
    }

    /**
     * Abstract, so the subclass can record the change and schedule a rebind along with storing the
     * value.
     */
    public abstract void setData(@Nullable com.brivonex.android.v4.settings.subscription.data.model.PopupData data);

    @Nullable
    public com.brivonex.android.v4.settings.subscription.data.model.PopupData getData() {
        return mData;
    }

    @NonNull
    public static FragmentCancelSubscriptionOfferRewardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCancelSubscriptionOfferRewardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding object. The cast holds only
        // when that layout's binding is this class.
        return (FragmentCancelSubscriptionOfferRewardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cancel_subscription_offer_reward, root, attachToRoot, component);
    }
}
