/*
 * Finds the suggested-hashtag row's label by id in the inflated row, checks that it is a TextView,
 * stores it in the holder, and drops that reference on unbind.
 */
package com.brivonex.android.v2.app.onboarding.hashtags;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HashTagsViewImpl$SuggestedHashtagViewHolder_ViewBinding implements Unbinder {
  private HashTagsViewImpl.SuggestedHashtagViewHolder target;

  public HashTagsViewImpl$SuggestedHashtagViewHolder_ViewBinding(
      HashTagsViewImpl.SuggestedHashtagViewHolder target, View source) {
    this.target = target;

    target.hashtagTextView = Utils.findRequiredViewAsType(source, 2131298325, "field 'hashtagTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HashTagsViewImpl.SuggestedHashtagViewHolder target = this.target;
    // Only the first unbind succeeds; any repeat sees the already nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hashtagTextView = null;
  }
}
