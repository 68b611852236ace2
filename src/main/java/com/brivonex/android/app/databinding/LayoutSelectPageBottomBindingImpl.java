/*
 * Wires the select-page bottom layout's root LinearLayout and twelve id'd views, among them a
 * KonfettiView, into the base binding, and accepts three variables through setVariable or the
 * typed setters. A numeric id picks the setter, which stores the value in the base class field.
 * mDirtyFlags keeps one bit per variable plus bit 3 for the whole layout. invalidateAll sets only
 * bit 3 and schedules a rebind, and executeBindings takes and clears the flags without touching
 * any view.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/layout_select_page_bottom_0. Slot 0 is the root; the named views follow in field
 * order, found by id. Setters only store discount, productItem, viewModel: no view of this layout
 * reads them.
 */
public class LayoutSelectPageBottomBindingImpl extends LayoutSelectPageBottomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's value is its slot in the bindings array: layout_apply_coupon is bindings[1]
        // and viewKonfetti is bindings[12], matching the cast order in the private constructor.
        sViewsWithIds.put(R.id.layout_apply_coupon, 1);
        sViewsWithIds.put(R.id.layout_remove_coupon, 2);
        sViewsWithIds.put(R.id.remove_promo, 3);
        sViewsWithIds.put(R.id.rv_select_package, 4);
        sViewsWithIds.put(R.id.tax_exclusive, 5);
        sViewsWithIds.put(R.id.text_view3, 6);
        sViewsWithIds.put(R.id.tv_applied_coupon, 7);
        sViewsWithIds.put(R.id.tvHeader, 8);
        sViewsWithIds.put(R.id.tv_offer_title, 9);
        sViewsWithIds.put(R.id.tv_open_add_coupon_bottom_sheet, 10);
        sViewsWithIds.put(R.id.tv_timer_select_product_page_footer, 11);
        sViewsWithIds.put(R.id.viewKonfetti, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSelectPageBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 13 is the root in slot 0 plus the twelve ids above; each later slot is cast
        // in turn, so a change to a view's type in the layout has to be matched in that cast list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutSelectPageBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (nl.dionsegijn.konfetti.xml.KonfettiView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag that held the layout marker; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the layout-wide flag in the mapping below, so after this call
                // hasPendingBindings returns true until executeBindings clears it.
                mDirtyFlags = 0x8L;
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
        // A matched id casts the object to that variable's type, so a wrong type throws
        // ClassCastException; an unmatched id leaves variableSet false, telling the caller this
        // layout has no such variable.
        if (28 == variableId) {
            setDiscount((com.brivonex.android.v4.selectproduct.model.Discount) variable);
        }
        else if (99 == variableId) {
            setProductItem((com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscount(@Nullable com.brivonex.android.v4.selectproduct.model.Discount Discount) {
        this.mDiscount = Discount;
    }
    @Override
    public void setProductItem(@Nullable com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel ProductItem) {
        this.mProductItem = ProductItem;
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock invalidateAll uses, so a flag set on
            // another thread is either seen here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discount
        flag 1 (0x2L): productItem
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
