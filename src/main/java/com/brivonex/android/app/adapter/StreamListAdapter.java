/*
 * Shows a list of StreamItem objects in a RecyclerView, one inflated row per item.
 * onCreateViewHolder inflates a row, and StreamListVH caches that row's child views once.
 * onBindViewHolder passes the item at each position to initUI, which fills the thumbnail, name
 * line, hearts, viewers and live label, and sets the click handler. A click logs an analytics
 * event and then opens the stream viewer. The list reference is shared with the caller and
 * replaced as a whole by changeList.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.stream.StreamItem;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class StreamListAdapter extends RecyclerView.Adapter<StreamListAdapter.StreamListVH> {

    //Class Variables
    private Context mContext;
    /**
     * Held by reference, not copied; null is allowed and getItemCount treats it as an empty list.
     */
    private ArrayList<StreamItem> mStreamItems;

    public StreamListAdapter(Context context, ArrayList<StreamItem> streamItems) {
        mContext = context;
        mStreamItems = streamItems;
    }

    @Override
    public StreamListVH onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(2131427742, viewGroup, false);
        return new StreamListVH(view);

    }

    /**
     * Replaces the backing list and redraws every row; passing null leaves the list empty.
     */
    public void changeList(ArrayList<StreamItem> streamItems) {
        mStreamItems = streamItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StreamListVH streamListVH, int i) {
        // RecyclerView only asks for positions below getItemCount, so the list is non-null
        // whenever this runs.
        streamListVH.initUI(mStreamItems.get(i));
    }

    @Override
    public int getItemCount() {
        return mStreamItems == null ? 0 : mStreamItems.size();
    }

    /**
     * Non-static inner class so it can use the adapter's mContext for strings and click handling.
     */
    public class StreamListVH extends RecyclerView.ViewHolder {

        /**
         * The item most recently bound to this holder; it changes each time the recycled row is
         * rebound.
         */
        private StreamItem mStreamItem;
        private TextView mNameAgeCityTV;
        private TextView mHeartsTV;
        private TextView mViewersTV;
        private TextView mLiveNowTV;
        private ImageView mThumbnailIV;
        private View mPlayButton;
        private View mLiveNowLabel;

        public StreamListVH(View itemView) {
            super(itemView);
            mPlayButton = itemView.findViewById(R.id.iconPlay);
            mNameAgeCityTV = (TextView) itemView.findViewById(R.id.nameAgeCityTV);
            mHeartsTV = (TextView) itemView.findViewById(R.id.heartCountTV);
            mViewersTV = (TextView) itemView.findViewById(R.id.viewersCountTV);
            mLiveNowTV = (TextView) itemView.findViewById(R.id.liveTV);
            mThumbnailIV = (ImageView) itemView.findViewById(R.id.thumbnailIV);
            mLiveNowLabel = itemView.findViewById(R.id.ll_label_live);

        }

        public void initUI(StreamItem streamItem) {
            mStreamItem = streamItem;

            // A new listener is set on each bind and captures this item, so a recycled row opens
            // the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked(streamItem);
                }
            });

            // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, so thumbnails take
            // half the memory but have no alpha.
            if(Utility.isSet(streamItem.getmThumbnailUrl())){
                Picasso.get().load(streamItem.getmThumbnailUrl())
                        .config(Bitmap.Config.RGB_565).into(mThumbnailIV);
            } else {
                // With no URL, any pending load for this recycled view is cancelled so it cannot
                // land later, and the previous image is cleared.
                Picasso.get().cancelRequest(mThumbnailIV);
                mThumbnailIV.setImageDrawable(null);
            }

            mNameAgeCityTV.setText(getNameAgeCityText(streamItem));
            // In the viewers line below, the first format is chosen only when the count exceeds 1,
            // so counts of 0 and 1 both use the second; either way the count fills the format.
            mHeartsTV.setText(String.valueOf(streamItem.getmHeartsCount()));
            // Plural or singular viewers string depending on the count
            mViewersTV.setText(String.format(mContext.getString(streamItem.getmViewers() > 1 ? 2131689777 :
                    2131689776), streamItem.getmViewers()));
            // Live items show the label with its text; otherwise the whole label container is
            // hidden.
            if (StreamItem.isLive(streamItem)) {
                mLiveNowTV.setText(mContext.getString(2131690165));
                mLiveNowLabel.setVisibility(View.VISIBLE);
            }else
            {
                mLiveNowLabel.setVisibility(View.GONE);
            }
        }

        /**
         * Event parameters are read from mStreamItem, the last item bound to this holder, while
         * the viewer is started with the item captured by the listener; tracking runs before
         * navigation.
         */
        private void onItemClicked(StreamItem streamItem) {
            HashMap<String, String> params = new HashMap<>();
            params.put("stream_id", mStreamItem.getmStreamId());
            params.put("broadcaster_id", mStreamItem.getmUser().getmUserId());
            params.put("live", String.valueOf(StreamItem.isLive(mStreamItem)));
            BrivoNexTrackEvent.trackEvent(mContext, "stream_list", "click", 0L, "stream_item", params);
            ActivityHandler.startStreamViewer(mContext, streamItem, false);

        }

        /**
         * Joins three user fields with ", ", e.g. name "Name", age 27 and city "City" give "Name,
         * 27, City"; it throws if getmUser returns null.
         */
        private String getNameAgeCityText(StreamItem streamItem) {
            return streamItem.getmUser().getmName() + ", " +
                    streamItem.getmUser().getmAge() + ", " +
                    streamItem.getmUser().getmCity();
        }

    }
}
