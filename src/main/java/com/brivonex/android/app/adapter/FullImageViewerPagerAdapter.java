/*
 * Feeds a ViewPager with full-screen pages, one per image string in mImages. Each page is built in
 * one of two ways, chosen once per adapter. The zoomable page decodes the image into a bitmap and
 * hands it to a SubsamplingScaleImageView. If that fails, it falls back to a plain ImageView
 * loaded directly by Picasso. The non-zoomable page loads straight into an ImageView. The
 * isImageCached flag routes loads through ImageCacheHelper with mFolderName, or straight to
 * Picasso, and a progress bar shows until each load finishes.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.OnDataLoadedInterface;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.UiUtils;

public class FullImageViewerPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final String[] mImages;
    private LayoutInflater mInflater;
    private final Activity mActivity;
    /**
     * Fixed at construction; decides for every page whether instantiateZoomableItem or
     * instantiateNonZoomableItem builds it.
     */
    private boolean isZoomable = true;
    /**
     * When true, images go through ImageCacheHelper into the folder named by mFolderName instead
     * of a direct Picasso load.
     */
    private boolean isImageCached = true;
    private final String mFolderName;

    public FullImageViewerPagerAdapter(Activity context, String[] images, boolean isZoomable, boolean isImageCached, String folderName) {
        mContext = context;
        mImages = images;
        mActivity = context;
        this.isZoomable = isZoomable;
        this.isImageCached = isImageCached;
        mFolderName = folderName;
    }

    @Override
    public int getCount() {
        // A null image array yields an empty pager rather than a crash.
        return (mImages != null ? mImages.length : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because both instantiate paths return the inflated page view itself as the key
        // object.
        return (view == object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return isZoomable ? instantiateZoomableItem(container, position) : instantiateNonZoomableItem(container, position);
    }

    private Object instantiateZoomableItem(final ViewGroup container, final int position) {

        // The inflater is fetched again on every page instead of once in the constructor; it is
        // the same system service each time.
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = mInflater.inflate(R.layout.list_item_image_fill_screen, container,
                false);
        final ImageView backupIV = (ImageView) itemView.findViewById(R.id.image);
        final SubsamplingScaleImageView zoomableIV = (SubsamplingScaleImageView) itemView.findViewById(R.id.zoomable_image);
        final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);

        // Denser screens get a larger zoom ceiling, 5x instead of 3x, so users can zoom further
        // into the decoded bitmap.
        if (UiUtils.isXxhdpi(mActivity)) {
            zoomableIV.setMaxScale(5.0f);
        } else {
            zoomableIV.setMaxScale(3.0f);
        }

        // The bitmap goes to the subsampling view rather than an ImageView, which is why a Target
        // is used instead of loading straight into a view.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                progressBar.setVisibility(View.GONE);
                zoomableIV.setImage(ImageSource.bitmap(bitmap));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Fall back to a plain, non-zoomable image view
                backupIV.setVisibility(View.VISIBLE);
                // Hiding the zoomable view keeps the fallback image the only visible content; this
                // page then can't be zoomed.
                zoomableIV.setVisibility(View.GONE);
                Picasso.get()
                        .load(mImages[position])
                        .config(Bitmap.Config.RGB_565)
                        .fit().centerInside()
                        .into(backupIV);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // Picasso holds Targets weakly, so the page view keeps the Target alive while it exists.
        itemView.setTag(target);

        // Both branches decode as RGB_565, which halves memory per pixel compared with ARGB_8888
        // but drops the alpha channel.
        if (isImageCached) {
            ImageCacheHelper.with(mContext)
                    .loadInFolder(mImages[position], mFolderName)
                    .config(Bitmap.Config.RGB_565)
                    .into(target);
        } else {
            Picasso.get()
                    .load(mImages[position])
                    .config(Bitmap.Config.RGB_565)
                    .into(target);
        }

        // The page must be added to the container before returning, as PagerAdapter expects.
        container.addView(itemView);

        return itemView;
    }

    private Object instantiateNonZoomableItem(ViewGroup container, final int position) {
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = mInflater.inflate(R.layout.list_item_image_fit_screen, container,
                false);
        final ImageView imageIV = (ImageView) itemView.findViewById(R.id.image);
        final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);

        // Unlike the zoomable path, the image is fit and centered inside the ImageView with no
        // zoom support.
        if (isImageCached) {
            ImageCacheHelper.with(mContext)
                    .loadInFolder(mImages[position], mFolderName)
                    .config(Bitmap.Config.RGB_565)
                    .fit().centerInside()
                    .into(imageIV, new OnDataLoadedInterface() {
                        @Override
                        public void onLoadSuccess(long networkDelay) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailure(Exception exception, long networkDelay) {
                            progressBar.setVisibility(View.GONE);
                            // On a cache failure the same image is requested again through Picasso
                            // directly, bypassing the folder cache. No further loader or error
                            // handling follows this retry.
                            Picasso.get()
                                    .load(mImages[position])
                                    .config(Bitmap.Config.RGB_565)
                                    .fit().centerInside()
                                    .into(imageIV);
                        }
                    });
        } else {
            Picasso.get()
                    .load(mImages[position])
                    .config(Bitmap.Config.RGB_565)
                    .fit().centerInside()
                    .into(imageIV, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On error the loader is just hidden, leaving the image view empty.
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Both item layouts must have a RelativeLayout root, or this cast throws
        // ClassCastException.
        container.removeView((RelativeLayout) object);

    }
}
