/*
 * Binds the event image and title of an EventViewHolder row on top of the shared chat fields and
 * releases them on unbind. The parent constructor runs first and the parent unbind runs last, so
 * shared fields and event fields are set and cleared as two layers.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MessageOneOnOneConversationAdapter$EventViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.EventViewHolder target;

    public MessageOneOnOneConversationAdapter$EventViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.EventViewHolder target, View view) {
        super(target, view);
        this.target = target;
        // Required: if the ev_Image view is missing, binding stops with IllegalStateException.
        target.eventImage = Utils.findRequiredViewAsType(view, R.id.ev_Image, "field 'eventImage'", ImageView.class);
        target.eventText = Utils.findRequiredViewAsType(view, R.id.ev_title, "field 'eventText'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.EventViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.eventImage = null;
        target.eventText = null;
        super.unbind();
    }
}
