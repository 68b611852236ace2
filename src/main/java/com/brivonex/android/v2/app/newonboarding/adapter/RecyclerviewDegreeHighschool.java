/*
 * Lists High_School items as rows labelled by name and lets one row at a time be marked as chosen.
 * The choice is held as a position in prevIndex. A tap stores the row's position and makes
 * RecyclerView rebind every row, so each one repaints its background. It then hands the tapped
 * High_School to the EducationListener through onHighSchool, if a listener is set.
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
import com.brivonex.android.v2.models.High_School;

import java.util.ArrayList;

public class RecyclerviewDegreeHighschool extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<High_School> list;
    private ArrayList<String> stringArrayList = new ArrayList<>();
    private EducationListener listener;

    /**
     * Position of the chosen row; -1 matches no row, so all rows start unselected.
     */
    private int prevIndex = -1;

    public RecyclerviewDegreeHighschool(Context context, ArrayList<High_School> strings) {
        this.mContext = context;
        this.list = strings;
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
        final High_School highSchool = list.get(i);
        holder.tvRelationshipStatus.setText(highSchool.getName());



        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prevIndex = i;
                // Rebinding every row, not only the tapped one, is what removes the highlight from
                // the row chosen earlier.
                notifyDataSetChanged();
                // With no listener set, a tap still moves the highlight but reports nothing.
                if(listener!= null){
                    listener.onHighSchool(highSchool);
                }
            }
        });

        // Both branches set a background because row views are recycled, so a view highlighted for
        // an earlier position must be reset. Example: with four rows and row 2 tapped, row 2 gets
        // shape_bg_hashtags and rows 0, 1 and 3 get shapesquare.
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
