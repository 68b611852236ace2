/*
 * Connects a video-call screen's views to a video-call view model and a few plain variables, and
 * redraws only the views whose inputs changed. Setters and LiveData observers each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose masks match; bit 0x400 makes every view refresh. Five LiveData values from
 * the view model are watched through registration slots 0 to 4, and their changes arrive in
 * onFieldChange. Four click listeners share _internalCallbackOnClick, which uses each listener's
 * source id to pass the tap to the view model together with the current mIsAvCallChat value.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Implements the click-listener callback so each of the four listeners can call back into this
 * binding with its own source id.
 */
public class ContentVideoBindingImpl extends ContentVideoBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here carry ids but no binding expressions. Each number is the slot the view
        // fills in the array built by mapBindings, after slots 0 to 10 used by views with
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_video_view, 11);
        sViewsWithIds.put(R.id.call_timer, 12);
        sViewsWithIds.put(R.id.thumbnail_video_view, 13);
        sViewsWithIds.put(R.id.primary_video_view, 14);
        sViewsWithIds.put(R.id.option_bottom_layout, 15);
        sViewsWithIds.put(R.id.videoStatusTextView, 16);
    }
    /**
     * These are created once in the constructor and attached during the first full rebind. Their
     * source ids 1 to 4 choose the branch taken in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public ContentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into an array of 17 views, indices 0 to 16,
        // which the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ContentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can watch, matching LiveData
        // registration slots 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.twilio.video.VideoView) bindings[14]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.twilio.video.VideoView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Clears the tags that were used to find these views during mapping, so no binding tag is
        // left on them.
        this.imgMyImage.setTag(null);
        this.ivCallCut.setTag(null);
        this.ivMicToggle.setTag(null);
        this.ivVideoPauseImge.setTag(null);
        this.ivVideoToggle.setTag(null);
        this.layoutCallInitiated.setTag(null);
        this.otherPersonMute.setTag(null);
        this.otherPersonVideoPause.setTag(null);
        this.reconnectingProgressBar.setTag(null);
        this.reportUser.setTag(null);
        this.videoPauseLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback120 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 4);
        mCallback117 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        mCallback118 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        mCallback119 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value with the single bit 0x400, so the first
        // executeBindings runs every block that tests that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because every mask tested in
                // executeBindings either includes 0x400 or is set from one that does during the
                // same pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the lone 0x400 set by invalidateAll. executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id is sent to its setter. An unknown id changes nothing and returns
        // false, and a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (84 == variableId) {
            setOtherPersonText((String) variable);
        }
        else if (131 == variableId) {
            setShowVideoPauseLayout((Boolean) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel) variable);
        }
        else if (83 == variableId) {
            setOtherPersonMuteText((String) variable);
        }
        else if (45 == variableId) {
            setIsAvCallChat((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtherPersonText(@Nullable String OtherPersonText) {
        // The field is written before the lock is taken. Bit 0x20 makes the next pass update only
        // the otherPersonVideoPause text (mask 0x420).
        this.mOtherPersonText = OtherPersonText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setShowVideoPauseLayout(@Nullable Boolean ShowVideoPauseLayout) {
        // Bit 0x40 drives only the videoPauseLayout visibility block (mask 0x440), where a null
        // value becomes false.
        this.mShowVideoPauseLayout = ShowVideoPauseLayout;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel ViewModel) {
        // Every view-model mask includes 0x80, so a new view model makes the next pass re-read all
        // five LiveData objects and the profile, and move each observer to the new objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setOtherPersonMuteText(@Nullable String OtherPersonMuteText) {
        // Bit 0x100 drives only the otherPersonMute text (mask 0x500).
        this.mOtherPersonMuteText = OtherPersonMuteText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setIsAvCallChat(@Nullable String IsAvCallChat) {
        // This value is read when a click arrives in _internalCallbackOnClick, not during
        // executeBindings.
        this.mIsAvCallChat = IsAvCallChat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slots 0 to 4 map to
        // bits 0x1 to 0x10. Returning true tells the base class that a rebind is needed, while an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoToggleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMicToggleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelThumbnailImageVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelReconnectingProgressBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOtherPersonMuteVisibleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoToggleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVideoToggleStatus, int fieldId) {
        // Only a whole-value change (fieldId 0) counts. It sets bit 0x1 so the video icon is
        // redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMicToggleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMicToggleStatus, int fieldId) {
        // Bit 0x2 redraws the mic icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailImageVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelThumbnailImageVisibility, int fieldId) {
        // Bit 0x4 re-applies the imgMyImage visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReconnectingProgressBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReconnectingProgressBar, int fieldId) {
        // Bit 0x8 re-applies the progress bar visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherPersonMuteVisibleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOtherPersonMuteVisibleStatus, int fieldId) {
        // Bit 0x10 re-applies the otherPersonMute visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets new bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelMyPersonImageUrlGetFromListViewModelMyPersonImageUrlInt0 = null;
        // Plain variables are copied into locals once, so the whole pass works from one set of
        // values.
        java.lang.String otherPersonText = mOtherPersonText;
        java.lang.Boolean showVideoPauseLayout = mShowVideoPauseLayout;
        com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel viewModel = mViewModel;
        java.lang.String otherPersonMuteText = mOtherPersonMuteText;
        java.util.ArrayList<java.lang.String> ViewModelOwnMyPersonImagesGetPhotos = null;

        java.lang.String ViewModelMyPersonImageUrlGetFromListViewModelMyPersonImageUrlInt0OrOtherPersonPhotoGetFromListOtherPersonProfileInt0ProfilePic = null;
        java.lang.String OtherPersonPhotoGetFromListOtherPersonProfileInt0 = null;
        java.lang.String ViewModelOtherPersonProfileProfilePic = null;
        boolean booleanVisibilityViewModelThumbnailImageVisibility = false;
        boolean booleanVisibilityIvVideoToggleViewModelVideoToggleStatus = false;
        boolean booleanVisibilityIvMicToggleViewModelMicToggleStatus = false;
        boolean booleanVideoPauseLayoutShowVideoPauseLayout = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReconnectingProgressBar = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelThumbnailImageVisibility = null;
        com.brivonex.android.io.model.SuggestionProfile ViewModelOtherPersonProfile = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVideoToggleStatus = null;
        int VisibilityOtherPersonMuteViewModelOtherPersonMuteVisibleStatus = 0;
        boolean viewModelOtherPersonMuteVisibleStatusGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOtherPersonMuteVisibleStatus = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMicToggleStatus = null;
        boolean viewModelReconnectingProgressBarSafeUnbox = false;
        java.util.ArrayList<java.lang.String> ViewModelOtherPersonProfilePhotos = null;
        boolean OtherPersonPhotoNull = false;

        // The user's own photo list is read only on a full rebind, so no setter or LiveData change
        // refreshes it.
        if ((dirtyFlags & 0x400L) != 0) {



                    // read userPreference().photos
                    ViewModelOwnMyPersonImagesGetPhotos = com.brivonex.android.v4.other.GenericMethodsKt.userPreference().photos;
                // getFromList returns null when index 0 is out of range, so an empty list leaves
                // the URL null.
                if (ViewModelOwnMyPersonImagesGetPhotos != null) {
                    // read getFromList(userPreference().photos, 0)
                    ViewModelMyPersonImageUrlGetFromListViewModelMyPersonImageUrlInt0 = androidx.databinding.ViewDataBinding.<java.lang.String>getFromList(ViewModelOwnMyPersonImagesGetPhotos, 0);
                }
        }
        // 0x440 = 0x400 | 0x40. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x440L) != 0) {
                // read safeUnbox(showVideoPauseLayout)
                booleanVideoPauseLayoutShowVideoPauseLayout = androidx.databinding.ViewDataBinding.safeUnbox(showVideoPauseLayout);
        }
        // 0x49f combines 0x400, 0x80 and the five LiveData bits 0x1 to 0x10. Each inner mask
        // narrows this to one LiveData.
        if ((dirtyFlags & 0x49fL) != 0) {
                // Example: 0x481 = 0x400 | 0x80 | 0x1, so this block runs on a full rebind, on a
                // new view model, or when the video-toggle LiveData changes.
                if((dirtyFlags & 0x481L) != 0) {



                        // read ViewModel != null ? ViewModel.getVideoToggleStatus() : null
                        viewModelVideoToggleStatus = (((viewModel) != null) ? (viewModel.getVideoToggleStatus()) : (null));
                        // Re-registering slot 0 moves the observer to the current LiveData, or
                        // drops it when the view model is null. In that case safeUnbox reads
                        // false.
                        updateLiveDataRegistration(0, viewModelVideoToggleStatus);
                        // read safeUnbox(ViewModel.videoToggleStatus.getValue())
                        booleanVisibilityIvVideoToggleViewModelVideoToggleStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVideoToggleStatus != null ? viewModelVideoToggleStatus.getValue() : null);
                }
                if((dirtyFlags & 0x482L) != 0) {



                        // read ViewModel != null ? ViewModel.getMicToggleStatus() : null
                        viewModelMicToggleStatus = (((viewModel) != null) ? (viewModel.getMicToggleStatus()) : (null));
                        updateLiveDataRegistration(1, viewModelMicToggleStatus);
                        // read safeUnbox(ViewModel.micToggleStatus.getValue())
                        booleanVisibilityIvMicToggleViewModelMicToggleStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMicToggleStatus != null ? viewModelMicToggleStatus.getValue() : null);
                }
                if((dirtyFlags & 0x484L) != 0) {



                        // read ViewModel != null ? ViewModel.getThumbnailImageVisibility() : null
                        viewModelThumbnailImageVisibility = (((viewModel) != null) ? (viewModel.getThumbnailImageVisibility()) : (null));
                        updateLiveDataRegistration(2, viewModelThumbnailImageVisibility);
                        // read safeUnbox(ViewModel.thumbnailImageVisibility.getValue())
                        booleanVisibilityViewModelThumbnailImageVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThumbnailImageVisibility != null ? viewModelThumbnailImageVisibility.getValue() : null);
                }
                // 0x480 has no LiveData bit, so the other person's profile is re-read only on a
                // full rebind or when a new view model is set, not when the profile itself
                // changes.
                if((dirtyFlags & 0x480L) != 0) {



                        // read ViewModel != null ? ViewModel.getOtherPersonProfile() : null
                        ViewModelOtherPersonProfile = (((viewModel) != null) ? (viewModel.getOtherPersonProfile()) : (null));


                        // read ViewModelOtherPersonProfile.photos
                        ViewModelOtherPersonProfilePhotos = (((ViewModelOtherPersonProfile) != null) ? (ViewModelOtherPersonProfile.photos) : (null));


                        // read ViewModelOtherPersonProfile.photos == null
                        OtherPersonPhotoNull = ((ViewModelOtherPersonProfilePhotos) == (null));
                    // Records which image source to use: bit 0x800 means photos are null and
                    // profilePic is used, and bit 0x1000 means the first photo is used. The two
                    // blocks after this chain read these bits.
                    if((dirtyFlags & 0x480L) != 0) {
                        if(OtherPersonPhotoNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                if((dirtyFlags & 0x488L) != 0) {



                        // read ViewModel != null ? ViewModel.getReconnectingProgressBar() : null
                        viewModelReconnectingProgressBar = (((viewModel) != null) ? (viewModel.getReconnectingProgressBar()) : (null));
                        // Slot 3 observes the reconnecting state that shows or hides the progress
                        // bar.
                        updateLiveDataRegistration(3, viewModelReconnectingProgressBar);
                        // read safeUnbox(ViewModel.reconnectingProgressBar.getValue())
                        viewModelReconnectingProgressBarSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReconnectingProgressBar != null ? viewModelReconnectingProgressBar.getValue() : null);
                }
                // The mute status maps to VISIBLE when true and to GONE otherwise, which includes
                // a null view model, LiveData or value.
                if((dirtyFlags & 0x490L) != 0) {



                        // read ViewModel != null ? ViewModel.getOtherPersonMuteVisibleStatus() : null
                        viewModelOtherPersonMuteVisibleStatus = (((viewModel) != null) ? (viewModel.getOtherPersonMuteVisibleStatus()) : (null));
                        // Slot 4 observes the mute status that drives the otherPersonMute
                        // visibility.
                        updateLiveDataRegistration(4, viewModelOtherPersonMuteVisibleStatus);
                        // read safeUnbox(ViewModel.otherPersonMuteVisibleStatus.getValue())
                        viewModelOtherPersonMuteVisibleStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtherPersonMuteVisibleStatus != null ? viewModelOtherPersonMuteVisibleStatus.getValue() : null);
                    if((dirtyFlags & 0x490L) != 0) {
                        if(viewModelOtherPersonMuteVisibleStatusGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read ViewModel.otherPersonMuteVisibleStatus.getValue() ? View.VISIBLE : View.GONE
                        VisibilityOtherPersonMuteViewModelOtherPersonMuteVisibleStatus = viewModelOtherPersonMuteVisibleStatusGetValue ? View.VISIBLE : View.GONE;
                }
        }
        // This runs only when photos were non-null. A null profile gives null photos and sets
        // 0x800 instead, so it never reaches this block.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (ViewModelOtherPersonProfilePhotos != null) {
                    // read getFromList(ViewModel.otherPersonProfile.photos, 0)
                    OtherPersonPhotoGetFromListOtherPersonProfileInt0 = androidx.databinding.ViewDataBinding.<java.lang.String>getFromList(ViewModelOtherPersonProfilePhotos, 0);
                }
        }
        // When photos are null the profile may also be null, hence the check. The image URL then
        // stays null.
        if ((dirtyFlags & 0x800L) != 0) {

                if (ViewModelOtherPersonProfile != null) {
                    // read ViewModel.otherPersonProfile.profilePic
                    ViewModelOtherPersonProfileProfilePic = ViewModelOtherPersonProfile.profilePic;
                }
        }
        // Example: photos null with profilePic set gives profilePic, and photos holding two
        // entries gives the first entry.
        if ((dirtyFlags & 0x480L) != 0) {

                // read ViewModel.otherPersonProfile.photos == null ? ViewModel.otherPersonProfile.profilePic : getFromList(ViewModel.otherPersonProfile.photos, 0)
                ViewModelMyPersonImageUrlGetFromListViewModelMyPersonImageUrlInt0OrOtherPersonPhotoGetFromListOtherPersonProfileInt0ProfilePic = OtherPersonPhotoNull ? ViewModelOtherPersonProfileProfilePic : OtherPersonPhotoGetFromListOtherPersonProfileInt0;
        }

        // 0x500 = 0x400 | 0x100, the mute text variable.
        if ((dirtyFlags & 0x500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherPersonMute, otherPersonMuteText);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.videoPauseLayout, booleanVideoPauseLayoutShowVideoPauseLayout);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The circular image is reloaded on the same triggers as the profile read, a full
            // rebind or a new view model.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.ivVideoPauseImge, ViewModelMyPersonImageUrlGetFromListViewModelMyPersonImageUrlInt0OrOtherPersonPhotoGetFromListOtherPersonProfileInt0ProfilePic, false);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            // imgMyImage's visibility follows the thumbnail LiveData, while its picture is set
            // only in the full-rebind block below.
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.imgMyImage, booleanVisibilityViewModelThumbnailImageVisibility);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setMicIcon(this.ivMicToggle, booleanVisibilityIvMicToggleViewModelMicToggleStatus);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setVideoIcon(this.ivVideoToggle, booleanVisibilityIvVideoToggleViewModelVideoToggleStatus);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.reconnectingProgressBar, viewModelReconnectingProgressBarSafeUnbox);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            // Visibility is set directly from the VISIBLE or GONE value computed earlier.
            this.otherPersonMute.setVisibility(VisibilityOtherPersonMuteViewModelOtherPersonMuteVisibleStatus);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherPersonVideoPause, otherPersonText);
        }
        // Listeners and the own image are set only on a full rebind. The listeners read mViewModel
        // when tapped, so they do not need to be attached again when it changes.
        if ((dirtyFlags & 0x400L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.imgMyImage, ViewModelMyPersonImageUrlGetFromListViewModelMyPersonImageUrlInt0, null);
            this.ivCallCut.setOnClickListener(mCallback119);
            this.ivMicToggle.setOnClickListener(mCallback118);
            this.ivVideoToggle.setOnClickListener(mCallback120);
            this.reportUser.setOnClickListener(mCallback117);
        }
    }
    /**
     * Receives taps from the four listeners. Each branch copies mViewModel and mIsAvCallChat into
     * locals and calls the matching view-model handler with mIsAvCallChat; it does nothing when no
     * view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the reportUser listener.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel viewModel = mViewModel;
                // isAvCallChat
                java.lang.String isAvCallChat = mIsAvCallChat;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap that arrives before setViewModel has no effect.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReportUserClicked(isAvCallChat);
                }
                break;
            }
            // Source id 2 is the mic toggle listener, which goes to onAudioToggleClicked.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel viewModel = mViewModel;
                // isAvCallChat
                java.lang.String isAvCallChat = mIsAvCallChat;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAudioToggleClicked(isAvCallChat);
                }
                break;
            }
            // Source id 3 is the call-cut listener.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel viewModel = mViewModel;
                // isAvCallChat
                java.lang.String isAvCallChat = mIsAvCallChat;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCallCutClicked(isAvCallChat);
                }
                break;
            }
            // Source id 4 is the video toggle listener.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel viewModel = mViewModel;
                // isAvCallChat
                java.lang.String isAvCallChat = mIsAvCallChat;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onVideoToggleClicked(isAvCallChat);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
