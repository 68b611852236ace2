/*
 * Pager adapter that shows one media URL per page. A URL becomes a video when Utils.isVideo says
 * so. Otherwise it becomes an image loaded by Coil with face-centered cropping when the
 * face_cropping_enabled preference is set, or by Glide with a center crop; image loads report
 * timestamps to Analytics. The adapter doubles as the pager's page listener: instantiateItem
 * records each page's ViewHolder in viewHolders by position and destroyItem drops it. That lets
 * onPageSelected start playback on the selected page and pause the rest. The list reference passed
 * in is kept and read by position.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.content.Context;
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
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.base.SponsoredProfileTapEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.commons.BasePagerAdapter;
import com.brivonex.android.v2.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileImageAdapter extends BasePagerAdapter<String>
    implements ViewPager.OnPageChangeListener {

  /**
   * Same list object the caller passed in; every page position indexes into it.
   */
  private ArrayList<String> urlList;
  private Context mContext;
  /**
   * When false, taps on a page do nothing; PhotoActivity passes false, so its own pages do not
   * reopen the gallery.
   */
  private boolean isClickable;
  private boolean underReview;
  /**
   * Holders of the pages currently instantiated, keyed by page position.
   */
  private SparseArray<ViewHolder> viewHolders;

  public ProfileImageAdapter(Context aContext, ArrayList<String> aImageList, boolean isClickable,
      boolean aUnderReview) {
    super(aContext, aImageList);
    urlList = aImageList;
    this.mContext = aContext;
    this.isClickable = isClickable;
    underReview = aUnderReview;
    viewHolders = new SparseArray<>();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.profile_image, container, false);
    ViewHolder h = new ViewHolder(view);
    // Stored so onPageSelected can reach this page's views until destroyItem removes it.
    viewHolders.put(position, h);
    setMediaData(position, h);
    container.addView(view);
    Logr.d("ProfileImageAdapter", "initialized position " + position);
    // The view itself is the page key, which isViewFromObject compares against.
    return view;
  }

  public void setMediaData(final int position, final ViewHolder h) {
    if (Utils.isVideo(urlList.get(position))) {
      h.videoLayout.setVisibility(View.VISIBLE);
      h.imageView.setVisibility(View.GONE);
      Uri video = Uri.parse(urlList.get(position));
      // No media controller is attached. Playback is toggled by the tap handlers installed in
      // onPageSelected, and the video is not started here.
      h.videoView.setMediaController(null);
      h.videoView.setVideoURI(video);
      h.videoView.requestFocus();
    } else {

      h.imageView.setVisibility(View.VISIBLE);
      h.videoLayout.setVisibility(View.GONE);
      // The preference is read each time a page binds, so toggling it affects only pages created
      // afterwards.
      if (SPHandler.getBool(h.imageView.getContext(), "face_cropping_enabled", false)) {
        // params for event to know what is going on
        final Map<String, String> params = new HashMap<>();
        // Captured once so both callbacks can compute total_crop_time; for example, a start at
        // 1000 ms and a success at 1350 ms records 350.
        final long startTimeMillis = System.currentTimeMillis();
        params.put("loading_start", String.valueOf(startTimeMillis));

        // Create an [ImageLoader] or use the singleton.
        final ImageLoader imageLoader = Coil.imageLoader(h.imageView.getContext());

        // Create the request
        ImageRequest request = new ImageRequest.Builder(h.imageView.getContext())
            .data(urlList.get(position))
            .crossfade(true)

            // Add the `ImageView` to the target.
            .target(h.imageView)

            // Center the image on detected faces.
            .transformations(
                new CenterOnFaceTransformation(BrivoNexApplication.getInstance().getImageCache(),
                    20))
            .listener(new ImageRequest.Listener() {
              @Override
              public void onStart(@NotNull ImageRequest imageRequest) {
              }

              @Override
              public void onCancel(@NotNull ImageRequest imageRequest) {
              }

              @Override
              public void onError(@NotNull ImageRequest imageRequest,
                  @NotNull ErrorResult errorResult) {
                params.put("loading_failed",
                    String.valueOf(System.currentTimeMillis()));
                params.put("total_crop_time",
                    String.valueOf(System.currentTimeMillis() - startTimeMillis));
                Analytics.profileImageLoadEvent(params);
                // On failure the image is loaded again through Glide without face centering, which
                // sends its own event with a fresh params map.
                loadImageWithoutFaceTransform(position, h);
              }

              @Override
              public void onSuccess(@NotNull ImageRequest imageRequest,
                  @NotNull SuccessResult successResult) {

                params.put("loading_end",
                    String.valueOf(System.currentTimeMillis()));
                params.put("total_crop_time",
                    String.valueOf(System.currentTimeMillis() - startTimeMillis));
                Analytics.profileImageLoadEvent(params);
              }
            })
            .build();
        imageLoader.enqueue(request);
      } else {
        loadImageWithoutFaceTransform(position, h);
      }
    }

    // The review overlay follows the adapter-wide flag, so every page shows it or none does.
    if (underReview) {
      h.underReviewLay.setVisibility(View.VISIBLE);
    } else {
      h.underReviewLay.setVisibility(View.GONE);
    }

    // Passes this page's position so the gallery opens on the photo that was tapped.
    h.profileBackground.setOnClickListener(v -> {
      if (isClickable) {
        Analytics.track("profile_photo_clicked");
        SponsoredProfileTapEvent event = new SponsoredProfileTapEvent();
        event.setPosition(0);
        event.setEventValues(true);
        event.postEvent();
        PhotoActivity.startPhotoActivity(mContext, urlList, position, underReview);
      }
    });
  }

  private void loadImageWithoutFaceTransform(final int position, final ViewHolder h) {
    final Map<String, String> params = new HashMap<>();
    params.put("loading_start", String.valueOf(System.currentTimeMillis()));
    // Unlike the face path, only start and end or failure timestamps are recorded, with no total
    // time.
    Glide.with(mContext).load(urlList.get(position)).listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
          boolean isFirstResource) {
        params.put("loading_failed", String.valueOf(System.currentTimeMillis()));
        Analytics.profileImageLoadEvent(params);
        // Returning false lets Glide go on with its normal handling of the target, such as showing
        // the result or the error drawable.
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
          DataSource dataSource, boolean isFirstResource) {
        params.put("loading_end", String.valueOf(System.currentTimeMillis()));
        Analytics.profileImageLoadEvent(params);
        return false;
      }
    }).centerCrop().into(h.imageView);
  }

  @Override
  public int getCount() {
    return urlList.size();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Dropping the holder keeps onPageSelected from touching views no longer in the pager.
    viewHolders.remove(position);
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view.equals(object);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(final int position) {
    Analytics.profilePhotoSwiped(String.valueOf(position));
    Logr.d("ProfileImageAdapter", "select Position " + position);
    // Visits every live holder: the selected one gets playback and tap handlers, the others lose
    // their handlers and are paused.
    for (int i = 0; i < viewHolders.size(); i++) {
      int currentPosition = viewHolders.keyAt(i);
      final ViewHolder h = viewHolders.get(currentPosition);
      if (h == null) {
        return;
      }

      if (currentPosition == position) {
        h.videoView.setOnPreparedListener(mp -> {
          // Store reference to MediaPlayer
          h.mediaPlayer = mp;
        });
        h.videoView.start();
        // Tapping the video area or the icon pauses or resumes playback; the icon shows
        // mute_video_icon while paused and unmute_video_icon while playing.
        h.videoLayout.setOnClickListener(v -> {
          if (h.videoView.isPlaying()) {
            h.videoView.pause();
            h.toggleMuteIv.setImageResource(R.drawable.mute_video_icon);
          } else {
            h.videoView.start();
            h.toggleMuteIv.setImageResource(R.drawable.unmute_video_icon);
          }
        });

        h.toggleMuteIv.setOnClickListener(v -> {
          if (h.videoView.isPlaying()) {
            h.videoView.pause();
            h.toggleMuteIv.setImageResource(R.drawable.mute_video_icon);
          } else {
            h.videoView.start();
            h.toggleMuteIv.setImageResource(R.drawable.unmute_video_icon);
          }
        });
      } else {
        // Handlers are cleared so taps on a page that is no longer selected cannot restart its
        // video.
        h.videoView.setOnPreparedListener(null);
        h.videoLayout.setOnClickListener(null);
        h.toggleMuteIv.setOnClickListener(null);
        h.videoView.pause();
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  /**
   * Views of one page, bound on construction; mediaPlayer is filled only after the selected page's
   * video is prepared.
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
}
