/*
 * Declares typed references to the views of one astro compatibility list row, together with its
 * two bindable variables and static inflate entry points. inflate passes the layout id
 * list_item_astro_compatibility to the base class, which builds the concrete subclass and hands
 * the resolved views to this constructor. The abstract setters leave storing values and change
 * tracking to that subclass.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.astro.data.Category;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

public abstract class ListItemAstroCompatibilityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final AppCompatImageView categoryLock;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final AppCompatTextView categoryPortion;

  /**
   * CircularProgressView comes from an external library, not from the platform.
   */
  @NonNull
  public final CircularProgressView categoryView;

  @Bindable
  protected Category mCategoryResponse;

  /**
   * Boxed, so it can be null until a row is bound.
   */
  @Bindable
  protected Boolean mAstroCompatibilityLock;

  protected ListItemAstroCompatibilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView categoryImage, AppCompatImageView categoryLock,
      AppCompatTextView categoryName, AppCompatTextView categoryPortion,
      CircularProgressView categoryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryLock = categoryLock;
    this.categoryName = categoryName;
    this.categoryPortion = categoryPortion;
    this.categoryView = categoryView;
  }

  /**
   * Abstract: the subclass stores the category and handles any rebind, and the getter returns what
   * was stored.
   */
  public abstract void setCategoryResponse(@Nullable Category categoryResponse);

  @Nullable
  public Category getCategoryResponse() {
    return mCategoryResponse;
  }

  public abstract void setAstroCompatibilityLock(@Nullable Boolean astroCompatibilityLock);

  @Nullable
  public Boolean getAstroCompatibilityLock() {
    return mAstroCompatibilityLock;
  }

  @NonNull
  public static ListItemAstroCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads inflate in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAstroCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding cast to this type; the view is attached to root only if attachToRoot is
    // true.
    return ViewDataBinding.<ListItemAstroCompatibilityBinding>inflateInternal(inflater, R.layout.list_item_astro_compatibility, root, attachToRoot, component);
  }
}
