/*
 * Base binding for the conversation adapter's row bindings (CD, event, image, quiz, sticker, text
 * and others), which extend it. It fills the common container, status icon, time and date fields
 * of a ChatViewHolder and clears them on unbind. Subclass bindings call this constructor first and
 * this unbind last. Every lookup here is optional, so layouts that lack some of these views still
 * bind, and those fields stay null for the holder's code to check.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;

public class MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding implements Unbinder {
    private MessageOneOnOneConversationAdapter.ChatViewHolder target;

    public MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.ChatViewHolder target, View view) {
        this.target = target;
        target.wrapper_container_holder = Utils.findOptionalViewAsType(view, 2131298679, "field 'wrapper_container_holder'", LinearLayout.class);
        target.wrapper_container = Utils.findOptionalViewAsType(view, 2131298678, "field 'wrapper_container'", LinearLayout.class);
        target.msg_fail_image = Utils.findOptionalViewAsType(view, 2131297485, "field 'msg_fail_image'", ImageView.class);
        // findViewById returns null when the id is absent, so these three fields behave like the
        // optional lookups around them. Its generic result is cast to the field type at
        // assignment.
        target.msg_read_image = view.findViewById(2131297486);
        target.msg_send_image = view.findViewById(2131297487);
        target.time = Utils.findOptionalViewAsType(view, R.id.time, "field 'time'", TextView.class);
        target.date_layout = view.findViewById(2131298175);
        target.show_date = Utils.findOptionalViewAsType(view, 2131298174, "field 'show_date'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.ChatViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.wrapper_container_holder = null;
        target.wrapper_container = null;
        target.msg_fail_image = null;
        target.msg_read_image = null;
        target.msg_send_image = null;
        target.time = null;
        target.date_layout = null;
        target.show_date = null;
    }
}
