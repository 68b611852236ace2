/*
 * Connects SettingsActivity to its layout: each bound field receives the view with its id, and
 * eight views get click listeners that call the matching activity method. The constructor must run
 * after the content view is set, because every lookup is required and fails if its view is
 * missing. The view references kept here exist so unbind can remove those listeners. unbind also
 * nulls the activity's fields and can run only once.
 */
package com.brivonex.android.app.activities;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws.
   */
  private SettingsActivity target;

  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View rateUsView;
  private View logoutView;
  private View deleteAccountView;
  private View helpTermsView;
  private View helpSafetyView;
  private View helpTrustView;
  private View helpTrueView;
  private View helpDeskView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run in the
   * activity.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has another type.
    target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", SwitchCompat.class);
    target.vibration = Utils.findRequiredViewAsType(source, R.id.vibration, "field 'vibration'", SwitchCompat.class);
    target.discovery = Utils.findRequiredViewAsType(source, R.id.discovery, "field 'discovery'", SwitchCompat.class);
    target.discovery_tv = Utils.findRequiredView(source, R.id.discovery_message_tv, "field 'discovery_tv'");
    target.discovery_tv_on_state = Utils.findRequiredView(source, R.id.discovery_message_tv_on, "field 'discovery_tv_on_state'");
    View view;
    // One lookup serves both the rateUs field and the rateUsClicked listener; the description
    // names both, so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.settings_rate_us, "field 'rateUs' and method 'rateUsClicked'");
    target.rateUs = view;
    rateUsView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first one is
    // handled, so a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateUsClicked();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.settings_sv, "field 'mScrollView'", ScrollView.class);
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.settings_footer_version, "field 'version_tv'", TextView.class);
    target.profile_discovery_layout = Utils.findRequiredView(source, R.id.profile_discovery_layout, "field 'profile_discovery_layout'");
    // Views bound only for a method are kept here and not on the activity.
    view = Utils.findRequiredView(source, R.id.logout_button, "method 'onLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account, "method 'onDeleteAccountClick'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_terms_layout, "method 'onClickTerms'");
    helpTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_safety_layout, "method 'onClickSafety'");
    helpSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_trust_layout, "method 'onClickTrust'");
    helpTrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTrust();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_true_layout, "method 'onClickTrue'");
    helpTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTrue();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_help_desk, "method 'onClickHelpDesk'");
    helpDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpDesk();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // The first call clears the activity's bound fields and all eight listeners; a second call
    // finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sound = null;
    target.vibration = null;
    target.discovery = null;
    target.discovery_tv = null;
    target.discovery_tv_on_state = null;
    target.rateUs = null;
    target.mScrollView = null;
    target.version_tv = null;
    target.profile_discovery_layout = null;

    // Removing each listener drops the reference it holds to the activity through the anonymous
    // listener class.
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    helpTermsView.setOnClickListener(null);
    helpTermsView = null;
    helpSafetyView.setOnClickListener(null);
    helpSafetyView = null;
    helpTrustView.setOnClickListener(null);
    helpTrustView = null;
    helpTrueView.setOnClickListener(null);
    helpTrueView = null;
    helpDeskView.setOnClickListener(null);
    helpDeskView = null;
  }
}
