/*
 * Assigns the activity's four view fields from views found by id under a root view, and sends
 * save-button clicks to onSaveClicked through a debouncing listener. unbind nulls those fields and
 * detaches the listener; a second unbind throws IllegalStateException because the target is
 * already cleared. The one-argument constructor uses the window's decor view as the root.
 */
package com.brivonex.android.app.activities;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

@SuppressWarnings("ALL")
public class EditFavoritesActivity_ViewBinding implements Unbinder {
    private EditFavoritesActivity target;

    /**
     * Kept so unbind can detach the save button's click listener.
     */
    private View view2131298007;

    public EditFavoritesActivity_ViewBinding(EditFavoritesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditFavoritesActivity_ViewBinding(final EditFavoritesActivity target, View source) {
        this.target = target;

        View view;
        target.edit_favorites_tab_layout_container = Utils.findRequiredView(source, R.id.edit_favorites_tab_layout_container, "field 'edit_favorites_tab_layout_container'");
        target.edit_favorites_tab_layout = Utils.findRequiredViewAsType(source, R.id.edit_favorites_tab_layout, "field 'edit_favorites_tab_layout'", TabLayout.class);
        target.edit_favorites_view_pager = Utils.findRequiredViewAsType(source, R.id.edit_favorites_view_pager, "field 'edit_favorites_view_pager'", ViewPager.class);
        // One lookup serves both the button field and its click handler.
        view = Utils.findRequiredView(source, R.id.save_favorites, "field 'saveFavorites' and method 'onSaveClicked'");
        target.saveFavorites = Utils.castView(view, R.id.save_favorites, "field 'saveFavorites'", Button.class);
        view2131298007 = view;
        // The debouncing listener filters rapid repeated clicks before calling onSaveClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditFavoritesActivity target = this.target;
        // The target is cleared first, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_favorites_tab_layout_container = null;
        target.edit_favorites_tab_layout = null;
        target.edit_favorites_view_pager = null;
        target.saveFavorites = null;

        view2131298007.setOnClickListener(null);
        view2131298007 = null;
    }
}
