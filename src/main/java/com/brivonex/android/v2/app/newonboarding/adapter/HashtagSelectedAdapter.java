/*
 * Shows selected hashtags as a name and an icon per row and tells a HashTagsListener when a row's
 * cross icon is tapped; the adapter itself never changes its list.
 */
package com.brivonex.android.v2.app.newonboarding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.newonboarding.interfaces.HashTagsListener;
import com.brivonex.android.v2.app.newonboarding.model.HashTagsPicsModel;

import java.util.ArrayList;

public class HashtagSelectedAdapter extends RecyclerView.Adapter {
    private ArrayList<HashTagsPicsModel> list;
    private Context mContext;
    private ArrayList<String> stringArrayList = new ArrayList<>();
    private HashTagsListener listener;

    public HashtagSelectedAdapter(Context mContext, ArrayList<HashTagsPicsModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemSelected(HashTagsListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hashtag_selectedmodel, parent, false);
        return new HashViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HashViewHolder viewHolder = (HashViewHolder) holder;

        HashTagsPicsModel hashTagsPicsModel = list.get(position);

        viewHolder.tvHashName.setText(hashTagsPicsModel.getHashtag());
        // DiskCacheStrategy.ALL stores both the fetched image and its resized form, so a rebound
        // row can load the icon from the disk cache.
        Glide.with(mContext).load(hashTagsPicsModel.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.ivHash);

        viewHolder.ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the cross view and the position this row had when it was bound, which is
                // its index into list at that moment; with no listener set, the tap is ignored.
                if (listener != null)
                    listener.onSelectedHashtags(viewHolder.ivCross, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Field initializers run after super(itemView), so each lookup searches this holder's inflated
     * row.
     */
    public class HashViewHolder extends RecyclerView.ViewHolder {
        TextView tvHashName = itemView.findViewById(R.id.tvHashName);
        RelativeLayout relativeLayout = itemView.findViewById(R.id.relativeLayout);
        ImageView ivHash = itemView.findViewById(R.id.ivHashtagg);
        ImageView ivCross = itemView.findViewById(R.id.ivCross);

        public HashViewHolder(View itemView) {
            super(itemView);
        }
    }
}
