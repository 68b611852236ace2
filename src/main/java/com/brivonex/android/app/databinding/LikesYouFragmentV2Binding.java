/*
 * Declares typed references to every view of the second likes-you layout, five bindable variables
 * and static inflate entry points. inflate passes the layout id likes_you_fragment_v2 to the base
 * class, which creates the concrete subclass, maps the views and passes them to this constructor,
 * which only stores them. The setters for the view model, package subscription and recycler flag
 * are abstract, so storing state and rebinding happen in that subclass. The getters here just
 * return the last stored value.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v3.home.views.MissTmLoaderView;
import com.brivonex.android.v4.likesyou.home.LikesYouViewModel;
import com.brivonex.android.v4.likesyou.model.filter.PackageSubscription;

public abstract class LikesYouFragmentV2Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together.
   */
  @NonNull
  public final Group buyLayoutGroup;

  @NonNull
  public final AppCompatTextView buyLikesYou;

  @NonNull
  public final AppCompatTextView buyLikesYouButton;

  @NonNull
  public final AppCompatImageView clockIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView expiresAtTt;

  @NonNull
  public final AppCompatTextView expiresDays;

  @NonNull
  public final ConstraintLayout expiryLayout;

  @NonNull
  public final View filterView;

  @NonNull
  public final ConstraintLayout filterViewParent;

  /**
   * llMatchMakerView and noLikesView are bindings of included layouts, and each has its own
   * variables and rebind cycle.
   */
  @NonNull
  public final LayoutMatchMakerPromptDialogBinding llMatchMakerView;

  @NonNull
  public final MissTmLoaderView missTmLoaderView;

  @NonNull
  public final NewNoLikesyouViewv2Binding noLikesView;

  @NonNull
  public final FrameLayout notificationEnableBannerBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvListFilterFragment;

  @NonNull
  public final View subscriptionEnableBannerLayout;

  @NonNull
  public final View subscriptionEnableStripLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final View unlockLayout;

  @NonNull
  public final AppCompatImageView unlockNowIcon;

  @NonNull
  public final AppCompatTextView unlockNowSubTitle;

  @NonNull
  public final AppCompatTextView unlockNowTitle;

  /**
   * These boxed Boolean variables stay null until set, so anyone reading the getters must allow
   * for null.
   */
  @Bindable
  protected Boolean mShowLikeRecyclerView;

  @Bindable
  protected LikesYouViewModel mLikesYouViewModel;

  @Bindable
  protected PackageSubscription mPackageSubscription;

  @Bindable
  protected Boolean mShowBuyButton;

  @Bindable
  protected Boolean mShowMissTMLoading;

  /**
   * The parameters arrive in the same order as the fields, one per view. _localFieldCount sizes
   * the base class's table of observed fields.
   */
  protected LikesYouFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Group buyLayoutGroup, AppCompatTextView buyLikesYou, AppCompatTextView buyLikesYouButton,
      AppCompatImageView clockIcon, View divider, AppCompatTextView expiresAtTt,
      AppCompatTextView expiresDays, ConstraintLayout expiryLayout, View filterView,
      ConstraintLayout filterViewParent, LayoutMatchMakerPromptDialogBinding llMatchMakerView,
      MissTmLoaderView missTmLoaderView, NewNoLikesyouViewv2Binding noLikesView,
      FrameLayout notificationEnableBannerBackground, RecyclerView recyclerView,
      RecyclerView rvListFilterFragment, View subscriptionEnableBannerLayout,
      View subscriptionEnableStripLayout, AppCompatTextView title, AppCompatTextView tvFilter,
      View unlockLayout, AppCompatImageView unlockNowIcon, AppCompatTextView unlockNowSubTitle,
      AppCompatTextView unlockNowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyLayoutGroup = buyLayoutGroup;
    this.buyLikesYou = buyLikesYou;
    this.buyLikesYouButton = buyLikesYouButton;
    this.clockIcon = clockIcon;
    this.divider = divider;
    this.expiresAtTt = expiresAtTt;
    this.expiresDays = expiresDays;
    this.expiryLayout = expiryLayout;
    this.filterView = filterView;
    this.filterViewParent = filterViewParent;
    this.llMatchMakerView = llMatchMakerView;
    this.missTmLoaderView = missTmLoaderView;
    this.noLikesView = noLikesView;
    this.notificationEnableBannerBackground = notificationEnableBannerBackground;
    this.recyclerView = recyclerView;
    this.rvListFilterFragment = rvListFilterFragment;
    this.subscriptionEnableBannerLayout = subscriptionEnableBannerLayout;
    this.subscriptionEnableStripLayout = subscriptionEnableStripLayout;
    this.title = title;
    this.tvFilter = tvFilter;
    this.unlockLayout = unlockLayout;
    this.unlockNowIcon = unlockNowIcon;
    this.unlockNowSubTitle = unlockNowSubTitle;
    this.unlockNowTitle = unlockNowTitle;
  }

  /**
   * Only getters are declared here for this flag and for mShowBuyButton; this class declares no
   * setter for either.
   */
  @Nullable
  public Boolean getShowMissTMLoading() {
    return mShowMissTMLoading;
  }

  @Nullable
  public Boolean getShowBuyButton() {
    return mShowBuyButton;
  }

  /**
   * Abstract: storing the value and any rebind work belong to the subclass.
   */
  public abstract void setShowLikeRecyclerView(@Nullable Boolean showLikeRecyclerView);

  @Nullable
  public Boolean getShowLikeRecyclerView() {
    return mShowLikeRecyclerView;
  }

  public abstract void setLikesYouViewModel(@Nullable LikesYouViewModel likesYouViewModel);

  @Nullable
  public LikesYouViewModel getLikesYouViewModel() {
    return mLikesYouViewModel;
  }

  /**
   * Follows the same contract as the other abstract setters, and null is accepted.
   */
  public abstract void setPackageSubscription(@Nullable PackageSubscription packageSubscription);

  @Nullable
  public PackageSubscription getPackageSubscription() {
    return mPackageSubscription;
  }

  @NonNull
  public static LikesYouFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default DataBindingComponent and delegates, so both overloads create the
    // binding in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikesYouFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<LikesYouFragmentV2Binding>inflateInternal(inflater, R.layout.likes_you_fragment_v2, root, attachToRoot, component);
  }
}
