/*
 * Binds the side-menu views of a SideMenuFragment to that fragment's fields. The constructor looks
 * up each view by id in the given root view, casts it to the declared widget type and stores it on
 * the fragment. unbind clears the same fields and drops the fragment reference. ButterKnife's
 * Utils.findRequiredViewAsType throws, naming the field, when an id is absent or holds another
 * widget type, so the layout must contain every id used here. Calls must run in order: construct
 * once, then unbind at most once.
 */
package com.brivonex.android.v2.app.home.sidemenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.brivonex.android.app.R;

/**
 * Ties one fragment instance to views found under one root view; an instance is not reusable after
 * unbind.
 */
public class SideMenuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SideMenuFragment target;

  /**
   * source is the root that every id is searched under, normally the fragment's inflated layout,
   * and must already contain all the views below.
   */
  public SideMenuFragment_ViewBinding(SideMenuFragment target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message, so it should keep naming the target
    // field if fields are renamed.
    target.selectMenuIcon = Utils.findRequiredViewAsType(source,
        R.id.select_menu_icon, "field 'selectMenuIcon'", ImageView.class);
    target.menuSelectBuyButton = Utils.findRequiredViewAsType(source,
        R.id.menu_select_buy_button, "field 'menuSelectBuyButton'", TextView.class);
    target.menuSelectExpiresTv = Utils.findRequiredViewAsType(source,
        R.id.menu_select_expires_tv, "field 'menuSelectExpiresTv'", TextView.class);
    target.menuSelectContainer = Utils.findRequiredViewAsType(source,
        R.id.menu_select_container, "field 'menuSelectContainer'", LinearLayout.class);
    // The fragment's NavigationView field is assigned here under its own name.
    target.nv = Utils.findRequiredViewAsType(source,
        R.id.nv, "field 'nv'", NavigationView.class);
    // The spark, likes-you and nitro lookups each bind an icon and a row container; two of them
    // also bind a count TextView.
    target.menuSparks = Utils.findRequiredViewAsType(source,
        R.id.menu_sparks, "field 'menuSparks'", ImageView.class);
    target.tvSparkCount = Utils.findRequiredViewAsType(source,
        R.id.tvSparkCount, "field 'tvSparkCount'", TextView.class);
    target.sideMenuSparks = Utils.findRequiredViewAsType(source,
        R.id.side_menu_sparks, "field 'sideMenuSparks'", RelativeLayout.class);
    target.menuLikesYou = Utils.findRequiredViewAsType(source,
        R.id.menu_likes_you, "field 'menuLikesYou'", ImageView.class);
    target.ivLikedByYouNew = Utils.findRequiredViewAsType(source,
        R.id.ivLikedByYouNew, "field 'ivLikedByYouNew'", ImageView.class);
    target.sideMenuLikesyou = Utils.findRequiredViewAsType(source,
        R.id.side_menu_likesyou, "field 'sideMenuLikesyou'", RelativeLayout.class);
    target.menuNitros = Utils.findRequiredViewAsType(source,
        R.id.menu_nitros, "field 'menuNitros'", ImageView.class);
    target.tvNitroCount = Utils.findRequiredViewAsType(source,
        R.id.tvNitroCount, "field 'tvNitroCount'", TextView.class);
    target.sideMenuNitro = Utils.findRequiredViewAsType(source,
        R.id.side_menu_nitro, "field 'sideMenuNitro'", RelativeLayout.class);
    target.menuLikedByYou = Utils.findRequiredViewAsType(source,
        R.id.menu_liked_by_you, "field 'menuLikedByYou'", ImageView.class);
    target.sideMenuLikedByYou = Utils.findRequiredViewAsType(source,
        R.id.side_menu_liked_by_you, "field 'sideMenuLikedByYou'", RelativeLayout.class);
    target.likedbyyouName = Utils.findRequiredViewAsType(source,
        R.id.likedbyyou_name, "field 'likedbyyouName'", TextView.class);
    // Preferences, settings, promo codes, invite friends, rating and link rows follow the same
    // icon-plus-container pairing, with name TextViews for some.
    target.menuPreferences = Utils.findRequiredViewAsType(source,
        R.id.menu_preferences, "field 'menuPreferences'", ImageView.class);
    target.sideMenuPreferences = Utils.findRequiredViewAsType(source,
        R.id.side_menu_preferences, "field 'sideMenuPreferences'", RelativeLayout.class);
    target.menuSettings = Utils.findRequiredViewAsType(source,
        R.id.menu_settings, "field 'menuSettings'", ImageView.class);
    target.sideMenuSettings = Utils.findRequiredViewAsType(source,
        R.id.side_menu_settings, "field 'sideMenuSettings'", RelativeLayout.class);
    target.menuPromoCodes = Utils.findRequiredViewAsType(source,
        R.id.menu_promo_codes, "field 'menuPromoCodes'", ImageView.class);
    target.sideMenuPromoCodes = Utils.findRequiredViewAsType(source,
        R.id.side_menu_promo_codes, "field 'sideMenuPromoCodes'", RelativeLayout.class);
    target.menuInviteFriends = Utils.findRequiredViewAsType(source,
        R.id.menu_invite_friends, "field 'menuInviteFriends'", ImageView.class);
    target.sideMenuInviteFriends = Utils.findRequiredViewAsType(source,
        R.id.side_menu_invite_friends, "field 'sideMenuInviteFriends'", RelativeLayout.class);
    target.referralMenuName = Utils.findRequiredViewAsType(source,
        R.id.referral_menu_name, "field 'referralMenuName'", TextView.class);
    target.menuRating = Utils.findRequiredViewAsType(source,
        R.id.menu_rating, "field 'menuRating'", ImageView.class);
    target.sideMenuRating = Utils.findRequiredViewAsType(source,
        R.id.side_menu_rating, "field 'sideMenuRating'", RelativeLayout.class);
    target.menuLink = Utils.findRequiredViewAsType(source,
        R.id.menu_link, "field 'menuLink'", ImageView.class);
    target.sideMenuLink = Utils.findRequiredViewAsType(source,
        R.id.side_menu_link, "field 'sideMenuLink'", RelativeLayout.class);
    target.linkName = Utils.findRequiredViewAsType(source,
        R.id.link_name, "field 'linkName'", TextView.class);
    target.sideMenuNotificationCenter = Utils.findRequiredViewAsType(source,
        R.id.side_menu_notification_center, "field 'sideMenuNotificationCenter'", RelativeLayout.class);
    // The declared class must match the widget in the layout, here SwitchCompat, or the lookup
    // throws instead of returning a mis-typed view.
    target.menuSwitchStealthMode = Utils.findRequiredViewAsType(source,
        R.id.menu_switch_stealth_mode, "field 'menuSwitchStealthMode'", SwitchCompat.class);
    target.stealthModeName = Utils.findRequiredViewAsType(source,
        R.id.stealth_mode_name, "field 'stealthModeName'", TextView.class);
    target.sideMenuStealthMode = Utils.findRequiredViewAsType(source,
        R.id.side_menu_stealth_mode, "field 'sideMenuStealthMode'", RelativeLayout.class);
    target.menuStealthIcon = Utils.findRequiredViewAsType(source,
        R.id.menu_stealth_icon, "field 'menuStealthIcon'", ImageView.class);
    target.menuStealthInfoIcon = Utils.findRequiredViewAsType(source,
        R.id.menu_stealth_info_icon, "field 'menuStealthInfoIcon'", ImageView.class);
    target.sideMenuSafelove = Utils.findRequiredViewAsType(source,
        R.id.side_menu_safelove, "field 'sideMenuSafelove'", RelativeLayout.class);
    target.safeloveLink = Utils.findRequiredViewAsType(source,
        R.id.safelove_link, "field 'safeloveLink'", ImageView.class);
    target.safeLove = Utils.findRequiredViewAsType(source,
        R.id.safe_love, "field 'safeLove'", TextView.class);
    target.sideMenuLovePath = Utils.findRequiredViewAsType(source,
        R.id.side_menu_love_path, "field 'sideMenuLovePath'", RelativeLayout.class);
    target.menuLovePath = Utils.findRequiredViewAsType(source,
        R.id.menu_love_path, "field 'menuLovePath'", ImageView.class);
    target.lovePathName = Utils.findRequiredViewAsType(source,
        R.id.love_path_name, "field 'lovePathName'", TextView.class);
    // Language row: container, icon and the TextView showing the selected language; this is the
    // last lookup, and unbind clears the same set of fields.
    target.sideMenuLanguage = Utils.findRequiredViewAsType(source,
        R.id.side_menu_language, "field 'sideMenuLanguage'", RelativeLayout.class);
    target.menuLanguageIcon = Utils.findRequiredViewAsType(source,
        R.id.menu_language_icon, "field 'menuLanguageIcon'", ImageView.class);
    target.selectedLangTv = Utils.findRequiredViewAsType(source,
        R.id.selected_lang_tv, "field 'selectedLangTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after the instance field is nulled.
    SideMenuFragment target = this.target;
    // Guards against a double unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a repeated call fails at once rather than touching the
    // fragment again.
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the fragment no longer
    // references these views once its view is gone; a field added above must also be cleared here.
    target.selectMenuIcon = null;
    target.menuSelectBuyButton = null;
    target.menuSelectExpiresTv = null;
    target.menuSelectContainer = null;
    target.nv = null;
    target.menuSparks = null;
    target.tvSparkCount = null;
    target.sideMenuSparks = null;
    target.menuLikesYou = null;
    target.ivLikedByYouNew = null;
    target.sideMenuLikesyou = null;
    target.menuNitros = null;
    target.tvNitroCount = null;
    target.sideMenuNitro = null;
    target.menuLikedByYou = null;
    target.sideMenuLikedByYou = null;
    target.likedbyyouName = null;
    target.menuPreferences = null;
    target.sideMenuPreferences = null;
    target.menuSettings = null;
    target.sideMenuSettings = null;
    target.menuPromoCodes = null;
    target.sideMenuPromoCodes = null;
    target.menuInviteFriends = null;
    target.sideMenuInviteFriends = null;
    target.referralMenuName = null;
    target.menuRating = null;
    target.sideMenuRating = null;
    target.menuLink = null;
    target.sideMenuLink = null;
    target.linkName = null;
    target.sideMenuNotificationCenter = null;
    target.menuSwitchStealthMode = null;
    target.stealthModeName = null;
    target.sideMenuStealthMode = null;
    target.menuStealthIcon = null;
    target.menuStealthInfoIcon = null;
    target.sideMenuSafelove = null;
    target.safeloveLink = null;
    target.safeLove = null;
    target.sideMenuLovePath = null;
    target.menuLovePath = null;
    target.lovePathName = null;
    target.sideMenuLanguage = null;
    target.menuLanguageIcon = null;
    target.selectedLangTv = null;
  }
}
