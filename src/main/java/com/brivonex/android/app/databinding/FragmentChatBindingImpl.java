/*
 * Binds the chat screen's views to a ChatViewModel and to a few plain values, and keeps them in
 * step through a bitmask of dirty flags. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the LiveData sections whose bits are set, and pushes the results into the views
 * and into three included layouts. Text typed into messageInput flows back into the view model
 * through an inverse listener, and four click listeners send taps to view model actions through
 * one numbered callback method.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.brivonex.android.app.generated.callback.OnClickListener;

/**
 * Implements the Listener interface so that each OnClickListener built with a numeric source id
 * calls back into _internalCallbackOnClick, where the id picks the action.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * The included-layout table is sized 27, the same slot count the public constructor passes to
     * mapBindings, so every slot index used below must stay under 27.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The three included layouts sit inside the view in slot 1 and fill slots 16, 17 and 18.
        // Names, slots and layout resources are matched by position, and the constructor casts
        // those slots to the three included binding types.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_addon_chat", "tool_tip_chat_call", "tool_tip_mystery_match"},
            new int[] {16, 17, 18},
            new int[] {com.brivonex.android.app.R.layout.toolbar_addon_chat,
                com.brivonex.android.app.R.layout.tool_tip_chat_call,
                com.brivonex.android.app.R.layout.tool_tip_mystery_match});
        // Maps view ids that have no binding expressions to their slots, for example divider to
        // slot 19 and layout to slot 26, so mapBindings can still place them in the array handed
        // to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivonex.android.app.R.id.viewNotificationsStrip, 15);
        sViewsWithIds.put(com.brivonex.android.app.R.id.divider, 19);
        sViewsWithIds.put(com.brivonex.android.app.R.id.ivReadReciept, 20);
        sViewsWithIds.put(com.brivonex.android.app.R.id.dividerBottom, 21);
        sViewsWithIds.put(com.brivonex.android.app.R.id.messageInputWrapper, 22);
        sViewsWithIds.put(com.brivonex.android.app.R.id.messageInputContainer, 23);
        sViewsWithIds.put(com.brivonex.android.app.R.id.addAttachment, 24);
        sViewsWithIds.put(com.brivonex.android.app.R.id.ivGif, 25);
        sViewsWithIds.put(com.brivonex.android.app.R.id.layout, 26);
    }
    /**
     * Four click listeners, each created in the constructor with a source id: 126 with 1, 127 with
     * 2, 128 with 3 and 129 with 4. They are attached to views only in a pass that carries bit
     * 0x40000.
     */
    private final android.view.View.OnClickListener mCallback128;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback127;
    // listeners
    private InverseBindingListener messageInputandroidTextAttrChanged = new InverseBindingListener() {
        // The edited text is read from the view as a String first. If the view model or its
        // message LiveData is null, the edit is stored nowhere and only the view keeps it.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getMessageInputText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageInput);
            // localize variables for thread safety
            // viewModel.getMessageInputText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;
            // viewModel.getMessageInputText() != null
            boolean viewModelMessageInputTextJavaLangObjectNull = false;
            // The null checks run on the local copy, so a later setViewModel cannot swap the
            // object between the check and the call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelMessageInputText = viewModel.getMessageInputText();

                viewModelMessageInputTextJavaLangObjectNull = (viewModelMessageInputText) != (null);
                if (viewModelMessageInputTextJavaLangObjectNull) {
                    // Once slot 5 is observing this LiveData, the new value marks bit 0x20, so the
                    // next pass re-reads the text and recomputes which buttons show.
                    viewModelMessageInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 27-slot array, placing the included layouts and
     * the id-mapped views at the slots given in the two static tables.
     */
    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots are cast to the exact view and binding types the parent constructor expects,
     * in its parameter order. A layout change that moves a view to another slot must also move the
     * cast here.
     */
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 9 matches the observable slots 0 to 8 that onFieldChange handles: six LiveData
        // slots and three included bindings.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.aghajari.emojiview.view.AXEmojiPopupLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.aghajari.emojiview.view.AXEmojiEditText) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.brivonex.android.app.databinding.ToolTipChatCallBinding) bindings[17]
            , (com.brivonex.android.app.databinding.ToolTipMysteryMatchBinding) bindings[18]
            , (com.brivonex.android.app.databinding.ToolbarAddonChatBinding) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            );
        // Clears the tags mapBindings used to find views that carry binding expressions, so those
        // marker values do not stay on the views.
        this.addEmoticon.setTag(null);
        this.btnReadReceipt.setTag(null);
        this.cvRoot.setTag(null);
        this.imgReadRceiptGif.setTag(null);
        this.ivDescription.setTag(null);
        this.ivIceBreaker.setTag(null);
        this.layoutReadReceipt.setTag(null);
        this.messageInput.setTag(null);
        this.messagesRecyclerView.setTag(null);
        this.rvIceBreakers.setTag(null);
        this.takePicture.setTag(null);
        this.textContentLayout.setTag(null);
        // The included bindings are registered as contained in this one rather than tagged, so
        // their rebinding is driven from this binding's passes.
        setContainedBinding(this.toolTipChatCall);
        setContainedBinding(this.toolTipMysteryMatch);
        setContainedBinding(this.toolbarChat);
        this.tvTitle.setTag(null);
        this.viewIceBreaker.setTag(null);
        this.voiceRecordingOrSend.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback128 = new OnClickListener(this, 3);
        mCallback129 = new OnClickListener(this, 4);
        mCallback126 = new OnClickListener(this, 1);
        mCallback127 = new OnClickListener(this, 2);
        // Runs after every field is set. It replaces the all-ones starting value of mDirtyFlags
        // with 0x40000 alone, so the first pass takes every branch that tests that bit, attaching
        // listeners and reading all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are overwritten rather than ORed: pending bits can be dropped because 0x40000
        // is part of every mask executeBindings tests, so one full pass covers them all.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The included layouts are invalidated too, so their own next passes also re-read
        // everything.
        toolbarChat.invalidateAll();
        toolTipChatCall.invalidateAll();
        toolTipMysteryMatch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock first, then each included binding in
        // turn. Any pending work in any of them makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarChat.hasPendingBindings()) {
            return true;
        }
        if (toolTipChatCall.hasPendingBindings()) {
            return true;
        }
        if (toolTipMysteryMatch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids fall through to false, so the caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // Routes by variable id to the typed setter. A value of the wrong type makes the cast
        // throw ClassCastException rather than being ignored, while null passes through to the
        // setter.
        if (136 == variableId) {
            setSpeedDateWaitingCount((java.lang.Integer) variable);
        }
        else if (139 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (119 == variableId) {
            setShowDatingCoachWaitingScreen((java.lang.Boolean) variable);
        }
        else if (107 == variableId) {
            setReadReceipt((com.brivonex.android.v4.chat.data.model.ReadReceiptsUI) variable);
        }
        else if (80 == variableId) {
            setMysteryMatchTooltip((com.brivonex.android.v4.chat.data.model.call.config.MysteryMatchTooltip) variable);
        }
        else if (12 == variableId) {
            setCallConfigModel((com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload) variable);
        }
        else if (70 == variableId) {
            setMainVM((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (54 == variableId) {
            setIsMissTm((java.lang.Boolean) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the next three only store the value. No dirty bit is set and no rebind is
     * requested, so calling one alone changes nothing on screen.
     */
    public void setSpeedDateWaitingCount(@Nullable java.lang.Integer SpeedDateWaitingCount) {
        this.mSpeedDateWaitingCount = SpeedDateWaitingCount;
    }
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
    }
    public void setShowDatingCoachWaitingScreen(@Nullable java.lang.Boolean ShowDatingCoachWaitingScreen) {
        this.mShowDatingCoachWaitingScreen = ShowDatingCoachWaitingScreen;
    }
    public void setReadReceipt(@Nullable com.brivonex.android.v4.chat.data.model.ReadReceiptsUI ReadReceipt) {
        this.mReadReceipt = ReadReceipt;
    }
    /**
     * Sets bit 0x2000 and reports property 80, the same id setVariable uses for this value. The
     * next pass passes the tooltip to toolTipMysteryMatch, because its mask 0x42000 contains that
     * bit.
     */
    @Override
    public void setMysteryMatchTooltip(@Nullable com.brivonex.android.v4.chat.data.model.call.config.MysteryMatchTooltip MysteryMatchTooltip) {
        this.mMysteryMatchTooltip = MysteryMatchTooltip;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 drives the mask 0x44000, which hands the payload both to toolTipChatCall and to
     * the toolbar.
     */
    @Override
    public void setCallConfigModel(@Nullable com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload CallConfigModel) {
        this.mCallConfigModel = CallConfigModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Stores only, with no dirty bit and no rebind, as does setIsMissTm below.
     */
    @Override
    public void setMainVM(@Nullable com.brivonex.android.v4.TmMainViewModel MainVM) {
        this.mMainVM = MainVM;
    }
    @Override
    public void setIsMissTm(@Nullable java.lang.Boolean IsMissTm) {
        this.mIsMissTm = IsMissTm;
    }
    /**
     * Bit 0x20000 is part of all five LiveData section masks and of 0x60000. A new view model
     * therefore re-reads and re-registers every LiveData and is passed on to all three included
     * layouts in the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the included bindings, so their LiveData observers start
     * and stop together with this binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarChat.setLifecycleOwner(lifecycleOwner);
        toolTipChatCall.setLifecycleOwner(lifecycleOwner);
        toolTipMysteryMatch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the observation slot and fieldId 0 means the whole object changed. Any other
     * fieldId returns false, which tells the caller that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2, 4, 5, 6 and 8 are the LiveData objects registered in executeBindings, while
        // slots 1, 3 and 7 are the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateButtonStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolTipMysteryMatch((com.brivonex.android.app.databinding.ToolTipMysteryMatchBinding) object, fieldId);
            case 2 :
                return onChangeViewModelReadReceipt((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.ReadReceiptsUI>) object, fieldId);
            case 3 :
                return onChangeToolbarChat((com.brivonex.android.app.databinding.ToolbarAddonChatBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMessageCursorSelection((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelMessageInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowReadReceiptView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeToolTipChatCall((com.brivonex.android.app.databinding.ToolTipChatCallBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIceBreakerVisibleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 shifted left by its slot number, for example slot 5 gives 0x20
     * and slot 8 gives 0x100. These bits are then tested in executeBindings.
     */
    private boolean onChangeViewModelUpdateButtonStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUpdateButtonStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolTipMysteryMatch(com.brivonex.android.app.databinding.ToolTipMysteryMatchBinding ToolTipMysteryMatch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadReceipt(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.ReadReceiptsUI> ViewModelReadReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarChat(com.brivonex.android.app.databinding.ToolbarAddonChatBinding ToolbarChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageCursorSelection(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMessageCursorSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReadReceiptView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowReadReceiptView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolTipChatCall(com.brivonex.android.app.databinding.ToolTipChatCallBinding ToolTipChatCall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIceBreakerVisibleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIceBreakerVisibleStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable name
        com.brivonex.android.v4.chat.data.model.call.config.MysteryMatchTooltip mysteryMatchTooltip = mMysteryMatchTooltip;
        // variable name
        com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload callConfigModel = mCallConfigModel;
        // variable name
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;
        // field name
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUpdateButtonStatus = null;
        boolean updateButtonStatusBoolean = false;
        android.graphics.drawable.Drawable addEmoticonDrawable = null;
        // field name
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.model.ReadReceiptsUI> ViewModelReadReceipt = null;
        com.brivonex.android.v4.chat.data.model.ReadReceiptsUI readReceipt1 = null;
        java.lang.String title = null;
        java.lang.String chatCtTxt = null;
        java.lang.String url = null;
        java.lang.String descrip = null;
        // field name
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMessageCursorSelection = null;
        int messageCursorSelectionValue = 0;
        // field name
        androidx.lifecycle.LiveData<java.lang.String> ViewModelMessageInputText = null;
        java.lang.String messageInputTextTextString = null;
        boolean messageInputTextEmpty = false;
        int messageInputTextEmptyViewVISIBLEViewGONE = 0;
        int messageInputTextEmptyViewGONEViewVISIBLE = 0;
        // field name
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowReadReceiptView = null;
        boolean showReadReceiptView = false;
        // field name
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIceBreakerVisibleStatus = null;
        boolean ivIceBreakerVisible = false;
        int ivIceBreakerVisibleViewVISIBLEViewGONE = 0;
        int ivIceBreakerAndroidColorIvIceBreakerVisisbleColorPrimaryPhotoGrey = 0;

        // 0x60175 is the union of the five LiveData section masks: 0x40000 and 0x20000 together
        // with 0x100, 0x40, 0x20, 0x10, 0x4 and 0x1. If none of them is set, every LiveData read
        // is skipped.
        if ((dirtyFlags & 0x60175L) != 0) {

            // read viewModel.updateButtonStatus
            if ((dirtyFlags & 0x60001L) != 0) {
                // With a null view model the LiveData local stays null and the registration below
                // receives null.
                if(viewModel != null) {
                    // read viewModel.updateButtonStatus
                    ViewModelUpdateButtonStatus = viewModel.getUpdateButtonStatus();
                }
                // Moves observation slot 0 to the current LiveData, so later changes to it set bit
                // 0x1. Passing null leaves the slot with nothing to observe.
                updateLiveDataRegistration(0, ViewModelUpdateButtonStatus);


                // read viewModel.updateButtonStatus.getValue()
                updateButtonStatusBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelUpdateButtonStatus != null ? ViewModelUpdateButtonStatus.getValue() : null);

                if((dirtyFlags & 0x60001L) != 0) {
                    if(updateButtonStatusBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read viewModel.updateButtonStatus.getValue() ? @drawable/ic_keyboard : @drawable/ic_smiley_chat
                addEmoticonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.addEmoticon.getContext(), updateButtonStatusBoolean ? com.brivonex.android.app.R.drawable.ic_keyboard : com.brivonex.android.app.R.drawable.ic_smiley_chat);
            }
            // read viewModel.getReadReceipt()
            if ((dirtyFlags & 0x60004L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getReadReceipt()
                    ViewModelReadReceipt = viewModel.getReadReceipt();
                }
                // Slot 2 watches the read receipt LiveData, so a new ReadReceiptsUI value sets bit
                // 0x4 and refreshes the four read receipt views.
                updateLiveDataRegistration(2, ViewModelReadReceipt);


                if (ViewModelReadReceipt != null) {
                    // read viewModel.getReadReceipt().getValue()
                    readReceipt1 = ViewModelReadReceipt.getValue();
                }


                // When the value is null, the title, call-to-action text, gif URL and subtitle all
                // stay null and are passed to the views as null.
                if (readReceipt1 != null) {
                    // read viewModel.getReadReceipt().getValue().getTitle()
                    title = readReceipt1.getTitle();
                    // read viewModel.getReadReceipt().getValue().getCta_title()
                    chatCtTxt = readReceipt1.getCta_title();
                    // read viewModel.getReadReceipt().getValue().getIcon_gif()
                    url = readReceipt1.getIcon_gif();
                    // read viewModel.getReadReceipt().getValue().getSubtitle()
                    descrip = readReceipt1.getSubtitle();
                }
            }
            // read viewModel.messageCursorSelection
            if ((dirtyFlags & 0x60010L) != 0) {
                if(viewModel != null) {
                    // read viewModel.messageCursorSelection
                    ViewModelMessageCursorSelection = viewModel.getMessageCursorSelection();
                }
                // Slot 4 watches the cursor position. A null LiveData or value unboxes to 0, so
                // the cursor then goes to the start of the text.
                updateLiveDataRegistration(4, ViewModelMessageCursorSelection);


                // read viewModel.messageCursorSelection.getValue()
                messageCursorSelectionValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelMessageCursorSelection != null ? ViewModelMessageCursorSelection.getValue() : null);
            }
            // read viewModel.messageInputText
            if ((dirtyFlags & 0x60020L) != 0) {
                if(viewModel != null) {
                    // read viewModel.messageInputText
                    ViewModelMessageInputText = viewModel.getMessageInputText();
                }
                // Slot 5 is the same LiveData the inverse text listener writes into, so typing and
                // view model updates both come back through bit 0x20.
                updateLiveDataRegistration(5, ViewModelMessageInputText);


                if (ViewModelMessageInputText != null) {
                    // read viewModel.messageInputText.getValue()
                    messageInputTextTextString = ViewModelMessageInputText.getValue();
                }


                // read TextUtils.isEmpty(viewModel.messageInputText.getValue())
                messageInputTextEmpty = android.text.TextUtils.isEmpty(messageInputTextTextString);
                if((dirtyFlags & 0x60020L) != 0) {
                    if(messageInputTextEmpty) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.messageInputText.getValue()) ? View.VISIBLE : View.GONE
                messageInputTextEmptyViewVISIBLEViewGONE = ((messageInputTextEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(viewModel.messageInputText.getValue()) ? View.GONE : View.VISIBLE
                messageInputTextEmptyViewGONEViewVISIBLE = ((messageInputTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // read viewModel.showReadReceiptView
            if ((dirtyFlags & 0x60040L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showReadReceiptView
                    ViewModelShowReadReceiptView = viewModel.getShowReadReceiptView();
                }
                // A null LiveData or value becomes false, and setIsVisible then receives false for
                // the read receipt layout.
                updateLiveDataRegistration(6, ViewModelShowReadReceiptView);


                // read viewModel.showReadReceiptView.getValue()
                showReadReceiptView = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowReadReceiptView != null ? ViewModelShowReadReceiptView.getValue() : null);
            }
            // read viewModel.iceBreakerVisibleStatus
            if ((dirtyFlags & 0x60100L) != 0) {
                if(viewModel != null) {
                    // read viewModel.iceBreakerVisibleStatus
                    ViewModelIceBreakerVisibleStatus = viewModel.getIceBreakerVisibleStatus();
                }
                // Slot 8 watches ice breaker visibility. A null LiveData or value becomes false.
                updateLiveDataRegistration(8, ViewModelIceBreakerVisibleStatus);


                // read viewModel.iceBreakerVisibleStatus.getValue()
                ivIceBreakerVisible = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIceBreakerVisibleStatus != null ? ViewModelIceBreakerVisibleStatus.getValue() : null);

                if((dirtyFlags & 0x60100L) != 0) {
                    if(ivIceBreakerVisible) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read viewModel.iceBreakerVisibleStatus.getValue() ? View.VISIBLE : View.GONE
                ivIceBreakerVisibleViewVISIBLEViewGONE = ((ivIceBreakerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.iceBreakerVisibleStatus.getValue() ? @color/colorChatPrimary : @color/photo_grey
                ivIceBreakerAndroidColorIvIceBreakerVisisbleColorPrimaryPhotoGrey = getColorFromResource(this.ivIceBreaker, ivIceBreakerVisible ? com.brivonex.android.app.R.color.colorChatPrimary : com.brivonex.android.app.R.color.photo_grey);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60001L) != 0) {
            // The drawable chosen above is applied whenever the view model changes, on a full
            // invalidate, or when the button status changes.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addEmoticon, addEmoticonDrawable);
        }
        // Runs only in a full invalidate pass. Listeners and the text watcher are therefore
        // attached on the first pass after construction or after invalidateAll, and later partial
        // passes leave them alone.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.btnReadReceipt.setOnClickListener(mCallback127);
            this.ivIceBreaker.setOnClickListener(mCallback128);
            this.layoutReadReceipt.setOnClickListener(mCallback126);
            // Only the after-change listener is given, so each edit is written back to the view
            // model once it has been applied to the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageInputandroidTextAttrChanged);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindDisableRecyclerViewItemAnimator(this.messagesRecyclerView, true);
            this.voiceRecordingOrSend.setOnClickListener(mCallback129);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // Updates the button text, gif, description and title together from one ReadReceiptsUI
            // value, so they never mix fields from two different values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReadReceipt, chatCtTxt);
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.imgReadRceiptGif, url, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivDescription, descrip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // setImageTintList exists only from API 21, so on older devices the icon keeps its
            // untinted image while its visibility is still updated.
            if (getBuildSdkInt() >= 21) {
                this.ivIceBreaker.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivIceBreakerAndroidColorIvIceBreakerVisisbleColorPrimaryPhotoGrey));
            }
            this.rvIceBreakers.setVisibility(ivIceBreakerVisibleViewVISIBLEViewGONE);
            this.viewIceBreaker.setVisibility(ivIceBreakerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // The ice breaker icon's visibility comes from the text section, while its tint comes
            // from the ice breaker section. The two are driven by separate bits and can update in
            // different passes.
            this.ivIceBreaker.setVisibility(messageInputTextEmptyViewVISIBLEViewGONE);
            // The text is written before the cursor position further down, so when both bits are
            // set in one pass the selection is applied to the new text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, messageInputTextTextString);
            this.takePicture.setVisibility(messageInputTextEmptyViewVISIBLEViewGONE);
            this.voiceRecordingOrSend.setVisibility(messageInputTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.layoutReadReceipt, showReadReceiptView);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            this.messageInput.setSelection(messageCursorSelectionValue);
        }
        // Runs when the call payload changes or on a full invalidate, giving the same payload to
        // the call tooltip and to the toolbar.
        if ((dirtyFlags & 0x44000L) != 0) {
            this.toolTipChatCall.setModel(callConfigModel);
            this.toolbarChat.setCallConfigModel(callConfigModel);
        }
        // 0x60000 matches either a new view model or a full invalidate, so the three included
        // layouts always hold the same view model as this binding.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.toolTipChatCall.setChatViewModel(viewModel);
            this.toolTipMysteryMatch.setChatViewModel(viewModel);
            this.toolbarChat.setViewModel(viewModel);
        }
        // Mask 0x42000 matches the tooltip setter's bit or a full invalidate.
        if ((dirtyFlags & 0x42000L) != 0) {
            this.toolTipMysteryMatch.setModel(mysteryMatchTooltip);
        }
        // The included layouts are executed after their variables were set above, so the values
        // reach their views in this same pass rather than a later one.
        executeBindingsOn(toolbarChat);
        executeBindingsOn(toolTipChatCall);
        executeBindingsOn(toolTipMysteryMatch);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Each case reads
        // mViewModel once into a local before testing it, and does nothing when it is null.
        switch(sourceId) {
            // Cases 1 and 2, from the read receipt layout and its button, run the same steps.
            // Nothing is reported unless the view model, its read receipt LiveData and the current
            // value are all non-null, and then the value's mode is passed on.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;
                // viewModel.getReadReceipt()
                androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.model.ReadReceiptsUI> ViewModelReadReceipt = null;
                // viewModel.getReadReceipt().getValue()
                com.brivonex.android.v4.chat.data.model.ReadReceiptsUI readReceipt = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    ViewModelReadReceipt = viewModel.getReadReceipt();
                    if (ViewModelReadReceipt != null) {
                        readReceipt = ViewModelReadReceipt.getValue();
                        if (readReceipt != null) {
                            viewModel.onReadReceiptClicked(readReceipt.getReadReceiptMode());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;
                // viewModel.getReadReceipt()
                androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.model.ReadReceiptsUI> ViewModelReadReceipt = null;
                // viewModel.getReadReceipt().getValue()
                com.brivonex.android.v4.chat.data.model.ReadReceiptsUI readReceipt = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    ViewModelReadReceipt = viewModel.getReadReceipt();
                    if (ViewModelReadReceipt != null) {
                        readReceipt = ViewModelReadReceipt.getValue();
                        if (readReceipt != null) {
                            viewModel.onReadReceiptClicked(readReceipt.getReadReceiptMode());
                        }
                    }
                }
                break;
            }
            // The tap on the ice breaker icon is forwarded without arguments. The icon's
            // visibility and tint are set elsewhere, in executeBindings.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onIceBreakerIconClicked();
                }
                break;
            }
            // The tap on the send button is forwarded. The button is shown only while the message
            // text is non-empty, as set in the text section of executeBindings.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.sendMessagePressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
