/*
 * Binding for a cafe content child row: it exposes a call icon, a gradient image, a name container
 * and three text views. It also carries five bindable values: a SectionUser model, a
 * CafeViewModel, a position, a tag string and a last-item flag. inflate loads
 * R.layout.item_cafe_content_child and returns the concrete subclass, which implements setModel,
 * setTag and setViewModel. Position and isLastItem have getters here but no declared setters.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser;

public abstract class ItemCafeContentChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView layGradient;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final AppCompatTextView tvComingSoon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRelation;

  @Bindable
  protected SectionUser mModel;

  /**
   * Boxed Boolean that stays null until assigned, so callers of getIsLastItem must check for null
   * before unboxing.
   */
  @Bindable
  protected Boolean mIsLastItem;

  @Bindable
  protected CafeViewModel mViewModel;

  /**
   * Boxed Integer; getPosition returns null until it is assigned, and unboxing that without a
   * check throws NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Bindable string read back by getTag. ViewDataBinding is not a View, so this getTag is
   * unrelated to a view's tag.
   */
  @Bindable
  protected String mTag;

  protected ItemCafeContentChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCall, AppCompatImageView layGradient, LinearLayout layName,
      AppCompatTextView tvComingSoon, AppCompatTextView tvName, AppCompatTextView tvRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.layGradient = layGradient;
    this.layName = layName;
    this.tvComingSoon = tvComingSoon;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public Boolean getIsLastItem() {
    return mIsLastItem;
  }

  public abstract void setModel(@Nullable SectionUser model);

  @Nullable
  public SectionUser getModel() {
    return mModel;
  }

  public abstract void setTag(@Nullable String tag);

  @Nullable
  public String getTag() {
    return mTag;
  }

  public abstract void setViewModel(@Nullable CafeViewModel viewModel);

  @Nullable
  public CafeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCafeContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component to the overload that inflates the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCafeContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCafeContentChildBinding>inflateInternal(inflater, R.layout.item_cafe_content_child, root, attachToRoot, component);
  }
}
