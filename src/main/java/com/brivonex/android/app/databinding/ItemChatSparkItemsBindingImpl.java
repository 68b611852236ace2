/*
 * Binds the chat spark-items row. A loading view follows the chats view model's shimmer flag, and
 * the title gets the shared view model's spark display count. The view-all link shows only when
 * that count is above 10. Both view models are passed down to two included layouts. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. A tap on the
 * view-all link reaches _internalCallbackOnClick through mCallback82.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class ItemChatSparkItemsBindingImpl extends ItemChatSparkItemsBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 8 binding slots that mapBindings fills in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root view (index 0) includes two layouts. Their bindings land in slots 5 and 6,
        // which the constructor hands to the superclass as sparkItemNone and profileBoostItem.
        sIncludes.setIncludes(0, 
            new String[] {"item_chat_spark_none", "item_chat_profile_boost"},
            new int[] {5, 6},
            new int[] { com.brivonex.android.app.R.layout.item_chat_spark_none,
                        com.brivonex.android.app.R.layout.item_chat_profile_boost});
        // Views found by resource id go here: loading_sparks to slot 4 and rvSparkItems to slot 7.
        // Slots 1 to 3 are not listed; the constructor later clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_sparks, 4);
        sViewsWithIds.put(R.id.rvSparkItems, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener instance serves the view-all link and forwards to _internalCallbackOnClick
     * with source id 1.
     */
    private final android.view.View.OnClickListener mCallback82;

    public ItemChatSparkItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 8-slot array using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatSparkItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observed local fields, matching ids 0 to 3 in
        // onFieldChange: the display-count LiveData, the two included bindings and the shimmer
        // LiveData.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (com.brivonex.android.app.databinding.ItemChatProfileBoostBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.brivonex.android.app.databinding.ItemChatSparkNoneBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        // Links both included bindings to this one as their container.
        setContainedBinding(this.profileBoostItem);
        setContainedBinding(this.sparkItemNone);
        this.tvTitle.setTag(null);
        this.tvViewAll.setTag(null);
        this.viewSparks.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId to _internalCallbackOnClick, which does not
        // branch on it.
        mCallback82 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // This runs last, so the first pass binds every view. It replaces the all-ones initial
        // mDirtyFlags with just the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask tested in executeBindings (0xa1, 0xc8,
                // 0xc0, 0x90, 0x80) contains it, so all views get rebound.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        sparkItemNone.invalidateAll();
        profileBoostItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending work for this row too.
        if (sparkItemNone.hasPendingBindings()) {
            return true;
        }
        if (profileBoostItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 148, 117 and 164 route to setTmViewModel, setSharedViewModel and setViewmodel. A
        // value of another type makes the cast throw ClassCastException.
        if (148 == variableId) {
            setTmViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (117 == variableId) {
            setSharedViewModel((com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            // Unknown ids change nothing and return false, telling the caller the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTmViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel TmViewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings sees the
        // new value. Bit 0x10 only triggers the 0x90 step that hands it to sparkItemNone.
        this.mTmViewModel = TmViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x20 drives the title and view-all updates under mask 0xa1.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 drives both the shimmer read (mask 0xc8) and passing the view model to the
            // included layouts (mask 0xc0).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so the included bindings observe their LiveData under
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sparkItemNone.setLifecycleOwner(lifecycleOwner);
        profileBoostItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to an included binding.
        // Each case maps its slot to one dirty bit; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelSparkDisplayCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProfileBoostItem((com.brivonex.android.app.databinding.ItemChatProfileBoostBinding) object, fieldId);
            case 2 :
                return onChangeSparkItemNone((com.brivonex.android.app.databinding.ItemChatSparkNoneBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelSparkShimmerStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelSparkDisplayCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedViewModelSparkDisplayCount, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the row dirty. Bit 0x1 feeds mask
        // 0xa1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBoostItem(com.brivonex.android.app.databinding.ItemChatProfileBoostBinding ProfileBoostItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSparkItemNone(com.brivonex.android.app.databinding.ItemChatSparkNoneBinding SparkItemNone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSparkShimmerStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSparkShimmerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 makes the next pass re-read the shimmer flag under mask 0xc8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setter or LiveData change that arrives
        // while views are updating then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer sharedViewModelSparkDisplayCountGetValue = null;
        int integerValueInt = 0;
        int viewmodelSparkShimmerStatusViewGONEViewVISIBLE = 0;
        // Fields are read once into locals, so one pass works on a consistent set of view models.
        com.brivonex.android.v4.TmMainViewModel tmViewModel = mTmViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> sharedViewModelSparkDisplayCount = null;
        com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel sharedViewModel = mSharedViewModel;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        boolean viewIntegerValueIntIntegerten = false;

        // Mask 0xa1 matches a full refresh, a replaced sharedViewModel, or a change in its
        // display-count LiveData.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (sharedViewModel != null) {
                    // read sharedViewModel.sparkDisplayCount
                    sharedViewModelSparkDisplayCount = sharedViewModel.getSparkDisplayCount();
                }
                // Registering slot 0 on every pass moves the observer to the current shared view
                // model's LiveData. A null view model passes null, so nothing is observed.
                updateLiveDataRegistration(0, sharedViewModelSparkDisplayCount);

                // A missing LiveData or a null value leaves the count null, and safeUnbox turns
                // that into 0. For example, a value of 12 passes the > 10 test and gives
                // View.VISIBLE; 10, 0 or null gives View.GONE.
                if (sharedViewModelSparkDisplayCount != null) {
                    // read sharedViewModel.sparkDisplayCount.getValue()
                    sharedViewModelSparkDisplayCountGetValue = sharedViewModelSparkDisplayCount.getValue();
                }

                // read sharedViewModel.sparkDisplayCount.getValue() == null ? 0 : sharedViewModel.sparkDisplayCount.getValue()
                integerValueInt = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelSparkDisplayCountGetValue);

                // read (sharedViewModel.sparkDisplayCount.getValue() == null ? 0 : sharedViewModel.sparkDisplayCount.getValue()) > 10
                viewIntegerValueIntIntegerten = (integerValueInt) > (10);
            if((dirtyFlags & 0xa1L) != 0) {
                if(viewIntegerValueIntIntegerten) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read (sharedViewModel.sparkDisplayCount.getValue() == null ? 0 : sharedViewModel.sparkDisplayCount.getValue()) > 10 ? View.VISIBLE : View.GONE
            viewmodelSparkShimmerStatusViewGONEViewVISIBLE = ((viewIntegerValueIntIntegerten) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        java.lang.Boolean viewmodelSparkShimmerStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelSparkShimmerStatus = null;
        boolean safeUnboxViewmodelSparkShimmerStatusGetValue = false;
        int viewmodelSparkShimmerStatusViewGONEViewVISIBLE1 = 0;

        // Mask 0xc8 matches a full refresh, a replaced viewmodel, or a change in its shimmer
        // LiveData.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.sparkShimmerStatus
                    viewmodelSparkShimmerStatus = viewmodel.getSparkShimmerStatus();
                }
                // Slot 3 follows the current view model's shimmer LiveData the same way slot 0
                // follows the display count.
                updateLiveDataRegistration(3, viewmodelSparkShimmerStatus);

                // A missing view model, LiveData or value unboxes to false, which hides the
                // loading view; true shows it.
                if (viewmodelSparkShimmerStatus != null) {
                    // read viewmodel.sparkShimmerStatus.getValue()
                    viewmodelSparkShimmerStatusGetValue = viewmodelSparkShimmerStatus.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.sparkShimmerStatus.getValue())
                safeUnboxViewmodelSparkShimmerStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSparkShimmerStatusGetValue);
            if((dirtyFlags & 0xc8L) != 0) {
                if(safeUnboxViewmodelSparkShimmerStatusGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.sparkShimmerStatus.getValue()) ? View.VISIBLE : View.GONE
            viewmodelSparkShimmerStatusViewGONEViewVISIBLE1 = ((safeUnboxViewmodelSparkShimmerStatusGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.loadingSparks.setVisibility(viewmodelSparkShimmerStatusViewGONEViewVISIBLE1);
        }
        // On a full refresh or a replaced viewmodel, the same view model is pushed into both
        // included layouts.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.profileBoostItem.setViewmodel(viewmodel);
            this.sparkItemNone.setViewmodel(viewmodel);
        }
        // Only sparkItemNone takes the main view model. Mask 0x90 matches a full refresh or
        // setTmViewModel.
        if ((dirtyFlags & 0x90L) != 0) {
            this.sparkItemNone.setTmMainViewModel(tmViewModel);
        }
        // The title and the view-all visibility both come from the count computed under this same
        // mask, so they always change together.
        if ((dirtyFlags & 0xa1L) != 0) {
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindSparkListCount(this.tvTitle, integerValueInt);
            this.tvViewAll.setVisibility(viewmodelSparkShimmerStatusViewGONEViewVISIBLE);
        }
        // mCallback82 never changes, so the listener is attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            this.tvViewAll.setOnClickListener(mCallback82);
        }
        // Any pending bindings of the included layouts are run in this same pass, after the row's
        // own views.
        executeBindingsOn(sparkItemNone);
        executeBindingsOn(profileBoostItem);
    }

    /**
     * mViewmodel is read once into a local, so a concurrent setViewmodel cannot null it between
     * the check and the call. With no view model the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewmodelJavaLangObjectNull = false;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onViewAllClicked("sparks", "sparks");
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
