/*
 * Binds the views of one layout to fields of NewMyProfileActivity and sends their clicks to the
 * activity, then undoes both when asked. The constructor looks up each view id under a root view,
 * casts the view to the type the activity's field expects and stores it on the activity. For each
 * clickable view it also keeps its own reference and installs a debouncing listener that passes
 * the tapped view to the activity's single onViewClicked method. unbind may be called at most once
 * after construction: it clears the activity's fields, removes every listener the constructor
 * installed and drops its own references. The only state it shares with other code is the
 * activity, which it holds in target until unbind runs.
 */
package com.brivonex.android.v2.app.home.newmyprofile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.app.R;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

/**
 * Implements the Unbinder contract: building an instance does all the binding, and the one unbind
 * call reverses it. The activity's fields are written directly, so they must be reachable from
 * this package and have types that accept the casts below.
 */
public class NewMyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. The constructor sets it and unbind nulls it before
   * anything else, so a null value is how unbind recognises that it already ran.
   */
  private NewMyProfileActivity target;

  /**
   * Each private View field of this kind holds a view that got a click listener, so unbind can
   * remove that listener later. The activity's matching field may be null by then, may hold the
   * view under a narrower type, or may not exist at all.
   */
  private View viewPagerView;

  private View picsChangeContainerView;

  private View underReviewLayView;

  private View cityView;

  private View fromCityView;

  private View editDetailsLayoutView;

  private View editLocationView;

  private View ivEditheightView;

  private View bioContainerView;

  private View addBioContainerView;

  private View popularityContainerView;

  private View tmSelectLabelView;

  private View selectPlusTagView;

  private View boostLayoutView;

  private View activityDashboardTooltipIconView;

  private View fbContainerView;

  private View photoContainerView;

  private View linkedinContainerView;

  private View phoneContainerView;

  private View endorsementContainerView;

  private View trustScoreProgressbarView;

  private View hashtagsContainerView;

  private View emailContainerView;

  private View workInfoChangeButtonView;

  private View profileWorkCompaniesLayView;

  private View eduInfoChangeButtonView;

  private View profileEduPlacesLayView;

  private View editAdditionInfoIcView;

  private View letGetStartedView;

  private View uploadPhotoView;

  private View applyButtonView;

  private View donotHvReferralView;

  private View crossButtonView;

  private View rrToolTipView;

  private View rrToolTiprevView;

  private View rrToolBluetipView;

  private View photoUploadIvView;

  private View photoPvCloseButtonSkipView;

  private View photoAndPvNudgeSkipAddProfilePicView;

  private View photoAndPvNudgeSkipCancelView;

  private View trustscoreContainerView;

  private View tvCredVerifyTitleView;

  private View rrCredScoreView;

  /**
   * Kept only so its listener can be removed: the lookup that fills it binds no activity field, so
   * this is the binding's only reference to that view.
   */
  private View workContainerView;

  /**
   * Same as the work container field above: no activity field matches it, and this reference
   * exists only for unbind.
   */
  private View educationContainerView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window, toolbar included. Call it only after the activity has set its content view. Otherwise
   * the first lookup, vaccinated_icon, finds nothing and throws.
   */
  public NewMyProfileActivity_ViewBinding(NewMyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order written. The first view that is missing or has the wrong type throws an
   * exception. The fields assigned and listeners installed before that point stay in place, and no
   * binding object is returned that could unbind them.
   */
  public NewMyProfileActivity_ViewBinding(final NewMyProfileActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, between its lookup, its cast, its stored
    // reference and its listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one call. The quoted description is
    // used only to build the exception message when the view is missing or has the wrong type, so
    // it names the field that failed.
    target.vaccinatedIcon = Utils.findRequiredViewAsType(source, R.id.vaccinated_icon, "field 'vaccinatedIcon'", ImageView.class);
    // This id is read from a different R class than most of the others, but the lookup still
    // searches the same source tree as every other call.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarTitleContainer = Utils.findRequiredViewAsType(source, R.id.action_bar_title_container, "field 'actionBarTitleContainer'", LinearLayout.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    target.actionBarMenuContainer = Utils.findRequiredViewAsType(source, R.id.action_bar_menu_container, "field 'actionBarMenuContainer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
    // A clickable view is first looked up as a plain View. Its description names both the field
    // and the handler, so a failure message shows that the click wiring also depends on this id.
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onViewClicked'");
    // castView checks the type of the view already found. If the view_pager id belonged to
    // something other than a ViewPager, binding would stop here with a message naming field
    // 'viewPager'.
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Stored before the listener is attached so that unbind can later reach the same view and
    // clear its listener, whatever the activity does with its own viewPager field.
    viewPagerView = view;
    // The library's DebouncingOnClickListener ignores a click that comes in before its posted
    // re-enable has run. Its flag is shared by all such listeners, so one of two near-simultaneous
    // taps, even on different views here, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so the activity must tell the
        // views apart by the one it receives, typically by id. The listener captures the
        // constructor's final target parameter, not the field, so it keeps pointing at the
        // activity after unbind unless the listener is removed.
        target.onViewClicked(p0);
      }
    });
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", RelativeLayout.class);
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'selectIcon'", AppCompatImageView.class);
    // picsChangeContainer must be a RelativeLayout. Changing its root tag in the layout to another
    // ViewGroup would make castView throw at startup.
    view = Utils.findRequiredView(source, R.id.pics_change_container, "field 'picsChangeContainer' and method 'onViewClicked'");
    target.picsChangeContainer = Utils.castView(view, R.id.pics_change_container, "field 'picsChangeContainer'", RelativeLayout.class);
    picsChangeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // underReview is assigned the found view with no cast, so any view type may carry the
    // under_review_lay id. The activity's field therefore has to be declared as View.
    view = Utils.findRequiredView(source, R.id.under_review_lay, "field 'underReview' and method 'onViewClicked'");
    target.underReview = view;
    underReviewLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views and the nameAgeHeight text below get no listener. A tap on them reaches
    // onViewClicked only if a clickable parent higher in the tree handles it.
    target.underReviewText = Utils.findRequiredViewAsType(source, R.id.under_review_text, "field 'underReviewText'", TextView.class);
    target.icReport = Utils.findRequiredViewAsType(source, R.id.ic_report, "field 'icReport'", ImageView.class);
    target.textReport = Utils.findRequiredViewAsType(source, R.id.text_report, "field 'textReport'", TextView.class);
    target.nameAgeHeight = Utils.findRequiredViewAsType(source, R.id.name_age_height, "field 'nameAgeHeight'", TextView.class);
    // city and fromCity each get their own listener but call the same handler. Only the view
    // passed in tells the activity which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fromCity, "field 'fromCity' and method 'onViewClicked'");
    target.fromCity = Utils.castView(view, R.id.fromCity, "field 'fromCity'", TextView.class);
    fromCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editDetailsLayout is clickable as a whole, and so are editLocation and ivEditheight below.
    // If they are nested inside it, the innermost clickable view receives the tap.
    view = Utils.findRequiredView(source, R.id.edit_details_layout, "field 'editDetailsLayout' and method 'onViewClicked'");
    target.editDetailsLayout = Utils.castView(view, R.id.edit_details_layout, "field 'editDetailsLayout'", RelativeLayout.class);
    editDetailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editLocation must be an ImageView, so replacing it in the layout with a text button would
    // break binding here.
    view = Utils.findRequiredView(source, R.id.editLocation, "field 'editLocation' and method 'onViewClicked'");
    target.editLocation = Utils.castView(view, R.id.editLocation, "field 'editLocation'", ImageView.class);
    editLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditheight, "field 'ivEditheight' and method 'onViewClicked'");
    target.ivEditheight = Utils.castView(view, R.id.ivEditheight, "field 'ivEditheight'", ImageView.class);
    ivEditheightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // quoteIconIv and bioTv are only displayed. Taps in this area go through bioContainer's
    // listener.
    target.quoteIconIv = Utils.findRequiredViewAsType(source, R.id.quote_icon_iv, "field 'quoteIconIv'", ImageView.class);
    target.bioTv = Utils.findRequiredViewAsType(source, R.id.bio_tv, "field 'bioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bio_container, "field 'bioContainer' and method 'onViewClicked'");
    target.bioContainer = Utils.castView(view, R.id.bio_container, "field 'bioContainer'", RelativeLayout.class);
    bioContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both bioContainer and addBioContainer forward to onViewClicked. The activity can only tell
    // an edit-bio tap from an add-bio tap by the view it receives.
    view = Utils.findRequiredView(source, R.id.add_bio_container, "field 'addBioContainer' and method 'onViewClicked'");
    target.addBioContainer = Utils.castView(view, R.id.add_bio_container, "field 'addBioContainer'", RelativeLayout.class);
    addBioContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // popularityContainer is assigned without a cast, like underReview, so its layout type can
    // change without breaking binding.
    view = Utils.findRequiredView(source, R.id.popularity_container, "field 'popularityContainer' and method 'onViewClicked'");
    target.popularityContainer = view;
    popularityContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tmSelectLabel and selectPlusTag are both ImageViews with separate listeners, each reporting
    // its own view to the shared handler.
    view = Utils.findRequiredView(source, R.id.tm_select_label, "field 'tmSelectLabel' and method 'onViewClicked'");
    target.tmSelectLabel = Utils.castView(view, R.id.tm_select_label, "field 'tmSelectLabel'", ImageView.class);
    tmSelectLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_plus_tag, "field 'selectPlusTag' and method 'onViewClicked'");
    target.selectPlusTag = Utils.castView(view, R.id.select_plus_tag, "field 'selectPlusTag'", ImageView.class);
    selectPlusTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to blackBarContainer, the views are bound for display only. Each still throws if
    // its id is missing from the layout or its type does not match.
    target.selectBoostedContainer = Utils.findRequiredViewAsType(source, R.id.select_boosted_container, "field 'selectBoostedContainer'", LinearLayout.class);
    target.icMe = Utils.findRequiredViewAsType(source, R.id.ic_me, "field 'icMe'", ImageView.class);
    target.countViews = Utils.findRequiredViewAsType(source, R.id.count_views, "field 'countViews'", TextView.class);
    target.countViewsText = Utils.findRequiredViewAsType(source, R.id.count_views_text, "field 'countViewsText'", TextView.class);
    target.boostButtonImage = Utils.findRequiredViewAsType(source, R.id.boost_button_image, "field 'boostButtonImage'", ImageView.class);
    // boostLayout forwards the tap; boostButtonImage just above has no listener, so a tap on the
    // image reaches this layout only if the image is not itself clickable.
    view = Utils.findRequiredView(source, R.id.boost_layout, "field 'boostLayout' and method 'onViewClicked'");
    target.boostLayout = Utils.castView(view, R.id.boost_layout, "field 'boostLayout'", RelativeLayout.class);
    boostLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countViewsContainer = Utils.findRequiredViewAsType(source, R.id.count_views_container, "field 'countViewsContainer'", LinearLayout.class);
    // greyBar and blackBar are bound as different layout types, LinearLayout and RelativeLayout,
    // and each cast must match the layout exactly or binding fails.
    target.greyBar = Utils.findRequiredViewAsType(source, R.id.grey_bar, "field 'greyBar'", LinearLayout.class);
    target.greyLow = Utils.findRequiredViewAsType(source, R.id.grey_low, "field 'greyLow'", TextView.class);
    target.greyHigh = Utils.findRequiredViewAsType(source, R.id.grey_high, "field 'greyHigh'", TextView.class);
    target.blackBar = Utils.findRequiredViewAsType(source, R.id.black_bar, "field 'blackBar'", RelativeLayout.class);
    target.pinkLow = Utils.findRequiredViewAsType(source, R.id.pink_low, "field 'pinkLow'", TextView.class);
    target.pinkHigh = Utils.findRequiredViewAsType(source, R.id.pink_high, "field 'pinkHigh'", TextView.class);
    target.blackBarContainer = Utils.findRequiredViewAsType(source, R.id.black_bar_container, "field 'blackBarContainer'", LinearLayout.class);
    // The tooltip icon is cast to LinearLayout, not an image type, so its id must sit on a
    // LinearLayout (or a subclass) in the layout.
    view = Utils.findRequiredView(source, R.id.activity_dashboard_tooltip_icon, "field 'activityDashboardTooltipIcon' and method 'onViewClicked'");
    target.activityDashboardTooltipIcon = Utils.castView(view, R.id.activity_dashboard_tooltip_icon, "field 'activityDashboardTooltipIcon'", LinearLayout.class);
    activityDashboardTooltipIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tooltip box and its text below are bound without listeners, so closing or opening the
    // box must be handled through the icon's listener or other code in the activity.
    target.popularityBarContainer = Utils.findRequiredViewAsType(source, R.id.popularity_bar_container, "field 'popularityBarContainer'", RelativeLayout.class);
    target.popularitySuggestion = Utils.findRequiredViewAsType(source, R.id.popularity_suggestion, "field 'popularitySuggestion'", TextView.class);
    target.activityDashboardTooltipBoxText = Utils.findRequiredViewAsType(source, R.id.activity_dashboard_tooltip_box_text, "field 'activityDashboardTooltipBoxText'", TextView.class);
    target.activityDashboardTooltipBox = Utils.findRequiredViewAsType(source, R.id.activity_dashboard_tooltip_box, "field 'activityDashboardTooltipBox'", LinearLayout.class);
    // editTrustScoreTitle is bound as a LinearLayout with no listener, so this title row does not
    // react to taps through this binding.
    target.editTrustScoreTitle = Utils.findRequiredViewAsType(source, R.id.edit_trust_score_title, "field 'editTrustScoreTitle'", LinearLayout.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", ImageView.class);
    target.fbCount = Utils.findRequiredViewAsType(source, R.id.fb_count, "field 'fbCount'", TextView.class);
    // The icon and count views bound just before are display only. Taps on them reach the handler
    // through this container unless a child is itself clickable. The photo, linkedin, phone and
    // endorsement groups below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.fb_container, "field 'fbContainer' and method 'onViewClicked'");
    target.fbContainer = Utils.castView(view, R.id.fb_container, "field 'fbContainer'", LinearLayout.class);
    fbContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.photoText = Utils.findRequiredViewAsType(source, R.id.photo_text, "field 'photoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_container, "field 'photoContainer' and method 'onViewClicked'");
    target.photoContainer = Utils.castView(view, R.id.photo_container, "field 'photoContainer'", LinearLayout.class);
    photoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", ImageView.class);
    // The field is named linedinText and the id linedin_text. A failure message quotes exactly
    // these names, so searching for "linkedin" will not find this entry.
    target.linedinText = Utils.findRequiredViewAsType(source, R.id.linedin_text, "field 'linedinText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linkedin_container, "field 'linkedinContainer' and method 'onViewClicked'");
    target.linkedinContainer = Utils.castView(view, R.id.linkedin_container, "field 'linkedinContainer'", LinearLayout.class);
    linkedinContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_container, "field 'phoneContainer' and method 'onViewClicked'");
    target.phoneContainer = Utils.castView(view, R.id.phone_container, "field 'phoneContainer'", LinearLayout.class);
    phoneContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endorsement = Utils.findRequiredViewAsType(source, R.id.endorsement, "field 'endorsement'", ImageView.class);
    target.endorsementText = Utils.findRequiredViewAsType(source, R.id.endorsement_text, "field 'endorsementText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endorsement_container, "field 'endorsementContainer' and method 'onViewClicked'");
    target.endorsementContainer = Utils.castView(view, R.id.endorsement_container, "field 'endorsementContainer'", LinearLayout.class);
    endorsementContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bouncingViewsContainer is bound without a listener. Taps inside it only reach the handler
    // through the clickable containers bound above.
    target.bouncingViewsContainer = Utils.findRequiredViewAsType(source, R.id.bouncing_views_container, "field 'bouncingViewsContainer'", LinearLayout.class);
    // The progress view comes from a third-party library, and castView checks it against that
    // exact class. The layout must use that library's view for this id.
    view = Utils.findRequiredView(source, R.id.trust_score_progressbar, "field 'trustScoreProgressbar' and method 'onViewClicked'");
    target.trustScoreProgressbar = Utils.castView(view, R.id.trust_score_progressbar, "field 'trustScoreProgressbar'", CircularProgressView.class);
    trustScoreProgressbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The center icon, the progress container and the score text are display only. Among the score
    // views, only the progress bar itself, and the trustscore container bound later, forward taps.
    target.tsProgressCenterIv = Utils.findRequiredViewAsType(source, R.id.ts_progress_center_iv, "field 'tsProgressCenterIv'", ImageView.class);
    target.trustScoreProgressContainer = Utils.findRequiredViewAsType(source, R.id.trust_score_progress_container, "field 'trustScoreProgressContainer'", RelativeLayout.class);
    target.tvTrustScore = Utils.findRequiredViewAsType(source, R.id.tvTrustScore, "field 'tvTrustScore'", TextView.class);
    // The field addHashtag is bound from the id add_hash_tag, and the two names do not match one
    // for one.
    target.addHashtag = Utils.findRequiredViewAsType(source, R.id.add_hash_tag, "field 'addHashtag'", TextView.class);
    // hashtagsContainer forwards taps. hashtags_edit_layout and recyclerViewHashtags, bound later,
    // do not.
    view = Utils.findRequiredView(source, R.id.hashtags_container, "field 'hashtagsContainer' and method 'onViewClicked'");
    target.hashtagsContainer = Utils.castView(view, R.id.hashtags_container, "field 'hashtagsContainer'", RelativeLayout.class);
    hashtagsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // emailContainer is assigned without a cast. It is the only email view with a listener, so the
    // edit button and icons bound below reach the handler only through it.
    view = Utils.findRequiredView(source, R.id.email_container, "field 'emailContainer' and method 'onViewClicked'");
    target.emailContainer = view;
    emailContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.email_icon, "field 'emailIcon'", ImageView.class);
    target.alertEmail = Utils.findRequiredViewAsType(source, R.id.alert_email, "field 'alertEmail'", AppCompatImageView.class);
    // editEmailButton gets no listener of its own, unlike workInfoChangeButton and
    // eduInfoChangeButton below.
    target.editEmailButton = Utils.findRequiredViewAsType(source, R.id.edit_email_button, "field 'editEmailButton'", ImageView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.profileWorkIcon = Utils.findRequiredViewAsType(source, R.id.profile_work_icon, "field 'profileWorkIcon'", ImageView.class);
    target.profileWorkDesignationSalaryTv = Utils.findRequiredViewAsType(source, R.id.profile_work_designation_salary_tv, "field 'profileWorkDesignationSalaryTv'", TextView.class);
    // The work change button and the companies line below each forward taps separately, and the
    // work container bound near the end of the constructor also forwards taps.
    view = Utils.findRequiredView(source, R.id.work_info_change_button, "field 'workInfoChangeButton' and method 'onViewClicked'");
    target.workInfoChangeButton = Utils.castView(view, R.id.work_info_change_button, "field 'workInfoChangeButton'", ImageView.class);
    workInfoChangeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // profileWorkCompaniesLay must be a TextView despite the layout-like name, and
    // profileEduPlacesLay further down must be one too.
    view = Utils.findRequiredView(source, R.id.profile_work_companies_lay, "field 'profileWorkCompaniesLay' and method 'onViewClicked'");
    target.profileWorkCompaniesLay = Utils.castView(view, R.id.profile_work_companies_lay, "field 'profileWorkCompaniesLay'", TextView.class);
    profileWorkCompaniesLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.profileEduIcon = Utils.findRequiredViewAsType(source, R.id.profile_edu_icon, "field 'profileEduIcon'", ImageView.class);
    target.profileEduHighestTv = Utils.findRequiredViewAsType(source, R.id.profile_edu_highest_tv, "field 'profileEduHighestTv'", TextView.class);
    // The education block mirrors the work block: a change button, a places line and, near the
    // end, the education container, all calling the same handler.
    view = Utils.findRequiredView(source, R.id.edu_info_change_button, "field 'eduInfoChangeButton' and method 'onViewClicked'");
    target.eduInfoChangeButton = Utils.castView(view, R.id.edu_info_change_button, "field 'eduInfoChangeButton'", ImageView.class);
    eduInfoChangeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edu_places_lay, "field 'profileEduPlacesLay' and method 'onViewClicked'");
    target.profileEduPlacesLay = Utils.castView(view, R.id.profile_edu_places_lay, "field 'profileEduPlacesLay'", TextView.class);
    profileEduPlacesLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView and tagLine are only looked up here. Filling the list is left entirely to the
    // activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tagLine = Utils.findRequiredViewAsType(source, R.id.tag_line, "field 'tagLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_addition_info_ic, "field 'editAdditionInfoIc' and method 'onViewClicked'");
    target.editAdditionInfoIc = Utils.castView(view, R.id.edit_addition_info_ic, "field 'editAdditionInfoIc'", ImageView.class);
    editAdditionInfoIcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // content is the second id read from the other R class, and it must resolve to a
    // RelativeLayout in the searched tree.
    target.content = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.content, "field 'content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.let_get_started, "field 'letGetStarted' and method 'onViewClicked'");
    target.letGetStarted = Utils.castView(view, R.id.let_get_started, "field 'letGetStarted'", Button.class);
    letGetStartedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // uploadPhotoLayout is stored as a plain View with no cast and no listener. Only the
    // uploadPhoto button inside forwards taps.
    target.uploadPhotoLayout = Utils.findRequiredView(source, R.id.upload_photo_layout, "field 'uploadPhotoLayout'");
    view = Utils.findRequiredView(source, R.id.upload_photo, "field 'uploadPhoto' and method 'onViewClicked'");
    target.uploadPhoto = Utils.castView(view, R.id.upload_photo, "field 'uploadPhoto'", Button.class);
    uploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyReferralLayout = Utils.findRequiredViewAsType(source, R.id.apply_referral_layout, "field 'applyReferralLayout'", RelativeLayout.class);
    // referralCode is the one EditText bound here. Its text is not read by this class, so the
    // handler has to read it when applyButton is tapped.
    target.referralCode = Utils.findRequiredViewAsType(source, R.id.referral_code, "field 'referralCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'onViewClicked'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", TextView.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // donotHvReferral and crossButton each forward their own tap, so the activity distinguishes
    // applying, declining and closing by view.
    view = Utils.findRequiredView(source, R.id.donot_hv_referral, "field 'donotHvReferral' and method 'onViewClicked'");
    target.donotHvReferral = Utils.castView(view, R.id.donot_hv_referral, "field 'donotHvReferral'", TextView.class);
    donotHvReferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cross_button, "field 'crossButton' and method 'onViewClicked'");
    target.crossButton = Utils.castView(view, R.id.cross_button, "field 'crossButton'", LinearLayout.class);
    crossButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // skipLayout is stored uncast and without a listener, like uploadPhotoLayout.
    target.skipLayout = Utils.findRequiredView(source, R.id.skip_layout, "field 'skipLayout'");
    // rrToolTip and rrToolTiprev below are stored uncast, and each gets its own forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.rrToolTip, "field 'rrToolTip' and method 'onViewClicked'");
    target.rrToolTip = view;
    rrToolTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrToolTiprev, "field 'rrToolTiprev' and method 'onViewClicked'");
    target.rrToolTiprev = view;
    rrToolTiprevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rrToolTipVaccine fills the field rrToolBluetip. Because the description names the
    // field, a failure message shows 'rrToolBluetip' while the layout must define
    // rrToolTipVaccine.
    view = Utils.findRequiredView(source, R.id.rrToolTipVaccine, "field 'rrToolBluetip' and method 'onViewClicked'");
    target.rrToolBluetip = view;
    rrToolBluetipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rrToolBlue is a separate, non-clickable RelativeLayout. Only rrToolBluetip forwards taps.
    target.rrToolBlue = Utils.findRequiredViewAsType(source, R.id.rrToolBlue, "field 'rrToolBlue'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.photo_upload_iv, "field 'photoUploadIv' and method 'onViewClicked'");
    target.photoUploadIv = Utils.castView(view, R.id.photo_upload_iv, "field 'photoUploadIv'", ImageView.class);
    photoUploadIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close-or-skip control is a TextView forwarding to the same handler as the upload icon
    // above it.
    view = Utils.findRequiredView(source, R.id.photo_pv_close_button_skip, "field 'photoPvCloseButtonSkip' and method 'onViewClicked'");
    target.photoPvCloseButtonSkip = Utils.castView(view, R.id.photo_pv_close_button_skip, "field 'photoPvCloseButtonSkip'", TextView.class);
    photoPvCloseButtonSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This nudge view must be a plain ScrollView, while scroll_view later must be a
    // NestedScrollView. Each cast is checked separately.
    target.photoUploadNudgeMainView = Utils.findRequiredViewAsType(source, R.id.photo_upload_nudge_main_view, "field 'photoUploadNudgeMainView'", ScrollView.class);
    // The skipped-state view is stored uncast with no listener. Its two actions below are the
    // clickable parts.
    target.photoUploadNudgeSkippedView = Utils.findRequiredView(source, R.id.photo_upload_nudge_skipped_view, "field 'photoUploadNudgeSkippedView'");
    view = Utils.findRequiredView(source, R.id.photo_and_pv_nudge_skip_add_profile_pic, "field 'photoAndPvNudgeSkipAddProfilePic' and method 'onViewClicked'");
    target.photoAndPvNudgeSkipAddProfilePic = Utils.castView(view, R.id.photo_and_pv_nudge_skip_add_profile_pic, "field 'photoAndPvNudgeSkipAddProfilePic'", TextView.class);
    photoAndPvNudgeSkipAddProfilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_and_pv_nudge_skip_cancel, "field 'photoAndPvNudgeSkipCancel' and method 'onViewClicked'");
    target.photoAndPvNudgeSkipCancel = Utils.castView(view, R.id.photo_and_pv_nudge_skip_cancel, "field 'photoAndPvNudgeSkipCancel'", TextView.class);
    photoAndPvNudgeSkipCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // trustscoreContainer is assigned without a cast and forwards taps, alongside the progress bar
    // bound earlier.
    view = Utils.findRequiredView(source, R.id.trustscore_container, "field 'trustscoreContainer' and method 'onViewClicked'");
    target.trustscoreContainer = view;
    trustscoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to progressBar are bound for display only, and none of them gets a
    // listener.
    target.rrNewProfile = Utils.findRequiredViewAsType(source, R.id.rrNewProfile, "field 'rrNewProfile'", RelativeLayout.class);
    target.tagLineView = Utils.findRequiredView(source, R.id.tag_line_view, "field 'tagLineView'");
    target.bac_dim_layout = Utils.findRequiredViewAsType(source, R.id.bac_dim_layout, "field 'bac_dim_layout'", RelativeLayout.class);
    target.bac_dim_layout1 = Utils.findRequiredViewAsType(source, R.id.bac_dim_layout1, "field 'bac_dim_layout1'", RelativeLayout.class);
    target.bac_dim_layout2 = Utils.findRequiredViewAsType(source, R.id.bac_dim_layout2, "field 'bac_dim_layout2'", RelativeLayout.class);
    target.hashtags_edit_layout = Utils.findRequiredViewAsType(source, R.id.hashtags_edit_layout, "field 'hashtags_edit_layout'", LinearLayout.class);
    target.recyclerViewHashtags = Utils.findRequiredViewAsType(source, R.id.recycler_hashtags, "field 'recyclerViewHashtags'", RecyclerView.class);
    // The field livesintxt is bound from the id lives_in.
    target.livesintxt = Utils.findRequiredViewAsType(source, R.id.lives_in, "field 'livesintxt'", TextView.class);
    target.fromCitytxt = Utils.findRequiredViewAsType(source, R.id.fromCitytxt, "field 'fromCitytxt'", TextView.class);
    target.nriFlagIv = Utils.findRequiredViewAsType(source, R.id.nri_flag_iv, "field 'nriFlagIv'", AppCompatImageView.class);
    // rrTool fills rrToolTipIndex and rrToolrev fills rrToolTipIndexrev. These are separate from
    // the clickable rrToolTip and rrToolTiprev views.
    target.rrToolTipIndex = Utils.findRequiredViewAsType(source, R.id.rrTool, "field 'rrToolTipIndex'", RelativeLayout.class);
    target.rrToolTipIndexrev = Utils.findRequiredViewAsType(source, R.id.rrToolrev, "field 'rrToolTipIndexrev'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    // progressBar is stored as a plain View, so the layout may use any view type for this id.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.tvCredTitle = Utils.findRequiredViewAsType(source, R.id.tvCredTitle, "field 'tvCredTitle'", TextView.class);
    target.tvCredSubTitle = Utils.findRequiredViewAsType(source, R.id.tvCredSubTitle, "field 'tvCredSubTitle'", TextView.class);
    target.tvCredScoreTitle = Utils.findRequiredViewAsType(source, R.id.tvCredScoreTitle, "field 'tvCredScoreTitle'", TextView.class);
    // Of the credential views, only tvCredVerifyTitle and rrCredScore forward taps. The title,
    // subtitle and score-title texts are display only.
    view = Utils.findRequiredView(source, R.id.tvCredVerifyTitle, "field 'tvCredVerifyTitle' and method 'onViewClicked'");
    target.tvCredVerifyTitle = Utils.castView(view, R.id.tvCredVerifyTitle, "field 'tvCredVerifyTitle'", TextView.class);
    tvCredVerifyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrCredScore, "field 'rrCredScore' and method 'onViewClicked'");
    target.rrCredScore = Utils.castView(view, R.id.rrCredScore, "field 'rrCredScore'", RelativeLayout.class);
    rrCredScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rrView fills the field rrTrustScoreSeperator.
    target.rrCredLayout = Utils.findRequiredViewAsType(source, R.id.rrCredLayout, "field 'rrCredLayout'", RelativeLayout.class);
    target.rrTrustScoreSeperator = Utils.findRequiredViewAsType(source, R.id.rrView, "field 'rrTrustScoreSeperator'", RelativeLayout.class);
    // The description names only the method, because no activity field receives this view. If the
    // id is missing, the message will say the handler, not a field, could not be bound.
    view = Utils.findRequiredView(source, R.id.work_container, "method 'onViewClicked'");
    workContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the work container, it is bound only for its listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.education_container, "method 'onViewClicked'");
    educationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once, after the constructor has returned. It clears the activity's fields first
   * and then removes the listeners, so that tapping a view afterwards no longer calls into the
   * activity.
   */
  @Override
  public void unbind() {
    // A local copy lets the field be cleared at once while the fields of the same activity are
    // still being nulled below.
    NewMyProfileActivity target = this.target;
    // A second call finds target already null and throws, rather than silently running the
    // listener removal twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that if a later step throws, the binding still counts as unbound.
    this.target = null;

    // Nulling each field means any later use of these views in the activity fails right away with
    // a NullPointerException. No field exists for the work and education containers, so they are
    // absent from this list.
    target.vaccinatedIcon = null;
    target.actionBarTitle = null;
    target.actionBarTitleContainer = null;
    target.actionBarBack = null;
    target.actionBarMenuContainer = null;
    target.toolbar = null;
    target.viewPager = null;
    target.selectLayout = null;
    target.selectIcon = null;
    target.picsChangeContainer = null;
    target.tabLayout = null;
    target.frameLayout = null;
    target.underReview = null;
    target.underReviewText = null;
    target.icReport = null;
    target.textReport = null;
    target.nameAgeHeight = null;
    target.city = null;
    target.fromCity = null;
    target.editDetailsLayout = null;
    target.editLocation = null;
    target.ivEditheight = null;
    target.quoteIconIv = null;
    target.bioTv = null;
    target.bioContainer = null;
    target.addBioContainer = null;
    target.popularityContainer = null;
    target.tmSelectLabel = null;
    target.selectPlusTag = null;
    target.selectBoostedContainer = null;
    target.icMe = null;
    target.countViews = null;
    target.countViewsText = null;
    target.boostButtonImage = null;
    target.boostLayout = null;
    target.countViewsContainer = null;
    target.greyBar = null;
    target.greyLow = null;
    target.greyHigh = null;
    target.blackBar = null;
    target.pinkLow = null;
    target.pinkHigh = null;
    target.blackBarContainer = null;
    target.activityDashboardTooltipIcon = null;
    target.popularityBarContainer = null;
    target.popularitySuggestion = null;
    target.activityDashboardTooltipBoxText = null;
    target.activityDashboardTooltipBox = null;
    target.editTrustScoreTitle = null;
    target.fb = null;
    target.fbCount = null;
    target.fbContainer = null;
    target.photo = null;
    target.photoText = null;
    target.photoContainer = null;
    target.linkedin = null;
    target.linedinText = null;
    target.linkedinContainer = null;
    target.phone = null;
    target.phoneText = null;
    target.phoneContainer = null;
    target.endorsement = null;
    target.endorsementText = null;
    target.endorsementContainer = null;
    target.bouncingViewsContainer = null;
    target.trustScoreProgressbar = null;
    target.tsProgressCenterIv = null;
    target.trustScoreProgressContainer = null;
    target.tvTrustScore = null;
    target.addHashtag = null;
    target.hashtagsContainer = null;
    target.emailContainer = null;
    target.emailIcon = null;
    target.alertEmail = null;
    target.editEmailButton = null;
    target.emailTv = null;
    target.profileWorkIcon = null;
    target.profileWorkDesignationSalaryTv = null;
    target.workInfoChangeButton = null;
    target.profileWorkCompaniesLay = null;
    target.profileEduIcon = null;
    target.profileEduHighestTv = null;
    target.eduInfoChangeButton = null;
    target.profileEduPlacesLay = null;
    target.recyclerView = null;
    target.tagLine = null;
    target.editAdditionInfoIc = null;
    target.content = null;
    target.letGetStarted = null;
    target.uploadPhotoLayout = null;
    target.uploadPhoto = null;
    target.applyReferralLayout = null;
    target.referralCode = null;
    target.applyButton = null;
    target.donotHvReferral = null;
    target.crossButton = null;
    target.skipLayout = null;
    target.rrToolTip = null;
    target.rrToolTiprev = null;
    target.rrToolBluetip = null;
    target.rrToolBlue = null;
    target.photoUploadIv = null;
    target.photoPvCloseButtonSkip = null;
    target.photoUploadNudgeMainView = null;
    target.photoUploadNudgeSkippedView = null;
    target.photoAndPvNudgeSkipAddProfilePic = null;
    target.photoAndPvNudgeSkipCancel = null;
    target.trustscoreContainer = null;
    target.rrNewProfile = null;
    target.tagLineView = null;
    target.bac_dim_layout = null;
    target.bac_dim_layout1 = null;
    target.bac_dim_layout2 = null;
    target.hashtags_edit_layout = null;
    target.recyclerViewHashtags = null;
    target.livesintxt = null;
    target.fromCitytxt = null;
    target.nriFlagIv = null;
    target.rrToolTipIndex = null;
    target.rrToolTipIndexrev = null;
    target.scroll_view = null;
    target.progressBar = null;
    target.tvCredTitle = null;
    target.tvCredSubTitle = null;
    target.tvCredScoreTitle = null;
    target.tvCredVerifyTitle = null;
    target.rrCredScore = null;
    target.rrCredLayout = null;
    target.rrTrustScoreSeperator = null;

    // Each listener captured the activity when it was built, so clearing it breaks the chain from
    // view to listener to activity. Dropping the private reference then leaves the binding holding
    // no views.
    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
    picsChangeContainerView.setOnClickListener(null);
    picsChangeContainerView = null;
    underReviewLayView.setOnClickListener(null);
    underReviewLayView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    fromCityView.setOnClickListener(null);
    fromCityView = null;
    editDetailsLayoutView.setOnClickListener(null);
    editDetailsLayoutView = null;
    editLocationView.setOnClickListener(null);
    editLocationView = null;
    ivEditheightView.setOnClickListener(null);
    ivEditheightView = null;
    bioContainerView.setOnClickListener(null);
    bioContainerView = null;
    addBioContainerView.setOnClickListener(null);
    addBioContainerView = null;
    popularityContainerView.setOnClickListener(null);
    popularityContainerView = null;
    tmSelectLabelView.setOnClickListener(null);
    tmSelectLabelView = null;
    selectPlusTagView.setOnClickListener(null);
    selectPlusTagView = null;
    boostLayoutView.setOnClickListener(null);
    boostLayoutView = null;
    activityDashboardTooltipIconView.setOnClickListener(null);
    activityDashboardTooltipIconView = null;
    fbContainerView.setOnClickListener(null);
    fbContainerView = null;
    photoContainerView.setOnClickListener(null);
    photoContainerView = null;
    linkedinContainerView.setOnClickListener(null);
    linkedinContainerView = null;
    phoneContainerView.setOnClickListener(null);
    phoneContainerView = null;
    endorsementContainerView.setOnClickListener(null);
    endorsementContainerView = null;
    trustScoreProgressbarView.setOnClickListener(null);
    trustScoreProgressbarView = null;
    hashtagsContainerView.setOnClickListener(null);
    hashtagsContainerView = null;
    emailContainerView.setOnClickListener(null);
    emailContainerView = null;
    workInfoChangeButtonView.setOnClickListener(null);
    workInfoChangeButtonView = null;
    profileWorkCompaniesLayView.setOnClickListener(null);
    profileWorkCompaniesLayView = null;
    eduInfoChangeButtonView.setOnClickListener(null);
    eduInfoChangeButtonView = null;
    profileEduPlacesLayView.setOnClickListener(null);
    profileEduPlacesLayView = null;
    editAdditionInfoIcView.setOnClickListener(null);
    editAdditionInfoIcView = null;
    letGetStartedView.setOnClickListener(null);
    letGetStartedView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    donotHvReferralView.setOnClickListener(null);
    donotHvReferralView = null;
    crossButtonView.setOnClickListener(null);
    crossButtonView = null;
    rrToolTipView.setOnClickListener(null);
    rrToolTipView = null;
    rrToolTiprevView.setOnClickListener(null);
    rrToolTiprevView = null;
    rrToolBluetipView.setOnClickListener(null);
    rrToolBluetipView = null;
    photoUploadIvView.setOnClickListener(null);
    photoUploadIvView = null;
    photoPvCloseButtonSkipView.setOnClickListener(null);
    photoPvCloseButtonSkipView = null;
    photoAndPvNudgeSkipAddProfilePicView.setOnClickListener(null);
    photoAndPvNudgeSkipAddProfilePicView = null;
    photoAndPvNudgeSkipCancelView.setOnClickListener(null);
    photoAndPvNudgeSkipCancelView = null;
    trustscoreContainerView.setOnClickListener(null);
    trustscoreContainerView = null;
    tvCredVerifyTitleView.setOnClickListener(null);
    tvCredVerifyTitleView = null;
    rrCredScoreView.setOnClickListener(null);
    rrCredScoreView = null;
    // These two views have no activity field to null, so removing their listeners here is the only
    // cleanup they get.
    workContainerView.setOnClickListener(null);
    workContainerView = null;
    educationContainerView.setOnClickListener(null);
    educationContainerView = null;
  }
}
