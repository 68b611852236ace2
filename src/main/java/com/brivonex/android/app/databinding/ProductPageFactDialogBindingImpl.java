/*
 * Binds a product fact dialog: the fact supplies a title and two image URLs, and the view model
 * receives clicks on the get-select-now text. Each setter stores its value, sets its own dirty
 * bit, notifies property listeners and requests a rebind. executeBindings then copies and clears
 * the bits under the lock and writes only the views whose inputs changed. The click listener is
 * built once in the constructor and attached on the full rebind. Clicks land in
 * _internalCallbackOnClick, which reads the view model only at click time.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductPageFactDialogBindingImpl extends ProductPageFactDialogBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ProductPageFactDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all five slots come from tagged views, with the root at slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductPageFactDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.ivProfile1.setTag(null);
        this.ivProfile2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGetSelectNow.setTag(null);
        setRootTag(root);
        // Created after the views are stored and before invalidateAll, so the first
        // executeBindings, which sees bit 0x4, has a listener to attach.
        mCallback14 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change no state, while a value of the wrong type for a
        // known id fails with ClassCastException.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel) variable);
        } else if (98 == variableId) {
            setProductDataFact((com.brivonex.android.v4.selectproduct.model.ProductDataFact) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed here is the same one setVariable matches for this variable.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    public void setProductDataFact(@Nullable com.brivonex.android.v4.selectproduct.model.ProductDataFact ProductDataFact) {
        this.mProductDataFact = ProductDataFact;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.selectproduct.model.ProductDataFact productDataFact = mProductDataFact;
        java.lang.String productDataFactImageUrl2 = null;
        java.lang.String productDataFactImageUrl1 = null;
        java.lang.String productDataFactTitle = null;

        // Mask 0x6 covers the fact bit and the full-rebind bit. For example, if only setViewModel
        // ran since the last pass, the flags are 0x1, and 0x1 & 0x6 is 0, so no view is touched.
        // After setProductDataFact the flags are 0x2 and all three fact values are read. A null
        // fact leaves all three values null, and they are still passed to the adapters.
        if ((dirtyFlags & 0x6L) != 0) {
                if (productDataFact != null) {
                    // read productDataFact.imageUrl2
                    productDataFactImageUrl2 = productDataFact.getImage_url_2();
                    // read productDataFact.title
                    productDataFactTitle = productDataFact.getTitle();
                    // read productDataFact.imageUrl1
                    productDataFactImageUrl1 = productDataFact.getImage_url_1();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.ivProfile1, productDataFactImageUrl2, null);
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.ivProfile2, productDataFactImageUrl1, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productDataFactTitle);
        }
        // Only a full rebind reattaches the listener, because neither setter sets bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvGetSelectNow.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set, or after null is set, does nothing, and neither
        // sourceId nor the clicked view is consulted.
        if (viewModelJavaLangObjectNull) {
            viewModel.goToBottomPackageSelectView("middle");
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): productDataFact
        flag 2 (0x4L): null
    flag mapping end*/
}
