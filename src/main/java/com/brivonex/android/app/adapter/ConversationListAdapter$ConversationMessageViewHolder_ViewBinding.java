/*
 * Fills each view field of a ConversationMessageViewHolder by looking up its resource id in the
 * row's root view, and nulls those fields again when unbound. The constructor does every lookup in
 * one pass. unbind is the single teardown step, and the binding cannot be reused after it.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class ConversationListAdapter$ConversationMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is set to null by unbind, and that null is how
   * a repeated unbind is detected.
   */
  private ConversationListAdapter.ConversationMessageViewHolder target;

  public ConversationListAdapter$ConversationMessageViewHolder_ViewBinding(ConversationListAdapter.ConversationMessageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class. The quoted field
    // description is used in the error raised when the id is absent from the inflated row.
    target.profileTitleTv = Utils.findRequiredViewAsType(source, R.id.conversation_profile_title_icon_tv, "field 'profileTitleTv'", TextView.class);
    // The select label and the front container are stored as plain View, so they are looked up
    // without a type cast.
    target.conversationSelectLabel = Utils.findRequiredView(source, R.id.conversation_select_label, "field 'conversationSelectLabel'");
    target.conversationDateTv = Utils.findRequiredViewAsType(source, R.id.conversationDateTV, "field 'conversationDateTv'", TextView.class);
    target.sponsoredTv = Utils.findRequiredViewAsType(source, R.id.conversation_item_sponsored_tv, "field 'sponsoredTv'", TextView.class);
    target.lastMessageTv = Utils.findRequiredViewAsType(source, R.id.last_message_tv, "field 'lastMessageTv'", EmojiconTextView.class);
    target.profilePicIv = Utils.findRequiredViewAsType(source, R.id.profilePicIV, "field 'profilePicIv'", ImageView.class);
    target.profile_pic_spark_indicator = Utils.findRequiredViewAsType(source, R.id.profile_pic_spark_indicator, "field 'profile_pic_spark_indicator'", ImageView.class);
    target.front = Utils.findRequiredView(source, R.id.front, "field 'front'");
  }

  @Override
  public void unbind() {
    ConversationListAdapter.ConversationMessageViewHolder target = this.target;
    // unbind may run only once. The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the holder no longer keeps the row's views reachable.
    target.profileTitleTv = null;
    target.conversationSelectLabel = null;
    target.conversationDateTv = null;
    target.sponsoredTv = null;
    target.lastMessageTv = null;
    target.profilePicIv = null;
    target.profile_pic_spark_indicator = null;
    target.front = null;
  }
}
