/*
 * Fills a cafe user card from a SectionUser model and sends its two click targets to the view
 * model. The model, position and view model setters each set a dirty bit and request a rebind.
 * executeBindings changes views only for the model bit 0x1 or the full-refresh bit 0x10, because
 * no view reads position or the view model. Those two fields are read at click time by
 * _internalCallbackOnClick, which calls onCafeListItemClick with true for a tap on ivCall and
 * false for a tap on the card body.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowCafeOtherViewAllBindingImpl extends RowCafeOtherViewAllBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layGradient and layName have ids but no binding expression; they sit at indices 8 and 9
        // of the bindings array.
        sViewsWithIds.put(com.brivonex.android.app.R.id.layGradient, 8);
        sViewsWithIds.put(com.brivonex.android.app.R.id.layName, 9);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback125;

    public RowCafeOtherViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 10 view slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowCafeOtherViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange has no cases; slots 0, 1, 2
        // and 6 go into this class's own fields below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Resets the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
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
        setRootTag(root);
        // listeners
        mCallback126 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 2 for the
        // wrapper put on ivCall and 1 for the wrapper put on the card body.
        mCallback125 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // The final listener fields are assigned before invalidateAll, so the full-refresh pass
        // that attaches them always finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x10 is enough, because 0x10 is in the 0x11 view mask
                // and in the listener test.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false; the callback id is accepted even though setting it triggers no
        // rebind.
        if (76 == variableId) {
            setModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser) variable);
        }
        else if (94 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setCallback((com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x11, which rewrites every view the model drives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask tests bit 0x2, so this rebind changes no view; the new position is used only
            // when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback Callback) {
        // Only stored, with no dirty bit, no property notification and no rebind.
        this.mCallback = Callback;
    }
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 reaches no view either; the view model is read only at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so every call returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock; the bits ORed into the local copy below
            // only steer this pass and are never written back.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFname = null;
        java.lang.String modelStatus = null;
        com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser model = mModel;
        java.lang.String modelDesignation = null;
        double modelRatingDoubleValue = 0;
        int modelVerifiedViewVISIBLEViewGONE = 0;
        boolean modelVerified = false;
        java.lang.String modelProfile_pic = null;
        java.lang.Double modelRating = null;
        boolean modelRatingNotNull = false;
        java.lang.String modelRatingText = null;
        boolean modelRatingDoubleValueNotZero = false;
        int modelRatingViewVISIBLEViewGONE = 0;

        // Runs for a new model or a full refresh. With a null model every value keeps its default,
        // so the texts clear, tvName becomes GONE and the rating text is "0" but hidden.
        if ((dirtyFlags & 0x11L) != 0) {

                if (model != null) {
                    // read model.fname
                    modelFname = model.getFname();
                    // read model.verified
                    modelVerified = model.getVerified();
                    // read model.designation
                    modelDesignation = model.getDesignation();
                    // read model.rating
                    modelRating = model.getRating();
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.profile_pic
                    modelProfile_pic = model.getProfile_pic();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(modelVerified) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read model.verified ? View.VISIBLE : View.GONE
                modelVerifiedViewVISIBLEViewGONE = ((modelVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.rating != null
                modelRatingNotNull = (modelRating) != (null);

                if((dirtyFlags & 0x11L) != 0) {
                    // Bits 0x40 and 0x400 record that the rating is non-null, which is the only
                    // way the unboxing block below is entered.
                    if(modelRatingNotNull) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // Entered only for a non-null rating, so safeUnbox gets a real Double. Example: 4.5 gives
        // the text "4.5" and a non-zero result of true, while 0.0 gives "0.0" and false.
        if ((dirtyFlags & 0x440L) != 0) {

                // read model.rating.doubleValue()
                modelRatingDoubleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelRating);

                if ((dirtyFlags & 0x40L) != 0) {
                    modelRatingText = String.valueOf(modelRatingDoubleValue);
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    modelRatingDoubleValueNotZero = modelRatingDoubleValue != 0.0;
                }
        }

        // Merges the two cases: a null rating gives the text "0" and false, and a non-null rating
        // keeps the values worked out above.
        if ((dirtyFlags & 0x11L) != 0) {

                // read model.rating != null ? String.valueOf(model.rating.doubleValue()) : String.valueOf(0)
                modelRatingText = ((modelRatingNotNull) ? (modelRatingText) : (String.valueOf(0)));
                // read model.rating != null ? model.rating.doubleValue() != 0 : false
                modelRatingDoubleValueNotZero = ((modelRatingNotNull) ? (modelRatingDoubleValueNotZero) : (false));

                if((dirtyFlags & 0x11L) != 0) {
                    if(modelRatingDoubleValueNotZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // The rating label is VISIBLE only when the rating is non-null and non-zero; 0.0
                // and null both hide it, whatever text it holds.
                modelRatingViewVISIBLEViewGONE = ((modelRatingDoubleValueNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both status adapters, for ivCall and tvComingSoon, get the same status string, which
            // is null when the model is null.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.setOnlineStatus(this.ivCall, modelStatus);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithCoil(this.mboundView2, modelProfile_pic, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelRatingText);
            this.mboundView6.setVisibility(modelRatingViewVISIBLEViewGONE);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.setComingSoonStatus(this.tvComingSoon, modelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelFname);
            // tvName's visibility comes from model.verified, not from the name, so an unverified
            // user's name is GONE.
            this.tvName.setVisibility(modelVerifiedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRelation, modelDesignation);
        }
        // Listeners are attached only on a full refresh (0x10), as they are final and never change
        // afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivCall.setOnClickListener(mCallback126);
            this.mboundView1.setOnClickListener(mCallback125);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser model = mModel;
        // Reading the fields into locals gives the call one consistent set of values even if a
        // setter runs during the click.
        java.lang.Integer position = mPosition;
        com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel viewModel = mViewModel;


        switch(sourceId) {
            case 2: {
                // viewModel.onCafeListItemClick(String.valueOf(position), model, true)
                boolean viewModelJavaLangObjectNull = false;
                // A null view model turns the click into a no-op; the model is passed on as it is,
                // even when null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // position is sent as String.valueOf(position), so 3 becomes "3" and a null
                    // position becomes the text "null".
                    viewModel.onCafeListItemClick(String.valueOf(position), model, true);
                }
                break;
            }
            case 1: {
                // viewModel.onCafeListItemClick(String.valueOf(position), model, false)
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Same call as case 2 but with false, which marks a tap on the card body
                    // instead of on ivCall.
                    viewModel.onCafeListItemClick(String.valueOf(position), model, false);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 model, 0x2 position, 0x8 viewModel, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
