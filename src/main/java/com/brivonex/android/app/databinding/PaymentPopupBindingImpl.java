/*
 * Binds a payment popup layout whose views carry no expressions. The static table gives each view
 * id a slot, mapBindings fills a 16-slot array from the inflated tree, and the private constructor
 * passes those slots to the parent in its parameter order. After construction, invalidateAll sets
 * the single dirty bit and requests a rebind. executeBindings then only clears the flags, so no
 * view value is ever written here. The dirty flags are read and written under the instance lock,
 * so hasPendingBindings sees a consistent value from any thread.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class PaymentPopupBindingImpl extends PaymentPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 15. Slot 0 holds the root, which reaches the parent as
        // mainLayout, so the 16 passed to mapBindings covers the highest slot here plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.payment_status, 3);
        sViewsWithIds.put(R.id.transaction_id, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.reason, 6);
        sViewsWithIds.put(R.id.action, 7);
        sViewsWithIds.put(R.id.type_icon, 8);
        sViewsWithIds.put(R.id.cancel_layout, 9);
        sViewsWithIds.put(R.id.type, 10);
        sViewsWithIds.put(R.id.bottom_layout, 11);
        sViewsWithIds.put(R.id.mail_icon, 12);
        sViewsWithIds.put(R.id.mail_layout, 13);
        sViewsWithIds.put(R.id.help_text, 14);
        sViewsWithIds.put(R.id.mail_now, 15);
    }

    public PaymentPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PaymentPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type expected at that slot, so a view of another type at that
        // id makes construction fail with ClassCastException. The localFieldCount of 0 means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageButton) bindings[12]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageButton) bindings[8]
        );
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with one bit, and any non-zero value keeps
            // hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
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
        // Reports every variable id as accepted while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Bit 0x1 from invalidateAll is dropped here without touching any view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
