/*
 * Shows day-of-month choices as rows and highlights the last tapped one through prev_index. A tap
 * saves its date text under the 'date' key of the default shared preferences, where
 * RecyclerViewAdapterEarlierYears reads it for its 29 February check, and then passes the
 * ModelDate to a DOBListener.
 */
package com.brivonex.android.v2.app.newonboarding.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.newonboarding.interfaces.DOBListener;
import com.brivonex.android.v2.app.newonboarding.model.ModelDate;

import java.util.ArrayList;

public class RecyclerViewAdapterDate extends RecyclerView.Adapter {
    private ArrayList<ModelDate> list;
    private Context mContext;
    private ArrayList<String> stringArrayList = new ArrayList<>();

    private DOBListener listener;

    public RecyclerViewAdapterDate(Context mContext, ArrayList<ModelDate> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemSelected(DOBListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_date, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Position of the tapped row, or -1 when none has been tapped; it is the only selection state
     * and lasts as long as the adapter.
     */
    private int prev_index = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;


        final ModelDate dateList = list.get(position);


        viewHolder.tvDate.setText(dateList.getDate());

        final String dateString = PreferenceManager.getDefaultSharedPreferences(mContext).getString("month", "month");

        stringArrayList.clear();
        String date = dateList.getDate();


        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before notifyDataSetChanged so the rebind of every row paints this one as
                // selected.
                prev_index = position;
                notifyDataSetChanged();
                String date = dateList.getDate();

                // apply() writes to disk asynchronously but updates the in-memory preferences at
                // once, so a read of 'date' right after this sees the new value.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("date", date).apply();
                Log.e("date", date);


                if (listener != null)
                    listener.onItemClickDate(dateList);
            }
        });


        // Both backgrounds are set on each bind since a recycled holder still shows the drawable
        // of the row it held before.
        if (prev_index == position) {
            viewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_hashtags));
        } else {
            viewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shapesquare));
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so these find views in this holder's row.
         */
        TextView tvDate = itemView.findViewById(R.id.tvDate);
        RelativeLayout relativeLayout = itemView.findViewById(R.id.relativeLayout);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
