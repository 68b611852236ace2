/*
 * Binds one SectionUser entry to a card view, filling name, designation, profile image, online and
 * coming-soon status, the verified flag and a rating label, and wires two click targets to the
 * CafeViewModel. Each setter stores its variable, sets its bit in mDirtyFlags under the object's
 * lock and requests a rebind. executeBindings later swaps the flags out and writes only the views
 * those bits cover. Bit 0x1 marks the model, 0x8 the tag, 0x10 the view model and 0x20 a full
 * invalidation. Only 0x1 and 0x20 drive view writes, because the click handler reads the tag and
 * view model at click time.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivonex.android.app.R;
import com.brivonex.android.app.generated.callback.OnClickListener;
import com.brivonex.android.v4.chat.ui.DefaultBindingsKt;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser;

public class ItemCafeContentChildBindingImpl extends ItemCafeContentChildBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no binding expression, so mapBindings places layGradient at
        // slot 8 and layName at slot 9 of the bindings array that the constructor hands to the
        // base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layGradient, 8);
        sViewsWithIds.put(R.id.layName, 9);
    }

    /**
     * Holds one bit per pending change. It starts with every bit set, and the constructor's
     * invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView6;
    /**
     * Listener for the item layout, source id 1, attached to mboundView1.
     */
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Listener for the call icon, source id 2, attached to ivCall.
     */
    private final android.view.View.OnClickListener mCallback38;

    public ItemCafeContentChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The bindings array has ten slots. Indexes 0 to 7 are views marked for binding, and 8 and
        // 9 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemCafeContentChildBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (LinearLayout) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // Clearing each bound view's tag removes the layout marker that mapBindings used to find
        // the view.
        this.ivCall.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvComingSoon.setTag(null);
        this.tvName.setTag(null);
        this.tvRelation.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        mCallback38 = new OnClickListener(this, 2);
        // Queues the first bind pass, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in, because 0x20 alone is enough: every
            // view-writing check in executeBindings includes that bit.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the tag and view-model bits that write no
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller can tell this layout has no such
        // variable.
        if (76 == variableId) {
            setModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser) variable);
        } else if (51 == variableId) {
            setIsLastItem((java.lang.Boolean) variable);
        } else if (94 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (143 == variableId) {
            setTag((java.lang.String) variable);
        } else if (163 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser Model) {
        // Bit 0x1 makes the next executeBindings re-read every model field and rewrite the
        // dependent views.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setIsLastItem(@Nullable java.lang.Boolean IsLastItem) {
        this.mIsLastItem = IsLastItem;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setTag(@Nullable java.lang.String Tag) {
        // Bit 0x8 triggers a rebind pass that writes no view, since the click handler reads mTag
        // itself when a click happens.
        this.mTag = Tag;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel ViewModel) {
        // Like the tag, bit 0x10 writes no view; the view model is only read inside
        // _internalCallbackOnClick.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the model is null: null texts, unverified, no
        // status and no rating.
        java.lang.String modelDesignation = null;
        java.lang.Double modelRatingGetValue = null;
        java.lang.String modelFname = null;
        java.lang.String modelRatingString = null;
        boolean modelRatingNonZero = false;
        java.lang.String modelStatus = null;
        SectionUser model = mModel;
        java.lang.String modelProfile_pic = null;
        double modelRatingUnboxed = 0;
        boolean modelRatingGetValueJavaLangObjectNull = false;
        boolean modelVerified = false;
        java.lang.String mboundView6Text = null;
        int mboundView6Visibility = 0;

        // 0x21 is the model bit or the full-invalidation bit.
        if ((dirtyFlags & 0x21L) != 0) {
            if (model != null) {
                // read model.fname
                modelFname = model.getFname();
                // read model.verified
                modelVerified = model.getVerified();
                // read model.designation
                modelDesignation = model.getDesignation();
                // read model.rating
                modelRatingGetValue = model.getRating();
                // read model.status
                modelStatus = model.getStatus();
                // read model.profile_pic
                modelProfile_pic = model.getProfile_pic();
            }
            // read model.rating != null
            modelRatingGetValueJavaLangObjectNull = (modelRatingGetValue) != (null);
            // The extra bits in the local copy only choose branches below. 0x80 and 0x800 mean a
            // rating exists, and 0x40 and 0x400 mean it is null.
            if ((dirtyFlags & 0x21L) != 0) {
                if (modelRatingGetValueJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x880 is set only when the rating is non-null in this pass, so safeUnbox never sees null
        // here; for example, 4.5 unboxes to 4.5.
        if ((dirtyFlags & 0x880L) != 0) {

            // read model.rating.doubleValue()
            modelRatingUnboxed = ViewDataBinding.safeUnbox(modelRatingGetValue);

            // String.valueOf on a double keeps the decimal, so 4.5 becomes "4.5" and 0.0 becomes
            // "0.0".
            if ((dirtyFlags & 0x80L) != 0) {

                // read String.valueOf(model.rating.doubleValue())
                modelRatingString = java.lang.String.valueOf(modelRatingUnboxed);
            }
            if ((dirtyFlags & 0x800L) != 0) {

                // read model.rating.doubleValue() != 0
                modelRatingNonZero = modelRatingUnboxed != 0;
            }
        }
        // Worked cases: a rating of 4.5 gives the text "4.5" and is shown. A rating of 0.0 gives
        // "0.0" but is hidden. A null rating or a null model gives "0" and is hidden.
        if ((dirtyFlags & 0x21L) != 0) {

            // read model.rating != null ? String.valueOf(model.rating.doubleValue()) : String.valueOf(0)
            mboundView6Text = modelRatingGetValueJavaLangObjectNull ? modelRatingString : java.lang.String.valueOf(0);
            // read model.rating != null && model.rating.doubleValue() != 0
            boolean modelRatingShown = modelRatingGetValueJavaLangObjectNull ? modelRatingNonZero : false;

            // 0x200 and 0x100 only record which visibility branch was taken.
            if ((dirtyFlags & 0x21L) != 0) {
                if (modelRatingShown) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // rating is shown only when present and non-zero
            mboundView6Visibility = modelRatingShown ? View.VISIBLE : View.GONE;
        }
        // The same status string drives both ivCall and tvComingSoon, and the verified flag is
        // applied to tvName alongside its fname text.
        if ((dirtyFlags & 0x21L) != 0) {
            DefaultBindingsKt.setOnlineStatus(this.ivCall, modelStatus);
            DefaultBindingsKt.bindImageWithCoil(this.mboundView2, modelProfile_pic, null, null);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            this.mboundView6.setVisibility(mboundView6Visibility);
            DefaultBindingsKt.setComingSoonStatus(this.tvComingSoon, modelStatus);
            DefaultBindingsKt.setVerifyStatus(this.tvName, modelVerified);
            TextViewBindingAdapter.setText(this.tvName, modelFname);
            TextViewBindingAdapter.setText(this.tvRelation, modelDesignation);
        }
        // Listeners are set only when the full-invalidation bit is present, as on the
        // constructor's first pass, because they never change; the click code reads the current
        // variables itself.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivCall.setOnClickListener(this.mCallback38);
            this.mboundView1.setOnClickListener(this.mCallback37);
        }
    }

    // Listener Stub Implementations: 1 is the item layout, 2 is the call icon
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // With no view model set, the click does nothing. Otherwise the tag and model current at
        // click time are passed, with false for the item layout and true for the call icon.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SectionUser model = mModel;
                java.lang.String tag = mTag;
                CafeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCafeListItemClick(tag, model, false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SectionUser model = mModel;
                java.lang.String tag = mTag;
                CafeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCafeListItemClick(tag, model, true);
                }
                break;
            }
        }
    }
}
