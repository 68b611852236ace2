/*
 * Builds the likes_me_view binding: mapBindings walks the root into a 19-slot table, where slots 2
 * and 3 receive binding objects for the two included layouts and the other slots receive views.
 * The class has no variables of its own, so its work is forwarding: invalidation, the pending
 * check, the lifecycle owner and executeBindings all reach the nested noLikesView and progressBar
 * bindings. Change reports from those nested bindings set bits 0x1 and 0x2 here, while 0x4 marks
 * the whole binding stale.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class LikesMeViewBindingImpl extends LikesMeViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 is the size of the bindings array, matching the highest slot, 18, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Both includes sit inside the view in slot 1 (mboundView1); new_no_likesyou_view fills
        // slot 2 and progress_bar_large fills slot 3, which the constructor casts to the two
        // binding types.
        sIncludes.setIncludes(1, 
            new String[] {"new_no_likesyou_view", "progress_bar_large"},
            new int[] {2, 3},
            new int[] {com.brivonex.android.app.R.layout.new_no_likesyou_view,
                com.brivonex.android.app.R.layout.progress_bar_large});
        // Slots 4 to 18 are views found by id only; their order must match the casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.miss_tm_loader_view, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.gradient_view, 6);
        sViewsWithIds.put(R.id.heading_likes_you_view, 7);
        sViewsWithIds.put(R.id.sub_heading_likes_you_view, 8);
        sViewsWithIds.put(R.id.likes_count, 9);
        sViewsWithIds.put(R.id.expiry_layout, 10);
        sViewsWithIds.put(R.id.clock_icon, 11);
        sViewsWithIds.put(R.id.expiresAtTt, 12);
        sViewsWithIds.put(R.id.layLifePlan, 13);
        sViewsWithIds.put(R.id.tvLifePlan, 14);
        sViewsWithIds.put(R.id.tvStatus, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.buy_likes_you_button, 17);
        sViewsWithIds.put(R.id.empty_screen_quote, 18);
    }
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LikesMeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LikesMeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields are reserved; onFieldChange treats field 0 as progressBar and
        // field 1 as noLikesView.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.brivonex.android.v3.home.views.MissTmLoaderView) bindings[4]
            , (com.brivonex.android.app.databinding.NewNoLikesyouViewBinding) bindings[2]
            , (com.brivonex.android.app.databinding.ProgressBarLargeBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each nested binding to this one, so rebind requests from an include are routed
        // through this binding.
        setContainedBinding(this.noLikesView);
        setContainedBinding(this.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so a full refresh reaches their views and not just
        // this root.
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
        // Pending work in either include counts as pending here, so callers checking this binding
        // also wait for the includes.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so both included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        noLikesView.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.brivonex.android.app.databinding.ProgressBarLargeBinding) object, fieldId);
            case 1 :
                return onChangeNoLikesView((com.brivonex.android.app.databinding.NewNoLikesyouViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.brivonex.android.app.databinding.ProgressBarLargeBinding ProgressBar, int fieldId) {
        // Only fieldId 0 is handled; any other id returns false and sets no bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records a change in progressBar.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoLikesView(com.brivonex.android.app.databinding.NewNoLikesyouViewBinding NoLikesView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 records a change in noLikesView.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read because this binding has no expressions of its
        // own; its only work is running the includes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work now, noLikesView first and then progressBar.
        executeBindingsOn(noLikesView);
        executeBindingsOn(progressBar);
    }
}
