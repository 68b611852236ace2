package com.brivonex.android.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.modal.StreamBlockReason;

import java.util.ArrayList;

/**
 * The reasons for reporting a streamer, one radio button a row; one reason at a time is
 * selected. Each row is tagged with its position, and a check is passed on to the listener.
 */
public class BlockStreamerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CompoundButton.OnCheckedChangeListener {

    private Context mContext;
    private ArrayList<StreamBlockReason> mStreamBlockReasons;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
    private int mSelectedPosition = -1;

    public BlockStreamerAdapter(Context context, ArrayList<StreamBlockReason> streamBlockReasons,
                                CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mContext = context;
        mStreamBlockReasons = streamBlockReasons;
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public StreamBlockReason getSelectedReason() {
        return mSelectedPosition < 0 ? null : mStreamBlockReasons.get(mSelectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioButton radioButton = new RadioButton(mContext);
        radioButton.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(radioButton) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioButton radioButton = (RadioButton) holder.itemView;
        // The listener is cleared first, so restoring the checked state of a recycled row is not
        // taken for a user's choice.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setText(mStreamBlockReasons.get(position).getmReason());
        radioButton.setTag(position);
        radioButton.setChecked(position == mSelectedPosition);
        radioButton.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        return mStreamBlockReasons == null ? 0 : mStreamBlockReasons.size();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            int previous = mSelectedPosition;
            mSelectedPosition = (int) compoundButton.getTag();
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
        }
        mOnCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
    }
}
