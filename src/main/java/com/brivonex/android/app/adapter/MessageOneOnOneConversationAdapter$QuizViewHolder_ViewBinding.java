/*
 * Binds the quiz message text, flare image and main image of a QuizViewHolder on top of the shared
 * chat fields, and clears them on unbind. The text view is looked up as an EmojiconTextView, so
 * the layout must use that class for quiz_message_text or binding throws.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class MessageOneOnOneConversationAdapter$QuizViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.QuizViewHolder target;

    public MessageOneOnOneConversationAdapter$QuizViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.QuizViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.quiz_message_text = Utils.findRequiredViewAsType(view, R.id.quiz_message_text, "field 'quiz_message_text'", EmojiconTextView.class);
        // The flare and main image are two distinct ImageViews with their own ids. Swapping them
        // in the layout would not be caught, because both have the same type.
        target.quiz_message_image_flare = Utils.findRequiredViewAsType(view, R.id.quiz_message_image_flare, "field 'quiz_message_image_flare'", ImageView.class);
        target.quiz_message_image = Utils.findRequiredViewAsType(view, R.id.quiz_message_image, "field 'quiz_message_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.QuizViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.quiz_message_text = null;
        target.quiz_message_image_flare = null;
        target.quiz_message_image = null;
        super.unbind();
    }
}
