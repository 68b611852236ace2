/*
 * Shows popular cities as tappable rows and keeps one highlighted row in row_index. A tap stores
 * its position and rebinds every row, so only that row gets the shape_bg_hashtags background and
 * the rest get shapesquare, then tells the LocationListener. onEvent and selectedItem set the same
 * index by matching a city name instead of a tap.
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
import com.brivonex.android.v2.app.newonboarding.interfaces.LocationListener;
import com.brivonex.android.v2.app.newonboarding.model.CityV2PopularCities;

import java.util.ArrayList;

public class PopularCitiesAdapter extends RecyclerView.Adapter {
    private Context mContext;

    View itemView;
    /**
     * -1 matches no position, so no row is highlighted until a tap or a name match.
     */
    private int row_index = -1;
    private ArrayList<CityV2PopularCities> list;
    private LocationListener listener;

    public PopularCitiesAdapter(Context mContext, ArrayList<CityV2PopularCities> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemSelected(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_hashtag_model, parent, false);
        return new TransactionListViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TransactionListViewHolder transactionListViewHolder = (TransactionListViewHolder) holder;

        final CityV2PopularCities data = list.get(position);


        transactionListViewHolder.tvHashName.setText(data.getCityName());

        transactionListViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the position before notifyDataSetChanged makes the rebind paint this row
                // as selected.
                row_index = position;
                notifyDataSetChanged();

                if (listener != null)
                    listener.onTopCitiesClick(data.getCityId(), data.getCityName(),
                        data.getCanConsiderNri());


            }
        });

        // Both branches set a background on every bind because a recycled holder keeps the
        // background from its last row.
        if (row_index == position) {
            transactionListViewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_hashtags));
        } else {
            transactionListViewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shapesquare));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Compares names ignoring case and keeps the last match, so with 'x' and 'X' both in the list
     * the later index wins; with no match row_index keeps its old value. Only the field changes
     * here, so the highlight shows at the next bind.
     */
    public void onEvent(UpdateSelector updateCityEvent) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCityName().equalsIgnoreCase(updateCityEvent.getElementName())) {
                row_index = i;
            }
        }
    }

    /**
     * Same name match as onEvent, taking a plain city name.
     */
    public void selectedItem(String cityName) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCityName().equalsIgnoreCase(cityName)) {
                row_index = i;
            }
        }
    }

    public class TransactionListViewHolder extends RecyclerView.ViewHolder {
        TextView tvHashName = itemView.findViewById(R.id.tvHashName);

        RelativeLayout relativeLayout = itemView.findViewById(R.id.relativeLayout);


        public TransactionListViewHolder(View itemView) {
            super(itemView);
        }
    }


}
