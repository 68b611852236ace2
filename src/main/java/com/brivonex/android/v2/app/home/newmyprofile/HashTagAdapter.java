/*
 * Shows a list of hashtag entries in a RecyclerView, each row with the tag text and an icon loaded
 * through Glide, and reports a tapped entry to an optional listener. The adapter keeps the
 * caller's list rather than a copy, so the row count and bound data follow whatever that list
 * holds when RecyclerView asks; no notify call is made here.
 */
package com.brivonex.android.v2.app.home.newmyprofile;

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

public class HashTagAdapter extends RecyclerView.Adapter {

    /**
     * Backing data, indexed directly by adapter position.
     */
    private ArrayList<HashTagsPicsModel> list;
    /**
     * Null until setOnItemSelected is called; taps before then are ignored.
     */
    private HashTagsListener listener;

    public HashTagAdapter(ArrayList<HashTagsPicsModel> list) {
        this.list = list;
    }

    public void setOnItemSelected(HashTagsListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_profile_hashtags, parent, false);
        return new HashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HashViewHolder viewHolder = (HashViewHolder) holder;
        // Final so the click listener below captures the entry bound at this position.
        final HashTagsPicsModel hashtagList = list.get(position);
        viewHolder.tvHashName.setText(hashtagList.getHashtag());

        // DiskCacheStrategy.ALL keeps both the fetched and the decoded icon on disk, so a
        // scrolled-back row reloads from cache.
        Glide.with(viewHolder.itemView.getContext())
                .load(hashtagList.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.ivHash);

        // A new listener replaces the old one on every bind, so a recycled row reports its current
        // entry and not the one it showed before.
        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (listener != null) {
                    listener.onHastagsSelect(hashtagList);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class HashViewHolder
            extends RecyclerView.ViewHolder {

        TextView tvHashName;

        ImageView ivHash;

        RelativeLayout relativeLayout;

        public HashViewHolder(View itemView) {
            super(itemView);
            tvHashName = itemView.findViewById(R.id.tvHashName);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            ivHash = itemView.findViewById(R.id.ivHashtagg);
        }
    }
}
