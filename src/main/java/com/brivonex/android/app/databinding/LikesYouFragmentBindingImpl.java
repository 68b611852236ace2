/*
 * Connects the likes-you layout to a LikesYouViewModel and three flag variables by recording which
 * inputs changed in a bit mask and reapplying only the affected view properties. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the mask under the lock, reads the view model's LiveData values, re-registers
 * observers on them, and updates visibility, text and the click listener. Two included layouts
 * have their own bindings, which are invalidated, checked for pending work, given the lifecycle
 * owner and executed alongside this one. A click on the expiry row comes back through
 * _internalCallbackOnClick and reaches the view model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class LikesYouFragmentBindingImpl extends LikesYouFragmentBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover every view this binding reaches. Indices 0 to 7 are tagged layout
        // views, 8 and 9 hold the two included layouts placed inside the view at index 1, and 10
        // to 15 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"new_no_likesyou_viewv2", "progress_bar_large"},
            new int[] {8, 9},
            new int[] {com.brivonex.android.app.R.layout.new_no_likesyou_viewv2,
                com.brivonex.android.app.R.layout.progress_bar_large});
        // Maps layout ids to array slots for views located by id alone; executeBindings never
        // touches any of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.miss_tm_loader_view, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.tvFilter, 12);
        sViewsWithIds.put(R.id.allListFilterFragment, 13);
        sViewsWithIds.put(R.id.gradient_view, 14);
        sViewsWithIds.put(R.id.clock_icon, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final View.OnClickListener mCallback62;

    public LikesYouFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the sixteen-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LikesYouFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields. Slots 0 and 2 are the included bindings, and
        // slots 1, 3 and 4 are the view model's LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.brivonex.android.v3.home.views.MissTmLoaderView) bindings[10]
            , (com.brivonex.android.app.databinding.NewNoLikesyouViewv2Binding) bindings[8]
            , (com.brivonex.android.app.databinding.ProgressBarLargeBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the markers that mapBindings used to locate each view bound by an expression.
        this.buyLikesYouButton.setTag(null);
        this.expiresAtTt.setTag(null);
        this.expiryLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.noLikesView);
        setContainedBinding(this.progressBar);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback62 exists, because the first full bind (bit 0x200) attaches
        // that listener to expiryLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 on its own means "everything", because every
                // block in executeBindings tests a mask that contains this bit.
                mDirtyFlags = 0x200L;
        }
        // The included layouts get a full refresh too, so the executeBindingsOn calls at the end
        // of executeBindings reapply all of their bindings.
        noLikesView.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because executeBindings
        // also runs their bindings.
        if (noLikesView.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, which tells the caller the variable does not belong to this
        // layout. 122 and 66 are the same ids that the matching setters pass to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (122 == variableId) {
            setShowLikeRecyclerView((java.lang.Boolean) variable);
        }
        else if (66 == variableId) {
            setLikesYouViewModel((com.brivonex.android.v4.likesyou.home.LikesYouViewModel) variable);
        }
        else if (118 == variableId) {
            setShowBuyButton((java.lang.Boolean) variable);
        }
        else if (125 == variableId) {
            setShowMissTMLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLikeRecyclerView(@Nullable Boolean ShowLikeRecyclerView) {
        this.mShowLikeRecyclerView = ShowLikeRecyclerView;
        synchronized(this) {
            // Bit 0x20 selects the unboxing block and the three visibility calls for mboundView3,
            // recyclerView and title.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setLikesYouViewModel(@Nullable com.brivonex.android.v4.likesyou.home.LikesYouViewModel LikesYouViewModel) {
        this.mLikesYouViewModel = LikesYouViewModel;
        synchronized(this) {
            // Bit 0x40 lies inside every view-model mask (0x240, 0x242, 0x248 and 0x250), so a new
            // view model re-reads all of its LiveData and re-registers the observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setShowBuyButton(@Nullable Boolean ShowBuyButton) {
        // Only stores the value; it sets no dirty bit, requests no rebind, and executeBindings
        // never reads this field.
        this.mShowBuyButton = ShowBuyButton;
    }
    public void setShowMissTMLoading(@Nullable Boolean ShowMissTMLoading) {
        this.mShowMissTMLoading = ShowMissTMLoading;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included bindings so that their LiveData observation
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        noLikesView.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or given to an included
        // binding. Each handler sets one dirty bit and returns true, which asks for a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.brivonex.android.app.databinding.ProgressBarLargeBinding) object, fieldId);
            case 1 :
                return onChangeLikesYouViewModelShowUnlockButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNoLikesView((com.brivonex.android.app.databinding.NewNoLikesyouViewv2Binding) object, fieldId);
            case 3 :
                return onChangeLikesYouViewModelShowNoLikesYouView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLikesYouViewModelLikesYouExpiryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.brivonex.android.app.databinding.ProgressBarLargeBinding ProgressBar, int fieldId) {
        // Only field id 0 is acted on. Each handler below makes the same check with its own bit:
        // 0x1, 0x2, 0x4, 0x8 and 0x10 for slots 0 to 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelShowUnlockButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LikesYouViewModelShowUnlockButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoLikesView(com.brivonex.android.app.databinding.NewNoLikesyouViewv2Binding NoLikesView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelShowNoLikesYouView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LikesYouViewModelShowNoLikesYouView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikesYouViewModelLikesYouExpiryText(androidx.lifecycle.MutableLiveData<java.lang.String> LikesYouViewModelLikesYouExpiryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask in one locked step, so a change arriving while bindings run
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLikeRecyclerView = mShowLikeRecyclerView;
        com.brivonex.android.v4.likesyou.home.LikesYouViewModel likesYouViewModel = mLikesYouViewModel;
        // These defaults apply when the view model or one of its LiveData is null, so the views
        // receive false or null instead of a lookup failing.
        boolean showLikeRecyclerViewGetValue = false;
        java.lang.String likesYouViewModelLikesYouExpiryTextGetValue = null;
        boolean likesYouViewModelIsValidForLikesYou = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> likesYouViewModelShowUnlockButton = null;
        java.lang.Boolean likesYouViewModelShowNoLikesYouViewGetValue_1 = null;
        androidx.lifecycle.LiveData<java.lang.String> likesYouViewModelLikesYouExpiryText = null;
        int likesYouViewModelShowNoLikesYouViewInt = 0;
        boolean likesYouViewModelShowUnlockButtonGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> likesYouViewModelShowNoLikesYouView = null;
        java.lang.Boolean likesYouViewModelShowUnlockButtonGetValue_1 = null;

        // Example: setShowLikeRecyclerView(null) sets 0x20. This block turns null into false
        // through safeUnbox, and the 0x220 block below then hides all three views.
        if ((dirtyFlags & 0x220L) != 0) {



                // read safeUnbox(showLikeRecyclerView)
                showLikeRecyclerViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showLikeRecyclerView);
        }
        // 0x25a is the union of the four view-model masks below, so this single test skips all of
        // them when none of their bits is set.
        if ((dirtyFlags & 0x25aL) != 0) {


            if ((dirtyFlags & 0x240L) != 0) {

                    // With a null view model, isValidForLikesYou stays false and expiryLayout is
                    // hidden.
                    if (likesYouViewModel != null) {
                        // read likesYouViewModel.isValidForLikesYou()
                        likesYouViewModelIsValidForLikesYou = likesYouViewModel.isValidForLikesYou();
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {


                    if (likesYouViewModel != null) {
                        // read likesYouViewModel.getShowUnlockButton()
                        likesYouViewModelShowUnlockButton = likesYouViewModel.getShowUnlockButton();
                    }
                    // Slot 1 is re-registered on each pass through this block, so the observer
                    // follows whichever LiveData the current view model returns. Later value
                    // changes arrive through onFieldChange as bit 0x2.
                    updateLiveDataRegistration(1, likesYouViewModelShowUnlockButton);


                    if (likesYouViewModelShowUnlockButton != null) {
                        // read likesYouViewModel.showUnlockButton.getValue()
                        likesYouViewModelShowUnlockButtonGetValue_1 = likesYouViewModelShowUnlockButton.getValue();
                    }


                    // read safeUnbox(likesYouViewModel.showUnlockButton.getValue())
                    likesYouViewModelShowUnlockButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(likesYouViewModelShowUnlockButtonGetValue_1);
            }
            if ((dirtyFlags & 0x248L) != 0) {


                    if (likesYouViewModel != null) {
                        // read likesYouViewModel.getShowNoLikesYouView()
                        likesYouViewModelShowNoLikesYouView = likesYouViewModel.getShowNoLikesYouView();
                    }
                    // Slot 3 observes this LiveData. A change sets 0x8, which reruns only this
                    // block and the visibility update for noLikesView; a null value gives
                    // View.GONE.
                    updateLiveDataRegistration(3, likesYouViewModelShowNoLikesYouView);


                    if (likesYouViewModelShowNoLikesYouView != null) {
                        // read likesYouViewModel.showNoLikesYouView.getValue()
                        likesYouViewModelShowNoLikesYouViewGetValue_1 = likesYouViewModelShowNoLikesYouView.getValue();
                    }


                    // read safeUnbox(likesYouViewModel.showNoLikesYouView.getValue())
                    likesYouViewModelShowNoLikesYouViewInt = androidx.databinding.ViewDataBinding.safeUnbox(likesYouViewModelShowNoLikesYouViewGetValue_1) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Example: a new expiry string posted to the LiveData sets 0x10. That bit matches
            // 0x25a and 0x250, so only this read and the setText call under 0x250 run.
            if ((dirtyFlags & 0x250L) != 0) {


                    if (likesYouViewModel != null) {
                        // read likesYouViewModel.getLikesYouExpiryText()
                        likesYouViewModelLikesYouExpiryText = likesYouViewModel.getLikesYouExpiryText();
                    }
                    updateLiveDataRegistration(4, likesYouViewModelLikesYouExpiryText);


                    if (likesYouViewModelLikesYouExpiryText != null) {
                        // read likesYouViewModel.likesYouExpiryText.getValue()
                        likesYouViewModelLikesYouExpiryTextGetValue = likesYouViewModelLikesYouExpiryText.getValue();
                    }
            }
        }
        // Visibility goes through the app's setIsVisible adapter with the unboxed flag, so a null
        // value counts as false.
        if ((dirtyFlags & 0x242L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.buyLikesYouButton, likesYouViewModelShowUnlockButtonGetValue);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiresAtTt, likesYouViewModelLikesYouExpiryTextGetValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.expiryLayout, likesYouViewModelIsValidForLikesYou);
        }
        // Only a full invalidate sets 0x200, so the click listener is attached on the first bind
        // and after each invalidateAll, not on ordinary updates.
        if ((dirtyFlags & 0x200L) != 0) {

            this.expiryLayout.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.mboundView3, showLikeRecyclerViewGetValue);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.recyclerView, showLikeRecyclerViewGetValue);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.title, showLikeRecyclerViewGetValue);
        }
        // Unlike the other views, the root of the included layout receives an explicit VISIBLE or
        // GONE value, computed in the 0x248 block.
        if ((dirtyFlags & 0x248L) != 0) {

            this.noLikesView.getRoot().setVisibility(likesYouViewModelShowNoLikesYouViewInt);
        }
        // These calls run on every pass regardless of the bits, and each included binding decides
        // for itself whether it has work.
        executeBindingsOn(noLikesView);
        executeBindingsOn(progressBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivonex.android.v4.likesyou.home.LikesYouViewModel likesYouViewModel = mLikesYouViewModel;
        // likesYouViewModel != null
        boolean likesYouViewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the reference that is checked is the one
        // called. With no view model the click does nothing, and sourceId is not examined because
        // 1 is the only callback.
        likesYouViewModelJavaLangObjectNull = (likesYouViewModel) != (null);
        if (likesYouViewModelJavaLangObjectNull) {



            likesYouViewModel.onExpiryStatusClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
