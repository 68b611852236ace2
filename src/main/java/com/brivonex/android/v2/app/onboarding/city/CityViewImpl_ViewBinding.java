/*
 * Assigns the city view's four fields, the autocomplete field, the popular-city list, the title
 * and the progress bar, from required views found by id, and unbind nulls them again. The
 * one-argument constructor uses the view itself as its search root, since CityViewImpl is itself a
 * View. A second unbind throws, because the first one clears the target reference.
 */
package com.brivonex.android.v2.app.onboarding.city;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;
import com.brivonex.android.v2.app.commons.CommonRecyclerView;

public class CityViewImpl_ViewBinding implements Unbinder {
  private CityViewImpl target;

  @UiThread
  public CityViewImpl_ViewBinding(CityViewImpl target) {
    this(target, target);
  }

  @UiThread
  public CityViewImpl_ViewBinding(CityViewImpl target, View source) {
    this.target = target;

    target.cityAutoComplete = Utils.findRequiredViewAsType(source, 2131296576, "field 'cityAutoComplete'", AutoCompleteTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297906, "field 'recyclerView'", CommonRecyclerView.class);
    target.titleView = Utils.findRequiredView(source, R.id.title, "field 'titleView'");
    target.progressBar = Utils.findRequiredView(source, com.facebook.R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CityViewImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityAutoComplete = null;
    target.recyclerView = null;
    target.titleView = null;
    target.progressBar = null;
  }
}
