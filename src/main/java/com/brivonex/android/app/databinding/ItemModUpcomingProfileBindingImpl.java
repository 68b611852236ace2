/*
 * Concrete binding for the upcoming-profile item: it maps the inflated layout's views by id into a
 * six-slot array, hands slots 1 to 5 to the parent as typed fields and keeps slot 0 as the root.
 * The dirty-flag word records whether a rebind is pending; invalidateAll marks it and asks for a
 * rebind, and executeBindings clears it. The two setters store their values in the parent's
 * fields.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class ItemModUpcomingProfileBindingImpl extends ItemModUpcomingProfileBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Each view id maps to its slot in the array that mapBindings fills; slot 0 is kept for
		// the root, so the id slots run from 1 to 5.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivNoProfile, 1);
		sViewsWithIds.put(R.id.ivAnimaationView, 2);
		sViewsWithIds.put(R.id.layNextMatch, 3);
		sViewsWithIds.put(R.id.tvNextMatch, 4);
		sViewsWithIds.put(R.id.tvNextMatchTimer, 5);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	// 0x4L marks a full rebind
	private long mDirtyFlags = -1L;

	public ItemModUpcomingProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ItemModUpcomingProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// The root's tag is cleared after mapping, and setRootTag attaches this binding to the
		// root view so it can be looked up from that view later.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		// Any id other than the two handled here leaves variableSet false, which tells the caller
		// this layout has no such variable.
		if (102 == variableId) {
			setProfile((com.brivonex.android.io.model.MysteryProfile) variable);
		}
		else if (22 == variableId) {
			setCta((com.brivonex.android.io.model.MysteryCta) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setProfile(@Nullable com.brivonex.android.io.model.MysteryProfile Profile) {
		this.mProfile = Profile;
	}

	public void setCta(@Nullable com.brivonex.android.io.model.MysteryCta Cta) {
		this.mCta = Cta;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
