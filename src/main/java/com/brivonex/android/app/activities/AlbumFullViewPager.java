/*
 * Shows a user's photos and videos as full-screen swipeable pages with a page indicator, and
 * blocks screenshots while it is open. The caller fills the static pics and videoModals arrays and
 * passes the title, trkActivity, user_id and POS extras. onCreate merges the two arrays into page
 * modals for an ImagePagerAdapter, marks each indicator item as photo or video, and jumps to the
 * requested page. Each lifecycle callback and each network change from the event bus is forwarded
 * to the adapter.
 */
package com.brivonex.android.app.activities;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Subscribe;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.ImagePagerAdapter;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.NetworkChangeEvent;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.modal.ProfileViewPagerModal;
import com.brivonex.android.app.modal.VideoModal;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.CirclePageIndicator2;
import com.brivonex.android.app.utility.CirclePageIndicator2.ITEM_TYPE;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity that displays all the profile image and video of a user in a full screen image pager.
 */
public class AlbumFullViewPager extends AppCompatActivity {

    /**
     * These are static, so they are not passed through the intent; onCreate reads whatever values
     * they hold when it runs.
     */
    public static String[] pics;
    public static VideoModal[] videoModals;
    private ImagePagerAdapter mImagePagerAdapter;
    private String mTrkActivity;
    private String mMatchId;

    /**
     * Index of the page shown first. It comes from the POS extra and is 0 when there are no extras
     * or no such key.
     */
    private int pos = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If inflating the layout runs out of memory, a collection is requested and the activity
        // closes. The return keeps the rest of onCreate from touching views that were never
        // created, and the null checks on the adapter below cover this early exit.
        try {
            setContentView(R.layout.activity_images);
        } catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
            finish();
            return;
        }

        Utility.disableScreenShot(AlbumFullViewPager.this);

        String title = getIntent().getStringExtra("title");

        mTrkActivity = getIntent().getStringExtra("trkActivity");
        mMatchId = getIntent().getStringExtra("user_id");

        // Starts fetching the photos from index 0, tagged with the "matches" source.
        Utility.prefetchPhotos(AlbumFullViewPager.this, pics, 0, "matches");

        OnActionBarClickedInterface onActionBarClickedInterface = new OnActionBarClickedInterface() {

            @Override
            public void onBackClicked() {
                // An exception thrown while handling back is swallowed here, so the tap does
                // nothing instead of crashing the screen.
                try {
                    onBackPressed();
                } catch (IllegalStateException | NullPointerException e) {
                    // Silently ignored.
                }
            }

            @Override
            public void onLocationClicked() {
            }

            @Override
            public void onTitleClicked() {
            }

            @Override
            public void onTitleLongClicked() {

            }

            @Override
            public void onLikedByYouClicked() {
            }

            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onConversationsClicked() {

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
        };
        // Uses the passed title when it is set and the app name otherwise; both branches pass the
        // same three trailing false flags.
        if (Utility.isSet(title)) {
            new ActionBarHandler(AlbumFullViewPager.this, title, null, onActionBarClickedInterface, false, false, false);
        } else {
            new ActionBarHandler(AlbumFullViewPager.this, getResources().getString(R.string.app_name), null, onActionBarClickedInterface,
                    false, false, false);
        }

        ViewPager mViewPager = (ViewPager) findViewById(R.id.pager);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            pos = bundle.getInt("POS", 0);
        }

        // pics and videoModals become one page array. The same array drives both the adapter and
        // the indicator, so they have the same number of pages.
        ProfileViewPagerModal[] pagerModals = ProfileViewPagerModal.createImagesArrayFromImagesAndVideos(pics, videoModals);
        mImagePagerAdapter = new ImagePagerAdapter(AlbumFullViewPager.this, pagerModals, mMatchId, mTrkActivity);
        mViewPager.setAdapter(mImagePagerAdapter);
        mViewPager.setCurrentItem(pos);
        CirclePageIndicator2 mCirclePageIndicator = (CirclePageIndicator2) findViewById(R.id.cpi_view_pager_indicator);
        HashMap<CirclePageIndicator2.ITEM_TYPE, CirclePageIndicator2.ItemTypeModal> itemTypeDrawables = new HashMap<>();
        itemTypeDrawables.put(ITEM_TYPE.CIRCLE, new CirclePageIndicator2.ItemTypeModal(R.color.indicator_bg, R.drawable.circle_indicator_normal,
                R.drawable.circle_indicator_fill));
        itemTypeDrawables.put(ITEM_TYPE.CAMERA, new CirclePageIndicator2.ItemTypeModal(R.color.indicator_bg, R.drawable.ic_cameraindicator_normal,
                R.drawable.ic_cameraindicator_filled));
        ArrayList<ITEM_TYPE> itemTypes = new ArrayList<>();
        // Adds one indicator type per page, in page order: a video page gets the camera icon and
        // any other page a circle. For pages [photo, video, photo] the list is [CIRCLE, CAMERA,
        // CIRCLE]. When the page array is null, the list stays empty.
        if (pagerModals != null) {
            for (ProfileViewPagerModal pagerModal : pagerModals) {
                if (pagerModal.isVideo()) {
                    itemTypes.add(ITEM_TYPE.CAMERA);
                } else {
                    itemTypes.add(ITEM_TYPE.CIRCLE);
                }
            }
        }
        mCirclePageIndicator.setViewPager(mViewPager, itemTypeDrawables, itemTypes);
        int currentPos = mViewPager.getCurrentItem();
        // Only a starting page after the first is passed to prePlay here; page 0 is not.
        if (currentPos > 0) {
            mImagePagerAdapter.prePlay(currentPos);
        }

        // Each later page change is forwarded so the adapter can act on the newly selected page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mImagePagerAdapter != null) {
                    mImagePagerAdapter.onPageSelected(position);
                }
            }
        });
        if (mImagePagerAdapter != null) {
            mImagePagerAdapter.onCreate();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImagePagerAdapter != null) {
            mImagePagerAdapter.onResume();
        }
    }

    /**
     * The event bus calls this on a network change, and it is forwarded to the adapter when one
     * exists.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onNetworkChanged(NetworkChangeEvent networkChangeEvent) {
        if (mImagePagerAdapter != null) {
            mImagePagerAdapter.onNetworkChanged(networkChangeEvent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mImagePagerAdapter != null) {
            mImagePagerAdapter.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity registers in onStart and unregisters in onStop, so network change events
        // reach onNetworkChanged only between those two calls.
        BusProvider.getInstance().register(this);
        if (mImagePagerAdapter != null) {
            mImagePagerAdapter.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
        if (mImagePagerAdapter != null) {
            mImagePagerAdapter.onStop();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImagePagerAdapter != null) {
            mImagePagerAdapter.onDestroy();
        }
    }

}
