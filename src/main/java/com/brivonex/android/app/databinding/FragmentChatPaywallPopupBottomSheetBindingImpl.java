/*
 * Keeps the paywall pop-up views in step with seven LiveData sources on a
 * ChatPaywallPopupViewModel: timer, call-to-action text, decline hint, subtitle, title,
 * description and icon. Observers, the view model setter and invalidateAll only set bits in
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings then snapshots the
 * bits, re-reads and re-registers only the LiveData whose bits are set, and pushes the values into
 * the matching views. Because every bit change and the snapshot-and-clear share one lock, an
 * update arriving from another thread is either in the snapshot or left for the next pass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentChatPaywallPopupBottomSheetBindingImpl extends FragmentChatPaywallPopupBottomSheetBinding  {

    /**
     * No included layouts, so the view lookup has nothing nested to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an ID but no bound expression to their slot in the bindings array; they
     * take slots 8 to 13, after the root at 0 and the seven bound views at 1 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circularView, 8);
        sViewsWithIds.put(R.id.constraint_layout, 9);
        sViewsWithIds.put(R.id.viewHintTop, 10);
        sViewsWithIds.put(R.id.iconDisc, 11);
        sViewsWithIds.put(R.id.viewHintBottom, 12);
        sViewsWithIds.put(R.id.tvDash, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChatPaywallPopupBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot per view from index 0 to 13, which
        // mapBindings fills by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentChatPaywallPopupBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots this binding watches, matching localFieldId 0 to 6 in
        // onFieldChange and updateLiveDataRegistration. Each array index must line up with the
        // lookup table and the layout; for example tvBuyNow comes from slot 6, and tvDash, which
        // only has an ID, from slot 13.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the bound views, so these views carry no
        // lookup tag afterwards.
        this.appCompatImageView2.setTag(null);
        // The root ConstraintLayout is kept privately because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyNow.setTag(null);
        this.tvDontWant.setTag(null);
        this.tvEndsIn.setTag(null);
        this.tvEndsInTimer.setTag(null);
        this.tvSubTitleFirst.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass reads every value, even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, rather than ORs, the full-refresh bit 0x100. Every block mask in
                // executeBindings contains 0x100, so this one bit forces all seven read-and-apply
                // blocks to run.
                mDirtyFlags = 0x100L;
        }
        // Asks the base class to schedule a binding pass instead of updating views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the read takes the same lock the setters
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 is the variable ID this binding uses for viewModel, the same one sent to
        // notifyPropertyChanged in setViewModel; any other ID is refused.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.chatpaywallpopup.ui.main.viewmodel.ChatPaywallPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this binding has no variable with that ID.
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.chat.chatpaywallpopup.ui.main.viewmodel.ChatPaywallPopupViewModel ViewModel) {
        // The field is written before the bit is set, so a pass triggered by that bit always sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every block mask, so a new model makes all seven LiveData be
            // read again and their observers moved to the new sources.
            mDirtyFlags |= 0x80L;
        }
        // Notifies property-change listeners registered on this binding about property 162.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration for that source: 0
        // timer, 1 ctaText, 2 hintDontWant, 3 subTitle, 4 title, 5 desc, 6 icon.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimer((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCtaText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHintDontWant((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIcon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all; only then is bit 0x1 set and true returned,
     * which makes the base class request a rebind. The six handlers below follow the same pattern
     * with bits 0x2 through 0x40.
     */
    private boolean onChangeViewModelTimer(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTimer, int fieldId) {
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCtaText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCtaText, int fieldId) {
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintDontWant(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHintDontWant, int fieldId) {
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step: a change that lands while views are being
        // updated sets a fresh bit and leads to another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at 0 or null, so a missing view model, a missing LiveData or an unset
        // value reaches the views as null text and a timer of 0.
        int viewModelTimer = 0;
        java.lang.String viewModelCtaText = null;
        com.brivonex.android.v4.chat.chatpaywallpopup.ui.main.viewmodel.ChatPaywallPopupViewModel viewModel = mViewModel;
        java.lang.String viewModelHintDontWantGetValue = null;
        java.lang.String viewModelSubTitleGetValue = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelSubTitleGetValueNotNull = false;
        java.lang.String viewModelDescGetValue = null;
        java.lang.String viewModelIconGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTimer1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCtaText1 = null;
        java.lang.Integer viewModelTimerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHintDontWant = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIcon = null;

        // 0x1ff covers all nine bits; when none is set, no source is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1, so the timer is read again on a full refresh, a new
            // view model, or a change of the timer LiveData itself. The other blocks use the same
            // form with their own bit, for example 0x1a0 for desc.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.timer
                    viewModelTimer1 = null;
                if (viewModel != null) {
                    // read viewModel.timer
                    viewModelTimer1 = viewModel.getTimer();
                }
                // Runs even when the LiveData is null: it points slot 0's observer at the current
                // source or drops it when there is none, so a replaced view model stops driving
                // these views.
                updateLiveDataRegistration(0, viewModelTimer1);


                // A null Integer here, from any of the missing cases, is turned into 0 by
                // safeUnbox just below.
                if (viewModelTimer1 != null) {
                    // read viewModel.timer.getValue()
                    viewModelTimerGetValue = viewModelTimer1.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timer.getValue())
                    viewModelTimer = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimerGetValue);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.ctaText
                    viewModelCtaText1 = null;
                if (viewModel != null) {
                    // read viewModel.ctaText
                    viewModelCtaText1 = viewModel.getCtaText();
                }
                updateLiveDataRegistration(1, viewModelCtaText1);


                if (viewModelCtaText1 != null) {
                    // read viewModel.ctaText.getValue()
                    viewModelCtaText = viewModelCtaText1.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.hintDontWant
                    viewModelHintDontWant = null;
                if (viewModel != null) {
                    // read viewModel.hintDontWant
                    viewModelHintDontWant = viewModel.getHintDontWant();
                }
                updateLiveDataRegistration(2, viewModelHintDontWant);


                if (viewModelHintDontWant != null) {
                    // read viewModel.hintDontWant.getValue()
                    viewModelHintDontWantGetValue = viewModelHintDontWant.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.subTitle
                    viewModelSubTitle = null;
                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
                updateLiveDataRegistration(3, viewModelSubTitle);


                // The non-null test uses this same value, so an empty subtitle still counts as
                // present and only null passes false to setIsVisible.
                if (viewModelSubTitle != null) {
                    // read viewModel.subTitle.getValue()
                    viewModelSubTitleGetValue = viewModelSubTitle.getValue();
                }


                    // read viewModel.subTitle.getValue() != null
                    viewModelSubTitleGetValueNotNull = viewModelSubTitleGetValue != null;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.title
                    viewModelTitle1 = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.getTitle();
                }
                updateLiveDataRegistration(4, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read viewModel.title.getValue()
                    viewModelTitle = viewModelTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.desc
                    viewModelDesc = null;
                if (viewModel != null) {
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                }
                updateLiveDataRegistration(5, viewModelDesc);


                if (viewModelDesc != null) {
                    // read viewModel.desc.getValue()
                    viewModelDescGetValue = viewModelDesc.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.icon
                    viewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
                updateLiveDataRegistration(6, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.getValue()
                    viewModelIconGetValue = viewModelIcon.getValue();
                }
            }
        }
        // Views are written only after every read, each behind the same mask as its read block, so
        // a view is touched only when its source could have changed.
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The icon string goes to the header image through the circular-image adapter; null is
            // passed on unchanged.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.appCompatImageView2, viewModelIconGetValue, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyNow, viewModelCtaText);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDontWant, viewModelHintDontWantGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The desc value is shown in tvEndsIn, not in either of the title views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndsIn, viewModelDescGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The unboxed timer, 0 when absent, is handed to bindDiscount for tvEndsInTimer
            // instead of being set as text directly.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindDiscount(this.tvEndsInTimer, viewModelTimer);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitleFirst, viewModelSubTitleGetValue);
            // Text and visibility share the subtitle block, so they always change in the same
            // pass.
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvSubTitleFirst, viewModelSubTitleGetValueNotNull);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timer
        flag 1 (0x2L): viewModel.ctaText
        flag 2 (0x4L): viewModel.hintDontWant
        flag 3 (0x8L): viewModel.subTitle
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.desc
        flag 6 (0x40L): viewModel.icon
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
