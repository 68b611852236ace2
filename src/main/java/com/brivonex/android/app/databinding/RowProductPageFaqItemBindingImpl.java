/*
 * Concrete binding for the FAQ row: a two-entry id table puts tv_faq_answer in slot 1 and
 * tv_faq_question in slot 2. The constructor clears tags on all three views before invalidating.
 * setFaq stores the value, raises bit 0x1, notifies listeners of property 32 and schedules a
 * rebind. executeBindings then copies the question and answer text from the ProductFaq into the
 * two views, or sets both to null when there is none. The dirty long, read and reset under the
 * instance lock, ties these steps together.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/row_product_page_faq_item_0. Slot 0 is the root; the named views follow in field
 * order, found by id.
 */
public class RowProductPageFaqItemBindingImpl extends RowProductPageFaqItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must line up with the bindings[1] and bindings[2] casts in the private
        // constructor: the answer goes in 1 and the question in 2.
        sViewsWithIds.put(R.id.tv_faq_answer, 1);
        sViewsWithIds.put(R.id.tv_faq_question, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowProductPageFaqItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the answer and the question.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowProductPageFaqItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFaqAnswer.setTag(null);
        this.tvFaqQuestion.setTag(null);
        setRootTag(root);
        // Schedules the first pass even if setFaq is never called; with mFaq still null, both text
        // views then get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the unnamed invalidation bit, and the bind pass tests with mask 0x3, so
                // either this bit or the faq bit 0x1 triggers a refresh.
                mDirtyFlags = 0x2L;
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
        // Only id 32 is accepted; other ids return false without touching state.
        if (32 == variableId) {
            setFaq((com.brivonex.android.v4.selectproduct.model.ProductFaq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaq(@Nullable com.brivonex.android.v4.selectproduct.model.ProductFaq Faq) {
        this.mFaq = Faq;
        synchronized(this) {
            // The faq bit is OR-ed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding for property 32 observe the change.
        notifyPropertyChanged(32);
        // The pass is posted rather than run here, so several setter calls in a row can share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setFaq that arrives mid-pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both text updates use the same object.
        com.brivonex.android.v4.selectproduct.model.ProductFaq faq = mFaq;
        // Example: after setFaq alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, which is non-zero, so
        // the question text refreshes.
        if ((dirtyFlags & 0x3L) != 0) {
            // getQuestion_text is called only on a non-null faq; otherwise the view gets null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaqQuestion, faq != null ? faq.getQuestion_text() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same gate as above, applied to the answer view with getAnswer_text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaqAnswer, faq != null ? faq.getAnswer_text() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faq
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
