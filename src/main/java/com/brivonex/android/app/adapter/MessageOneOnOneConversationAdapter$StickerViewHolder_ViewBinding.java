/*
 * Binds the sticker image and its loading ProgressBar for a StickerViewHolder after the shared
 * chat fields, and clears them on unbind. The sticker_image field is read from the view with id
 * big_sticker, so a layout edit must keep that id.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MessageOneOnOneConversationAdapter$StickerViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.StickerViewHolder target;

    public MessageOneOnOneConversationAdapter$StickerViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.StickerViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.sticker_image = Utils.findRequiredViewAsType(view, R.id.big_sticker, "field 'sticker_image'", ImageView.class);
        // photoLoader must be a ProgressBar, or binding throws.
        target.photoLoader = Utils.findRequiredViewAsType(view, R.id.photoLoader, "field 'photoLoader'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.StickerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.sticker_image = null;
        target.photoLoader = null;
        super.unbind();
    }
}
