/*
 * Base binding for the restore-subscription screen that exposes its named views as public final
 * fields and holds a bindable package-type string. The static inflate methods inflate
 * fragment_restore_subscription and return the binding for it, either with the default binding
 * component or with one passed in. Subclasses supply setPackageType, and getPackageType returns
 * whatever value is stored in mPackageType.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class FragmentRestoreSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final AppCompatButton btnCurrentActive;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCurrentSubscriptionIcon;
    @NonNull
    public final AppCompatTextView tvCurrentPackageName;
    @NonNull
    public final AppCompatTextView tvCurrentPlan;
    @NonNull
    public final AppCompatTextView tvCurrentPlanDesc;
    @NonNull
    public final View viewBilling;
    @NonNull
    public final View viewToolbar;
    /**
     * Read back by getPackageType; it stays null until a subclass stores a value.
     */
    @Bindable
    protected String mPackageType;
    /**
     * The local field count is passed through unchanged to size the base class's observer slots;
     * each view argument is kept in its matching public field.
     */
    protected FragmentRestoreSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView3, AppCompatButton btnCurrentActive, AppCompatImageView ivBack, AppCompatImageView ivCurrentSubscriptionIcon, AppCompatTextView tvCurrentPackageName, AppCompatTextView tvCurrentPlan, AppCompatTextView tvCurrentPlanDesc, View viewBilling, View viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView3 = appCompatTextView3;
        this.btnCurrentActive = btnCurrentActive;
        this.ivBack = ivBack;
        this.ivCurrentSubscriptionIcon = ivCurrentSubscriptionIcon;
        this.tvCurrentPackageName = tvCurrentPackageName;
        this.tvCurrentPlan = tvCurrentPlan;
        this.tvCurrentPlanDesc = tvCurrentPlanDesc;
        this.viewBilling = viewBilling;
        this.viewToolbar = viewToolbar;
    }
    public static FragmentRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the base class, which creates the concrete binding for this layout and
        // casts it to this type.
        return (FragmentRestoreSubscriptionBinding)ViewDataBinding.<FragmentRestoreSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_restore_subscription, root, attachToRoot, component);
    }
    /**
     * Implemented by the concrete binding, which decides how the new value reaches the views.
     */
    public abstract void setPackageType(@Nullable String PackageType);

    @Nullable
    public String getPackageType() {
        return mPackageType;
    }
}
