/*
 * Keeps a toolbar's views in step with two view models and a boolean flag, and sends four toolbar
 * taps back to those view models. Each setter stores its value, sets a bit in mDirtyFlags and asks
 * for a rebind. LiveData changes arrive through onFieldChange and set bits of their own.
 * executeBindings then takes the bits, clears them under the object lock and updates only the
 * views whose inputs changed. The included spark-count binding is invalidated, rebound and given
 * the lifecycle owner along with this one, and taps reach _internalCallbackOnClick tagged with
 * source ids 1 to 4.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.brivonex.android.v4.chat.ui.DefaultBindingsKt;

/**
 * Implements the callback Listener so the four click listeners built in the constructor can hand
 * each tap, with its source id, to _internalCallbackOnClick.
 */
public class ViewToolbarSuggestedBindingImpl extends ViewToolbarSuggestedBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots are mapped from the layout; slot 1 hosts the included
        // view_spark_count layout, whose binding lands in slot 6 as a ViewSparkCountBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_spark_count"},
            new int[] {6},
            new int[] {com.brivonex.android.app.R.layout.view_spark_count});
        sViewsWithIds = new android.util.SparseIntArray();
        // ivTmLogo has an id but no bound expression, so it is found by id and placed in slot 7
        // only so the base binding can expose it.
        sViewsWithIds.put(com.brivonex.android.app.R.id.ivTmLogo, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * Each callback wraps this object with a source id; executeBindings decides which view gets
     * which callback, and the id picks the action in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewToolbarSuggestedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the eight-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewToolbarSuggestedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the two LiveData registrations and the
        // included binding, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.brivonex.android.app.databinding.ViewSparkCountBinding) bindings[6]
            );
        this.ivToolbarFlag.setTag(null);
        this.ivToolbarMatchOfDay.setTag(null);
        this.ivToolbarSpark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Registering the included binding routes its changes to onChangeViewSparkCount and ties
        // its rebinding to this one.
        setContainedBinding(this.viewSparkCount);
        setRootTag(root);
        // listeners
        mCallback17 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 3);
        // Marking everything dirty here makes the first executeBindings attach listeners and set
        // every image and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask tested in executeBindings contains
                // it, so one full invalidation redoes listeners, the flag image, all visibilities
                // and the nested view model.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well so it rebinds completely in the same pass.
        viewSparkCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this binding has dirty bits or the included binding reports
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewSparkCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 147, 126 and 162 select the three setters; any other id leaves the binding
        // untouched and returns false so the caller knows the variable does not belong here.
        boolean variableSet = true;
        if (147 == variableId) {
            setTmMainViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (126 == variableId) {
            setShowMysteryMatch((java.lang.Boolean) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTmMainViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel TmMainViewModel) {
        // Each setter stores the value first, then sets its own dirty bit (0x8, 0x10 or 0x20)
        // under the lock, notifies with the same id it answers in setVariable, and schedules a
        // rebind.
        this.mTmMainViewModel = TmMainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setShowMysteryMatch(@Nullable java.lang.Boolean ShowMysteryMatch) {
        this.mShowMysteryMatch = ShowMysteryMatch;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in no mask of executeBindings because viewModel is only read when a tap
            // arrives, so replacing it needs no view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    /**
     * Sets the given {@code lifecycleOwner} as the {@link LifecycleOwner} for bindings of this
     * {@link ViewDataBinding} that have {@link LiveData} or {@link androidx.databinding.Observable} variables in their
     * expressions. This allows {@link ViewDataBinding} to be notified when the {@link LiveData}
     * or {@link androidx.databinding.Observable} variables are dispatched. Specific ViewDataBinding classes may
     * override this to provide additional behavior or set this {@link LifecycleOwner}
     * on other bound objects.
     *
     * @param lifecycleOwner The {@link LifecycleOwner} that manages the lifecycle of these bindings
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included binding so its own LiveData expressions follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewSparkCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations: 0 for toolbarFlagsData, 1 for sparkCountData, 2 for
        // the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTmMainViewModelToolbarFlagsData((androidx.lifecycle.MutableLiveData<com.brivonex.android.io.model.ToolbarFlags>) object, fieldId);
            case 1 :
                return onChangeTmMainViewModelSparkCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewSparkCount((com.brivonex.android.app.databinding.ViewSparkCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTmMainViewModelToolbarFlagsData(androidx.lifecycle.MutableLiveData<com.brivonex.android.io.model.ToolbarFlags> TmMainViewModelToolbarFlagsData, int fieldId) {
        // Only fieldId 0 marks the binding dirty (bit 0x1 here); returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTmMainViewModelSparkCountData(androidx.lifecycle.MutableLiveData<java.lang.Integer> TmMainViewModelSparkCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSparkCount(com.brivonex.android.app.databinding.ViewSparkCountBinding ViewSparkCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewSparkCountSparkCountViewVISIBLEViewSparkCountSparkCountViewGONE = 0;
        com.brivonex.android.v4.TmMainViewModel tmMainViewModel = mTmMainViewModel;
        androidx.lifecycle.MutableLiveData<com.brivonex.android.io.model.ToolbarFlags> tmMainViewModelToolbarFlagsData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> tmMainViewModelSparkCountData = null;
        com.brivonex.android.io.model.ToolbarFlags toolbarFlagsData = null;
        java.lang.String toolbarFlagsDataImageUrl = null;
        java.lang.Boolean showMysteryMatch = mShowMysteryMatch;
        int safeUnboxedShowMysteryMatchViewVISIBLEViewGONE = 0;
        int showMysteryMatchViewGONEViewVISIBLE = 0;
        int sparkCountViewGONEViewVISIBLE = 0;
        int sparkCount = 0;

        // 0x4b joins the full-refresh, TmMainViewModel and both LiveData bits, the only inputs
        // feeding the flag image and the spark-count visibilities.
        if ((dirtyFlags & 0x4bL) != 0) {


                if ((dirtyFlags & 0x49L) != 0) {

                        if (tmMainViewModel != null) {
                            // read tmMainViewModel.toolbarFlagsData
                            tmMainViewModelToolbarFlagsData = tmMainViewModel.getToolbarFlagsData();
                        }
                        // Registering again on each pass moves observation to whatever LiveData
                        // the current view model exposes, or drops it when the view model or its
                        // LiveData is null.
                        updateLiveDataRegistration(0, tmMainViewModelToolbarFlagsData);

                        if (tmMainViewModelToolbarFlagsData != null) {
                            // read tmMainViewModel.toolbarFlagsData.getValue()
                            toolbarFlagsData = tmMainViewModelToolbarFlagsData.getValue();
                        }


                        if (toolbarFlagsData != null) {
                            // read tmMainViewModel.toolbarFlagsData.getValue().imageUrl
                            toolbarFlagsDataImageUrl = toolbarFlagsData.imageUrl;
                        }
                }
                if ((dirtyFlags & 0x4aL) != 0) {

                        if (tmMainViewModel != null) {
                            // read tmMainViewModel.sparkCountData
                            tmMainViewModelSparkCountData = tmMainViewModel.getSparkCountData();
                        }
                        updateLiveDataRegistration(1, tmMainViewModelSparkCountData);

                        // read safeUnbox(tmMainViewModel.sparkCountData.getValue())
                        sparkCount = androidx.databinding.ViewDataBinding.safeUnbox(tmMainViewModelSparkCountData != null ? tmMainViewModelSparkCountData.getValue() : null);

                        if ((dirtyFlags & 0x4aL) != 0) {
                            // Worked example: a null view model or null value unboxes to 0, so the
                            // spark count view becomes GONE while ivToolbarSpark and mboundView3
                            // are VISIBLE; a count of 5 reverses all three.
                            if (sparkCount > 0) {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                        }
                    // read safeUnbox(tmMainViewModel.sparkCountData.getValue()) > 0 ? View.VISIBLE : View.GONE
                    viewSparkCountSparkCountViewVISIBLEViewSparkCountSparkCountViewGONE = ((sparkCount) > (0)) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read safeUnbox(tmMainViewModel.sparkCountData.getValue()) > 0 ? View.GONE : View.VISIBLE
                    sparkCountViewGONEViewVISIBLE = ((sparkCount) > (0)) ? View.GONE : View.VISIBLE;
                }
        }
        // read safeUnbox(showMysteryMatch)
        if ((dirtyFlags & 0x50L) != 0) {
                if ((dirtyFlags & 0x50L) != 0) {
                    // safeUnbox turns a null showMysteryMatch into false, so with no value
                    // ivToolbarMatchOfDay is GONE and mboundView1 is VISIBLE; true swaps them.
                    if (androidx.databinding.ViewDataBinding.safeUnbox(showMysteryMatch)) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
            // read safeUnbox(showMysteryMatch) ? View.VISIBLE : View.GONE
            safeUnboxedShowMysteryMatchViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(showMysteryMatch) ? View.VISIBLE : View.GONE;
            // read safeUnbox(showMysteryMatch) ? View.GONE : View.VISIBLE
            showMysteryMatchViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(showMysteryMatch) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full refresh because the callback objects never
            // change; the flag view gets id 4, match-of-day 3, spark 1 and mboundView3 2.
            this.ivToolbarFlag.setOnClickListener(mCallback19);
            this.ivToolbarMatchOfDay.setOnClickListener(mCallback18);
            this.ivToolbarSpark.setOnClickListener(mCallback16);
            this.mboundView3.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The image URL is null whenever the view model, its LiveData or the current
            // ToolbarFlags value is null, and it is passed to the loader as it is.
            DefaultBindingsKt.bindImageUrlWithGlide(this.ivToolbarFlag, toolbarFlagsDataImageUrl);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.ivToolbarMatchOfDay.setVisibility(safeUnboxedShowMysteryMatchViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(showMysteryMatchViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.ivToolbarSpark.setVisibility(sparkCountViewGONEViewVISIBLE);
            // ivToolbarSpark and mboundView3 share one visibility and the included spark count
            // always takes the opposite one.
            this.mboundView3.setVisibility(sparkCountViewGONEViewVISIBLE);
            this.viewSparkCount.getRoot().setVisibility(viewSparkCountSparkCountViewVISIBLEViewSparkCountSparkCountViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The included binding gets the same TmMainViewModel whenever it is replaced or on a
            // full refresh; executeBindingsOn then lets it apply its own pending changes.
            this.viewSparkCount.setTmMainViewModel(tmMainViewModel);
        }
        executeBindingsOn(viewSparkCount);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tmMainViewModel != null
        boolean tmMainViewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // tmMainViewModel
        com.brivonex.android.v4.TmMainViewModel tmMainViewModel = mTmMainViewModel;
        // viewModel
        com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel viewModel = mViewModel;



        // Source id 1 goes to TmMainViewModel and ids 2, 3 and 4 go to the suggestions view model;
        // when the needed view model is null the tap does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel
                    viewModel.onToolbarClicked();
                }
                break;
            }
            case 1: {
                // tmMainViewModel != null
                tmMainViewModelJavaLangObjectNull = (tmMainViewModel) != (null);
                // tmMainViewModel != null
                if (tmMainViewModelJavaLangObjectNull) {
                    // tmMainViewModel
                    tmMainViewModel.onSparkCountClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel
                    viewModel.onMysteryMatchClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel
                    viewModel.onSparkNoneClicked();
                }
                break;
            }
        }
    }
}
