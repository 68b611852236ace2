/*
 * Connects a match question row's view holder to its views. The constructor looks up each required
 * id in the row view, checks its type and stores it in the matching holder field, and unbind
 * clears those references again. The progress bar id comes from the Facebook login library's
 * resources.
 */
package com.brivonex.android.v2.app.home.icebreakermatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MatchQuesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchQuesAdapter.ViewHolder target;

  public MatchQuesAdapter$ViewHolder_ViewBinding(MatchQuesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", ImageView.class);
    target.tickMark = Utils.findRequiredViewAsType(source, R.id.tick_mark, "field 'tickMark'", ImageView.class);
    target.activeCardView = Utils.findRequiredViewAsType(source, R.id.activeCardView, "field 'activeCardView'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MatchQuesAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.sendButton = null;
    target.tickMark = null;
    target.activeCardView = null;
    target.progressBar = null;
  }
}
