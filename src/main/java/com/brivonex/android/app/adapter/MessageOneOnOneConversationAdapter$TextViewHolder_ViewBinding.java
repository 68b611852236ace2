/*
 * Binds the single message text view of a TextViewHolder as an EmojiconTextView after the shared
 * chat binding has filled the common fields. Unbind clears it before the parent clears the rest.
 * The lookup is required, so message_text must exist with that class or construction throws
 * IllegalStateException.
 */
package com.brivonex.android.app.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class MessageOneOnOneConversationAdapter$TextViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.TextViewHolder target;

    public MessageOneOnOneConversationAdapter$TextViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.TextViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.message = Utils.findRequiredViewAsType(view, R.id.message_text, "field 'message'", EmojiconTextView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.TextViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.message = null;
        super.unbind();
    }
}
