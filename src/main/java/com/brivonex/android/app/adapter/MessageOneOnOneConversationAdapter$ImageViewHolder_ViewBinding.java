/*
 * Binds the views an ImageViewHolder row uses to show an image message, along with its size,
 * retry, download and upload progress, and cancel controls. This happens after the shared chat
 * binding has set the common fields. Every lookup is required, so a layout missing any of these
 * nine ids fails at construction instead of leaving a null field. Unbind clears all nine and then
 * lets the parent clear the shared ones.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MessageOneOnOneConversationAdapter$ImageViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.ImageViewHolder target;

    public MessageOneOnOneConversationAdapter$ImageViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.ImageViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.image_wrapper = Utils.findRequiredViewAsType(view, R.id.image_wrapper, "field 'image_wrapper'", RelativeLayout.class);
        target.image_iv = Utils.findRequiredViewAsType(view, R.id.image_iv, "field 'image_iv'", ImageView.class);
        target.image_size = Utils.findRequiredViewAsType(view, R.id.image_size, "field 'image_size'", TextView.class);
        target.image_retry_iv = Utils.findRequiredViewAsType(view, R.id.image_retry_iv, "field 'image_retry_iv'", ImageView.class);
        target.image_download_progressbar = Utils.findRequiredViewAsType(view, R.id.image_download_progressbar, "field 'image_download_progressbar'", ProgressBar.class);
        // Both containers are held as plain View, so only their presence is checked, not their
        // class.
        target.progressbar_container = Utils.findRequiredView(view, R.id.progressbar_container, "field 'progressbar_container'");
        // image_progressbar and image_download_progressbar are separate ProgressBar fields, and
        // each one must exist in the layout.
        target.image_progressbar = Utils.findRequiredViewAsType(view, R.id.image_progressbar, "field 'image_progressbar'", ProgressBar.class);
        target.upload_container = Utils.findRequiredView(view, R.id.upload_container, "field 'upload_container'");
        target.cancel_iv = Utils.findRequiredViewAsType(view, R.id.cancel_iv, "field 'cancel_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.ImageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.image_wrapper = null;
        target.image_iv = null;
        target.image_size = null;
        target.image_retry_iv = null;
        target.image_download_progressbar = null;
        target.progressbar_container = null;
        target.image_progressbar = null;
        target.upload_container = null;
        target.cancel_iv = null;
        // Hands off to the parent so that the shared container, status and date fields are
        // released too.
        super.unbind();
    }
}
