/*
 * Declares typed handles for the views of the trail_fragment layout and two bindable inputs, a
 * TmMainViewModel and a TrialBannerDetails, and leaves applying those inputs to a subclass. The
 * static inflate methods pass the layout id to ViewDataBinding.inflateInternal, which builds the
 * concrete binding. That subclass's constructor hands each located view to this constructor, which
 * stores it in a final field. Callers then supply inputs through the abstract setters, and the
 * getters return whatever the subclass last stored in the protected fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.packages.data.model.TrialBannerDetails;

public abstract class TrailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View dottedBottomLine;

    @NonNull
    public final androidx.viewpager.widget.ViewPager headerBg;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView trialItems;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moneyAmount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBottomBoldTagline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBottomTag;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrimaryBtn;

    @NonNull
    public final View viewPrimaryBtn;

    /**
     * Written only by the subclass setter; getMainViewModel just returns this reference.
     */
    @Bindable
    protected TmMainViewModel mMainViewModel;

    @Bindable
    protected TrialBannerDetails mTrialBannerDetails;

    /**
     * Views arrive in parameter order, not field order, and several share the AppCompatTextView
     * type, so swapping two such arguments would still compile but wire the wrong view to a field.
     */
    protected TrailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatTextView cancelTrialPackage,
                                   View dottedBottomLine, ViewPager headerBg,
                                   AppCompatTextView headerTitle,
                                   ProgressBar loadingProgressBar,
                                   AppCompatImageView moneyAmount,
                                   ConstraintLayout parentLayout,
                                   RecyclerView trialItems,
                                   AppCompatTextView tvBottomBoldTagline,
                                   AppCompatTextView tvBottomTag,
                                   AppCompatTextView tvPrimaryBtn,
                                   View viewPrimaryBtn) {
        // _localFieldCount tells the base class how many observable fields it tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTrialPackage = cancelTrialPackage;
        this.dottedBottomLine = dottedBottomLine;
        this.headerBg = headerBg;
        this.headerTitle = headerTitle;
        this.loadingProgressBar = loadingProgressBar;
        this.moneyAmount = moneyAmount;
        this.parentLayout = parentLayout;
        this.trialItems = trialItems;
        this.tvBottomBoldTagline = tvBottomBoldTagline;
        this.tvBottomTag = tvBottomTag;
        this.tvPrimaryBtn = tvPrimaryBtn;
        this.viewPrimaryBtn = viewPrimaryBtn;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind rather than
     * updating views at once.
     */
    public abstract void setMainViewModel(@Nullable TmMainViewModel mainViewModel);

    @Nullable
    public TmMainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * Changing this input is what refreshes the text and image views on the next binding pass.
     */
    public abstract void setTrialBannerDetails(@Nullable TrialBannerDetails trialBannerDetails);

    @Nullable
    public TrialBannerDetails getTrialBannerDetails() {
        return mTrialBannerDetails;
    }

    /**
     * Declared after the constructor but still assigned there, as every final field must be before
     * it returns.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cancelTrialPackage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerTitle;

    @NonNull
    public final ProgressBar loadingProgressBar;

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    @NonNull
    public static TrailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when false, root only supplies layout
        // parameters.
        return ViewDataBinding.<TrailFragmentBinding>inflateInternal(inflater, R.layout.trail_fragment, root, attachToRoot, component);
    }

}
