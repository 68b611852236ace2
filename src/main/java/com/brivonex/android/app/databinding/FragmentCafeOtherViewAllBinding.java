/*
 * Base binding class for a cafene "view all" screen. It holds final references to a back button, a
 * call-credit icon, its container and counter text, and a title and subtitle. It declares eight
 * bindable variables: a recycler item list, two view models, an item-click callback, a call-credit
 * count, title and subtitle strings and a click listener. The setters are abstract, so a generated
 * subclass decides how each value is stored and which views it refreshes, while this class
 * supplies the getters and the static bind entry points.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel;

public abstract class FragmentCafeOtherViewAllBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivCallCredit;

  @NonNull
  public final ConstraintLayout layCredit;

  @NonNull
  public final AppCompatTextView tvCallCredits;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected RecyclerBindingList mList;

  @Bindable
  protected CafeViewModel mCafeVM;

  @Bindable
  protected TmMainViewModel mMainVM;

  @Bindable
  protected RecyclerCallback mItemClick;

  /**
   * Boxed Integer so the credit count can be null when it has not been set.
   */
  @Bindable
  protected Integer mCallCredits;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentCafeOtherViewAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton ibBack, AppCompatImageView ivCallCredit,
      ConstraintLayout layCredit, AppCompatTextView tvCallCredits, AppCompatTextView tvSubTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivCallCredit = ivCallCredit;
    this.layCredit = layCredit;
    this.tvCallCredits = tvCallCredits;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so that the subclass can record the change and schedule a rebind; getList only
   * returns whatever that setter stored.
   */
  public abstract void setList(@Nullable RecyclerBindingList list);

  @Nullable
  public RecyclerBindingList getList() {
    return mList;
  }

  public abstract void setCafeVM(@Nullable CafeViewModel cafeVM);

  @Nullable
  public CafeViewModel getCafeVM() {
    return mCafeVM;
  }

  public abstract void setMainVM(@Nullable TmMainViewModel mainVM);

  @Nullable
  public TmMainViewModel getMainVM() {
    return mMainVM;
  }

  public abstract void setItemClick(@Nullable RecyclerCallback itemClick);

  @Nullable
  public RecyclerCallback getItemClick() {
    return mItemClick;
  }

  /**
   * Takes a nullable Integer; how null is shown in tvCallCredits is up to the implementation.
   */
  public abstract void setCallCredits(@Nullable Integer callCredits);

  @Nullable
  public Integer getCallCredits() {
    return mCallCredits;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The stored listener is returned as is by getListener; which views it is attached to is decided
   * by the implementation.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentCafeOtherViewAllBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCafeOtherViewAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_cafe_other_view_all, the layout id
    // passed here.
    return (FragmentCafeOtherViewAllBinding)bind(component, view, R.layout.fragment_cafe_other_view_all);
  }
}
