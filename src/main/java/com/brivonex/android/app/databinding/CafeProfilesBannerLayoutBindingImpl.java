/*
 * Binds a card banner to a cafe view model. Seven LiveData values from the model control whether
 * the paid, non-paid, empty-club and waiting sections are shown, fill three text views and feed a
 * user list, and one click on the unlock view is passed back to the model. Each change records a
 * bit in mDirtyFlags. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. The constructor must end with invalidateAll, because the first full
 * bind is what attaches the click listener and fills every view.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Implementing the callback Listener lets OnClickListener objects built with this binding and an
 * id send clicks to _internalCallbackOnClick.
 */
public class CafeProfilesBannerLayoutBindingImpl extends CafeProfilesBannerLayoutBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that are needed as fields but carry no bound expression. Each resource id
        // maps to its slot in the bindings array (10 to 18). Slots 0 to 9 are located through
        // their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTmCafeUnlock, 10);
        sViewsWithIds.put(R.id.iv_unlock_right_arrow, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.waitingView, 13);
        sViewsWithIds.put(R.id.ivWatingCountImage, 14);
        sViewsWithIds.put(R.id.ivWaitingGlassGif, 15);
        sViewsWithIds.put(R.id.iv_empty_club, 16);
        sViewsWithIds.put(R.id.tv_empty_club, 17);
        sViewsWithIds.put(R.id.tv_empty_club_sub, 18);
    }
    /**
     * The root card is held privately because the base class exposes no field for it. It only
     * needs its tag cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * This is the only click callback, so its id 1 is the only sourceId the handler ever receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public CafeProfilesBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 19 slots, indices 0 to 18, which must cover the highest
        // index in sViewsWithIds. A smaller size would leave no room for tv_empty_club_sub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CafeProfilesBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots this binding observes, ids 0 to 6, matching the
        // cases in onFieldChange. The array entries follow the base constructor's parameter order,
        // so changing an index puts a view into the wrong public field.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // leaving each tag free for other use.
        this.cafeNonPaidView.setTag(null);
        this.cafePaidView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.noUserInClub.setTag(null);
        this.rvCafeUsers.setTag(null);
        this.subtitleNonPaid.setTag(null);
        this.titleNonPaid.setTag(null);
        this.tvUserWaiting.setTag(null);
        this.viewUnlockNow.setTag(null);
        this.waitingViewGroup.setTag(null);
        // setRootTag ties the root view to this binding, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // This must be created before invalidateAll below, because the first bind passes
        // mCallback81 to viewUnlockNow.
        mCallback81 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (7 == variableId) {
            setBannerViewModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel) variable);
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
    public void setBannerViewModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel BannerViewModel) {
        this.mBannerViewModel = BannerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerViewModelNoUserInClubVisibilityMLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBannerViewModelCafeStatusMLD((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.other.TMCafeAppliedStatus>) object, fieldId);
            case 2 :
                return onChangeBannerViewModelWaitingCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBannerViewModelWaitingViewVisibilityMLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBannerViewModelCafeUsersItem((androidx.lifecycle.MutableLiveData<java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse>>) object, fieldId);
            case 5 :
                return onChangeBannerViewModelCafeHypeTaglineMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBannerViewModelCafeHypeTitleMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole LiveData value changed, sets the bit and returns true. Any
     * other fieldId is ignored and does not request a rebind. The six handlers below follow the
     * same rule, each with its own bit.
     */
    private boolean onChangeBannerViewModelNoUserInClubVisibilityMLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BannerViewModelNoUserInClubVisibilityMLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * One status bit drives two views, because cafeNonPaidView and cafePaidView both take their
     * visibility from the same status value.
     */
    private boolean onChangeBannerViewModelCafeStatusMLD(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.other.TMCafeAppliedStatus> BannerViewModelCafeStatusMLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerViewModelWaitingCount(androidx.lifecycle.MutableLiveData<java.lang.String> BannerViewModelWaitingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerViewModelWaitingViewVisibilityMLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BannerViewModelWaitingViewVisibilityMLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerViewModelCafeUsersItem(androidx.lifecycle.MutableLiveData<java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse>> BannerViewModelCafeUsersItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerViewModelCafeHypeTaglineMLD(androidx.lifecycle.MutableLiveData<java.lang.String> BannerViewModelCafeHypeTaglineMLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerViewModelCafeHypeTitleMLD(androidx.lifecycle.MutableLiveData<java.lang.String> BannerViewModelCafeHypeTitleMLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being updated sets fresh bits in mDirtyFlags. That change is then handled by a
        // later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every block below uses the same reference even
        // if setBannerViewModel runs during the pass.
        com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel bannerViewModel = mBannerViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> bannerViewModelNoUserInClubVisibilityMLD = null;
        java.lang.Boolean bannerViewModelNoUserInClubVisibilityMLDGetValue = null;
        boolean bannerViewModelNoUserInClubVisibilityMLDSafeUnbox = false;
        int viewModelNoUserInClubVisibilityMLDViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.other.TMCafeAppliedStatus> bannerViewModelCafeStatusMLD = null;
        com.brivonex.android.v4.other.TMCafeAppliedStatus bannerViewModelCafeStatusMLDGetValue = null;
        boolean bannerViewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusAPPROVEDGetValue = false;
        boolean bannerViewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusNOTAPPLIEDGetValue = false;
        int viewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusAPPROVEDViewVISIBLEViewGONE = 0;
        int viewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusNOTAPPLIEDViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> bannerViewModelWaitingCount = null;
        java.lang.String bannerViewModelWaitingCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> bannerViewModelWaitingViewVisibilityMLD = null;
        java.lang.Boolean bannerViewModelWaitingViewVisibilityMLDGetValue = null;
        boolean bannerViewModelWaitingViewVisibilityMLDViewVISIBLEViewGONE = false;
        int bannerViewModelWaitingViewVisibilityMLDViewVISIBLEViewGONE4 = 0;
        androidx.lifecycle.LiveData<java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse>> bannerViewModelCafeUsersItem = null;
        java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse> bannerViewModelCafeUsersItem2 = null;
        androidx.lifecycle.LiveData<java.lang.String> bannerViewModelCafeHypeTaglineMLD = null;
        java.lang.String bannerViewModelCafeHypeTaglineMLDGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> bannerViewModelCafeHypeTitleMLD = null;
        java.lang.String bannerViewModelCafeHypeTitleMLDGetValue = null;

        // 0x2ff covers bits 0x1 to 0x80 plus 0x200, so all reading is skipped when none of the
        // sources, the model or a full rebind is marked.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 combines full rebind 0x200, model change 0x80 and slot 0 change 0x1.
            if ((dirtyFlags & 0x281L) != 0) {
                    if (bannerViewModel != null) {
                        // read BannerViewModel.noUserInClubVisibilityMLD
                        bannerViewModelNoUserInClubVisibilityMLD = bannerViewModel.getNoUserInClubVisibilityMLD();
                    }
                    // Registering on every pass moves slot 0's observer to the current LiveData
                    // and drops the previous one. With a null model the slot is registered with
                    // null and observes nothing.
                    updateLiveDataRegistration(0, bannerViewModelNoUserInClubVisibilityMLD);


                    if (bannerViewModelNoUserInClubVisibilityMLD != null) {
                        // read BannerViewModel.noUserInClubVisibilityMLD.getValue()
                        bannerViewModelNoUserInClubVisibilityMLDGetValue = bannerViewModelNoUserInClubVisibilityMLD.getValue();
                    }


                    // read safeUnbox(BannerViewModel.noUserInClubVisibilityMLD.getValue())
                    bannerViewModelNoUserInClubVisibilityMLDSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(bannerViewModelNoUserInClubVisibilityMLDGetValue);
                // The safeUnbox call above turns a null Boolean into false, so a missing model or
                // value hides the view. For example, null gives false and then GONE, while
                // Boolean.TRUE gives VISIBLE.
                if((dirtyFlags & 0x281L) != 0) {
                    if(bannerViewModelNoUserInClubVisibilityMLDSafeUnbox) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read safeUnbox(BannerViewModel.noUserInClubVisibilityMLD.getValue()) ? View.VISIBLE : View.GONE
                    viewModelNoUserInClubVisibilityMLDViewVISIBLEViewGONE = ((bannerViewModelNoUserInClubVisibilityMLDSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x282 combines 0x200, 0x80 and the status bit 0x2.
            if ((dirtyFlags & 0x282L) != 0) {
                    if (bannerViewModel != null) {
                        // read BannerViewModel.cafeStatusMLD
                        bannerViewModelCafeStatusMLD = bannerViewModel.getCafeStatusMLD();
                    }
                    updateLiveDataRegistration(1, bannerViewModelCafeStatusMLD);


                    if (bannerViewModelCafeStatusMLD != null) {
                        // read BannerViewModel.cafeStatusMLD.getValue()
                        bannerViewModelCafeStatusMLDGetValue = bannerViewModelCafeStatusMLD.getValue();
                    }


                    // read BannerViewModel.cafeStatusMLD.getValue() == TMV4.other.TMCafeAppliedStatus.APPROVED
                    bannerViewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusAPPROVEDGetValue = (bannerViewModelCafeStatusMLDGetValue) == (com.brivonex.android.v4.other.TMCafeAppliedStatus.APPROVED);
                    // read BannerViewModel.cafeStatusMLD.getValue() == TMV4.other.TMCafeAppliedStatus.NOT_APPLIED
                    bannerViewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusNOTAPPLIEDGetValue = (bannerViewModelCafeStatusMLDGetValue) == (com.brivonex.android.v4.other.TMCafeAppliedStatus.NOT_APPLIED);

                // The status checks above use ==, which compares enum constants by identity. A
                // null status matches neither. For example, APPROVED shows cafePaidView and hides
                // cafeNonPaidView, NOT_APPLIED does the reverse, and any other status or null
                // hides both.
                if((dirtyFlags & 0x282L) != 0) {
                    if(bannerViewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusAPPROVEDGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x282L) != 0) {
                    if(bannerViewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusNOTAPPLIEDGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read BannerViewModel.cafeStatusMLD.getValue() == TMV4.other.TMCafeAppliedStatus.APPROVED ? View.VISIBLE : View.GONE
                    viewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusAPPROVEDViewVISIBLEViewGONE = ((bannerViewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusAPPROVEDGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read BannerViewModel.cafeStatusMLD.getValue() == TMV4.other.TMCafeAppliedStatus.NOT_APPLIED ? View.VISIBLE : View.GONE
                    viewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusNOTAPPLIEDViewVISIBLEViewGONE = ((bannerViewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusNOTAPPLIEDGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The waiting count string is passed through unchanged. A missing model or value
            // leaves it null, and that null is what tvUserWaiting receives.
            if ((dirtyFlags & 0x284L) != 0) {
                    if (bannerViewModel != null) {
                        // read BannerViewModel.waitingCount
                        bannerViewModelWaitingCount = bannerViewModel.getWaitingCount();
                    }
                    updateLiveDataRegistration(2, bannerViewModelWaitingCount);


                    if (bannerViewModelWaitingCount != null) {
                        // read BannerViewModel.waitingCount.getValue()
                        bannerViewModelWaitingCountGetValue = bannerViewModelWaitingCount.getValue();
                    }
            }
            // This block is the same pattern as slot 0, but for slot 3 under mask 0x288. A null
            // value again ends as GONE for waitingViewGroup.
            if ((dirtyFlags & 0x288L) != 0) {
                    if (bannerViewModel != null) {
                        // read BannerViewModel.waitingViewVisibilityMLD
                        bannerViewModelWaitingViewVisibilityMLD = bannerViewModel.getWaitingViewVisibilityMLD();
                    }
                    updateLiveDataRegistration(3, bannerViewModelWaitingViewVisibilityMLD);


                    if (bannerViewModelWaitingViewVisibilityMLD != null) {
                        // read BannerViewModel.waitingViewVisibilityMLD.getValue()
                        bannerViewModelWaitingViewVisibilityMLDGetValue = bannerViewModelWaitingViewVisibilityMLD.getValue();
                    }


                    // read safeUnbox(BannerViewModel.waitingViewVisibilityMLD.getValue())
                    bannerViewModelWaitingViewVisibilityMLDViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(bannerViewModelWaitingViewVisibilityMLDGetValue);
                if((dirtyFlags & 0x288L) != 0) {
                    if(bannerViewModelWaitingViewVisibilityMLDViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read safeUnbox(BannerViewModel.waitingViewVisibilityMLD.getValue()) ? View.VISIBLE : View.GONE
                    bannerViewModelWaitingViewVisibilityMLDViewVISIBLEViewGONE4 = ((bannerViewModelWaitingViewVisibilityMLDViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The member list may stay null when the model or its value is absent, and
            // bindAvailableUser then receives that null.
            if ((dirtyFlags & 0x290L) != 0) {
                    if (bannerViewModel != null) {
                        // read BannerViewModel.cafeUsersItem
                        bannerViewModelCafeUsersItem = bannerViewModel.getCafeUsersItem();
                    }
                    updateLiveDataRegistration(4, bannerViewModelCafeUsersItem);


                    if (bannerViewModelCafeUsersItem != null) {
                        // read BannerViewModel.cafeUsersItem.getValue()
                        bannerViewModelCafeUsersItem2 = bannerViewModelCafeUsersItem.getValue();
                    }
            }
            // The tagline, slot 5 under 0x2a0, becomes the non-paid subtitle text.
            if ((dirtyFlags & 0x2a0L) != 0) {
                    if (bannerViewModel != null) {
                        // read BannerViewModel.cafeHypeTaglineMLD
                        bannerViewModelCafeHypeTaglineMLD = bannerViewModel.getCafeHypeTaglineMLD();
                    }
                    updateLiveDataRegistration(5, bannerViewModelCafeHypeTaglineMLD);


                    if (bannerViewModelCafeHypeTaglineMLD != null) {
                        // read BannerViewModel.cafeHypeTaglineMLD.getValue()
                        bannerViewModelCafeHypeTaglineMLDGetValue = bannerViewModelCafeHypeTaglineMLD.getValue();
                    }
            }
            // The title, slot 6 under 0x2c0, becomes the non-paid title text.
            if ((dirtyFlags & 0x2c0L) != 0) {
                    if (bannerViewModel != null) {
                        // read BannerViewModel.cafeHypeTitleMLD
                        bannerViewModelCafeHypeTitleMLD = bannerViewModel.getCafeHypeTitleMLD();
                    }
                    updateLiveDataRegistration(6, bannerViewModelCafeHypeTitleMLD);


                    if (bannerViewModelCafeHypeTitleMLD != null) {
                        // read BannerViewModel.cafeHypeTitleMLD.getValue()
                        bannerViewModelCafeHypeTitleMLDGetValue = bannerViewModelCafeHypeTitleMLD.getValue();
                    }
            }
        }
        // Views are written only after all reads are done. Each write uses the same mask as the
        // read block that computed its value, so a view is touched only when its source changed,
        // the model changed or a full rebind was requested.
        if ((dirtyFlags & 0x282L) != 0) {

            this.cafeNonPaidView.setVisibility(viewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusNOTAPPLIEDViewVISIBLEViewGONE);
            this.cafePaidView.setVisibility(viewModelCafeStatusMLDTMV4OtherTMCafeAppliedStatusAPPROVEDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.noUserInClub.setVisibility(viewModelNoUserInClubVisibilityMLDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.adapter.CafeUsersBannerAdapterKt.bindAvailableUser(this.rvCafeUsers, bannerViewModelCafeUsersItem2);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleNonPaid, bannerViewModelCafeHypeTaglineMLDGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNonPaid, bannerViewModelCafeHypeTitleMLDGetValue);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserWaiting, bannerViewModelWaitingCountGetValue);
        }
        // The listener is attached only on a full rebind. A later model change does not need it
        // re-attached, because the callback reads mBannerViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.viewUnlockNow.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.waitingViewGroup.setVisibility(bannerViewModelWaitingViewVisibilityMLDViewVISIBLEViewGONE4);
        }
    }
    /**
     * Ignores sourceId because mCallback81 is the only callback, with id 1. A click made before
     * any model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel bannerViewModel = mBannerViewModel;
        // Checking and calling through the local copy means the null check and the
        // onHypeViewClicked call both see the same object.
        boolean bannerViewModelNotNull = false;



        bannerViewModelNotNull = (bannerViewModel) != (null);
        if (bannerViewModelNotNull) {




            bannerViewModel.onHypeViewClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
