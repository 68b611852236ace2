/*
 * Declares the binding for a cafe available-users layout. It exposes 20 view references and five
 * bindable variables: a member list, two Boolean flags, a TmMainViewModel and a waiting-count
 * string. A subclass passes the views to the constructor, which stores each one in a final field,
 * and supplies every setter. Each getter only returns the protected field behind it. The static
 * bind methods attach an existing view to the fragment_t_m_cafe_available_users layout.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse;

import java.util.List;

public abstract class FragmentTMCafeAvailableUsersBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group barrierWaitingLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cafeInfo;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ibBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDateRequest;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEmptyClub;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWaitingGlassGif;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWaitingImageBanner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWatingCountImage;
    @NonNull
    public final android.view.View layoutUserInWaiting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView loadingImage;
    /**
     * Marked nullable, unlike every other view field here, so callers must check it for null
     * before using it.
     */
    @androidx.annotation.Nullable
    public final com.airbnb.lottie.LottieAnimationView lottieAnimation;
    @NonNull
    public final android.widget.LinearLayout noUserInClub;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAvailableUsersOnTm;
    @NonNull
    public final android.widget.TextView tvEmptyClub;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmptyClubSub;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSpeedDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUserWaiting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView welcomeToTmCafe;
    /**
     * Protected so the subclass's setters can write these fields. The getters below read them, and
     * each may be null.
     */
    @Bindable
    protected List<TMCafeMemberResponse> mAvailableUser;
    @Bindable
    protected Boolean mIsUserInClub;
    @Bindable
    protected Boolean mShowNoUserInClub;
    @Bindable
    protected TmMainViewModel mViewModel;
    @Bindable
    protected String mWaitingCount;

    /**
     * Forwards _localFieldCount to ViewDataBinding unchanged, then assigns each view to its final
     * field exactly once. The parameter order must match the subclass's call.
     */
    protected FragmentTMCafeAvailableUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Group barrierWaitingLayout,
        androidx.appcompat.widget.AppCompatImageView cafeInfo, androidx.cardview.widget.CardView cardView,
        androidx.appcompat.widget.AppCompatImageButton ibBack,
        androidx.appcompat.widget.AppCompatImageView ivDateRequest,
        androidx.appcompat.widget.AppCompatImageView ivEmptyClub,
        androidx.appcompat.widget.AppCompatImageView ivWaitingGlassGif,
        androidx.appcompat.widget.AppCompatImageView ivWaitingImageBanner,
        androidx.appcompat.widget.AppCompatImageView ivWatingCountImage, android.view.View layoutUserInWaiting,
        androidx.appcompat.widget.AppCompatImageView loadingImage,
        com.airbnb.lottie.LottieAnimationView lottieAnimation, android.widget.LinearLayout noUserInClub,
        androidx.recyclerview.widget.RecyclerView rvAvailableUsersOnTm, android.widget.TextView tvEmptyClub,
        androidx.appcompat.widget.AppCompatTextView tvEmptyClubSub,
        androidx.appcompat.widget.AppCompatTextView tvName,
        androidx.appcompat.widget.AppCompatTextView tvSpeedDate,
        androidx.appcompat.widget.AppCompatTextView tvUserWaiting,
        androidx.appcompat.widget.AppCompatTextView welcomeToTmCafe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierWaitingLayout = barrierWaitingLayout;
        this.cafeInfo = cafeInfo;
        this.cardView = cardView;
        this.ibBack = ibBack;
        this.ivDateRequest = ivDateRequest;
        this.ivEmptyClub = ivEmptyClub;
        this.ivWaitingGlassGif = ivWaitingGlassGif;
        this.ivWaitingImageBanner = ivWaitingImageBanner;
        this.ivWatingCountImage = ivWatingCountImage;
        this.layoutUserInWaiting = layoutUserInWaiting;
        this.loadingImage = loadingImage;
        this.lottieAnimation = lottieAnimation;
        this.noUserInClub = noUserInClub;
        this.rvAvailableUsersOnTm = rvAvailableUsersOnTm;
        this.tvEmptyClub = tvEmptyClub;
        this.tvEmptyClubSub = tvEmptyClubSub;
        this.tvName = tvName;
        this.tvSpeedDate = tvSpeedDate;
        this.tvUserWaiting = tvUserWaiting;
        this.welcomeToTmCafe = welcomeToTmCafe;
    }

    /**
     * Abstract, so storing the list and refreshing the views is left to the subclass.
     * getAvailableUser returns whatever that code put in mAvailableUser.
     */
    public abstract void setAvailableUser(@Nullable List<TMCafeMemberResponse> AvailableUser);

    @Nullable
    public List<TMCafeMemberResponse> getAvailableUser() {
        return mAvailableUser;
    }

    public abstract void setIsUserInClub(@Nullable Boolean IsUserInClub);

    @Nullable
    public Boolean getIsUserInClub() {
        return mIsUserInClub;
    }

    public abstract void setShowNoUserInClub(@Nullable Boolean ShowNoUserInClub);

    @Nullable
    public Boolean getShowNoUserInClub() {
        return mShowNoUserInClub;
    }

    /**
     * The parameter shares its type's name, TmMainViewModel, so inside an implementation that name
     * refers to the value, not the class.
     */
    public abstract void setViewModel(@Nullable TmMainViewModel TmMainViewModel);

    @Nullable
    public TmMainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setWaitingCount(@Nullable String WaitingCount);

    @Nullable
    public String getWaitingCount() {
        return mWaitingCount;
    }

    public static FragmentTMCafeAvailableUsersBinding bind(@NonNull View view) {
        // Uses the default binding component that DataBindingUtil holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTMCafeAvailableUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id to ViewDataBinding.bind and casts the result to this binding
        // type.
        return (FragmentTMCafeAvailableUsersBinding)bind(component, view, R.layout.fragment_t_m_cafe_available_users);
    }
}
