/*
 * Binds a FullScreenGenericPayload, a RecyclerBindingList and a RecyclerCallback onto the
 * rate-call dialog. Setters, and the list's own change notices, set dirty bits: 0x2 for the
 * payload, 0x1 for the list, 0x8 for the callback and 0x10 for a full invalidation.
 * executeBindings then refreshes only the view groups whose inputs changed. The payload drives the
 * title, subtitle and circular icon, while the list and callback drive the adapter on rvFeedback.
 * Only the list is registered for change notices, as local field 0.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.genericpopup.model.FullScreenGenericPayload;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;

public class DialogRateAvCallingBindingImpl extends DialogRateAvCallingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 hold views found by id, after the root at 0 and the tagged views at 1 to
        // 4.
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tvReport, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRateAvCallingBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogRateAvCallingBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // One observable field is declared, the icon list, matching updateRegistration(0, ...) in
        // setIconList. The slot order here must match the mapping indices.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[5]
        );
        // Clears the tags that marked the bound views for mapBindings, so they return to the
        // views' own use.
        this.cardCircle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFeedback.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass binds the texts, the icon and the list
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in both masks used by executeBindings, 0x12 and 0x19, so it refreshes
            // every bound view.
            mDirtyFlags = 0x10L;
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
        // Dispatches by id: 92 to the payload, 41 to the icon list, 114 to selection and 21 to the
        // click callback; unknown ids return false. A null value for 114 throws when it is
        // unboxed.
        if (92 == variableId) {
            setPopStyle((com.brivonex.android.v4.genericpopup.model.FullScreenGenericPayload) variable);
        } else if (41 == variableId) {
            setIconList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) variable);
        } else if (114 == variableId) {
            setSelection((java.lang.Integer) variable);
        } else if (21 == variableId) {
            setClickCallback((com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPopStyle(@Nullable FullScreenGenericPayload PopStyle) {
        this.mPopStyle = PopStyle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setIconList(@Nullable RecyclerBindingList IconList) {
        // Registers the new list at local field 0 before storing it, which drops the listener on
        // the old list so that only the current list's notices reach onFieldChange.
        updateRegistration(0, IconList);
        this.mIconList = IconList;
        synchronized (this) {
            // Bit 0x1 falls only inside the 0x19 mask, so a new list re-runs the adapter binding
            // and leaves the texts untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setSelection(int Selection) {
        this.mSelection = Selection;
    }

    @Override
    public void setClickCallback(@Nullable RecyclerCallback ClickCallback) {
        this.mClickCallback = ClickCallback;
        synchronized (this) {
            // Bit 0x8 also reaches only the list block: 0x8 & 0x12 is 0, while 0x8 & 0x19 is 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean callbackRegistered = false;
        // Local field 0 is the icon list; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeIconList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) object, fieldId);
            }
        }
        return callbackRegistered;
    }

    private boolean onChangeIconList(RecyclerBindingList IconList, int fieldId) {
        // fieldId 0 means the list announced a change to the whole object. It is handled like a
        // call to setIconList and returns true so a rebind is scheduled. Any other fieldId returns
        // false and leaves the views as they are.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvTitleCommsEmpty1 = null;
        // Each input is read once into a local, so setters on other threads cannot change it
        // partway through the pass.
        com.brivonex.android.v4.genericpopup.model.FullScreenGenericPayload popStyle = mPopStyle;
        com.brivonex.android.v4.genericpopup.model.Icon popStyleIcon = null;
        java.lang.String tvSubTitleCommsEmpty2 = null;
        com.brivonex.android.v4.genericpopup.model.Subtitle popStyleSubtitle1 = null;
        java.lang.String tvTitleCommsEmpty = null;
        com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList iconList = mIconList;
        com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback clickCallback = mClickCallback;
        com.brivonex.android.v4.genericpopup.model.Title popStyleTitle = null;
        // The payload block runs when bit 0x2 or 0x10 is set.
        if ((dirtyFlags & 0x12L) != 0) {

            // Each nested object is null-checked on its own, so a payload without a title still
            // fills its subtitle and icon. Missing parts leave null strings, which clear the
            // matching views.
            if (popStyle != null) {
                // read popStyle.title
                popStyleTitle = popStyle.getTitle();
                // read popStyle.icon
                popStyleIcon = popStyle.getIcon();
                // read popStyle.subtitle1
                popStyleSubtitle1 = popStyle.getSubtitle1();
            }


            if (popStyleTitle != null) {
                // read popStyle.title.title
                tvTitleCommsEmpty1 = popStyleTitle.getTitle();
            }
            // tvTitleCommsEmpty receives the icon data, which the image binder below loads into
            // cardCircle.
            if (popStyleIcon != null) {
                // read popStyle.icon.iconData
                tvTitleCommsEmpty = popStyleIcon.getIconData();
            }
            if (popStyleSubtitle1 != null) {
                // read popStyle.subtitle1.title
                tvSubTitleCommsEmpty2 = popStyleSubtitle1.getTitle();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt
                    .bindCircularImageWithGlide(this.cardCircle, tvTitleCommsEmpty, false);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvSubTitle, tvSubTitleCommsEmpty2);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvTitle, tvTitleCommsEmpty1);
        }
        // The list block runs for bit 0x1, 0x8 or 0x10. For example, dirtyFlags 0x3 after setting
        // both the payload and the list gives 0x3 & 0x12 = 0x2 and 0x3 & 0x19 = 0x1, so the texts
        // and the list both refresh.
        if ((dirtyFlags & 0x19L) != 0) {

            // Rebinds rvFeedback with item_pop_up_rate_call rows using the current list and
            // callback; a null list or callback is passed straight through to the binder.
            com.brivonex.android.v4.other.recyclerviewbase.CustomBindingAdapterKt
                    .setRecyclerLinearAdapter(this.rvFeedback, iconList, R.layout.item_pop_up_rate_call, clickCallback, null, false, true, false, 0, null, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
