/*
 * Declares the typed surface of the chat-conversation list item: nine views fixed at construction
 * and two bindable variables, a Group and a ChatsViewModel. A subclass passes the views found in
 * the inflated layout to the constructor and implements both setters. The getters return whatever
 * value was last stored in the protected fields. The static inflate methods create an instance
 * from the layout id.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aghajari.emojiview.view.AXEmojiTextView;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Group;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

/**
 * Binding for R.layout.item_chat_item_conversations: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class ItemChatItemConversationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView matchTypeView;

  /**
   * An emoji-capable text view from the emojiview library, so the message text can render emoji.
   */
  @NonNull
  public final AXEmojiTextView messageText;

  @NonNull
  public final ImageView messageType;

  @NonNull
  public final ImageView messageUserType;

  /**
   * Typed as a plain View, so callers can change only generic properties, such as visibility,
   * without casting.
   */
  @NonNull
  public final View notSeenView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatImageView userProfileImage;

  @Bindable
  protected Group mGroup;

  @Bindable
  protected ChatsViewModel mViewmodel;

  protected ItemChatItemConversationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView displayNameText,
      FrameLayout imageFrame,
      ImageView matchTypeView,
      AXEmojiTextView messageText,
      ImageView messageType,
      ImageView messageUserType,
      View notSeenView,
      TextView timeText,
      AppCompatImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayNameText = displayNameText;
    this.imageFrame = imageFrame;
    this.matchTypeView = matchTypeView;
    this.messageText = messageText;
    this.messageType = messageType;
    this.messageUserType = messageUserType;
    this.notSeenView = notSeenView;
    this.timeText = timeText;
    this.userProfileImage = userProfileImage;
  }

  /**
   * The subclass decides whether storing the group also marks dirty bits and requests a rebind.
   */
  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemChatItemConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatItemConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_chat_item_conversations through the data binding library, which
    // returns the concrete binding for that id.
    return ViewDataBinding.<ItemChatItemConversationsBinding>inflateInternal(inflater, R.layout.item_chat_item_conversations, root, attachToRoot, component);
  }
}
