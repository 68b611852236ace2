/*
 * Abstract binding for the cafe screen layout. It holds the seven views the layout exposes and
 * seven bindable variables, while the concrete subclass decides which setters trigger a rebind.
 * Callers get an instance through bind, then set the variables; the getters return whatever was
 * last set, which may be null.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabsPayload;

public abstract class FragmentCafeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCallCredit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layCredit;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCallCredits;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
  @Bindable
  protected CafeViewModel mCafeViewModel;
  @Bindable
  protected android.view.View.OnClickListener mListener;
  @Bindable
  protected Boolean mIsLoading;
  @Bindable
  protected Integer mCallCredits;
  @Bindable
  protected TabsPayload mModel;
  @Bindable
  protected TmMainViewModel mMainVM;
  /**
   * Its setter, setUsersInCafe, is defined in FragmentCafeBindingImpl and only stores the list.
   */
  @Bindable
  protected java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse> mUsersInCafe;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The views arrive already
   * located and cast, and are only stored here.
   */
  protected FragmentCafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCallCredit, ConstraintLayout layCredit, ShimmerFrameLayout loadingShimmer,
      RecyclerView recyclerView, AppCompatTextView tvCallCredits, AppCompatTextView tvSubTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallCredit = ivCallCredit;
    this.layCredit = layCredit;
    this.loadingShimmer = loadingShimmer;
    this.recyclerView = recyclerView;
    this.tvCallCredits = tvCallCredits;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse> getUsersInCafe() {
    return mUsersInCafe;
  }

  /**
   * Setters are abstract so that the implementation chooses whether a change marks dirty flags and
   * schedules a rebind.
   */
  public abstract void setCafeViewModel(@Nullable CafeViewModel CafeViewModel);


  public CafeViewModel getCafeViewModel() {
    return mCafeViewModel;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }


  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }


  public abstract void setCallCredits(@Nullable Integer CallCredits);

  @Nullable
  public Integer getCallCredits() {
    return mCallCredits;
  }


  public abstract void setModel(@Nullable TabsPayload Model);

  @Nullable
  public TabsPayload getModel() {
    return mModel;
  }


  public abstract void setMainVM(@Nullable TmMainViewModel MainVM);

  @Nullable
  public TmMainViewModel getMainVM() {
    return mMainVM;
  }


  /**
   * Binds an already inflated view using the default component set on DataBindingUtil.
   */
  public static FragmentCafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCafeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCafeBinding)bind(component, view, R.layout.fragment_cafe);
  }
}
