/*
 * Binds each CategoryScore to a recycled row: the name, the icon through Picasso, then either the
 * lock or the rounded score. Each branch resets what the other branch sets, meaning visibility,
 * click listener and image, because holders are reused across rows with different lock states. The
 * tap handler reads the listener when tapped, so setOnItemSelected may be called after the rows
 * are bound.
 */
package com.brivonex.android.v2.app.selectquiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.io.model.CategoryScore;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v4.packages.utils.OnPackageInvokeListner;

import java.util.ArrayList;

/**
 * Grid of compatibility categories with the match, each with its icon and score in percent. A
 * locked category shows a lock instead of the score; tapping it asks the listener to open the
 * packages sheet.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<CategoryScore> categoryScores;
    private String matchId;
    private OnPackageInvokeListner onItemSelected;

    public CategoryAdapter(Activity activity, ArrayList<CategoryScore> categoryScores, String matchId) {
        mActivity = activity;
        this.categoryScores = categoryScores;
        this.matchId = matchId;
    }

    public void setOnItemSelected(OnPackageInvokeListner onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.compatibility_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryScore categoryScore = categoryScores.get(position);
        holder.category.setText(categoryScore.getCategory());
        // With no icon, the pending Picasso load is cancelled and the image cleared, so an earlier
        // load for another row cannot land in this reused view.
        if (!CollectionUtil.isEmptyValue(categoryScore.getIcon())) {
            Picasso.get().load(categoryScore.getIcon()).into(holder.icon);
        } else {
            Picasso.get().cancelRequest(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        if (categoryScore.isLocked()) {
            holder.score.setVisibility(View.GONE);
            holder.lock.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                // The listener is looked up at tap time; if none is set, the tap does nothing.
                if (onItemSelected != null) onItemSelected.invokePackageView("select_quiz_result", "select");
            });
        } else {
            holder.lock.setVisibility(View.GONE);
            holder.score.setVisibility(View.VISIBLE);
            Double score = categoryScore.getScore();
            // Math.round of a Double gives a long: 72.5 shows "73%" and 72.4 shows "72%". A null
            // score shows "-".
            holder.score.setText(score == null ? "-" : Math.round(score) + "%");
            // Removes a click handler left by a locked row that used this holder before.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return categoryScores == null ? 0 : categoryScores.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon, lock;
        TextView category, score;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.category_icon);
            lock = itemView.findViewById(R.id.category_lock);
            category = itemView.findViewById(R.id.category_name);
            score = itemView.findViewById(R.id.category_score);
        }
    }
}
