/*
 * Connects a MatchesPageSetter to the views under a given root view, and later disconnects it. The
 * constructor finds each view by id under source and stores it in a field of the target. It also
 * wires ten views' clicks to methods on the target and gathers nine buttons into the target's
 * changeViews list. Those ten click views are also kept here so that unbind can detach their
 * listeners later. The constructor runs first, and unbind may then run once; a second call throws.
 */
package com.brivonex.android.app;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.brivonex.android.app.utility.CirclePageIndicator2;

/**
 * Holds the bound target and each view that was given a click listener, so that binding and
 * unbinding act on the same objects.
 */
public class MatchesPageSetter_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. When it is null, the binding has
   * already been cleared, and unbind uses that to detect a repeated call.
   */
  private MatchesPageSetter target;

  /**
   * Each of these ten fields keeps one view that the constructor gave a click listener, and unbind
   * reads them to remove those listeners. They are all set once the constructor returns normally,
   * because findRequiredView either returns a view or throws.
   */
  private View view2131297094;

  private View view2131298674;

  private View view2131296840;

  private View view2131296970;

  private View view2131297760;

  private View view2131297399;

  private View view2131297400;

  private View view2131297396;

  private View view2131297397;

  private View view2131297398;

  /**
   * Binds target to the views found under source. A missing id makes Utils.findRequiredView throw
   * IllegalStateException, and the quoted description names the field or method in the message.
   * The AsType variants also throw when the view is not of the given class. Fields assigned before
   * such a failure keep their values on the target.
   */
  public MatchesPageSetter_ViewBinding(final MatchesPageSetter target, View source) {
    // Stored before any lookup; unbind reads and then clears it.
    this.target = target;

    // Scratch holder that takes each click view in turn before the view is copied into its own
    // field.
    View view;
    // A plain View lookup like this one needs no cast, so any widget with this id is accepted.
    target.pics_change_button_blooper = Utils.findRequiredView(source, R.id.pics_change_button_blooper, "field 'pics_change_button_blooper'");
    // The AsType lookup checks the class. A layout that uses another widget type for this id fails
    // here at bind time, not later on first use.
    target.matches_page_match_name_age = Utils.findRequiredViewAsType(source, R.id.matches_page_match_name_age, "field 'matches_page_match_name_age'", TextView.class);
    target.matches_page_match_loc_height = Utils.findRequiredViewAsType(source, R.id.matches_page_match_loc_height, "field 'matches_page_match_loc_height'", TextView.class);
    target.matches_page_match_celeb_status = Utils.findRequiredView(source, R.id.matches_page_match_celeb_status, "field 'matches_page_match_celeb_status'");
    target.matches_page_match_badge_image = Utils.findRequiredViewAsType(source, R.id.matches_page_match_badge_image, "field 'matches_page_match_badge_image'", ImageView.class);
    target.matches_page_match_last_login_time = Utils.findRequiredViewAsType(source, R.id.matches_page_match_last_login_time, "field 'matches_page_match_last_login_time'", TextView.class);
    target.last_login_icon = Utils.findRequiredView(source, R.id.last_login_icon, "field 'last_login_icon'");
    // Container views are bound as plain View, so only generic View calls such as setVisibility
    // are possible through these fields without a cast.
    target.last_login_container = Utils.findRequiredView(source, R.id.last_login_container, "field 'last_login_container'");
    target.fb_friend_container = Utils.findRequiredView(source, R.id.fb_friend_container, "field 'fb_friend_container'");
    target.mutual_friend_count = Utils.findRequiredViewAsType(source, R.id.mutual_friend_count, "field 'mutual_friend_count'", TextView.class);
    target.mutual_events_description_tv = Utils.findRequiredViewAsType(source, R.id.mutual_events_description_tv, "field 'mutual_events_description_tv'", TextView.class);
    target.heading_container = Utils.findRequiredViewAsType(source, R.id.heading_container, "field 'heading_container'", LinearLayout.class);
    target.alert_work_edu = Utils.findRequiredView(source, R.id.alert_work_edu, "field 'alert_work_edu'");
    target.alert_favorites = Utils.findRequiredView(source, R.id.alert_favorites, "field 'alert_favorites'");
    target.sponsored_tv = Utils.findRequiredView(source, R.id.sponsored_tv, "field 'sponsored_tv'");
    // A ViewStub field holds the stub itself. Once inflated, the stub is replaced in its parent,
    // and this field still refers to the stub rather than to the inflated layout.
    target.sponsored_event_detail_stub = Utils.findRequiredViewAsType(source, R.id.sponsored_event_detail_stub, "field 'sponsored_event_detail_stub'", ViewStub.class);
    target.profile_activity_dashboard_stub = Utils.findRequiredViewAsType(source, R.id.profile_activity_dashboard_stub, "field 'profile_activity_dashboard_stub'", ViewStub.class);
    target.profile_activity_dashboard_card_bottom_border = Utils.findRequiredView(source, R.id.profile_activity_dashboard_card_bottom_border, "field 'profile_activity_dashboard_card_bottom_border'");
    target.cardView2 = Utils.findRequiredView(source, R.id.cardView2, "field 'cardView2'");
    target.matches_page_setter_work_edu_card_bottom_border = Utils.findRequiredView(source, R.id.matches_page_setter_work_edu_card_bottom_border, "field 'matches_page_setter_work_edu_card_bottom_border'");
    target.profile_work_designation_salary_tv = Utils.findRequiredViewAsType(source, R.id.profile_work_designation_salary_tv, "field 'profile_work_designation_salary_tv'", TextView.class);
    target.profile_work_companies_lay = Utils.findRequiredViewAsType(source, R.id.profile_work_companies_lay, "field 'profile_work_companies_lay'", TextView.class);
    target.profile_edu_highest_tv = Utils.findRequiredViewAsType(source, R.id.profile_edu_highest_tv, "field 'profile_edu_highest_tv'", TextView.class);
    target.profile_edu_places_lay = Utils.findRequiredViewAsType(source, R.id.profile_edu_places_lay, "field 'profile_edu_places_lay'", TextView.class);
    // The field name and the id differ here: mPublisherAdView is bound to pac_ad_matchpage. The
    // quoted string only names the field in error messages.
    target.mPublisherAdView = Utils.findRequiredViewAsType(source, R.id.pac_ad_matchpage, "field 'mPublisherAdView'", PublisherAdView.class);
    // mFavoritesCard is bound to the id cardView, not to cardView2, which is bound to its own
    // field above.
    target.mFavoritesCard = Utils.findRequiredView(source, R.id.cardView, "field 'mFavoritesCard'");
    target.mFavoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorites_recycler_view, "field 'mFavoritesRecyclerView'", RecyclerView.class);
    // Each of the five favorite categories binds the same four views in the same order: selected
    // layout, no-data layout, selected icon and selected line.
    target.fav_movies_selected_lay = Utils.findRequiredView(source, R.id.fav_movies_selected_lay, "field 'fav_movies_selected_lay'");
    target.fav_movies_no_data_lay = Utils.findRequiredView(source, R.id.fav_movies_no_data_lay, "field 'fav_movies_no_data_lay'");
    target.fav_movies_selected_icon = Utils.findRequiredViewAsType(source, R.id.fav_movies_selected_icon, "field 'fav_movies_selected_icon'", ImageView.class);
    target.fav_movies_selected_line = Utils.findRequiredView(source, R.id.fav_movies_selected_line, "field 'fav_movies_selected_line'");
    target.fav_music_selected_lay = Utils.findRequiredView(source, R.id.fav_music_selected_lay, "field 'fav_music_selected_lay'");
    target.fav_music_no_data_lay = Utils.findRequiredView(source, R.id.fav_music_no_data_lay, "field 'fav_music_no_data_lay'");
    target.fav_music_selected_icon = Utils.findRequiredViewAsType(source, R.id.fav_music_selected_icon, "field 'fav_music_selected_icon'", ImageView.class);
    target.fav_music_selected_line = Utils.findRequiredView(source, R.id.fav_music_selected_line, "field 'fav_music_selected_line'");
    target.fav_books_selected_lay = Utils.findRequiredView(source, R.id.fav_books_selected_lay, "field 'fav_books_selected_lay'");
    target.fav_books_no_data_lay = Utils.findRequiredView(source, R.id.fav_books_no_data_lay, "field 'fav_books_no_data_lay'");
    target.fav_books_selected_icon = Utils.findRequiredViewAsType(source, R.id.fav_books_selected_icon, "field 'fav_books_selected_icon'", ImageView.class);
    target.fav_books_selected_line = Utils.findRequiredView(source, R.id.fav_books_selected_line, "field 'fav_books_selected_line'");
    target.fav_food_selected_lay = Utils.findRequiredView(source, R.id.fav_food_selected_lay, "field 'fav_food_selected_lay'");
    target.fav_food_no_data_lay = Utils.findRequiredView(source, R.id.fav_food_no_data_lay, "field 'fav_food_no_data_lay'");
    target.fav_food_selected_icon = Utils.findRequiredViewAsType(source, R.id.fav_food_selected_icon, "field 'fav_food_selected_icon'", ImageView.class);
    target.fav_food_selected_line = Utils.findRequiredView(source, R.id.fav_food_selected_line, "field 'fav_food_selected_line'");
    target.fav_misc_selected_lay = Utils.findRequiredView(source, R.id.fav_misc_selected_lay, "field 'fav_misc_selected_lay'");
    target.fav_misc_no_data_lay = Utils.findRequiredView(source, R.id.fav_misc_no_data_lay, "field 'fav_misc_no_data_lay'");
    target.fav_misc_selected_icon = Utils.findRequiredViewAsType(source, R.id.fav_misc_selected_icon, "field 'fav_misc_selected_icon'", ImageView.class);
    target.fav_misc_selected_line = Utils.findRequiredView(source, R.id.fav_misc_selected_line, "field 'fav_misc_selected_line'");
    // These two fields also use ids that differ from their names: others_trustscore_container and
    // my_trustscore_card_stub.
    target.mOthersTrustScoreContainer = Utils.findRequiredView(source, R.id.others_trustscore_container, "field 'mOthersTrustScoreContainer'");
    target.mMyTrustScoreCardStub = Utils.findRequiredViewAsType(source, R.id.my_trustscore_card_stub, "field 'mMyTrustScoreCardStub'", ViewStub.class);
    target.my_trustscore_card_bottom_border = Utils.findRequiredView(source, R.id.my_trustscore_card_bottom_border, "field 'my_trustscore_card_bottom_border'");
    // The view with this id must be a CirclePageIndicator2 or a subclass, or the type check
    // throws.
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", CirclePageIndicator2.class);
    target.matches_page_setter_card_view1 = Utils.findRequiredView(source, R.id.matches_page_setter_card_view1, "field 'matches_page_setter_card_view1'");
    target.matches_page_scrim_lay = Utils.findRequiredView(source, R.id.matches_page_scrim_lay, "field 'matches_page_scrim_lay'");
    target.matches_page_setter_hashtags_container = Utils.findRequiredView(source, R.id.matches_page_setter_hashtags_container, "field 'matches_page_setter_hashtags_container'");
    target.profile_work_lay_id = Utils.findRequiredView(source, R.id.profile_work_lay_id, "field 'profile_work_lay_id'");
    target.profile_edu_lay_id = Utils.findRequiredView(source, R.id.profile_edu_lay_id, "field 'profile_edu_lay_id'");
    // Typed as the androidx NestedScrollView, so the layout must use that class or a subclass of
    // it.
    target.category_item_scrollview = Utils.findRequiredViewAsType(source, R.id.category_item_scrollview, "field 'category_item_scrollview'", NestedScrollView.class);
    target.category_image_container = Utils.findRequiredView(source, R.id.category_image_container, "field 'category_image_container'");
    target.height_layout = Utils.findRequiredView(source, R.id.height_layout, "field 'height_layout'");
    target.height_layout_2 = Utils.findRequiredView(source, R.id.height_layout_2, "field 'height_layout_2'");
    target.parent_category_nudge = Utils.findRequiredView(source, R.id.parent_category_nudge, "field 'parent_category_nudge'");
    target.photo_visibility_layout = Utils.findRequiredView(source, R.id.photo_visibility_layout, "field 'photo_visibility_layout'");
    target.matches_page_setter_container = Utils.findRequiredViewAsType(source, R.id.matches_page_setter_container, "field 'matches_page_setter_container'", LinearLayout.class);
    // Both ad containers are typed as ViewGroup, so any layout class that can hold children passes
    // the check.
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", ViewGroup.class);
    target.ad_container_view = Utils.findRequiredViewAsType(source, R.id.ad_container_view, "field 'ad_container_view'", ViewGroup.class);
    target.mutual_friend_layout = Utils.findRequiredView(source, R.id.mutual_friend_layout, "field 'mutual_friend_layout'");
    target.matches_page_view_pager_lay = Utils.findRequiredViewAsType(source, R.id.matches_page_view_pager_lay, "field 'matches_page_view_pager_lay'", ViewGroup.class);
    // The four image views are bound one by one as separate fields rather than as a list.
    target.first_iv = Utils.findRequiredViewAsType(source, R.id.first_iv, "field 'first_iv'", ImageView.class);
    target.second_iv = Utils.findRequiredViewAsType(source, R.id.second_iv, "field 'second_iv'", ImageView.class);
    target.third_iv = Utils.findRequiredViewAsType(source, R.id.third_iv, "field 'third_iv'", ImageView.class);
    target.fourth_iv = Utils.findRequiredViewAsType(source, R.id.fourth_iv, "field 'fourth_iv'", ImageView.class);
    target.category_nudge_container = Utils.findRequiredViewAsType(source, R.id.category_nudge_container, "field 'category_nudge_container'", LinearLayout.class);
    target.category_count_tv = Utils.findRequiredViewAsType(source, R.id.category_count_tv, "field 'category_count_tv'", TextView.class);
    // The next three fields also take ids that differ from their names:
    // select_details_bottom_border, bio_bottom_border and select_tags. Trace them in the layout by
    // id, not by field name.
    target.mSelectDetailsBottomBorder = Utils.findRequiredView(source, R.id.select_details_bottom_border, "field 'mSelectDetailsBottomBorder'");
    target.mBioBottomBorder = Utils.findRequiredView(source, R.id.bio_bottom_border, "field 'mBioBottomBorder'");
    target.mSelectTag = Utils.findRequiredView(source, R.id.select_tags, "field 'mSelectTag'");
    target.mHandpickedTag = Utils.findRequiredViewAsType(source, R.id.handpicked_tag, "field 'mHandpickedTag'", LinearLayout.class);
    target.mHandpickedWord = Utils.findRequiredViewAsType(source, R.id.handpicked_word, "field 'mHandpickedWord'", TextView.class);
    target.ivInstaSpark = Utils.findRequiredViewAsType(source, R.id.iv_insta_spark, "field 'ivInstaSpark'", ImageView.class);
    // Each block from here on finds a view, keeps it in its own field for unbind, and sets a
    // listener that calls a target method. Here the description names the method, so a missing id
    // reports which handler lost its view.
    view = Utils.findRequiredView(source, R.id.hashtags_change_button, "method 'onClickhashtags_change_button'");
    view2131297094 = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other view that uses the
    // same listener class, until the main thread has run once more after the first click. As a
    // result, a quick double tap reaches the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // These change-button handlers take no arguments, so the clicked view is not passed on.
        target.onClickhashtags_change_button();
      }
    });
    view = Utils.findRequiredView(source, R.id.work_info_change_button, "method 'onClickwork_info_change_button'");
    view2131298674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwork_info_change_button();
      }
    });
    view = Utils.findRequiredView(source, R.id.edu_info_change_button, "method 'onClickedu_info_change_button'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedu_info_change_button();
      }
    });
    view = Utils.findRequiredView(source, R.id.fav_change_button, "method 'onClickfav_change_button'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickfav_change_button();
      }
    });
    // Last of the five change buttons with their own handler. Each of these five ids is looked up
    // again below for changeViews.
    view = Utils.findRequiredView(source, R.id.profile_detail_change_button, "method 'onClickprofile_detail_change_button'");
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickprofile_detail_change_button();
      }
    });
    // The five favorite layouts share one handler, onClickFavLay. The view passed to it is the
    // only thing that tells these calls apart.
    view = Utils.findRequiredView(source, R.id.matches_page_faves_lay_movies, "method 'onClickFavLay'");
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v, the clicked layout, through unchanged.
        target.onClickFavLay(v);
      }
    });
    // Same handler as the movies layout; only the field that stores the view differs.
    view = Utils.findRequiredView(source, R.id.matches_page_faves_lay_music, "method 'onClickFavLay'");
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavLay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.matches_page_faves_lay_books, "method 'onClickFavLay'");
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavLay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.matches_page_faves_lay_food, "method 'onClickFavLay'");
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavLay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.matches_page_faves_lay_misc, "method 'onClickFavLay'");
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavLay(v);
      }
    });
    // listFilteringNull builds the list from the nine views and drops nulls. findRequiredView
    // throws rather than returning null, so all nine end up in the list in the order written. Five
    // of them are the change buttons given listeners above, looked up a second time. The other
    // four, hide, edit, done and pics clear, get no listener here.
    target.changeViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.hide_change_button, "field 'changeViews'"), 
        Utils.findRequiredView(source, R.id.edit_button, "field 'changeViews'"), 
        Utils.findRequiredView(source, R.id.done_button, "field 'changeViews'"), 
        Utils.findRequiredView(source, R.id.pics_clear_change_button, "field 'changeViews'"), 
        Utils.findRequiredView(source, R.id.hashtags_change_button, "field 'changeViews'"), 
        Utils.findRequiredView(source, R.id.work_info_change_button, "field 'changeViews'"), 
        Utils.findRequiredView(source, R.id.edu_info_change_button, "field 'changeViews'"), 
        Utils.findRequiredView(source, R.id.fav_change_button, "field 'changeViews'"), 
        Utils.findRequiredView(source, R.id.profile_detail_change_button, "field 'changeViews'"));
  }

  /**
   * Releases the target's view references and removes the click listeners set in the constructor.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the target's own fields are nulled through
    // it.
    MatchesPageSetter target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so if a later step throws, any further call still reports the binding as
    // cleared.
    this.target = null;

    // Nulls every target field set in the constructor, in the same order. A field added to the
    // constructor needs a matching line here, or the target keeps holding that view after unbind.
    target.pics_change_button_blooper = null;
    target.matches_page_match_name_age = null;
    target.matches_page_match_loc_height = null;
    target.matches_page_match_celeb_status = null;
    target.matches_page_match_badge_image = null;
    target.matches_page_match_last_login_time = null;
    target.last_login_icon = null;
    target.last_login_container = null;
    target.fb_friend_container = null;
    target.mutual_friend_count = null;
    target.mutual_events_description_tv = null;
    target.heading_container = null;
    target.alert_work_edu = null;
    target.alert_favorites = null;
    target.sponsored_tv = null;
    target.sponsored_event_detail_stub = null;
    target.profile_activity_dashboard_stub = null;
    target.profile_activity_dashboard_card_bottom_border = null;
    target.cardView2 = null;
    target.matches_page_setter_work_edu_card_bottom_border = null;
    target.profile_work_designation_salary_tv = null;
    target.profile_work_companies_lay = null;
    target.profile_edu_highest_tv = null;
    target.profile_edu_places_lay = null;
    target.mPublisherAdView = null;
    target.mFavoritesCard = null;
    target.mFavoritesRecyclerView = null;
    target.fav_movies_selected_lay = null;
    target.fav_movies_no_data_lay = null;
    target.fav_movies_selected_icon = null;
    target.fav_movies_selected_line = null;
    target.fav_music_selected_lay = null;
    target.fav_music_no_data_lay = null;
    target.fav_music_selected_icon = null;
    target.fav_music_selected_line = null;
    target.fav_books_selected_lay = null;
    target.fav_books_no_data_lay = null;
    target.fav_books_selected_icon = null;
    target.fav_books_selected_line = null;
    target.fav_food_selected_lay = null;
    target.fav_food_no_data_lay = null;
    target.fav_food_selected_icon = null;
    target.fav_food_selected_line = null;
    target.fav_misc_selected_lay = null;
    target.fav_misc_no_data_lay = null;
    target.fav_misc_selected_icon = null;
    target.fav_misc_selected_line = null;
    target.mOthersTrustScoreContainer = null;
    target.mMyTrustScoreCardStub = null;
    target.my_trustscore_card_bottom_border = null;
    target.indicator2 = null;
    target.matches_page_setter_card_view1 = null;
    target.matches_page_scrim_lay = null;
    target.matches_page_setter_hashtags_container = null;
    target.profile_work_lay_id = null;
    target.profile_edu_lay_id = null;
    target.category_item_scrollview = null;
    target.category_image_container = null;
    target.height_layout = null;
    target.height_layout_2 = null;
    target.parent_category_nudge = null;
    target.photo_visibility_layout = null;
    target.matches_page_setter_container = null;
    target.ad_container = null;
    target.ad_container_view = null;
    target.mutual_friend_layout = null;
    target.matches_page_view_pager_lay = null;
    target.first_iv = null;
    target.second_iv = null;
    target.third_iv = null;
    target.fourth_iv = null;
    target.category_nudge_container = null;
    target.category_count_tv = null;
    target.mSelectDetailsBottomBorder = null;
    target.mBioBottomBorder = null;
    target.mSelectTag = null;
    target.mHandpickedTag = null;
    target.mHandpickedWord = null;
    target.ivInstaSpark = null;
    // Drops the target's reference to the list; the nine views themselves are not changed.
    target.changeViews = null;

    // Each listener is removed before its field is dropped. A click after unbind then reaches no
    // handler on target, whose fields are now null.
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131298674.setOnClickListener(null);
    view2131298674 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    // The five favorite layouts lose their shared handler the same way. The four views that appear
    // only in changeViews had no listener set here and are not touched.
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    // Last click view. After this the binding holds no views, and only a new binding can reconnect
    // target.
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
  }
}
