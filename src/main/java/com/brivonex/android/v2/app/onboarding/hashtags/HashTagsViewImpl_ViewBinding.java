/*
 * Copies each required view of the hashtag screen from its layout into HashTagsViewImpl's
 * package-visible fields, and releases them all on unbind. Lookup is by id. The two recycler
 * lists, the autocomplete field and the Next button are also type-checked. A missing or mistyped
 * view makes construction throw with the field's name.
 */
package com.brivonex.android.v2.app.onboarding.hashtags;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;
import com.brivonex.android.v2.app.commons.CommonRecyclerView;

public class HashTagsViewImpl_ViewBinding implements Unbinder {
  private HashTagsViewImpl target;

  public HashTagsViewImpl_ViewBinding(HashTagsViewImpl target) {
    // HashTagsViewImpl is itself a View, so it serves as both the target and the root that is
    // searched.
    this(target, target);
  }

  public HashTagsViewImpl_ViewBinding(HashTagsViewImpl target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.tooltipIndicator = Utils.findRequiredView(source, 2131298413, "field 'tooltipIndicator'");
    target.suggestedHashtagContainer = Utils.findRequiredView(source, 2131298326, "field 'suggestedHashtagContainer'");
    target.suggestedHashtagsRecylcerView = Utils.findRequiredViewAsType(source, 2131298327, "field 'suggestedHashtagsRecylcerView'", CommonRecyclerView.class);
    target.filledHastagsRecylcerView = Utils.findRequiredViewAsType(source, 2131297233, "field 'filledHastagsRecylcerView'", CommonRecyclerView.class);
    target.suggestedHastagContainerToggleView = Utils.findRequiredView(source, 2131297160, "field 'suggestedHastagContainerToggleView'");
    target.hashtagAutoCompleteTextView = Utils.findRequiredViewAsType(source, 2131297086, "field 'hashtagAutoCompleteTextView'", AutoCompleteTextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, com.facebook.ads.R.id.next, "field 'nextBtn'", Button.class);
    target.personImgView = Utils.findRequiredView(source, 2131297203, "field 'personImgView'");
    // Found without a type check, matching its plain View field type.
    target.hashtagTextView = Utils.findRequiredView(source, 2131297089, "field 'hashtagTextView'");
  }

  @Override
  public void unbind() {
    HashTagsViewImpl target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the target from holding view references after unbind.
    target.progressBar = null;
    target.tooltipIndicator = null;
    target.suggestedHashtagContainer = null;
    target.suggestedHashtagsRecylcerView = null;
    target.filledHastagsRecylcerView = null;
    target.suggestedHastagContainerToggleView = null;
    target.hashtagAutoCompleteTextView = null;
    target.nextBtn = null;
    target.personImgView = null;
    target.hashtagTextView = null;
  }
}
