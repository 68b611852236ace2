/*
 * Shows hashtags as rows with a name and an icon loaded through Glide. A tap only forwards the
 * item to the HashTagsListener; no selection is stored and no highlight is drawn.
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

public class RecyclerviewAdapterHashTagsPics  extends RecyclerView.Adapter{

    private ArrayList<HashTagsPicsModel> list;
    private Context mContext;
    private ArrayList<String> stringArrayList=new ArrayList<>();
    private HashTagsListener listener;

    public RecyclerviewAdapterHashTagsPics(Context mContext, ArrayList<HashTagsPicsModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * May be left null. Taps are then ignored.
     */
    public void setOnItemSelected(HashTagsListener listener){
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hashtag_model, parent, false);

        return new HashViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HashViewHolder hashViewHolder= (HashViewHolder) holder;
        final HashTagsPicsModel hashtagList=list.get(position);

        hashViewHolder.tvHashName.setText(hashtagList.getHashtag());

        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so rebinding
        // the same icon can be served from cache. A new load into the same ImageView replaces the
        // request left by the row this holder showed before.
        Glide.with(mContext).load(hashtagList.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(hashViewHolder.ivHash);


        hashViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No state changes on a tap, so tapping the same tag twice reports it twice.
                if (listener != null)
                    listener.onHastagsSelect(hashtagList);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class HashViewHolder extends RecyclerView.ViewHolder {
        TextView tvHashName;
        RelativeLayout relativeLayout;
        ImageView ivHash;

        public HashViewHolder(View itemView) {
            super(itemView);
            tvHashName=itemView.findViewById(R.id.tvHashName);
            relativeLayout=itemView.findViewById(R.id.relativeLayout);
            // The icon view id is ivHashtagg, as declared in the hashtag_model layout.
            ivHash=itemView.findViewById(R.id.ivHashtagg);

        }
    }
}
