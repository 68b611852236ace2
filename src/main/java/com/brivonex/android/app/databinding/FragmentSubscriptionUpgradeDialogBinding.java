/*
 * Declares the binding for the subscription upgrade dialog: fifteen view references, including the
 * upgrade button, plan, renewal and status labels, a progress bar, a shimmer container and
 * decorative box views, plus a bindable SubscriptionUpgradeViewModel. A subclass resolves the
 * views, passes them to the constructor and implements setViewModel. The static inflate methods
 * inflate fragment_subscription_upgrade_dialog and return the binding for it.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModel;

public abstract class FragmentSubscriptionUpgradeDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnUpgrade;
    @NonNull
    public final AppCompatImageView ivProductIcon;
    @NonNull
    public final ProgressBar progress;
    /**
     * Shimmer container from the Facebook Shimmer library.
     */
    @NonNull
    public final ShimmerFrameLayout sLAnimation;
    @NonNull
    public final AppCompatTextView tvPlan;
    @NonNull
    public final AppCompatTextView tvPlanValue;
    @NonNull
    public final AppCompatTextView tvProductMembership;
    @NonNull
    public final AppCompatTextView tvRenewOn;
    @NonNull
    public final AppCompatTextView tvRenewValue;
    @NonNull
    public final AppCompatTextView tvStatus;
    @NonNull
    public final AppCompatTextView tvStatusValue;
    @NonNull
    public final View viewBox;
    @NonNull
    public final View viewBoxBlue;
    @NonNull
    public final View viewBoxWhite;
    @NonNull
    public final View viewCrossCircle;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected SubscriptionUpgradeViewModel mViewModel;

    /**
     * The views arrive already resolved, in the order of the parameter list; _localFieldCount is
     * the number of observable fields the subclass watches.
     */
    protected FragmentSubscriptionUpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnUpgrade,
        AppCompatImageView ivProductIcon, ProgressBar progress, ShimmerFrameLayout sLAnimation,
        AppCompatTextView tvPlan, AppCompatTextView tvPlanValue, AppCompatTextView tvProductMembership,
        AppCompatTextView tvRenewOn, AppCompatTextView tvRenewValue, AppCompatTextView tvStatus,
        AppCompatTextView tvStatusValue, View viewBox, View viewBoxBlue, View viewBoxWhite,
        View viewCrossCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpgrade = btnUpgrade;
        this.ivProductIcon = ivProductIcon;
        this.progress = progress;
        this.sLAnimation = sLAnimation;
        this.tvPlan = tvPlan;
        this.tvPlanValue = tvPlanValue;
        this.tvProductMembership = tvProductMembership;
        this.tvRenewOn = tvRenewOn;
        this.tvRenewValue = tvRenewValue;
        this.tvStatus = tvStatus;
        this.tvStatusValue = tvStatusValue;
        this.viewBox = viewBox;
        this.viewBoxBlue = viewBoxBlue;
        this.viewBoxWhite = viewBoxWhite;
        this.viewCrossCircle = viewCrossCircle;
    }
    /**
     * Implementations store the model in mViewModel and schedule a rebind so that views depending
     * on it refresh.
     */
    public abstract void setViewModel(@Nullable SubscriptionUpgradeViewModel viewModel);

    @Nullable
    public SubscriptionUpgradeViewModel getViewModel() {
        // Returns the last model passed to setViewModel, or null if none has been set.
        return mViewModel;
    }
    @NonNull
    public static FragmentSubscriptionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubscriptionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding for it.
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<FragmentSubscriptionUpgradeDialogBinding>inflateInternal(inflater, R.layout.fragment_subscription_upgrade_dialog, root, attachToRoot, component);
    }
}
