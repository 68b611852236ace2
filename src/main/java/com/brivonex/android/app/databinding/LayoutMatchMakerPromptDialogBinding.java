/*
 * Exposes the views of the match-maker prompt dialog as public final fields and holds one bindable
 * ConfigPromptSeeRecommendations model. setModel is left to the subclass, which stores the model,
 * marks it dirty and schedules a rebind; getModel only returns what was stored. inflate builds
 * R.layout.layout_match_maker_prompt_dialog and returns its binding.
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
import com.brivonex.android.io.model.ConfigPromptSeeRecommendations;

/**
 * Binding for R.layout.layout_match_maker_prompt_dialog, rebuilt from the callers of this class:
 * the views they reach by field and the variables they set.
 */
public abstract class LayoutMatchMakerPromptDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView negaAction;

  @NonNull
  public final AppCompatTextView posiAction;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvBtnShowProfiles;

  @NonNull
  public final AppCompatTextView tvDescText;

  @NonNull
  public final AppCompatTextView tvTitleText;

  /**
   * Written only through setModel in the subclass. Null is allowed; in that case the subclass
   * binds null texts and a null image URL.
   */
  @Bindable
  protected ConfigPromptSeeRecommendations mModel;

  /**
   * Nine views in field order. The subclass passes bindings[1] to bindings[9] in that same order,
   * so the two lists must stay aligned.
   */
  protected LayoutMatchMakerPromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image,
      AppCompatImageView ivImage,
      AppCompatTextView negaAction,
      AppCompatTextView posiAction,
      AppCompatTextView subtitle,
      AppCompatTextView title,
      AppCompatTextView tvBtnShowProfiles,
      AppCompatTextView tvDescText,
      AppCompatTextView tvTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivImage = ivImage;
    this.negaAction = negaAction;
    this.posiAction = posiAction;
    this.subtitle = subtitle;
    this.title = title;
    this.tvBtnShowProfiles = tvBtnShowProfiles;
    this.tvDescText = tvDescText;
    this.tvTitleText = tvTitleText;
  }

  /**
   * The implementation in this document stores into mModel, sets its dirty bit, notifies id 76 and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable ConfigPromptSeeRecommendations model);

  @Nullable
  public ConfigPromptSeeRecommendations getModel() {
    // Returns the same reference last given to setModel, or null before any call.
    return mModel;
  }

  @NonNull
  public static LayoutMatchMakerPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchMakerPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchMakerPromptDialogBinding>inflateInternal(inflater, R.layout.layout_match_maker_prompt_dialog, root, attachToRoot, component);
  }
}
