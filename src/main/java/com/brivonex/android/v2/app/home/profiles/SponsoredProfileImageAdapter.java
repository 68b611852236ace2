/*
 * Pages a list of media URLs in a ViewPager carousel. instantiateItem inflates each page, keeps
 * its ProfileImageAdapter.ViewHolder in viewHolders under its position and fills it through
 * setMediaData; destroyItem removes that holder again. As the page-change listener, onPageSelected
 * walks the stored holders, starts the selected page's video and wires its tap controls, and
 * pauses and unwires the rest. Playback therefore follows the selection only when this adapter is
 * registered as the pager's listener.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.commons.BasePagerAdapter;
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.Utils;

import java.util.ArrayList;

/**
 * This Adapter can be used to show sponsored profile videos/images in the home page carousel.
 */
public class SponsoredProfileImageAdapter extends BasePagerAdapter<String> implements ViewPager.OnPageChangeListener {

    private static final String TAG = "SponsoredProfileImageAdapter";
    private Activity mContext;
    private ArrayList<String> urlList;
    /**
     * Holders of the pages currently instantiated, keyed by adapter position; onPageSelected walks
     * only these, so a page the pager has not created yet gets no playback call.
     */
    private SparseArray<ProfileImageAdapter.ViewHolder> viewHolders;
    private boolean isClickable, underReview;
    /**
     * Redirect target handed to RedirectionHelper; a value that CollectionUtil.isEmptyValue
     * reports as empty disables the tap even when isClickable is true.
     */
    private String action;

    /*
    @param urlList list of media (photos and videos) to show.
     */
    public SponsoredProfileImageAdapter(Activity context, ArrayList<String> urlList,
                                        boolean isClickable, boolean underReview, String action) {
        super(context, urlList);
        this.urlList = urlList;
        this.mContext = context;
        this.isClickable = isClickable;
        this.underReview = underReview;
        this.action = action;
        viewHolders = new SparseArray<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sponsored_profile_image, container, false);
        ProfileImageAdapter.ViewHolder viewHolder = new ProfileImageAdapter.ViewHolder(view);
        // Registering the holder here is what lets onPageSelected later start or pause this page's
        // video.
        viewHolders.put(position, viewHolder);
        setMediaData(position, viewHolder);
        container.addView(view);
        Logr.d(TAG, "initialized position " + position);
        return view;
    }

    public static class ViewHolder {
    }

    /**
     * Uses Utils.isVideo on the URL string to choose between the video layout and the image view,
     * and hides the other one so a page never shows both.
     */
    public void setMediaData(final int position, final ProfileImageAdapter.ViewHolder h) {
        if (Utils.isVideo(urlList.get(position))) {
            h.videoLayout.setVisibility(View.VISIBLE);
            h.imageView.setVisibility(View.GONE);
            Uri videoUri = Uri.parse(urlList.get(position));
            // A null controller leaves the video without on-screen playback controls; play and
            // pause come only from the tap listeners that onPageSelected sets.
            h.videoView.setMediaController(null);
            h.videoView.setVideoURI(videoUri);
            h.videoView.requestFocus();
        } else {
            h.imageView.setVisibility(View.VISIBLE);
            h.videoLayout.setVisibility(View.GONE);
            Picasso.get().load(urlList.get(position)).fit().into(h.imageView);
        }

        if (underReview)
            h.underReviewLay.setVisibility(View.VISIBLE);
        else
            h.underReviewLay.setVisibility(View.GONE);

        h.profileBackground.setOnClickListener(v -> {
            // With isClickable true but an empty action, the tap does nothing; the Bundle passed
            // to the helper is always a new empty one.
            if (isClickable && !CollectionUtil.isEmptyValue(action)) {
                new RedirectionHelper(mContext, action, true, "sponsored_profile", new Bundle())
                        .redirect();
            }
        });
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the holder keeps viewHolders limited to live pages, so onPageSelected never
        // touches a view the pager has discarded.
        viewHolders.remove(position);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * This function plays the selected videos in the carousel, pauses the rest.
     */
    @Override
    public void onPageSelected(int position) {
        Logr.d(TAG, "select Position " + position);
        // keyAt is needed because the keys are positions with gaps; with pages 2, 3 and 4 alive,
        // i=0 yields key 2.
        for (int i = 0; i < viewHolders.size(); i++) {
            final int key = viewHolders.keyAt(i);
            final ProfileImageAdapter.ViewHolder h = viewHolders.get(key);
            if (h == null)
                return;

            if (key == position) {
                h.videoView.setOnPreparedListener(mediaPlayer -> h.mediaPlayer = mediaPlayer);
                h.videoView.start();

                // A tap on the video area toggles play and pause and swaps the icon: pausing shows
                // the mute icon, resuming shows the unmute icon.
                h.videoLayout.setOnClickListener(view -> {
                    if (h.videoView.isPlaying()) {
                        h.videoView.pause();
                        h.toggleMuteIv.setImageResource(R.drawable.mute_video_icon);
                    } else {
                        h.videoView.start();
                        h.toggleMuteIv.setImageResource(R.drawable.unmute_video_icon);
                    }
                });
                h.toggleMuteIv.setOnClickListener(view -> {
                    if (h.videoView.isPlaying()) {
                        h.videoView.pause();
                        h.toggleMuteIv.setImageResource(R.drawable.mute_video_icon);

                    } else {
                        h.videoView.start();
                        h.toggleMuteIv.setImageResource(R.drawable.unmute_video_icon);
                    }
                });
            } else {
                // Pages that are not selected lose all three listeners and are paused, so only the
                // selected page plays or reacts to taps.
                h.videoView.setOnPreparedListener(null);
                h.videoLayout.setOnClickListener(null);
                h.toggleMuteIv.setOnClickListener(null);
                h.videoView.pause();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing
    }
}
