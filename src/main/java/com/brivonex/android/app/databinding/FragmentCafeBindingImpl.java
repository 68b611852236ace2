/*
 * Binds the cafe screen layout. Title and subtitle come from a TabsPayload, and a loading flag
 * switches between a shimmer placeholder and the content. A call-credit count is shown through an
 * app adapter, and taps on the credit icon or count go to a settable click listener. Nothing is
 * observed, so only setter calls mark mDirtyFlags and schedule executeBindings, which clears the
 * flags and refreshes the matching views. The included shimmer layout has its own binding; this
 * one invalidates it, checks it for pending work, gives it the lifecycle owner and runs it with
 * each pass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentCafeBindingImpl extends FragmentCafeBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots. Slot 6, the shimmer frame, includes
        // item_cafe_content_child_shimmer, whose binding is placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(6, 
            new String[] {"item_cafe_content_child_shimmer"},
            new int[] {7},
            new int[] {R.layout.item_cafe_content_child_shimmer});
        // layCredit and recyclerView have ids but no expressions; they take slots 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layCredit, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The content container, shown only while not loading; it is the opposite of the shimmer.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final com.brivonex.android.app.databinding.ItemCafeContentChildShimmerBinding mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback116;
    /**
     * mCallback115 has source id 1 and serves the credit icon; mCallback116 has source id 2 and
     * serves the credit count.
     */
    private final android.view.View.OnClickListener mCallback115;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ivCallCredit.setTag(null);
        this.loadingShimmer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the included shimmer binding as contained in this one.
        this.mboundView6 = (com.brivonex.android.app.databinding.ItemCafeContentChildShimmerBinding) bindings[7];
        setContainedBinding(this.mboundView6);
        this.tvCallCredits.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        mCallback115 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 model, 0x4 listener, 0x10 isLoading, 0x40 callCredits, 0x80 full
                // refresh. Assigning 0x80 is enough because every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x80L;
        }
        // The included binding is refreshed along with this one.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to one setter after a cast, so a value of the wrong type throws
        // ClassCastException. Unknown ids return false.
        if (76 == variableId) {
            setModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabsPayload) variable);
        }
        else if (11 == variableId) {
            setCafeViewModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel) variable);
        }
        else if (68 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (159 == variableId) {
            setUsersInCafe((java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse>) variable);
        }
        else if (53 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (70 == variableId) {
            setMainVM((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (13 == variableId) {
            setCallCredits((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 so the next pass re-reads the title and subtitle.
     */
    public void setModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabsPayload Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no flag and sends no notification, so no pass runs because of
     * it; setUsersInCafe and setMainVM behave the same way.
     */
    public void setCafeViewModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel CafeViewModel) {
        this.mCafeViewModel = CafeViewModel;
    }
    /**
     * Bit 0x4 appears in none of the masks in executeBindings. The click callbacks read mListener
     * at tap time, so a new listener takes effect without being reattached.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setUsersInCafe(@Nullable java.util.List<com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse> UsersInCafe) {
        this.mUsersInCafe = UsersInCafe;
    }
    /**
     * Sets bit 0x10, which drives the shimmer and content visibility.
     */
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setMainVM(@Nullable com.brivonex.android.v4.TmMainViewModel MainVM) {
        this.mMainVM = MainVM;
    }
    /**
     * Sets bit 0x40, which drives the call-credit text.
     */
    public void setCallCredits(@Nullable java.lang.Integer CallCredits) {
        this.mCallCredits = CallCredits;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter called during the pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabsPayload model = mModel;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String modelTitle = null;
        int isLoadingViewGONEViewVISIBLE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        boolean isLoadingBoxedIsLoading = false;
        int callCreditsUnboxed = 0;
        java.lang.String modelSub_title = null;
        java.lang.Integer callCredits = mCallCredits;

        // 0x81 covers a model change or a full refresh. With a null model both titles are set to
        // null.
        if ((dirtyFlags & 0x81L) != 0) {
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.sub_title
                modelSub_title = model.getSub_title();
            }
        }
        // Example: isLoading true makes the shimmer VISIBLE and the content GONE; false or null
        // makes the shimmer GONE and the content VISIBLE. The two values are always opposite, so
        // exactly one of the two is shown.
        if ((dirtyFlags & 0x90L) != 0) {


            // read ViewDataBinding.safeUnbox(isLoading)
            isLoadingBoxedIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x90L) != 0) {
                if(isLoadingBoxedIsLoading) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read ViewDataBinding.safeUnbox(isLoading) ? View.GONE : View.VISIBLE
            isLoadingViewGONEViewVISIBLE = ((isLoadingBoxedIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
            isLoadingViewVISIBLEViewGONE = ((isLoadingBoxedIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc0 covers a credits change or a full refresh. Null credits unbox to 0, and 0 is what
        // reaches setCallCredit.
        if ((dirtyFlags & 0xc0L) != 0) {

            // read ViewDataBinding.safeUnbox(callCredits)
            callCreditsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(callCredits);
        }
        // Click listeners are attached only on a full refresh, since they look up mListener when
        // tapped.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivCallCredit.setOnClickListener(mCallback115);
            this.tvCallCredits.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.loadingShimmer.setVisibility(isLoadingViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(isLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.setCallCredit(this.tvCallCredits, callCreditsUnboxed);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, modelSub_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        // Runs the included binding on every pass, after this binding's own views, even when none
        // of its own flags was set.
        executeBindingsOn(mboundView6);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id selects the tapped view: 1 is the credit icon, 2 the credit count. The
        // listener receives that bound view field rather than callbackArg_0. mListener is copied
        // to a local for a stable null check, and a tap with no listener set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(ivCallCredit);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(tvCallCredits);
                }
                break;
            }
        }
    }
}
