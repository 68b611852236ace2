/*
 * Binds a popup bottom sheet's views to its content models and view model. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind; executeBindings later takes and clears
 * those bits under the object lock and redoes only the view updates whose mask matches, with 0x400
 * standing for a full refresh. The view model's showStartProcess LiveData is observed as local
 * field 0, and its changes reach onFieldChange, which marks bit 0x1. The two click callbacks read
 * the current button models when clicked and forward each button's click action to the view model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Implementing the callback Listener lets both button listeners route into
 * _internalCallbackOnClick, told apart by their source id.
 */
public class BottomSheetGenericPopupBindingImpl extends BottomSheetGenericPopupBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings puts them at the given slots,
     * after the views bound by tag in slots 0 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 14 and 15 are why the array passed to mapBindings has 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetTopHandler, 14);
        sViewsWithIds.put(R.id.constraint_layout, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills an array indexed by each view's binding tag
     * or by its sViewsWithIds slot; the private constructor then unpacks it.
     */
    public BottomSheetGenericPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetGenericPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the superclass parameter order, for example circularView is slot
        // 1 and viewPager slot 3; the 1 is the number of observed fields, used for the
        // showStartProcess LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the layout's binding tags now that the views are held in fields; the two id-only
        // views at slots 14 and 15 are not touched.
        this.appCompatImageView2.setTag(null);
        this.circularView.setTag(null);
        this.indicator.setTag(null);
        this.ivPrimaryBtn.setTag(null);
        // Slot 0 is the root ConstraintLayout; it has no field in the superclass, so it is kept
        // only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pleaseWait.setTag(null);
        this.primaryBtn.setTag(null);
        this.progressBar.setTag(null);
        this.skipBtn.setTag(null);
        this.tvPrimaryBtn.setTag(null);
        this.tvSubTitleFirst.setTag(null);
        this.tvSubTitleSecond.setTag(null);
        this.tvTitle.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 for the primary
        // button, 2 for skip.
        mCallback1 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before this first full bind, because executeBindings attaches
        // them only when the full refresh bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full refresh bit: every mask in executeBindings includes it, so the
                // next pass recomputes all views and attaches the click listeners. Assigning
                // rather than ORing is enough because a full pass covers every single bit.
                mDirtyFlags = 0x400L;
        }
        // Rebinding is scheduled, not run here, so several invalidations before the next pass cost
        // one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed; the check runs under the same lock
            // the setters use to write the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its typed setter and returns false for an id this layout does
        // not declare; a value of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (90 == variableId) {
            setPagerImages((com.brivonex.android.v4.genericpopup.model.Image) variable);
        }
        else if (140 == variableId) {
            setSubTitleFirst((com.brivonex.android.v4.genericpopup.model.Subtitle) variable);
        }
        else if (141 == variableId) {
            setSubTitleSecond((com.brivonex.android.v4.genericpopup.model.Subtitle) variable);
        }
        else if (40 == variableId) {
            setIcon((com.brivonex.android.v4.genericpopup.model.Icon) variable);
        }
        else if (96 == variableId) {
            setPrimaryButton((com.brivonex.android.v4.genericpopup.model.PrimaryButton) variable);
        }
        else if (145 == variableId) {
            setTitle((com.brivonex.android.v4.genericpopup.model.Title) variable);
        }
        else if (110 == variableId) {
            setSecondaryButton((com.brivonex.android.v4.genericpopup.model.SecondaryButton) variable);
        }
        else if (132 == variableId) {
            setSkipButton((com.brivonex.android.v4.genericpopup.model.SkipButton) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.genericpopup.viewmodel.GenericPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerImages(@Nullable com.brivonex.android.v4.genericpopup.model.Image PagerImages) {
        // Every setter but the secondary button's follows the same steps: store, set its own bit
        // under the lock, notify property observers with the id setVariable uses, then schedule a
        // rebind. The bits are 0x2 images, 0x4 first subtitle, 0x8 second subtitle, 0x10 icon,
        // 0x20 primary button, 0x40 title, 0x100 skip button and 0x200 view model.
        this.mPagerImages = PagerImages;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setSubTitleFirst(@Nullable com.brivonex.android.v4.genericpopup.model.Subtitle SubTitleFirst) {
        this.mSubTitleFirst = SubTitleFirst;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setSubTitleSecond(@Nullable com.brivonex.android.v4.genericpopup.model.Subtitle SubTitleSecond) {
        this.mSubTitleSecond = SubTitleSecond;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable com.brivonex.android.v4.genericpopup.model.Icon Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPrimaryButton(@Nullable com.brivonex.android.v4.genericpopup.model.PrimaryButton PrimaryButton) {
        this.mPrimaryButton = PrimaryButton;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable com.brivonex.android.v4.genericpopup.model.Title Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setSecondaryButton(@Nullable com.brivonex.android.v4.genericpopup.model.SecondaryButton SecondaryButton) {
        // Only stores the value: no bit is set and no rebind is scheduled, and neither
        // executeBindings nor the click handler reads mSecondaryButton.
        this.mSecondaryButton = SecondaryButton;
    }
    @Override
    public void setSkipButton(@Nullable com.brivonex.android.v4.genericpopup.model.SkipButton SkipButton) {
        this.mSkipButton = SkipButton;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.genericpopup.viewmodel.GenericPopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of the 0x601 mask, so a new view model also moves the LiveData
            // observer to that model's showStartProcess.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showStartProcess LiveData registered in executeBindings; returning
        // true makes the base class schedule a rebind, while other ids return false and change
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowStartProcess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowStartProcess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowStartProcess, int fieldId) {
        // The LiveData listener reports each value change with field id 0; bit 0x1 then makes the
        // 0x601 block read the value again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works from one set of values even if
        // a setter runs meanwhile.
        com.brivonex.android.v4.genericpopup.model.Image pagerImages = mPagerImages;
        com.brivonex.android.v4.genericpopup.model.Subtitle subTitleFirst = mSubTitleFirst;
        com.brivonex.android.v4.genericpopup.model.Subtitle subTitleSecond = mSubTitleSecond;
        com.brivonex.android.v4.genericpopup.model.Icon icon = mIcon;
        com.brivonex.android.v4.genericpopup.model.PrimaryButton primaryButton = mPrimaryButton;
        com.brivonex.android.v4.genericpopup.model.Title title = mTitle;
        com.brivonex.android.v4.genericpopup.model.SkipButton skipButton = mSkipButton;
        com.brivonex.android.v4.genericpopup.viewmodel.GenericPopupViewModel viewModel = mViewModel;
        java.util.List<java.lang.String> pagerImagesCarousalImages = null;
        boolean pagerImagesGetCarousalImagesSizeGt0 = false;
        com.brivonex.android.v4.genericpopup.model.Style subTitleFirstStyle = null;
        java.lang.String subTitleFirstTitle = null;
        boolean subTitleFirstTitleIsVisible = false;
        com.brivonex.android.v4.genericpopup.model.Style subTitleSecondStyle = null;
        java.lang.String subTitleSecondTitle = null;
        boolean subTitleSecondTitleIsVisible = false;
        boolean iconJavaLangObjectNull = false;
        java.lang.String iconIconData = null;
        boolean iconIconDataJavaLangObjectNull = false;
        boolean iconIsVisible = false;
        com.brivonex.android.v4.genericpopup.model.ButtonData primaryButtonButtonData = null;
        com.brivonex.android.v4.genericpopup.model.Style primaryButtonStyle = null;
        java.lang.String primaryButtonButtonDataIcon = null;
        java.lang.String primaryButtonButtonDataTitle = null;
        boolean primaryButtonButtonDataIconNull = false;
        com.brivonex.android.v4.genericpopup.model.Style titleStyle = null;
        java.lang.String titleTitle = null;
        boolean skipButtonJavaLangObjectNull = false;
        com.brivonex.android.v4.genericpopup.model.Style skipButtonStyle = null;
        com.brivonex.android.v4.genericpopup.model.ButtonData skipButtonButtonData = null;
        java.lang.String skipButtonButtonDataTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowStartProcess = null;
        java.lang.Boolean viewModelShowStartProcessGetValue = null;
        boolean booleanShowStartProcess = false;
        int viewModelShowStartProcessGetValueViewVISIBLEViewGONE = 0;
        int viewModelShowStartProcessGetValueViewGONEViewVISIBLE = 0;

        // Each block tests its own bit together with 0x400. Example: after only setIcon,
        // dirtyFlags is 0x10, so just the 0x410 blocks run and every other view keeps its last
        // value.
        if ((dirtyFlags & 0x402L) != 0) {

                // A null model or a null list counts as size 0, so a missing or empty image list
                // hides both the pager and its indicator.
                if (pagerImages != null) {
                    // read pagerImages.carousalImages
                    pagerImagesCarousalImages = pagerImages.getCarousalImages();
                }

                // read (pagerImages.carousalImages.size()) > (0)
                pagerImagesGetCarousalImagesSizeGt0 = ((pagerImagesCarousalImages != null) ? pagerImagesCarousalImages.size() : 0) > (0);
        }
        if ((dirtyFlags & 0x404L) != 0) {

                // Visibility follows whether the subtitle text is non-null, not whether the model
                // exists: a subtitle model with a null title is hidden.
                if (subTitleFirst != null) {
                    // read subTitleFirst.style
                    subTitleFirstStyle = subTitleFirst.getStyle();
                    // read subTitleFirst.title
                    subTitleFirstTitle = subTitleFirst.getTitle();
                }

                // read (subTitleFirst.title) != (null)
                subTitleFirstTitleIsVisible = (subTitleFirstTitle) != (null);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                if (subTitleSecond != null) {
                    // read subTitleSecond.style
                    subTitleSecondStyle = subTitleSecond.getStyle();
                    // read subTitleSecond.title
                    subTitleSecondTitle = subTitleSecond.getTitle();
                }

                // read (subTitleSecond.title) != (null)
                subTitleSecondTitleIsVisible = (subTitleSecondTitle) != (null);
        }
        if ((dirtyFlags & 0x410L) != 0) {

                // read (icon) != (null)
                iconJavaLangObjectNull = (icon) != (null);
                // These local-only bits record whether icon is non-null: 0x10000 lets the later
                // block test iconData, while 0x8000 leaves that test skipped so its result stays
                // false.
                if (iconJavaLangObjectNull) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }

                if (icon != null) {
                    // read icon.iconData
                    iconIconData = icon.getIconData();
                }
        }
        if ((dirtyFlags & 0x420L) != 0) {

                if(primaryButton != null) {
                    // read primaryButton.buttonData
                    primaryButtonButtonData = primaryButton.getButtonData();
                    // read primaryButton.style
                    primaryButtonStyle = primaryButton.getStyle();
                }
            // Also reached when primaryButton is null, leaving icon and title null. The flag
            // computed from the icon is set to icon == null and then negated, so despite its name
            // it ends true when the button has an icon URL, and that value later drives
            // ivPrimaryBtn's visibility.
            if(primaryButtonButtonData != null) {
                // read primaryButton.buttonData.icon
                primaryButtonButtonDataIcon = primaryButtonButtonData.getIcon();
                // read primaryButton.buttonData.title
                primaryButtonButtonDataTitle = primaryButtonButtonData.getTitle();
            }


                // read ((((primaryButton.buttonData) != (null)) ? (primaryButton.buttonData.icon) : (null))) == (null)
                primaryButtonButtonDataIconNull = (primaryButtonButtonDataIcon) == (null);


                // read ((((primaryButton.buttonData) != (null)) ? (primaryButton.buttonData.icon) : (null))) != (null)
                primaryButtonButtonDataIconNull = !(primaryButtonButtonDataIconNull);
        }
        if ((dirtyFlags & 0x440L) != 0) {

                // A null title model leaves both text and style null; the title view has no
                // visibility rule of its own.
                if (title != null) {
                    // read title.style
                    titleStyle = title.getStyle();
                    // read title.title
                    titleTitle = title.getTitle();
                }
        }
        // The skip button is shown whenever its model exists, even when buttonData, and so its
        // label, is null.
        if ((dirtyFlags & 0x500L) != 0) {

                // read (skipButton) != (null)
                skipButtonJavaLangObjectNull = (skipButton) != (null);

                if (skipButton != null) {
                    // read skipButton.style
                    skipButtonStyle = skipButton.getStyle();
                    // read skipButton.buttonData
                    skipButtonButtonData = skipButton.getButtonData();
                }
            if(skipButtonButtonData != null) {
                // read skipButton.buttonData.title
                skipButtonButtonDataTitle = skipButtonButtonData.getTitle();
            }
        }
        // Runs on a LiveData change (0x1), a new view model (0x200) or a full refresh.
        // updateLiveDataRegistration observes the current LiveData as local field 0 and drops the
        // previous one; with no view model it passes null, which only unregisters.
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showStartProcess
                    viewModelShowStartProcess = viewModel.getShowStartProcess();
                }
            updateLiveDataRegistration(0, viewModelShowStartProcess);


            // safeUnbox turns a missing LiveData or a null value into false, so the default is the
            // idle state: primary text and icon shown, progress bar and wait text gone; true swaps
            // the two groups.
            if (viewModelShowStartProcess != null) {
                // read viewModel.showStartProcess.getValue()
                viewModelShowStartProcessGetValue = viewModelShowStartProcess.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showStartProcess.getValue())
            booleanShowStartProcess = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStartProcessGetValue);
            if (booleanShowStartProcess) {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
            }

            // read (showStartProcess) ? (View.VISIBLE) : (View.GONE)
            viewModelShowStartProcessGetValueViewVISIBLEViewGONE = (booleanShowStartProcess) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read (showStartProcess) ? (View.GONE) : (View.VISIBLE)
            viewModelShowStartProcessGetValueViewGONEViewVISIBLE = (booleanShowStartProcess) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // Only reached when the icon block found a non-null icon, so iconData is never tested for
        // a missing icon.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read (icon.iconData) != (null)
                iconIconDataJavaLangObjectNull = (iconIconData) != (null);
        }
        // Example: an icon model with null iconData gives false, while a null icon gives false
        // without testing iconData.
        if ((dirtyFlags & 0x410L) != 0) {

                // read ((icon) != (null)) ? ((icon.iconData) != (null)) : (false)
                iconIsVisible = (iconJavaLangObjectNull) ? (iconIconDataJavaLangObjectNull) : (false);
        }

        // The image and circularView share one visibility, and the circular image loader still
        // receives iconData when it is null.
        if ((dirtyFlags & 0x410L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.appCompatImageView2, iconIsVisible);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.appCompatImageView2, iconIconData, false);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.circularView, iconIsVisible);
        }
        if ((dirtyFlags & 0x402L) != 0) {
                com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.indicator, pagerImagesGetCarousalImagesSizeGt0);
                // submitImages gets the list even when it is null or empty, while the size check
                // decides visibility separately.
                com.brivonex.android.v4.genericpopup.adapter.PopupImageCarousalAdapterKt.submitImages(this.viewPager, pagerImagesCarousalImages);
                com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.viewPager, pagerImagesGetCarousalImagesSizeGt0);
        }
        // This block runs before the 0x420 block, which also sets ivPrimaryBtn's visibility, so on
        // a pass where both are dirty that later call acts last on the icon.
        if ((dirtyFlags & 0x601L) != 0) {

            this.ivPrimaryBtn.setVisibility(viewModelShowStartProcessGetValueViewGONEViewVISIBLE);
            this.pleaseWait.setVisibility(viewModelShowStartProcessGetValueViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelShowStartProcessGetValueViewVISIBLEViewGONE);
            this.tvPrimaryBtn.setVisibility(viewModelShowStartProcessGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x420L) != 0) {

                // Shown when the button data has an icon URL; a null title or style is passed on
                // as is.
                com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.ivPrimaryBtn, primaryButtonButtonDataIconNull);
                com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.ivPrimaryBtn, primaryButtonButtonDataIcon, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryBtn, primaryButtonButtonDataTitle);
                com.brivonex.android.v4.other.BindingAdapterKt.setTextStyle(this.tvPrimaryBtn, primaryButtonStyle);
        }
        // Listeners are attached only on a full refresh, since mCallback1 and mCallback2 are final
        // and never change after construction.
        if ((dirtyFlags & 0x400L) != 0) {

                this.primaryBtn.setOnClickListener(mCallback1);
                this.skipBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x500L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipBtn, skipButtonButtonDataTitle);
                // Visibility comes from the skip model being non-null, computed in the 0x500 block
                // above.
                com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.skipBtn, skipButtonJavaLangObjectNull);
                com.brivonex.android.v4.other.BindingAdapterKt.setTextStyle(this.skipBtn, skipButtonStyle);
        }
        if ((dirtyFlags & 0x404L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitleFirst, subTitleFirstTitle);
                com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvSubTitleFirst, subTitleFirstTitleIsVisible);
                com.brivonex.android.v4.other.BindingAdapterKt.setTextStyle(this.tvSubTitleFirst, subTitleFirstStyle);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitleSecond, subTitleSecondTitle);
                com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvSubTitleSecond, subTitleSecondTitleIsVisible);
                com.brivonex.android.v4.other.BindingAdapterKt.setTextStyle(this.tvSubTitleSecond, subTitleSecondStyle);
        }
        // Title text and style update together whenever the title model changes.
        if ((dirtyFlags & 0x440L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleTitle);
                com.brivonex.android.v4.other.BindingAdapterKt.setTextStyle(this.tvTitle, titleStyle);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both callbacks are assigned in the constructor before invalidateAll, so the first binding
     * pass always finds them set.
     */
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callback implementations

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so the latest stored models are used even before a
        // rebind. A click does nothing unless the view model, the button model and its buttonData
        // are all non-null; case 2 forwards the skip action, case 1 the primary action.
        switch(sourceId) {
            case 2: {
                // skipButton
                com.brivonex.android.v4.genericpopup.model.SkipButton skipButton = mSkipButton;
                // viewModel
                com.brivonex.android.v4.genericpopup.viewmodel.GenericPopupViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                boolean skipButtonJavaLangObjectNull = (skipButton) != (null);
                if (viewModelJavaLangObjectNull && skipButtonJavaLangObjectNull) {
                        // read skipButton.buttonData
                        com.brivonex.android.v4.genericpopup.model.ButtonData skipButtonButtonData = skipButton.getButtonData();

                    // read (skipButton.buttonData) != (null)
                    boolean skipButtonButtonDataJavaLangObjectNull = (skipButtonButtonData) != (null);
                    if (skipButtonButtonDataJavaLangObjectNull) {
                        // read skipButton.buttonData.clickAction
                        viewModel.onSkipButtonClicked(skipButtonButtonData.getClickAction());
                    }
                }
                break;
            }
            case 1: {
                // primaryButton
                com.brivonex.android.v4.genericpopup.model.PrimaryButton primaryButton = mPrimaryButton;
                // viewModel
                com.brivonex.android.v4.genericpopup.viewmodel.GenericPopupViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                boolean primaryButtonJavaLangObjectNull = (primaryButton) != (null);
                if (viewModelJavaLangObjectNull && primaryButtonJavaLangObjectNull) {
                        // read primaryButton.buttonData
                        com.brivonex.android.v4.genericpopup.model.ButtonData primaryButtonButtonData = primaryButton.getButtonData();

                    // read (primaryButton.buttonData) != (null)
                    boolean primaryButtonButtonDataJavaLangObjectNull = (primaryButtonButtonData) != (null);
                    // The click action is passed as returned, including null; only buttonData
                    // itself must be non-null here.
                    if (primaryButtonButtonDataJavaLangObjectNull) {
                        // read primaryButton.buttonData.clickAction
                        viewModel.onPrimaryButtonClicked(primaryButtonButtonData.getClickAction());
                    }
                }
                break;
            }
        }
    }
}
