/*
 * Binds the unmatch dialog's submit button to a Boolean LiveData exposed by the chat view model.
 * True enables the button with the active background; false, null or a missing view model disables
 * it with the disabled background. Setting the view model marks it dirty and schedules a rebind.
 * executeBindings then re-reads the status LiveData and registers it as observed local field 0, so
 * later value changes set a dirty bit and cause another pass.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public class DialogUnmatchV2BindingImpl extends DialogUnmatchV2Binding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // This layout has no included layouts.
    sIncludes = null;
    // Slots 2 to 7 are found by id, while slot 0, the root, and slot 1, the submit button, are
    // found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.card, 3);
    sViewsWithIds.put(R.id.bottomSheetGrapple, 4);
    sViewsWithIds.put(R.id.tvUnMatch, 5);
    sViewsWithIds.put(R.id.tvWhy, 6);
    sViewsWithIds.put(R.id.rvUnMatch, 7);
  }
  // views
  private final ConstraintLayout mboundView0;

  public DialogUnmatchV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogUnmatchV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field: the status LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[4]
        , (AppCompatButton) bindings[1]
        , (CardView) bindings[3]
        , (AppCompatImageView) bindings[2]
        , (RecyclerView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        );
    this.btnSubmit.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. 0x1 marks a LiveData value change and 0x2 marks a replaced
        // view model.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 162 is accepted, the same id setViewModel notifies with. Any other id returns false
    // and changes nothing.
    if (162 == variableId) {
      setViewModel((ChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(ChatViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the status LiveData. Any other id returns false.
        return onChangeViewModelUnMatchButtonStatus((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUnMatchButtonStatus(
      MutableLiveData<Boolean> ViewModelUnMatchButtonStatus, int fieldId) {
    // Field id 0 sets bit 0x1, so the next pass reads the LiveData's new value.
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so changes made during the pass are kept for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUnMatchButtonStatus = null;
    java.lang.Boolean viewModelUnMatchButtonStatusValue = null;
    boolean viewModelUnMatchButtonStatusGetValue = false;
    android.graphics.drawable.Drawable androidxAppcompatWidgetAppCompatButtonAndroidDra = null;

    // 0x7 means any of the three bits. Each of them needs a fresh read, because a new view model
    // may expose a different LiveData.
    if ((dirtyFlags & 0x7L) != 0) {



            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null view model the LiveData stays null, and the button ends up disabled.
            if (viewModelJavaLangObjectNull) {


                // read viewModel.getUnMatchButtonStatus()
                viewModelUnMatchButtonStatus = viewModel.getUnMatchButtonStatus();
            }

            // Puts the current LiveData in observed slot 0 in place of the previous one. When it
            // is null, the slot observes nothing.
            updateLiveDataRegistration(0, viewModelUnMatchButtonStatus);

            if (viewModelUnMatchButtonStatus != null) {
                // read viewModel.getUnMatchButtonStatus().getValue()
                viewModelUnMatchButtonStatusValue = viewModelUnMatchButtonStatus.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUnMatchButtonStatus().getValue())
            viewModelUnMatchButtonStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnMatchButtonStatusValue);
        // Adds branch bits to the local copy only: 0x10 for enabled, 0x8 for disabled. mDirtyFlags
        // is left untouched.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelUnMatchButtonStatusGetValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // read viewModelUnMatchButtonStatus ? @drawable/bg_fb_button : @drawable/bg_fb_button_disabled
            androidxAppcompatWidgetAppCompatButtonAndroidDra = viewModelUnMatchButtonStatusGetValue ? AppCompatResources.getDrawable(btnSubmit.getContext(), R.drawable.bg_fb_button) : AppCompatResources.getDrawable(btnSubmit.getContext(), R.drawable.bg_fb_button_disabled);
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // Enabled state and background are set in the same block from the same Boolean, so
            // they cannot disagree.
            this.btnSubmit.setEnabled(viewModelUnMatchButtonStatusGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSubmit, androidxAppcompatWidgetAppCompatButtonAndroidDra);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
