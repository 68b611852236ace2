/*
 * Shows year choices as rows, with 'Earlier' as a possible non-numeric entry, and highlights the
 * last tapped row through prev_index before passing the ModelYear to a DOBListener. Each bind
 * reads the 'date' and 'month' shared preferences; when they are '29' and 'Feb', years not
 * divisible by 4 lose their click listener and get a disabled background. The 'date' value is the
 * one RecyclerViewAdapterDate saves on tap.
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

public class RecyclerViewAdapterEarlierYears extends RecyclerView.Adapter {
    private ArrayList<ModelYear> list;
    private Context mContext;

    private DOBListener listener;

    public RecyclerViewAdapterEarlierYears(Context mContext, ArrayList<ModelYear> list) {
        this.mContext = mContext;
        this.list = list;
    }


    public void setOnItemSelected(DOBListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_year, parent, false);
        return new ViewHolder(view);
    }

    private int prev_index = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;


        final ModelYear yearList = list.get(position);


        viewHolder.tvYear.setText(yearList.getYear());
        // Resets the year's background first, because a recycled holder may still carry the
        // disabled drawable from an earlier year.
        viewHolder.tvYear.setBackground(viewHolder.defaultYearBackground);

        // Missing keys fall back to the strings 'date' and 'month', which never equal '29' or
        // 'Feb', so every year stays enabled.
        final String dateString = PreferenceManager.getDefaultSharedPreferences(mContext).getString("date", "date");
        final String monthString = PreferenceManager.getDefaultSharedPreferences(mContext).getString("month", "month");
        Log.e("dateYear", dateString + monthString);
        String year = list.get(position).getYear();


        // for 29 Feb only leap years (and "Earlier") stay selectable
        if (dateString.equals("29") && monthString.equals("Feb")) {

            // 'Earlier' is tested first so Integer.valueOf never sees it; any other non-numeric
            // year would throw NumberFormatException. For 1996 the remainder 1996 % 4 is 0 and the
            // row stays selectable; for 1997 it is 1 and the row is disabled.
            if (year.equals("Earlier") || Integer.valueOf(year) % 4 == 0) {

                viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        prev_index = position;
                        notifyDataSetChanged();
                        if (listener != null)
                            listener.onItemClickEarlierYear(yearList);
                    }
                });

            } else {
                if (!year.equals("Earlier")) {
                    // Clearing the listener matters because a recycled holder may still hold the
                    // listener set for an enabled year.
                    viewHolder.relativeLayout.setOnClickListener(null);
                    viewHolder.tvYear.setBackground(mContext.getResources().getDrawable(R.drawable.shapediabledmonth));
                    Log.e("testrun", "testrun");
                }
            }


        } else {
            viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prev_index = position;
                    notifyDataSetChanged();
                    if (listener != null)
                        listener.onItemClickEarlierYear(yearList);
                }
            });
        }


        // Selection is painted on relativeLayout while the enabled or disabled look sits on
        // tvYear, so the two are set independently.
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


    /**
     * Position 0 gets its own view type, so RecyclerView keeps its holder in a separate recycle
     * pool from the other rows; onCreateViewHolder ignores the type and inflates the same layout
     * for both.
     */
    @Override
    public int getItemViewType(int position) {

        if (position==0) {
            return 0;

        }
        return 2;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvYear = itemView.findViewById(R.id.tvYear);
        /**
         * Captured from the freshly inflated layout before any bind changes it, so
         * onBindViewHolder can restore it.
         */
        Drawable defaultYearBackground = tvYear.getBackground();
        RelativeLayout relativeLayout = itemView.findViewById(R.id.relativeLayout);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
