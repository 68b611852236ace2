/*
 * Shows a swipeable full-screen gallery of the image URLs held in the static pics array, starting
 * at the page given by the "POS" extra, with a circle indicator following the pager. Each page
 * that MenuPagerAdapter inflates starts a CreateBitmapAsyncTask. The task fetches the bitmap off
 * the main thread and shows it in a zoomable SubsamplingScaleImageView, or else loads the URL
 * straight into a plain ImageView. The task is stored as a tag on its page view under the
 * R.id.menuPager key, which is how destroyItem and onDestroy find it and cancel it.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.CirclePageIndicator;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.io.File;
import java.io.IOException;

public class MenuFullViewPager extends AppCompatActivity {

    /**
     * Static and read only in onCreate, so a caller must assign it before starting the activity; a
     * null value gives a pager with zero pages.
     */
    public static String[] pics = null;
    /**
     * Index of the first page shown; it stays 0 when the extras bundle or the "POS" extra is
     * missing.
     */
    private int pos = 0;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_full_view_pager);
        Utility.disableScreenShot(this);
        String title = getIntent().getStringExtra("title");
        activity = this;
        Utility.prefetchPhotos(MenuFullViewPager.this, pics, 0, "matches");
        // Only the back action does anything; an IllegalStateException or NullPointerException
        // from onBackPressed is caught and ignored, so the tap cannot crash the screen.
        OnActionBarClickedInterface actionBarHandler = new OnActionBarClickedInterface() {
            @Override
            public void onBackClicked() {
                try {
                    MenuFullViewPager.this.onBackPressed();
                } catch (IllegalStateException | NullPointerException e) {
                }
            }

            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onTitleClicked() {

            }

            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onLikedByYouClicked() {

            }

            @Override
            public void onLocationClicked() {

            }

            @Override
            public void onCuratedDealsClicked() {

            }

            @Override
            public void onSearchViewOpened() {

            }

            @Override
            public void onSearchViewClosed() {

            }

            @Override
            public void onTitleLongClicked() {

            }
        };
        // A missing or unset "title" extra falls back to the provide_location_address string as
        // the action bar title.
        if (Utility.isSet(title)) {
            new ActionBarHandler(
                    MenuFullViewPager.this,
                    title,
                    null,
                    actionBarHandler,
                    false,
                    false,
                    false);
        } else {
            new ActionBarHandler(
                    MenuFullViewPager.this,
                    getResources().getString(R.string.provide_location_address),
                    null,
                    actionBarHandler,
                    false,
                    false,
                    false);
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.menuPager);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            pos = extras.getInt("POS", 0);

        // The application context is used for inflation, while the activity is passed separately
        // for the screen-density check in instantiateItem.
        viewPager.setAdapter(new MenuPagerAdapter(getApplicationContext(), pics, activity));
        viewPager.setCurrentItem(pos);
        CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.pagerindicator);
        mIndicator.setViewPager(viewPager);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Only page views the pager still holds are walked here; pages already removed had their
        // tasks cancelled in destroyItem.
        ViewPager viewPager = (ViewPager) findViewById(R.id.menuPager);
        if (viewPager != null) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                Object task = viewPager.getChildAt(i).getTag(R.id.menuPager);
                // A cancelled AsyncTask does not run onPostExecute, so no task touches the views
                // of a destroyed activity.
                if (task instanceof AsyncTask) {
                    ((AsyncTask<?, ?, ?>) task).cancel(true);
                }
            }
        }
        super.onDestroy();
    }

    private class MenuPagerAdapter extends PagerAdapter {
        final Context context;
        final Activity activity;
        final String[] thumbnails;
        LayoutInflater inflater;

        public MenuPagerAdapter(
                Context context,
                String[] thumbnails,
                Activity activity) {
            this.context = context;
            this.thumbnails = thumbnails;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return (thumbnails == null ? 0 : thumbnails.length);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.profile_pager, container, false);

            final ImageView backup_image_view = (ImageView) itemView.findViewById(R.id.backup_image_view);
            final SubsamplingScaleImageView album_pic_id = (SubsamplingScaleImageView) itemView.findViewById(R.id.album_pic_id);
            // The zoom limit is 5x on xxhdpi screens and 3x on all others.
            if (UiUtils.isXxhdpi(activity)) {
                album_pic_id.setMaxScale(5.0f);
            } else {
                album_pic_id.setMaxScale(3.0f);
            }
            final ProgressBar custom_prog_bar_photo_id = (ProgressBar) itemView.findViewById(R.id.custom_prog_bar_photo_id);
            CreateBitmapAsyncTask generate_profile_pic = new CreateBitmapAsyncTask(
                    custom_prog_bar_photo_id, album_pic_id, backup_image_view);
            // A null entry is tolerated, because doInBackground returns at once without setting
            // url or bmap, so onPostExecute takes the fallback branch.
            generate_profile_pic.execute(thumbnails[position]);
            // Tagging the view with its task is what lets destroyItem and onDestroy cancel it
            // later.
            itemView.setTag(R.id.menuPager, generate_profile_pic);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast assumes the root of the profile_pager layout is a RelativeLayout; any other
            // root type would throw ClassCastException here.
            container.removeView((RelativeLayout) object);
            Object task = ((View) object).getTag(R.id.menuPager);
            if (task instanceof AsyncTask) {
                ((AsyncTask<?, ?, ?>) task).cancel(true);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the page key, so an identity check
            // is enough.
            return view == object;
        }


    }

    /**
     * The File result is never produced; doInBackground always returns null and passes the image
     * to onPostExecute through the bmap field.
     */
    private class CreateBitmapAsyncTask extends AsyncTask<String, Void, File> {

        final ProgressBar custom_prog_bar_photo_id;

        final SubsamplingScaleImageView album_pic_id;
        final ImageView backup_image_view;
        String url;

        Bitmap bmap = null;

        CreateBitmapAsyncTask(
                ProgressBar custom_prog_bar_photo_id,
                SubsamplingScaleImageView album_pic_id,
                ImageView backup_image_view) {

            this.custom_prog_bar_photo_id = custom_prog_bar_photo_id;
            this.album_pic_id = album_pic_id;
            this.backup_image_view = backup_image_view;

        }

        @Override
        protected File doInBackground(String... arg0) {
            if (arg0 == null || arg0[0] == null) {
                return null;
            }
            url = arg0[0];
            try {

                // Picasso's get() loads synchronously, which is allowed here because
                // doInBackground runs on a worker thread.
                bmap = Picasso.get().load(url).get();

            } catch (IOException | OutOfMemoryError e) {
				// A failed or out-of-memory load is only logged; bmap stays null, so onPostExecute
				// uses the fallback view.
				Crashlytics.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            if (bmap != null) {

                backup_image_view.setVisibility(View.GONE);
                album_pic_id.setVisibility(View.VISIBLE);
                album_pic_id.setImage(ImageSource.bitmap(bmap));
                custom_prog_bar_photo_id.setVisibility(View.GONE);

            } else {


                // In the fallback Picasso loads asynchronously into the plain ImageView, so the
                // progress bar is hidden before that image arrives.
                backup_image_view.setVisibility(View.VISIBLE);
                album_pic_id.setVisibility(View.GONE);

                Picasso.get()
                        .load(url)
                        .into(backup_image_view);

                custom_prog_bar_photo_id.setVisibility(View.GONE);

            }
        }

    }
}
