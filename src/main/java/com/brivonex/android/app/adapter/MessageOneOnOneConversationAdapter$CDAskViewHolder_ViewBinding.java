/*
 * Binds the two nudge views of a CDAskViewHolder row from its inflated layout and clears them
 * again on unbind. The constructor lets the shared chat binding fill the common fields first and
 * then looks up its own. Unbind clears its own fields before handing off to the parent, so each
 * layer releases only what it set.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MessageOneOnOneConversationAdapter$CDAskViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.CDAskViewHolder target;

    public MessageOneOnOneConversationAdapter$CDAskViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.CDAskViewHolder target, View view) {
        super(target, view);
        this.target = target;
        // Required lookup: a layout without this id, or with a view of another class under it,
        // throws IllegalStateException here.
        target.cdNudgeMessageTV = Utils.findRequiredViewAsType(view, R.id.cd_nudge_message_tv, "field 'cdNudgeMessageTV'", TextView.class);
        target.cdNudgeIV = Utils.findRequiredViewAsType(view, R.id.cd_nudge_iv, "field 'cdNudgeIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.CDAskViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cdNudgeMessageTV = null;
        target.cdNudgeIV = null;
        super.unbind();
    }
}
