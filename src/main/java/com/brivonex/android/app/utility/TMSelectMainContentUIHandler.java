/*
 * Drives the auto-advancing ViewPager of Select benefits inside a given view. The constructor
 * builds one page per description string, taking the matching title and image from resource arrays
 * chosen by the user's gender. It then wires the adapter and the circle indicator and starts a
 * Timer that advances one page every 5 seconds. A page change the timer did not cause cancels the
 * timer for good, and onDestroy cancels it as well. Without either, the timer stops only when it
 * finds the context gone or one page or fewer.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.BuySelectViewPagerAdapter;
import com.brivonex.android.app.modal.ImageAndText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class TMSelectMainContentUIHandler {
    private ViewPager mSelectBuyViewPager;
    private ArrayList<ImageAndText> mImageAndTexts;
    private BuySelectViewPagerAdapter mBuySelectViewPagerAdapter;
    private Context mContext;
    private View mMasterView;
    private CirclePageIndicator mSelectBuyCirclePageIndicator;
    private Timer mTimer;
    private int mCurrentPage = 0;
    /**
     * Set true only just before an automatic page change, so any other page change is a manual swipe.
     */
    private boolean isFromAutoScroll = false;
    /**
     * Each timer tick checks it and cancels the timer once the context has been collected.
     */
    private WeakReference<Context> mContextWeakReference;
    private ArrayList<String> mDescStrings, mDescTitleStrings;
    private ArrayList<Integer> mDescImages;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;


    public TMSelectMainContentUIHandler(Context context, View masterView) {
        mContext = context;
        mMasterView = masterView;

        mSelectBuyViewPager = (ViewPager) mMasterView.findViewById(R.id.select_buy_viewpager);
        mSelectBuyCirclePageIndicator = (CirclePageIndicator) mMasterView.findViewById(R.id.select_buy_viewpager_indicator);

        ArrayList<String> packagesDescription = getDescStrings();
        ArrayList<String> packagesTitle = getDescTitleStrings();
        ArrayList<Integer> packagesImages = getDescImages();
        mContextWeakReference = new WeakReference<>(context);

        mImageAndTexts = new ArrayList<>();
        // The pages follow the description array, so the title and image arrays need at least as
        // many entries, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < packagesDescription.size(); i++) {
            ImageAndText packageItem = new ImageAndText();
            packageItem.setmText(packagesDescription.get(i));
            packageItem.setmTitleText(packagesTitle.get(i));
            packageItem.setmDrawable(packagesImages.get(i));
            mImageAndTexts.add(packageItem);
        }

        mBuySelectViewPagerAdapter = new BuySelectViewPagerAdapter(mImageAndTexts, mContext,
                ContextCompat.getColor(context, R.color.tm_select_text_color));
        mSelectBuyViewPager.setAdapter(mBuySelectViewPagerAdapter);

        mSelectBuyCirclePageIndicator.setStrokeColor(ContextCompat.getColor(context, R.color.black));
        mSelectBuyCirclePageIndicator.setFillColor(ContextCompat.getColor(context, R.color.black));
        mSelectBuyCirclePageIndicator.setViewPager(mSelectBuyViewPager);


        if (mOnPageChangeListener == null) {
            mOnPageChangeListener = (new ViewPager.SimpleOnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // a manual swipe stops the auto scroll
                    if (!isFromAutoScroll) {
                        if (mTimer != null) {
                            // Nothing restarts the timer after this.
                            mTimer.cancel();
                        }
                    }
                    // Cleared after every selection, so only the next automatic change counts as
                    // one.
                    isFromAutoScroll = false;
                }
            });
        }

        mSelectBuyViewPager.addOnPageChangeListener(mOnPageChangeListener);
        startTimer();
    }

    private ArrayList<String> getDescStrings() {
        if (mDescStrings == null) {
            // Loaded once and cached; Utility.isMale chooses the male or female array.
            String[] descArray = mContext.getResources().getStringArray(Utility.isMale(mContext) ?
                    R.array.select_desc_packages_males : R.array.select_desc_packages_females);
            mDescStrings = new ArrayList<>(Arrays.asList(descArray));
        }
        return mDescStrings;
    }

    private ArrayList<String> getDescTitleStrings() {
        if (mDescTitleStrings == null) {
            String[] descArray = mContext.getResources().getStringArray(Utility.isMale(mContext) ?
                    R.array.select_title_packages_males : R.array.select_title_packages_females);
            mDescTitleStrings = new ArrayList<>(Arrays.asList(descArray));
        }
        return mDescTitleStrings;
    }

    private ArrayList<Integer> getDescImages() {
        if (mDescImages == null) {
            TypedArray imageresourceIds = mContext.getResources().obtainTypedArray(Utility.isMale(mContext) ?
                    R.array.select_desc_packages_drawables_males : R.array.select_desc_packages_drawables_females);

            mDescImages = new ArrayList<>();
            for (int i = 0; i < imageresourceIds.length(); i++) {
                // Entries that are not resources read as -1.
                mDescImages.add(i, imageresourceIds.getResourceId(i, -1));
            }
            // recycle releases the TypedArray, which must not be used after this.
            imageresourceIds.recycle();
        }
        return mDescImages;
    }

    private void startTimer() {
        mTimer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, not the UI thread.
                Context context = mContextWeakReference.get();
                if (mSelectBuyViewPager == null || mImageAndTexts == null
                        || mImageAndTexts.size() <= 1 || context == null) {
                    // With one page or fewer, or the context gone, the timer stops itself.
                    mTimer.cancel();
                } else {

                    // Wraps to the first page: with 3 pages, page 2 moves on to 0.
                    mCurrentPage = (mCurrentPage + 1) % mImageAndTexts.size();

                    // The page change is posted to the view's thread, since views must be changed
                    // on the UI thread.
                    mSelectBuyViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mSelectBuyViewPager != null) {
                                // Set just before setCurrentItem, so the listener treats this
                                // change as automatic.
                                isFromAutoScroll = true;
                                mSelectBuyViewPager.setCurrentItem(mCurrentPage, true);
                            }
                        }
                    });
                }
            }
        };
        // The first tick comes after 5 seconds, then one every 5 seconds.
        mTimer.schedule(timerTask, 5000L, 5000L);
    }

    public void onDestroy() {
        if (mTimer != null) {
            // Canceling an already canceled Timer has no further effect, so this also works after
            // a swipe or a self-stop.
            mTimer.cancel();
        }
    }
}
