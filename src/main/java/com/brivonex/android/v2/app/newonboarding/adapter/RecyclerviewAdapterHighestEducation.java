/*
 * Lists degree types as single-select rows, each showing the degree name. Each bind attaches a
 * click handler that stores the position, rebinds every row and passes the item to the
 * EducationListener. The row whose position equals the stored index gets the highlighted
 * background. onEvent preselects a degree by matching names.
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
import com.brivonex.android.base.UpdateSelector;
import com.brivonex.android.v2.app.newonboarding.interfaces.EducationListener;
import com.brivonex.android.v2.app.newonboarding.model.DegreeTypeModel;

import java.util.ArrayList;

public class RecyclerviewAdapterHighestEducation extends RecyclerView.Adapter {

    private ArrayList<DegreeTypeModel> list;
    private Context mContext;
    private ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * Selected row index, where -1 means none. It is set by taps or by onEvent.
     */
    private int prevIndex = -1;

    private EducationListener listener;

    public RecyclerviewAdapterHighestEducation(Context mContext, ArrayList<DegreeTypeModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * The listener is optional. Without it a tap only moves the highlight.
     */
    public void setOnItemSelected(EducationListener listener) {
        this.listener = listener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.model_highest_education, parent, false);

        return new EducationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EducationViewHolder educationViewHolder = (EducationViewHolder) holder;
        final DegreeTypeModel degreeType = list.get(position);

        educationViewHolder.tvRelationshipStatus.setText(degreeType.getName());


        stringArrayList.clear();

        educationViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position comes from the bind that created this handler, and the full rebind
                // that follows clears the earlier highlight.
                prevIndex = position;

                notifyDataSetChanged();
                if (listener != null)
                    listener.onDegreeType(degreeType);


            }
        });

        // Recycled holders need the plain background set explicitly, otherwise a previous row's
        // highlight would remain.
        if (prevIndex == position) {
            educationViewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_hashtags));
        } else {
            educationViewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shapesquare));

        }


    }

    /**
     * Case-insensitive match of each degree name against the event's element name. With duplicates
     * the last match wins, and with no match prevIndex is unchanged. The adapter is not notified
     * here, so the highlight shows on the next bind.
     */
    public void onEvent(UpdateSelector updateCityEvent) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equalsIgnoreCase(updateCityEvent.getElementName())) {
                prevIndex = i;
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class EducationViewHolder extends RecyclerView.ViewHolder {
        TextView tvRelationshipStatus;
        RelativeLayout relativeLayout;

        public EducationViewHolder(View itemView) {
            super(itemView);
            tvRelationshipStatus = itemView.findViewById(R.id.tvRelationship);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);

        }
    }
}
