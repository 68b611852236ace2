/*
 * Binds the five view fields of a SparkQuesAdapter.ViewHolder to child views of the given item
 * view by resource id, and clears them again on unbind. unbind may run only once, because the
 * first call nulls the stored target and any later call throws.
 */
package com.brivonex.android.v2.app.home.icebreakerspark;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SparkQuesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SparkQuesAdapter.ViewHolder target;

  public SparkQuesAdapter$ViewHolder_ViewBinding(SparkQuesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name only feeds that error message.
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", ImageView.class);
    target.tickMark = Utils.findRequiredViewAsType(source, R.id.tick_mark, "field 'tickMark'", ImageView.class);
    target.activeCardView = Utils.findRequiredViewAsType(source, R.id.activeCardView, "field 'activeCardView'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SparkQuesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that a repeated unbind fails fast at the null
    // check.
    this.target = null;

    target.question = null;
    target.sendButton = null;
    target.tickMark = null;
    target.activeCardView = null;
    target.progressBar = null;
  }
}
