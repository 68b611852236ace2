/*
 * Declares the typed binding for the will-lose-benefits layout: twelve non-null view references
 * and one bindable view model. The static inflate methods inflate
 * R.layout.fragment_cancel_subscription_will_loose_benefits and cast the result to this type. The
 * concrete subclass supplies the views in constructor order and implements setViewModelData.
 * Callers reach views such as the recycler view and shimmer layout through the public fields and
 * hand over the view model through the setter.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class FragmentCancelSubscriptionWillLooseBenefitsBinding extends ViewDataBinding {
    /**
     * The field names keep the layout's id spelling, capital first letter included, so callers
     * must use them exactly as written.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TvSubText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TvSubTextTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnKeepPremium;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBell;
    /**
     * The binding only exposes this list. Callers attach its adapter and items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCancelItems;
    /**
     * The binding only exposes this shimmer container. Callers start and stop any effect on it.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout sLAnimation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoIdontWant;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View viewNotice;

    /**
     * Holds the view model the layout's expressions read. getViewModelData returns it, and it is
     * null until setViewModelData runs.
     */
    @Bindable
    protected com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionWillLooseBenefitsViewModel mViewModelData;

    /**
     * _localFieldCount is the number of observables the subclass tracks. Views must arrive in this
     * parameter order to land in the matching final fields.
     */
    protected FragmentCancelSubscriptionWillLooseBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView TvSubText
        , androidx.appcompat.widget.AppCompatTextView TvSubTextTitle
        , androidx.appcompat.widget.AppCompatButton btnKeepPremium
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivBell
        , androidx.recyclerview.widget.RecyclerView rvCancelItems
        , com.facebook.shimmer.ShimmerFrameLayout sLAnimation
        , androidx.appcompat.widget.AppCompatTextView tvLine
        , androidx.appcompat.widget.AppCompatTextView tvNoIdontWant
        , androidx.appcompat.widget.AppCompatTextView tvSubTitle
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View viewNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TvSubText = TvSubText;
        this.TvSubTextTitle = TvSubTextTitle;
        this.btnKeepPremium = btnKeepPremium;
        this.ivBack = ivBack;
        this.ivBell = ivBell;
        this.rvCancelItems = rvCancelItems;
        this.sLAnimation = sLAnimation;
        this.tvLine = tvLine;
        this.tvNoIdontWant = tvNoIdontWant;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewNotice = viewNotice;
    }
    /**
     * Abstract, so the subclass can mark state dirty and schedule a rebind along with storing the
     * value.
     */
    public abstract void setViewModelData(@Nullable com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionWillLooseBenefitsViewModel viewModelData);

    @Nullable
    public com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionWillLooseBenefitsViewModel getViewModelData() {
        return mViewModelData;
    }

    @NonNull
    public static FragmentCancelSubscriptionWillLooseBenefitsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCancelSubscriptionWillLooseBenefitsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the inflated layout's binding is this class.
        return (FragmentCancelSubscriptionWillLooseBenefitsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cancel_subscription_will_loose_benefits, root, attachToRoot, component);
    }
}
