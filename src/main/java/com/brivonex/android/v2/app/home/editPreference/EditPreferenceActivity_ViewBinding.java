/*
 * Fills the edit-preferences activity's four annotated fields from its views and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so it works only after
 * the content view is set. A missing id or wrong view type throws. unbind may be called once; a
 * second call throws IllegalStateException.
 */
package com.brivonex.android.v2.app.home.editPreference;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class EditPreferenceActivity_ViewBinding implements Unbinder {
  private EditPreferenceActivity target;

  public EditPreferenceActivity_ViewBinding(EditPreferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPreferenceActivity_ViewBinding(EditPreferenceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    target.editPrefFrame = Utils.findRequiredViewAsType(source, R.id.edit_pref_frame, "field 'editPrefFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditPreferenceActivity target = this.target;
    // The null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.actionBarTitle = null;
    target.actionBarBack = null;
    target.editPrefFrame = null;
  }
}
