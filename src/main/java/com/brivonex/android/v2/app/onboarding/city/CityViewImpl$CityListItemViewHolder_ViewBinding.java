/*
 * Assigns a city row holder's text view from the row's view and clears it in unbind. A second
 * unbind throws, because the first one nulls the target reference.
 */
package com.brivonex.android.v2.app.onboarding.city;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CityViewImpl$CityListItemViewHolder_ViewBinding implements Unbinder {
  private CityViewImpl.CityListItemViewHolder target;

  @UiThread
  public CityViewImpl$CityListItemViewHolder_ViewBinding(CityViewImpl.CityListItemViewHolder target,
      View source) {
    this.target = target;

    target.cityTextView = Utils.findRequiredViewAsType(source, 2131296575, "field 'cityTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityViewImpl.CityListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTextView = null;
  }
}
