/*
 * Holds typed references to the profile screen's views, plus the two view models the layout binds
 * to. The constructor takes views that a subclass has already looked up and stores them in public
 * final fields, so callers reach them without findViewById. The view-model fields are protected
 * and @Bindable. This class only reads them, through the two getters, and leaves assigning them
 * and rebinding to a subclass such as FragmentProfileBindingImpl.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.brivonex.android.v4.ProfileViewModel;
import com.brivonex.android.v4.TmMainViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowInfluencer;

  @NonNull
  public final AppCompatImageView arrowNotifications;

  @NonNull
  public final AppCompatImageView arrowPref;

  @NonNull
  public final AppCompatImageView arrowPromoCode;

  @NonNull
  public final AppCompatImageView arrowRateUs;

  @NonNull
  public final AppCompatImageView arrowSettings;

  @NonNull
  public final AppCompatImageView arrowSparks;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivInfluencer;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivPref;

  @NonNull
  public final AppCompatImageView ivProfileVisible;

  @NonNull
  public final AppCompatImageView ivPromoCode;

  @NonNull
  public final AppCompatImageView ivRateUs;

  @NonNull
  public final AppCompatImageView ivSelectIcon;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivSparks;

  @NonNull
  public final LoopingViewPager selectViewPager;

  @NonNull
  public final SwitchCompat svProfileVisible;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * FragmentProfileBindingImpl fills this from the spark count with text such as "3 left". It is
   * visible only while the count is above zero.
   */
  @NonNull
  public final AppCompatTextView tvSparkCountBadge;

  /**
   * FragmentProfileBindingImpl binds two things to this view: the image, from the profile image
   * URL plus gender, and a click listener.
   */
  @NonNull
  public final AppCompatImageView userProfileImage;

  /**
   * FragmentProfileBindingImpl attaches a click listener to every view* field except
   * viewProfileVisible and viewToolbar. Each tap is routed to a ProfileViewModel method.
   */
  @NonNull
  public final View viewInfluencers;

  @NonNull
  public final View viewLanguage;

  @NonNull
  public final View viewNotifications;

  @NonNull
  public final View viewPref;

  @NonNull
  public final View viewProfileVisible;

  @NonNull
  public final View viewPromoCode;

  @NonNull
  public final View viewRateUs;

  @NonNull
  public final View viewSelectContainer;

  @NonNull
  public final View viewSettings;

  @NonNull
  public final View viewSparks;

  @NonNull
  public final View viewToolbar;

  /**
   * Supplies the spark count LiveData. It is protected so the subclass setter can assign it and
   * executeBindings can read it, and it stays null until set.
   */
  @Bindable
  protected TmMainViewModel mTmMainViewModel;

  /**
   * Supplies the user, gender, language text and profile image, and receives the click callbacks.
   * It stays null until a subclass setter assigns it.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the profile subclass passes
   * 3, one per LiveData it observes. The remaining parameters are stored unchanged, in the same
   * order as the fields.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowInfluencer, AppCompatImageView arrowNotifications,
      AppCompatImageView arrowPref, AppCompatImageView arrowPromoCode,
      AppCompatImageView arrowRateUs, AppCompatImageView arrowSettings,
      AppCompatImageView arrowSparks, CustomShapePagerIndicator indicator, AppCompatImageView ivEdit,
      AppCompatImageView ivInfluencer, AppCompatImageView ivLanguage,
      AppCompatImageView ivNotification, AppCompatImageView ivPref,
      AppCompatImageView ivProfileVisible, AppCompatImageView ivPromoCode,
      AppCompatImageView ivRateUs, AppCompatImageView ivSelectIcon, AppCompatImageView ivSettings,
      AppCompatImageView ivSparks, LoopingViewPager selectViewPager,
      SwitchCompat svProfileVisible, AppCompatTextView tvLanguage, AppCompatTextView tvName,
      AppCompatTextView tvSparkCountBadge, AppCompatImageView userProfileImage,
      View viewInfluencers, View viewLanguage, View viewNotifications, View viewPref,
      View viewProfileVisible, View viewPromoCode, View viewRateUs, View viewSelectContainer,
      View viewSettings, View viewSparks, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowInfluencer = arrowInfluencer;
    this.arrowNotifications = arrowNotifications;
    this.arrowPref = arrowPref;
    this.arrowPromoCode = arrowPromoCode;
    this.arrowRateUs = arrowRateUs;
    this.arrowSettings = arrowSettings;
    this.arrowSparks = arrowSparks;
    this.indicator = indicator;
    this.ivEdit = ivEdit;
    this.ivInfluencer = ivInfluencer;
    this.ivLanguage = ivLanguage;
    this.ivNotification = ivNotification;
    this.ivPref = ivPref;
    this.ivProfileVisible = ivProfileVisible;
    this.ivPromoCode = ivPromoCode;
    this.ivRateUs = ivRateUs;
    this.ivSelectIcon = ivSelectIcon;
    this.ivSettings = ivSettings;
    this.ivSparks = ivSparks;
    this.selectViewPager = selectViewPager;
    this.svProfileVisible = svProfileVisible;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvSparkCountBadge = tvSparkCountBadge;
    this.userProfileImage = userProfileImage;
    this.viewInfluencers = viewInfluencers;
    this.viewLanguage = viewLanguage;
    this.viewNotifications = viewNotifications;
    this.viewPref = viewPref;
    this.viewProfileVisible = viewProfileVisible;
    this.viewPromoCode = viewPromoCode;
    this.viewRateUs = viewRateUs;
    this.viewSelectContainer = viewSelectContainer;
    this.viewSettings = viewSettings;
    this.viewSparks = viewSparks;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Returns whatever was last assigned, or null if no view model has been set yet.
   */
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  public TmMainViewModel getTmMainViewModel() {
    return mTmMainViewModel;
  }
}
