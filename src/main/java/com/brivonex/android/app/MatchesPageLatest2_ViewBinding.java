/*
 * Looks up views by id under a root view, stores them in the fields of a MatchesPageLatest2, and
 * sends clicks on two of them to that object's onClick. The constructors do all the lookups at
 * once and fail early if a required view is missing or has the wrong type. unbind later clears
 * every stored field and detaches both click listeners. The binding keeps its own references to
 * the two clickable views so it can remove their listeners, and unbind may be called only once per
 * binding.
 */
package com.brivonex.android.app;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.brivonex.android.app.utility.CirclePageIndicator2;
import com.brivonex.android.app.views.ArcLoader;

public class MatchesPageLatest2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is also how unbind detects that it
   * has already run.
   */
  private MatchesPageLatest2 target;

  /**
   * The spark button, kept only so unbind can clear its click listener; it is assigned once, in
   * the constructor.
   */
  private View view2131298235;

  /**
   * The retry button has no field on the target, so this is the only reference through which
   * unbind can detach its listener.
   */
  private View view2131297003;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup below fails.
   */
  public MatchesPageLatest2_ViewBinding(MatchesPageLatest2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root that contains these ids, not only the decor view. The quoted strings
   * are used only in the exception message when a lookup or cast fails.
   */
  public MatchesPageLatest2_ViewBinding(final MatchesPageLatest2 target, View source) {
    this.target = target;

    // Reused for both click targets, and assigned just before each listener is attached.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class, so binding stops at the first bad view.
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator_2, "field 'indicator2'", CirclePageIndicator2.class);
    target.miss_tm_arcloader = Utils.findRequiredViewAsType(source, R.id.miss_tm_arcloader, "field 'miss_tm_arcloader'", ArcLoader.class);
    target.matches_overlay_button_id = Utils.findRequiredViewAsType(source, R.id.matches_overlay_button_id, "field 'matches_overlay_button_id'", TextView.class);
    target.miss_tm_icon = Utils.findRequiredViewAsType(source, R.id.miss_tm_icon, "field 'miss_tm_icon'", ImageView.class);
    // This stores the ViewStub itself, not the layout it inflates; inflating the stub is left to
    // the target.
    target.mPiNudgeOverlayStub = Utils.findRequiredViewAsType(source, R.id.stub_pi_nudge, "field 'mPiNudgeOverlayStub'", ViewStub.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    // findRequiredView does no cast, so these fields receive a plain View and any narrower use is
    // up to the target.
    target.mWebviewIncludeView = Utils.findRequiredView(source, R.id.include_webview, "field 'mWebviewIncludeView'");
    target.custom_prog_bar_id = Utils.findRequiredView(source, R.id.custom_prog_bar_id, "field 'custom_prog_bar_id'");
    target.progress_bar_layout_id = Utils.findRequiredView(source, R.id.progress_bar_layout_id, "field 'progress_bar_layout_id'");
    target.retry_lay = Utils.findRequiredView(source, R.id.retry_lay, "field 'retry_lay'");
    target.surgeAnimationLayout = Utils.findRequiredView(source, R.id.surge_animation_layout, "field 'surgeAnimationLayout'");
    target.tutorial_liked_first_time_stub = Utils.findRequiredViewAsType(source, R.id.tutorial_liked_first_time_stub, "field 'tutorial_liked_first_time_stub'", ViewStub.class);
    target.tutorial_name_crossed_first_time_stub = Utils.findRequiredViewAsType(source, R.id.tutorial_name_crossed_first_time_stub, "field 'tutorial_name_crossed_first_time_stub'", ViewStub.class);
    target.tutorial_like_nope_first_time_stub = Utils.findRequiredViewAsType(source, R.id.tutorial_like_nope_first_time_stub, "field 'tutorial_like_nope_first_time_stub'", ViewStub.class);
    target.tutorial_socials_stub = Utils.findRequiredViewAsType(source, R.id.tutorial_socials_stub, "field 'tutorial_socials_stub'", ViewStub.class);
    target.matches_page_setter = Utils.findRequiredView(source, R.id.matches_page_setter, "field 'matches_page_setter'");
    target.photo_and_pv_nudge_stub = Utils.findRequiredViewAsType(source, R.id.stub_photo_and_tm_mylikes_nudge, "field 'photo_and_pv_nudge_stub'", ViewStub.class);
    target.crop_view = Utils.findRequiredView(source, R.id.crop_view, "field 'crop_view'");
    target.profile_like_hide_lay = Utils.findRequiredViewAsType(source, R.id.profile_like_hide_lay, "field 'profile_like_hide_lay'", LinearLayout.class);
    target.auth_swipe_lay = Utils.findRequiredView(source, R.id.auth_swipe_lay, "field 'auth_swipe_lay'");
    target.saving_text = Utils.findRequiredViewAsType(source, R.id.saving_text, "field 'saving_text'", TextView.class);
    target.matches_complt_lay = Utils.findRequiredViewAsType(source, R.id.matches_complt_lay, "field 'matches_complt_lay'", RelativeLayout.class);
    target.auth_swipe_ok_btn = Utils.findRequiredViewAsType(source, R.id.auth_swipe_ok_btn, "field 'auth_swipe_ok_btn'", Button.class);
    target.mSparksDialogContainer = Utils.findRequiredView(source, R.id.sparks_dialog_container, "field 'mSparksDialogContainer'");
    target.mSparksScoreTV = Utils.findRequiredViewAsType(source, R.id.sparks_score_tv, "field 'mSparksScoreTV'", TextView.class);
    // The message names both the field and the method, because this single lookup serves both the
    // field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.sparkFAB, "field 'mSparkFAB' and method 'onClick'");
    // Casting the view found above means the field and the listener share the same instance.
    target.mSparkFAB = Utils.castView(view, R.id.sparkFAB, "field 'mSparkFAB'", FloatingActionButton.class);
    // Stored here so unbind can later set this view's listener to null.
    view2131298235 = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a quick double
    // tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target captured when binding happened; this stops only after unbind removes
        // the listener.
        target.onClick(p0);
      }
    });
    target.spark_lay_icon_large_ab = Utils.findRequiredViewAsType(source, R.id.spark_lay_icon_large_ab, "field 'spark_lay_icon_large_ab'", ImageView.class);
    target.mLikeFAB = Utils.findRequiredView(source, R.id.like_layout, "field 'mLikeFAB'");
    target.mPublisherFabAdView = Utils.findRequiredViewAsType(source, R.id.publisherAdViewFab, "field 'mPublisherFabAdView'", PublisherAdView.class);
    target.mSparkCoachmarkTv = Utils.findRequiredViewAsType(source, R.id.spark_coachmark_tv, "field 'mSparkCoachmarkTv'", TextView.class);
    target.mHideFAB = Utils.findRequiredView(source, R.id.hide_layout, "field 'mHideFAB'");
    target.mSkipFAB = Utils.findRequiredView(source, R.id.skip_layout, "field 'mSkipFAB'");
    target.category_nudge_layout = Utils.findRequiredView(source, R.id.category_nudge_layout, "field 'category_nudge_layout'");
    target.why_not_spark_toast_iv = Utils.findRequiredView(source, R.id.why_not_spark_toast_iv, "field 'why_not_spark_toast_iv'");
    target.mSelectQuizResultContainer = Utils.findRequiredView(source, R.id.quiz_result_container, "field 'mSelectQuizResultContainer'");
    target.mNitroLoader = Utils.findRequiredView(source, R.id.nitro_loader, "field 'mNitroLoader'");
    target.mShineGradient = Utils.findRequiredView(source, R.id.tvGradient, "field 'mShineGradient'");
    target.tutorial_nitro_match_stub = Utils.findRequiredViewAsType(source, R.id.tutorial_nitro_match_stub, "field 'tutorial_nitro_match_stub'", ViewStub.class);
    target.mEnterBioContainer = Utils.findRequiredView(source, R.id.enter_bio_lay, "field 'mEnterBioContainer'");
    target.select_matches_end_stub = Utils.findRequiredViewAsType(source, R.id.select_matches_end_stub, "field 'select_matches_end_stub'", ViewStub.class);
    target.matches_end_stub = Utils.findRequiredViewAsType(source, R.id.matches_end_stub, "field 'matches_end_stub'", ViewStub.class);
    target.matches_end_stub_insta_spark = Utils.findRequiredViewAsType(source, R.id.matches_end_stub_insta_spark, "field 'matches_end_stub_insta_spark'", ViewStub.class);
    target.selectHookViewStub = Utils.findRequiredViewAsType(source, R.id.select_hook_footer_stub, "field 'selectHookViewStub'", ViewStub.class);
    target.repurchaseContainer = Utils.findRequiredViewAsType(source, R.id.repurchase_container, "field 'repurchaseContainer'", RelativeLayout.class);
    target.mHandpickedTag = Utils.findRequiredViewAsType(source, R.id.handpicked_tag, "field 'mHandpickedTag'", LinearLayout.class);
    // Only the click is bound here and no field is set, so the message mentions just the method.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClick'");
    view2131297003 = view;
    // Both listeners call the same onClick with the clicked view, so that argument is the only way
    // to tell the spark button from the retry button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first, so a re-entrant or repeated call sees null and
    // throws.
    MatchesPageLatest2 target = this.target;
    // Calling unbind a second time on the same binding always throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the target no longer keeps the view hierarchy reachable once it
    // is torn down.
    target.indicator2 = null;
    target.miss_tm_arcloader = null;
    target.matches_overlay_button_id = null;
    target.miss_tm_icon = null;
    target.mPiNudgeOverlayStub = null;
    target.error_message = null;
    target.mWebviewIncludeView = null;
    target.custom_prog_bar_id = null;
    target.progress_bar_layout_id = null;
    target.retry_lay = null;
    target.surgeAnimationLayout = null;
    target.tutorial_liked_first_time_stub = null;
    target.tutorial_name_crossed_first_time_stub = null;
    target.tutorial_like_nope_first_time_stub = null;
    target.tutorial_socials_stub = null;
    target.matches_page_setter = null;
    target.photo_and_pv_nudge_stub = null;
    target.crop_view = null;
    target.profile_like_hide_lay = null;
    target.auth_swipe_lay = null;
    target.saving_text = null;
    target.matches_complt_lay = null;
    target.auth_swipe_ok_btn = null;
    target.mSparksDialogContainer = null;
    target.mSparksScoreTV = null;
    target.mSparkFAB = null;
    target.spark_lay_icon_large_ab = null;
    target.mLikeFAB = null;
    target.mPublisherFabAdView = null;
    target.mSparkCoachmarkTv = null;
    target.mHideFAB = null;
    target.mSkipFAB = null;
    target.category_nudge_layout = null;
    target.why_not_spark_toast_iv = null;
    target.mSelectQuizResultContainer = null;
    target.mNitroLoader = null;
    target.mShineGradient = null;
    target.tutorial_nitro_match_stub = null;
    target.mEnterBioContainer = null;
    target.select_matches_end_stub = null;
    target.matches_end_stub = null;
    target.matches_end_stub_insta_spark = null;
    target.selectHookViewStub = null;
    target.repurchaseContainer = null;
    target.mHandpickedTag = null;

    // The listeners capture the target, so they are detached here; otherwise a view that stays
    // alive would keep the target reachable and could still call onClick after unbind.
    view2131298235.setOnClickListener(null);
    view2131298235 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
