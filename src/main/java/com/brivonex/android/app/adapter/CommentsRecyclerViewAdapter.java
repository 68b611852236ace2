/*
 * Shows a list of stream comments, each row with the comment text and the commenter's picture
 * cropped to a circle, and makes rows clickable only for a broadcaster. A click reads the comment
 * back from the row's tag. While the stream is not live, it logs a profile-view event through the
 * shared eventInfo map and then opens either a one-on-one message screen or the commenter's
 * profile screen. While the stream is live, it only shows a wait message.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.CommentModal;
import com.brivonex.android.app.modal.UserInfoModal;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentsRecyclerViewAdapter extends RecyclerView.Adapter<CommentListItem> implements View.OnClickListener {

    private Context aContext;
    private LayoutInflater aLayoutInflater;
    private ArrayList<CommentModal> commentsReceivedList;
    private Activity mActivity;
    private boolean isBroadcaster;
    private boolean isLive;
    /**
     * Event properties passed in by the caller; onClick adds a key to this map and then removes
     * it, so the map is changed in place.
     */
    private HashMap<String, String> eventInfo;

    public CommentsRecyclerViewAdapter(Activity activity, ArrayList<CommentModal> commentsReceivedList, boolean isLive,
            boolean isBroadcaster, HashMap<String, String> eventInfo) {
        this.mActivity = activity;
        this.aContext = activity;
        aLayoutInflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.commentsReceivedList = commentsReceivedList;
        this.isLive = isLive;
        this.isBroadcaster = isBroadcaster;
        this.eventInfo = eventInfo;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any comments arrive.
        return ((commentsReceivedList == null) ? 0 : commentsReceivedList.size());
    }

    /**
     * Swaps the backing list reference and redraws every row; no per-item change is worked out.
     */
    public void changeData(ArrayList<CommentModal> commentsReceivedList) {
        this.commentsReceivedList = commentsReceivedList;
        notifyDataSetChanged();
    }

    @Override
    public CommentListItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = aLayoutInflater.inflate(R.layout.comments_listitem, parent, false);
        return new CommentListItem(view);
    }

    @Override
    public void onBindViewHolder(CommentListItem holder, int position) {
        CommentModal aComment = commentsReceivedList.get(position);
        // The comment reaches onClick through the row's tag. Non-broadcaster rows get no click
        // listener, and a null tag also makes onClick return without acting.
        if (isBroadcaster) {
            holder.itemView.setTag(aComment);
            holder.itemView.setOnClickListener(this);
        } else {
            holder.itemView.setTag(null);
        }
        holder.commentText.setText(aComment.getCommentText());
        //bind image
        Picasso.get().load(aComment.getCommentPicUrl()).transform(new CircleTransformation())
                .into(holder.commenterProfilePicIv);
    }

    @Override
    public void onClick(View v) {
        CommentModal commentModal = (CommentModal) v.getTag();
        if (isBroadcaster && commentModal != null) {
            if (!isLive) {
                // profile_id is added only for this one event and removed right after, so later
                // events sent with the same map do not carry a stale profile id.
                eventInfo.put("profile_id", commentModal.getCommenterUserId());
                BrivoNexTrackEvent
                        .trackEvent(mActivity, "broadcast_stream", "comment_profile_viewed", 0L, null, eventInfo);
                eventInfo.remove("profile_id");
                // Mutual matches with a message link go straight to the chat. Otherwise the
                // profile screen opens, but only when a profile link exists; with neither link,
                // the click only logs the event.
                if (commentModal.isMutualMatch() && Utility.isSet(commentModal.getMessageUrl())) {
                    ActivityHandler
                            .startMessageOneOnOneActivity(aContext, commentModal.getCommenterUserId(),
                                    commentModal.getMessageUrl(), false, false, false, false, "");
                } else if (Utility.isSet(commentModal.getProfileUrl())) {
                    UserInfoModal commenterInfo = new UserInfoModal();
                    commenterInfo.setId(commentModal.getCommenterUserId());
                    commenterInfo.setProfilePicLink(commentModal.getCommentPicUrl());
                    commenterInfo.setProfile_url(commentModal.getProfileUrl());
                    commenterInfo.setIsMutualMatch(commentModal.isMutualMatch());
                    commenterInfo.setMessageUrl(commentModal.getMessageUrl());
                    // The profile screen receives the commenter as already liked by this user,
                    // with no like link, together with the comment's stream id.
                    commenterInfo.setHasLiked(true);
                    commenterInfo.setLikeLink(null);
                    commenterInfo.setLikedByMe(true);
                    commenterInfo.setSparkedByMe(commentModal.isSparkedByMe());
                    ActivityHandler
                            .startSingleMatchActivityForResult(mActivity, commenterInfo, 0,
                                    commentModal.getCommentStreamId());
                }
            } else {
                // While live, profile navigation is blocked and no event is logged.
                AlertsHandler.showMessage(mActivity, R.string.streaming_fans_live_wait);
            }
        }
    }
}
