/*
 * Binds the quiz name, nudge text and nudge image of a NudgeViewHolder after the shared chat
 * binding has filled the common fields, and undoes both layers on unbind. All three lookups are
 * required and are type-checked against TextView or ImageView. A layout change that drops or
 * retypes one of them throws IllegalStateException when the holder is bound.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MessageOneOnOneConversationAdapter$NudgeViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.NudgeViewHolder target;

    public MessageOneOnOneConversationAdapter$NudgeViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.NudgeViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.quiz_name = Utils.findRequiredViewAsType(view, R.id.quiz_name, "field 'quiz_name'", TextView.class);
        target.quiz_nudge_text = Utils.findRequiredViewAsType(view, R.id.quiz_nudge_text, "field 'quiz_nudge_text'", TextView.class);
        target.nudge_image = Utils.findRequiredViewAsType(view, R.id.nudge_image, "field 'nudge_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.NudgeViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.quiz_name = null;
        target.quiz_nudge_text = null;
        target.nudge_image = null;
        // The shared fields are released after the nudge ones, reversing the constructor order.
        super.unbind();
    }
}
