/*
 * Looks up a filled-hashtag row's clickable container and its TextView label by id in the inflated
 * row, stores them in the holder's fields, and nulls them again on unbind.
 */
package com.brivonex.android.v2.app.onboarding.hashtags;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HashTagsViewImpl$FilledHashtagViewHolder_ViewBinding implements Unbinder {
  private HashTagsViewImpl.FilledHashtagViewHolder target;

  public HashTagsViewImpl$FilledHashtagViewHolder_ViewBinding(
      HashTagsViewImpl.FilledHashtagViewHolder target, View source) {
    this.target = target;

    target.hashtagContainer = Utils.findRequiredView(source, 2131297088, "field 'hashtagContainer'");
    target.hashtagTextView = Utils.findRequiredViewAsType(source, 2131297089, "field 'hashtagTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HashTagsViewImpl.FilledHashtagViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call finds it null and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hashtagContainer = null;
    target.hashtagTextView = null;
  }
}
