/*
 * Builds and runs a package-purchase screen inside an already inflated master view: the
 * constructor looks up every child view, wires click listeners, fills a package list and a
 * swipeable description carousel, then starts a timer that advances the carousel every five
 * seconds. Carousel text, titles and images come from gender-specific resource arrays, read lazily
 * and cached in fields. A background timer thread computes the next page and posts the page change
 * to the pager's UI thread, while a page-change listener stops the timer once the user swipes by
 * hand. The toggle methods switch between the main screen, the payment success overlay and the
 * restore-purchases link, and onDestroy must be called to stop the timer thread.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.BuySelectViewPagerAdapter;
import com.brivonex.android.app.adapter.SelectpackagesAdapter;
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.modal.ImageAndText;
import com.brivonex.android.app.modal.SelectPackageModal;
import com.brivonex.android.app.sqlite.RFHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class TMSelectPackagesUIHandler2 {

    private ArrayList<Integer> mDescImages;
    private ArrayList<String> mDescTitleStrings;
    private ArrayList<String> mDescStrings;
    /**
     * Starts true and is set true just before each timed page change, so onPageSelected can tell
     * automatic moves from user swipes.
     */
    private boolean isFromAutoScroll = true;
    private Timer mTimer;
    private ArrayList<SelectPackageModal> mSelectPackageModals;
    private Context mContext;
    private double mScreenWidth;
    private View mMasterView, mPaymentSuccessScreen, restore_purchases_tv_container, mRestortePurchasesTV, mMainScreen, mOkFAB;
    private RecyclerView mSelectPackagesRV;
    private LinearLayoutManager mLinearLayoutManager;
    private SelectpackagesAdapter mSelectpackagesAdapter;
    private View.OnClickListener mOnClickListener;
    private String mMatchId;
    private TextView mCongratsTV, mYouAreSelectMemberTV, mEnjoyExperienceTV;
    private LinearLayout mServicesListContainer;
    private BuyPackageEventListener mBuyPackageEventListener;
    private View mMatchGuaranteeTncOkTV, mMatchGuaranteeTncTV, mMatchGuaranteeTncContainer, bannerContainer;
    ImageView ivBanner;
    private ViewPager mSelectBuyViewPager;
    private CirclePageIndicator mSelectBuyCirclePageIndicator;
    private ArrayList<ImageAndText> mImageAndTexts;
    private BuySelectViewPagerAdapter mBuySelectViewPagerAdapter;
    /**
     * Index of the carousel page the timer last moved to; written on the timer thread and read in
     * the posted runnable.
     */
    private int mCurrentPage = 0;
    /**
     * Held weakly so the timer task can stop itself once the context has been collected.
     */
    private WeakReference<Context> mContextWeakReference;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public TMSelectPackagesUIHandler2(final Activity context, View mMasterView,
                               ArrayList<SelectPackageModal> selectPackageModals, View.OnClickListener onClickListener,
                               String matchId, BuyPackageEventListener buyPackageEventListener) {
        this.mContext = context;
        this.mScreenWidth = UiUtils.getScreenWidth(context);
        this.mMasterView = mMasterView;
        this.mSelectPackageModals = selectPackageModals;
        this.mOnClickListener = onClickListener;
        this.mBuyPackageEventListener = buyPackageEventListener;
        this.mMatchId = matchId;
        mMainScreen = mMasterView.findViewById(R.id.main_screen);
        restore_purchases_tv_container = mMasterView.findViewById(R.id.restore_purchases_tv_container);
        mMatchGuaranteeTncContainer = mMasterView.findViewById(R.id.mMatchGuaranteeTncContainer);
        bannerContainer = mMasterView.findViewById(R.id.bannerContainer);

        ivBanner = (ImageView) mMasterView.findViewById(R.id.ivBanner);
        // The banner URL is read from stored preferences keyed by the current user's id.
        String imageURL = RFHandler.getString(mContext, Utility.getMyId(mContext), "APP_LAUNCH_IMAGE_URL");
        Picasso.get().load(imageURL).into(ivBanner);


        mMatchGuaranteeTncOkTV = mMasterView.findViewById(R.id.mMatchGuaranteeTncOkTV);
        mMatchGuaranteeTncOkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMatchGuaranteeTncContainer.setVisibility(View.GONE);
            }
        });
        // Tapping the banner container dismisses it.
        bannerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerContainer.setVisibility(View.GONE);
            }
        });
        mMatchGuaranteeTncTV = mMasterView.findViewById(R.id.mMatchGuaranteeTncTV);
        mMatchGuaranteeTncTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMatchGuaranteeTncContainer.setVisibility(View.VISIBLE);
            }
        });
        mSelectPackagesRV = (RecyclerView) mMasterView.findViewById(R.id.rv_select_packages);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter receives the terms container and the banner container, so list rows can show
        // or hide them.
        mSelectpackagesAdapter = new SelectpackagesAdapter(mContext, selectPackageModals, matchId, mBuyPackageEventListener,
                mMatchGuaranteeTncContainer, bannerContainer);
        mSelectPackagesRV.setLayoutManager(mLinearLayoutManager);
        mSelectPackagesRV.setAdapter(mSelectpackagesAdapter);
        mMatchGuaranteeTncTV.setVisibility(View.GONE);
        restore_purchases_tv_container.setVisibility(restore_purchases_tv_container.getVisibility());
        mSelectBuyViewPager = (ViewPager) mMasterView.findViewById(R.id.select_buy_viewpager);
        mSelectBuyCirclePageIndicator = (CirclePageIndicator) mMasterView.findViewById(R.id.select_buy_circle_viewpager_indicator);
        ViewGroup.LayoutParams layoutParams = mSelectBuyViewPager.getLayoutParams();
        // The pager height follows the screen width at a ratio of 1.73 plus a fixed extra
        // dimension; for a 1080 px wide screen, 1080 / 1.73 = 624.27, truncated to 624, plus the
        // extra offset.
        layoutParams.height = ((int) ((mScreenWidth / 1.73d)) + mContext.getResources().getDimensionPixelOffset(R.dimen.select_package_2_extra_height));
        mSelectBuyViewPager.setLayoutParams(layoutParams);
        ArrayList<String> descStrings = getDescStrings();
        ArrayList<Integer> descImages = getDescImages();
        ArrayList<String> descTitleStrings = getDescTitleStrings();
        mContextWeakReference = new WeakReference<Context>(context);
        mImageAndTexts = new ArrayList<>();
        // Titles and images are indexed by the description count, so both resource arrays must
        // have at least as many entries as the description array, or get(i) throws.
        for (int i = 0; i < descStrings.size(); i++) {
            ImageAndText imageAndText = new ImageAndText();
            imageAndText.setmText(descStrings.get(i));
            imageAndText.setmTitleText(descTitleStrings.get(i));
            imageAndText.setmDrawable(descImages.get(i));
            mImageAndTexts.add(imageAndText);
        }
        mBuySelectViewPagerAdapter = new BuySelectViewPagerAdapter(mImageAndTexts, mContext, ActivityCompat.getColor(mContext, R.color.accent_color_light));
        mSelectBuyViewPager.setAdapter(mBuySelectViewPagerAdapter);
        mSelectBuyCirclePageIndicator.setStrokeColor(ActivityCompat.getColor(mContext, R.color.black));
        mSelectBuyCirclePageIndicator.setFillColor(ActivityCompat.getColor(mContext, R.color.black));
        mSelectBuyCirclePageIndicator.setViewPager(mSelectBuyViewPager);
        if (mOnPageChangeListener == null)
            mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // A page selected while isFromAutoScroll is false came from a user swipe, so
                    // the timer is cancelled and the carousel stays where the user left it.
                    if (!isFromAutoScroll) {
                        if (mTimer != null)
                            mTimer.cancel();
                    }
                    // Resetting the flag after every selection means only the one selection caused
                    // by the timer's own setCurrentItem counts as automatic.
                    isFromAutoScroll = false;
                }
            };
        mSelectBuyViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Started only after the adapter and listener are attached, so the first tick finds a
        // populated pager.
        startTimer();
        mRestortePurchasesTV = mMasterView.findViewById(R.id.restore_purchases_tv);
        mRestortePurchasesTV.setOnClickListener(mOnClickListener);
        mPaymentSuccessScreen = mMasterView.findViewById(R.id.payment_success_layout);
        // The no-op listener makes the success overlay clickable, so taps on it are consumed and
        // do not reach the views underneath.
        mPaymentSuccessScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Do nothing
            }
        });
        mCongratsTV = (TextView) mMasterView.findViewById(R.id.congrats_tv);
        mYouAreSelectMemberTV = (TextView) mMasterView.findViewById(R.id.you_are_smember_tv);
        mServicesListContainer = (LinearLayout) mMasterView.findViewById(R.id.services_list_container);
        mEnjoyExperienceTV = mMasterView.findViewById(R.id.enjoy_exp_tv);
        mOkFAB = mMasterView.findViewById(R.id.ok_fab);
        mOkFAB.setOnClickListener(mOnClickListener);
    }

    private ArrayList<String> getDescStrings() {
        // Read once and cached; the gender flag at first call decides between the male and female
        // arrays for the rest of this object's life.
        if (mDescStrings == null) {
            String[] stringArray = mContext.getResources().getStringArray(Utility.isMale(mContext) ? (R.array.description_points_2_male) :
                    (R.array.description_points_2_female));
            mDescStrings = new ArrayList<>(Arrays.asList(stringArray));
        }
        return mDescStrings;
    }

    private ArrayList<String> getDescTitleStrings() {
        if (mDescTitleStrings == null) {
            String[] stringArray = mContext.getResources().getStringArray(Utility.isMale(mContext) ? (R.array.description_points_2_tiles_male) :
                    (R.array.description_points_2_tiles_female));
            mDescTitleStrings = new ArrayList<>(Arrays.asList(stringArray));
        }
        return mDescTitleStrings;
    }


    /**
     * Drawable ids come from a typed array; an entry that is not a resource yields -1, and the
     * typed array is recycled once the ids are copied into the list.
     */
    private ArrayList<Integer> getDescImages() {
        if (mDescImages == null) {
            TypedArray typedArray = mContext.getResources().obtainTypedArray(Utility.isMale(mContext) ? (R.array.description_points_2_images_male) :
                    (R.array.description_points_2_images_female));
            mDescImages = new ArrayList<>();
            for (int i = 0; i < typedArray.length(); i++) {
                mDescImages.add(i, typedArray.getResourceId(i, -1));
            }
            typedArray.recycle();
        }
        return mDescImages;
    }

    /**
     * Fires first after 5000 ms and then every 5000 ms on the Timer's own thread, never on the UI
     * thread.
     */
    private void startTimer() {
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Context context = mContextWeakReference.get();
                // With fewer than two pages, a missing pager or a collected context, the task
                // cancels its own timer instead of scrolling.
                if (mSelectBuyViewPager != null && mImageAndTexts != null && mImageAndTexts.size() > 1 && context != null) {
                    // Wraps back to the first page; with 4 pages, page 3 becomes (3 + 1) % 4 = 0.
                    mCurrentPage = (mCurrentPage + 1) % mImageAndTexts.size();
                    // View changes must run on the UI thread, so only the index is computed here
                    // and setCurrentItem is posted to the pager.
                    mSelectBuyViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mSelectBuyViewPager != null) {
                                isFromAutoScroll = true;
                                mSelectBuyViewPager.setCurrentItem(mCurrentPage, true);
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

    /**
     * The congratulations line is formatted with the user's name and rendered from HTML on every
     * call, whether show is true or false.
     */
    public void toggleSuccessScreen(boolean show, boolean shouldShowEnjoyExperience) {
        mCongratsTV.setText(Html.fromHtml(String.format(mContext.getString(R.string.congrats_member_now), Utility.getMyName(mContext))));
        ArrayList<String> servicesList = TMSelectHandler.getServicesList(mContext);
        // Cleared before refilling so repeated calls do not stack duplicate service rows; a null
        // or empty list hides the container.
        mServicesListContainer.removeAllViews();
        if (servicesList != null && servicesList.size() > 0) {
            for (int i = 0; i < servicesList.size(); i++) {
                // Each row is inflated without a parent and then added to the container, one row
                // per service string.
                View servicesView = LayoutInflater.from(mContext).inflate(R.layout.services_list_item_2, null);
                ((TextView) servicesView.findViewById(R.id.service_desc_tv)).setText(servicesList.get(i));
                mServicesListContainer.addView(servicesView);
            }
            mServicesListContainer.setVisibility(View.VISIBLE);
        } else {
            mServicesListContainer.setVisibility(View.GONE);
        }
        if (shouldShowEnjoyExperience) {
            mYouAreSelectMemberTV.setVisibility(View.GONE);
            mEnjoyExperienceTV.setText(R.string.enjoy_ur_new_exp);
            mEnjoyExperienceTV.setVisibility(View.VISIBLE);
        } else {
            mEnjoyExperienceTV.setText(R.string.you_are_select_member);
            mYouAreSelectMemberTV.setVisibility(View.GONE);
        }
        // Visibility of the overlay itself is set last, after its content is refreshed.
        mPaymentSuccessScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void toggleMainScreen(boolean show) {
        mMainScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void toggleRestorePurchases(boolean show) {
        mRestortePurchasesTV.setVisibility(show ? View.VISIBLE : View.GONE);
        // Showing forces the container visible; hiding only the link leaves the container's
        // current visibility unchanged.
        restore_purchases_tv_container.setVisibility(show == false ? restore_purchases_tv_container.getVisibility() : View.VISIBLE);
    }

    /**
     * Cancels the carousel timer so its thread stops; call this when the hosting screen is
     * destroyed.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
