/*
 * Binds a rating-feedback layout to a RatingUsViewModel, keeping tvTitle in step with the view
 * model's title LiveData. Views are resolved once in the constructor; after that, setViewModel,
 * invalidateAll and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-registers the title LiveData in local
 * field slot 0 and writes its value, which is how onFieldChange recognises title updates.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.ratingus.ui.main.viewmodel.RatingUsViewModel;

public class FragmentRatingUsBindingImpl extends FragmentRatingUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to their slots in the bindings array; slots 0 and 1 (the root and tvTitle)
     * are not looked up through this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rrStaLayout, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.rating_stars, 4);
        sViewsWithIds.put(R.id.rrWritingLayout, 5);
        sViewsWithIds.put(R.id.rrtick, 6);
        sViewsWithIds.put(R.id.tvTitle2, 7);
        sViewsWithIds.put(R.id.tvsubTitle, 8);
        sViewsWithIds.put(R.id.rrEdittext, 9);
        sViewsWithIds.put(R.id.etFeedback, 10);
        sViewsWithIds.put(R.id.btnSubmit, 11);
        sViewsWithIds.put(R.id.ivCross, 12);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    // bit 0: viewModel.title, bit 1: viewModel, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentRatingUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentRatingUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single LiveData that executeBindings
        // registers in slot 0.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[11], (EditText) bindings[10],
                (ImageView) bindings[12], (ImageView) bindings[3], (RatingBar) bindings[4],
                (RelativeLayout) bindings[9], (RelativeLayout) bindings[2], (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[8]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass so tvTitle is written even before a view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because bit 2 alone already passes the 0x7 mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, telling the caller it was
        // not handled.
        if (162 == variableId) {
            setViewModel((RatingUsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RatingUsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, the title LiveData, so changes reported for anything
        // else are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        // Returning true makes the base class schedule a rebind; other field ids trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a flag set by another thread after this
            // point for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingUsViewModel viewModel = mViewModel;
        String titleValue = null;
        // Every dirty bit leads here: setViewModel leaves 0x2, and 0x2 & 0x7 = 0x2, so the title
        // is re-fetched. With a null view model, title stays null, slot 0 is released and tvTitle
        // gets null text.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> title = null;
            if (viewModel != null) {
                title = viewModel.getTitle();
            }
            // Re-registering each pass moves the observer to the current view model's LiveData, so
            // a replaced view model's title stops driving this view.
            updateLiveDataRegistration(0, title);
            if (title != null) {
                titleValue = title.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, titleValue);
        }
    }
}
