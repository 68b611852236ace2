/*
 * Binds a suggested-profile screen's views to four variables: a TmMainViewModel, a calling-user
 * string, a subtitle string and a Boolean toolbar flag. It also sends two button clicks back to
 * the view model. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the object lock, then updates only the
 * views whose inputs changed. Views come from a 41-slot array filled by mapBindings. The two click
 * listeners carry source ids 1 and 2, and _internalCallbackOnClick reads the view model only at
 * click time.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Implements the callback Listener interface so the two OnClickListener instances built in the
 * constructor can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentSuggestionProfileBindingImpl extends FragmentSuggestionProfileBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to array slots 9 to 40. Slots 0 to 8 are absent here; the
        // constructor reads those views directly and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewToolbar, 9);
        sViewsWithIds.put(R.id.linearLayoutTop, 10);
        sViewsWithIds.put(R.id.sLAnimation, 11);
        sViewsWithIds.put(R.id.fl_miss_tm_loader, 12);
        sViewsWithIds.put(R.id.miss_tm_loader_view, 13);
        sViewsWithIds.put(R.id.fl_sponsored_profile, 14);
        sViewsWithIds.put(R.id.layout_sponsored_profile, 15);
        sViewsWithIds.put(R.id.fl_profile, 16);
        sViewsWithIds.put(R.id.scroll_view, 17);
        sViewsWithIds.put(R.id.ll_main, 18);
        sViewsWithIds.put(R.id.layout_image_slider_view, 19);
        sViewsWithIds.put(R.id.layout_personal_info, 20);
        sViewsWithIds.put(R.id.layout_tust_score, 21);
        sViewsWithIds.put(R.id.compatibility_tooltip_layout, 22);
        sViewsWithIds.put(R.id.compatibility_tooltip_tv, 23);
        sViewsWithIds.put(R.id.compatibility_layout, 24);
        sViewsWithIds.put(R.id.check_your_compatibilty_tv, 25);
        sViewsWithIds.put(R.id.layout_compatible_card, 26);
        sViewsWithIds.put(R.id.layout_astro_compatible_card, 27);
        sViewsWithIds.put(R.id.vpCompatibility, 28);
        sViewsWithIds.put(R.id.indicator, 29);
        sViewsWithIds.put(R.id.layout_about_me_card, 30);
        sViewsWithIds.put(R.id.layout_hashtag_card, 31);
        sViewsWithIds.put(R.id.layout_profession_card, 32);
        sViewsWithIds.put(R.id.layout_education_card, 33);
        sViewsWithIds.put(R.id.layout_additional_info_card, 34);
        sViewsWithIds.put(R.id.layout_report_profile, 35);
        sViewsWithIds.put(R.id.call_layout, 36);
        sViewsWithIds.put(R.id.iv_call_cut, 37);
        sViewsWithIds.put(R.id.ll_start_Date_parent, 38);
        sViewsWithIds.put(R.id.sendSpark, 39);
        sViewsWithIds.put(R.id.bg_call_from_cafe, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout cafeFrameLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView subtitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callAcceptCallback;
    @Nullable
    private final android.view.View.OnClickListener meetAtCafeCallback;

    public FragmentSuggestionProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size: the highest slot used, 40, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentSuggestionProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange below always
        // returns false. Each bindings[n] index must match the slot in sViewsWithIds and the
        // parameter order of the superclass constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (com.brivonex.android.v3.home.views.ProfessionCardView) bindings[30]
            , (com.brivonex.android.v3.home.views.AdditionalInfoView) bindings[34]
            , (com.brivonex.android.v3.home.views.AstroCompatibleCard) bindings[27]
            , (com.brivonex.android.v3.home.views.CompatibleViewCard) bindings[26]
            , (com.brivonex.android.v3.home.views.ProfessionCardView) bindings[33]
            , (com.brivonex.android.v3.home.views.HashTagView) bindings[31]
            , (com.brivonex.android.v3.home.views.ImageSliderView) bindings[19]
            , (com.brivonex.android.v3.home.views.PersonalInfoView) bindings[20]
            , (com.brivonex.android.v3.home.views.ProfessionCardView) bindings[32]
            , (com.brivonex.android.v3.home.views.ReportProfileView) bindings[35]
            , (com.brivonex.android.v3.home.views.SponsoredProfileVew) bindings[15]
            , (com.brivonex.android.v3.home.views.TrustScoreCard) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[38]
            , (com.brivonex.android.v3.home.views.MissTmLoaderView) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (android.widget.ScrollView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (android.view.View) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            );
        // Clears the tags on the slot 0 to 8 views that executeBindings writes to, before
        // setRootTag links this binding to the root view.
        this.appIcon.setTag(null);
        this.callingUserName.setTag(null);
        this.ivBack.setTag(null);
        this.ivCallAccept.setTag(null);
        this.ivCallFromCafe.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cafeFrameLayout = (android.widget.FrameLayout) bindings[1];
        this.cafeFrameLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.subtitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        meetAtCafeCallback = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        callAcceptCallback = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10 so the first executeBindings pass fills every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. 0x10 alone is enough because every mask tested in
                // executeBindings includes it: 0x12, 0x14, 0x18, 0x1a and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or invalidateAll call and the next executeBindings, which
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 71, 16, 15 and 130 each lead to one setter. Any other id stores nothing and returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (71 == variableId) {
            setMainViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (16 == variableId) {
            setCallingUserString((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setCallingSubtitle((java.lang.String) variable);
        }
        else if (130 == variableId) {
            setShowTMCafeToolbar((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1 alone, so a new view model changes no view.
            // It only matters when a click reads mMainViewModel.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 71, that setVariable matches for this property.
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setCallingUserString(@Nullable java.lang.String CallingUserString) {
        this.mCallingUserString = CallingUserString;
        synchronized(this) {
            // Bit 0x2 feeds masks 0x12 (callingUserName text and ivBack visibility) and 0x1a
            // (appIcon visibility).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCallingSubtitle(@Nullable java.lang.String CallingSubtitle) {
        this.mCallingSubtitle = CallingSubtitle;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x14, which sets both the text and the visibility of
            // subtitleView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setShowTMCafeToolbar(@Nullable java.lang.Boolean ShowTMCafeToolbar) {
        this.mShowTMCafeToolbar = ShowTMCafeToolbar;
        synchronized(this) {
            // Bit 0x8 feeds masks 0x18 (cafeFrameLayout) and 0x1a (appIcon).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so the whole pass works from one consistent set of values.
        java.lang.String callingUserString = mCallingUserString;
        java.lang.String callingSubtitle = mCallingSubtitle;
        java.lang.Boolean showTMCafeToolbar = mShowTMCafeToolbar;
        boolean callingSubtitleJavaLangStringIsNotEmpty = false;
        boolean callingUserStringEquals = false;
        boolean callingUserStringEqualsShowTMCafeToolbar = false;
        boolean safeUnboxShowTMCafeToolbar = false;

        if ((dirtyFlags & 0x12L) != 0) {



                // A null user string leaves callingUserStringEquals false. Only an exact empty
                // string makes it true.
                if (callingUserString != null) {
                    // read callingUserString.equals("")
                    callingUserStringEquals = callingUserString.equals("");
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // read !TextUtils.isEmpty(callingSubtitle)
                callingSubtitleJavaLangStringIsNotEmpty = !android.text.TextUtils.isEmpty(callingSubtitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                // read safeUnbox(showTMCafeToolbar)
                safeUnboxShowTMCafeToolbar = androidx.databinding.ViewDataBinding.safeUnbox(showTMCafeToolbar);
            if((dirtyFlags & 0x1aL) != 0) {
                // Adds 0x40 or 0x20 to the local copy only, never to mDirtyFlags. 0x40 triggers
                // the recheck below, and 0x20 is not read again.
                if(safeUnboxShowTMCafeToolbar) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {



                // Recomputes the empty-string test when the toolbar flag is true. This is needed
                // when only bit 0x8 changed, because the block above then left
                // callingUserStringEquals false.
                if (callingUserString != null) {
                    // read callingUserString.equals("")
                    callingUserStringEquals = callingUserString.equals("");
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // read showTMCafeToolbar ? callingUserString.equals("") : false
                callingUserStringEqualsShowTMCafeToolbar = safeUnboxShowTMCafeToolbar ? callingUserStringEquals : false;
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.appIcon, callingUserStringEqualsShowTMCafeToolbar);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callingUserName, callingUserString);
            // ivBack follows the empty-string test alone and ignores the toolbar flag.
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.ivBack, callingUserStringEquals);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only when bit 0x10 is set, so no setter ever reattaches them.
            this.ivCallAccept.setOnClickListener(callAcceptCallback);
            this.ivCallFromCafe.setOnClickListener(meetAtCafeCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The cafe frame follows the unboxed toolbar flag directly.
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.cafeFrameLayout, safeUnboxShowTMCafeToolbar);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, callingSubtitle);
            // The text is set first, then the visibility is set from the same subtitle value.
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.subtitleView, callingSubtitleJavaLangStringIsNotEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mainViewModel
        com.brivonex.android.v4.TmMainViewModel mainViewModel = mMainViewModel;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;



        // An unknown source id does nothing. For ids 1 and 2, a null view model makes the click a
        // no-op.
        switch(sourceId) {
            case 1: {
                // mainViewModel != null
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                // mainViewModel != null
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.onCallAcceptClicked();
                }
                break;
            }
            case 2: {
                // mainViewModel != null
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                // mainViewModel != null
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.onMeetAtCafeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): callingUserString
        flag 2 (0x4L): callingSubtitle
        flag 3 (0x8L): showTMCafeToolbar
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): showTMCafeToolbar is false
        flag 6 (0x40L): showTMCafeToolbar is true
    flag mapping end*/
}
