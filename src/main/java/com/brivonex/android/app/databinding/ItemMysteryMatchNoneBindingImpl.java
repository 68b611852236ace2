/*
 * Concrete binding for the no-mystery-match item: it fills the views from an ExclusiveMatches
 * model and forwards taps on the reveal text to the chats view model. The model and view-model
 * setters store a value, OR a bit into mDirtyFlags and request a rebind; executeBindings then
 * takes and clears the flags under the lock and updates only the views whose bits are set. The
 * click listener is attached on a full rebind and reads the current view model when the tap
 * happens.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.DefaultBindingsKt;

public class ItemMysteryMatchNoneBindingImpl extends ItemMysteryMatchNoneBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the title and timer views are found by id; the icon, message and reveal views are
		// found through the binding tags in the layout, which the constructor clears afterwards.
		sViewsWithIds.put(R.id.tvTitle, 4);
		sViewsWithIds.put(R.id.tvTimer, 5);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	private final View.OnClickListener mCallback9;
	// 0x1L: model, 0x4L: viewmodel, 0x8L: full rebind
	private long mDirtyFlags = -1L;

	public ItemMysteryMatchNoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots: the root at 0, the three tagged views at 1 to 3 and the two id views at 4 and
		// 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ItemMysteryMatchNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
		this.ivIcon.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvMysteryMsg.setTag(null);
		this.tvReveal.setTag(null);
		setRootTag(root);
		// A single listener with callback id 1 routes clicks back to _internalCallbackOnClick; it
		// is created before invalidateAll so that the first bind can attach it.
		mCallback9 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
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
			setModel((com.brivonex.android.v4.chat.data.model.ExclusiveMatches) variable);
		}
		else if (146 == variableId) {
			setTmMainVM((com.brivonex.android.v4.TmMainViewModel) variable);
		}
		else if (164 == variableId) {
			setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setModel(@Nullable com.brivonex.android.v4.chat.data.model.ExclusiveMatches Model) {
		this.mModel = Model;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(76);
		super.requestRebind();
	}

	public void setTmMainVM(@Nullable com.brivonex.android.v4.TmMainViewModel TmMainVM) {
		this.mTmMainVM = TmMainVM;
	}

	public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
		this.mViewmodel = Viewmodel;
		synchronized(this) {
			// Bit 0x4 matches neither mask in executeBindings, so a new view model changes no
			// view; it only takes effect at the next click.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(164);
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
		java.lang.String modelBannerImage = null;
		java.lang.String modelTitle = null;
		java.lang.String modelCtaText = null;
		com.brivonex.android.v4.chat.data.model.ExclusiveMatches model = mModel;
		boolean androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = false;

		// Mask 0x9 means the model changed or a full rebind is pending. For a model set after the
		// first bind the flags are 0x1, so the model is read but the listener is not attached
		// again; with a null model all three strings stay null and the views receive null.
		if ((dirtyFlags & 0x9L) != 0) {
				// read model
				androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = ((model) != (null));
				if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull) {

					modelBannerImage = model.getBanner_image();
					modelTitle = model.getTitle();
					modelCtaText = model.getCta_text();
				}
		}
		// Only a full rebind attaches the listener; the initial -1L flags include 0x8, so the
		// first bind attaches it.
		if ((dirtyFlags & 0x8L) != 0) {
			this.tvReveal.setOnClickListener(mCallback9);
		}

		if ((dirtyFlags & 0x9L) != 0) {
			DefaultBindingsKt.bindImageWithCoil(this.ivIcon, modelBannerImage, null, null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMysteryMsg, modelTitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReveal, modelCtaText);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// viewmodel
		com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
		// viewmodel != null
		boolean viewmodelJavaLangObjectNull = false;

		// Only one callback exists, so sourceId is not checked; a tap before any view model is set
		// does nothing.
		viewmodelJavaLangObjectNull = ((viewmodel) != (null));
		if (viewmodelJavaLangObjectNull) {
			viewmodel.onMysteryMatchClicked();
		}
	}
}
