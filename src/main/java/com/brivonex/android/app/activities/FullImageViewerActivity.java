/*
 * Shows a list of images full screen in a swipeable pager with a black toolbar. onCreate binds the
 * views, reads the image names, folder name, zoom flag and caching flag from the launching intent,
 * and passes them to FullImageViewerPagerAdapter. The page indicator is attached only when there
 * is more than one image; otherwise it is hidden. The toolbar's back action is the only toolbar
 * callback that does anything.
 */
package com.brivonex.android.app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.FullImageViewerPagerAdapter;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.CirclePageIndicator;
import com.brivonex.android.app.utility.Utility;

public class FullImageViewerActivity extends AppCompatActivity {
    @BindView(R.id.full_view_viewpager)
    ViewPager mFullViewPager;
    @BindView(R.id.pager_indicator)
    CirclePageIndicator mPagerIndicator;
    /**
     * Folder name taken from the intent and passed unchanged to the adapter.
     */
    private String mFolderName;
    /**
     * Image entries taken from the intent. Null when the intent has no "images" extra.
     */
    private String[] mImages;
    /**
     * Both flags default to false and stay false when the intent lacks the matching extras.
     */
    private boolean isZoomable = false;
    private boolean isCachingEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_full_image_viewer);
        } catch (OutOfMemoryError | IllegalStateException e) {
        }
        // Must run after setContentView and before mFullViewPager or mPagerIndicator are used;
        // otherwise the fields are still null.
        ButterKnife.bind(this);
        // Has to come before the adapter is built, since the adapter receives the fields filled
        // here.
        processIntent(getIntent());
        Utility.disableScreenShot(this);

        OnActionBarClickedInterface actionBarListener = new OnActionBarClickedInterface() {
            @Override
            public void onTitleClicked() {

            }

            @Override
            public void onTitleLongClicked() {

            }

            @Override
            public void onLocationClicked() {

            }

            // Back in the toolbar behaves like the system back key. The two listed exceptions are
            // swallowed, so a failed back press leaves the screen open.
            @Override
            public void onBackClicked() {
                try {
                    onBackPressed();
                } catch (IllegalStateException | NullPointerException e) {
                    //ignore
                }
            }

            @Override
            public void onLikedByYouClicked() {

            }

            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onCuratedDealsClicked() {

            }

            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onSearchViewOpened() {
            }

            @Override
            public void onSearchViewClosed() {

            }
        };

        ActionBarHandler actionBarHandler = new ActionBarHandler(this, "", null, actionBarListener, false, false, false);

        actionBarHandler.setToolbarColor(Color.BLACK, "");
        FullImageViewerPagerAdapter adapter = new FullImageViewerPagerAdapter(this,
                mImages, isZoomable, isCachingEnabled, mFolderName);
        mFullViewPager.setAdapter(adapter);
        // The indicator is attached only when there is more than one image. For example, one image
        // gives length 1 and hides it. A null array or an empty array also hides it.
        if(mImages!=null && mImages.length>1) {
            mPagerIndicator.setViewPager(mFullViewPager);
        }else{
            mPagerIndicator.setVisibility(View.GONE);
        }
    }

    private void processIntent(Intent intent) {
        // With no intent, the fields keep their defaults: null images, null folder, and both flags
        // false.
        if (intent == null) return;
        intent.getStringExtra("title");
        mImages = intent.getStringArrayExtra("images");
        mFolderName = intent.getStringExtra("folder_name");
        // A missing extra returns the given default, false.
        isZoomable = intent.getBooleanExtra("is_zoomable", false);
        isCachingEnabled = intent.getBooleanExtra("is_caching_enabled", false);
    }



}
