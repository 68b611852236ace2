/*
 * Exposes the views of the likes_you_filter_item layout together with three bound variables: a
 * Filter and two nullable Boolean visibility flags. Getters return the protected fields, while the
 * setters are abstract so the subclass can store the value, record what changed and schedule a
 * rebind. The inflate overloads create the concrete binding from the layout, optionally using or
 * attaching to a parent.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.likesyou.model.Filter;

public abstract class LikesYouFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final RelativeLayout seekBar;

  @NonNull
  public final AppCompatTextView seekBarTitle;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Protected so the subclass setters can write it directly; null until a setter runs.
   */
  protected Filter mFilter;

  /**
   * The subclass unboxes null to false, which hides the options list.
   */
  protected Boolean mRecyclerViewVisibility;

  protected Boolean mSeekbarLayoutVisibility;

  protected LikesYouFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, View bottomLine, RecyclerView optionsRecyclerView,
      RelativeLayout seekBar, AppCompatTextView seekBarTitle, ScrollView sv, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.bottomLine = bottomLine;
    this.optionsRecyclerView = optionsRecyclerView;
    this.seekBar = seekBar;
    this.seekBarTitle = seekBarTitle;
    this.sv = sv;
    this.title = title;
  }

  /**
   * The subclass stores the filter and refreshes the title from it.
   */
  public abstract void setFilter(@Nullable Filter filter);

  @Nullable
  public Filter getFilter() {
    return mFilter;
  }

  public abstract void setRecyclerViewVisibility(@Nullable Boolean recyclerViewVisibility);

  @Nullable
  public Boolean getRecyclerViewVisibility() {
    return mRecyclerViewVisibility;
  }

  public abstract void setSeekbarLayoutVisibility(@Nullable Boolean seekbarLayoutVisibility);

  @Nullable
  public Boolean getSeekbarLayoutVisibility() {
    return mSeekbarLayoutVisibility;
  }

  @NonNull
  public static LikesYouFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LikesYouFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the
    // returned root view itself.
    return (LikesYouFilterItemBinding)ViewDataBinding.<LikesYouFilterItemBinding>inflateInternal(inflater, R.layout.likes_you_filter_item, root, attachToRoot, component);
  }
}
