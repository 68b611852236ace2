/*
 * Binds the views of a likes-you profile fragment's layout to that fragment's fields and sets up
 * click handling, in the form ButterKnife generates. The constructor looks up each required id
 * under the source view, casts it to the field's type and stores it on the target. Fifteen of
 * those views also get a debouncing listener that forwards every click to the single
 * target.onViewClicked, which must tell them apart by the clicked view. The binding keeps its own
 * references to those fifteen views so that unbind can later null every target field and detach
 * each listener; a second unbind throws.
 */
package com.brivonex.android.v2.app.home.likesyou;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivonex.android.app.R;
import com.brivonex.android.app.views.ArcLoader;
import com.brivonex.android.v2.app.commons.SwipeableViewPager;

/**
 * Implements ButterKnife's Unbinder, whose unbind method is the only teardown here; until it runs,
 * the binding holds a strong reference to the fragment.
 */
public class LikesYouProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null marks the bindings as already
   * released and makes a further unbind throw.
   */
  private LikesYouProfileFragment target;

  /**
   * One field per view that received a click listener, kept so unbind can detach the listeners
   * after the target's own fields are nulled; each holds the same object as the matching target
   * field.
   */
  private View ivInstaSparkClickView;
  private View rejectSparkClickView;
  private View acceptSparkClickView;
  private View hideLayClickView;
  private View likeLayClickView;
  private View writeYourOwnQuesClickView;
  private View keepBrowsingClickView;
  private View crossButtonClickView;
  private View crossButtonTwoClickView;
  private View sendButtonClickView;
  private View crossImageButtonClickView;
  private View tickImageButtonClickView;
  private View bigCrossImageButtonClickView;
  private View bigTickImageButtonClickView;
  private View centerSparkTooltipLayoutClickView;

  /**
   * Every lookup is required: if source lacks an id, or a view has the wrong class, ButterKnife's
   * Utils throws IllegalStateException and construction stops partway, with the earlier fields
   * already assigned on the target and their listeners already attached. The target parameter is
   * final because each anonymous listener captures it.
   */
  public LikesYouProfileFragment_ViewBinding(final LikesYouProfileFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, so the one
    // object can be cast for the field and also kept for unbind.
    View view;
    // Field-only binding: findRequiredViewAsType finds the view by id and casts it in one step;
    // the quoted text only feeds the exception message.
    target.missTmLoader = Utils.findRequiredViewAsType(source, R.id.miss_tm_loader, "field 'missTmLoader'", LinearLayout.class);
    target.missTmIcon = Utils.findRequiredViewAsType(source, R.id.miss_tm_icon, "field 'missTmIcon'", ImageView.class);
    target.arcLoader = Utils.findRequiredViewAsType(source, R.id.arc_loader, "field 'arcLoader'", ArcLoader.class);
    // The id constant comes from a library's generated R class instead of the app's; the lookup
    // only compares that integer against the ids of views under source, so a view with it must
    // exist in this layout.
    target.content = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.content, "field 'content'", FrameLayout.class);
    // The description names both the field and the handler method, so an error for a missing view
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.ivInstaSpark, "field 'ivInstaSpark' and method 'onViewClicked'");
    // castView returns the same object typed as RelativeLayout and throws if the view is another
    // class.
    target.ivInstaSpark = Utils.castView(view, R.id.ivInstaSpark, "field 'ivInstaSpark'", RelativeLayout.class);
    ivInstaSparkClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable step,
    // which is posted to the main thread after the previous click, has run; that guard is shared
    // by all debouncing listeners, so a fast second tap on any of these views is ignored as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself; onViewClicked gets this same call from all fifteen click
        // views and has to branch on it, for example on its id, R.id.ivInstaSpark for this one.
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SwipeableViewPager.class);
    target.incomingSparkActions = Utils.findRequiredViewAsType(source, R.id.incoming_spark_actions, "field 'incomingSparkActions'", LinearLayout.class);
    // A tap on this button follows the same route: onClick on the debouncing listener, then
    // doClick with the FloatingActionButton as p0, then target.onViewClicked(p0).
    view = Utils.findRequiredView(source, R.id.reject_spark, "field 'rejectSpark' and method 'onViewClicked'");
    target.rejectSpark = Utils.castView(view, R.id.reject_spark, "field 'rejectSpark'", FloatingActionButton.class);
    rejectSparkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_spark, "field 'acceptSpark' and method 'onViewClicked'");
    target.acceptSpark = Utils.castView(view, R.id.accept_spark, "field 'acceptSpark'", LinearLayout.class);
    acceptSparkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hide and like are bound as fields only; the listeners for that pair go to hideLay and
    // likeLay further down, which are separate ids.
    target.hide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'hide'", FloatingActionButton.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
    target.likesYouAction = Utils.findRequiredViewAsType(source, R.id.likes_you_action, "field 'likesYouAction'", LinearLayout.class);
    target.seekingMatchesTv = Utils.findRequiredViewAsType(source, R.id.seeking_matches_tv, "field 'seekingMatchesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hide_lay, "field 'hideLay' and method 'onViewClicked'");
    target.hideLay = Utils.castView(view, R.id.hide_lay, "field 'hideLay'", FloatingActionButton.class);
    hideLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hideContainer = Utils.findRequiredViewAsType(source, R.id.hide_container, "field 'hideContainer'", LinearLayout.class);
    target.skipLay = Utils.findRequiredViewAsType(source, R.id.skip_lay, "field 'skipLay'", FloatingActionButton.class);
    target.skipContainer = Utils.findRequiredViewAsType(source, R.id.skip_container, "field 'skipContainer'", LinearLayout.class);
    target.sparkLay = Utils.findRequiredViewAsType(source, R.id.spark_lay, "field 'sparkLay'", FloatingActionButton.class);
    target.sparkHeartIcon = Utils.findRequiredViewAsType(source, R.id.spark_heart_icon, "field 'sparkHeartIcon'", ImageView.class);
    target.sparkCircleIcon = Utils.findRequiredViewAsType(source, R.id.spark_circle_icon, "field 'sparkCircleIcon'", ImageView.class);
    target.sparksScoreTv = Utils.findRequiredViewAsType(source, R.id.sparks_score_tv, "field 'sparksScoreTv'", TextView.class);
    target.sparkLayContainer = Utils.findRequiredViewAsType(source, R.id.spark_lay_container, "field 'sparkLayContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.like_lay, "field 'likeLay' and method 'onViewClicked'");
    target.likeLay = Utils.castView(view, R.id.like_lay, "field 'likeLay'", FloatingActionButton.class);
    likeLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivInstaspark differs from ivInstaSpark only by letter case, yet it is a separate field bound
    // to a different id and typed ImageView, while the other is a RelativeLayout with a listener.
    target.ivInstaspark = Utils.findRequiredViewAsType(source, R.id.iv_instaspark, "field 'ivInstaspark'", ImageView.class);
    target.tvInstaAction = Utils.findRequiredViewAsType(source, R.id.tv_insta_action, "field 'tvInstaAction'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.message, "field 'message'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.missTmIconEom = Utils.findRequiredViewAsType(source, R.id.miss_tm_icon_eom, "field 'missTmIconEom'", ImageView.class);
    target.missTmIconContainerEom = Utils.findRequiredViewAsType(source, R.id.miss_tm_icon_container_eom, "field 'missTmIconContainerEom'", RelativeLayout.class);
    target.savingTextEom = Utils.findRequiredViewAsType(source, R.id.saving_text_eom, "field 'savingTextEom'", TextView.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.joinText = Utils.findRequiredViewAsType(source, R.id.join_text, "field 'joinText'", TextView.class);
    target.selectIconImage = Utils.findRequiredViewAsType(source, R.id.select_icon_image, "field 'selectIconImage'", ImageView.class);
    target.savingTextSelect = Utils.findRequiredViewAsType(source, R.id.saving_text_select, "field 'savingTextSelect'", TextView.class);
    target.matchesOverlayButtonSelect = Utils.findRequiredViewAsType(source, R.id.matches_overlay_button_select, "field 'matchesOverlayButtonSelect'", Button.class);
    target.MissTMEOMLoader = Utils.findRequiredViewAsType(source, R.id.MissTM_EOM_loader, "field 'MissTMEOMLoader'", RelativeLayout.class);
    target.matchesEndStub = Utils.findRequiredViewAsType(source, R.id.matches_end_stub, "field 'matchesEndStub'", RelativeLayout.class);
    target.matchesOverlayButtonInstaSpark = Utils.findRequiredViewAsType(source, R.id.matches_overlay_button_insta_spark, "field 'matchesOverlayButtonInstaSpark'", Button.class);
    target.rlInstaSparkEnd = Utils.findRequiredViewAsType(source, R.id.rlInstaSparkEnd, "field 'rlInstaSparkEnd'", RelativeLayout.class);
    target.matchesEndStubInstaSpark = Utils.findRequiredViewAsType(source, R.id.matches_end_stub_insta_spark, "field 'matchesEndStubInstaSpark'", RelativeLayout.class);
    target.sparkLayDisable = Utils.findRequiredViewAsType(source, R.id.spark_lay_disable, "field 'sparkLayDisable'", FloatingActionButton.class);
    target.tvInstaSpark = Utils.findRequiredViewAsType(source, R.id.tvInstaSpark, "field 'tvInstaSpark'", TextView.class);
    // Another id read from a library's R class; as with content and message, a view with that id
    // must exist in the inflated layout or construction throws.
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // findRequiredView with no class argument skips the cast, so this field receives a plain View.
    target.instantMatchLayout = Utils.findRequiredView(source, R.id.instant_match_layout, "field 'instantMatchLayout'");
    target.matchLayout = Utils.findRequiredView(source, R.id.match_layout, "field 'matchLayout'");
    target.tvmy_profile_name = Utils.findRequiredViewAsType(source, R.id.tvmy_profile_name, "field 'tvmy_profile_name'", TextView.class);
    target.rrMyProfile = Utils.findRequiredViewAsType(source, R.id.rrMyProfile, "field 'rrMyProfile'", RelativeLayout.class);
    target.rrOtherProfile = Utils.findRequiredViewAsType(source, R.id.rrOtherProfile, "field 'rrOtherProfile'", RelativeLayout.class);
    target.tvother_profile_name = Utils.findRequiredViewAsType(source, R.id.tvother_profile_name, "field 'tvother_profile_name'", TextView.class);
    target.mainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.myProfileImage = Utils.findRequiredViewAsType(source, R.id.my_profile_image, "field 'myProfileImage'", ImageView.class);
    target.otherProfileImage = Utils.findRequiredViewAsType(source, R.id.other_profile_image, "field 'otherProfileImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each click-bound view from here on follows the same four steps: find it, cast it into the
    // field, remember it for unbind, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.write_your_own_ques, "field 'writeYourOwnQues' and method 'onViewClicked'");
    target.writeYourOwnQues = Utils.castView(view, R.id.write_your_own_ques, "field 'writeYourOwnQues'", LinearLayout.class);
    writeYourOwnQuesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keep_browsing, "field 'keepBrowsing' and method 'onViewClicked'");
    target.keepBrowsing = Utils.castView(view, R.id.keep_browsing, "field 'keepBrowsing'", TextView.class);
    keepBrowsingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cross_button, "field 'crossButton' and method 'onViewClicked'");
    target.crossButton = Utils.castView(view, R.id.cross_button, "field 'crossButton'", ImageView.class);
    crossButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.profileLayout = Utils.findRequiredView(source, R.id.profile_layout, "field 'profileLayout'");
    target.matchLottieAnimation = Utils.findRequiredViewAsType(source, R.id.match_lottie_animation, "field 'matchLottieAnimation'", LottieAnimationView.class);
    target.oldLikeHideContainer = Utils.findRequiredView(source, R.id.hide_like_container, "field 'oldLikeHideContainer'");
    target.writeMsgLayout = Utils.findRequiredView(source, R.id.write_msg_layout, "field 'writeMsgLayout'");
    view = Utils.findRequiredView(source, R.id.cross_button_two, "field 'crossButtonTwo' and method 'onViewClicked'");
    // Assigned without castView, so crossButtonTwo takes the View as found and no type check runs
    // for it.
    target.crossButtonTwo = view;
    crossButtonTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.matchImageLayout = Utils.findRequiredView(source, R.id.match_image_layout, "field 'matchImageLayout'");
    target.myImage = Utils.findRequiredViewAsType(source, R.id.my_image, "field 'myImage'", ImageView.class);
    target.otherImage = Utils.findRequiredViewAsType(source, R.id.other_image, "field 'otherImage'", ImageView.class);
    target.writeMsg = Utils.findRequiredViewAsType(source, R.id.write_msg, "field 'writeMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onViewClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", ImageView.class);
    sendButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tickMark = Utils.findRequiredViewAsType(source, R.id.tick_mark, "field 'tickMark'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_cross, "field 'crossImageButton' and method 'onViewClicked'");
    target.crossImageButton = Utils.castView(view, R.id.img_cross, "field 'crossImageButton'", ImageView.class);
    crossImageButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tick, "field 'tickImageButton' and method 'onViewClicked'");
    target.tickImageButton = Utils.castView(view, R.id.img_tick, "field 'tickImageButton'", ImageView.class);
    tickImageButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sparkImageButton is bound without a listener, unlike the cross and tick buttons beside it,
    // so this binding sends no clicks from it to onViewClicked.
    target.sparkImageButton = Utils.findRequiredViewAsType(source, R.id.img_spark, "field 'sparkImageButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.big_img_cross, "field 'bigCrossImageButton' and method 'onViewClicked'");
    target.bigCrossImageButton = Utils.castView(view, R.id.big_img_cross, "field 'bigCrossImageButton'", ImageView.class);
    bigCrossImageButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_img_tick, "field 'bigTickImageButton' and method 'onViewClicked'");
    target.bigTickImageButton = Utils.castView(view, R.id.big_img_tick, "field 'bigTickImageButton'", ImageView.class);
    bigTickImageButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also field-only, next to the big cross and tick buttons that do get listeners.
    target.bigSparkImageButton = Utils.findRequiredViewAsType(source, R.id.big_img_spark, "field 'bigSparkImageButton'", ImageView.class);
    target.newLikeHideButtons = Utils.findRequiredView(source, R.id.new_like_hide_btn, "field 'newLikeHideButtons'");
    target.bigSparkActionButtons = Utils.findRequiredView(source, R.id.big_spark_action_btn, "field 'bigSparkActionButtons'");
    target.suggestionEndView = Utils.findRequiredViewAsType(source, R.id.suggestion_end_view, "field 'suggestionEndView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.center_spark_tooltip_layout, "field 'centerSparkTooltipLayout' and method 'onViewClicked'");
    // Stored uncast like crossButtonTwo; because it takes clicks it is also kept in
    // centerSparkTooltipLayoutClickView.
    target.centerSparkTooltipLayout = view;
    centerSparkTooltipLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; reaching it means every required view was found and all fifteen listeners are
    // attached.
    target.tooltipTextForSpark = Utils.findRequiredViewAsType(source, R.id.tooltip_text_for_spark, "field 'tooltipTextForSpark'", AppCompatTextView.class);
  }

  /**
   * Releases what the constructor set up, to be called once the fragment's view is no longer used;
   * a second call throws because the first has already cleared target.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below can still reach the
    // fragment.
    LikesYouProfileFragment target = this.target;
    // Example: unbind followed by another unbind; the first call sets this.target to null on the
    // next line, so the second stops here with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so even if a later step throws, the binding counts as released.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the fragment keeps no view
    // references after unbind; code that reads these fields afterwards gets null.
    target.missTmLoader = null;
    target.missTmIcon = null;
    target.arcLoader = null;
    target.content = null;
    target.ivInstaSpark = null;
    target.viewPager = null;
    target.incomingSparkActions = null;
    target.rejectSpark = null;
    target.acceptSpark = null;
    target.hide = null;
    target.like = null;
    target.likesYouAction = null;
    target.seekingMatchesTv = null;
    target.hideLay = null;
    target.hideContainer = null;
    target.skipLay = null;
    target.skipContainer = null;
    target.sparkLay = null;
    target.sparkHeartIcon = null;
    target.sparkCircleIcon = null;
    target.sparksScoreTv = null;
    target.sparkLayContainer = null;
    target.likeLay = null;
    target.ivInstaspark = null;
    target.tvInstaAction = null;
    target.message = null;
    target.linearLayout = null;
    target.missTmIconEom = null;
    target.missTmIconContainerEom = null;
    target.savingTextEom = null;
    target.or = null;
    target.linearLayout2 = null;
    target.joinText = null;
    target.selectIconImage = null;
    target.savingTextSelect = null;
    target.matchesOverlayButtonSelect = null;
    target.MissTMEOMLoader = null;
    target.matchesEndStub = null;
    target.matchesOverlayButtonInstaSpark = null;
    target.rlInstaSparkEnd = null;
    target.matchesEndStubInstaSpark = null;
    target.sparkLayDisable = null;
    target.tvInstaSpark = null;
    target.progressBar = null;
    target.instantMatchLayout = null;
    target.matchLayout = null;
    target.tvmy_profile_name = null;
    target.rrMyProfile = null;
    target.rrOtherProfile = null;
    target.tvother_profile_name = null;
    target.mainLayout = null;
    target.myProfileImage = null;
    target.otherProfileImage = null;
    target.recyclerView = null;
    target.writeYourOwnQues = null;
    target.keepBrowsing = null;
    target.crossButton = null;
    target.profileLayout = null;
    target.matchLottieAnimation = null;
    target.oldLikeHideContainer = null;
    target.writeMsgLayout = null;
    target.crossButtonTwo = null;
    target.matchImageLayout = null;
    target.myImage = null;
    target.otherImage = null;
    target.writeMsg = null;
    target.sendButton = null;
    target.tickMark = null;
    target.loader = null;
    target.crossImageButton = null;
    target.tickImageButton = null;
    target.sparkImageButton = null;
    target.bigCrossImageButton = null;
    target.bigTickImageButton = null;
    target.bigSparkImageButton = null;
    target.newLikeHideButtons = null;
    target.bigSparkActionButtons = null;
    target.suggestionEndView = null;
    target.centerSparkTooltipLayout = null;
    target.tooltipTextForSpark = null;

    // The anonymous listeners captured the constructor's target parameter, not this.target, so
    // nulling the field above does not release the fragment; removing each listener from its view
    // does, and only then is the kept view reference dropped.
    ivInstaSparkClickView.setOnClickListener(null);
    ivInstaSparkClickView = null;
    rejectSparkClickView.setOnClickListener(null);
    rejectSparkClickView = null;
    acceptSparkClickView.setOnClickListener(null);
    acceptSparkClickView = null;
    hideLayClickView.setOnClickListener(null);
    hideLayClickView = null;
    likeLayClickView.setOnClickListener(null);
    likeLayClickView = null;
    writeYourOwnQuesClickView.setOnClickListener(null);
    writeYourOwnQuesClickView = null;
    keepBrowsingClickView.setOnClickListener(null);
    keepBrowsingClickView = null;
    crossButtonClickView.setOnClickListener(null);
    crossButtonClickView = null;
    crossButtonTwoClickView.setOnClickListener(null);
    crossButtonTwoClickView = null;
    sendButtonClickView.setOnClickListener(null);
    sendButtonClickView = null;
    crossImageButtonClickView.setOnClickListener(null);
    crossImageButtonClickView = null;
    tickImageButtonClickView.setOnClickListener(null);
    tickImageButtonClickView = null;
    bigCrossImageButtonClickView.setOnClickListener(null);
    bigCrossImageButtonClickView = null;
    bigTickImageButtonClickView.setOnClickListener(null);
    bigTickImageButtonClickView = null;
    // Last of the fifteen pairs; every click field declared at the top has now been detached and
    // cleared.
    centerSparkTooltipLayoutClickView.setOnClickListener(null);
    centerSparkTooltipLayoutClickView = null;
  }
}
