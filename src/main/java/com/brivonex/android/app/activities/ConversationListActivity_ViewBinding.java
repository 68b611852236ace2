/*
 * Attaches a ConversationListActivity to its layout. The constructor writes thirty-seven views
 * from a given tree into the activity's fields, casting several of them to TextView, ImageView,
 * RatingBar, EditText or the app's CircularRevealView. Only the info card is made clickable, and
 * its clicks go to onSparkClicked. The card is also held here so that unbind can remove its
 * listener after it has nulled every field it set. Binding has to happen once the layout exists,
 * and unbind undoes it exactly once; a second call throws.
 */
package com.brivonex.android.app.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.custom.CircularRevealView;

public class ConversationListActivity_ViewBinding implements Unbinder {
  private ConversationListActivity target;

  /**
   * Holds the same view as mSparkInfoCard, so its listener can still be removed in unbind after
   * the activity's field has been nulled.
   */
  private View sparkInfoCardView;

  public ConversationListActivity_ViewBinding(ConversationListActivity target) {
    // Looks in the window's decor view, so every required id must be present in the content
    // already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationListActivity_ViewBinding(final ConversationListActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws here with the quoted field name in the
    // message, so a layout mismatch shows up at binding time.
    target.mSparkNameTV = Utils.findRequiredViewAsType(source, 2131298246, "field 'mSparkNameTV'", TextView.class);
    target.mSparksHeaderCounterTv = Utils.findRequiredViewAsType(source, R.id.sparks_header_counter_tv, "field 'mSparksHeaderCounterTv'", TextView.class);
    target.mSparkSelectLabel = Utils.findRequiredView(source, 2131298257, "field 'mSparkSelectLabel'");
    target.mSparkDesignationTV = Utils.findRequiredViewAsType(source, 2131298223, "field 'mSparkDesignationTV'", TextView.class);
    target.mSparkMessageTV = Utils.findRequiredViewAsType(source, R.id.spark_message_tv, "field 'mSparkMessageTV'", TextView.class);
    target.mSparkContainer = Utils.findRequiredView(source, 2131298263, "field 'mSparkContainer'");
    // This one view is both a field and a click source, so it is looked up once and stored in both
    // places.
    View view = Utils.findRequiredView(source, 2131298233, "field 'mSparkInfoCard' and method 'onSparkClicked'");
    target.mSparkInfoCard = view;
    sparkInfoCardView = view;
    // Debounced, so repeated taps in quick succession call onSparkClicked once; the clicked view
    // is not passed on because onSparkClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSparkClicked();
      }
    });
    target.mMiddleCard = Utils.findRequiredView(source, R.id.middle_container, "field 'mMiddleCard'");
    target.mBlurredSparkIV = Utils.findRequiredViewAsType(source, R.id.blur_spark_iv, "field 'mBlurredSparkIV'", ImageView.class);
    target.mSparkProfilePic = Utils.findRequiredViewAsType(source, 2131298251, "field 'mSparkProfilePic'", ImageView.class);
    target.mBottomCard = Utils.findRequiredView(source, R.id.bottom_container, "field 'mBottomCard'");
    target.mDigitalTimerContainer = Utils.findRequiredView(source, R.id.digital_timer_container, "field 'mDigitalTimerContainer'");
    target.mDigitalTimerTV = Utils.findRequiredViewAsType(source, R.id.digital_timer_tv, "field 'mDigitalTimerTV'", TextView.class);
    target.mDigitalTimerLeftTV = Utils.findRequiredViewAsType(source, 2131296780, "field 'mDigitalTimerLeftTV'", TextView.class);
    target.spark_info_innerview = Utils.findRequiredView(source, R.id.spark_info_innerview, "field 'spark_info_innerview'");
    target.sparks_indicator_iv = Utils.findRequiredViewAsType(source, R.id.sparks_indicator_iv, "field 'sparks_indicator_iv'", ImageView.class);
    target.spark_stack_separator = Utils.findRequiredView(source, R.id.spark_stack_separator, "field 'spark_stack_separator'");
    target.mutual_matches_header = Utils.findRequiredView(source, R.id.mutual_matches_header, "field 'mutual_matches_header'");
    target.mAdsContainer = Utils.findRequiredView(source, R.id.ad_container, "field 'mAdsContainer'");
    target.nativeAdPic = Utils.findRequiredViewAsType(source, 2131296381, "field 'nativeAdPic'", ImageView.class);
    target.nativeAdTitle = Utils.findRequiredViewAsType(source, 2131296383, "field 'nativeAdTitle'", TextView.class);
    target.nativeAdDesc = Utils.findRequiredViewAsType(source, 2131296380, "field 'nativeAdDesc'", TextView.class);
    target.mutual_matches_header_counter_tv = Utils.findRequiredViewAsType(source, R.id.mutual_matches_header_counter_tv, "field 'mutual_matches_header_counter_tv'", TextView.class);
    // CircularRevealView comes from the app's own package, and the typed lookup checks the found
    // view against that class.
    target.mSparkRevealview = Utils.findRequiredViewAsType(source, 2131298255, "field 'mSparkRevealview'", CircularRevealView.class);
    target.mSparkTakeActionContainer = Utils.findRequiredView(source, R.id.sparkclick_takeaction_main_container, "field 'mSparkTakeActionContainer'");
    target.mTimerTV = Utils.findRequiredViewAsType(source, 2131298399, "field 'mTimerTV'", TextView.class);
    target.mSparkExpiryWarningContainer = Utils.findRequiredView(source, R.id.spark_expiring_soon_container, "field 'mSparkExpiryWarningContainer'");
    target.emptyText = Utils.findRequiredView(source, R.id.empty_search_container, "field 'emptyText'");
    target.mEmptySearchText = Utils.findRequiredView(source, 2131298032, "field 'mEmptySearchText'");
    target.rating_container = Utils.findRequiredView(source, R.id.rating_container, "field 'rating_container'");
    target.ratingPopUp = Utils.findRequiredView(source, R.id.rating_container_id, "field 'ratingPopUp'");
    target.tell_us_tv = Utils.findRequiredView(source, R.id.tell_us_tv, "field 'tell_us_tv'");
    target.inform_tv = Utils.findRequiredView(source, R.id.inform_tv, "field 'inform_tv'");
    // The rating stars, feedback box and other views here only get assigned to fields; this class
    // attaches no listener to them.
    target.may_be_later_tv = Utils.findRequiredViewAsType(source, R.id.may_be_later_tv, "field 'may_be_later_tv'", TextView.class);
    target.rate_us_tv = Utils.findRequiredViewAsType(source, R.id.rate_us_tv, "field 'rate_us_tv'", TextView.class);
    target.rating_stars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'rating_stars'", RatingBar.class);
    target.feedback_edit_text = Utils.findRequiredViewAsType(source, R.id.feedback_edit_text, "field 'feedback_edit_text'", EditText.class);
  }

  @Override
  public void unbind() {
    ConversationListActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind fail at once
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the thirty-seven fields set in the constructor, so the activity no longer
    // refers to these views after unbind.
    target.mSparkNameTV = null;
    target.mSparksHeaderCounterTv = null;
    target.mSparkSelectLabel = null;
    target.mSparkDesignationTV = null;
    target.mSparkMessageTV = null;
    target.mSparkContainer = null;
    target.mSparkInfoCard = null;
    target.mMiddleCard = null;
    target.mBlurredSparkIV = null;
    target.mSparkProfilePic = null;
    target.mBottomCard = null;
    target.mDigitalTimerContainer = null;
    target.mDigitalTimerTV = null;
    target.mDigitalTimerLeftTV = null;
    target.spark_info_innerview = null;
    target.sparks_indicator_iv = null;
    target.spark_stack_separator = null;
    target.mutual_matches_header = null;
    target.mAdsContainer = null;
    target.nativeAdPic = null;
    target.nativeAdTitle = null;
    target.nativeAdDesc = null;
    target.mutual_matches_header_counter_tv = null;
    target.mSparkRevealview = null;
    target.mSparkTakeActionContainer = null;
    target.mTimerTV = null;
    target.mSparkExpiryWarningContainer = null;
    target.emptyText = null;
    target.mEmptySearchText = null;
    target.rating_container = null;
    target.ratingPopUp = null;
    target.tell_us_tv = null;
    target.inform_tv = null;
    target.may_be_later_tv = null;
    target.rate_us_tv = null;
    target.rating_stars = null;
    target.feedback_edit_text = null;

    // The anonymous listener captures the activity, so removing it stops the card view from
    // keeping the activity reachable.
    sparkInfoCardView.setOnClickListener(null);
    sparkInfoCardView = null;
  }
}
