/*
 * Binds the cafe user-list screen: five plain variables, a view model and three of its LiveData
 * values drive texts, visibility, the user list and two click handlers. Each setter or LiveData
 * change ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose inputs changed. Low bits mark inputs: 0x1 user
 * config, 0x2 entry loading, 0x4 speed-date flag, 0x8 in-club, 0x10 waiting count, 0x20 user list,
 * 0x40 no-user flag, 0x80 view model, 0x100 full refresh. Higher bits record which branch each
 * derived value took within one pass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.other.BindingAdapterKt;
import com.brivonex.android.v4.other.GenericMethodsKt;
import com.brivonex.android.v4.tmcafe.model.SpeedDateCTA;
import com.brivonex.android.v4.tmcafe.model.SpeedDatePopupResponse;
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse;
import com.brivonex.android.v4.tmcafe.model.TmCafe;
import com.brivonex.android.v4.tmcafe.ui.adapter.AvailableUserAdapterKt;

import java.util.List;

public class FragmentTMCafeAvailableUsersBindingImpl extends FragmentTMCafeAvailableUsersBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here sit at indices 12 to 21 of the 22-slot bindings array; indices 0 to 11
        // are the views this class updates.
        sViewsWithIds.put(R.id.ibBack, 12);
        sViewsWithIds.put(R.id.cafe_info, 13);
        sViewsWithIds.put(R.id.cardView, 14);
        sViewsWithIds.put(R.id.iv_empty_club, 15);
        sViewsWithIds.put(R.id.tv_empty_club, 16);
        sViewsWithIds.put(R.id.tv_empty_club_sub, 17);
        sViewsWithIds.put(R.id.layoutUserInWaiting, 18);
        sViewsWithIds.put(R.id.ivWatingCountImage, 19);
        sViewsWithIds.put(R.id.ivWaitingGlassGif, 20);
        sViewsWithIds.put(R.id.ivWaitingImageBanner, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    /**
     * Starts at all bits set, and the constructor's invalidateAll then narrows it to 0x100; every
     * update mask below includes 0x100, so the first pass binds every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentTMCafeAvailableUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTMCafeAvailableUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, which matches the ids 0, 1 and 2 passed
        // to updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The views that receive bound values have their tags cleared once mapBindings has found
        // them.
        this.barrierWaitingLayout.setTag(null);
        this.ivDateRequest.setTag(null);
        this.loadingImage.setTag(null);
        this.lottieAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.noUserInClub.setTag(null);
        this.rvAvailableUsersOnTm.setTag(null);
        this.tvName.setTag(null);
        this.tvSpeedDate.setTag(null);
        this.tvUserWaiting.setTag(null);
        this.welcomeToTmCafe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x100 rather than ORing replaces any pending bits; 0x100 alone
                // passes every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setIsUserInClub((java.lang.Boolean) variable);
        }
        else if (166 == variableId) {
            setWaitingCount((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setAvailableUser((java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse>) variable);
        }
        else if (129 == variableId) {
            setShowNoUserInClub((java.lang.Boolean) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUserInClub(@Nullable java.lang.Boolean IsUserInClub) {
        // Each setter stores first and then sets its bit under the lock, so executeBindings never
        // sees the bit without the new value; notifyPropertyChanged tells property listeners
        // before the rebind is queued.
        this.mIsUserInClub = IsUserInClub;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setWaitingCount(@Nullable java.lang.String WaitingCount) {
        this.mWaitingCount = WaitingCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setAvailableUser(@Nullable java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse> AvailableUser) {
        this.mAvailableUser = AvailableUser;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShowNoUserInClub(@Nullable java.lang.Boolean ShowNoUserInClub) {
        this.mShowNoUserInClub = ShowNoUserInClub;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so the slot number, not
        // the object type, picks the handler.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserConfigData((androidx.lifecycle.MutableLiveData<com.brivonex.android.io.model.UserConfig>) object, fieldId);
            case 1 :
                return onChangeViewModelEntryStatusLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSpeedDateCTA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserConfigData(androidx.lifecycle.MutableLiveData<com.brivonex.android.io.model.UserConfig> ViewModelUserConfigData, int fieldId) {
        // Only fieldId 0 marks the user config LiveData as dirty, and the true result asks for a
        // rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntryStatusLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEntryStatusLoading, int fieldId) {
        // Same pattern as the config handler, setting bit 0x2 for the loading LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSpeedDateCTA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSpeedDateCTA, int fieldId) {
        // Same pattern, setting bit 0x4 for the speed-date LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so any change made while binding runs
            // sets fresh bits and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isUserInClub = mIsUserInClub;
        String waitingCount = mWaitingCount;
        List<TMCafeMemberResponse> availableUser = mAvailableUser;
        Boolean showNoUserInClub = mShowNoUserInClub;
        TmMainViewModel viewModel = mViewModel;

        // read !isUserInClub
        boolean notUserInClub = false;
        // 0x18a covers full refresh, view model, in-club and loading bits. safeUnbox turns a null
        // Boolean into false, so a null isUserInClub counts as outside the club and sets branch
        // bit 0x4000.
        if ((dirtyFlags & 0x18aL) != 0) {
            notUserInClub = !ViewDataBinding.safeUnbox(isUserInClub);
            if (notUserInClub) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
        }

        // read availableUser != null ? !availableUser.isEmpty() : true
        boolean hasAvailableUsers = false;
        if ((dirtyFlags & 0x1a1L) != 0) {
            // Counts as having users when the list is null or non-empty. Only an empty list gives
            // false, and it selects branch bit 0x800000; otherwise 0x1000000 is set.
            hasAvailableUsers = !(availableUser != null ? availableUser.isEmpty() : false);
            if (hasAvailableUsers) {
                dirtyFlags |= 0x1000000L;
            }
            else {
                dirtyFlags |= 0x800000L;
            }
        }

        // read safeUnbox(showNoUserInClub)
        boolean showNoUserInClubValue = false;
        if ((dirtyFlags & 0x160L) != 0) {
            // A null flag unboxes to false, which sets bit 0x80000; true sets 0x100000, which the
            // showNoUser check below tests.
            showNoUserInClubValue = ViewDataBinding.safeUnbox(showNoUserInClub);
            if (showNoUserInClubValue) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
        }

        // read appState.userConfig.speedDate.cta.title
        String speedDateTitle = null;
        // The CTA title comes from global app state rather than the view model, and is read only
        // on a full refresh, so no setter call updates it; each null link in the chain leaves the
        // title null.
        if ((dirtyFlags & 0x100L) != 0) {
            UserConfig appUserConfig = GenericMethodsKt.getAppState().getUserConfig();
            SpeedDatePopupResponse speedDate = null;
            if (appUserConfig != null) {
                speedDate = appUserConfig.speedDate;
            }
            SpeedDateCTA cta = null;
            if (speedDate != null) {
                cta = speedDate.getCta();
            }
            if (cta != null) {
                speedDateTitle = cta.getTitle();
            }
        }

        LiveData<UserConfig> userConfigData = null;
        UserConfig userConfig = null;
        TmCafe tmCafeConfig = null;
        boolean hasTmCafeConfig = false;
        LiveData<Boolean> entryStatusLoading = null;
        Boolean entryStatusLoadingValue = null;
        boolean isLoading = false;
        boolean showSpeedDateCta = false;
        // 0x1a7 covers every input that reaches the view model's LiveData, and the three inner
        // blocks each read only the value whose bits changed.
        if ((dirtyFlags & 0x1a7L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userConfigData
                    userConfigData = viewModel.getUserConfigData();
                }
                // Registering again on each pass keeps slot 0 watching whichever LiveData the
                // current view model returns.
                updateLiveDataRegistration(0, userConfigData);
                if (userConfigData != null) {
                    userConfig = userConfigData.getValue();
                }
                if (userConfig != null) {
                    tmCafeConfig = userConfig.getTmCafeConfig();
                }
                // The presence of the cafe config picks a set of three branch bits: 0x10000,
                // 0x4000000 and 0x10000000 with a config, or 0x8000, 0x2000000 and 0x8000000
                // without one; the title, subtitle and tagline reads below test these bits.
                hasTmCafeConfig = tmCafeConfig != null;
                if (hasTmCafeConfig) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.entryStatusLoading
                    entryStatusLoading = viewModel.getEntryStatusLoading();
                }
                updateLiveDataRegistration(1, entryStatusLoading);
                if (entryStatusLoading != null) {
                    entryStatusLoadingValue = entryStatusLoading.getValue();
                }
                // A missing LiveData or a null value both unbox to false, so the loading views are
                // hidden.
                isLoading = ViewDataBinding.safeUnbox(entryStatusLoadingValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> viewModelShowSpeedDateCTA = null;
                if (viewModel != null) {
                    // read viewModel.showSpeedDateCTA
                    viewModelShowSpeedDateCTA = viewModel.getShowSpeedDateCTA();
                }
                updateLiveDataRegistration(2, viewModelShowSpeedDateCTA);
                // A null view model or null value unboxes to false, which hides tvSpeedDate.
                showSpeedDateCta = ViewDataBinding.safeUnbox(viewModelShowSpeedDateCTA != null
                        ? viewModelShowSpeedDateCTA.getValue() : null);
            }
        }

        // read showNoUserInClub && availableUser.size() == 0
        boolean showNoUser = (dirtyFlags & 0x100000L) != 0 && (availableUser != null ? availableUser.size() : 0) == 0;

        String tagline = null;
        String subtitle = null;
        String cafeTitle = null;
        boolean hasTitle = false;
        boolean hasSubtitle = false;
        boolean hasTagline = false;
        boolean taglineNotEmpty = false;
        boolean showWaitingLayout = false;
        // Second reading stage: the config fields are fetched only for the branches chosen above,
        // and the loading value is read again only when the user is outside the club.
        if ((dirtyFlags & 0x15014000L) != 0) {
            if ((dirtyFlags & 0x15010000L) != 0) {
                if (viewModel != null) {
                    userConfigData = viewModel.getUserConfigData();
                }
                updateLiveDataRegistration(0, userConfigData);
                if (userConfigData != null) {
                    userConfig = userConfigData.getValue();
                }
                if (userConfig != null) {
                    tmCafeConfig = userConfig.getTmCafeConfig();
                }
                // Bit 0x10000000 is set only when a config exists, so the subtitle stays null and
                // hasSubtitle false without one.
                if ((dirtyFlags & 0x10000000L) != 0) {
                    if (tmCafeConfig != null) {
                        subtitle = tmCafeConfig.getSubtitle();
                    }
                    hasSubtitle = subtitle != null;
                }
                if ((dirtyFlags & 0x4000000L) != 0) {
                    if (tmCafeConfig != null) {
                        cafeTitle = tmCafeConfig.getTitle();
                    }
                    hasTitle = cafeTitle != null;
                }
                if ((dirtyFlags & 0x1010000L) != 0) {
                    if (tmCafeConfig != null) {
                        tagline = tmCafeConfig.getTagline();
                    }
                    // hasTagline is true only when a config exists and its tagline is non-null.
                    hasTagline = (dirtyFlags & 0x10000L) != 0 && tagline != null;
                    if ((dirtyFlags & 0x1000000L) != 0) {
                        taglineNotEmpty = tagline != "";
                        if (taglineNotEmpty) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                }
            }
            // Bit 0x4000 means not in the club. The loading value falls back to the one read
            // earlier when the LiveData reference is null, and the waiting layout is shown only
            // while nothing loads.
            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    entryStatusLoading = viewModel.getEntryStatusLoading();
                }
                updateLiveDataRegistration(1, entryStatusLoading);
                isLoading = ViewDataBinding.safeUnbox(entryStatusLoading != null
                        ? entryStatusLoading.getValue() : entryStatusLoadingValue);
                showWaitingLayout = !isLoading;
            }
        }
        // the waiting layout shows only for users outside the club while nothing is loading
        if ((dirtyFlags & 0x18aL) == 0 || !notUserInClub) {
            showWaitingLayout = false;
        }

        boolean showTagline = false;
        if ((dirtyFlags & 0x181L) != 0) {
            // Without a config, title, subtitle and tagline are all forced off, so the three texts
            // below become empty strings.
            showTagline = hasTmCafeConfig ? hasTagline : false;
            if (!hasTmCafeConfig) {
                hasTitle = false;
                hasSubtitle = false;
            }
            // Bit 0x400 or 0x200 records the tagline branch; 0xc00 below re-reads the tagline for
            // either one.
            dirtyFlags |= showTagline ? 0x400L : 0x200L;
            if (hasTitle) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
            if (hasSubtitle) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }
        else {
            hasSubtitle = false;
            hasTitle = false;
        }
        // Resets showNoUser unless this pass read the no-user flag and found it true.
        if ((dirtyFlags & 0x160L) == 0 || !showNoUserInClubValue) {
            showNoUser = false;
        }
        // These re-reads refill subtitle and title from the config when their branch bits say a
        // non-null value is shown.
        if ((dirtyFlags & 0x40000L) != 0 && tmCafeConfig != null) {
            subtitle = tmCafeConfig.getSubtitle();
        }
        if ((dirtyFlags & 0x400000L) != 0 && tmCafeConfig != null) {
            cafeTitle = tmCafeConfig.getTitle();
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            if (tmCafeConfig != null) {
                tagline = tmCafeConfig.getTagline();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                hasTagline = tagline != null;
            }
        }

        String titleText = null;
        String subtitleText = null;
        String taglineText = null;
        if ((dirtyFlags & 0x181L) != 0) {
            // Example: a config with title set gives hasTitle true and the title text; no config,
            // or a null title, binds an empty string.
            titleText = hasTitle ? cafeTitle : "";
            subtitleText = hasSubtitle ? subtitle : "";
            taglineText = showTagline ? tagline : "";
        }
        // Outside the users-available branch (bit 0x1000000) hasTagline is forced false, so the
        // tagline view can only show when users are listed.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (taglineNotEmpty) {
                hasTagline = true;
            }
        }
        else {
            hasTagline = false;
        }
        boolean taglineVisible = false;
        if ((dirtyFlags & 0x1a1L) != 0) {
            // An empty user list hides the tagline even when the config provides one.
            taglineVisible = hasAvailableUsers ? hasTagline : false;
        }
        // batch finished
        if ((dirtyFlags & 0x18aL) != 0) {
            // Each view update below is guarded by the mask of its inputs, so a pass touches only
            // views whose sources changed. Example: a lone setWaitingCount gives dirtyFlags 0x10,
            // and only the 0x110 block updating tvUserWaiting runs.
            BindingAdapterKt.setIsVisible(this.barrierWaitingLayout, showWaitingLayout);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full refresh; they read mViewModel at click time,
            // so a later view-model change needs no new listener.
            this.ivDateRequest.setOnClickListener(mCallback71);
            this.tvSpeedDate.setOnClickListener(mCallback72);
            TextViewBindingAdapter.setText(this.tvSpeedDate, speedDateTitle);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapterKt.setIsVisible(this.loadingImage, isLoading);
            BindingAdapterKt.setIsVisible(this.lottieAnimation, isLoading);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Title, subtitle and tagline texts change together whenever the config, view model or
            // full-refresh bit is set.
            TextViewBindingAdapter.setText(this.mboundView7, taglineText);
            TextViewBindingAdapter.setText(this.tvName, titleText);
            TextViewBindingAdapter.setText(this.welcomeToTmCafe, subtitleText);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {
            BindingAdapterKt.setIsVisible(this.mboundView7, taglineVisible);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            BindingAdapterKt.setIsVisible(this.noUserInClub, showNoUser);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The list is hidden only for an empty list; a null list still leaves it visible.
            BindingAdapterKt.setIsVisible(this.rvAvailableUsersOnTm, hasAvailableUsers);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Runs on a new list, a new view model or a full refresh, passing both to the adapter
            // binding so the list items can reach the view model.
            AvailableUserAdapterKt.bindAvailableUser(this.rvAvailableUsersOnTm, availableUser, viewModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapterKt.setIsVisible(this.tvSpeedDate, showSpeedDateCta);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The waiting count is bound as given, with no formatting or null check here.
            TextViewBindingAdapter.setText(this.tvUserWaiting, waitingCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.brivonex.android.v4.TmMainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelGetClass = false;

        // A null view model means the click does nothing; the field is copied to a local first so
        // the null check and the call use the same reference.
        switch(sourceId) {
            case 1: {
                viewModelGetClass = (viewModel) != (null);
                if (viewModelGetClass) {
                    viewModel.onDateRequestClicked();
                }
                break;
            }
            case 2: {
                viewModelGetClass = (viewModel) != (null);
                if (viewModelGetClass) {
                    viewModel.onSpeedDateClicked();
                }
                break;
            }
        }
    }
}
