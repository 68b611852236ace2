/*
 * Implements the quiz-screen binding. It locates thirteen views by id and places the included
 * compatibility_loader binding in slot 3. It has no expressions of its own, so its work is to keep
 * the nested loader binding in step with it. The loader is registered as local field 0 and
 * invalidated along with this binding. It also shares this binding's lifecycle owner, and its
 * pending bindings run inside executeBindings. hasPendingBindings is true while either binding has
 * dirty bits.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/select_quiz_fragment_v2_0. Slot 0 is the root; the named views follow in field
 * order, found by id (included layouts under the root).
 */
public class SelectQuizFragmentV2BindingImpl extends SelectQuizFragmentV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in total, matching the size mapBindings fills below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits under slot 0, the root; its binding is stored in slot 3 and comes from
        // R.layout.compatibility_loader.
        sIncludes.setIncludes(0, 
            new String[] {"compatibility_loader"},
            new int[] {3},
            new int[] {com.brivonex.android.app.R.layout.compatibility_loader});
        // Each id maps to a fixed slot from 1 to 14, skipping 3, which is the include; the
        // constructor casts each slot to the type of its field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ans_recycler_view, 1);
        sViewsWithIds.put(R.id.category_recycler_view, 2);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.images_container, 5);
        sViewsWithIds.put(R.id.join_select_button, 6);
        sViewsWithIds.put(R.id.join_select_button_container, 7);
        sViewsWithIds.put(R.id.lock, 8);
        sViewsWithIds.put(R.id.main_layout, 9);
        sViewsWithIds.put(R.id.match_image_iv, 10);
        sViewsWithIds.put(R.id.ques_recycler_view, 11);
        sViewsWithIds.put(R.id.score, 12);
        sViewsWithIds.put(R.id.user_image_iv, 13);
        sViewsWithIds.put(R.id.your_compatibility_text, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SelectQuizFragmentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree and returns fifteen entries: the root, thirteen views found by id, and
        // the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SelectQuizFragmentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for compatibleLoader, which onFieldChange then
        // handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.brivonex.android.app.databinding.CompatibilityLoaderBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id are held in fields without their
        // tags being changed.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the loader binding, so a rebind the loader requests
        // is routed through this binding.
        setContainedBinding(this.compatibleLoader);
        setRootTag(root);
        // Invalidates this binding and also the loader, so the first pass refreshes both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's all bit; the loader keeps its own flags, which are reset
                // separately below.
                mDirtyFlags = 0x2L;
        }
        // Without this call, an invalidation here would leave the nested loader showing stale
        // values.
        compatibleLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own bits, so pending work in the loader alone still reports
        // true.
        if (compatibleLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This binding has no variables; it returns true for any id and stores nothing.
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that any lifecycle-aware observers in the loader binding start and
        // stop with this screen.
        compatibleLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loader binding registered via the local field count of 1; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCompatibleLoader((com.brivonex.android.app.databinding.CompatibilityLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompatibleLoader(com.brivonex.android.app.databinding.CompatibilityLoaderBinding CompatibleLoader, int fieldId) {
        // Only an all-fields change of the loader is counted; any single-property change returns
        // false here.
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    // Records that the loader changed, so a rebind of this binding follows.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that the change matters, and it then requests a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the loader's pending bindings within this pass; this binding has no views of its
        // own to update.
        executeBindingsOn(compatibleLoader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): compatibleLoader
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
