/*
 * Connects EditProfileFragmentAge's bound fields and handlers to views in the inflated layout. The
 * constructor looks up each required view, where Utils.findRequiredView throws if an id is absent,
 * and stores it in the target field. It attaches the Continue click listener and the height
 * spinner listener, keeping both views so unbind can detach them. unbind nulls every field and
 * listener and may run only once.
 */
package com.brivonex.android.app.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class EditProfileFragmentAge_ViewBinding implements Unbinder {
  private EditProfileFragmentAge target;

  /**
   * Kept only so unbind can remove the spinner's listener.
   */
  private View view2131297136;

  /**
   * Kept only so unbind can remove the Continue click listener.
   */
  private View view2131296680;

  public EditProfileFragmentAge_ViewBinding(final EditProfileFragmentAge target, View source) {
    this.target = target;

    View view;
    target.register_fname = Utils.findRequiredViewAsType(source, R.id.register_fname, "field 'register_fname'", TextView.class);
    target.register_lname = Utils.findRequiredViewAsType(source, R.id.register_lname, "field 'register_lname'", TextView.class);
    target.dob_tv = Utils.findRequiredViewAsType(source, R.id.dob_tv, "field 'dob_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
    view2131296680 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap calls onContinueClick at
    // most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.height_spinner, "field 'heightSpinner', method 'onHeightSelected', and method 'onNothingSelected'");
    target.heightSpinner = Utils.castView(view, R.id.height_spinner, "field 'heightSpinner'", Spinner.class);
    view2131297136 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onHeightSelected();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
        target.onNothingSelected();
      }
    });
    target.cityAutocompleteTv = Utils.findRequiredViewAsType(source, R.id.city_autocomplete_tv, "field 'cityAutocompleteTv'", AutoCompleteTextView.class);
    target.popular_cities_container = Utils.findRequiredViewAsType(source, R.id.popular_cities_container, "field 'popular_cities_container'", LinearLayout.class);
    target.popular_cities_layout = Utils.findRequiredViewAsType(source, R.id.popular_cities_layout, "field 'popular_cities_layout'", LinearLayout.class);
    target.non_city_items_container = Utils.findRequiredView(source, R.id.non_city_items_container, "field 'non_city_items_container'");
    target.tv_rel_status = Utils.findRequiredViewAsType(source, R.id.tv_rel_status, "field 'tv_rel_status'", TextView.class);
    target.ll_relationship_status = Utils.findRequiredView(source, R.id.ll_relationship_status, "field 'll_relationship_status'");
  }

  @Override
  public void unbind() {
    EditProfileFragmentAge target = this.target;
    // A second call throws. The target is cleared first, so the check holds even if clearing the
    // fields fails partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_fname = null;
    target.register_lname = null;
    target.dob_tv = null;
    target.continueButton = null;
    target.heightSpinner = null;
    target.cityAutocompleteTv = null;
    target.popular_cities_container = null;
    target.popular_cities_layout = null;
    target.non_city_items_container = null;
    target.tv_rel_status = null;
    target.ll_relationship_status = null;

    // Detaching the listeners keeps the views from holding references to the fragment after
    // unbinding.
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    ((AdapterView<?>) view2131297136).setOnItemSelectedListener(null);
    view2131297136 = null;
  }
}
