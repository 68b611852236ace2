/*
 * Runs a ViewPager of profile media in which each page shows either a video or an image, depending
 * on its URL, plus an under-review overlay and a tap target that starts the photos flow.
 * instantiateItem inflates a page, records its ViewHolder by position in viewHolders and fills it
 * through setMediaData; destroyItem removes that entry. As the adapter is also the page-change
 * listener, onPageSelected walks the live holders, starts the selected page's video and wires its
 * play/pause taps, and pauses and unwires the others. Image loads send start, end or failure times
 * to analytics, with an optional face-centred crop that falls back to a plain Glide load on error.
 */
package com.brivonex.android.v2.app.home.newmyprofile;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.commit451.coiltransformations.facedetection.CenterOnFaceTransformation;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.commons.BasePagerAdapter;
import com.brivonex.android.v2.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewMyProfileAdapter extends BasePagerAdapter<String> implements ViewPager.OnPageChangeListener {

    public static final String TAG = "ProfileImageAdapter";
    /**
     * Holds only pages currently instantiated, keyed by position; onPageSelected relies on it to
     * reach neighbouring pages and pause them.
     */
    private SparseArray<NewMyProfileAdapter.ViewHolder> viewHolders;
    private Activity mContext;
    private ArrayList<String> urlList;
    /**
     * Fixed at construction and applied to every page alike.
     */
    private boolean underReview;

    /**
     * urlList is kept as passed in, so getCount and setMediaData follow later changes to that
     * list.
     */
    public NewMyProfileAdapter(Activity context, ArrayList<String> urlList, boolean underReview) {
        super(context, urlList);
        this.urlList = urlList;
        this.mContext = context;
        this.underReview = underReview;
        this.viewHolders = new SparseArray<>();
    }

    /**
     * Views are filled by the binding on construction; mediaPlayer is set only once the selected
     * page's video has been prepared.
     */
    public static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        @BindView(R.id.under_review_lay)
        View underReviewLay;

        @BindView(R.id.videoView)
        VideoView videoView;
        @BindView(R.id.toggle_mute_iv)
        ImageView toggleMuteIv;
        @BindView(R.id.mute_layout)
        RelativeLayout isMuteLayout;
        @BindView(R.id.play_button)
        ImageView playButton;
        @BindView(R.id.play_button_layout)
        RelativeLayout playButtonLayout;
        @BindView(R.id.video_layout)
        FrameLayout videoLayout;

        @BindView(R.id.profile_background)
        LinearLayout profileBackground;
        MediaPlayer mediaPlayer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // attachToRoot is false; the view is added to the container only after setMediaData has
        // filled it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_profile_adapter_view, container, false);

        ViewHolder h = new NewMyProfileAdapter.ViewHolder(view);
        // Stored before setMediaData so onPageSelected can find it; a page re-created at the same
        // position replaces the earlier entry.
        viewHolders.put(position, h);

        setMediaData(position, h);

        container.addView(view);
        Logr.d(TAG, "initialized position " + position);
        // The view itself is the page key, which is why isViewFromObject can compare with equals.
        return view;
    }

    public void setMediaData(final int position, ViewHolder h) {
        // Utils.isVideo picks the layout from the URL string, and the other layout is set GONE so
        // a page shows only one of the two.
        if (Utils.isVideo(urlList.get(position))) {
            h.videoLayout.setVisibility(View.VISIBLE);
            h.imageView.setVisibility(View.GONE);

            Uri uri = Uri.parse(urlList.get(position));
            // No media controller is attached, and playback does not start here; it is driven only
            // by onPageSelected and the tap handlers.
            h.videoView.setMediaController(null);
            h.videoView.setVideoURI(uri);
            h.videoView.requestFocus();
        } else {
            h.imageView.setVisibility(View.VISIBLE);
            h.videoLayout.setVisibility(View.GONE);

            // The stored flag defaults to false, so without it the plain Glide path is used.
            if (SPHandler.getBool(h.imageView.getContext(), "face_cropping_enabled", false)) {

                Map<String, String> params = new HashMap<>();
                // The start time is captured once and closed over by the listener, so
                // total_crop_time runs from request creation to the callback; a start at 1000 and
                // a success at 1350 gives 350.
                final long startTimeMillis = System.currentTimeMillis();
                params.put("loading_start", String.valueOf(startTimeMillis));

                ImageLoader imageLoader = Coil.imageLoader(h.imageView.getContext());
                ImageRequest request = new ImageRequest.Builder(h.imageView.getContext())
                        .data(urlList.get(position))
                        .crossfade(true)
                        .target(h.imageView)
                        .transformations(new CenterOnFaceTransformation(BrivoNexApplication.getInstance().getImageCache(), 20))
                        .listener(new ImageRequest.Listener() {
                            @Override
                            public void onStart(@NonNull ImageRequest imageRequest) {

                            }

                            @Override
                            public void onCancel(@NonNull ImageRequest imageRequest) {

                            }

                            @Override
                            public void onError(@NonNull ImageRequest imageRequest, @NonNull ErrorResult errorResult) {
                                // The same params map records loading_failed here in place of
                                // loading_end.
                                params.put("loading_failed", String.valueOf(System.currentTimeMillis()));
                                params.put("total_crop_time", String.valueOf(System.currentTimeMillis() - startTimeMillis));
                                Analytics.profileImageLoadEvent(params);
                                // fall back to a plain load when face cropping fails
                                loadImageWithoutFaceTransform(position, h);
                            }

                            @Override
                            public void onSuccess(@NonNull ImageRequest imageRequest, @NonNull SuccessResult successResult) {
                                params.put("loading_end", String.valueOf(System.currentTimeMillis()));
                                params.put("total_crop_time", String.valueOf(System.currentTimeMillis() - startTimeMillis));
                                Analytics.profileImageLoadEvent(params);

                            }
                        })
                        .build();
                imageLoader.enqueue(request);
            } else {
                loadImageWithoutFaceTransform(position, h);
            }

        }

        // Set in both branches so the result doesn't depend on the layout's default visibility.
        if (underReview) {
            h.underReviewLay.setVisibility(View.VISIBLE);
        } else {
            h.underReviewLay.setVisibility(View.GONE);
        }

        BrivoNexApplication.getInstance().getAppState().getUser();
        // Every page, image or video, starts the photos flow on tap and tracks an addPhotoClicked
        // event for profile.
        h.profileBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHandler.startPhotosForResult(mContext, false, false, false);
                TrackEventToFbAsyncTask.trackEvent("addPhotoClicked", null, "profile");
            }
        });
    }

    /**
     * Plain centre-cropped load whose own params map records loading_start and then either
     * loading_end or loading_failed.
     */
    private void loadImageWithoutFaceTransform(int position, ViewHolder h) {
        Map<String, String> params = new HashMap<>();
        params.put("loading_start", String.valueOf(System.currentTimeMillis()));
        Glide.with(mContext)
                .load(urlList.get(position))
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        params.put("loading_failed", String.valueOf(System.currentTimeMillis()));
                        Analytics.profileImageLoadEvent(params);
                        // Returning false lets Glide go on with its normal handling of the target,
                        // as in onResourceReady below.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        params.put("loading_end", String.valueOf(System.currentTimeMillis()));
                        Analytics.profileImageLoadEvent(params);
                        return false;
                    }
                })

                .centerCrop()

                .into(h.imageView);
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Keeps viewHolders limited to live pages so onPageSelected doesn't touch removed views.
        viewHolders.remove(position);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Nothing to do while scrolling; only the settled selection changes playback.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        Logr.d(TAG, "select Position " + position);
        // Walks by index; keyAt returns the stored positions in ascending order.
        for (int i1 = 0; i1 < viewHolders.size(); i1++) {

            final int key = viewHolders.keyAt(i1);

            final ViewHolder holder = viewHolders.get(key);

            if (holder == null) return;

            if (key == position) {
                // The prepared callback only stores the MediaPlayer in the holder.
                holder.videoView.setOnPreparedListener(mp -> holder.mediaPlayer = mp);

                // VideoView.start called before the video is prepared makes playback begin as soon
                // as preparation finishes.
                holder.videoView.start();

                // Tapping the video area pauses or resumes and swaps the toggle icon to match the
                // new state.
                holder.videoLayout.setOnClickListener(v -> {

                    if (holder.videoView.isPlaying()) {
                        holder.videoView.pause();
                        holder.toggleMuteIv.setImageResource(R.drawable.mute_video_icon);
                    } else {
                        holder.videoView.start();
                        holder.toggleMuteIv.setImageResource(R.drawable.unmute_video_icon);
                    }
                });

                // The icon runs the same pause/resume toggle as the video area.
                holder.toggleMuteIv.setOnClickListener(v -> {

                    if (holder.videoView.isPlaying()) {
                        holder.videoView.pause();
                        holder.toggleMuteIv.setImageResource(R.drawable.mute_video_icon);
                    } else {
                        holder.videoView.start();
                        holder.toggleMuteIv.setImageResource(R.drawable.unmute_video_icon);
                    }
                });
            } else {
                // Other pages lose their listeners and are paused, so only the selected page's
                // video plays and answers taps.
                holder.videoView.setOnPreparedListener(null);
                holder.videoLayout.setOnClickListener(null);
                holder.toggleMuteIv.setOnClickListener(null);
                holder.videoView.pause();

            }
        }
    }

    /**
     * Scroll state changes need no handling here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
