/*
 * Holds the views of the inflated chat fragment layout and three nested bindings in final fields,
 * alongside nullable variables that a subclass pushes into those views. Callers get an instance
 * from inflate, which inflates R.layout.fragment_chat through ViewDataBinding.inflateInternal. The
 * view references are fixed once the constructor runs. The variable fields start null and change
 * only through the abstract setters a subclass implements, while the getters here read them back
 * unchanged.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aghajari.emojiview.view.AXEmojiEditText;
import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.chat.data.model.ReadReceiptsUI;
import com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload;
import com.brivonex.android.v4.chat.data.model.call.config.MysteryMatchTooltip;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

/**
 * Being abstract, this type cannot be constructed directly; the inflate methods below are the
 * entry point, and the object they return is a subclass that implements every abstract setter.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addAttachment;

  @NonNull
  public final AppCompatImageView addEmoticon;

  @NonNull
  public final AppCompatTextView btnReadReceipt;

  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView imgReadRceiptGif;

  @NonNull
  public final AppCompatTextView ivDescription;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final AppCompatImageView ivIceBreaker;

  @NonNull
  public final AppCompatImageView ivReadReciept;

  @NonNull
  public final AXEmojiPopupLayout layout;

  @NonNull
  public final ConstraintLayout layoutReadReceipt;

  @NonNull
  public final AXEmojiEditText messageInput;

  @NonNull
  public final ConstraintLayout messageInputContainer;

  @NonNull
  public final ConstraintLayout messageInputWrapper;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final RecyclerView rvIceBreakers;

  @NonNull
  public final AppCompatImageView takePicture;

  @NonNull
  public final ConstraintLayout textContentLayout;

  /**
   * This field and the two after it hold bindings for included layouts rather than views, so child
   * views of the tooltip or toolbar are reached through their own fields, for example
   * toolTipChatCall followed by one of its members.
   */
  @NonNull
  public final ToolTipChatCallBinding toolTipChatCall;

  @NonNull
  public final ToolTipMysteryMatchBinding toolTipMysteryMatch;

  @NonNull
  public final ToolbarAddonChatBinding toolbarChat;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewIceBreaker;

  @NonNull
  public final View viewNotificationsStrip;

  @NonNull
  public final AppCompatImageView voiceRecordingOrSend;

  /**
   * Protected so that a subclass setter can write it. It stays null until that setter runs, so any
   * caller of the matching getter must handle null.
   */
  @Nullable
  protected CallConfigPayload mCallConfigModel;

  /**
   * A boxed Boolean, so null (never set) is distinct from false; unboxing the result of
   * getIsMissTm directly would throw a NullPointerException while it is still null.
   */
  @Nullable
  protected Boolean mIsMissTm;

  @Nullable
  protected TmMainViewModel mMainVM;

  @Nullable
  protected MysteryMatchTooltip mMysteryMatchTooltip;

  @Nullable
  protected ReadReceiptsUI mReadReceipt;

  @Nullable
  protected Boolean mShowDatingCoachWaitingScreen;

  /**
   * Boxed like the flags above. A null count means no value has been stored, not zero.
   */
  @Nullable
  protected Integer mSpeedDateWaitingCount;

  @Nullable
  protected String mSubTitle;

  @Nullable
  protected ChatViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addAttachment, AppCompatImageView addEmoticon,
      AppCompatTextView btnReadReceipt, ConstraintLayout cvRoot, View divider, View dividerBottom,
      AppCompatImageView imgReadRceiptGif, AppCompatTextView ivDescription, AppCompatImageView ivGif,
      AppCompatImageView ivIceBreaker, AppCompatImageView ivReadReciept, AXEmojiPopupLayout layout,
      ConstraintLayout layoutReadReceipt, AXEmojiEditText messageInput,
      ConstraintLayout messageInputContainer, ConstraintLayout messageInputWrapper,
      RecyclerView messagesRecyclerView, RecyclerView rvIceBreakers, AppCompatImageView takePicture,
      ConstraintLayout textContentLayout, ToolTipChatCallBinding toolTipChatCall,
      ToolTipMysteryMatchBinding toolTipMysteryMatch, ToolbarAddonChatBinding toolbarChat,
      AppCompatTextView tvTitle, View viewIceBreaker, View viewNotificationsStrip,
      AppCompatImageView voiceRecordingOrSend) {
    // Java requires the superclass constructor to run before any field assignment, so the base
    // binding state exists before these views are attached to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachment = addAttachment;
    this.addEmoticon = addEmoticon;
    this.btnReadReceipt = btnReadReceipt;
    this.cvRoot = cvRoot;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.imgReadRceiptGif = imgReadRceiptGif;
    this.ivDescription = ivDescription;
    this.ivGif = ivGif;
    this.ivIceBreaker = ivIceBreaker;
    this.ivReadReciept = ivReadReciept;
    this.layout = layout;
    this.layoutReadReceipt = layoutReadReceipt;
    this.messageInput = messageInput;
    this.messageInputContainer = messageInputContainer;
    this.messageInputWrapper = messageInputWrapper;
    this.messagesRecyclerView = messagesRecyclerView;
    this.rvIceBreakers = rvIceBreakers;
    this.takePicture = takePicture;
    this.textContentLayout = textContentLayout;
    this.toolTipChatCall = toolTipChatCall;
    this.toolTipMysteryMatch = toolTipMysteryMatch;
    this.toolbarChat = toolbarChat;
    this.tvTitle = tvTitle;
    this.viewIceBreaker = viewIceBreaker;
    this.viewNotificationsStrip = viewNotificationsStrip;
    this.voiceRecordingOrSend = voiceRecordingOrSend;
  }

  /**
   * Returns the last value stored in mSubTitle, or null if none has been stored. The three getters
   * that follow behave the same way for their fields.
   */
  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  @Nullable
  public Integer getSpeedDateWaitingCount() {
    return mSpeedDateWaitingCount;
  }

  @Nullable
  public Boolean getShowDatingCoachWaitingScreen() {
    return mShowDatingCoachWaitingScreen;
  }

  @Nullable
  public ReadReceiptsUI getReadReceipt() {
    return mReadReceipt;
  }

  /**
   * A subclass implements this. Because getCallConfigModel reads mCallConfigModel, an
   * implementation must write that field for the getter to return what was passed in.
   */
  public abstract void setCallConfigModel(@Nullable CallConfigPayload callConfigModel);

  @Nullable
  public CallConfigPayload getCallConfigModel() {
    return mCallConfigModel;
  }

  public abstract void setIsMissTm(@Nullable Boolean isMissTm);

  @Nullable
  public Boolean getIsMissTm() {
    return mIsMissTm;
  }

  /**
   * This binding can hold two view models, mMainVM and mViewModel; each is set independently, and
   * either may be null.
   */
  public abstract void setMainVM(@Nullable TmMainViewModel mainVM);

  @Nullable
  public TmMainViewModel getMainVM() {
    return mMainVM;
  }

  public abstract void setMysteryMatchTooltip(@Nullable MysteryMatchTooltip mysteryMatchTooltip);

  @Nullable
  public MysteryMatchTooltip getMysteryMatchTooltip() {
    return mMysteryMatchTooltip;
  }

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component. In a fragment's onCreateView, pass the container and
   * false so that the fragment manager, not this call, attaches the view.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, except the binding component is supplied explicitly and may be
   * null.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. When attachToRoot is true and root is non-null, the inflated
    // view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }
}
