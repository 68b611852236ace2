/*
 * Fills the five view fields of a MatchQuesAdapter.ViewHolder by ID from its item view. Butter
 * Knife's findRequiredViewAsType throws, naming the field, when a view is missing or has the wrong
 * type. The progress bar ID comes from com.facebook.login.R, not the app's R. unbind clears every
 * field and drops the holder, so a second call throws IllegalStateException.
 */
package com.brivonex.android.v3.home.suggestions.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MatchQuesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchQuesAdapter.ViewHolder target;

  @UiThread
  public MatchQuesAdapter$ViewHolder_ViewBinding(MatchQuesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", ImageView.class);
    target.tickMark = Utils.findRequiredViewAsType(source, R.id.tick_mark, "field 'tickMark'", ImageView.class);
    target.activeCardView = Utils.findRequiredViewAsType(source, R.id.activeCardView, "field 'activeCardView'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchQuesAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.sendButton = null;
    target.tickMark = null;
    target.activeCardView = null;
    target.progressBar = null;
  }
}
