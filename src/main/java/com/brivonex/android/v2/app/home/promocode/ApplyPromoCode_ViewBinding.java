/*
 * Binds an ApplyPromoCode screen's views to its fields, wires two click handlers, and can undo
 * both later. The constructor looks up each id under a root view and assigns it straight into the
 * target's fields. ButterKnife's Utils fails fast when a view is missing or has the wrong type.
 * Back button clicks go to target.onClick and apply button clicks go to target.onViewClicked, each
 * through a debouncing listener. The binding keeps the target and the two clickable views so
 * unbind can null every field and detach both listeners, and unbind works only once.
 */
package com.brivonex.android.v2.app.home.promocode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.karumi.dexter.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class ApplyPromoCode_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared, which unbind checks
   * before doing anything else.
   */
  private ApplyPromoCode target;

  /**
   * Kept only so unbind can remove the back button's click listener, which holds a reference to
   * the target.
   */
  private View actionBarBackView;

  /**
   * Plays the same role as actionBarBackView, for the apply button's listener.
   */
  private View applyButtonView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window, toolbar
   * included. The content view must already be set, or the first required lookup throws.
   */
  public ApplyPromoCode_ViewBinding(ApplyPromoCode target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order listed and stop at the first failure. Utils throws
   * IllegalStateException, naming the field from its description string, when an id is absent or
   * the view has another type. Fields assigned before the failure stay assigned.
   */
  public ApplyPromoCode_ViewBinding(final ApplyPromoCode target, View source) {
    this.target = target;

    // Reused for the two views that also get listeners, since each needs both the raw View and the
    // cast field.
    View view;
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarTitleContainer = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_title_container, "field 'actionBarTitleContainer'", LinearLayout.class);
    // Found as a plain View first, so the same object can be cast for the field and also stored
    // for listener removal in unbind.
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.action_bar_back, "field 'actionBarBack' and method 'onClick'");
    target.actionBarBack = Utils.castView(view, com.brivonex.android.app.R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    actionBarBackView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind sets its listener back to null. DebouncingOnClickListener ignores further clicks on
    // any debounced view until a re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionBarMenuBlooper = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_menu_blooper, "field 'actionBarMenuBlooper'", ImageView.class);
    target.actionBarMenu = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_menu, "field 'actionBarMenu'", RelativeLayout.class);
    target.actionBarMenuContainer = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_menu_container, "field 'actionBarMenuContainer'", LinearLayout.class);
    target.actionBarUserPic = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_user_pic, "field 'actionBarUserPic'", ImageView.class);
    target.profilePicContainer = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.profile_pic_container, "field 'profilePicContainer'", RelativeLayout.class);
    target.sparksIndicatorIvTitlebar = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.sparks_indicator_iv_titlebar, "field 'sparksIndicatorIvTitlebar'", ImageView.class);
    target.actionBarUserName = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_user_name, "field 'actionBarUserName'", TextView.class);
    target.actionBarProfileViewContainer = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_profile_view_container, "field 'actionBarProfileViewContainer'", LinearLayout.class);
    target.actionBarSearchview = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_searchview, "field 'actionBarSearchview'", SearchView.class);
    target.actionBarBroadcast = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_broadcast, "field 'actionBarBroadcast'", RelativeLayout.class);
    target.ivLikedByYou = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.ivLikedByYou, "field 'ivLikedByYou'", ImageView.class);
    target.actionBarLikedByYou = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_liked_by_you, "field 'actionBarLikedByYou'", RelativeLayout.class);
    target.actionBarConversationsImage = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_conversations_image, "field 'actionBarConversationsImage'", ImageView.class);
    target.actionBarConversationsBadge = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_conversations_badge, "field 'actionBarConversationsBadge'", TextView.class);
    target.actionBarConversations = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_conversations, "field 'actionBarConversations'", RelativeLayout.class);
    target.actionBarDateSpotLocationPreferenceIcon = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_date_spot_location_preference_icon, "field 'actionBarDateSpotLocationPreferenceIcon'", ImageView.class);
    target.locationBlooper = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.location_blooper, "field 'locationBlooper'", ImageView.class);
    target.actionBarLocation = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_location, "field 'actionBarLocation'", RelativeLayout.class);
    target.actionBarShare = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_share, "field 'actionBarShare'", ImageView.class);
    target.actionBarShareTutorial = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_share_tutorial, "field 'actionBarShareTutorial'", ImageView.class);
    target.actionBarShareContainer = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_share_container, "field 'actionBarShareContainer'", RelativeLayout.class);
    target.actionBarCuratedDealsIcon = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_curated_deals_icon, "field 'actionBarCuratedDealsIcon'", ImageView.class);
    // Bound with findRequiredView and no class argument, so no type check is made and any View is
    // accepted.
    target.actionBarCuratedDealsBadge = Utils.findRequiredView(source, com.brivonex.android.app.R.id.action_bar_curated_deals_badge, "field 'actionBarCuratedDealsBadge'");
    target.actionBarCuratedDealsContainer = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_curated_deals_container, "field 'actionBarCuratedDealsContainer'", RelativeLayout.class);
    target.actionBarOverlay = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.action_bar_overlay, "field 'actionBarOverlay'", LinearLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.promoInput = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.promo_input, "field 'promoInput'", EditText.class);
    // The description names both the field and onViewClicked, so a missing apply button reports
    // what depends on it.
    view = Utils.findRequiredView(source, com.brivonex.android.app.R.id.apply_button, "field 'applyButton' and method 'onViewClicked'");
    target.applyButton = Utils.castView(view, com.brivonex.android.app.R.id.apply_button, "field 'applyButton'", Button.class);
    applyButtonView = view;
    // Same debouncing as the back button, so a quick double tap on apply reaches onViewClicked
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.applyPromoText = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.apply_promo_text, "field 'applyPromoText'", TextView.class);
    target.promoCodeLayout = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.promo_code_layout, "field 'promoCodeLayout'", LinearLayout.class);
    target.promoCodeResult = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.promo_code_result, "field 'promoCodeResult'", TextView.class);
  }

  /**
   * Clears the stored target first, so a second call throws instead of touching released views. It
   * then nulls every bound field so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    ApplyPromoCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitle = null;
    target.actionBarTitleContainer = null;
    target.actionBarBack = null;
    target.actionBarMenuBlooper = null;
    target.actionBarMenu = null;
    target.actionBarMenuContainer = null;
    target.actionBarUserPic = null;
    target.profilePicContainer = null;
    target.sparksIndicatorIvTitlebar = null;
    target.actionBarUserName = null;
    target.actionBarProfileViewContainer = null;
    target.actionBarSearchview = null;
    target.actionBarBroadcast = null;
    target.ivLikedByYou = null;
    target.actionBarLikedByYou = null;
    target.actionBarConversationsImage = null;
    target.actionBarConversationsBadge = null;
    target.actionBarConversations = null;
    target.actionBarDateSpotLocationPreferenceIcon = null;
    target.locationBlooper = null;
    target.actionBarLocation = null;
    target.actionBarShare = null;
    target.actionBarShareTutorial = null;
    target.actionBarShareContainer = null;
    target.actionBarCuratedDealsIcon = null;
    target.actionBarCuratedDealsBadge = null;
    target.actionBarCuratedDealsContainer = null;
    target.actionBarOverlay = null;
    target.toolbarMain = null;
    target.viewKonfetti = null;
    target.promoInput = null;
    target.applyButton = null;
    target.progressBar = null;
    target.applyPromoText = null;
    target.promoCodeLayout = null;
    target.promoCodeResult = null;

    // Removing listeners last drops the views' references to the target held through the anonymous
    // click handlers. After this the binding holds nothing.
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
