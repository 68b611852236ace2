/*
 * Lists categories as rows built in code: an optional icon, a title that takes the free width, and
 * the listings text at the end. Each bind sets the row's texts, loads or hides the icon, and sets
 * a click listener that reports that row's category id and name to the interface passed in.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.listener.CategoryListItemClickInterface;
import com.brivonex.android.app.modal.CategoryModal;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

/**
 * The date spot categories: icon, title and event count a row. A tap reports the category's id and
 * title.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    /**
     * Used to build views and to read the screen density.
     */
    private Activity aActivity;
    private ArrayList<CategoryModal> categories;
    private CategoryListItemClickInterface categoryListItemClickInterface;

    public CategoryListAdapter(Activity activity, ArrayList<CategoryModal> categories,
                               CategoryListItemClickInterface categoryListItemClickInterface) {
        this.aActivity = activity;
        this.categories = categories;
        this.categoryListItemClickInterface = categoryListItemClickInterface;
    }

    /**
     * Rows are built in code; the holder adds the child views.
     */
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(aActivity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp of padding, truncated; at density 2.0 this is 24 px.
        int padding = (int) (12 * aActivity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new CategoryViewHolder(row);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final CategoryModal category = categories.get(position);
        holder.name.setText(category.getName());
        holder.listings.setText(category.getListings());
        // The icon is hidden when no icon is set, so a recycled row does not keep showing the
        // previous row's icon.
        if (Utility.isSet(category.getIcon())) {
            holder.icon.setVisibility(View.VISIBLE);
            // Picasso loads asynchronously into the view.
            Picasso.get().load(category.getIcon()).into(holder.icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // Set on every bind, so a recycled row reports the category it now shows, not its old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryListItemClickInterface.onCategoryItemClicked(category.getId(), category.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return categories == null ? 0 : categories.size();
    }

    /**
     * The views are made in code, in row order: icon, name, listings.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView listings;

        CategoryViewHolder(LinearLayout row) {
            super(row);
            // 40 dp for the icon; at density 3.0 that is 120 px, and the name gets 30 px of
            // padding on each side.
            int iconSize = (int) (40 * row.getResources().getDisplayMetrics().density);
            icon = new ImageView(row.getContext());
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            name = new TextView(row.getContext());
            name.setPadding(iconSize / 4, 0, iconSize / 4, 0);
            // Width 0 with weight 1 lets the name fill the space, pushing the listings text to the
            // row's end.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            listings = new TextView(row.getContext());
            row.addView(listings);
        }
    }
}
