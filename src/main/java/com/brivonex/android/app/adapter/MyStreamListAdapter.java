/*
 * Lists the user's own streams in a RecyclerView, with a separate layout for the final row. Each
 * row binds a Picasso thumbnail, a hearts count with a horizontal list of the users who sent
 * hearts, a viewer count and the ago text. Tapping a row, or a user picture inside it, sends a
 * tracking event with the stream and broadcaster ids. It then opens the stream viewer, a
 * one-on-one message screen for a mutual match, or a single-match screen for anyone else.
 * changeList swaps the backing list and redraws every row.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.UserPicClickedInterface;
import com.brivonex.android.app.modal.UserInfoModal;
import com.brivonex.android.app.stream.StreamItem;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class MyStreamListAdapter extends RecyclerView.Adapter<MyStreamListAdapter.StreamListVH> {

    /**
     * View-type codes returned by getItemViewType; FOOTER goes only to the final position.
     */
    private final int FOOTER = 1;
    private final int OTHERS = 2;
    private Activity mActivity;
    private ArrayList<StreamItem> mStreamItems;

    public MyStreamListAdapter(Activity activity, ArrayList<StreamItem> mStreamItems) {
        this.mActivity = activity;
        this.mStreamItems = mStreamItems;
    }

    @Override
    public StreamListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The FOOTER type inflates the "last" layout, so the final row can differ from the rest.
        View v = inflater.inflate(viewType == FOOTER ? R.layout.my_stream_list_item_last : R.layout.my_stream_list_item, parent, false);
        return new StreamListVH(v);
    }

    public void changeList(ArrayList<StreamItem> mStreamItems) {
        this.mStreamItems = mStreamItems;
        // Redraws every row because no per-item change is computed; a null list shows as empty
        // through getItemCount.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StreamListVH holder, int position) {
        // Only called for positions below getItemCount, so the list is non-null here.
        holder.initUI(mStreamItems.get(position), position < mStreamItems.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mStreamItems == null ? 0 : mStreamItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, position 2 is FOOTER and positions 0 and 1 are OTHERS; a single item is
        // itself the footer.
        return position == mStreamItems.size() - 1 ? FOOTER : OTHERS;
    }

    public class StreamListVH extends RecyclerView.ViewHolder implements UserPicClickedInterface {
        private View mPlayButton;
        private ImageView mThumbnailIV;
        private TextView mHeartsTV;
        private TextView mViewersTV;
        private TextView mAgoStringTV;

        private View mUsersListContainer;
        private RecyclerView mUsersListRV;
        private LinearLayoutManager mLinearLayoutManager;
        private UserListAdapter mUserListAdapter;
        private StreamItem mStreamItem;

        public StreamListVH(View v) {
            super(v);
            mPlayButton = v.findViewById(R.id.playButton);
            mHeartsTV = (TextView) v.findViewById(R.id.new_hearts);
            mViewersTV = (TextView) v.findViewById(R.id.viewers);
            mThumbnailIV = (ImageView) v.findViewById(R.id.thumbnailIV);
            mAgoStringTV = (TextView) v.findViewById(R.id.agoString);
            mUsersListContainer = v.findViewById(R.id.videoDetailsSecondLayout);
            mUsersListRV = (RecyclerView) v.findViewById(R.id.my_LV);

            // Each holder gets its own horizontal LayoutManager, because a RecyclerView cannot
            // share one with another RecyclerView.
            mLinearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
            mUsersListRV.setLayoutManager(mLinearLayoutManager);


        }

        public void initUI(StreamItem streamItem, boolean showSeparator) {
            // Kept so the row click and onUserPicClicked act on the item bound now, not on
            // whatever this recycled holder showed before.
            this.mStreamItem = streamItem;
            // The listener reads mStreamItem at click time, so it follows later rebinds.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked(mStreamItem);
                }
            });

            // A URL that passes Utility.isSet is loaded as RGB_565, which uses half the memory of
            // ARGB_8888 per pixel.
            if (Utility.isSet(streamItem.getmThumbnailUrl())) {
                Picasso.get().load(streamItem.getmThumbnailUrl()).config(Bitmap.Config.RGB_565).into(mThumbnailIV);
            } else {
                // Cancels any pending load and clears the image, so a recycled row neither keeps
                // nor later receives another stream's thumbnail.
                Picasso.get().cancelRequest(mThumbnailIV);
                mThumbnailIV.setImageDrawable(null);
            }

            // The hearts section needs both a positive count and a non-empty user list; for
            // example, a count of 5 with a null list hides it.
            if (streamItem.getmHeartsCount() > 0 && mStreamItem.getmHeartsUsers() != null && mStreamItem.getmHeartsUsers().size() > 0) {
                mHeartsTV.setText(String.format(mActivity.getString(R.string.heartsCountString), streamItem.getmHeartsCount()));
                mHeartsTV.setVisibility(View.VISIBLE);

                mUsersListContainer.setVisibility(View.VISIBLE);
                mUsersListRV.setVisibility(View.VISIBLE);

                // Builds a fresh UserListAdapter on each bind, with this holder as the receiver of
                // user-picture clicks.
                mUserListAdapter = new UserListAdapter(mActivity, mStreamItem.getmHeartsUsers(), this, false, 2);
                mUsersListRV.setAdapter(mUserListAdapter);
            } else {
                mHeartsTV.setVisibility(View.GONE);

                mUsersListContainer.setVisibility(View.GONE);
                mUsersListRV.setVisibility(View.GONE);
            }

            // Uses the plural string only when viewers > 1; both 0 and 1 use the singular one.
            mViewersTV.setText(String.format(mActivity.getString(streamItem.getmViewers() > 1 ? R.string.viewersString : R.string.viewerString), streamItem.getmViewers()));
            mAgoStringTV.setText(streamItem.getmAgoString());
        }

        private void onItemClicked(StreamItem streamItem) {
            HashMap<String, String> map = new HashMap<>();
            // The ids come from the bound item, which is the same object the listener passed in as
            // streamItem.
            map.put("stream_id", mStreamItem.getmStreamId());
            map.put("broadcaster_id", mStreamItem.getmUser().getmUserId());
            BrivoNexTrackEvent.trackEvent(mActivity.getApplicationContext(), "my_stream_list", "click", 0, "stream_item", map);
            ActivityHandler.startStreamViewer(mActivity, streamItem, true);
        }

        @Override
        public void onUserPicClicked(UserInfoModal user) {


            HashMap<String, String> map = new HashMap<>();
            map.put("stream_id", mStreamItem.getmStreamId());
            map.put("broadcaster_id", mStreamItem.getmUser().getmUserId());
            map.put("user_id", user.getId());
            map.put("mutual_match", String.valueOf(user.isMutualMatch()));
            map.put("already_liked", String.valueOf(user.isLikedByMe()));
            map.put("already_sparked", String.valueOf(user.isSparkedByMe()));
            BrivoNexTrackEvent.trackEvent(mActivity.getApplicationContext(), "my_stream_list", "click", 0, "user_pic", map);

            // A mutual match goes straight to one-on-one messaging; any other user opens the
            // single-match screen with the heart count and stream id.
            if (user.isMutualMatch()) {
                ActivityHandler.startMessageOneOnOneActivity(mActivity, user.getId(), user.getMessageUrl(), false, false, false, false, "");
            } else {
                // heartID is the number of heart users, or 0 when that list is null: checkNotNull
                // throws NullPointerException on null, which is caught and leaves 0.
                int heartID = 0;
                try {
                    heartID = Preconditions.checkNotNull(mStreamItem.getmHeartsUsers()).size();
                } catch (NullPointerException npe) {
                }
                ActivityHandler.startSingleMatchActivityForResult(mActivity, user, heartID, mStreamItem.getmStreamId());
            }

        }
    }
}
