/*
 * Gives typed access to the views of the manage-subscription layout: a back icon, four text views,
 * a line and a toolbar view. The constructor stores each view once in a final field. Callers
 * obtain an instance through the inflate methods, which pass the layout id to
 * ViewDataBinding.inflateInternal.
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

public abstract class FragmentManageSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatTextView tvBilling;
    @NonNull
    public final AppCompatTextView tvProductNames;
    @NonNull
    public final AppCompatTextView tvSeeDetails;
    @NonNull
    public final AppCompatTextView tvSeePremiumPlan;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewToolbar;

    /**
     * The seven view arguments are stored in the order given, so a caller must pass them to match
     * the field names; the first three arguments go to ViewDataBinding.
     */
    protected FragmentManageSubscriptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView ivBack, AppCompatTextView tvBilling,
        AppCompatTextView tvProductNames, AppCompatTextView tvSeeDetails,
        AppCompatTextView tvSeePremiumPlan, View viewLine, View viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvBilling = tvBilling;
        this.tvProductNames = tvProductNames;
        this.tvSeeDetails = tvSeeDetails;
        this.tvSeePremiumPlan = tvSeePremiumPlan;
        this.viewLine = viewLine;
        this.viewToolbar = viewToolbar;
    }

    @NonNull
    public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to it, and the
        // cast relies on fragment_manage_subscription mapping to this binding type.
        return (FragmentManageSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manage_subscription, root, attachToRoot, component);
    }
}
