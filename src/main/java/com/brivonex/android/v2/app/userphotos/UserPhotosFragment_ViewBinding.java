/*
 * Connects a UserPhotosFragment to its layout: views that must exist are looked up as required and
 * get a debouncing click listener that forwards to the fragment's onViewClicked, while the
 * remaining views are looked up as optional and may end up null. The constructor must run after
 * the fragment's layout is inflated, since it searches the given root view. unbind clears every
 * field of the fragment and detaches each click listener it set, and it throws if called twice.
 */
package com.brivonex.android.v2.app.userphotos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;
import com.brivonex.android.v2.utils.WrapContentViewPager;

public final class UserPhotosFragment_ViewBinding implements Unbinder {
  private UserPhotosFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the fragment's fields
   * have been cleared.
   */
  private View photoGuidelinesClickable;

  private View photoUploadingGuidelinesClickable;

  private View showPhotoSliderClickable;

  private View importFromFacebookLayoutClickable;

  private View addFromGalleryLayoutClickable;

  private View takeFromCameraLayoutClickable;

  private View makeProfilePicLayoutClickable;

  private View removePicLayoutClickable;

  /**
   * Every id lookup searches only below source, so it must be the fragment's inflated root.
   */
  public UserPhotosFragment_ViewBinding(final UserPhotosFragment target, View source) {
    this.target = target;

    // These two ids come from the imported com.karumi.dexter.R, while every other lookup names
    // com.brivonex.android.app.R explicitly.
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    View view;
    // findRequiredView fails when the id is missing, so the layout must contain this view; the
    // message names the click method because that binding needs the view.
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.photo_guidelines, "method 'onViewClicked'");
    // castView fails when the found view is not a LinearLayout.
    target.photoGuidelines = Utils.castView(view, com.brivonex.android.app.R.id.photo_guidelines, "field 'photoGuidelines'", LinearLayout.class);
    photoGuidelinesClickable = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views forward to the same onViewClicked, so the fragment has to tell
        // them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Optional lookups give null when the id is absent, so the fragment must null-check these
    // fields before use.
    target.chooseOrTakePic = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.choose_or_take_pic, "field 'chooseOrTakePic'", TextView.class);
    target.textTv = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.text_tv, "field 'textTv'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Required again: a layout without this view makes binding fail.
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.photo_uploading_guidelines, "method 'onViewClicked'");
    target.photoUploadingGuidelines = Utils.castView(view, com.brivonex.android.app.R.id.photo_uploading_guidelines, "field 'photoUploadingGuidelines'", TextView.class);
    photoUploadingGuidelinesClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.show_photo_slider, "method 'onViewClicked'");
    target.showPhotoSlider = Utils.castView(view, com.brivonex.android.app.R.id.show_photo_slider, "field 'showPhotoSlider'", RelativeLayout.class);
    showPhotoSliderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addCarouselGuidelines = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.add_carousel_guidelines, "field 'addCarouselGuidelines'", RelativeLayout.class);
    target.addRejectionReason = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.add_rejection_reason, "field 'addRejectionReason'", RelativeLayout.class);
    // Bound as required like the other upload sources, and forwarded to the same onViewClicked.
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.import_from_facebook_layout, "method 'onViewClicked'");
    target.importFromFacebookLayout = Utils.castView(view, com.brivonex.android.app.R.id.import_from_facebook_layout, "field 'importFromFacebookLayout'", RelativeLayout.class);
    importFromFacebookLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.add_from_gallery_layout, "method 'onViewClicked'");
    target.addFromGalleryLayout = Utils.castView(view, com.brivonex.android.app.R.id.add_from_gallery_layout, "field 'addFromGalleryLayout'", RelativeLayout.class);
    addFromGalleryLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.take_from_camera_layout, "method 'onViewClicked'");
    target.takeFromCameraLayout = Utils.castView(view, com.brivonex.android.app.R.id.take_from_camera_layout, "field 'takeFromCameraLayout'", RelativeLayout.class);
    takeFromCameraLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The profile-picture and remove actions below are required and clickable in the same way.
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.make_profile_pic_layout, "method 'onViewClicked'");
    target.makeProfilePicLayout = Utils.castView(view, com.brivonex.android.app.R.id.make_profile_pic_layout, "field 'makeProfilePicLayout'", RelativeLayout.class);
    makeProfilePicLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.remove_pic_layout, "method 'onViewClicked'");
    target.removePicLayout = Utils.castView(view, com.brivonex.android.app.R.id.remove_pic_layout, "field 'removePicLayout'", RelativeLayout.class);
    removePicLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every remaining lookup is optional, so these fields may be null in layouts that leave them
    // out.
    target.imageViewCropper = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.imageViewCropper, "field 'imageViewCropper'", ImageView.class);
    target.loader = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.loader, "field 'loader'", ProgressBar.class);
    target.viewPager = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.guidelines_viewpager, "field 'viewPager'", WrapContentViewPager.class);
    target.indicator = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.indicator, "field 'indicator'", TabLayout.class);
    target.heading = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.heading, "field 'heading'", TextView.class);
    target.rejectReasonIcon = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.reject_reason_icon, "field 'rejectReasonIcon'", ImageView.class);
    target.rejectReason = Utils.findOptionalViewAsType(source, com.brivonex.android.app.R.id.reject_reason, "field 'rejectReason'", TextView.class);
  }

  /**
   * Clears the fragment's view fields first and then the listeners; the clickable references are
   * held separately, so they are still set when the listeners are removed.
   */
  @Override
  public void unbind() {
    UserPhotosFragment target = this.target;
    // Guards against a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.scrollView = null;
    target.photoGuidelines = null;
    target.chooseOrTakePic = null;
    target.textTv = null;
    target.recyclerView = null;
    target.photoUploadingGuidelines = null;
    target.showPhotoSlider = null;
    target.addCarouselGuidelines = null;
    target.addRejectionReason = null;
    target.importFromFacebookLayout = null;
    target.addFromGalleryLayout = null;
    target.takeFromCameraLayout = null;
    target.makeProfilePicLayout = null;
    target.removePicLayout = null;
    target.imageViewCropper = null;
    target.loader = null;
    target.viewPager = null;
    target.indicator = null;
    target.heading = null;
    target.rejectReasonIcon = null;
    target.rejectReason = null;

    // Removing each listener lets the views no longer call into the fragment after unbinding.
    photoGuidelinesClickable.setOnClickListener(null);
    photoGuidelinesClickable = null;
    photoUploadingGuidelinesClickable.setOnClickListener(null);
    photoUploadingGuidelinesClickable = null;
    showPhotoSliderClickable.setOnClickListener(null);
    showPhotoSliderClickable = null;
    importFromFacebookLayoutClickable.setOnClickListener(null);
    importFromFacebookLayoutClickable = null;
    addFromGalleryLayoutClickable.setOnClickListener(null);
    addFromGalleryLayoutClickable = null;
    takeFromCameraLayoutClickable.setOnClickListener(null);
    takeFromCameraLayoutClickable = null;
    makeProfilePicLayoutClickable.setOnClickListener(null);
    makeProfilePicLayoutClickable = null;
    removePicLayoutClickable.setOnClickListener(null);
    removePicLayoutClickable = null;
  }
}
