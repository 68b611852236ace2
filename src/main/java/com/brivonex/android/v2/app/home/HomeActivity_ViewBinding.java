/*
 * Binds 27 views of the home screen, covering the drawer, the toolbar, the action-bar badges, a
 * rating pop-up, several content frames and a language selector, to fields of HomeActivity, and
 * unbind clears each of them. Every lookup is required, so a layout that lacks any of these ids
 * fails at bind time rather than later.
 */
package com.brivonex.android.v2.app.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * An activity has no root view passed in, so the window's decor view is used and the lookups
   * search the whole window.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned directly, so they must be accessible from this package.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, with the field name
    // in the message.
    target.suggestionFrame = Utils.findRequiredViewAsType(source, R.id.suggestion_frame, "field 'suggestionFrame'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
    target.likesFrame = Utils.findRequiredViewAsType(source, R.id.likes_me_frame, "field 'likesFrame'", FrameLayout.class);
    target.selectQuizFrame = Utils.findRequiredViewAsType(source, R.id.select_quiz_frame, "field 'selectQuizFrame'", FrameLayout.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    // findRequiredView does no type check, so this field and the other untyped ones below are
    // plain Views.
    target.unreadMsgCount = Utils.findRequiredView(source, R.id.action_bar_conversations, "field 'unreadMsgCount'");
    target.conversationsBadge = Utils.findRequiredViewAsType(source, R.id.action_bar_conversations_badge, "field 'conversationsBadge'", TextView.class);
    target.actionBarLikedByYou = Utils.findRequiredViewAsType(source, R.id.action_bar_liked_by_you, "field 'actionBarLikedByYou'", RelativeLayout.class);
    target.instaDiscountIcon = Utils.findRequiredViewAsType(source, R.id.ivLikedByYou, "field 'instaDiscountIcon'", ImageView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    // The rating pop-up views fall into two groups: containers and labels bound as plain Views,
    // and the interactive ones, namely the buttons-as-text, stars, feedback box and logo, bound
    // with their concrete types.
    target.rating_container = Utils.findRequiredView(source, R.id.rating_container, "field 'rating_container'");
    target.ratingPopUp = Utils.findRequiredView(source, R.id.rating_pop_up_layout, "field 'ratingPopUp'");
    target.tell_us_tv = Utils.findRequiredView(source, R.id.tell_us_tv, "field 'tell_us_tv'");
    target.inform_tv = Utils.findRequiredView(source, R.id.inform_tv, "field 'inform_tv'");
    target.may_be_later_tv = Utils.findRequiredViewAsType(source, R.id.may_be_later_tv, "field 'may_be_later_tv'", TextView.class);
    target.rate_us_tv = Utils.findRequiredViewAsType(source, R.id.rate_us_tv, "field 'rate_us_tv'", TextView.class);
    target.rating_stars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'rating_stars'", RatingBar.class);
    target.feedback_edit_text = Utils.findRequiredViewAsType(source, R.id.feedback_edit_text, "field 'feedback_edit_text'", EditText.class);
    target.ratingLogo = Utils.findRequiredViewAsType(source, R.id.rating_logo, "field 'ratingLogo'", ImageView.class);
    // The sidebar and main fragment container frames, which host other screens.
    target.sidebarFrame = Utils.findRequiredViewAsType(source, R.id.sidebar_frame, "field 'sidebarFrame'", FrameLayout.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    // The language selector: a container plus one layout and tick icon for each of the two
    // languages.
    target.langSelectorLayout = Utils.findRequiredViewAsType(source, R.id.lang_selector_layout, "field 'langSelectorLayout'", RelativeLayout.class);
    target.hindiLayout = Utils.findRequiredViewAsType(source, R.id.hindi_layout, "field 'hindiLayout'", RelativeLayout.class);
    target.hindiTickIcon = Utils.findRequiredViewAsType(source, R.id.hindi_tick_icon, "field 'hindiTickIcon'", ImageView.class);
    target.englishLayout = Utils.findRequiredViewAsType(source, R.id.english_layout, "field 'englishLayout'", RelativeLayout.class);
    target.englishTickIcon = Utils.findRequiredViewAsType(source, R.id.english_tick_icon, "field 'englishTickIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after
    // unbinding.
    target.suggestionFrame = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.likesFrame = null;
    target.selectQuizFrame = null;
    target.actionBarTitle = null;
    target.unreadMsgCount = null;
    target.conversationsBadge = null;
    target.actionBarLikedByYou = null;
    target.instaDiscountIcon = null;
    target.toggleButton = null;
    target.rating_container = null;
    target.ratingPopUp = null;
    target.tell_us_tv = null;
    target.inform_tv = null;
    target.may_be_later_tv = null;
    target.rate_us_tv = null;
    target.rating_stars = null;
    target.feedback_edit_text = null;
    target.ratingLogo = null;
    target.sidebarFrame = null;
    target.fragment_container = null;
    target.langSelectorLayout = null;
    target.hindiLayout = null;
    target.hindiTickIcon = null;
    target.englishLayout = null;
    target.englishTickIcon = null;
  }
}
