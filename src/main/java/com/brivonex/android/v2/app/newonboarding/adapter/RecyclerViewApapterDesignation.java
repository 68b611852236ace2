/*
 * Lists designations as single-select rows, each showing the item's name. A tap records the
 * position and rebinds all rows so only that row gets the highlighted background. It then passes
 * the item to the DesignationListener if one is set. onEvent preselects the row whose name matches
 * an event's element name.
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
import com.brivonex.android.v2.app.newonboarding.interfaces.DesignationListener;
import com.brivonex.android.v2.models.Designations;

import java.util.ArrayList;

public class RecyclerViewApapterDesignation extends RecyclerView.Adapter {

    private ArrayList<Designations> list;
    private Context mContext;
    /**
     * Selected position, or -1 until a row is tapped or matched by onEvent.
     */
    private int row_index=-1;
    private ArrayList<String> stringArrayList=new ArrayList<>();

    private DesignationListener listener;

    public RecyclerViewApapterDesignation(Context mContext, ArrayList<Designations> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemSelected(DesignationListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the model_highest_education row layout, so the holder looks up the same
        // tvRelationship and relativeLayout ids.
        View view = LayoutInflater.from(mContext).inflate(R.layout.model_highest_education, parent, false);

        return new DesignationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DesignationViewHolder designationViewHolder= (DesignationViewHolder) holder;
        final Designations reasons=list.get(position);

        designationViewHolder.tvRelationshipStatus.setText(reasons.getName());

        stringArrayList.clear();

        designationViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. notifyDataSetChanged redraws every row
                // so the earlier highlight is cleared.
                row_index=position;
                notifyDataSetChanged();
                if (listener != null)
                    listener.onTopDesignation(reasons);
            }
        });

        // Sets a background in both cases because a recycled holder may still carry the highlight
        // of the row it showed before.
        if (row_index == position) {
            designationViewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_hashtags));
        } else {
            designationViewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shapesquare));

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Compares names without case across the whole list. The last match wins, and with no match
     * the index stays as it was. No refresh happens here, so the caller's next bind shows the
     * change.
     */
    public void onEvent(UpdateSelector updateCityEvent) {

        for(int i=0;i<list.size();i++){
            if(list.get(i).getName().equalsIgnoreCase(updateCityEvent.getElementName())){
                row_index=i;
            }
        }
    }

    public class DesignationViewHolder extends RecyclerView.ViewHolder {
        TextView tvRelationshipStatus;
        RelativeLayout relativeLayout;

        public DesignationViewHolder(View itemView) {
            super(itemView);
            tvRelationshipStatus=itemView.findViewById(R.id.tvRelationship);
            relativeLayout=itemView.findViewById(R.id.relativeLayout);

        }
    }
}
