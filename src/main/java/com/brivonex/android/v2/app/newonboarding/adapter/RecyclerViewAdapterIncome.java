/*
 * Shows income options as a single-select list. Each bind puts the item's value in the row,
 * attaches a click handler and paints the row highlighted when its position equals the stored
 * selection. A click stores the position, rebinds every row and hands the item to the
 * IncomeListener. onEvent lets a caller preselect a row by matching its text.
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
import com.brivonex.android.v2.app.newonboarding.interfaces.IncomeListener;
import com.brivonex.android.v2.models.IncomeList;

import java.util.ArrayList;

public class RecyclerViewAdapterIncome extends RecyclerView.Adapter {
    private ArrayList<String> stringArrayList=new ArrayList<>();
    private ArrayList<IncomeList> list;
    private Context mContext;
    /**
     * Position of the selected row. -1 means nothing is selected, so no row matches and every row
     * starts with the plain background.
     */
    private int prevPosition = -1;


    private IncomeListener listener;



    public RecyclerViewAdapterIncome(Context mContext, ArrayList<IncomeList> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * The listener may stay unset. Clicks then only move the highlight.
     */
    public void setOnItemSelected(IncomeListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.model_income_recycler, parent, false);

        return new EducationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EducationViewHolder educationViewHolder= (EducationViewHolder) holder;
        final IncomeList incomeList=list.get(position);

        ((RecyclerViewAdapterIncome.EducationViewHolder) holder).tvRelationshipStatus.setText(incomeList.getValue());


        stringArrayList.clear();

        ((RecyclerViewAdapterIncome.EducationViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position saved here is the one captured when this row was bound.
                // notifyDataSetChanged then rebinds all rows, so the old row loses its highlight
                // and this one gains it.
                prevPosition=position;
                notifyDataSetChanged();
                if (listener != null)
                    listener.onIncome(incomeList);

            }
        });

        // Both branches set a background because holders are recycled and may still show another
        // row's highlight.
        if (prevPosition == position) {
            ((RecyclerViewAdapterIncome.EducationViewHolder) holder).relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_hashtags));
        } else {
            ((RecyclerViewAdapterIncome.EducationViewHolder) holder).relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shapesquare));

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Matches each item's value against the event's element name, ignoring case. With duplicates
     * the last match wins, and with no match the selection is unchanged. Nothing is refreshed
     * here, so the highlight appears the next time rows are bound.
     */
    public void onEvent(UpdateSelector updateCityEvent) {

        for(int i=0;i<list.size();i++){
            if(list.get(i).getValue().equalsIgnoreCase(updateCityEvent.getElementName())){
                prevPosition=i;
            }
        }
    }

    public class EducationViewHolder extends RecyclerView.ViewHolder {
        TextView tvRelationshipStatus;
        RelativeLayout relativeLayout;

        public EducationViewHolder(View itemView) {
            super(itemView);
            tvRelationshipStatus=itemView.findViewById(R.id.tvRelationship);
            relativeLayout=itemView.findViewById(R.id.relativeLayout);

        }
    }
}
