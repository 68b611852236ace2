/*
 * Binds the load-more text view of a LoadMoreViewHolder on top of the shared chat fields and
 * clears it on unbind. Although it adds only one view of its own, it still runs the parent
 * binding. The optional shared fields are therefore looked up for this layout too and may come
 * back null.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MessageOneOnOneConversationAdapter$LoadMoreViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.LoadMoreViewHolder target;

    public MessageOneOnOneConversationAdapter$LoadMoreViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.LoadMoreViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.mLoadMoreTV = Utils.findRequiredViewAsType(view, R.id.load_more_messages_tv, "field 'mLoadMoreTV'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.LoadMoreViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLoadMoreTV = null;
        super.unbind();
    }
}
