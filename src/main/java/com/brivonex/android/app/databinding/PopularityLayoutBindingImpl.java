/*
 * Finds the popularity layout's views, hands them to the parent's typed fields, and keeps one
 * binding expression: an image drawable on the select-plus tag view, taken from a string resource.
 * mapBindings fills a 22-slot array, using the static table for slots 2 to 21. The root (slot 0)
 * and the tagged image view (slot 1) are found without an id entry. Construction ends with
 * invalidateAll, so the first executeBindings applies the drawable. Later runs apply it again only
 * after another invalidateAll, because no setter here raises that bit.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class PopularityLayoutBindingImpl extends PopularityLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 have no entry, since the constructor reads them as the root and as
        // selectPlusTag. Any new id needs an unused slot below 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.count_views_container, 2);
        sViewsWithIds.put(R.id.select_boosted_container, 3);
        sViewsWithIds.put(R.id.tm_select_label, 4);
        sViewsWithIds.put(R.id.boost_layout, 5);
        sViewsWithIds.put(R.id.ic_me, 6);
        sViewsWithIds.put(R.id.count_views, 7);
        sViewsWithIds.put(R.id.count_views_text, 8);
        sViewsWithIds.put(R.id.boost_button_image, 9);
        sViewsWithIds.put(R.id.popularity_bar_container, 10);
        sViewsWithIds.put(R.id.grey_bar, 11);
        sViewsWithIds.put(R.id.grey_low, 12);
        sViewsWithIds.put(R.id.grey_high, 13);
        sViewsWithIds.put(R.id.black_bar_container, 14);
        sViewsWithIds.put(R.id.black_bar, 15);
        sViewsWithIds.put(R.id.pink_low, 16);
        sViewsWithIds.put(R.id.pink_high, 17);
        sViewsWithIds.put(R.id.activity_dashboard_tooltip_icon, 18);
        sViewsWithIds.put(R.id.popularity_suggestion, 19);
        sViewsWithIds.put(R.id.activity_dashboard_tooltip_box, 20);
        sViewsWithIds.put(R.id.activity_dashboard_tooltip_box_text, 21);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopularityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PopularityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag on both the root and selectPlusTag removes the markers mapBindings used
        // to find them, so neither view keeps that tag afterwards.
        this.mboundView0.setTag(null);
        this.selectPlusTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // For example, right after construction the flags are 0x1, so this run applies the
        // drawable and leaves 0; a later run without invalidateAll copies 0 and skips the adapter
        // call. Copying and clearing under the lock means a bit set by another thread while the
        // body runs survives for the next run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.brivonex.android.v4.other.BindingAdapterKt.setImagePackageDrawable(this.selectPlusTag, this.selectPlusTag.getResources().getString(R.string.select_plus_package));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
