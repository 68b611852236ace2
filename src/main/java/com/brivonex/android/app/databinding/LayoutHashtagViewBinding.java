/*
 * Gives typed access to the hashtag layout's TagFlowLayout, its RelativeLayout container and a
 * LinearLayout for editing. It declares no bindable variables.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class LayoutHashtagViewBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout hashTags;

  @NonNull
  public final RelativeLayout hashtagsContainer;

  @NonNull
  public final LinearLayout hashtagsEditLayout;

  /**
   * Stores the views that the subclass found while mapping the layout.
   */
  protected LayoutHashtagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout hashTags, RelativeLayout hashtagsContainer, LinearLayout hashtagsEditLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashTags = hashTags;
    this.hashtagsContainer = hashtagsContainer;
    this.hashtagsEditLayout = hashtagsEditLayout;
  }
}
