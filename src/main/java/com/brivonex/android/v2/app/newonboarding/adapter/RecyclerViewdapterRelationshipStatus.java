/*
 * Shows relationship-status options as a single-select list. The row text comes from
 * getRelationship_status. A tap stores the position, rebinds every row so only the stored row is
 * highlighted, and forwards the item to the RelationshipListener. There is no preselection method,
 * so the highlight changes only through taps.
 */
package com.brivonex.android.v2.app.newonboarding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.newonboarding.interfaces.RelationshipListener;
import com.brivonex.android.v2.app.newonboarding.model.RelationshipModel;

import java.util.ArrayList;

public class RecyclerViewdapterRelationshipStatus extends RecyclerView.Adapter {

    private ArrayList<RelationshipModel> list;
    private Context mContext;
    /**
     * -1 until the first tap, so no row is highlighted at first.
     */
    private int row_index=-1;
    private ArrayList<String> stringArrayList=new ArrayList<>();

    private RelationshipListener listener;

    public RecyclerViewdapterRelationshipStatus(Context mContext, ArrayList<RelationshipModel> reasons) {
        this.mContext = mContext;
        this.list = reasons;
    }

    /**
     * Can be left unset. Taps then only move the highlight.
     */
    public void setOnItemSelected(RelationshipListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.model_relationship_status, parent, false);

        return new RelationshipViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelationshipViewHolder relationshipViewHolder= (RelationshipViewHolder) holder;
        final RelationshipModel relationshipModel=list.get(position);

        relationshipViewHolder.tvRelationshipStatus.setText(relationshipModel.getRelationship_status());

        ((RecyclerViewdapterRelationshipStatus.RelationshipViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored index is compared with each row's position on rebind.
                // notifyDataSetChanged is what clears the earlier row's highlight.
                row_index=position;
                notifyDataSetChanged();

                if (listener != null)
                    listener.onItemClickRelationship(relationshipModel);


            }
        });



        // Both branches assign a drawable, because skipping the else case would let a recycled
        // holder keep a stale highlight.
        if (row_index == position) {
            relationshipViewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_hashtags));
        } else {
            relationshipViewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shapesquare));

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RelationshipViewHolder extends RecyclerView.ViewHolder {
        TextView tvRelationshipStatus;
        RelativeLayout relativeLayout;

        public RelationshipViewHolder(View itemView) {
            super(itemView);
            tvRelationshipStatus=itemView.findViewById(R.id.tvRelationship);
            relativeLayout=itemView.findViewById(R.id.relativeLayout);

        }
    }
}
