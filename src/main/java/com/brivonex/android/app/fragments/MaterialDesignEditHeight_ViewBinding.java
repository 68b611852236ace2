/*
 * Connects MaterialDesignEditHeight to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's fields, and gives the height and relationship spinners
 * item-selected listeners that forward to the fragment's handler methods. unbind reverses this by
 * nulling those fields and removing both listeners, and it may run only once.
 */
package com.brivonex.android.app.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MaterialDesignEditHeight_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind, which is how a second call is detected.
   */
  private MaterialDesignEditHeight target;

  /**
   * The two spinners are kept here so unbind can still remove their listeners after the fragment's
   * fields are cleared.
   */
  private View heightSpinnerView;
  private View relationshipSpinnerView;

  public MaterialDesignEditHeight_ViewBinding(final MaterialDesignEditHeight target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, the error message uses this description of the field and methods that
    // need the view.
    view = Utils.findRequiredView(source, R.id.heightspinner, "field 'heightSpinner', method 'onHeightSelected', and method 'onNothingSelected'");
    target.heightSpinner = Utils.castView(view, R.id.heightspinner, "field 'heightSpinner'", Spinner.class);
    heightSpinnerView = view;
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
    view = Utils.findRequiredView(source, R.id.relationshipspinner, "field 'relationshipSpinner', method 'onStatusSelected', and method 'onNoStatusSelected'");
    target.relationshipSpinner = Utils.castView(view, R.id.relationshipspinner, "field 'relationshipSpinner'", Spinner.class);
    relationshipSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onStatusSelected();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
        target.onNoStatusSelected();
      }
    });
    // Plain containers are looked up as View, while the typed lookups below also check the widget
    // class.
    target.city_list_container = Utils.findRequiredView(source, R.id.city_list_container, "field 'city_list_container'");
    target.relationship_status_spinner_container = Utils.findRequiredView(source, R.id.relationship_status_spinner_container, "field 'relationship_status_spinner_container'");
    target.cityAutocompleteTv = Utils.findRequiredViewAsType(source, R.id.actv_city_autocomplete, "field 'cityAutocompleteTv'", AutoCompleteTextView.class);
    target.popular_cities_layout = Utils.findRequiredViewAsType(source, R.id.popular_cities_layout, "field 'popular_cities_layout'", LinearLayout.class);
    target.popular_cities_container = Utils.findRequiredViewAsType(source, R.id.popular_cities_container, "field 'popular_cities_container'", LinearLayout.class);
    target.height_header_tv = Utils.findRequiredView(source, R.id.height_header_tv, "field 'height_header_tv'");
    target.height_spinner_container = Utils.findRequiredView(source, R.id.height_spinner_container, "field 'height_spinner_container'");
  }

  @Override
  public void unbind() {
    MaterialDesignEditHeight target = this.target;
    // A second call fails with IllegalStateException instead of working on a null fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heightSpinner = null;
    target.relationshipSpinner = null;
    target.city_list_container = null;
    target.relationship_status_spinner_container = null;
    target.cityAutocompleteTv = null;
    target.popular_cities_layout = null;
    target.popular_cities_container = null;
    target.height_header_tv = null;
    target.height_spinner_container = null;

    ((AdapterView<?>) heightSpinnerView).setOnItemSelectedListener(null);
    heightSpinnerView = null;
    ((AdapterView<?>) relationshipSpinnerView).setOnItemSelectedListener(null);
    relationshipSpinnerView = null;
  }
}
