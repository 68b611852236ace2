/*
 * Connects the annotated fields of FewBasicsViewImpl to the views with matching ids inside a
 * source view, and clears them again on unbind. Each lookup requires the view to exist, typed
 * lookups also check its class, and the quoted field name goes into the failure message. The
 * single-argument constructor searches the target itself.
 */
package com.brivonex.android.v2.app.onboarding.fewbasics;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class FewBasicsViewImpl_ViewBinding implements Unbinder {
  private FewBasicsViewImpl target;

  public FewBasicsViewImpl_ViewBinding(FewBasicsViewImpl target) {
    this(target, target);
  }

  public FewBasicsViewImpl_ViewBinding(FewBasicsViewImpl target, View source) {
    this.target = target;

    target.nextBtn = Utils.findRequiredView(source, R.id.next, "field 'nextBtn'");
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityTextView'", TextView.class);
    target.heightSpinner = Utils.findRequiredViewAsType(source, R.id.height, "field 'heightSpinner'", Spinner.class);
    target.relationshipStatusSpinner = Utils.findRequiredViewAsType(source, R.id.relationship_status, "field 'relationshipStatusSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    FewBasicsViewImpl target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextBtn = null;
    target.progressBar = null;
    target.cityTextView = null;
    target.heightSpinner = null;
    target.relationshipStatusSpinner = null;
  }
}
