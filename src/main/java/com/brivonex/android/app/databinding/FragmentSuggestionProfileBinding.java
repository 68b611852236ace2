/*
 * Declares the typed view references and bindable variables of a profile-suggestion screen and
 * leaves the setting of those variables to a subclass. The constructor takes a binding component,
 * the root, a local field count and thirty-seven views in the order the fields are declared. It
 * stores each view in a final public field, so callers reach them directly without lookups. Four
 * @Bindable variables, two Strings, a TmMainViewModel and a Boolean, have concrete getters here
 * but abstract setters.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.v3.home.views.AdditionalInfoView;
import com.brivonex.android.v3.home.views.AstroCompatibleCard;
import com.brivonex.android.v3.home.views.CompatibleViewCard;
import com.brivonex.android.v3.home.views.HashTagView;
import com.brivonex.android.v3.home.views.ImageSliderView;
import com.brivonex.android.v3.home.views.MissTmLoaderView;
import com.brivonex.android.v3.home.views.PersonalInfoView;
import com.brivonex.android.v3.home.views.ProfessionCardView;
import com.brivonex.android.v3.home.views.ReportProfileView;
import com.brivonex.android.v3.home.views.SponsoredProfileVew;
import com.brivonex.android.v3.home.views.TrustScoreCard;
import com.brivonex.android.v4.TmMainViewModel;

/**
 * Abstract, so it is only instantiated through a subclass that implements the four setters and the
 * binding logic.
 */
public abstract class FragmentSuggestionProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final LinearLayout bgCallFromCafe;

  @NonNull
  public final ConstraintLayout callLayout;

  @NonNull
  public final AppCompatTextView callingUserName;

  @NonNull
  public final AppCompatTextView checkYourCompatibiltyTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View compatibilityLayout;

  @NonNull
  public final LinearLayout compatibilityTooltipLayout;

  @NonNull
  public final AppCompatTextView compatibilityTooltipTv;

  @NonNull
  public final FrameLayout flMissTmLoader;

  @NonNull
  public final FrameLayout flProfile;

  @NonNull
  public final FrameLayout flSponsoredProfile;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as AppCompatTextView, like ivCallCut, despite the iv prefix.
   */
  @NonNull
  public final AppCompatTextView ivCallAccept;

  @NonNull
  public final AppCompatTextView ivCallCut;

  @NonNull
  public final TextView ivCallFromCafe;

  /**
   * One of three fields typed ProfessionCardView, together with layoutEducationCard and
   * layoutProfessionCard; each is a separate view.
   */
  @NonNull
  public final ProfessionCardView layoutAboutMeCard;

  @NonNull
  public final AdditionalInfoView layoutAdditionalInfoCard;

  @NonNull
  public final AstroCompatibleCard layoutAstroCompatibleCard;

  @NonNull
  public final CompatibleViewCard layoutCompatibleCard;

  @NonNull
  public final ProfessionCardView layoutEducationCard;

  @NonNull
  public final HashTagView layoutHashtagCard;

  @NonNull
  public final ImageSliderView layoutImageSliderView;

  @NonNull
  public final PersonalInfoView layoutPersonalInfo;

  @NonNull
  public final ProfessionCardView layoutProfessionCard;

  @NonNull
  public final ReportProfileView layoutReportProfile;

  /**
   * The type name SponsoredProfileVew is used exactly as declared in its package.
   */
  @NonNull
  public final SponsoredProfileVew layoutSponsoredProfile;

  @NonNull
  public final TrustScoreCard layoutTustScore;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayout llStartDateParent;

  @NonNull
  public final MissTmLoaderView missTmLoaderView;

  /**
   * Shimmer container from the Facebook shimmer library; this class only stores the reference.
   */
  @NonNull
  public final ShimmerFrameLayout sLAnimation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView sendSpark;

  @NonNull
  public final View viewToolbar;

  @NonNull
  public final ViewPager vpCompatibility;

  @Bindable
  protected String mCallingSubtitle;

  @Bindable
  protected String mCallingUserString;

  @Bindable
  protected TmMainViewModel mMainViewModel;

  /**
   * Declared as a boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mShowTMCafeToolbar;

  /**
   * The parameter list must match the argument order a subclass passes; swapping two views of the
   * same type, such as two ProfessionCardView cards, would compile but wire the wrong fields.
   */
  protected FragmentSuggestionProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appIcon, LinearLayout bgCallFromCafe,
      ConstraintLayout callLayout, AppCompatTextView callingUserName,
      AppCompatTextView checkYourCompatibiltyTv, View compatibilityLayout,
      LinearLayout compatibilityTooltipLayout, AppCompatTextView compatibilityTooltipTv,
      FrameLayout flMissTmLoader, FrameLayout flProfile, FrameLayout flSponsoredProfile,
      TabLayout indicator, AppCompatImageView ivBack, AppCompatTextView ivCallAccept,
      AppCompatTextView ivCallCut, TextView ivCallFromCafe, ProfessionCardView layoutAboutMeCard,
      AdditionalInfoView layoutAdditionalInfoCard, AstroCompatibleCard layoutAstroCompatibleCard,
      CompatibleViewCard layoutCompatibleCard, ProfessionCardView layoutEducationCard,
      HashTagView layoutHashtagCard, ImageSliderView layoutImageSliderView,
      PersonalInfoView layoutPersonalInfo, ProfessionCardView layoutProfessionCard,
      ReportProfileView layoutReportProfile, SponsoredProfileVew layoutSponsoredProfile,
      TrustScoreCard layoutTustScore, LinearLayout linearLayoutTop, ConstraintLayout llMain,
      LinearLayout llStartDateParent, MissTmLoaderView missTmLoaderView,
      ShimmerFrameLayout sLAnimation, ScrollView scrollView, AppCompatImageView sendSpark,
      View viewToolbar, ViewPager vpCompatibility) {
    // _localFieldCount goes to the superclass, which sizes its table of observed fields from it;
    // the super call must come before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.bgCallFromCafe = bgCallFromCafe;
    this.callLayout = callLayout;
    this.callingUserName = callingUserName;
    this.checkYourCompatibiltyTv = checkYourCompatibiltyTv;
    this.compatibilityLayout = compatibilityLayout;
    this.compatibilityTooltipLayout = compatibilityTooltipLayout;
    this.compatibilityTooltipTv = compatibilityTooltipTv;
    this.flMissTmLoader = flMissTmLoader;
    this.flProfile = flProfile;
    this.flSponsoredProfile = flSponsoredProfile;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivCallAccept = ivCallAccept;
    this.ivCallCut = ivCallCut;
    this.ivCallFromCafe = ivCallFromCafe;
    this.layoutAboutMeCard = layoutAboutMeCard;
    this.layoutAdditionalInfoCard = layoutAdditionalInfoCard;
    this.layoutAstroCompatibleCard = layoutAstroCompatibleCard;
    this.layoutCompatibleCard = layoutCompatibleCard;
    this.layoutEducationCard = layoutEducationCard;
    this.layoutHashtagCard = layoutHashtagCard;
    this.layoutImageSliderView = layoutImageSliderView;
    this.layoutPersonalInfo = layoutPersonalInfo;
    this.layoutProfessionCard = layoutProfessionCard;
    this.layoutReportProfile = layoutReportProfile;
    this.layoutSponsoredProfile = layoutSponsoredProfile;
    this.layoutTustScore = layoutTustScore;
    this.linearLayoutTop = linearLayoutTop;
    this.llMain = llMain;
    this.llStartDateParent = llStartDateParent;
    this.missTmLoaderView = missTmLoaderView;
    this.sLAnimation = sLAnimation;
    this.scrollView = scrollView;
    this.sendSpark = sendSpark;
    this.viewToolbar = viewToolbar;
    this.vpCompatibility = vpCompatibility;
  }

  /**
   * The getter below returns mCallingSubtitle as stored, so it reflects a set only if the
   * implementation writes that field.
   */
  public abstract void setCallingSubtitle(@Nullable String callingSubtitle);

  @Nullable
  public String getCallingSubtitle() {
    return mCallingSubtitle;
  }

  /**
   * Same pattern: the getter returns mCallingUserString as it stands, and null until it is
   * assigned.
   */
  public abstract void setCallingUserString(@Nullable String callingUserString);

  @Nullable
  public String getCallingUserString() {
    return mCallingUserString;
  }

  /**
   * The view model is nullable here; code that reads it through the getter must handle null.
   */
  public abstract void setMainViewModel(@Nullable TmMainViewModel mainViewModel);

  @Nullable
  public TmMainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Callers that unbox the getter's result to a primitive boolean get a NullPointerException while
   * the field is still null.
   */
  public abstract void setShowTMCafeToolbar(@Nullable Boolean showTMCafeToolbar);

  @Nullable
  public Boolean getShowTMCafeToolbar() {
    return mShowTMCafeToolbar;
  }
}
