/*
 * Shows Phd items as rows with their names and allows one highlighted row, its position held in
 * prevIndex. A tap sets prevIndex and rebinds every row so each chooses its background. It then
 * gives the tapped Phd to onPhD on the EducationListener, if a listener is present.
 */
package com.brivonex.android.v2.app.newonboarding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.newonboarding.interfaces.EducationListener;
import com.brivonex.android.v2.models.Phd;

import java.util.ArrayList;

public class RecyclerviewDegreeMajorPhd extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<Phd> list;
    private ArrayList<String> stringArrayList = new ArrayList<>();
    private EducationListener listener;
    /**
     * -1 until the first tap, so no row matches and all rows start plain.
     */
    private int prevIndex = -1;
    public RecyclerviewDegreeMajorPhd(Context mContext, ArrayList<Phd> phds) {
        this.mContext = mContext;
        this.list = phds;
    }

    public void setOnItemSelected(EducationListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.model_highest_education, viewGroup, false);
        return new EducationViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, final int i) {
        final EducationViewHolder holder = (EducationViewHolder) baseViewHolder;

        // The item for this position is final so the click handler reports the same Phd this row
        // displays.
        final Phd phd = list.get(i);
        holder.tvRelationshipStatus.setText(phd.getName());

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prevIndex = i;
                // notifyDataSetChanged runs before the listener, so the new highlight is requested
                // first.
                notifyDataSetChanged();
                if(listener!= null){
                    listener.onPhD(phd);
                }
            }
        });

        // Both branches are needed because a reused view keeps its last background. Example:
        // prevIndex 1 with three rows gives row 1 shape_bg_hashtags and rows 0 and 2 shapesquare.
        if(prevIndex == i){
            holder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_hashtags));
        }else{
            holder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shapesquare));
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the name label and the clickable container, found once per row view.
     */
    public class EducationViewHolder extends RecyclerView.ViewHolder {
        TextView tvRelationshipStatus;
        RelativeLayout relativeLayout;
        public EducationViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRelationshipStatus = itemView.findViewById(R.id.tvRelationship);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }
}
