/*
 * Binds the refer-and-earn screen to a ReferralVM, a ReferralPayload, a loading flag and the
 * MyReferrals and HowToRefer models, and passes the last two into two included layouts. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and recomputes only the sections whose mask they hit. The selected
 * tab is read from an ObservableField on the vm that is observed as local field 0, so a tab change
 * re-runs the tab section without the vm being set again. The included how-to-refer and
 * my-referrals bindings share this binding's lifecycle owner, invalidation and pending state, and
 * they are executed after its own views.
 */
package com.brivonex.android.app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.other.BindingAdapterKt;
import com.brivonex.android.v4.referral.ReferralVM;
import com.brivonex.android.v4.referral.model.Banner;
import com.brivonex.android.v4.referral.model.Footer;
import com.brivonex.android.v4.referral.model.Header;
import com.brivonex.android.v4.referral.model.HowToRefer;
import com.brivonex.android.v4.referral.model.MyReferrals;
import com.brivonex.android.v4.referral.model.ReferralPayload;

public class FragmentReferEarnBindingImpl extends FragmentReferEarnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 23 binding slots. Slot 0, the root, includes view_my_referrals, whose
        // binding lands in slot 19. Slot 11 includes view_how_to_refer, whose binding goes to slot
        // 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"view_my_referrals"},
            new int[] {19},
            new int[] {com.brivonex.android.app.R.layout.view_my_referrals});
        sIncludes.setIncludes(11, 
            new String[] {"view_how_to_refer"},
            new int[] {18},
            new int[] {com.brivonex.android.app.R.layout.view_how_to_refer});
        // These views carry ids but no expressions, so they are found by id and placed in slots 20
        // to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 20);
        sViewsWithIds.put(R.id.viewReferVia, 21);
        sViewsWithIds.put(R.id.viewMoreOptions, 22);
    }
    /**
     * The root layout; its background is removed while loading and restored afterwards.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Hosts the how-to-refer content; it is visible only when tab 1 is selected.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView11;
    /**
     * Shows the footer's refer-via text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    /**
     * Shows the footer's more-options text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;

    public FragmentReferEarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 23-entry array, indexed as declared in the
        // static block, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentReferEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves observer slots 0 to 2, which onFieldChange reads as
        // the vm's selectedTab field, the how-to-refer include and the my-referrals include.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.brivonex.android.app.databinding.ViewHowToReferBinding) bindings[18]
            , (com.brivonex.android.app.databinding.ViewMyReferralsBinding) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[21]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.bottomLayout.setTag(null);
        this.layAmountView.setTag(null);
        // Registers the included bindings so that their changes come back through onFieldChange as
        // local ids 1 and 2.
        setContainedBinding(this.layHowToRefer);
        setContainedBinding(this.layMyReferrals);
        this.loadingShimmer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.core.widget.NestedScrollView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.tabView.setTag(null);
        this.tvApplyCode.setTag(null);
        this.tvHowToRefer.setTag(null);
        this.tvLabelShareLink.setTag(null);
        this.tvMyReferrals.setTag(null);
        this.tvReferAmount.setTag(null);
        this.tvReferCode.setTag(null);
        this.tvReferMsg.setTag(null);
        this.tvReferSubTitle.setTag(null);
        this.tvRsLogo.setTag(null);
        this.tvTitle.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every section mask (0x211, 0x220, 0x240, 0x280, 0x300), so
                // assigning it instead of OR-ing still forces a full pass.
                mDirtyFlags = 0x200L;
        }
        layHowToRefer.invalidateAll();
        layMyReferrals.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock, then asks each included binding in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layHowToRefer.hasPendingBindings()) {
            return true;
        }
        if (layMyReferrals.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged: 165 is vm, 27
        // detail, 53 isLoading, 79 myReferral and 38 howToRefer. Any other id returns false,
        // telling the caller the variable is not part of this layout.
        if (113 == variableId) {
            setSelectedTab((Integer) variable);
        }
        else if (165 == variableId) {
            setVm((com.brivonex.android.v4.referral.ReferralVM) variable);
        }
        else if (27 == variableId) {
            setDetail((com.brivonex.android.v4.referral.model.ReferralPayload) variable);
        }
        else if (53 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (79 == variableId) {
            setMyReferral((com.brivonex.android.v4.referral.model.MyReferrals) variable);
        }
        else if (38 == variableId) {
            setHowToRefer((com.brivonex.android.v4.referral.model.HowToRefer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectedTab(@Nullable Integer SelectedTab) {
        // The value is only stored. The tab section in executeBindings reads the tab from the vm's
        // selectedTab field, not from this field.
        this.mSelectedTab = SelectedTab;
    }
    @Override
    public void setVm(@Nullable com.brivonex.android.v4.referral.ReferralVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in mask 0x211, so a new vm recomputes the tabs and moves the observer onto
            // the new vm's field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable com.brivonex.android.v4.referral.model.ReferralPayload Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // 0x20 is in mask 0x220 and triggers the header, banner and footer section.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // 0x40 is in mask 0x240 and triggers the loading section.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setMyReferral(@Nullable com.brivonex.android.v4.referral.model.MyReferrals MyReferral) {
        this.mMyReferral = MyReferral;
        synchronized(this) {
            // 0x80 is in mask 0x280 and re-binds the my-referrals title and include.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setHowToRefer(@Nullable com.brivonex.android.v4.referral.model.HowToRefer HowToRefer) {
        this.mHowToRefer = HowToRefer;
        synchronized(this) {
            // 0x100 is in mask 0x300 and re-binds the how-to-refer title and include.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so that they observe under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layHowToRefer.setLifecycleOwner(lifecycleOwner);
        layMyReferrals.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding. Returning
        // true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedTab((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLayHowToRefer((com.brivonex.android.app.databinding.ViewHowToReferBinding) object, fieldId);
            case 2 :
                return onChangeLayMyReferrals((com.brivonex.android.app.databinding.ViewMyReferralsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedTab(androidx.databinding.ObservableField<java.lang.Integer> VmSelectedTab, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed. Bit 0x1 falls in mask 0x211, so only the
            // tab section re-runs.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayHowToRefer(com.brivonex.android.app.databinding.ViewHowToReferBinding LayHowToRefer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayMyReferrals(com.brivonex.android.app.databinding.ViewMyReferralsBinding LayMyReferrals, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. Any change that arrives
        // during this pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works on one consistent set of values.
        ReferralVM vm = mVm;
        ReferralPayload detail = mDetail;
        Boolean isLoading = mIsLoading;
        MyReferrals myReferral = mMyReferral;
        HowToRefer howToRefer = mHowToRefer;
        int layMyReferralsVisibility = 0;
        int mboundView11Visibility = 0;
        int tvMyReferralsTextColor = 0;
        int tvHowToReferTextColor = 0;
        Drawable tvMyReferralsBackground = null;
        Drawable tvHowToReferBackground = null;
        boolean detailHeaderNotNull = false;
        boolean detailBannerNotNull = false;
        String detailHeaderApplyReferralText = null;
        String detailHeaderTitle = null;
        String detailBannerBannerText = null;
        String detailBannerSubtext = null;
        String detailBannerCashbackCurrencyCode = null;
        String detailBannerCashbackPerReferralText = null;
        String detailFooterMoreOptionsText = null;
        String detailFooterReferralCode = null;
        String detailFooterTitle = null;
        String detailFooterReferViaText = null;
        int contentVisibility = 0;
        int loadingShimmerVisibility = 0;
        Drawable rootBackground = null;
        String myReferralTitle = null;
        String howToReferTitle = null;

        // Runs on a selectedTab change (0x1), a new vm (0x10) or a full invalidation (0x200).
        if ((dirtyFlags & 0x211L) != 0) {
            ObservableField<Integer> selectedTab = null;
            if (vm != null) {
                selectedTab = vm.getSelectedTab();
            }
            // Re-points observer slot 0 at the current vm's field; a null field drops the
            // observer.
            updateRegistration(0, selectedTab);

            // safeUnbox turns null into 0. With no vm, or a field holding null, neither tab
            // matches: both sections are GONE and both labels use text_item_color on a transparent
            // background.
            int selectedTabValue = ViewDataBinding.safeUnbox(selectedTab != null ? selectedTab.get() : null);
            // tab 2 shows the referral list, tab 1 shows the how-to-refer section
            boolean myReferralsSelected = selectedTabValue == 2;
            boolean howToReferSelected = selectedTabValue == 1;
            if((dirtyFlags & 0x211L) != 0) {
                // Records which branch was taken as extra flag bits for the checks further down.
                if(myReferralsSelected) {
                        dirtyFlags |= 0x20000L | 0x20000000L | 0x80000000L;
                } else {
                        dirtyFlags |= 0x10000L | 0x10000000L | 0x40000000L;
                }
            }
            if((dirtyFlags & 0x211L) != 0) {
                if(howToReferSelected) {
                        dirtyFlags |= 0x80000L | 0x200000L | 0x2000000L;
                } else {
                        dirtyFlags |= 0x40000L | 0x100000L | 0x1000000L;
                }
            }
            // For example, a value of 2 makes the my-referrals include VISIBLE with a white label
            // on bg_round_sides_blue, while the how-to-refer scroll view stays GONE.
            layMyReferralsVisibility = myReferralsSelected ? View.VISIBLE : View.GONE;
            tvMyReferralsTextColor = myReferralsSelected ? getColorFromResource(tvMyReferrals, R.color.white) : getColorFromResource(tvMyReferrals, R.color.text_item_color);
            Context tvMyReferralsContext = tvMyReferrals.getContext();
            tvMyReferralsBackground = myReferralsSelected ? AppCompatResources.getDrawable(tvMyReferralsContext, R.drawable.bg_round_sides_blue) : AppCompatResources.getDrawable(tvMyReferralsContext, R.drawable.bg_round_sides_transparent);
            mboundView11Visibility = howToReferSelected ? View.VISIBLE : View.GONE;
            tvHowToReferTextColor = howToReferSelected ? getColorFromResource(tvHowToRefer, R.color.white) : getColorFromResource(tvHowToRefer, R.color.text_item_color);
            tvHowToReferBackground = howToReferSelected ? AppCompatResources.getDrawable(tvHowToRefer.getContext(), R.drawable.bg_round_sides_blue) : AppCompatResources.getDrawable(tvHowToRefer.getContext(), R.drawable.bg_round_sides_transparent);
        }
        // Runs on a new payload (0x20) or a full invalidation.
        if ((dirtyFlags & 0x220L) != 0) {
            Header detailHeader = null;
            Banner detailBanner = null;
            Footer detailFooter = null;
            String detailBannerCashbackPerReferral = null;

            if (detail != null) {
                detailHeader = detail.getHeader();
                detailBanner = detail.getBanner();
                detailFooter = detail.getFooter();
            }

            if (detailHeader != null) {
                detailHeaderApplyReferralText = detailHeader.getApply_referral_text();
                detailHeaderTitle = detailHeader.getTitle();
            }

            // If the header is null, its title and apply text stay null, and the flags below keep
            // tvTitle and tvApplyCode hidden.
            detailHeaderNotNull = detailHeader != null;
            detailBannerNotNull = detailBanner != null;
            if((dirtyFlags & 0x220L) != 0) {
                if(detailHeaderNotNull) {
                        // 0x2000 and 0x200000000 are read further down to decide whether the apply
                        // text and the title are visible.
                        dirtyFlags |= 0x2000L | 0x200000000L;
                } else {
                        dirtyFlags |= 0x1000L | 0x100000000L;
                }
            }
            if((dirtyFlags & 0x220L) != 0) {
                if(detailBannerNotNull) {
                        // 0x800000 is read further down to decide whether the banner text is
                        // visible.
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }

            if (detailBanner != null) {
                detailBannerCashbackPerReferral = detailBanner.getCashback_per_referral();
                detailBannerBannerText = detailBanner.getBanner_text();
                detailBannerCashbackCurrencyCode = detailBanner.getCashback_currency_code();
                detailBannerSubtext = detailBanner.getBanner_subtext();
            }

            if (detailFooter != null) {
                detailFooterMoreOptionsText = detailFooter.getMore_options_text();
                detailFooterReferralCode = detailFooter.getReferral_code();
                detailFooterTitle = detailFooter.getTitle();
                detailFooterReferViaText = detailFooter.getRefer_via_text();
            }
            // The amount label gets the per-referral cashback value through String.valueOf.
            detailBannerCashbackPerReferralText = String.valueOf(detailBannerCashbackPerReferral);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // A null flag unboxes to false, so an unset loading state shows the content.
            boolean isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x240L) != 0) {
                if(isLoadingValue) {
                        dirtyFlags |= 0x800L | 0x8000L | 0x8000000L;
                } else {
                        dirtyFlags |= 0x400L | 0x4000L | 0x4000000L;
                }
            }
            // For example, true hides the content, shows the shimmer and clears the root
            // background; false does the reverse and sets bg_refer_earn.
            contentVisibility = isLoadingValue ? View.GONE : View.VISIBLE;
            rootBackground = isLoadingValue ? null : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_refer_earn);
            loadingShimmerVisibility = isLoadingValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            if (myReferral != null) {
                // A null MyReferrals leaves the tab label text null.
                myReferralTitle = myReferral.getTitle();
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            if (howToRefer != null) {
                // A null HowToRefer leaves the tab label text null.
                howToReferTitle = howToRefer.getTitle();
            }
        }

        // Each check needs both the branch bit set above and a non-null string, so a stale value
        // from a skipped section cannot count as visible.
        boolean detailHeaderTitleNotNull = (dirtyFlags & 0x200000000L) != 0 && detailHeaderTitle != null;
        boolean detailBannerBannerTextNotNull = (dirtyFlags & 0x800000L) != 0 && detailBannerBannerText != null;
        boolean detailHeaderApplyReferralTextNotNull = (dirtyFlags & 0x2000L) != 0 && detailHeaderApplyReferralText != null;
        boolean tvTitleVisible = false;
        boolean tvApplyCodeVisible = false;
        boolean bannerTextVisible = false;
        // For example, a header with a title but a null apply text shows tvTitle and hides
        // tvApplyCode, whose text is still set to null.
        if ((dirtyFlags & 0x220L) != 0) {
            tvTitleVisible = detailHeaderNotNull ? detailHeaderTitleNotNull : false;
            tvApplyCodeVisible = detailHeaderNotNull ? detailHeaderApplyReferralTextNotNull : false;
            bannerTextVisible = detailBannerNotNull ? detailBannerBannerTextNotNull : false;
        }

        // Views are written only for the sections that were dirty, so views outside those sections
        // keep their earlier values.
        if ((dirtyFlags & 0x240L) != 0) {
            this.bottomLayout.setVisibility(contentVisibility);
            this.layAmountView.setVisibility(contentVisibility);
            this.loadingShimmer.setVisibility(loadingShimmerVisibility);
            ViewBindingAdapter.setBackground(this.mboundView0, rootBackground);
            this.tabView.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Hands the model to the included binding, which applies it when it is executed at the
            // end of this pass.
            this.layHowToRefer.setModel(howToRefer);
            TextViewBindingAdapter.setText(this.tvHowToRefer, howToReferTitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.layMyReferrals.setData(myReferral);
            TextViewBindingAdapter.setText(this.tvMyReferrals, myReferralTitle);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // The visibility is set on the included layout's root view.
            this.layMyReferrals.getRoot().setVisibility(layMyReferralsVisibility);
            this.mboundView11.setVisibility(mboundView11Visibility);
            ViewBindingAdapter.setBackground(this.tvHowToRefer, tvHowToReferBackground);
            this.tvHowToRefer.setTextColor(tvHowToReferTextColor);
            ViewBindingAdapter.setBackground(this.tvMyReferrals, tvMyReferralsBackground);
            this.tvMyReferrals.setTextColor(tvMyReferralsTextColor);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, detailFooterReferViaText);
            TextViewBindingAdapter.setText(this.mboundView16, detailFooterMoreOptionsText);
            // One flag drives both tvReferMsg and tvReferSubTitle, and it depends only on
            // banner_text being non-null, not on the subtext.
            BindingAdapterKt.setIsVisible(this.tvApplyCode, tvApplyCodeVisible);
            TextViewBindingAdapter.setText(this.tvApplyCode, detailHeaderApplyReferralText);
            TextViewBindingAdapter.setText(this.tvLabelShareLink, detailFooterTitle);
            TextViewBindingAdapter.setText(this.tvReferAmount, detailBannerCashbackPerReferralText);
            TextViewBindingAdapter.setText(this.tvReferCode, detailFooterReferralCode);
            BindingAdapterKt.setIsVisible(this.tvReferMsg, bannerTextVisible);
            TextViewBindingAdapter.setText(this.tvReferMsg, detailBannerBannerText);
            BindingAdapterKt.setIsVisible(this.tvReferSubTitle, bannerTextVisible);
            TextViewBindingAdapter.setText(this.tvReferSubTitle, detailBannerSubtext);
            TextViewBindingAdapter.setText(this.tvRsLogo, detailBannerCashbackCurrencyCode);
            BindingAdapterKt.setIsVisible(this.tvTitle, tvTitleVisible);
            TextViewBindingAdapter.setText(this.tvTitle, detailHeaderTitle);
        }
        // The includes run last, after they have received their models and visibility in this
        // pass.
        executeBindingsOn(layHowToRefer);
        executeBindingsOn(layMyReferrals);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
