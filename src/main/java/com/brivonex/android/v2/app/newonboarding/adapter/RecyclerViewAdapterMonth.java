/*
 * Shows month chips for a date-of-birth picker and disables the months that cannot hold the day
 * already chosen. On every bind the day is read from the default shared preferences under "date".
 * A tap stores the month's name under "month", moves the single highlight and reports the item to
 * the DOBListener. Day "30" disables Feb, and day "31" disables Feb, Apr, Jun, Sep and Nov. Any
 * other value, including the "date" default when nothing is stored, leaves all months enabled.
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
import com.brivonex.android.v2.app.newonboarding.model.ModelMonth;

import java.util.ArrayList;

public class RecyclerViewAdapterMonth extends RecyclerView.Adapter {

    private ArrayList<ModelMonth> list;
    private Context mContext;
    /**
     * Index of the tapped month, or -1 until one is tapped. onBindViewHolder uses it to choose the
     * row background.
     */
    private int prev_index=-1;

    private DOBListener listener;

    public RecyclerViewAdapterMonth(Context mContext, ArrayList<ModelMonth> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemSelected(DOBListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_month, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ModelMonth monthList = list.get(position);

        ((ViewHolder) holder).tvMonth.setText(monthList.getMonth());
        // Holders are recycled, so the click listener and the text background are reset before the
        // rules run. Otherwise a disabled look or a click handler left from another month would
        // carry over to this row.
        viewHolder.relativeLayout.setOnClickListener(null);
        viewHolder.tvMonth.setBackground(viewHolder.defaultMonthBackground);
        // The value is read on each bind, so a day stored after the list was shown takes effect on
        // the next refresh.
        String date = PreferenceManager.getDefaultSharedPreferences(mContext).getString("date", "date");

        String monthname = list.get(position).getMonth();

        // Months that do not have the selected day are shown disabled and get no click listener
        if (date.equals("30")) {
            if (monthname.equals("Feb")) {
                viewHolder.tvMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shapediabledmonth));
                Log.e("testrun","testrun");
            } else {
                ((ViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is stored and all rows are rebound before the month is
                        // saved. RecyclerViewAdapterYear reads this "month" key to apply its 29
                        // Feb rule.
                        prev_index= position;
                        notifyDataSetChanged();
                        String month = monthList.getMonth();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("month",month).apply();
                        Log.e("month",month);
                        if (listener != null)
                            listener.onItemClickMonth(monthList);

                    }
                });
            }
        } else if (date.equals("31")) {
            // Names are compared exactly, with case. For example, with "31" stored, "Sep" gets the
            // disabled background and keeps the null listener, while "Oct" gets a click handler.
            if (monthname.equals("Feb") || monthname.equals("Apr") || monthname.equals("Jun") || monthname.equals("Sep") || monthname.equals("Nov")) {
                viewHolder.tvMonth.setBackground(mContext.getResources().getDrawable(R.drawable.shapediabledmonth));
                Log.e("testrun","testrun");
            } else {
                ((ViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prev_index= position;
                        notifyDataSetChanged();
                        String month = monthList.getMonth();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("month",month).apply();
                        Log.e("month",month);
                        if (listener != null)
                            listener.onItemClickMonth(monthList);

                    }
                });
            }

        }else {

            ((ViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prev_index= position;
                    notifyDataSetChanged();
                    String month = monthList.getMonth();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("month",month).apply();
                    Log.e("month",month);
                    if (listener != null)
                        listener.onItemClickMonth(monthList);

                }
            });

        }

        // The selection highlight goes on relativeLayout and the disabled look on tvMonth, so the
        // two backgrounds are set independently.
        if(prev_index==position)
        {
            viewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_hashtags));
        }
        else
        {
            viewHolder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shapesquare));
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;
        RelativeLayout relativeLayout;
        Drawable defaultMonthBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            relativeLayout=itemView.findViewById(R.id.relativeLayout);
            // The layout's own text background is captured once, so each bind can restore the
            // enabled look after a disabled month used this holder.
            defaultMonthBackground = tvMonth.getBackground();
        }
    }
}
