/*
 * Holds the views and bindable variables of a refer-and-earn screen and inflates its layout. The
 * static inflate methods hand R.layout.fragment_refer_earn to ViewDataBinding, which creates the
 * concrete subclass and passes the views into the protected constructor. Callers then push data
 * through the abstract setters (referral detail, how-to-refer and my-referral payloads, loading
 * flag, view model), and the getters read back the protected fields.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.referral.ReferralVM;
import com.brivonex.android.v4.referral.model.HowToRefer;
import com.brivonex.android.v4.referral.model.MyReferrals;
import com.brivonex.android.v4.referral.model.ReferralPayload;

public abstract class FragmentReferEarnBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final ConstraintLayout layAmountView;
    /**
     * layHowToRefer and layMyReferrals are included layouts, exposed as nested binding objects
     * rather than plain views, so their inner views are reached through those bindings.
     */
    @NonNull
    public final ViewHowToReferBinding layHowToRefer;
    @NonNull
    public final ViewMyReferralsBinding layMyReferrals;
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final ConstraintLayout tabView;
    @NonNull
    public final AppCompatTextView tvApplyCode;
    @NonNull
    public final AppCompatTextView tvHowToRefer;
    @NonNull
    public final AppCompatTextView tvLabelShareLink;
    @NonNull
    public final AppCompatTextView tvMyReferrals;
    @NonNull
    public final AppCompatTextView tvReferAmount;
    @NonNull
    public final AppCompatTextView tvReferCode;
    @NonNull
    public final AppCompatTextView tvReferMsg;
    @NonNull
    public final AppCompatTextView tvReferSubTitle;
    @NonNull
    public final AppCompatTextView tvRsLogo;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Typed as plain View, so only View-level properties are reachable without a cast.
     */
    @NonNull
    public final View viewMoreOptions;
    @NonNull
    public final View viewReferVia;
    /**
     * Protected so the subclass setters can store values here; every field starts null and its
     * getter returns null until set.
     */
    @Bindable
    protected ReferralPayload mDetail;
    @Bindable
    protected HowToRefer mHowToRefer;
    @Bindable
    protected MyReferrals mMyReferral;
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected ReferralVM mVm;
    /**
     * Boxed Integer, so an unset tab reads as null rather than 0; callers unboxing it must check
     * for null first.
     */
    @Bindable
    protected Integer mSelectedTab;

    /**
     * _localFieldCount is passed straight to ViewDataBinding to size the subclass's observed-field
     * slots; the view arguments are assigned as given.
     */
    protected FragmentReferEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout bottomLayout, AppCompatImageView ivBack,
                                       ConstraintLayout layAmountView, ViewHowToReferBinding layHowToRefer,
                                       ViewMyReferralsBinding layMyReferrals, ShimmerFrameLayout loadingShimmer,
                                       ConstraintLayout tabView, AppCompatTextView tvApplyCode,
                                       AppCompatTextView tvHowToRefer, AppCompatTextView tvLabelShareLink,
                                       AppCompatTextView tvMyReferrals, AppCompatTextView tvReferAmount,
                                       AppCompatTextView tvReferCode, AppCompatTextView tvReferMsg,
                                       AppCompatTextView tvReferSubTitle, AppCompatTextView tvRsLogo,
                                       AppCompatTextView tvTitle, View viewMoreOptions, View viewReferVia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.ivBack = ivBack;
        this.layAmountView = layAmountView;
        this.layHowToRefer = layHowToRefer;
        this.layMyReferrals = layMyReferrals;
        this.loadingShimmer = loadingShimmer;
        this.tabView = tabView;
        this.tvApplyCode = tvApplyCode;
        this.tvHowToRefer = tvHowToRefer;
        this.tvLabelShareLink = tvLabelShareLink;
        this.tvMyReferrals = tvMyReferrals;
        this.tvReferAmount = tvReferAmount;
        this.tvReferCode = tvReferCode;
        this.tvReferMsg = tvReferMsg;
        this.tvReferSubTitle = tvReferSubTitle;
        this.tvRsLogo = tvRsLogo;
        this.tvTitle = tvTitle;
        this.viewMoreOptions = viewMoreOptions;
        this.viewReferVia = viewReferVia;
    }

    @Nullable
    public Integer getSelectedTab() {
        return mSelectedTab;
    }

    /**
     * Delegates with DataBindingUtil's default component, so a component set globally through
     * DataBindingUtil applies without the caller passing one.
     */
    public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through as a plain Object; with attachToRoot false the root only
     * supplies layout parameters and the inflated view is not added to it.
     */
    @Deprecated
    public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        // The explicit type argument fixes the return type; the layout id decides which concrete
        // binding inflateInternal builds, so it must be a layout whose binding is this class.
        return ViewDataBinding.<FragmentReferEarnBinding>inflateInternal(inflater,
                R.layout.fragment_refer_earn, root, attachToRoot, component);
    }

    public abstract void setDetail(@Nullable ReferralPayload detail);

    @Nullable
    public ReferralPayload getDetail() {
        return mDetail;
    }

    public abstract void setHowToRefer(@Nullable HowToRefer howToRefer);

    @Nullable
    public HowToRefer getHowToRefer() {
        return mHowToRefer;
    }

    public abstract void setMyReferral(@Nullable MyReferrals myReferral);

    @Nullable
    public MyReferrals getMyReferral() {
        return mMyReferral;
    }

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Stored like the other variables; getVm returns whatever reference was last set, or null.
     */
    public abstract void setVm(@Nullable ReferralVM vm);

    @Nullable
    public ReferralVM getVm() {
        return mVm;
    }
}
