/*
 * Holds the two variables of a product fact dialog, a view model and a fact, plus the three views
 * that need typed access. The setters are abstract so a subclass can both store the value and mark
 * the matching views for rebinding. The getters here just return what was last stored.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.v4.selectproduct.model.ProductDataFact;
import com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel;

public abstract class ProductPageFactDialogBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    protected ProductViewModel mViewModel;
    @Nullable
    protected ProductDataFact mProductDataFact;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivProfile1;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivProfile2;
    @NonNull
    public final android.widget.TextView tvGetSelectNow;

    protected ProductPageFactDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , de.hdodenhof.circleimageview.CircleImageView ivProfile1
            , de.hdodenhof.circleimageview.CircleImageView ivProfile2
            , android.widget.TextView tvGetSelectNow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile1 = ivProfile1;
        this.ivProfile2 = ivProfile2;
        this.tvGetSelectNow = tvGetSelectNow;
    }

    public abstract void setViewModel(@Nullable ProductViewModel viewModel);

    /**
     * Null until a setter stores a value, and null again after null is passed in.
     */
    @Nullable
    public ProductViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setProductDataFact(@Nullable ProductDataFact productDataFact);

    @Nullable
    public ProductDataFact getProductDataFact() {
        return mProductDataFact;
    }

}
