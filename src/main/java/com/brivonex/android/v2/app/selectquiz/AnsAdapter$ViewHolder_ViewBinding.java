/*
 * Butter Knife binding for AnsAdapter.ViewHolder: it looks up the row's question text and five
 * image views by id, checks the type of each, and clears them on unbind. Only a two-argument
 * constructor exists, since the holder is not itself a view and the source must be the row's item
 * view.
 */
package com.brivonex.android.v2.app.selectquiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class AnsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnsAdapter.ViewHolder target;

  public AnsAdapter$ViewHolder_ViewBinding(AnsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.userImageIv = Utils.findRequiredViewAsType(source, R.id.user_image_iv, "field 'userImageIv'", ImageView.class);
    target.matchImageIv = Utils.findRequiredViewAsType(source, R.id.match_image_iv, "field 'matchImageIv'", ImageView.class);
    target.tickCrossIv = Utils.findRequiredViewAsType(source, R.id.tick_cross_iv, "field 'tickCrossIv'", ImageView.class);
    target.userYesNo = Utils.findRequiredViewAsType(source, R.id.user_yes_no, "field 'userYesNo'", ImageView.class);
    target.matchYesNo = Utils.findRequiredViewAsType(source, R.id.match_yes_no, "field 'matchYesNo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnsAdapter.ViewHolder target = this.target;
    // Unbind works once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.userImageIv = null;
    target.matchImageIv = null;
    target.tickCrossIv = null;
    target.userYesNo = null;
    target.matchYesNo = null;
  }
}
