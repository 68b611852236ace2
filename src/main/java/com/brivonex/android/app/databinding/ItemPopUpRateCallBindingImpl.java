/*
 * Concrete binding for a popup action icon: the item's root view is itself the image view, loaded
 * as a circle from either the selected or the unselected URL of the ActionIcon, depending on its
 * selected state. Setting the model or callback ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings takes and clears the flags under the lock, then reloads the image when the model
 * bit or the full-rebind bit is set. Taps go to the callback along with the current model.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.chat.ui.DefaultBindingsKt;

public class ItemPopUpRateCallBindingImpl extends ItemPopUpRateCallBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// No id lookup is needed because the only bound view is the root, which mapBindings places
		// in slot 0.
		sViewsWithIds = null;
	}
	@NonNull
	private final View.OnClickListener mCallback104;
	// 0x1L: model, 0x4L: callback, 0x8L: full rebind,
	// 0x10L / 0x20L: unselected / selected image is used
	private long mDirtyFlags = -1L;

	public ItemPopUpRateCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private ItemPopUpRateCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
		this.ivAction.setTag(null);
		setRootTag(root);
		mCallback104 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		if (76 == variableId) {
			setModel((com.brivonex.android.v4.genericpopup.model.ActionIcon) variable);
		}
		else if (94 == variableId) {
			setPosition((java.lang.Integer) variable);
		}
		else if (14 == variableId) {
			setCallback((com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setModel(@Nullable com.brivonex.android.v4.genericpopup.model.ActionIcon Model) {
		this.mModel = Model;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(76);
		super.requestRebind();
	}

	public void setPosition(@Nullable java.lang.Integer Position) {
		this.mPosition = Position;
	}

	public void setCallback(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback Callback) {
		this.mCallback = Callback;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(14);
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String modelSelectedStateImageUrl = null;
		java.lang.String modelUnselectedStateImageUrl = null;
		com.brivonex.android.v4.genericpopup.model.ActionIcon model = mModel;
		java.lang.String modelnullModelSelectedModelUnselected = null;
		boolean modelSelected = false;

		// Traced for a selected model set after the first bind: flags 0x1 pass the 0x9 mask,
		// modelSelected is true, 0x20 is ORed into the local copy, so only the selected URL is
		// read and the ternary picks it. A null model leaves modelSelected false and sets 0x10,
		// both URLs stay null, and null is passed to the image loader.
		if ((dirtyFlags & 0x9L) != 0) {
				// read model.isSelected(), false when model is null
				if ((model) != (null)) {
					modelSelected = model.isSelected();
				}
			if((dirtyFlags & 0x9L) != 0) {
				if(modelSelected) {
						// These choice bits are set only on the local copy, never on mDirtyFlags,
						// and only decide which of the two URLs is read.
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
				// read model != null ? model.selectedStateImageUrl : null
				modelSelectedStateImageUrl = ((dirtyFlags & 0x20L) != 0 && (model) != (null)) ? model.getSelected_state_image_url() : null;
				// read model != null ? model.unselectedStateImageUrl : null
				modelUnselectedStateImageUrl = ((dirtyFlags & 0x10L) != 0 && (model) != (null)) ? model.getUnselected_state_image_url() : null;

				// read model.isSelected() ? model.selectedStateImageUrl : model.unselectedStateImageUrl
				modelnullModelSelectedModelUnselected = ((modelSelected) ? (modelSelectedStateImageUrl) : (modelUnselectedStateImageUrl));
		}
		if ((dirtyFlags & 0x8L) != 0) {
			this.ivAction.setOnClickListener(mCallback104);
		}

		if ((dirtyFlags & 0x9L) != 0) {
			DefaultBindingsKt.bindCircularImageWithGlide(this.ivAction, modelnullModelSelectedModelUnselected, false);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// model
		com.brivonex.android.v4.genericpopup.model.ActionIcon model = mModel;
		// callback != null
		boolean callbackJavaLangObjectNull = false;
		// callback
		com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback callback = mCallback;

		callbackJavaLangObjectNull = ((callback) != (null));
		// Without a callback the tap does nothing; the model is passed on even when it is null.
		if (callbackJavaLangObjectNull) {
			callback.onItemClickModel(model);
		}
	}
}
