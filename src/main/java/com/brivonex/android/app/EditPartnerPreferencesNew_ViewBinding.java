/*
 * Connects an EditPartnerPreferencesNew screen to its layout: the constructor looks up each view
 * by id under a root view, stores it in the screen's fields, and routes clicks on thirteen views
 * to the screen's handler methods. Each clickable view is also kept in a private field so that
 * unbind can remove its listener later. Create one binder per screen instance and call unbind at
 * most once; after that, the screen's view fields are null.
 */
package com.brivonex.android.app;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.views.MenuSlideLayout;

public class EditPartnerPreferencesNew_ViewBinding implements Unbinder {
  /**
   * The bound screen. It is non-null from construction until unbind, and unbind uses null here to
   * detect a second call.
   */
  private EditPartnerPreferencesNew target;

  /**
   * This and the twelve view fields below each hold one view that got a click listener. unbind
   * needs these references because some of these views are never stored on the target, so it could
   * not reach them there.
   */
  private View view2131296681;

  private View view2131298299;

  private View view2131298298;

  private View view2131298293;

  private View view2131297617;

  private View view2131297618;

  private View view2131298290;

  private View view2131296702;

  private View view2131297157;

  private View view2131296420;

  private View view2131297616;

  private View view2131296521;

  private View view2131298005;

  /**
   * Uses the screen's window decor view as the lookup root. The screen must already have its
   * content view set, or the required lookups below throw.
   */
  public EditPartnerPreferencesNew_ViewBinding(EditPartnerPreferencesNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same bindings can be resolved under any view hierarchy that
   * contains these ids.
   */
  public EditPartnerPreferencesNew_ViewBinding(final EditPartnerPreferencesNew target,
      View source) {
    this.target = target;

    // Reused scratch variable: each block stores a listener-bearing view in its own field before
    // this variable is overwritten by the next lookup.
    View view;
    // Each findRequired call throws IllegalStateException if the id is absent under source; the
    // quoted description names the field or method in that error, and the AsType variants also
    // throw if the view has another class.
    target.mLayout = Utils.findRequiredViewAsType(source, 2131297458, "field 'mLayout'", MenuSlideLayout.class);
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.list_slidermenu, "field 'lvMenu'", ListView.class);
    // Looks up the view first and then casts it separately, because the same view serves both a
    // field and a click method.
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continue_btn' and method 'onContinueClick'");
    target.continue_btn = Utils.castView(view, R.id.continue_btn, "field 'continue_btn'", Button.class);
    // Kept so unbind can detach this listener even after target.continue_btn is nulled.
    view2131296681 = view;
    // DebouncingOnClickListener lets one click through and drops further clicks that arrive before
    // it resets, so fast double taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    target.age_min = Utils.findRequiredViewAsType(source, R.id.age_min, "field 'age_min'", TextView.class);
    target.age_max = Utils.findRequiredViewAsType(source, R.id.age_max, "field 'age_max'", TextView.class);
    target.height_min = Utils.findRequiredViewAsType(source, R.id.height_min, "field 'height_min'", TextView.class);
    target.height_max = Utils.findRequiredViewAsType(source, R.id.height_max, "field 'height_max'", TextView.class);
    // The three status check boxes each call their own handler. Any coordination between them,
    // such as unchecking the others, happens inside the screen's methods.
    view = Utils.findRequiredView(source, R.id.status_single, "field 'status_single' and method 'onStatusSingleClick'");
    target.status_single = Utils.castView(view, R.id.status_single, "field 'status_single'", CheckBox.class);
    view2131298299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusSingleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.status_married_before, "field 'status_married_before' and method 'onStatusMarriedBeforeClick'");
    target.status_married_before = Utils.castView(view, R.id.status_married_before, "field 'status_married_before'", CheckBox.class);
    view2131298298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusMarriedBeforeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.status_any, "field 'status_any' and method 'onStatusAnyClick'");
    target.status_any = Utils.castView(view, R.id.status_any, "field 'status_any'", CheckBox.class);
    view2131298293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusAnyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_lay_2, "field 'other_lay_2' and method 'onOtherLay2Click'");
    target.other_lay_2 = Utils.castView(view, R.id.other_lay_2, "field 'other_lay_2'", RelativeLayout.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherLay2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_lay_3, "field 'other_lay_3' and method 'onOtherLay3Click'");
    target.other_lay_3 = Utils.castView(view, R.id.other_lay_3, "field 'other_lay_3'", RelativeLayout.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherLay3Click();
      }
    });
    // The plain fields from here to show_select_edit_pref_switch get no listener, so unbind only
    // has to null them on the target.
    target.name_1 = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'name_1'", TextView.class);
    target.name_2 = Utils.findRequiredViewAsType(source, R.id.name_2, "field 'name_2'", TextView.class);
    target.name_3 = Utils.findRequiredViewAsType(source, R.id.name_3, "field 'name_3'", TextView.class);
    target.other_row_cb_1 = Utils.findRequiredViewAsType(source, R.id.other_row_cb_1, "field 'other_row_cb_1'", CheckBox.class);
    target.other_row_cb_2 = Utils.findRequiredViewAsType(source, R.id.other_row_cb_2, "field 'other_row_cb_2'", CheckBox.class);
    target.other_row_cb_3 = Utils.findRequiredViewAsType(source, R.id.other_row_cb_3, "field 'other_row_cb_3'", CheckBox.class);
    target.country_tv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'country_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.highest_degree_tv = Utils.findRequiredViewAsType(source, R.id.highest_degree_tv, "field 'highest_degree_tv'", TextView.class);
    target.income_tv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'income_tv'", TextView.class);
    target.city_lay = Utils.findRequiredViewAsType(source, R.id.city_lay, "field 'city_lay'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.us_profile_edit_pref_container = Utils.findRequiredView(source, 2131298557, "field 'us_profile_edit_pref_container'");
    target.profile_edit_pref_container = Utils.findRequiredView(source, 2131297764, "field 'profile_edit_pref_container'");
    target.us_profile_edit_pref_switch = Utils.findRequiredViewAsType(source, R.id.us_profile_pref_switch, "field 'us_profile_edit_pref_switch'", SwitchCompat.class);
    target.profile_edit_pref_switch = Utils.findRequiredViewAsType(source, R.id.profile_pref_switch, "field 'profile_edit_pref_switch'", SwitchCompat.class);
    target.show_select_edit_pref_container = Utils.findRequiredView(source, R.id.show_me_select_container, "field 'show_select_edit_pref_container'");
    target.show_select_edit_pref_switch = Utils.findRequiredViewAsType(source, R.id.show_me_select_pref_switch, "field 'show_select_edit_pref_switch'", SwitchCompat.class);
    target.stateHeading = Utils.findRequiredView(source, 2131298289, "field 'stateHeading'");
    // The state row is bound both as a plain View field and to onStateClick, so the screen can
    // change it (for example its visibility) as well as react to taps.
    view = Utils.findRequiredView(source, R.id.state_lay, "field 'stateLay' and method 'onStateClick'");
    target.stateLay = view;
    view2131298290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateClick();
      }
    });
    // The blocks from here to the end bind click methods only; the matching views are held solely
    // in the view… fields, never on the target.
    view = Utils.findRequiredView(source, R.id.country, "method 'onCountryClick'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.highest_degree_lay, "method 'onHighestDegreeClick'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighestDegreeClick();
      }
    });
    view = Utils.findRequiredView(source, 2131296420, "method 'onAnnualIncomeClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnualIncomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_lay_1, "method 'onOtherLay1Click'");
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherLay1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
    // Last binding; if any earlier required lookup threw, no listeners after it were attached and
    // the constructor never completed.
    view = Utils.findRequiredView(source, 2131298005, "method 'onSaveButtonClick'");
    view2131298005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
  }

  /**
   * Releases the screen's view references and click listeners so that the views and handlers no
   * longer keep each other reachable.
   */
  @Override
  public void unbind() {
    EditPartnerPreferencesNew target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binder's reference before touching fields, so the binder is marked cleared as
    // soon as the first call passes the check.
    this.target = null;

    target.mLayout = null;
    target.lvMenu = null;
    target.continue_btn = null;
    target.age_min = null;
    target.age_max = null;
    target.height_min = null;
    target.height_max = null;
    target.status_single = null;
    target.status_married_before = null;
    target.status_any = null;
    target.other_lay_2 = null;
    target.other_lay_3 = null;
    target.name_1 = null;
    target.name_2 = null;
    target.name_3 = null;
    target.other_row_cb_1 = null;
    target.other_row_cb_2 = null;
    target.other_row_cb_3 = null;
    target.country_tv = null;
    target.state_tv = null;
    target.city_tv = null;
    target.highest_degree_tv = null;
    target.income_tv = null;
    target.city_lay = null;
    target.us_profile_edit_pref_container = null;
    target.profile_edit_pref_container = null;
    target.us_profile_edit_pref_switch = null;
    target.profile_edit_pref_switch = null;
    target.show_select_edit_pref_container = null;
    target.show_select_edit_pref_switch = null;
    target.stateHeading = null;
    target.stateLay = null;

    // Removing each listener matters because the anonymous listeners capture target; a view that
    // outlives this binder would otherwise keep the screen alive.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131298299.setOnClickListener(null);
    view2131298299 = null;
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131298290.setOnClickListener(null);
    view2131298290 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
  }
}
