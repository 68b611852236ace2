/*
 * Looks up the R.id.question TextView, failing if it is absent or not a TextView, then always
 * throws NullPointerException, so construction never completes. unbind always throws
 * IllegalStateException.
 */
package com.brivonex.android.v3.home.suggestions.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class NewSparkQuesAdapter$ViewHolder_ViewBinding implements Unbinder {

  public NewSparkQuesAdapter$ViewHolder_ViewBinding(NewSparkQuesAdapter$ViewHolder target,
      View source) {
    Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    // The target holder has no field to receive the view
    throw new NullPointerException();
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
