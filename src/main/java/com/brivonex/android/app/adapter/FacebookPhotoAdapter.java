/*
 * Backs a grid of thumbnails for album photos. getView reuses the recycled ImageView when one is
 * passed in, and loads the photo's thumbnail URL with Picasso, or a placeholder drawable when the
 * URL is null or empty. Item ids are the positions.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.FacebookPhotoItem;

import java.util.Vector;

/**
 * Grid of the photos of one Facebook album, each shown by its thumbnail. The caller reads the
 * tapped photo from its own vector by position.
 */
public class FacebookPhotoAdapter extends BaseAdapter {
    private final Context context;
    private final Vector<FacebookPhotoItem> photos;

    public FacebookPhotoAdapter(Context context, Vector<FacebookPhotoItem> photos) {
        super();
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside the vector.
        return photos.elementAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable if the vector changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes recycled views are ImageViews made by this method.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Padding in raw pixels, not dp.
            imageView.setPadding(2, 2, 2, 2);
        }
        String thumbnailUrl = photos.elementAt(position).getThumbnailUrl();
        // A null or empty URL shows the placeholder drawable instead.
        if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
            Picasso.get().load(thumbnailUrl).into(imageView);
        } else {
            Picasso.get().load(R.drawable.photo_not_available).into(imageView);
        }
        return imageView;
    }
}
