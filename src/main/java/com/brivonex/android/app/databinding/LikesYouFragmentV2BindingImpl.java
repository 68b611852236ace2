/*
 * Keeps the views of a ConstraintLayout screen and its two included sub-layouts in step with a
 * LikesYouViewModel, a directly set showLikeRecyclerView flag and the view model's LiveData
 * values, and turns four view clicks into view model calls. Setters and change handlers only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, recomputes only the value groups whose masks match, then writes those values to views.
 * While reading each LiveData it registers it under a fixed local field id, which is how later
 * value changes come back through onFieldChange. Clicks arrive in _internalCallbackOnClick with a
 * numeric source id and read the current view model at click time.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.ConfigPromptSeeRecommendations;
import com.brivonex.android.v3.home.views.MissTmLoaderView;
import com.brivonex.android.v4.likesyou.api.BottomBanner;
import com.brivonex.android.v4.likesyou.home.LikesYouBindingKt;
import com.brivonex.android.v4.likesyou.home.LikesYouViewModel;
import com.brivonex.android.v4.likesyou.model.filter.LikesMeResponseV2;
import com.brivonex.android.v4.likesyou.model.filter.Payload;
import com.brivonex.android.v4.other.BindingAdapterKt;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with the source id it was created with.
 */
public class LikesYouFragmentV2BindingImpl extends LikesYouFragmentV2Binding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table for 27 binding slots, the same count the public constructor
        // passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The root (slot 0) hosts two included layouts whose bindings land in slots 19 and 20. The
        // private constructor casts those slots to NewNoLikesyouViewv2Binding and
        // LayoutMatchMakerPromptDialogBinding, so the two arrays must stay in that order.
        sIncludes.setIncludes(0, 
            new String[] {"new_no_likesyou_viewv2", "layout_match_maker_prompt_dialog"},
            new int[] {19, 20},
            new int[] {R.layout.new_no_likesyou_viewv2,
                R.layout.layout_match_maker_prompt_dialog});
        // Views located by id, each mapped to its slot. Slots 17, 18 and 21 to 26 are filled this
        // way and are handed to the base class, but executeBindings binds no value to any of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscriptionEnableStripLayout, 17);
        sViewsWithIds.put(R.id.subscriptionEnableBannerLayout, 18);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.filter_view, 22);
        sViewsWithIds.put(R.id.rvListFilterFragment, 23);
        sViewsWithIds.put(R.id.miss_tm_loader_view, 24);
        sViewsWithIds.put(R.id.clock_icon, 25);
        sViewsWithIds.put(R.id.notificationEnableBannerBackground, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The ImageView in slot 8 has no base class field, so it is held here. It shares
     * showBuyButton's visibility with the buy button.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * The text view in slot 9, held here like slot 8, also follows showBuyButton's visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Listener with source id 4, attached to unlockLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Listener with source id 1, attached to tvFilter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener with source id 2, attached to expiryLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view and fills a 27-slot array using the include and id tables.
     * The private constructor then takes each view from its slot.
     */
    public LikesYouFragmentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LikesYouFragmentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of locally observed fields, matching local ids 0 to 9 handled in
        // onFieldChange. Each following argument casts one slot to the type the base class field
        // expects, so the slot numbers here must agree with the static tables.
        super(bindingComponent, root, 10
            , (Group) bindings[11]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[25]
            , (View) bindings[21]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[22]
            , (ConstraintLayout) bindings[2]
            , (LayoutMatchMakerPromptDialogBinding) bindings[20]
            , (MissTmLoaderView) bindings[24]
            , (NewNoLikesyouViewv2Binding) bindings[19]
            , (FrameLayout) bindings[26]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[23]
            , (View) bindings[18]
            , (View) bindings[17]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[14]
            );
        // Each bound view's tag is set to null once its slot has been mapped. The root instead
        // gets its tag from setRootTag below.
        this.buyLayoutGroup.setTag(null);
        this.buyLikesYou.setTag(null);
        this.buyLikesYouButton.setTag(null);
        this.expiresAtTt.setTag(null);
        this.expiresDays.setTag(null);
        this.expiryLayout.setTag(null);
        this.filterViewParent.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests run
        // through this binding and its views update from executeBindingsOn at the end of
        // executeBindings.
        setContainedBinding(this.llMatchMakerView);
        // The root layout (slot 0) and slots 8 and 9 go into this class's own fields, not into
        // base class fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.noLikesView);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        this.tvFilter.setTag(null);
        this.unlockLayout.setTag(null);
        this.unlockNowIcon.setTag(null);
        this.unlockNowSubTitle.setTag(null);
        this.unlockNowTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 3);
        // The second constructor argument is the source id that _internalCallbackOnClick switches
        // on. For example, mCallback5 carries id 4, so a tap on unlockLayout reaches case 4.
        mCallback5 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass sets every view. It also attaches the click
        // listeners, which happens only under bit 0x8000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every top-level mask in executeBindings contains
                // 0x8000, so earlier partial bits add nothing. Mask 0xa0000 is the exception: its
                // bits are set during the pass itself. Bit 0x400 stands for showLikeRecyclerView,
                // 0x1000 for the view model and 0x8000 for everything.
                mDirtyFlags = 0x8000L;
        }
        // Included bindings keep their own dirty flags, so they are invalidated separately before
        // the rebind request.
        noLikesView.invalidateAll();
        llMatchMakerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that every writer of mDirtyFlags takes. Work is
            // pending if any bit here is set or if either included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noLikesView.hasPendingBindings()) {
            return true;
        }
        if (llMatchMakerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 122, 118, 66, 88 and 125 are accepted, each sent to its setter. Any other id
        // returns false, so the caller learns that this layout has no such variable. A value of
        // the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (122 == variableId) {
            setShowLikeRecyclerView((java.lang.Boolean) variable);
        }
        else if (118 == variableId) {
            setShowBuyButton((java.lang.Boolean) variable);
        }
        else if (66 == variableId) {
            setLikesYouViewModel((com.brivonex.android.v4.likesyou.home.LikesYouViewModel) variable);
        }
        else if (88 == variableId) {
            setPackageSubscription((com.brivonex.android.v4.likesyou.model.filter.PackageSubscription) variable);
        }
        else if (125 == variableId) {
            setShowMissTMLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLikeRecyclerView(@Nullable java.lang.Boolean ShowLikeRecyclerView) {
        // Bit 0x400 is read only by the recyclerView block (mask 0x8400). After setting it, the
        // method notifies property 122 and schedules a rebind. On the next pass, Boolean.TRUE
        // unboxes to true and null unboxes to false.
        this.mShowLikeRecyclerView = ShowLikeRecyclerView;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit, property notification or rebind request follows.
     */
    public void setShowBuyButton(@Nullable java.lang.Boolean ShowBuyButton) {
        this.mShowBuyButton = ShowBuyButton;
    }
    @Override
    public void setLikesYouViewModel(@Nullable com.brivonex.android.v4.likesyou.home.LikesYouViewModel LikesYouViewModel) {
        // Bit 0x1000 is part of every view-model mask (0x9000 through 0x9200), so a new view model
        // makes the next pass re-read and re-register all its LiveData and call isValidForLikesYou
        // again. The recyclerView block under 0x8400 is not affected.
        this.mLikesYouViewModel = LikesYouViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setPackageSubscription(@Nullable com.brivonex.android.v4.likesyou.model.filter.PackageSubscription PackageSubscription) {
        // Like setShowBuyButton, this stores the field without marking a dirty bit or requesting a
        // rebind.
        this.mPackageSubscription = PackageSubscription;
    }
    /**
     * Stores the value only. No bit, notification or rebind request follows.
     */
    public void setShowMissTMLoading(@Nullable java.lang.Boolean ShowMissTMLoading) {
        this.mShowMissTMLoading = ShowMissTMLoading;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings, so their LiveData observation follows
        // the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        noLikesView.setLifecycleOwner(lifecycleOwner);
        llMatchMakerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an object registered under localFieldId changes. The id picks the handler,
        // and each cast must match what is registered under that id: 0 the response, 2 to 7 and 9
        // other view model LiveData, 1 and 8 the included bindings. Unknown ids return false, and
        // a false result requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLikesYouViewModelLikesYouResponse((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.likesyou.model.filter.LikesMeResponseV2>) object, fieldId);
            case 1 :
                return onChangeNoLikesView((com.brivonex.android.app.databinding.NewNoLikesyouViewv2Binding) object, fieldId);
            case 2 :
                return onChangeLikesYouViewModelShowFiltersOptions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLikesYouViewModelShowNoLikesYouView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLikesYouViewModelLikesYouExpiryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLikesYouViewModelShowBottomBanner((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.likesyou.api.BottomBanner>) object, fieldId);
            case 6 :
                return onChangeLikesYouViewModelLikesYouHeaderTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLikesYouViewModelSelectedFilterCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeLlMatchMakerView((com.brivonex.android.app.databinding.LayoutMatchMakerPromptDialogBinding) object, fieldId);
            case 9 :
                return onChangeLikesYouViewModelLikesYouExpiryHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the change of the whole object, marks bit 0x1 and returns true so a rebind
     * follows; other field ids are ignored. Each handler below repeats this with its own bit: 0x2
     * no-likes view, 0x4 filters, 0x8 show-no-likes, 0x10 expiry text, 0x20 bottom banner, 0x40
     * header title, 0x80 filter count, 0x100 match-maker view, 0x200 expiry header.
     */
    private boolean onChangeLikesYouViewModelLikesYouResponse(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.likesyou.model.filter.LikesMeResponseV2> LikesYouViewModelLikesYouResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears in no mask checked by executeBindings. This change only leads to a pass that
     * ends in executeBindingsOn(noLikesView).
     */
    private boolean onChangeNoLikesView(com.brivonex.android.app.databinding.NewNoLikesyouViewv2Binding NoLikesView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelShowFiltersOptions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LikesYouViewModelShowFiltersOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelShowNoLikesYouView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LikesYouViewModelShowNoLikesYouView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelLikesYouExpiryText(androidx.lifecycle.MutableLiveData<java.lang.String> LikesYouViewModelLikesYouExpiryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelShowBottomBanner(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.likesyou.api.BottomBanner> LikesYouViewModelShowBottomBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelLikesYouHeaderTitle(androidx.lifecycle.MutableLiveData<java.lang.String> LikesYouViewModelLikesYouHeaderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelSelectedFilterCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> LikesYouViewModelSelectedFilterCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in no mask either, so the pass it triggers reaches the match-maker view only
     * through executeBindingsOn at the end.
     */
    private boolean onChangeLlMatchMakerView(com.brivonex.android.app.databinding.LayoutMatchMakerPromptDialogBinding LlMatchMakerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelLikesYouExpiryHeader(androidx.lifecycle.MutableLiveData<java.lang.String> LikesYouViewModelLikesYouExpiryHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, computes values only for the groups whose
     * masks hit those bits, then applies them to views. Clearing first means a change arriving
     * mid-pass sets fresh bits and schedules another pass instead of being lost. Bits above 0x8000
     * are OR-ed into the local copy only, recording which branch a condition took so later blocks
     * can test it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one view model and
        // one flag even if a setter runs meanwhile.
        java.lang.Boolean showLikeRecyclerView = mShowLikeRecyclerView;
        LikesYouViewModel likesYouViewModel = mLikesYouViewModel;
        boolean showLikeRecyclerViewSafeUnbox = false;
        ConfigPromptSeeRecommendations likesYouViewModelLikesYouResponseGetValueGetPayloadGetConfigPromptSeeRecommendations = null;
        boolean likesYouViewModelShowFiltersOptionsGetValue = false;
        java.lang.String likesYouViewModelLikesYouExpiryTextGetValue = null;
        BottomBanner likesYouViewModelShowBottomBannerGetValue = null;
        java.lang.String bottomBannerTitle = null;
        java.lang.String bottomBannerSubTitle = null;
        java.lang.String bottomBannerCta = null;
        java.lang.String bottomBannerImage = null;
        boolean bannerPresent = false;
        java.lang.String likesYouViewModelLikesYouExpiryHeaderGetValue = null;
        int likesYouViewModelIsValidForLikesYouViewVISIBLEViewINVISIBLE = 0;
        int likesYouViewModelSelectedFilterCountGetValue = 0;
        java.lang.String likesYouViewModelLikesYouHeaderTitleGetValue = null;
        int likesYouViewModelShowNoLikesYouViewViewVISIBLEViewGONE = 0;
        boolean bannerIsBanner = false;
        boolean bannerNotBanner = false;
        boolean showBuyLayoutGroup = false;
        boolean showBuyButton = false;

        // Mask 0x8400 is a full invalidate or a showLikeRecyclerView change; a view model change
        // alone does not enter here.
        if ((dirtyFlags & 0x8400L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(showLikeRecyclerView)
                showLikeRecyclerViewSafeUnbox = safeUnbox(showLikeRecyclerView);
        }
        // 0x92fd is the union of the view-model groups below: bits 0x1, 0x4 to 0x80 and 0x200,
        // plus 0x1000 and 0x8000. It leaves out 0x2, 0x100 and 0x400.
        if ((dirtyFlags & 0x92fdL) != 0) {
            // Walks view model, then likesYouResponse, its value, the payload and the config
            // prompt, stopping at the first null. When any link is missing, the match-maker
            // binding receives null.
            if ((dirtyFlags & 0x9001L) != 0) {
                LiveData<LikesMeResponseV2> likesYouViewModelLikesYouResponse = null;
                LikesMeResponseV2 likesYouViewModelLikesYouResponseGetValue = null;
                Payload likesYouViewModelLikesYouResponseGetValueGetPayload = null;

                if (likesYouViewModel != null) {
                    // read likesYouViewModel.likesYouResponse
                    likesYouViewModelLikesYouResponse = likesYouViewModel.getLikesYouResponse();
                }
                // Registers observation of this LiveData under local id 0, or drops any earlier
                // registration when it is null. With a lifecycle owner set, a later value change
                // reaches onFieldChange case 0 and marks bit 0x1. Every group below repeats this
                // with its own id before reading the value.
                updateLiveDataRegistration(0, likesYouViewModelLikesYouResponse);

                if (likesYouViewModelLikesYouResponse != null) {
                    // read likesYouViewModel.likesYouResponse.getValue()
                    likesYouViewModelLikesYouResponseGetValue = likesYouViewModelLikesYouResponse.getValue();
                }
                if (likesYouViewModelLikesYouResponseGetValue != null) {
                    // read likesYouViewModel.likesYouResponse.getValue().getPayload()
                    likesYouViewModelLikesYouResponseGetValueGetPayload = likesYouViewModelLikesYouResponseGetValue.getPayload();
                }
                if (likesYouViewModelLikesYouResponseGetValueGetPayload != null) {
                    // read likesYouViewModel.likesYouResponse.getValue().getPayload().getConfigPromptSeeRecommendations()
                    likesYouViewModelLikesYouResponseGetValueGetPayloadGetConfigPromptSeeRecommendations = likesYouViewModelLikesYouResponseGetValueGetPayload.getConfigPromptSeeRecommendations();
                }
            }
            // A null LiveData and a null value both unbox to false, and that false goes to
            // filterViewParent and tvFilter.
            if ((dirtyFlags & 0x9004L) != 0) {
                LiveData<java.lang.Boolean> likesYouViewModelShowFiltersOptions = null;

                if (likesYouViewModel != null) {
                    // read likesYouViewModel.showFiltersOptions
                    likesYouViewModelShowFiltersOptions = likesYouViewModel.getShowFiltersOptions();
                }
                updateLiveDataRegistration(2, likesYouViewModelShowFiltersOptions);

                // read androidx.databinding.ViewDataBinding.safeUnbox(likesYouViewModel.showFiltersOptions.getValue())
                likesYouViewModelShowFiltersOptionsGetValue = safeUnbox(likesYouViewModelShowFiltersOptions != null ? likesYouViewModelShowFiltersOptions.getValue() : null);
            }
            if ((dirtyFlags & 0x9008L) != 0) {
                LiveData<java.lang.Boolean> likesYouViewModelShowNoLikesYouView = null;

                if (likesYouViewModel != null) {
                    // read likesYouViewModel.showNoLikesYouView
                    likesYouViewModelShowNoLikesYouView = likesYouViewModel.getShowNoLikesYouView();
                }
                updateLiveDataRegistration(3, likesYouViewModelShowNoLikesYouView);

                // read androidx.databinding.ViewDataBinding.safeUnbox(likesYouViewModel.showNoLikesYouView.getValue())
                boolean likesYouViewModelShowNoLikesYouViewGetValue = safeUnbox(likesYouViewModelShowNoLikesYouView != null ? likesYouViewModelShowNoLikesYouView.getValue() : null);
                // High bit 0x200000 records true and 0x100000 records false. True maps to VISIBLE;
                // false, including a null value, maps to GONE.
                dirtyFlags |= likesYouViewModelShowNoLikesYouViewGetValue ? 0x200000L : 0x100000L;

                // read likesYouViewModel.showNoLikesYouView.getValue() ? View.VISIBLE : View.GONE
                likesYouViewModelShowNoLikesYouViewViewVISIBLEViewGONE = likesYouViewModelShowNoLikesYouViewGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x9010L) != 0) {
                LiveData<java.lang.String> likesYouViewModelLikesYouExpiryText = null;

                if (likesYouViewModel != null) {
                    // read likesYouViewModel.likesYouExpiryText
                    likesYouViewModelLikesYouExpiryText = likesYouViewModel.getLikesYouExpiryText();
                }
                updateLiveDataRegistration(4, likesYouViewModelLikesYouExpiryText);

                if (likesYouViewModelLikesYouExpiryText != null) {
                    // read likesYouViewModel.likesYouExpiryText.getValue()
                    likesYouViewModelLikesYouExpiryTextGetValue = likesYouViewModelLikesYouExpiryText.getValue();
                }
            }
            // When the banner value is null, the four strings stay null and bannerPresent ends up
            // false.
            if ((dirtyFlags & 0x9020L) != 0) {
                LiveData<BottomBanner> likesYouViewModelShowBottomBanner = null;

                if (likesYouViewModel != null) {
                    // read likesYouViewModel.showBottomBanner
                    likesYouViewModelShowBottomBanner = likesYouViewModel.getShowBottomBanner();
                }
                updateLiveDataRegistration(5, likesYouViewModelShowBottomBanner);

                if (likesYouViewModelShowBottomBanner != null) {
                    // read likesYouViewModel.showBottomBanner.getValue()
                    likesYouViewModelShowBottomBannerGetValue = likesYouViewModelShowBottomBanner.getValue();
                }

                if (likesYouViewModelShowBottomBannerGetValue != null) {
                    // read likesYouViewModel.showBottomBanner.getValue().getTitle()
                    bottomBannerTitle = likesYouViewModelShowBottomBannerGetValue.getTitle();
                    // read likesYouViewModel.showBottomBanner.getValue().getSub_title()
                    bottomBannerSubTitle = likesYouViewModelShowBottomBannerGetValue.getSub_title();
                    // read likesYouViewModel.showBottomBanner.getValue().getCta()
                    bottomBannerCta = likesYouViewModelShowBottomBannerGetValue.getCta();
                    // read likesYouViewModel.showBottomBanner.getValue().getImage()
                    bottomBannerImage = likesYouViewModelShowBottomBannerGetValue.getImage();
                }

                // read likesYouViewModel.showBottomBanner.getValue() != null
                bannerPresent = likesYouViewModelShowBottomBannerGetValue != null;
                // A present banner sets 0x20000 and 0x80000; an absent one sets 0x10000 and
                // 0x40000. Only the present bits are tested later, under mask 0xa0000, so an
                // absent banner never has is_banner read.
                if (bannerPresent) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x80000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                }
            }
            // This group has no LiveData bit because isValidForLikesYou is a plain call.
            // expiryLayout visibility is re-evaluated only when the view model is replaced or
            // everything is invalidated, not when one of its LiveData values changes.
            if ((dirtyFlags & 0x9000L) != 0) {
                boolean likesYouViewModelIsValidForLikesYou = false;

                if (likesYouViewModel != null) {
                    // read likesYouViewModel.isValidForLikesYou
                    likesYouViewModelIsValidForLikesYou = likesYouViewModel.isValidForLikesYou();
                }
                // 0x800000 marks true and 0x400000 marks false. False gives INVISIBLE, which keeps
                // the layout's space, whereas the no-likes view above uses GONE.
                dirtyFlags |= likesYouViewModelIsValidForLikesYou ? 0x800000L : 0x400000L;

                // read likesYouViewModel.isValidForLikesYou ? View.VISIBLE : View.INVISIBLE
                likesYouViewModelIsValidForLikesYouViewVISIBLEViewINVISIBLE = likesYouViewModelIsValidForLikesYou ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x9040L) != 0) {
                LiveData<java.lang.String> likesYouViewModelLikesYouHeaderTitle = null;

                if (likesYouViewModel != null) {
                    // read likesYouViewModel.likesYouHeaderTitle
                    likesYouViewModelLikesYouHeaderTitle = likesYouViewModel.getLikesYouHeaderTitle();
                }
                updateLiveDataRegistration(6, likesYouViewModelLikesYouHeaderTitle);

                if (likesYouViewModelLikesYouHeaderTitle != null) {
                    // read likesYouViewModel.likesYouHeaderTitle.getValue()
                    likesYouViewModelLikesYouHeaderTitleGetValue = likesYouViewModelLikesYouHeaderTitle.getValue();
                }
            }
            // A null LiveData or null count unboxes to 0, and that 0 is what setFilterHeader
            // receives.
            if ((dirtyFlags & 0x9080L) != 0) {
                LiveData<java.lang.Integer> likesYouViewModelSelectedFilterCount = null;

                if (likesYouViewModel != null) {
                    // read likesYouViewModel.selectedFilterCount
                    likesYouViewModelSelectedFilterCount = likesYouViewModel.getSelectedFilterCount();
                }
                updateLiveDataRegistration(7, likesYouViewModelSelectedFilterCount);

                // read androidx.databinding.ViewDataBinding.safeUnbox(likesYouViewModel.selectedFilterCount.getValue())
                likesYouViewModelSelectedFilterCountGetValue = safeUnbox(likesYouViewModelSelectedFilterCount != null ? likesYouViewModelSelectedFilterCount.getValue() : null);
            }
            // Registered under id 9 because id 8 belongs to the match-maker included binding in
            // onFieldChange.
            if ((dirtyFlags & 0x9200L) != 0) {
                LiveData<java.lang.String> likesYouViewModelLikesYouExpiryHeader = null;

                if (likesYouViewModel != null) {
                    // read likesYouViewModel.likesYouExpiryHeader
                    likesYouViewModelLikesYouExpiryHeader = likesYouViewModel.getLikesYouExpiryHeader();
                }
                updateLiveDataRegistration(9, likesYouViewModelLikesYouExpiryHeader);

                if (likesYouViewModelLikesYouExpiryHeader != null) {
                    // read likesYouViewModel.likesYouExpiryHeader.getValue()
                    likesYouViewModelLikesYouExpiryHeaderGetValue = likesYouViewModelLikesYouExpiryHeader.getValue();
                }
            }
        }

        // Runs only when the banner group found a non-null banner in this pass, since only that
        // case sets 0x20000 and 0x80000. is_banner is read once and used for both flags.
        if ((dirtyFlags & 0xa0000L) != 0) {
            boolean isBannerBottomBanner = false;

            if (likesYouViewModelShowBottomBannerGetValue != null) {
                // read likesYouViewModel.showBottomBanner.getValue().is_banner()
                isBannerBottomBanner = likesYouViewModelShowBottomBannerGetValue.is_banner();
            }
            // Worked case: a banner with is_banner false gives bannerIsBanner false and
            // bannerNotBanner true. With is_banner true the two swap.
            bannerIsBanner = (dirtyFlags & 0x80000L) != 0 && isBannerBottomBanner;
            bannerNotBanner = (dirtyFlags & 0x20000L) != 0 ? !isBannerBottomBanner : false;
        }
        // Example: a null banner leaves bannerPresent false, so both flags are false and the buy
        // layout group, the buy button and its two companion views all receive false.
        if ((dirtyFlags & 0x9020L) != 0) {
            // the buy button shows for a non-banner bottom banner, the buy layout for a banner one
            showBuyButton = bannerPresent ? bannerNotBanner : false;
            showBuyLayoutGroup = bannerPresent ? bannerIsBanner : false;
        }

        // batch finished
        if ((dirtyFlags & 0x9020L) != 0) {
            // api target 1

            BindingAdapterKt.setIsVisible(this.buyLayoutGroup, showBuyLayoutGroup);
            // These strings are null when the banner is null, and then the views receive null. The
            // same CTA text goes to both buyLikesYou and buyLikesYouButton.
            TextViewBindingAdapter.setText(this.buyLikesYou, bottomBannerCta);
            TextViewBindingAdapter.setText(this.buyLikesYouButton, bottomBannerCta);
            BindingAdapterKt.setIsVisible(this.buyLikesYouButton, showBuyButton);
            // mboundView8 and mboundView9 take the buy button's visibility flag.
            BindingAdapterKt.setIsVisible(this.mboundView8, showBuyButton);
            BindingAdapterKt.setIsVisible(this.mboundView9, showBuyButton);
            // The banner image string goes to unlockNowIcon through setImageFromURL, with null as
            // the last argument.
            BindingAdapterKt.setImageFromURL(this.unlockNowIcon, bottomBannerImage, null);
            TextViewBindingAdapter.setText(this.unlockNowSubTitle, bottomBannerSubTitle);
            TextViewBindingAdapter.setText(this.unlockNowTitle, bottomBannerTitle);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers. The
        // callback objects are final, so later passes have nothing to reattach.
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            this.buyLikesYouButton.setOnClickListener(mCallback4);
            this.expiryLayout.setOnClickListener(mCallback3);
            this.tvFilter.setOnClickListener(mCallback2);
            this.unlockLayout.setOnClickListener(mCallback5);
        }
        // The expiry header value, possibly null, goes to expiresAtTt.
        if ((dirtyFlags & 0x9200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.expiresAtTt, likesYouViewModelLikesYouExpiryHeaderGetValue);
        }
        // The expiry text value, possibly null, goes to expiresDays.
        if ((dirtyFlags & 0x9010L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.expiresDays, likesYouViewModelLikesYouExpiryTextGetValue);
        }
        // Besides expiryLayout's visibility, this block hands the included no-likes binding the
        // same view model whenever the view model is replaced.
        if ((dirtyFlags & 0x9000L) != 0) {
            // api target 1

            this.expiryLayout.setVisibility(likesYouViewModelIsValidForLikesYouViewVISIBLEViewINVISIBLE);
            this.noLikesView.setViewModel(likesYouViewModel);
        }
        // The filter container and the filter text share one visibility value.
        if ((dirtyFlags & 0x9004L) != 0) {
            // api target 1

            BindingAdapterKt.setIsVisible(this.filterViewParent, likesYouViewModelShowFiltersOptionsGetValue);
            BindingAdapterKt.setIsVisible(this.tvFilter, likesYouViewModelShowFiltersOptionsGetValue);
        }
        // The match-maker include receives the config prompt, or null if any link in the chain
        // above was null.
        if ((dirtyFlags & 0x9001L) != 0) {
            // api target 1

            this.llMatchMakerView.setModel(likesYouViewModelLikesYouResponseGetValueGetPayloadGetConfigPromptSeeRecommendations);
        }
        // Visibility is applied to the included layout's root view, not to a view declared in this
        // layout.
        if ((dirtyFlags & 0x9008L) != 0) {
            // api target 1

            this.noLikesView.getRoot().setVisibility(likesYouViewModelShowNoLikesYouViewViewVISIBLEViewGONE);
        }
        // Only bit 0x400 or a full invalidate reaches here, so replacing the view model leaves
        // recyclerView's visibility unchanged.
        if ((dirtyFlags & 0x8400L) != 0) {
            // api target 1

            BindingAdapterKt.setIsVisible(this.recyclerView, showLikeRecyclerViewSafeUnbox);
        }
        // The header title string, or null, goes to title.
        if ((dirtyFlags & 0x9040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.title, likesYouViewModelLikesYouHeaderTitleGetValue);
        }
        // tvFilter's count header comes from setFilterHeader, separately from its visibility,
        // which is set under mask 0x9004.
        if ((dirtyFlags & 0x9080L) != 0) {
            // api target 1

            LikesYouBindingKt.setFilterHeader(this.tvFilter, likesYouViewModelSelectedFilterCountGetValue);
        }
        // Included bindings run their own pending work last, after this pass has handed them a new
        // view model or model.
        executeBindingsOn(noLikesView);
        executeBindingsOn(llMatchMakerView);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case copies mLikesYouViewModel to a local and does nothing when it is null. The
        // case numbers match the source ids given to the callbacks in the constructor.
        switch(sourceId) {
            // Source id 1 comes from tvFilter.
            case 1: {
                // localize variables for thread safety
                // likesYouViewModel
                com.brivonex.android.v4.likesyou.home.LikesYouViewModel likesYouViewModel = mLikesYouViewModel;
                // likesYouViewModel != null
                boolean likesYouViewModelJavaLangObjectNull = false;



                likesYouViewModelJavaLangObjectNull = (likesYouViewModel) != (null);
                if (likesYouViewModelJavaLangObjectNull) {



                    likesYouViewModel.onFilterIconClicked();
                }
                break;
            }
            // Source id 2 comes from expiryLayout.
            case 2: {
                // localize variables for thread safety
                // likesYouViewModel
                com.brivonex.android.v4.likesyou.home.LikesYouViewModel likesYouViewModel = mLikesYouViewModel;
                // likesYouViewModel != null
                boolean likesYouViewModelJavaLangObjectNull = false;



                likesYouViewModelJavaLangObjectNull = (likesYouViewModel) != (null);
                if (likesYouViewModelJavaLangObjectNull) {



                    likesYouViewModel.onExpiryStatusClicked();
                }
                break;
            }
            // Source id 3 comes from buyLikesYouButton. It reads the bottom banner at click time,
            // not the value bound earlier, and calls onCtaClicked with the banner's cta action, a
            // fixed label and false. A null LiveData or a null banner makes the click do nothing.
            case 3: {
                // localize variables for thread safety
                // likesYouViewModel
                com.brivonex.android.v4.likesyou.home.LikesYouViewModel likesYouViewModel = mLikesYouViewModel;
                // likesYouViewModel.showBottomBanner
                LiveData<com.brivonex.android.v4.likesyou.api.BottomBanner> likesYouViewModelShowBottomBanner = null;
                // likesYouViewModel != null
                boolean likesYouViewModelJavaLangObjectNull = false;
                // likesYouViewModel.showBottomBanner.getValue()
                com.brivonex.android.v4.likesyou.api.BottomBanner likesYouViewModelShowBottomBannerGetValue = null;
                // likesYouViewModelShowBottomBanner.getValue() != null
                boolean likesYouViewModelShowBottomBannerGetValueJavaLangObjectNull = false;



                likesYouViewModelJavaLangObjectNull = (likesYouViewModel) != (null);
                if (likesYouViewModelJavaLangObjectNull) {




                    likesYouViewModelShowBottomBanner = likesYouViewModel.getShowBottomBanner();

                    boolean likesYouViewModelShowBottomBannerJavaLangObjectNull = (likesYouViewModelShowBottomBanner) != (null);
                    if (likesYouViewModelShowBottomBannerJavaLangObjectNull) {


                        likesYouViewModelShowBottomBannerGetValue = likesYouViewModelShowBottomBanner.getValue();

                        likesYouViewModelShowBottomBannerGetValueJavaLangObjectNull = (likesYouViewModelShowBottomBannerGetValue) != (null);
                        if (likesYouViewModelShowBottomBannerGetValueJavaLangObjectNull) {


                            likesYouViewModel.onCtaClicked(likesYouViewModelShowBottomBannerGetValue.getCta_action(), "likesyou_isprofile_withlikeCTA", false);
                        }
                    }
                }
                break;
            }
            // Source id 4 comes from unlockLayout. It follows the same path as source id 3, except
            // the last argument to onCtaClicked is true.
            case 4: {
                // localize variables for thread safety
                // likesYouViewModel
                com.brivonex.android.v4.likesyou.home.LikesYouViewModel likesYouViewModel = mLikesYouViewModel;
                // likesYouViewModel.showBottomBanner
                LiveData<com.brivonex.android.v4.likesyou.api.BottomBanner> likesYouViewModelShowBottomBanner = null;
                // likesYouViewModel != null
                boolean likesYouViewModelJavaLangObjectNull = false;
                // likesYouViewModel.showBottomBanner.getValue()
                com.brivonex.android.v4.likesyou.api.BottomBanner likesYouViewModelShowBottomBannerGetValue = null;
                // likesYouViewModelShowBottomBanner.getValue() != null
                boolean likesYouViewModelShowBottomBannerGetValueJavaLangObjectNull = false;



                likesYouViewModelJavaLangObjectNull = (likesYouViewModel) != (null);
                if (likesYouViewModelJavaLangObjectNull) {




                    likesYouViewModelShowBottomBanner = likesYouViewModel.getShowBottomBanner();

                    boolean likesYouViewModelShowBottomBannerJavaLangObjectNull = (likesYouViewModelShowBottomBanner) != (null);
                    if (likesYouViewModelShowBottomBannerJavaLangObjectNull) {


                        likesYouViewModelShowBottomBannerGetValue = likesYouViewModelShowBottomBanner.getValue();

                        likesYouViewModelShowBottomBannerGetValueJavaLangObjectNull = (likesYouViewModelShowBottomBannerGetValue) != (null);
                        if (likesYouViewModelShowBottomBannerGetValueJavaLangObjectNull) {


                            likesYouViewModel.onCtaClicked(likesYouViewModelShowBottomBannerGetValue.getCta_action(), "likesyou_isprofile_withlikeCTA", true);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
