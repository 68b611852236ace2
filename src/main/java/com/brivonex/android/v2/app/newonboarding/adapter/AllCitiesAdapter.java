/*
 * Shows each city as a row with its display text and a flag image loaded by Glide, and reports the
 * tapped row's city data to a LocationListener set through setOnItemSelected. All rows share one
 * timestamp, so the adapter accepts at most one tap per second across the whole list.
 */
package com.brivonex.android.v2.app.newonboarding.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.newonboarding.interfaces.LocationListener;
import com.brivonex.android.v2.app.newonboarding.model.CityV2AllCities;

import java.util.ArrayList;

public class AllCitiesAdapter extends RecyclerView.Adapter {
    private Context mContext;

    View itemView;
    private int row_index = -1;
    private ArrayList<CityV2AllCities> list;
    private LocationListener listener;
    /**
     * Time of the last accepted tap on the elapsedRealtime clock; starting at 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;

    public AllCitiesAdapter(Context mContext, ArrayList<CityV2AllCities> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemSelected(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.all_cities_model, parent, false);
        return new TransactionListViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TransactionListViewHolder transactionListViewHolder = (TransactionListViewHolder) holder;

        final CityV2AllCities data = list.get(position);


        transactionListViewHolder.displayName.setText(data.getDisplayText());
        Glide.with(mContext).load(data.getFlagUrl()).into(transactionListViewHolder.flag);


        transactionListViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ignore clicks within a second of the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                notifyDataSetChanged();

                if (listener != null) {
                    // Passes five fields of the city bound to this row; with no listener set, the
                    // tap still counts toward the one-second window.
                    listener.onCityListItemClick(data.getCityId(), data.getDisplayText(),
                            data.getCityName(), data.getCanConsiderNri(),
                            data.getCountryName());

                }
                // Stamped only for accepted taps, so the window counts from the last tap that got
                // through: with taps at 5000 ms and 5600 ms the second is ignored, and a tap at
                // 6100 ms is accepted because 1100 is not below 1000.
                mLastClickTime = SystemClock.elapsedRealtime();
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TransactionListViewHolder extends RecyclerView.ViewHolder {


        /**
         * Field initializers run after super(itemView), so these lookups search the holder's own
         * inflated row through the inherited itemView, not the adapter field of the same name.
         */
        TextView displayName = itemView.findViewById(R.id.tvDisplayName);
        ImageView flag = itemView.findViewById(R.id.ivFlag);
        RelativeLayout relativeLayout = itemView.findViewById(R.id.relativeLayout);


        public TransactionListViewHolder(View itemView) {
            super(itemView);
        }
    }


}
