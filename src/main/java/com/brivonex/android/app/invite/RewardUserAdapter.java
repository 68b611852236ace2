/*
 * Shows accepted users as rows, each with the user's name and count and one of two icon sets
 * chosen by the user's type. The adapter keeps the list it is given and reads it on every bind and
 * on every count request, so the list must not be null.
 */
package com.brivonex.android.app.invite;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.android.app.R;
import com.brivonex.android.app.invite.model.AcceptedUser;

import java.util.List;

public class RewardUserAdapter extends RecyclerView.Adapter<RewardUserAdapter.ViewHolder> {
    private List<AcceptedUser> mDataset;


    /**
     * Holds each row's views, which are looked up once when the row is inflated so that binding
     * does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        TextView rewardDays;
        ImageView rewardSparkImage;
        ImageView rewardSelectImage;
        TextView mSelectDayText;


        ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_receiver_name);
            rewardDays = (TextView) itemView.findViewById(R.id.tv_reward_days);
            rewardSparkImage = (ImageView) itemView.findViewById(R.id.iv_spark);
            rewardSelectImage = (ImageView) itemView.findViewById(R.id.iv_reward_select);
            mSelectDayText = (TextView) itemView.findViewById(R.id.select_tv);
        }
    }

    /**
     * The list reference is kept without copying, so each bind reads whatever the list holds at
     * that moment.
     */
    RewardUserAdapter(List<AcceptedUser> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public RewardUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_reward_user, parent, false);
        RewardUserAdapter.ViewHolder vh = new RewardUserAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RewardUserAdapter.ViewHolder holder, int position) {
        AcceptedUser acceptedUser = mDataset.get(position);
        holder.mTextView.setText(acceptedUser.name);
        holder.rewardDays.setText(acceptedUser.count);
        // A type of "spark" in any letter case shows only the spark icon. Any other type shows the
        // select icon and its text instead. Both branches set all three views because a recycled
        // holder keeps the visibility left by its previous row.
        if(acceptedUser.type.equalsIgnoreCase("spark")) {
            holder.rewardSparkImage.setVisibility(View.VISIBLE);
            holder.rewardSelectImage.setVisibility(View.GONE);
            holder.mSelectDayText.setVisibility(View.GONE);
        } else {
            holder.rewardSparkImage.setVisibility(View.GONE);
            holder.rewardSelectImage.setVisibility(View.VISIBLE);
            holder.mSelectDayText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder indexes, so the positions it
        // receives stay within range.
        return mDataset.size();
    }


}
