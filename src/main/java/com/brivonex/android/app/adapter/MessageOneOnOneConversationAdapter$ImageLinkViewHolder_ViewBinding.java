/*
 * Adds the single link image view of an ImageLinkViewHolder to the shared chat binding. Unbind
 * nulls it before the parent clears the shared fields. The lookup is required, so the layout must
 * carry image_link_iv as an ImageView.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MessageOneOnOneConversationAdapter$ImageLinkViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.ImageLinkViewHolder target;

    public MessageOneOnOneConversationAdapter$ImageLinkViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.ImageLinkViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.imageLinkIV = Utils.findRequiredViewAsType(view, R.id.image_link_iv, "field 'imageLinkIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.ImageLinkViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this binding's own reference first makes any later unbind throw instead of
        // clearing the fields twice.
        this.target = null;
        target.imageLinkIV = null;
        super.unbind();
    }
}
