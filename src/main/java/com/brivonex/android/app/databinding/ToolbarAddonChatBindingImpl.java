/*
 * Binds a chat toolbar to a ChatViewModel, an isMissTm flag and a source string. Setters and five
 * LiveData observers (adsBotStatus, callMuteStatus, isToHideQuiz, matchUser, typing) each OR a bit
 * into mDirtyFlags under the instance lock and request a rebind. executeBindings then takes and
 * clears those bits and recomputes only the view properties whose masks overlap them. Taps on
 * games and ivMore go through two numbered click callbacks into _internalCallbackOnClick. Text
 * changes in matchUserName are copied back into the current match user's first name by the inverse
 * binding listener.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class ToolbarAddonChatBindingImpl extends ToolbarAddonChatBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivBack, imageContentLayout, imageCardView and matchTypeView have no binding expression,
        // so they are located by id into slots 7 to 10. Slots 0 to 6 hold the bound views.
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.imageContentLayout, 8);
        sViewsWithIds.put(R.id.imageCardView, 9);
        sViewsWithIds.put(R.id.match_type_view, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener matchUserNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of matchUserName into the matchUser User through setFName. If
        // the view model, its matchUser LiveData or that LiveData's value is null, the text is
        // dropped. The User is changed in place and the LiveData gets no new value, so this write
        // does not notify matchUser's observers.
        @Override
        public void onChange() {
            // Inverse of viewModel.matchUser.fName
            //         is viewModel.matchUser.setFName(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(matchUserName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;
            // viewModel.matchUser
            androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User> viewModelMatchUser = null;
            // viewModel.matchUser != null
            boolean viewModelMatchUserJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMatchUser = viewModel.getMatchUser();

                viewModelMatchUserJavaLangObjectNull = (viewModelMatchUser) != (null);
                if (viewModelMatchUserJavaLangObjectNull) {


                    // getValue() returns null until the LiveData holds a value, which is why the
                    // value is null-checked before it is written to.
                    com.brivonex.android.v4.chat.data.db.entity.User viewModelMatchUserGetValue = (viewModelMatchUser.getValue());
                    if (viewModelMatchUserGetValue != null) {

                        viewModelMatchUserGetValue.setFName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    public ToolbarAddonChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are: 0 toolbarParent, 1 userProfileImage, 2 matchUserName, 3
        // onlineStatusText, 4 ivCall, 5 games, 6 ivMore, and 7 to 10 from sViewsWithIds. The casts
        // in the private constructor must follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolbarAddonChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observer slots 0 to 4, one for each LiveData read in
        // executeBindings. onFieldChange switches on the same slot numbers.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.games.setTag(null);
        this.ivCall.setTag(null);
        this.ivMore.setTag(null);
        this.matchUserName.setTag(null);
        this.onlineStatusText.setTag(null);
        this.toolbarParent.setTag(null);
        this.userProfileImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the cases of _internalCallbackOnClick: 1 is the games button and
        // 2 is ivMore. These listeners are attached to the views only in the full-bind pass of
        // executeBindings.
        mCallback2 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-bind bit. It is part of every mask that executeBindings tests
                // against the flags, so the first pass updates every bound view and attaches the
                // listeners.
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
        // Ids 12, 54, 133 and 162 select callConfigModel, isMissTm, source and viewModel. An
        // unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setCallConfigModel((com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload) variable);
        }
        else if (54 == variableId) {
            setIsMissTm((java.lang.Boolean) variable);
        }
        else if (133 == variableId) {
            setSource((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallConfigModel(@Nullable com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload CallConfigModel) {
        // Only stores the payload: no dirty bit, no notifyPropertyChanged and no rebind.
        this.mCallConfigModel = CallConfigModel;
    }
    public void setIsMissTm(@Nullable java.lang.Boolean IsMissTm) {
        // Bit 0x40 is only in the mask 0x240, so this flag drives ivCall's visibility and nothing
        // else.
        this.mIsMissTm = IsMissTm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setSource(@Nullable java.lang.String Source) {
        // Bit 0x80 is part of 0x380, so changing the source re-runs isMysteryMatch(source) and
        // updates the end drawable of matchUserName.
        this.mSource = Source;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel ViewModel) {
        // Bit 0x100 is in every view-model mask. Replacing the view model therefore re-reads all
        // five LiveData and moves each observer slot to the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 adsBotStatus, 1
        // callMuteStatus, 2 isToHideQuiz, 3 matchUser, 4 typing. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdsBotStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCallMuteStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsToHideQuiz((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMatchUser((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.db.entity.User>) object, fieldId);
            case 4 :
                return onChangeViewModelTyping((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.db.entity.Typing>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdsBotStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdsBotStatus, int fieldId) {
        // fieldId 0 means the LiveData's value changed as a whole. In that case this sets bit 0x1
        // and returns true so the change counts. Other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallMuteStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCallMuteStatus, int fieldId) {
        // Same pattern as the other observers. Bit 0x2 only affects the ivCall drawable through
        // the mask 0x302.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsToHideQuiz(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsToHideQuiz, int fieldId) {
        // Bit 0x4 is part of 0x305, so a change to isToHideQuiz makes the next pass read
        // adsBotStatus again before it recomputes games visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMatchUser(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.db.entity.User> ViewModelMatchUser, int fieldId) {
        // Bit 0x8 refreshes the user's name text and the profile image together through the mask
        // 0x308.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTyping(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.db.entity.Typing> ViewModelTyping, int fieldId) {
        // Bit 0x10 only refreshes the online status text through the mask 0x310.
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
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // binding sets its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMissTm = mIsMissTm;
        java.lang.String source = mSource;
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;
        // These defaults stay in place when a block is skipped. Each view setter further down uses
        // the same mask as the block that computed its value, so a default is never written in
        // place of a value that was supposed to be computed.
        int isMissTmViewINVISIBLEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAdsBotStatusGet = false;
        int ivMoreVisibility = 0;
        android.graphics.drawable.Drawable callMuteStatusGetValueIvCallAndroidDrawableIcCallLineIvCallAndroidDrawableIcCallLineGrey = null;
        android.graphics.drawable.Drawable isMysteryMatchMatchUserNameAndroidDrawableIcMotdSmallNull = null;
        java.lang.String matchUserGetValueProfileImageUrl = null;
        java.lang.String matchUserGetValueFName = null;
        com.brivonex.android.v4.chat.data.db.entity.Typing typingValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsToHideQuizGet = false;
        int gamesVisibility = 0;

        // 0x240 is isMissTm (0x40) plus full bind (0x200). safeUnbox turns null into false, so an
        // unset isMissTm leaves ivCall VISIBLE. A value of true makes it INVISIBLE, which keeps
        // its space in the layout.
        if ((dirtyFlags & 0x240L) != 0) {
            // read isMissTm
            boolean androidxDatabindingViewDataBindingSafeUnboxIsMissTm = androidx.databinding.ViewDataBinding.safeUnbox(isMissTm);
            if((dirtyFlags & 0x240L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsMissTm) {
                        // The high bits set here and in the later branches record which side of
                        // each condition was taken. They are set only in the local copy, never in
                        // mDirtyFlags.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read isMissTm ? View.INVISIBLE : View.VISIBLE
            isMissTmViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsMissTm) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // 0x39f joins every view-model-dependent bit: the LiveData bits 0x1, 0x2, 0x4, 0x8 and
        // 0x10, source 0x80, viewModel 0x100 and full bind 0x200.
        if ((dirtyFlags & 0x39fL) != 0) {


            // 0x305 is adsBotStatus, isToHideQuiz, viewModel and full bind. games visibility
            // depends on both of those LiveData, so adsBotStatus is read when either one changes.
            if ((dirtyFlags & 0x305L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAdsBotStatus = null;
                    java.lang.Boolean viewModelAdsBotStatusGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.adsBotStatus
                        viewModelAdsBotStatus = viewModel.getAdsBotStatus();
                    }
                    // Watches slot 0 on the current LiveData. When viewModel is null the argument
                    // is null, and the slot's earlier registration is cleared.
                    updateLiveDataRegistration(0, viewModelAdsBotStatus);


                    if (viewModelAdsBotStatus != null) {
                        // read viewModel.adsBotStatus.getValue()
                        viewModelAdsBotStatusGetValue = viewModelAdsBotStatus.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adsBotStatus.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAdsBotStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdsBotStatusGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAdsBotStatusGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x305L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAdsBotStatusGet) {
                            // The bit 0x100000 means adsBotStatus is false, and it is the only bit
                            // that lets isToHideQuiz be read further down.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // Example: an adsBotStatus of true hides ivMore (GONE). A value of false or no
                // value yet shows it.
                if ((dirtyFlags & 0x301L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adsBotStatus.getValue()) ? View.GONE : View.VISIBLE
                    ivMoreVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAdsBotStatusGet) ? (View.GONE) : (View.VISIBLE));
                }
            }

            // 0x302 is callMuteStatus, viewModel and full bind. true selects ic_call_line, and
            // false or no value selects ic_call_line_grey. Both drawables are loaded from ivCall's
            // context.
            if ((dirtyFlags & 0x302L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCallMuteStatus = null;
                    java.lang.Boolean viewModelCallMuteStatusGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.callMuteStatus
                        viewModelCallMuteStatus = viewModel.getCallMuteStatus();
                    }
                    updateLiveDataRegistration(1, viewModelCallMuteStatus);


                    if (viewModelCallMuteStatus != null) {
                        // read viewModel.callMuteStatus.getValue()
                        viewModelCallMuteStatusGetValue = viewModelCallMuteStatus.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.callMuteStatus.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCallMuteStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCallMuteStatusGetValue);
                if((dirtyFlags & 0x302L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCallMuteStatusGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.callMuteStatus.getValue()) ? @drawable/ic_call_line : @drawable/ic_call_line_grey
                callMuteStatusGetValueIvCallAndroidDrawableIcCallLineIvCallAndroidDrawableIcCallLineGrey = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCallMuteStatusGetValue) ? (AppCompatResources.getDrawable(ivCall.getContext(), R.drawable.ic_call_line)) : (AppCompatResources.getDrawable(ivCall.getContext(), R.drawable.ic_call_line_grey)));
            }

            // 0x380 is source, viewModel and full bind. A null view model counts as no mystery
            // match, so the end drawable becomes null and the icon is removed.
            if ((dirtyFlags & 0x380L) != 0) {
                    boolean viewModelIsMysteryMatch = false;

                    if (viewModel != null) {
                        // read viewModel.isMysteryMatch(source)
                        viewModelIsMysteryMatch = viewModel.isMysteryMatch(source);
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelIsMysteryMatch) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.isMysteryMatch(source) ? @drawable/ic_motd_small : null
                isMysteryMatchMatchUserNameAndroidDrawableIcMotdSmallNull = ((viewModelIsMysteryMatch) ? (AppCompatResources.getDrawable(matchUserName.getContext(), R.drawable.ic_motd_small)) : (null));
            }

            if ((dirtyFlags & 0x308L) != 0) {
                    androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User> viewModelMatchUser = null;
                    com.brivonex.android.v4.chat.data.db.entity.User viewModelMatchUserGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.matchUser
                        viewModelMatchUser = viewModel.getMatchUser();
                    }
                    // Slot 3 is registered even when the User value is null, so a later value set
                    // on matchUser still triggers a rebind.
                    updateLiveDataRegistration(3, viewModelMatchUser);


                    if (viewModelMatchUser != null) {
                        // read viewModel.matchUser.getValue()
                        viewModelMatchUserGetValue = viewModelMatchUser.getValue();
                    }


                // When there is no User, the name and the image URL stay null and are written as
                // null below.
                if (viewModelMatchUserGetValue != null) {
                    // read viewModel.matchUser.getValue().profileImageUrl
                    matchUserGetValueProfileImageUrl = viewModelMatchUserGetValue.getProfileImageUrl();
                    // read viewModel.matchUser.getValue().fName
                    matchUserGetValueFName = viewModelMatchUserGetValue.getFName();
                }
            }

            // typingValue stays null if the view model, its typing LiveData or that LiveData's
            // value is null. bindOnlineStatus receives it as it is.
            if ((dirtyFlags & 0x310L) != 0) {
                    androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.Typing> viewModelTyping = null;

                    if (viewModel != null) {
                        // read viewModel.typing
                        viewModelTyping = viewModel.getTyping();
                    }
                    updateLiveDataRegistration(4, viewModelTyping);


                    if (viewModelTyping != null) {
                        // read viewModel.typing.getValue()
                        typingValue = viewModelTyping.getValue();
                    }
            }
        }
        // isToHideQuiz is only read when the ads bot status is false
        if ((dirtyFlags & 0x100000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsToHideQuiz = null;
                java.lang.Boolean viewModelIsToHideQuizGetValue = null;

                if (viewModel != null) {
                    // read viewModel.isToHideQuiz
                    viewModelIsToHideQuiz = viewModel.isToHideQuiz();
                }
                // Slot 2 is registered only in this branch. While adsBotStatus stays true, the
                // observer from the last pass in which it was false is kept, and changes to
                // isToHideQuiz still set 0x4.
                updateLiveDataRegistration(2, viewModelIsToHideQuiz);


                if (viewModelIsToHideQuiz != null) {
                    // read viewModel.isToHideQuiz.getValue()
                    viewModelIsToHideQuizGetValue = viewModelIsToHideQuiz.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToHideQuiz.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsToHideQuizGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsToHideQuizGetValue);
        }

        // Example: adsBotStatus null and isToHideQuiz true gives false, so 0x100000 is set,
        // isToHideQuiz reads true and games is GONE. adsBotStatus false with isToHideQuiz null
        // leaves games VISIBLE. adsBotStatus true hides games without reading isToHideQuiz.
        if ((dirtyFlags & 0x305L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adsBotStatus.getValue()) ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToHideQuiz.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAdsBotStatusGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAdsBotStatusGet) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelIsToHideQuizGet));
            if((dirtyFlags & 0x305L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelAdsBotStatusGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (adsBotStatus ? true : isToHideQuiz) ? View.GONE : View.VISIBLE
                gamesVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAdsBotStatusGetValue) ? (View.GONE) : (View.VISIBLE));
        }
        // Only the full-bind pass attaches the click listeners and the text watcher. Later passes
        // leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {

            this.games.setOnClickListener(mCallback1);
            this.ivMore.setOnClickListener(mCallback2);
            // Only the inverse listener is passed; the before, on and after callbacks are null. So
            // each text change in matchUserName runs matchUserNameandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.matchUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, matchUserNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x305L) != 0) {

            this.games.setVisibility(gamesVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCall, callMuteStatusGetValueIvCallAndroidDrawableIcCallLineIvCallAndroidDrawableIcCallLineGrey);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // This visibility is independent of the mute drawable set just above, which is updated
            // under its own mask.
            this.ivCall.setVisibility(isMissTmViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.ivMore.setVisibility(ivMoreVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A null drawable clears the end icon when the match is not a mystery match.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.matchUserName, isMysteryMatchMatchUserNameAndroidDrawableIcMotdSmallNull);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchUserName, matchUserGetValueFName);
            // Both placeholder drawables are passed as null. The URL is null whenever matchUser
            // has no value.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithCoil(this.userProfileImage, matchUserGetValueProfileImageUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.brivonex.android.v4.chat.ui.chat.MessagesBindingsKt.bindOnlineStatus(this.onlineStatusText, typingValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;



        // sourceId is the number given to each click listener in the constructor: 1 calls
        // selectQuizzes and 2 calls selectMore. When viewModel is null a tap does nothing, and any
        // other id matches no case.
        switch(sourceId) {
            case 1: {
                // viewModel.selectQuizzes()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectQuizzes();
                }
                break;
            }
            case 2: {
                // viewModel.selectMore()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectMore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
