/*
 * Holds the two views of one comment row so a bind can set them without searching again.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;

/**
 * One stream comment row: the commenter's picture and the comment.
 */
public class CommentListItem extends RecyclerView.ViewHolder {

    public TextView commentText;
    public ImageView commenterProfilePicIv;

    public CommentListItem(View itemView) {
        super(itemView);
        // The lookups run once per holder; they return null if the layout lacks these ids.
        commentText = itemView.findViewById(R.id.comment_text);
        commenterProfilePicIv = itemView.findViewById(R.id.commenter_profile_pic_iv);
    }
}
