/*
 * Lists Designations by name and hands the tapped Designations object to a DesignationListener;
 * filterList swaps in a new list and redraws every row.
 */
package com.brivonex.android.v2.app.newonboarding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.newonboarding.interfaces.DesignationListener;
import com.brivonex.android.v2.models.Designations;

import java.util.ArrayList;

public class DesignationListAdapter extends RecyclerView.Adapter {


    private ArrayList<Designations> list;
    private Context mContext;
    private DesignationListener listener;

    public DesignationListAdapter(Context mContext, ArrayList<Designations> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemSelected(DesignationListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_auto_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The final local lets the click handler report the object bound to this row, not whatever
        // the list holds at that index later.
        final Designations designationList = list.get(position);

        viewHolder.tvCity.setText(designationList.getName());
        viewHolder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name text view takes taps; with no listener set, a tap does nothing.
                if (listener != null)
                        listener.onDesignationList(designationList);


            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the given list object itself, so later changes the caller makes to it show up on the
     * next bind; an empty list leaves zero rows.
     */
    public void filterList(ArrayList<Designations> filterllist) {
        list = filterllist;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up in the inherited itemView, which super(itemView) has set before field
         * initializers run.
         */
        TextView tvCity = itemView.findViewById(R.id.customerNameLabel);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
