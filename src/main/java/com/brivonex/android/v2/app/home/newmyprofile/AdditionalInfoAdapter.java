/*
 * Builds each cell in code as a horizontal LinearLayout holding a square icon and a label, filled
 * from one question of the list. A tap logs an analytics event and starts
 * AdditionalDetailsActivity with the whole list, the tapped position and the source string, so
 * that screen can move between all the questions.
 */
package com.brivonex.android.v2.app.home.newmyprofile;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.io.model.AdditionalInfoModel;
import com.brivonex.android.v2.app.home.additionaldetails.AdditionalDetailsActivity;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.ArrayList;

/**
 * Grid cells of the profile's additional details: the question's icon with the user's answer, or
 * the question while it is unanswered. A tap opens the details screen at that question.
 */
public class AdditionalInfoAdapter extends RecyclerView.Adapter<AdditionalInfoAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<AdditionalInfoModel> list;
    /**
     * Passed unchanged to the analytics event and to the details screen.
     */
    private final String source;

    public AdditionalInfoAdapter(Activity activity, ArrayList<AdditionalInfoModel> list, String source) {
        this.activity = activity;
        this.list = list;
        this.source = source;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdditionalInfoModel info = list.get(position);
        // With no icon, any pending load for this recycled cell is cancelled and the image is
        // cleared, so a picture from another question does not show up here.
        if (!CollectionUtil.isEmptyValue(info.icon))
            Picasso.get().load(info.icon).into(holder.icon);
        else {
            Picasso.get().cancelRequest(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        // The answer replaces the question text only when the question is answered and the answer
        // is not empty. For example, an answered question with an empty userOption still shows its
        // question text.
        holder.text.setText(info.userResponse && !CollectionUtil.isEmptyValue(info.userOption) ? info.userOption : info.text);
        holder.itemView.setOnClickListener(v -> {
            Analytics.additionalDetailEditEvent(String.valueOf(info.questionId), source);
            Intent intent = new Intent(activity, AdditionalDetailsActivity.class);
            intent.putParcelableArrayListExtra(AdditionalInfoModel.ADDITIONAL_INFO, list);
            // The position is read when the cell is tapped rather than when it is bound, so it
            // stays right after items shift.
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putExtra("source", source);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        ViewHolder(LinearLayout row) {
            super(row);
            // 20dp converted to pixels, for example 60 px at density 3.0. The icon is that size
            // square, and every padding uses half of it, here 30 px.
            int size = Math.round(20 * row.getResources().getDisplayMetrics().density);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(size / 2, size / 2, size / 2, size / 2);
            icon = new ImageView(row.getContext());
            text = new TextView(row.getContext());
            text.setPadding(size / 2, 0, 0, 0);
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            row.addView(text);
        }
    }
}
