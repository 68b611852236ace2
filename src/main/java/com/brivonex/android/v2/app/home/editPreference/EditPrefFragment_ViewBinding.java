/*
 * Connects the edit-preferences fragment's fields to views inside a given root view, and sends
 * clicks on four of those views to the fragment's onViewClicked. The constructor looks up each
 * view by id and fails if one is absent or of the wrong type. It keeps the four clickable views so
 * that unbind can later detach their listeners. unbind clears every bound field on the fragment
 * and each stored listener. It may run only once per binding, because a second call finds no
 * target and throws.
 */
package com.brivonex.android.v2.app.home.editPreference;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class EditPrefFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private EditPrefFragment target;

  /**
   * This field and the three below keep the clickable views only so unbind can remove their
   * listeners; each holds the same object that is also assigned to the matching fragment field.
   */
  private View nearMeClickView;

  private View cityNotMatterClickView;

  private View profileVisibilityTextClickView;

  private View continueBtnClickView;

  /**
   * Every id is searched under source, and each lookup throws when the id is missing or the view
   * has another type, so the layout must contain all listed views; a throw partway through leaves
   * the fields set before it assigned.
   */
  public EditPrefFragment_ViewBinding(final EditPrefFragment target, View source) {
    this.target = target;

    View view;
    target.prefLayout = Utils.findRequiredViewAsType(source, R.id.prefLayout, "field 'prefLayout'", RelativeLayout.class);
    target.ageLayout = Utils.findRequiredViewAsType(source, R.id.age_layout, "field 'ageLayout'", RelativeLayout.class);
    target.ageHeading = Utils.findRequiredViewAsType(source, R.id.age_heading, "field 'ageHeading'", TextView.class);
    target.ageSeekbarLay = Utils.findRequiredViewAsType(source, R.id.age_seekbar_lay, "field 'ageSeekbarLay'", RelativeLayout.class);
    target.ageMin = Utils.findRequiredViewAsType(source, R.id.age_min, "field 'ageMin'", TextView.class);
    target.ageMax = Utils.findRequiredViewAsType(source, R.id.age_max, "field 'ageMax'", TextView.class);
    target.ageLay = Utils.findRequiredViewAsType(source, R.id.age_lay, "field 'ageLay'", LinearLayout.class);
    target.agePrefNarrow = Utils.findRequiredViewAsType(source, R.id.age_pref_narrow, "field 'agePrefNarrow'", TextView.class);
    target.locationPreference = Utils.findRequiredViewAsType(source, R.id.location_preference, "field 'locationPreference'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    // Clickable views take two steps: findRequiredView fetches a plain View, then castView checks
    // its type, so the one instance both fills the field and receives the listener; the
    // description string names field and method for the failure message.
    view = Utils.findRequiredView(source, R.id.near_me, "field 'nearMe' and method 'onViewClicked'");
    target.nearMe = Utils.castView(view, R.id.near_me, "field 'nearMe'", TextView.class);
    nearMeClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the view on to doClick.
    nearMeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, so the fragment must tell the sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_not_matter, "field 'cityNotMatter' and method 'onViewClicked'");
    target.cityNotMatter = Utils.castView(view, R.id.city_not_matter, "field 'cityNotMatter'", TextView.class);
    cityNotMatterClickView = view;
    cityNotMatterClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; no click listener is attached here.
    target.advnPref = Utils.findRequiredViewAsType(source, R.id.advn_pref, "field 'advnPref'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_visibility_text, "field 'profileVisibilityText' and method 'onViewClicked'");
    target.profileVisibilityText = Utils.castView(view, R.id.profile_visibility_text, "field 'profileVisibilityText'", TextView.class);
    profileVisibilityTextClickView = view;
    profileVisibilityTextClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stealthModeEditPrefSwitch = Utils.findRequiredViewAsType(source, R.id.stealth_mode_edit_pref_switch, "field 'stealthModeEditPrefSwitch'", SwitchCompat.class);
    target.stealthLayout = Utils.findRequiredViewAsType(source, R.id.stealth_layout, "field 'stealthLayout'", RelativeLayout.class);
    target.usProfileEditPrefSwitch = Utils.findRequiredViewAsType(source, R.id.us_profile_edit_pref_switch, "field 'usProfileEditPrefSwitch'", SwitchCompat.class);
    target.profileEditPrefSwitch = Utils.findRequiredViewAsType(source, R.id.profile_edit_pref_switch, "field 'profileEditPrefSwitch'", SwitchCompat.class);
    target.advnPrefLayout = Utils.findRequiredViewAsType(source, R.id.advn_pref_layout, "field 'advnPrefLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continueBtn' and method 'onViewClicked'");
    target.continueBtn = Utils.castView(view, R.id.continue_btn, "field 'continueBtn'", TextView.class);
    continueBtnClickView = view;
    continueBtnClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rrNRI = Utils.findRequiredViewAsType(source, R.id.rrNRI, "field 'rrNRI'", RelativeLayout.class);
    target.rrPref = Utils.findRequiredViewAsType(source, R.id.rrPref, "field 'rrPref'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditPrefFragment target = this.target;
    // A second unbind throws instead of silently repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, so any later call fails at the check above.
    this.target = null;

    // Nulling the fragment's references lets the detached views be freed while the fragment object
    // itself lives on.
    target.prefLayout = null;
    target.ageLayout = null;
    target.ageHeading = null;
    target.ageSeekbarLay = null;
    target.ageMin = null;
    target.ageMax = null;
    target.ageLay = null;
    target.agePrefNarrow = null;
    target.locationPreference = null;
    target.locationLayout = null;
    target.nearMe = null;
    target.cityNotMatter = null;
    target.advnPref = null;
    target.profileVisibilityText = null;
    target.stealthModeEditPrefSwitch = null;
    target.stealthLayout = null;
    target.usProfileEditPrefSwitch = null;
    target.profileEditPrefSwitch = null;
    target.advnPrefLayout = null;
    target.continueBtn = null;
    target.progressBar = null;
    target.rrNRI = null;
    target.rrPref = null;

    // The anonymous listeners capture target, so without these removals a click after unbind would
    // still reach the fragment, whose view fields are now null.
    nearMeClickView.setOnClickListener(null);
    nearMeClickView = null;
    cityNotMatterClickView.setOnClickListener(null);
    cityNotMatterClickView = null;
    profileVisibilityTextClickView.setOnClickListener(null);
    profileVisibilityTextClickView = null;
    continueBtnClickView.setOnClickListener(null);
    continueBtnClickView = null;
  }
}
