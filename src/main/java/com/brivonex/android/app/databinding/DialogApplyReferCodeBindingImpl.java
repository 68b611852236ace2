/*
 * Keeps the refer-code edit field in two-way sync with vm.referCode and switches the apply
 * button's background depending on whether the code is set. setVm marks a bit and requests a
 * rebind. executeBindings then registers a listener on vm.referCode, pushes its value into the
 * field and picks the background. On a full invalidation it also attaches a text watcher whose
 * listener writes user edits back into vm.referCode. popStyle, iconList, selection and
 * clickCallback are stored but feed no view.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.utils.ExtensionsKt;

public class DialogApplyReferCodeBindingImpl extends DialogApplyReferCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 to 5 hold the id-only views: the divider view, the title and the no-sparks text.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvNoSparks, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etReferCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text and writes it into vm.referCode. If the vm or its field
        // is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.referCode.get()
            //         is vm.referCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReferCode);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.brivonex.android.v4.referral.ReferralVM vm = mVm;
            // vm.referCode != null
            boolean vmReferCodeJavaLangObjectNull = false;
            // vm.referCode
            androidx.databinding.ObservableField<java.lang.String> vmReferCode = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // The field is read from mVm at edit time, so after a vm swap the writes go to the
                // current vm.
                vmReferCode = vm.getReferCode();

                vmReferCodeJavaLangObjectNull = (vmReferCode) != (null);
                if (vmReferCodeJavaLangObjectNull) {




                    vmReferCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogApplyReferCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 6 covers indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogApplyReferCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots: slot 0 for iconList and slot 1 for
        // vm.referCode, matching onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.etReferCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvApplyCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the invalidation bit; it also gates the one-time text-watcher setup in
            // executeBindings.
            mDirtyFlags = 0x40L;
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
        // Ids 92, 41, 114 and 21 only store values; 165 (vm) is the only one that triggers a
        // rebind.
        if (92 == variableId) {
            setPopStyle((com.brivonex.android.v4.genericpopup.model.FullScreenGenericPayload) variable);
        } else if (41 == variableId) {
            setIconList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) variable);
        } else if (165 == variableId) {
            setVm((com.brivonex.android.v4.referral.ReferralVM) variable);
        } else if (114 == variableId) {
            // The variable must be a non-null Integer, because it is unboxed into setSelection's
            // int parameter.
            setSelection((java.lang.Integer) variable);
        } else if (21 == variableId) {
            setClickCallback((com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Like setIconList, setSelection and setClickCallback, this setter only assigns the field: it
     * sets no dirty bit, sends no notification and requests no rebind.
     */
    public void setPopStyle(@Nullable com.brivonex.android.v4.genericpopup.model.FullScreenGenericPayload PopStyle) {
        this.mPopStyle = PopStyle;
    }

    public void setIconList(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList IconList) {
        this.mIconList = IconList;
    }

    @Override
    public void setVm(@Nullable com.brivonex.android.v4.referral.ReferralVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x8 marks the vm dirty and is part of the 0x4a mask that rebinds the text and
            // background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    public void setSelection(int Selection) {
        this.mSelection = Selection;
    }

    public void setClickCallback(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback ClickCallback) {
        this.mClickCallback = ClickCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 for iconList and 1 for vm.referCode.
        switch (localFieldId) {
            case 0:
                return onChangeIconList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) object, fieldId);
            case 1:
                return onChangeVmReferCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIconList(com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList IconList, int fieldId) {
        // fieldId 0 is the id for a whole-object change; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmReferCode(androidx.databinding.ObservableField<java.lang.String> VmReferCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is part of mask 0x4a, so a new value in vm.referCode refreshes the field
                // and the button background.
                mDirtyFlags |= 0x2L;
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
        androidx.databinding.ObservableField<java.lang.String> vmReferCode = null;
        com.brivonex.android.v4.referral.ReferralVM vm = mVm;
        java.lang.String vmReferCodeGet = null;
        android.graphics.drawable.Drawable tvApplyCodeBackground = null;
        boolean vmJavaLangObjectNull = false;
        boolean vmReferCodeJavaLangObjectNull = false;
        boolean vmReferCodeGetIsSet = false;

        // 0x4a combines invalidation 0x40, vm 0x8 and referCode 0x2.
        if ((dirtyFlags & 0x4aL) != 0) {


            // read vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // read vm.referCode
                vmReferCode = vm.getReferCode();
            }
            // Registering slot 1 with the current field moves the listener when the vm or its
            // field changes; when the vm is null, a null field is registered instead.
            updateRegistration(1, vmReferCode);
            // read vm.referCode != null
            vmReferCodeJavaLangObjectNull = (vmReferCode) != (null);
            if (vmReferCodeJavaLangObjectNull) {




                // read vm.referCode.get()
                vmReferCodeGet = vmReferCode.get();
            }

            // read isSet(vm.referCode.get())
            vmReferCodeGetIsSet = ExtensionsKt.isSet(vmReferCodeGet);
            if((dirtyFlags & 0x4aL) != 0) {
                if(vmReferCodeGetIsSet) {
                        // These bits only record, in the local copy, which background branch was
                        // taken.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read isSet(vm.referCode.get()) ? @drawable/bg_redeem_now_active : @drawable/bg_redeem_now_deactivate
            tvApplyCodeBackground = ((vmReferCodeGetIsSet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvApplyCode.getContext(), R.drawable.bg_redeem_now_active)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvApplyCode.getContext(), R.drawable.bg_redeem_now_deactivate)));
        }

        if ((dirtyFlags & 0x4aL) != 0) {
            // An edit flows into vm.referCode, marks 0x2 and comes back here with the same text.
            // TextViewBindingAdapter.setText leaves an unchanged text alone, so the field is not
            // reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReferCode, vmReferCodeGet);
            ViewBindingAdapter.setBackground(this.tvApplyCode, tvApplyCodeBackground);
        }
        // The watcher is attached only on a full invalidation, such as the one the constructor
        // triggers, not on every vm or text change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReferCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReferCodeandroidTextAttrChanged);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
