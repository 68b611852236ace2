/*
 * The constructor only stores its arguments. doInBackground fetches the bitmap with a blocking
 * Picasso call on the worker thread, and onPostExecute, on the main thread, hides the spinner and
 * fills the cell's views.
 */
package com.brivonex.android.app.asynctasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.MyFavoriteGridItem;

import java.io.IOException;

/**
 * Loads a favourite's picture off the main thread into its grid cell, the placeholder standing in
 * when it can't be loaded, then gives the cell its border: "see more" or shared favourite.
 */
public class FavoriteImageLoadAsyncTask extends AsyncTask<Void, Void, Bitmap> {
    private final MyFavoriteGridItem mItem;
    private final String mUrl;
    private final boolean mIsShowMoreItem;
    private final boolean mIsMutualFavorite;
    private final int mPlaceHolderId;

    /**
     * The context is accepted but not kept.
     */
    public FavoriteImageLoadAsyncTask(Context context, MyFavoriteGridItem item, String url, boolean isShowMoreItem,
                                      boolean isMutualFavorite, int placeHolderId) {
        mItem = item;
        mUrl = url;
        mIsShowMoreItem = isShowMoreItem;
        mIsMutualFavorite = isMutualFavorite;
        mPlaceHolderId = placeHolderId;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        try {
            // Picasso's get() blocks, so it must stay on this worker thread. An IO failure or a
            // runtime error, such as one for an invalid path, gives null instead of crashing.
            return Picasso.get().load(mUrl).get();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The progress bar is hidden whether or not loading worked.
        mItem.myFavoriteProgressBar.setVisibility(View.GONE);
        if (bitmap != null) {
            mItem.myFavoriteImage.setImageBitmap(bitmap);
        } else {
            mItem.myFavoriteImage.setImageResource(mPlaceHolderId);
        }
        // See more takes priority over mutual: a see-more cell gets only that border. When neither
        // flag is set the border is left untouched, so a reused cell keeps its previous
        // background.
        if (mIsShowMoreItem) {
            mItem.favoriteBorder.setBackgroundResource(R.drawable.favorite_see_more_bg);
        } else if (mIsMutualFavorite) {
            mItem.favoriteBorder.setBackgroundResource(R.drawable.favorite_feature_bg);
        }
    }
}
