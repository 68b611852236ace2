/*
 * Shows a screen that offers spark packages. It fetches the packages through a lazily created
 * PackagesHandler and shows a loading or retry panel while it waits. On success it fills an
 * illustration pager that scrolls on its own, plus a list of packages. Arguments packed by
 * newInstance are read back in onCreateView and passed to a tracking listener, and reInitialize
 * and registerListener can refresh that listener later. A java.util.Timer moves the pager every
 * five seconds from a background thread and posts each page change to the UI thread. A manual
 * swipe cancels that timer.
 */
package com.brivonex.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.BuySparkIllustrationsViewPagerAdapter;
import com.brivonex.android.app.adapter.SparkPackagesAdapter;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.baseui.BaseCountDownTimer;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.ShowRestorePurchasesEvent;
import com.brivonex.android.app.listener.ActivityEventsListener;
import com.brivonex.android.app.listener.TrackingBuySparkEventListener;
import com.brivonex.android.app.modal.ImageAndText;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.CirclePageIndicator;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also serves as the click listener handed to SparkPackagesAdapter and as the
 * ActivityEventsListener through which the host activity reinitializes it, registers a listener or
 * forwards back presses.
 */
public class BuySparkDialogFragment extends Fragment implements View.OnClickListener,
        ActivityEventsListener {

    /**
     * Null until registerListener sets it, so every use below is null-checked.
     */
    private TrackingBuySparkEventListener mTrackingBuySparkEventListener;
    /**
     * mCurrentPage is the pager index the auto-scroll timer last moved to. mCurrentPosition is the
     * vertical pixel offset the loader container was last translated to, and it becomes the start
     * point of the next animateLoader call.
     */
    private int mCurrentPage = 0, mCurrentPosition = 0;
    /**
     * Set to true just before a timer-driven page change so onPageSelected can tell it apart from
     * a user swipe.
     */
    private boolean isFromAutoScroll = true;
    /**
     * True only while the retry panel is showing, that is after a failed fetch; reInitialize reads
     * it to decide whether to fetch again.
     */
    private boolean isFailed = false;
    private Timer mTimer;
    private String mReceiverId;
    /**
     * Held weakly because the timer task runs on a background thread and may outlive the activity.
     */
    private WeakReference<FragmentActivity> mActivityWeakReference;
    private SparksHandler.PackagesHandler mPackagesHandler;
    private BuySparkIllustrationsViewPagerAdapter mBuySparkIllustrationsViewPagerAdapter;
    private ArrayList<ImageAndText> mImageAndTexts;
    private Context mContext;
    private Unbinder unbinder;

    private String mScenesId;
    private boolean isFromIntro, isFromScenes, favorites_viewed;
    private int mLikesDone = 0, mHidesDone = 0, mSparksDone = 0;
    private String mSparkSource;

    public BuySparkDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Packs every value of the data model into the argument bundle. onCreateView reads the values
     * back under the same string keys, so the two places must keep the keys in step.
     */
    public static BuySparkDialogFragment newInstance(BuySparkFragmentDataModal buySparkFragmentDataModal) {
        BuySparkDialogFragment buySparkDialogFragment = new BuySparkDialogFragment();

        Bundle args = new Bundle();
        args.putString("sparks_receiver_id", buySparkFragmentDataModal.getmReceiverId());
        args.putBoolean("sparks_from_intro", buySparkFragmentDataModal.isFromIntro());
        args.putBoolean("sparks_from_scnes", buySparkFragmentDataModal.isFromScenes());
        args.putString("sparks_scenes_id", buySparkFragmentDataModal.getmScenesId());
        args.putInt("sparks_likes_id", buySparkFragmentDataModal.getmLikesDone());
        args.putInt("sparks_hides_id", buySparkFragmentDataModal.getmHidesDone());
        args.putInt("sparks_sparks_id", buySparkFragmentDataModal.getmSparksDone());
        args.putBoolean("sparks_favorites_viewed", buySparkFragmentDataModal.isFavorites_viewed());
        args.putString("sparks_source_key", buySparkFragmentDataModal.getSource());
        buySparkDialogFragment.setArguments(args);
        return buySparkDialogFragment;
    }

    public void setFromIntro(boolean fromIntro) {
        isFromIntro = fromIntro;
    }

    public void setFromScenes(boolean fromScenes) {
        isFromScenes = fromScenes;
    }

    public void setmScenesId(String mScenesId) {
        this.mScenesId = mScenesId;
    }

    public void setmReceiverId(String mReceiverId) {
        this.mReceiverId = mReceiverId;
    }

    /**
     * Pairs each description string with the image at the same index, so the image array must have
     * at least as many entries as the string array. The last pair stands for the video slot: it is
     * always dropped, then added back as a video item only when SPARK_VIDEO_URL is set. For
     * example, four strings give three illustration items without a URL and four with one.
     */
    private void initializeUI(ArrayList<SparkPackageModal> sparkPackageModals, int discountPackageSeconds) {

        ArrayList<String> descStrings = getDescStrings();
        ArrayList<Integer> descImages = getDescImages();
        mImageAndTexts = new ArrayList<>();
        for (int i = 0; i < descStrings.size(); i++) {
            ImageAndText imageAndText = new ImageAndText();
            imageAndText.setmText(descStrings.get(i));
            imageAndText.setmDrawable(descImages.get(i));
            mImageAndTexts.add(imageAndText);
        }

        String videoUrl = SPHandler.getString(mContext, "SPARK_VIDEO_URL");
        mImageAndTexts.remove(mImageAndTexts.size() - 1);//Remove the blank representation of video
        if (Utility.isSet(videoUrl)) {
            ImageAndText imageAndText = new ImageAndText(getDescStrings().get(getDescStrings().size() - 1), getDescImages().get(getDescImages().size() - 1), videoUrl, true);
            mImageAndTexts.add(imageAndText);
        }

        mBuySparkIllustrationsViewPagerAdapter = new BuySparkIllustrationsViewPagerAdapter(mImageAndTexts, getContext());
        mViewPager.setAdapter(mBuySparkIllustrationsViewPagerAdapter);

        // The page change listener is created only once and reused if this method runs again.
        if (mOnPageChangeListener == null) {
            mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // A selection not flagged by the timer is treated as a user swipe and stops
                    // auto-scrolling for good, until startTimer is called again.
                    if (!isFromAutoScroll) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                    }

                    // Cleared after every selection, so the next selection counts as manual unless
                    // the timer sets the flag again first.
                    isFromAutoScroll = false;
                }
            };
        }
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // The adapter also receives page changes, alongside the fragment's own listener.
        mViewPager.addOnPageChangeListener(mBuySparkIllustrationsViewPagerAdapter);

        startTimer();

        mPageIndicator.setStrokeColor(ActivityCompat.getColor(mContext, R.color.black));
        mPageIndicator.setFillColor(ActivityCompat.getColor(mContext, R.color.black));
        mPageIndicator.setViewPager(mViewPager);


        // The adapter is given this fragment as its click listener and gets the discount seconds
        // so it can show discounted packages.
        SparkPackagesAdapter sparkPackagesAdapter = new SparkPackagesAdapter(mContext, sparkPackageModals, mTrackingBuySparkEventListener, mReceiverId, this, discountPackageSeconds);

        Bundle bundle = new Bundle();
        bundle.putString("type", "sparks");

        // A positive discount shows the countdown and lays the packages out in a three-column
        // grid; otherwise they form a vertical list. The subType in the tracked event records
        // which layout was used.
        if (discountPackageSeconds > 0) {

            layoutSparkPackageTimer.setVisibility(View.VISIBLE);
            startCountDownTimer(discountPackageSeconds);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            mSparkPackagesRV.setLayoutManager(gridLayoutManager);
            bundle.putString("subType", "discount_packages");

        } else {
            layoutSparkPackageTimer.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mSparkPackagesRV.setLayoutManager(linearLayoutManager);
            bundle.putString("subType", "normal_packages");
        }
        TrackEventToFbAsyncTask.trackEvent(mContext, "fb_mobile_content_view", bundle);

        mSparkPackagesRV.setAdapter(sparkPackagesAdapter);
    }

    private CountDownTimer countDownTimer;

    /**
     * Converts seconds to milliseconds, so 90 becomes 90000. The previous countDownTimer is passed
     * in and the returned one replaces it; "Offer over" is the text handed over for when the time
     * runs out.
     */
    private void startCountDownTimer(int discountPackageSeconds) {

        // discount timer
        if (discountPackageSeconds > 0) {
            countDownTimer = BaseCountDownTimer.startCountDownTimer(countDownTimer,
                    discountPackageSeconds * 1000, tvSparkDiscountTimer, "Offer over");
        }
    }

    /**
     * Switches between three states: loading (show true, retry false), failed (show true, retry
     * true) and loaded (show false). errorMessage is used only in the failed state, and a blank
     * one falls back to the generic retry string.
     */
    private void toggleProgressContainer(boolean show, boolean retryRequired, String errorMessage) {
        if (show) {
            mBuySparkPopupIVContainer.setVisibility(View.VISIBLE);
            mPackagesContainer.setVisibility(View.GONE);
            mLoaderContainer.setVisibility(View.VISIBLE);
            if (retryRequired) {
                // Slides the loader up by 50dp over 200ms to make room for the retry panel below
                // it.
                animateLoader(-UiUtils.dpToPx(50), 200, false);
                mRetryContainer.setVisibility(View.VISIBLE);
                if (Utility.isSet(errorMessage)) {
                    mRetryMessageTV.setText(errorMessage);
                } else {
                    mRetryMessageTV.setText(R.string.we_are_not_sure_what_happened_try_again);
                }
                mLoadingTV.setVisibility(View.GONE);
                isFailed = true;
            } else {
                isFailed = false;
                // Returns the loader to offset 0 at once, since the duration is 0, when a new load
                // starts after a failure.
                animateLoader(0, 0, true);
                mRetryContainer.setVisibility(View.GONE);
                mLoadingTV.setVisibility(View.VISIBLE);
            }
        } else {
            isFailed = false;
            // Resets the recorded offset, so the next animateLoader call starts its translation
            // from 0.
            mCurrentPosition = 0;
            mPackagesContainer.setVisibility(View.VISIBLE);
            mLoaderContainer.setVisibility(View.GONE);
            mLoadingTV.setVisibility(View.GONE);
            mBuySparkPopupIVContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Animating mBuySparkPopupIVContainer on Retry
     *
     * @param retryMessageContainerDeltaY
     * @param showAfter will be set to 0 when retry taping
     */
    private void animateLoader(int retryMessageContainerDeltaY, int showAfter, boolean isDeterminate) {

        // Translates only on Y, in absolute pixels, from the last recorded offset to the new one.
        // fillAfter keeps the end position after the animation. For example, a failure moves the
        // loader from 0 to minus dpToPx(50), and the next loading call moves it from there back to
        // 0.
        TranslateAnimation mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.ABSOLUTE, mCurrentPosition,
                TranslateAnimation.ABSOLUTE, retryMessageContainerDeltaY);
        mAnimation.setDuration(showAfter);
        mAnimation.setFillAfter(true);
        mBuySparkPopupIVContainer.startAnimation(mAnimation);
        mCurrentPosition = retryMessageContainerDeltaY;
        // When isDeterminate is true, mProgressbar is shown and the indeterminate_loader view is
        // hidden; the failed state shows the opposite pair.
        mDeterminateProgressbar.setVisibility(isDeterminate ? View.GONE : View.VISIBLE);
        mProgressbar.setVisibility(isDeterminate ? View.VISIBLE : View.GONE);
    }

    @BindView(R.id.layout_spark_package_timer)
    LinearLayout layoutSparkPackageTimer;
    @BindView(R.id.tv_spark_discount_timer)
    TextView tvSparkDiscountTimer;
    @BindView(R.id.tv_retry_message)
    TextView mRetryMessageTV;
    @BindView(R.id.btn_retry)
    Button mRetryButton;
    @BindView(R.id.progressBar)
    ProgressBar mProgressbar;
    @BindView(R.id.indeterminate_loader)
    ProgressBar mDeterminateProgressbar;
    @BindView(R.id.container_packages)
    View mPackagesContainer;
    @BindView(R.id.buy_spark_popup_iv)
    ImageView mBuySparkPopupIV;
    @BindView(R.id.buy_spark_popup_iv_container)
    View mBuySparkPopupIVContainer;
    @BindView(R.id.rv_spark_packages)
    RecyclerView mSparkPackagesRV;
    @BindView(R.id.container_loading)
    View mLoaderContainer;
    @BindView(R.id.tv_loading)
    View mLoadingTV;
    @BindView(R.id.container_retry)
    View mRetryContainer;
    @BindView(R.id.restore_purchases_view)
    View mRestorePurchasesView;
    @BindView(R.id.buy_spark_pg)
    View mBuySparkDialog;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.page_indicator)
    CirclePageIndicator mPageIndicator;
    @BindView(R.id.container_match_guarantee_tnc)
    View mMatchGuaranteeTncContainerView;

    private ArrayList<String> mDescStrings;
    private ArrayList<Integer> mDescImages;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    /**
     * Loaded from resources on the first call and cached after that; onCreateView also fills this
     * cache each time a view is created.
     */
    private ArrayList<String> getDescStrings() {
        if (mDescStrings == null) {
            String[] strArray = getResources().getStringArray(R.array.buy_sparks_text);
            mDescStrings = new ArrayList<>(Arrays.asList(strArray));
        }
        return mDescStrings;
    }

    /**
     * Copies resource ids out of the TypedArray, using -1 for an entry that is not a resource, and
     * recycles the array once the copy is done.
     */
    private ArrayList<Integer> getDescImages() {
        if (mDescImages == null) {
            TypedArray images = CountryUtils.getSparkImagesArray(mContext);
            mDescImages = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                mDescImages.add(i, images.getResourceId(i, -1));
            }
            images.recycle();
        }
        return mDescImages;
    }

    /**
     * Views must be bound before anything touches them. The arguments are then read and forwarded
     * to the listener, the description lists are loaded, the loading state is shown and the fetch
     * starts; the result comes back through the callback in getmPackagesHandler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buy_spark_popup, container, false);

        // Stores the application context rather than the activity, and the handlers and utilities
        // below use it.
        mContext = getActivity().getApplicationContext();

        // get refs to views
        unbinder = ButterKnife.bind(this, view);
        mActivityWeakReference = new WeakReference<>(getActivity());

        setFromIntro(getArguments().getBoolean("sparks_from_intro"));
        setmReceiverId(getArguments().getString("sparks_receiver_id"));
        mLikesDone = getArguments().getInt("sparks_likes_id");
        mHidesDone = getArguments().getInt("sparks_hides_id");
        mSparksDone = getArguments().getInt("sparks_sparks_id");
        favorites_viewed = getArguments().getBoolean("sparks_favorites_viewed", false);
        mSparkSource = getArguments().getString("sparks_source_key", null);

        if (mTrackingBuySparkEventListener != null) {
            mTrackingBuySparkEventListener.reInitialize(isFromIntro, isFromScenes, mScenesId, mReceiverId,
                    mLikesDone, mHidesDone, mSparksDone, favorites_viewed, mSparkSource);
        }

        // Rebuilds the cached description lists each time the view is created, replacing any
        // earlier lists.
        String[] strArray = getResources().getStringArray(R.array.buy_sparks_text);
        mDescStrings = new ArrayList<>(Arrays.asList(strArray));

        TypedArray images = CountryUtils.getSparkImagesArray(mContext);
        mDescImages = new ArrayList<>();
        for (int i = 0; i < images.length(); i++) {
            mDescImages.add(i, images.getResourceId(i, -1));
        }
        images.recycle();

        // Tints the indeterminate drawable of mProgressbar with the primary colour.
        mProgressbar.getIndeterminateDrawable().setColorFilter(ActivityCompat.getColor(mContext, R.color.colorPrimary1), PorterDuff.Mode.SRC_IN);
        toggleProgressContainer(true, false, null);

        getmPackagesHandler().getPackages(mSparkSource);

        // The banner image is looked up inside the bound rl_banner view, and tapping the banner
        // hides it.
        ivBanner = (ImageView) rlBanner.findViewById(R.id.iv_banner);

        // The banner URL is read through RFHandler under the current user's id.
        String bannerUrl = RFHandler.getString(mContext, Utility.getMyId(mContext), "APP_LAUNCH_IMAGE_URL");
        Picasso.get().load(bannerUrl).into(ivBanner);

        rlBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBanner.setVisibility(View.GONE);
            }
        });

        return view;
    }

    /**
     * Otto delivers this event only between onResume and onPause, because the bus registration is
     * limited to that window.
     */
    @Subscribe
    public void showRestorePurchases(ShowRestorePurchasesEvent showRestorePurchasesEvent) {
        mRestorePurchasesView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.restore_purchases_view)
    public void restorePurchases() {
        if (mTrackingBuySparkEventListener != null) {
            mTrackingBuySparkEventListener.restorePurchasesClicked();
        }
    }

    /**
     * Repeats the initial load: it shows the loading state again and asks the same handler for
     * packages with the current source.
     */
    @OnClick(R.id.btn_retry)
    public void retryGetPackages() {
        toggleProgressContainer(true, false, null);
        getmPackagesHandler().getPackages(mSparkSource);
    }

    /**
     * Creates the handler once and reuses it afterwards. The callback counts a fetch as a success
     * only if it reports success and returns a non-empty list. Anything else, including a null or
     * empty list, shows the retry panel with the given message. The receiver id is set when the
     * handler is created, and reInitialize updates it later.
     */
    public SparksHandler.PackagesHandler getmPackagesHandler() {
        if (mPackagesHandler == null) {
            mPackagesHandler = new SparksHandler.PackagesHandler(mContext,
                    new SparksHandler.PackagesHandler.PackageshandlerListener() {
                        @Override
                        public void onPackagesReceived(boolean success, ArrayList<SparkPackageModal> packages, ArrayList<String> description_strings, int discountPackageSeconds, String errorMessage) {
                            if (success && packages != null && packages.size() > 0) {
                                toggleProgressContainer(false, false, errorMessage);
                                initializeUI(packages, discountPackageSeconds);
                            } else {
                                toggleProgressContainer(true, true, errorMessage);
                            }
                        }
                    });
            mPackagesHandler.setmMatchId(mReceiverId);

        }
        return mPackagesHandler;
    }

    /**
     * Throws IllegalArgumentException for anything other than a BuySparkFragmentDataModal.
     * Otherwise it copies every value, points the handler at the new receiver and passes the
     * values on to the listener. It fetches again only if the last attempt failed, and it always
     * restarts auto-scrolling.
     */
    @Override
    public void reInitialize(Object object) {
        if (!(object instanceof BuySparkFragmentDataModal)) {
            throw new IllegalArgumentException("Parameter object should be an instance of " + BuySparkFragmentDataModal.class.getSimpleName());
        }
        BuySparkFragmentDataModal buySparkFragmentDataModal = (BuySparkFragmentDataModal) object;
        setmReceiverId(buySparkFragmentDataModal.getmReceiverId());
        getmPackagesHandler().setmMatchId(buySparkFragmentDataModal.getmReceiverId());
        setFromIntro(buySparkFragmentDataModal.isFromIntro());
        setFromScenes(buySparkFragmentDataModal.isFromScenes());
        setmScenesId(buySparkFragmentDataModal.getmScenesId());
        mLikesDone = buySparkFragmentDataModal.getmLikesDone();
        mHidesDone = buySparkFragmentDataModal.getmHidesDone();
        mSparksDone = buySparkFragmentDataModal.getmSparksDone();
        favorites_viewed = buySparkFragmentDataModal.isFavorites_viewed();
        mSparkSource = buySparkFragmentDataModal.getSource();

        if (mTrackingBuySparkEventListener != null) {
            mTrackingBuySparkEventListener.reInitialize(isFromIntro, isFromScenes, mScenesId, mReceiverId,
                    mLikesDone, mHidesDone, mSparksDone, favorites_viewed, mSparkSource);
        }

        // Retry fetching the packages if the previous attempt failed
        if (isFailed) {
            toggleProgressContainer(true, false, null);
            getmPackagesHandler().getPackages(mSparkSource);
        }

        startTimer();
    }

    /**
     * The timer is cancelled before ButterKnife clears the bound view fields, so that scheduled
     * page changes stop.
     */
    @Override
    public void onDestroyView() {
        if (mPackagesHandler != null) {
            mPackagesHandler.register(null);
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Having a click handler makes the root view clickable, so taps on it are consumed rather than
     * passed to what lies beneath.
     */
    @OnClick(R.id.buy_spark_pg)
    public void onBuySparkDialogClick() {

    }

    /**
     * Notifies the listener and stops auto-scrolling.
     */
    @OnClick(R.id.close_popup_btn)
    public void closeFragment() {
        if (mTrackingBuySparkEventListener != null) {
            mTrackingBuySparkEventListener.closeFragment();
        }

        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onBackPressedActivity() {
        getActivity().onBackPressed();
    }

    /**
     * Registers on the bus and passes the resume on to the pager adapter; onPause undoes both.
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);

        if (mBuySparkIllustrationsViewPagerAdapter != null) {
            mBuySparkIllustrationsViewPagerAdapter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);

        if (mBuySparkIllustrationsViewPagerAdapter != null) {
            mBuySparkIllustrationsViewPagerAdapter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mBuySparkIllustrationsViewPagerAdapter != null) {
            mBuySparkIllustrationsViewPagerAdapter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Accepts null, which clears the listener. For a non-null listener it calls onRegistered first
     * and then pushes the current values, so a listener registered after the arguments were read
     * still gets them.
     */
    @Override
    public void registerListener(Object listener) {
        if (listener != null && !(listener instanceof BuyPackageEventListener)) {
            throw new IllegalArgumentException("listener should be an instance of " + BuyPackageEventListener.class.getName());
        }
        mTrackingBuySparkEventListener = (TrackingBuySparkEventListener) listener;
        if (mTrackingBuySparkEventListener != null) {
            mTrackingBuySparkEventListener.onRegistered();
            // To get the latest values
            mTrackingBuySparkEventListener.reInitialize(isFromIntro, isFromScenes, mScenesId, mReceiverId,
                    mLikesDone, mHidesDone, mSparksDone, favorites_viewed, mSparkSource);
        }
    }

    /**
     * Cancels any running timer before scheduling a new one, which runs first after 5000ms and
     * then every 5000ms. The task cancels its own timer when the pager or activity is gone, when
     * there are fewer than two items, or when the current page is the video. The index wraps
     * around: with three items, page 2 advances to (2 + 1) % 3 = 0.
     */
    private void startTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Auto start of viewpager
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Activity activity = mActivityWeakReference.get();
                if (mViewPager != null && activity != null && mImageAndTexts != null && mImageAndTexts.size() > 1
                        && !mImageAndTexts.get(mCurrentPage).isVideo()) {
                    mCurrentPage = (mCurrentPage + 1) % mImageAndTexts.size();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mViewPager != null) {
                                // The flag is set on the UI thread just before setCurrentItem, so
                                // the onPageSelected call that follows treats this as an
                                // auto-scroll and keeps the timer running.
                                isFromAutoScroll = true;
                                mViewPager.setCurrentItem(mCurrentPage, true);
                            }
                        }
                    });
                } else {
                    mTimer.cancel();
                }
            }
        };
        mTimer.schedule(timerTask, 5000, 5000);
    }


    ImageView ivBanner;

    @BindView(R.id.rl_banner)
    View rlBanner;

    /**
     * ButterKnife binds this method to two ids, and SparkPackagesAdapter also receives the
     * fragment as its View.OnClickListener. tv_match_guaranteed shows the terms panel and
     * pink_d5_tnc hides it. The numeric id case shows the banner again.
     */
    @OnClick({R.id.pink_d5_tnc, R.id.container_match_guarantee_tnc})
    public void onClick(View view) {

        int id = view.getId();

        switch (id) {
            case R.id.tv_match_guaranteed:
                mMatchGuaranteeTncContainerView.setVisibility(View.VISIBLE);
                break;
            case R.id.pink_d5_tnc:
                mMatchGuaranteeTncContainerView.setVisibility(View.GONE);
                break;
            case 2131297254:
                rlBanner.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Carries the values that newInstance and reInitialize copy into the fragment. The fields have
     * no setters, so the constructor is the only place they are set.
     */
    public static class BuySparkFragmentDataModal {

        private String mReceiverId;
        private boolean isFromIntro = false;

        private int mLikesDone = 0;
        private int mHidesDone = 0;
        private int mSparksDone;
        private boolean favorites_viewed = false;
        private String mSource;

        private boolean isFromScenes;
        private String mScenesId;


        /**
         * The parameter order differs from the field order: isFromScenes and mScenesId come after
         * favorites_viewed, and source comes last, so a call must follow this order.
         */
        public BuySparkFragmentDataModal(String mReceiverId, boolean isFromIntro, int mLikesDone,
                                         int mHidesDone, int mSparksDone, boolean favorites_viewed, boolean isFromScenes,
                                         String mScenesId, String source) {
            this.mReceiverId = mReceiverId;
            this.isFromIntro = isFromIntro;
            this.mLikesDone = mLikesDone;
            this.mHidesDone = mHidesDone;
            this.mSparksDone = mSparksDone;
            this.favorites_viewed = favorites_viewed;
            this.isFromScenes = isFromScenes;
            this.mScenesId = mScenesId;
            this.mSource = source;
        }

        public boolean isFromIntro() {
            return isFromIntro;
        }


        public String getmReceiverId() {
            return mReceiverId;
        }


        public int getmLikesDone() {
            return mLikesDone;
        }

        public int getmHidesDone() {
            return mHidesDone;
        }


        public int getmSparksDone() {
            return mSparksDone;
        }

        public boolean isFavorites_viewed() {
            return favorites_viewed;
        }


        public boolean isFromScenes() {
            return isFromScenes;
        }


        public String getmScenesId() {
            return mScenesId;
        }


        public String getSource() {
            return mSource;
        }
    }
}
