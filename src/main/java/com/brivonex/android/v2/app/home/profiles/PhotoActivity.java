/*
 * Full-screen gallery that pages through a list of media URLs with ProfileImageAdapter. It is
 * started through startPhotoActivity, which packs the list, the start index and the review flag
 * into the intent. onCreate inflates the layout and binds the views, then setData reads those
 * extras. setData attaches the adapter as both pager adapter and page listener, shows tab dots
 * only when there is more than one item, and jumps to the start index.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.v2.app.commons.BaseActivity;

import java.util.ArrayList;

public class PhotoActivity extends BaseActivity {
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;

  @BindView(R.id.view_pager)
  ViewPager viewPager;

  @BindView(R.id.action_bar_back)
  ImageView actionBarBack;

  @BindView(R.id.toolbarLayout)
  Toolbar toolbar;

  @BindView(com.karumi.dexter.R.id.action_bar_title)
  TextView actionBarTitle;

  ArrayList<String> mediaList;
  ProfileImageAdapter adapter;

  public static void startPhotoActivity(Context aContext,
                                        ArrayList<String> mediaList, int position, boolean underReview) {
    Intent photoGallery = new Intent(aContext, PhotoActivity.class);
    photoGallery.putStringArrayListExtra("mediaList", mediaList);
    photoGallery.putExtra("position", position);
    photoGallery.putExtra("underReview", underReview);
    // With this flag an instance already in the task is brought forward instead of being created
    // again; setData runs only from onCreate, so such an instance keeps its earlier extras.
    photoGallery.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    try {
      aContext.startActivity(photoGallery);
    } catch (NullPointerException ignored) {
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_photo_gallery);
    // Binding must precede setData, which uses viewPager and tabLayout.
    ButterKnife.bind(this);
    Utility.disableScreenShot(this);
    setData();
  }

  private void setData() {
    mediaList = new ArrayList<String>();
    mediaList = getIntent().getStringArrayListExtra("mediaList");
    int position = getIntent().getIntExtra("position", 0);
    boolean isUnderReview = getIntent().getBooleanExtra("underReview", false);
    adapter = new ProfileImageAdapter(this, mediaList, false, isUnderReview);
    // The adapter listens to the pager itself so its onPageSelected can start the current page's
    // video and pause the others.
    viewPager.addOnPageChangeListener(adapter);
    // Keeps up to four pages on each side alive, so their holders stay in the adapter's map and
    // get paused when another page is selected.
    viewPager.setOffscreenPageLimit(4);
    viewPager.setAdapter(adapter);

    if (mediaList.size() == 1) {
      tabLayout.setVisibility(View.GONE);
    } else {
      tabLayout.setVisibility(View.VISIBLE);
      // The second argument makes the tabs refresh when the adapter's data changes.
      tabLayout.setupWithViewPager(viewPager, true);
    }
    viewPager.setCurrentItem(position);
    // Before the first layout the pager has no pages, so the start page is selected again once
    // they are laid out (for position 0 the pager reports no selection at all).
    viewPager.post(() -> adapter.onPageSelected(viewPager.getCurrentItem()));
  }

  @Override
  protected void onStart() {
    super.onStart();

    actionBarTitle.setText(getResources().getString(R.string.photo_gallery));
    actionBarBack.setVisibility(View.VISIBLE);
    actionBarBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }
}
