/*
 * Shows birth-year chips and keeps one tapped year highlighted. The first row uses a separate
 * "earlier" card layout. Each bind reads the stored day and month from the default shared
 * preferences. When they are "29" and "Feb", only "Earlier" and years divisible by four keep a
 * click handler, and the other years get the disabled background. A tap records the position,
 * rebinds every row and reports the item to the DOBListener.
 */
package com.brivonex.android.v2.app.newonboarding.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.brivonex.android.v2.app.newonboarding.model.ModelYear;

import java.util.ArrayList;

public class RecyclerViewAdapterYear extends RecyclerView.Adapter {

    private ArrayList<ModelYear> list;
    private Context mContext;
    /**
     * -1 means no year has been chosen yet.
     */
    private int prev_index = -1;

    private DOBListener listener;

    public RecyclerViewAdapterYear(Context mContext, ArrayList<ModelYear> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemSelected(DOBListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType returns 0 only for position 0, so only that row gets the earlier-card
        // layout.
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_year_earlier_card, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_year, parent, false);
        }
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ModelYear yearList = list.get(position);

        ((ViewHolder) holder).tvYear.setText(yearList.getYear());
        // If a key is missing, its default ("date" or "month") is returned. Neither default passes
        // the 29 Feb test, so all years stay selectable.
        String date = PreferenceManager.getDefaultSharedPreferences(mContext).getString("date", "date");
        String month = PreferenceManager.getDefaultSharedPreferences(mContext).getString("month", "month");
        Log.e("dateYear", date + month);
        String yearname = list.get(position).getYear();
        // Restores the text background on a recycled holder before a disabled look may be applied.
        viewHolder.tvYear.setBackground(viewHolder.defaultYearBackground);

        // For 29 Feb only years divisible by 4 (and "Earlier") stay selectable
        if (date.equals("29") && month.equals("Feb")) {
            // The "Earlier" check runs first, so Integer.valueOf is not called on it. For example,
            // 2000 % 4 == 0 keeps 2000 selectable, while 2001 gets a null listener and the
            // disabled background. Any other non-numeric year text would throw
            // NumberFormatException here.
            if (yearname.equals("Earlier") || Integer.valueOf(yearname) % 4 == 0) {
                ((ViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prev_index = position;

                        notifyDataSetChanged();
                        if (listener != null)
                            listener.onItemClickYear(yearList);
                    }
                });
            } else {
                ((ViewHolder) holder).relativeLayout.setOnClickListener(null);
                if (!yearname.equals("Earlier")) {
                    viewHolder.tvYear.setBackground(mContext.getResources().getDrawable(R.drawable.shapediabledmonth));
                    Log.e("testrun", "testrun");
                }
            }
        } else {
            ((ViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prev_index = position;
                    notifyDataSetChanged();
                    if (listener != null)
                        listener.onItemClickYear(yearList);
                }
            });

        }
        // The highlight follows the stored position, so the chosen row stays marked after every
        // rebind.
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
        TextView tvYear;
        RelativeLayout relativeLayout;
        Drawable defaultYearBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tvYear);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            defaultYearBackground = tvYear.getBackground();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 2 are compared in this class. onCreateViewHolder tests only for 0,
        // so every other position gets the regular year layout.
        if (position == 0) {
            return 0;
        } else {
            return 2;
        }

    }
}
