/*
 * Binds the views of a GeneralInfoViewImpl to its fields and clears them again. The constructor
 * looks up each view in a source View by its resource ID and assigns it straight into the target's
 * fields. unbind() then nulls those same fields. A binding can be unbound only once.
 */
package com.brivonex.android.v2.app.onboarding.generalinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class GeneralInfoViewImpl_ViewBinding implements Unbinder {
  private GeneralInfoViewImpl target;

  public GeneralInfoViewImpl_ViewBinding(GeneralInfoViewImpl target) {
    // Passing the target as its own source means GeneralInfoViewImpl is itself a View, and its own
    // hierarchy is searched.
    this(target, target);
  }

  public GeneralInfoViewImpl_ViewBinding(GeneralInfoViewImpl target, View source) {
    this.target = target;

    // Each Butterknife required lookup throws when the ID is not found, and the message names the
    // field given here.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.nameEditText = Utils.findRequiredViewAsType(source, 2131297510, "field 'nameEditText'", EditText.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, 2131298331, "field 'surnameEditText'", EditText.class);
    target.nextBtn = Utils.findRequiredView(source, com.facebook.ads.R.id.next, "field 'nextBtn'");
    target.dobEditText = Utils.findRequiredViewAsType(source, 2131296795, "field 'dobEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, com.facebook.accountkit.R.id.email, "field 'emailEditText'", EditText.class);
    target.sexRadioGroup = Utils.findRequiredViewAsType(source, 2131297863, "field 'sexRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GeneralInfoViewImpl target = this.target;
    // Clearing the target before nulling the fields makes a second unbind() fail here instead of
    // touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.nextBtn = null;
    target.dobEditText = null;
    target.emailEditText = null;
    target.sexRadioGroup = null;
  }
}
