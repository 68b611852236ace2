/*
 * Binds the header card of a SparkHeaderViewHolder after the shared chat binding has run. The card
 * holds a container, three images (center, left, right), name and designation texts, and a
 * DigitalTimerView. Each lookup is required, so the header layout must contain all seven ids with
 * matching classes. Unbind nulls the seven header fields and then calls the parent to clear the
 * shared ones; a second call throws.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.custom.DigitalTimerView;

public class MessageOneOnOneConversationAdapter$SparkHeaderViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.SparkHeaderViewHolder target;

    public MessageOneOnOneConversationAdapter$SparkHeaderViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.SparkHeaderViewHolder target, View view) {
        super(target, view);
        this.target = target;
        // The card is kept as a plain View, so any view class with this id satisfies the lookup.
        target.spark_header_card = Utils.findRequiredView(view, R.id.spark_header_card, "field 'spark_header_card'");
        target.spark_image_center = Utils.findRequiredViewAsType(view, R.id.spark_image_center, "field 'spark_image_center'", ImageView.class);
        target.spark_image_left = Utils.findRequiredViewAsType(view, R.id.spark_image_left, "field 'spark_image_left'", ImageView.class);
        target.spark_image_right = Utils.findRequiredViewAsType(view, R.id.spark_image_right, "field 'spark_image_right'", ImageView.class);
        target.spark_name_tv = Utils.findRequiredViewAsType(view, R.id.spark_name_tv, "field 'spark_name_tv'", TextView.class);
        target.spark_designation_tv = Utils.findRequiredViewAsType(view, R.id.spark_designation_tv, "field 'spark_designation_tv'", TextView.class);
        // This field is typed DigitalTimerView, not TextView, so the layout must place that custom
        // view under reply_to_get_matched_tv.
        target.reply_to_get_matched_tv = Utils.findRequiredViewAsType(view, R.id.reply_to_get_matched_tv, "field 'reply_to_get_matched_tv'", DigitalTimerView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.SparkHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.spark_header_card = null;
        target.spark_image_center = null;
        target.spark_image_left = null;
        target.spark_image_right = null;
        target.spark_name_tv = null;
        target.spark_designation_tv = null;
        target.reply_to_get_matched_tv = null;
        super.unbind();
    }
}
