/*
 * Binds the suggestions screen layout to a NewSuggestionsViewModel and a TmMainViewModel. The
 * constructor maps twenty view slots, four of which are included sub-bindings, and then marks
 * everything dirty. Setters and LiveData change callbacks OR bits into mDirtyFlags under the
 * object's lock, and requestRebind schedules executeBindings. executeBindings snapshots and clears
 * the flags, re-reads only the view-model properties whose bits are set, and pushes the values
 * into views and included bindings. The included bindings are invalidated, given the lifecycle
 * owner and executed together with this one, so callers only deal with this object.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class NewSuggestionsFragmentBindingImpl extends NewSuggestionsFragmentBinding {

    /**
     * Describes the included layouts. Slot 1, the ConstraintLayout, includes the toolbar layout at
     * slot 11. Slot 8, the FrameLayout, includes three layouts at slots 12, 13 and 14. The
     * constructor passes 20 as the total slot count to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array so mapBindings can place views found by
     * id. For example, R.id.webView lands in slot 15, which the constructor casts to WebView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"view_toolbar_suggested"}, new int[]{11}, new int[]{R.layout.view_toolbar_suggested});
        sIncludes.setIncludes(8, new String[]{"layout_smart_location_view", "new_match_screens", "layout_match_maker_prompt_dialog"}, new int[]{12, 13, 14}, new int[]{R.layout.layout_smart_location_view, R.layout.new_match_screens, R.layout.layout_match_maker_prompt_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewNotificationsStrip, 9);
        sViewsWithIds.put(R.id.subscriptionEnableBannerLayout, 10);
        sViewsWithIds.put(R.id.webView, 15);
        sViewsWithIds.put(R.id.container, 16);
        sViewsWithIds.put(R.id.ll_buttons, 17);
        sViewsWithIds.put(R.id.notificationEnableBannerBackground, 18);
        sViewsWithIds.put(R.id.miss_tm_loader_view, 19);
    }
    /**
     * The views at slots 1 and 4 have no field in the base class, so they are held here. The
     * constructor clears their tags, and executeBindings writes the tooltip text into slot 4.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    /**
     * mapBindings walks the root hierarchy into a 20-slot array using sIncludes and sViewsWithIds,
     * then hands that array to the private constructor.
     */
    public NewSuggestionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view or included-binding type. The local field count of 9 covers ids
     * 0 through 8, which are the ids onFieldChange dispatches on.
     */
    private NewSuggestionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[0]
                , (com.brivonex.android.app.databinding.LayoutMatchMakerPromptDialogBinding) bindings[14]
                , (com.brivonex.android.app.databinding.LayoutSmartLocationViewBinding) bindings[12]
                , (com.brivonex.android.v3.home.views.MissTmLoaderView) bindings[19]
                , (com.brivonex.android.app.databinding.NewMatchScreensBinding) bindings[13]
                , (android.widget.FrameLayout) bindings[18]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[9]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
                , (com.brivonex.android.app.databinding.ViewToolbarSuggestedBinding) bindings[11]
                , (android.webkit.WebView) bindings[15]
        );
        // Views that were found through layout tags have those tags cleared once they are captured
        // in fields.
        this.centerSparkTooltipLayout.setTag(null);
        this.flNoRecommendationsView.setTag(null);
        this.imgCross.setTag(null);
        this.imgSpark.setTag(null);
        this.imgTick.setTag(null);
        this.llMain.setTag(null);
        // setContainedBinding attaches each included binding to this one so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.llMatchMakerView);
        setContainedBinding(this.llSmartLocationView);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.newInstantMatchLayout);
        this.viewPager.setTag(null);
        setContainedBinding(this.viewToolbar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings pass sets every bound view.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x800 rather than ORing it in. This is enough because every mask tested in
     * executeBindings contains 0x800; for example, 0xc04 is 0x800|0x400|0x4, so all branches run.
     * The four included bindings are invalidated as well before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        viewToolbar.invalidateAll();
        llSmartLocationView.invalidateAll();
        newInstantMatchLayout.invalidateAll();
        llMatchMakerView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if any of the four included bindings
     * still has pending work. The lock guards only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        if (llSmartLocationView.hasPendingBindings()) {
            return true;
        }
        if (newInstantMatchLayout.hasPendingBindings()) {
            return true;
        }
        if (llMatchMakerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 147 goes to setTmMainViewModel and 162 goes to
     * setViewModel. Any other id returns false, so the caller knows the variable was not taken. A
     * wrong object type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setTmMainViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        } else if (162 == variableId) {
            setViewModel((com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x200 and requests a rebind. In executeBindings, 0x200 appears
     * only in mask 0xa00, so this change reaches nothing but the toolbar's setTmMainViewModel.
     */
    @Override
    public void setTmMainViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel TmMainViewModel) {
        this.mTmMainViewModel = TmMainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    /**
     * Sets bit 0x400, which is part of masks 0xc04, 0xc08, 0xc40, 0xc80, 0xd00 and 0xc00. A new
     * view model therefore re-reads all five LiveData, moves the observers to the new instances
     * and is passed on to the toolbar.
     */
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewToolbar.setLifecycleOwner(lifecycleOwner);
        llSmartLocationView.setLifecycleOwner(lifecycleOwner);
        newInstantMatchLayout.setLifecycleOwner(lifecycleOwner);
        llMatchMakerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from an observed field to the handler for its local id; ids outside 0 to
     * 8 return false. Each handler sets the bit 1 << localFieldId (id 8 sets 0x100, for example)
     * and returns true only when fieldId is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNewInstantMatchLayout((com.brivonex.android.app.databinding.NewMatchScreensBinding) object, fieldId);
            case 1:
                return onChangeLlSmartLocationView((com.brivonex.android.app.databinding.LayoutSmartLocationViewBinding) object, fieldId);
            case 2:
                return onChangeViewModelTooltipTextForSpark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelSparkBtnIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeLlMatchMakerView((com.brivonex.android.app.databinding.LayoutMatchMakerPromptDialogBinding) object, fieldId);
            case 5:
                return onChangeViewToolbar((com.brivonex.android.app.databinding.ViewToolbarSuggestedBinding) object, fieldId);
            case 6:
                return onChangeViewModelSuggestionActionBtnStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelCenterSparkTooltipFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelSuggestionsLiveData((androidx.lifecycle.MutableLiveData<com.brivonex.android.io.model.SuggestionData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewInstantMatchLayout(com.brivonex.android.app.databinding.NewMatchScreensBinding NewInstantMatchLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlSmartLocationView(com.brivonex.android.app.databinding.LayoutSmartLocationViewBinding LlSmartLocationView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is matched by mask 0xc04, so a tooltip text change re-reads that LiveData and resets
     * only the text in slot 4.
     */
    private boolean onChangeViewModelTooltipTextForSpark(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTooltipTextForSpark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is matched by mask 0xc08, so only the spark image is reloaded.
     */
    private boolean onChangeViewModelSparkBtnIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSparkBtnIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlMatchMakerView(com.brivonex.android.app.databinding.LayoutMatchMakerPromptDialogBinding LlMatchMakerView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewToolbar(com.brivonex.android.app.databinding.ViewToolbarSuggestedBinding ViewToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is matched by mask 0xc40, which recomputes the widths of the cross, spark and tick
     * images.
     */
    private boolean onChangeViewModelSuggestionActionBtnStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSuggestionActionBtnStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is matched by mask 0xc80, which only toggles the visibility of the centre tooltip
     * layout.
     */
    private boolean onChangeViewModelCenterSparkTooltipFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCenterSparkTooltipFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is matched by mask 0xd00, which only re-sends the recommendations prompt model to
     * the match-maker binding.
     */
    private boolean onChangeViewModelSuggestionsLiveData(androidx.lifecycle.MutableLiveData<com.brivonex.android.io.model.SuggestionData> ViewModelSuggestionsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so changes that arrive while this pass runs
     * set fresh bits for the next pass rather than being lost. Reading and writing then happen
     * outside the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so every branch in this pass works with the same
        // instances even if a setter runs meanwhile.
        com.brivonex.android.v4.TmMainViewModel tmMainViewModel = mTmMainViewModel;
        com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel viewModel = mViewModel;

        // With a null viewModel the property reads below are skipped and values stay null.
        // safeUnbox then turns those nulls into false, and views are written with these defaults.
        java.lang.Integer ViewModelSparkBtnIconValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSuggestionActionBtnStatus = null;
        float viewModelImgSparkLayoutParamsWidthViewModelSuggestionActionBtnStatusGetValueImgSparkResourcesGetDimensionR_dimen__60sdp = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCenterSparkTooltipFlag = null;
        androidx.lifecycle.MutableLiveData<com.brivonex.android.io.model.SuggestionData> viewModelSuggestionsLiveData = null;
        java.lang.String viewModelTooltipTextForSparkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTooltipTextForSpark = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSparkBtnIcon = null;
        float viewModelImgCrossLayoutParamsWidthViewModelSuggestionActionBtnStatusGetValueImgCrossResourcesGetDimensionR_dimen__72sdpImgCrossResourcesGetDimensionR_dimen__56sdp = 0f;
        java.lang.Boolean viewModelCenterSparkTooltipFlagGetValue = null;
        boolean viewModelCenterSparkTooltipFlagGetValueBoolean = false;
        com.brivonex.android.io.model.ConfigPromptSeeRecommendations viewModelSuggestionsLiveDataGetValueConfigPromptSeeRecommendations = null;
        java.lang.Boolean viewModelSuggestionActionBtnStatusGetValue = null;
        com.brivonex.android.io.model.SuggestionData viewModelSuggestionsLiveDataGetValue = null;
        float viewModelImgTickLayoutParamsWidthViewModelSuggestionActionBtnStatusGetValueImgTickResourcesGetDimensionR_dimen__72sdpImgTickResourcesGetDimensionR_dimen__56sdp = 0f;

        // 0xdcc is the union of the five view-model masks below, so the read section is skipped
        // when only toolbar or include bits are dirty.
        if ((dirtyFlags & 0xdccL) != 0) {


            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tooltipTextForSpark
                    viewModelTooltipTextForSpark = viewModel.getTooltipTextForSpark();
                }
                // Registers an observer on this LiveData under local id 2, replacing any earlier
                // one. Passing null unregisters it, so a cleared view model stops sending updates
                // here.
                updateLiveDataRegistration(2, viewModelTooltipTextForSpark);


                if (viewModelTooltipTextForSpark != null) {
                    // read viewModel.tooltipTextForSpark.getValue()
                    viewModelTooltipTextForSparkGetValue = viewModelTooltipTextForSpark.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sparkBtnIcon
                    viewModelSparkBtnIcon = viewModel.getSparkBtnIcon();
                }
                updateLiveDataRegistration(3, viewModelSparkBtnIcon);


                if (viewModelSparkBtnIcon != null) {
                    // read viewModel.sparkBtnIcon.getValue()
                    ViewModelSparkBtnIconValue = viewModelSparkBtnIcon.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.suggestionActionBtnStatus
                    viewModelSuggestionActionBtnStatus = viewModel.getSuggestionActionBtnStatus();
                }
                updateLiveDataRegistration(6, viewModelSuggestionActionBtnStatus);


                if (viewModelSuggestionActionBtnStatus != null) {
                    // read viewModel.suggestionActionBtnStatus.getValue()
                    viewModelSuggestionActionBtnStatusGetValue = viewModelSuggestionActionBtnStatus.getValue();
                }

                // safeUnbox maps a null Boolean to false, so a missing status or missing view
                // model takes the false sizes.
                boolean viewModelSuggestionActionBtnStatusGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuggestionActionBtnStatusGetValue);
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModelSuggestionActionBtnStatusGetValueBoolean) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }

                    if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModelSuggestionActionBtnStatusGetValueBoolean) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                }

                // getDimension returns pixels from each view's own resources. When the status is
                // true, the spark uses R.dimen._60sdp and the cross and tick use R.dimen._72sdp.
                // When it is false, the spark uses R.dimen._76sdp and the other two use
                // R.dimen._56sdp.
                viewModelImgSparkLayoutParamsWidthViewModelSuggestionActionBtnStatusGetValueImgSparkResourcesGetDimensionR_dimen__60sdp = imgSpark.getResources().getDimension(viewModelSuggestionActionBtnStatusGetValueBoolean ? R.dimen._60sdp : R.dimen._76sdp)/* desired dimension to which ImgSpark.getLayoutParams().width will be changed */;
                viewModelImgCrossLayoutParamsWidthViewModelSuggestionActionBtnStatusGetValueImgCrossResourcesGetDimensionR_dimen__72sdpImgCrossResourcesGetDimensionR_dimen__56sdp = imgCross.getResources().getDimension(viewModelSuggestionActionBtnStatusGetValueBoolean ? R.dimen._72sdp : R.dimen._56sdp)/* desired dimension to which ImgCross.getLayoutParams().width will be changed */;
                viewModelImgTickLayoutParamsWidthViewModelSuggestionActionBtnStatusGetValueImgTickResourcesGetDimensionR_dimen__72sdpImgTickResourcesGetDimensionR_dimen__56sdp = imgTick.getResources().getDimension(viewModelSuggestionActionBtnStatusGetValueBoolean ? R.dimen._72sdp : R.dimen._56sdp)/* desired dimension to which ImgTick.getLayoutParams().width will be changed */;
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.centerSparkTooltipFlag
                    viewModelCenterSparkTooltipFlag = viewModel.getCenterSparkTooltipFlag();
                }
                updateLiveDataRegistration(7, viewModelCenterSparkTooltipFlag);


                // If the LiveData or its value is null, the flag unboxes to false and the tooltip
                // layout is hidden.
                if (viewModelCenterSparkTooltipFlag != null) {
                    // read viewModel.centerSparkTooltipFlag.getValue()
                    viewModelCenterSparkTooltipFlagGetValue = viewModelCenterSparkTooltipFlag.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.centerSparkTooltipFlag.getValue())
                viewModelCenterSparkTooltipFlagGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCenterSparkTooltipFlagGetValue);
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.suggestionsLiveData
                    viewModelSuggestionsLiveData = viewModel.getSuggestionsLiveData();
                }
                updateLiveDataRegistration(8, viewModelSuggestionsLiveData);


                if (viewModelSuggestionsLiveData != null) {
                    // read viewModel.suggestionsLiveData.getValue()
                    viewModelSuggestionsLiveDataGetValue = viewModelSuggestionsLiveData.getValue();
                }


                // With no suggestion data, configPromptSeeRecommendations stays null, and that
                // null is still passed to the match-maker binding below.
                if (viewModelSuggestionsLiveDataGetValue != null) {
                    // read viewModel.suggestionsLiveData.getValue().configPromptSeeRecommendations
                    viewModelSuggestionsLiveDataGetValueConfigPromptSeeRecommendations = viewModelSuggestionsLiveDataGetValue.configPromptSeeRecommendations;
                }
            }
        }
        // The write phase tests the same masks as the read phase. Each view is touched only when
        // its source, the view model or a full invalidation changed, so unchanged views keep their
        // state.
        if ((dirtyFlags & 0xc80L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.centerSparkTooltipLayout, viewModelCenterSparkTooltipFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The three widths are pixel floats computed in the read phase and applied through the
            // app's setLayoutWidth adapter.
            com.brivonex.android.v4.other.BindingAdapterKt.setLayoutWidth(this.imgCross, viewModelImgCrossLayoutParamsWidthViewModelSuggestionActionBtnStatusGetValueImgCrossResourcesGetDimensionR_dimen__72sdpImgCrossResourcesGetDimensionR_dimen__56sdp);
            com.brivonex.android.v4.other.BindingAdapterKt.setLayoutWidth(this.imgSpark, viewModelImgSparkLayoutParamsWidthViewModelSuggestionActionBtnStatusGetValueImgSparkResourcesGetDimensionR_dimen__60sdp);
            com.brivonex.android.v4.other.BindingAdapterKt.setLayoutWidth(this.imgTick, viewModelImgTickLayoutParamsWidthViewModelSuggestionActionBtnStatusGetValueImgTickResourcesGetDimensionR_dimen__72sdpImgTickResourcesGetDimensionR_dimen__56sdp);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The icon is the Integer value of the LiveData and may be null when there is no view
            // model or no value.
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.imgSpark, ViewModelSparkBtnIconValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.llMatchMakerView.setModel(viewModelSuggestionsLiveDataGetValueConfigPromptSeeRecommendations);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // TextViewBindingAdapter.setText does nothing when the new text equals the current
            // text, which avoids an extra layout pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTooltipTextForSparkGetValue);
        }
        // Runs only when bit 0x800 is set, so user paging on the ViewPager2 is turned off on each
        // invalidateAll but not on partial rebinds.
        if ((dirtyFlags & 0x800L) != 0) {

            this.viewPager.setUserInputEnabled(false);
        }
        // 0xa00 covers a full invalidation or a new TmMainViewModel. The next mask, 0xc00, covers
        // a full invalidation or a new view model.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.viewToolbar.setTmMainViewModel(tmMainViewModel);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.viewToolbar.setViewModel(viewModel);
        }
        // The included bindings execute after this binding has pushed their variables, so they use
        // the new values in the same pass.
        executeBindingsOn(viewToolbar);
        executeBindingsOn(llSmartLocationView);
        executeBindingsOn(newInstantMatchLayout);
        executeBindingsOn(llMatchMakerView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
