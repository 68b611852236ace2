/*
 * Construction looks up heading_text as a required TextView, which fails if that view is missing,
 * and then always throws, so no binding instance is ever returned. unbind always throws
 * IllegalStateException.
 */
package com.brivonex.android.v2.app.home.nitro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class NitroStatsDialog_ViewBinding implements Unbinder {
  public NitroStatsDialog_ViewBinding(final NitroStatsDialog target, View source) {

    Utils.findRequiredViewAsType(source, R.id.heading_text, "field 'headingText'", TextView.class);
    // NitroStatsDialog has no field to receive the bound view
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
