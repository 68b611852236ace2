/*
 * Builds the binding for the landing screen: it maps thirteen id-named children of a root
 * LinearLayout into slots 1 to 13 and hands them to the parent constructor in that order.
 * setVariable accepts two variables, a TmCafe config and a TMHypeViewModel, and stores them in
 * parent fields. No view expression exists, so executeBindings only clears the dirty flags.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/fragment_tm_hype_landing_v2_0. Slot 0 is the root; the named views follow in field
 * order, found by id. Setters only store userConfig, viewModel: no view of this layout reads them.
 */
public class FragmentTmHypeLandingV2BindingImpl extends FragmentTmHypeLandingV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with a slot, and the slot numbers follow the order of the
        // parent constructor's view parameters; both sides must stay aligned, or a cast below
        // picks up the wrong view.
        sViewsWithIds.put(R.id.iv_landing, 1);
        sViewsWithIds.put(R.id.iv_tm_cafe, 2);
        sViewsWithIds.put(R.id.ivTmCafeUnlock, 3);
        sViewsWithIds.put(R.id.iv_unlock_right_arrow, 4);
        sViewsWithIds.put(R.id.know_more, 5);
        sViewsWithIds.put(R.id.layout_divider, 6);
        sViewsWithIds.put(R.id.layout_video_view1, 7);
        sViewsWithIds.put(R.id.layout_video_view2, 8);
        sViewsWithIds.put(R.id.lottie_loading_view, 9);
        sViewsWithIds.put(R.id.tv_landing_title, 10);
        sViewsWithIds.put(R.id.tv_sub_title, 11);
        sViewsWithIds.put(R.id.tv_subtitle, 12);
        sViewsWithIds.put(R.id.view_unlock_now, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTmHypeLandingV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the highest id slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTmHypeLandingV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. Slot 9 holds a LottieAnimationView and slots 6 and 13 plain
        // Views, so each cast must match the type of its view in the layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind flag; bits 0 and 1 belong to userConfig and viewModel.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 154 goes to setUserConfig with a TmCafe cast and id 162 to setViewModel; a value of
        // another type throws ClassCastException, and any other id returns false.
        if (154 == variableId) {
            setUserConfig((com.brivonex.android.v4.tmcafe.model.TmCafe) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserConfig(@Nullable com.brivonex.android.v4.tmcafe.model.TmCafe UserConfig) {
        // Writes the parent's field without raising bit 0 or scheduling a rebind.
        this.mUserConfig = UserConfig;
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change report never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken under the same lock as invalidateAll; once this returns, hasPendingBindings is
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userConfig
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
