/*
 * Exposes typed references to the account subscription screen's views, plus one bindable
 * AccountSubscriptionViewModel. The views include a progress bar, a ShimmerFrameLayout
 * placeholder, and text views for the plan, billing date and payment method. A screen gets an
 * instance from inflate and then hands over the model through setViewModel. Concrete subclasses
 * implement setViewModel to store the model and schedule a rebind; getViewModel returns whatever
 * was stored last. The view fields are assigned only in the protected constructor.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.settings.subscription.main.viewmodel.AccountSubscriptionViewModel;

public abstract class FragmentAccountSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView appCompatTextView3;

    @NonNull
    public final AppCompatImageView ivActiveSubscriptionIcon;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ShimmerFrameLayout sLAnimation;

    @NonNull
    public final AppCompatTextView tvBilling;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvNextBillingDate;

    @NonNull
    public final AppCompatTextView tvNextBillingDateValue;

    @NonNull
    public final AppCompatTextView tvPaymentMethod;

    @NonNull
    public final AppCompatTextView tvPaymentMethodName;

    @NonNull
    public final AppCompatTextView tvPlanPrice;

    @NonNull
    public final AppCompatTextView tvPlanPriceName;

    @NonNull
    public final AppCompatTextView tvSeeDetails;

    @NonNull
    public final View viewBilling;

    @NonNull
    public final View viewToolbar;

    @Bindable
    protected AccountSubscriptionViewModel mViewModel;

    /**
     * Argument order must match the order the subclass passes located views in; swapping two views
     * of the same type would compile but bind the wrong widget.
     */
    protected FragmentAccountSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView appCompatTextView3, AppCompatImageView ivActiveSubscriptionIcon,
            AppCompatImageView ivBack, ProgressBar progress, ShimmerFrameLayout sLAnimation,
            AppCompatTextView tvBilling, AppCompatTextView tvDesc, AppCompatTextView tvNextBillingDate,
            AppCompatTextView tvNextBillingDateValue, AppCompatTextView tvPaymentMethod,
            AppCompatTextView tvPaymentMethodName, AppCompatTextView tvPlanPrice,
            AppCompatTextView tvPlanPriceName, AppCompatTextView tvSeeDetails, View viewBilling,
            View viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView3 = appCompatTextView3;
        this.ivActiveSubscriptionIcon = ivActiveSubscriptionIcon;
        this.ivBack = ivBack;
        this.progress = progress;
        this.sLAnimation = sLAnimation;
        this.tvBilling = tvBilling;
        this.tvDesc = tvDesc;
        this.tvNextBillingDate = tvNextBillingDate;
        this.tvNextBillingDateValue = tvNextBillingDateValue;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvPaymentMethodName = tvPaymentMethodName;
        this.tvPlanPrice = tvPlanPrice;
        this.tvPlanPriceName = tvPlanPriceName;
        this.tvSeeDetails = tvSeeDetails;
        this.viewBilling = viewBilling;
        this.viewToolbar = viewToolbar;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind. Null is accepted,
     * and every bound view then receives a null value or its default.
     */
    public abstract void setViewModel(@Nullable AccountSubscriptionViewModel viewModel);

    /**
     * Returns the stored reference as is, so the result is null before setViewModel runs or after
     * null was passed.
     */
    @Nullable
    public AccountSubscriptionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with DataBindingUtil's default component; the result has no view model until
     * setViewModel is called.
     */
    @NonNull
    public static FragmentAccountSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_account_subscription through ViewDataBinding.inflateInternal,
     * using the component the caller gives.
     */
    @Deprecated
    @NonNull
    public static FragmentAccountSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountSubscriptionBinding>inflateInternal(
                inflater, R.layout.fragment_account_subscription, root, attachToRoot, component);
    }
}
