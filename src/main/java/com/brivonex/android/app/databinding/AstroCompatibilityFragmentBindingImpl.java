/*
 * Binds an AstroViewModel's sixteen LiveData fields to the views of the compatibility screen. It
 * turns text, two image URLs and two boolean flags into view text, images and visibility, and
 * routes five view clicks back to view-model methods. Changes arrive through onFieldChange or
 * setViewModel, which set bits in mDirtyFlags and ask for a rebind. executeBindings later copies
 * and clears those bits and touches only the views whose bits are set. Each LiveData is observed
 * under a fixed local id from 0 to 15, and that id also selects its handler and its dirty bit.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.app.generated.callback.OnClickListener;
import com.brivonex.android.v4.astro.viewmodel.AstroViewModel;
import com.brivonex.android.v4.chat.ui.DefaultBindingsKt;

/**
 * Implements OnClickListener.Listener so the five click wrappers built in the constructor can all
 * call back into _internalCallbackOnClick, each with its own id.
 */
public class AstroCompatibilityFragmentBindingImpl extends AstroCompatibilityFragmentBinding implements OnClickListener.Listener
{
    /**
     * No included layouts are bound, so null is passed to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots 22 through 37 of the array built by mapBindings; these views are
     * handed to the superclass but get no bound values in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    // Writes edits of the time-of-birth text back into the view model.
    private InverseBindingListener tobTimerTvandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of tobTimerTv once the first full bind has installed this
            // listener as the view's text watcher.
            final String textString = TextViewBindingAdapter.getTextString(AstroCompatibilityFragmentBindingImpl.this.tobTimerTv);
            final AstroViewModel mViewModel = AstroCompatibilityFragmentBindingImpl.this.mViewModel;
            // With no view model, or a view model whose getter returns null, the edit is dropped
            // and nothing else happens.
            if (mViewModel != null) {
                final MutableLiveData<String> timeOfBirthMLD = mViewModel.getTimeOfBirthMLD();
                if (timeOfBirthMLD != null) {
                    // Setting the value fires field change 3, which rebinds tobTimerTv with the
                    // same string; the text adapter leaves an unchanged text alone, so the edit
                    // does not loop back and reset the cursor.
                    timeOfBirthMLD.setValue(textString);
                }
            }
        }
    };
    /**
     * Bit layout: bits 0 to 15 are the LiveData fields by local id, bit 16 is a new view model and
     * bit 17 is a full rebind. The start value of -1 marks everything dirty until invalidateAll in
     * the constructor replaces it with bit 17 alone. Reads and writes happen under this object's
     * monitor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root layout, taken from slot 0 of the mapped views.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Click wrappers carry ids 1 to 5 and are attached only during a full rebind; the id picks the
     * view-model method in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback124;
    private final View.OnClickListener mCallback125;
    private final View.OnClickListener mCallback121;
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback123;
    
    /**
     * Finds the 38 views of the layout under the given root, records each in an array slot, then
     * hands that array to the private constructor.
     */
    public AstroCompatibilityFragmentBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 38, AstroCompatibilityFragmentBindingImpl.sIncludes, AstroCompatibilityFragmentBindingImpl.sViewsWithIds));
    }
    
    private AstroCompatibilityFragmentBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 16 is the number of LiveData fields this binding may observe, matching ids 0 to 15 used
        // with updateLiveDataRegistration. Each array slot is cast to the view type the superclass
        // expects, so the slot order here must match the one mapBindings fills, or a
        // ClassCastException or a wrong view follows.
        super(dataBindingComponent, view, 16, (AppCompatImageView)array[37], (AppCompatImageView)array[17], (AppCompatImageView)array[36], (View)array[32], (AppCompatTextView)array[14], (AppCompatTextView)array[9], (View)array[18], (AppCompatTextView)array[15], (View)array[22], (AppCompatImageView)array[33], (AppCompatImageView)array[3], (AppCompatTextView)array[6], (AppCompatImageView)array[29], (AppCompatImageView)array[27], (View)array[12], (AppCompatTextView)array[13], (AppCompatTextView)array[28], (AppCompatTextView)array[35], (View)array[34], (ProgressBar)array[21], (RecyclerView)array[31], (View)array[23], (AppCompatImageView)array[8], (AppCompatTextView)array[7], (NestedScrollView)array[1], (AppCompatTextView)array[5], (AppCompatTextView)array[20], (AppCompatTextView)array[19], (AppCompatTextView)array[16], (View)array[30], (AppCompatImageView)array[25], (View)array[10], (AppCompatTextView)array[11], (View)array[24], (AppCompatTextView)array[26], (AppCompatImageView)array[2], (AppCompatTextView)array[4]);
        // Clears the tag of each view that receives bindings once it has been found.
        this.astroBlurBgIv.setTag(null);
        this.astroTalkTv.setTag(null);
        this.birthTitleTv.setTag(null);
        this.bottomLayout.setTag(null);
        this.conclusionTv.setTag(null);
        this.matchImageIv.setTag(null);
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        this.outOfTotal.setTag(null);
        this.pobLayout.setTag(null);
        this.pobTimerTv.setTag(null);
        this.progress.setTag(null);
        this.scoreLockIv.setTag(null);
        this.scoreTv.setTag(null);
        this.scrollview.setTag(null);
        this.subScore.setTag(null);
        this.talkToAstroContentTv.setTag(null);
        this.talkToAstroTv.setTag(null);
        this.textTv.setTag(null);
        this.tobLayout.setTag(null);
        this.tobTimerTv.setTag(null);
        this.userImageIv.setTag(null);
        this.yourCompatibilityTv.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(view);
        // Each wrapper forwards clicks to this object with its own id: 4 for the blur background,
        // 5 for the bottom layout, 3 for place of birth, 1 for the score lock icon and 2 for time
        // of birth.
        this.mCallback124 = new OnClickListener(this, 4);
        this.mCallback125 = new OnClickListener(this, 5);
        this.mCallback121 = new OnClickListener(this, 1);
        this.mCallback122 = new OnClickListener(this, 2);
        this.mCallback123 = new OnClickListener(this, 3);
        // Schedules the first full bind, which also installs the click listeners and the text
        // watcher.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (162 != n) {
            b = false;
        }
        else {
            this.setViewModel((AstroViewModel)o);
        }
        return b;
    }
    
    @Override
    public void setViewModel(final AstroViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        this.notifyPropertyChanged(162);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int n, final Object o, int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 15: {
                return this.onChangeViewModelAstroTalkTitleText((MutableLiveData<String>)o, n2);
            }
            case 14: {
                return this.onChangeViewModelAstroLockFlag((MutableLiveData<Boolean>)o, n2);
            }
            case 13: {
                return this.onChangeViewModelYourCompatibilityText((MutableLiveData<String>)o, n2);
            }
            case 12: {
                return this.onChangeViewModelPlaceOfBirthText((MutableLiveData<String>)o, n2);
            }
            case 11: {
                return this.onChangeViewModelShowStartProcess((MutableLiveData<Boolean>)o, n2);
            }
            case 10: {
                return this.onChangeViewModelScoreText((MutableLiveData<String>)o, n2);
            }
            case 9: {
                return this.onChangeViewModelMatchImgUrl((MutableLiveData<String>)o, n2);
            }
            case 8: {
                return this.onChangeViewModelTalkToAstroContentText((MutableLiveData<String>)o, n2);
            }
            case 7: {
                return this.onChangeViewModelBirthHeadingText((MutableLiveData<String>)o, n2);
            }
            case 6: {
                return this.onChangeViewModelTalkToAstroHeadingText((MutableLiveData<String>)o, n2);
            }
            case 5: {
                return this.onChangeViewModelConclusionText((MutableLiveData<String>)o, n2);
            }
            case 4: {
                return this.onChangeViewModelContentText((MutableLiveData<String>)o, n2);
            }
            case 3: {
                return this.onChangeViewModelTimeOfBirthMLD((MutableLiveData<String>)o, n2);
            }
            case 2: {
                return this.onChangeViewModelSubScoreText((MutableLiveData<String>)o, n2);
            }
            case 1: {
                return this.onChangeViewModelOutOfTotalText((MutableLiveData<String>)o, n2);
            }
            case 0: {
                return this.onChangeViewModelUserImgUrl((MutableLiveData<String>)o, n2);
            }
        }
    }
    
    /**
     * Every handler below follows one rule: only change id 0 sets the field's bit, which is 1
     * shifted left by its local id, and returns true so a rebind is requested. Any other change id
     * leaves the flags alone and returns false. Here id 0 sets 0x1.
     */
    private boolean onChangeViewModelUserImgUrl(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOutOfTotalText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelSubScoreText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Also reached after the inverse listener writes a user edit back, through the observer
     * registered under id 3.
     */
    private boolean onChangeViewModelTimeOfBirthMLD(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelContentText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelConclusionText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelTalkToAstroHeadingText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelBirthHeadingText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelTalkToAstroContentText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelMatchImgUrl(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelScoreText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Boolean field with id 11; its bit 0x800 drives the progress bar and scroll view visibility.
     */
    private boolean onChangeViewModelShowStartProcess(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelPlaceOfBirthText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelYourCompatibilityText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Boolean field with id 14; its bit 0x4000 drives the six lock-dependent visibilities.
     */
    private boolean onChangeViewModelAstroLockFlag(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Highest field id, 15, giving bit 0x8000, the last bit below the view-model bit.
     */
    private boolean onChangeViewModelAstroTalkTitleText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once; every getter below uses this local copy.
        final AstroViewModel mViewModel = this.mViewModel;
        // Visible only while the compatibility result is locked.
        int lockedVisibility = 0;
        // Hidden while the compatibility result is locked.
        int unlockedVisibility = 0;
        // Visibility values used below: 0 is View.VISIBLE and 8 is View.GONE.
        int progressVisibility = 0;
        int scrollviewVisibility = 0;
        // Values stay null when the view model or its LiveData is null, so the matching views
        // receive null text or a null image URL.
        String userImgUrlValue = null;
        String outOfTotalValue = null;
        String subScoreValue = null;
        String timeOfBirthValue = null;
        String contentValue = null;
        String conclusionValue = null;
        String talkToAstroHeadingValue = null;
        String birthHeadingValue = null;
        String talkToAstroContentValue = null;
        String matchImgUrlValue = null;
        String scoreValue = null;
        String placeOfBirthValue = null;
        String yourCompatibilityValue = null;
        String astroTalkTitleValue = null;
        String gender = null;
        // 0x3FFFF covers bits 0 to 17; when none of them is set, no getter is called. Each mask
        // below joins one field bit with 0x30000, so a new view model or a full rebind refreshes
        // every field. Example: a change to scoreText alone gives 0x400, which passes 0x30400 and
        // fails every other field mask.
        if ((mDirtyFlags & 0x3FFFFL) != 0x0L) {
            if ((mDirtyFlags & 0x30001L) != 0x0L) {
                MutableLiveData<String> userImgUrl = null;
                if (mViewModel != null) {
                    userImgUrl = mViewModel.getUserImgUrl();
                }
                // Re-registers the observer under id 0 for this LiveData; a different instance
                // replaces the old observation, and null removes it.
                this.updateLiveDataRegistration(0, userImgUrl);
                if (userImgUrl != null) {
                    userImgUrlValue = userImgUrl.getValue();
                }
            }
            // Gender comes from a plain getter, not an observed LiveData. It is read only when a
            // new view model, a full rebind or one of the two image fields is dirty, since only
            // the two image bindings use it, so a change to gender alone does not rebind anything.
            if ((mDirtyFlags & 0x30201L) != 0x0L && mViewModel != null) {
                gender = mViewModel.getGender();
            }
            if ((mDirtyFlags & 0x30002L) != 0x0L) {
                MutableLiveData<String> outOfTotalText = null;
                if (mViewModel != null) {
                    outOfTotalText = mViewModel.getOutOfTotalText();
                }
                this.updateLiveDataRegistration(1, outOfTotalText);
                if (outOfTotalText != null) {
                    outOfTotalValue = outOfTotalText.getValue();
                }
            }
            if ((mDirtyFlags & 0x30004L) != 0x0L) {
                MutableLiveData<String> subScoreText = null;
                if (mViewModel != null) {
                    subScoreText = mViewModel.getSubScoreText();
                }
                this.updateLiveDataRegistration(2, subScoreText);
                if (subScoreText != null) {
                    subScoreValue = subScoreText.getValue();
                }
            }
            if ((mDirtyFlags & 0x30008L) != 0x0L) {
                MutableLiveData<String> timeOfBirthMLD = null;
                if (mViewModel != null) {
                    timeOfBirthMLD = mViewModel.getTimeOfBirthMLD();
                }
                this.updateLiveDataRegistration(3, timeOfBirthMLD);
                if (timeOfBirthMLD != null) {
                    timeOfBirthValue = timeOfBirthMLD.getValue();
                }
            }
            if ((mDirtyFlags & 0x30010L) != 0x0L) {
                MutableLiveData<String> contentText = null;
                if (mViewModel != null) {
                    contentText = mViewModel.getContentText();
                }
                this.updateLiveDataRegistration(4, contentText);
                if (contentText != null) {
                    contentValue = contentText.getValue();
                }
            }
            if ((mDirtyFlags & 0x30020L) != 0x0L) {
                MutableLiveData<String> conclusionText = null;
                if (mViewModel != null) {
                    conclusionText = mViewModel.getConclusionText();
                }
                this.updateLiveDataRegistration(5, conclusionText);
                if (conclusionText != null) {
                    conclusionValue = conclusionText.getValue();
                }
            }
            if ((mDirtyFlags & 0x30040L) != 0x0L) {
                MutableLiveData<String> talkToAstroHeadingText = null;
                if (mViewModel != null) {
                    talkToAstroHeadingText = mViewModel.getTalkToAstroHeadingText();
                }
                this.updateLiveDataRegistration(6, talkToAstroHeadingText);
                if (talkToAstroHeadingText != null) {
                    talkToAstroHeadingValue = talkToAstroHeadingText.getValue();
                }
            }
            if ((mDirtyFlags & 0x30080L) != 0x0L) {
                MutableLiveData<String> birthHeadingText = null;
                if (mViewModel != null) {
                    birthHeadingText = mViewModel.getBirthHeadingText();
                }
                this.updateLiveDataRegistration(7, birthHeadingText);
                if (birthHeadingText != null) {
                    birthHeadingValue = birthHeadingText.getValue();
                }
            }
            if ((mDirtyFlags & 0x30100L) != 0x0L) {
                MutableLiveData<String> talkToAstroContentText = null;
                if (mViewModel != null) {
                    talkToAstroContentText = mViewModel.getTalkToAstroContentText();
                }
                this.updateLiveDataRegistration(8, talkToAstroContentText);
                if (talkToAstroContentText != null) {
                    talkToAstroContentValue = talkToAstroContentText.getValue();
                }
            }
            if ((mDirtyFlags & 0x30200L) != 0x0L) {
                MutableLiveData<String> matchImgUrl = null;
                if (mViewModel != null) {
                    matchImgUrl = mViewModel.getMatchImgUrl();
                }
                this.updateLiveDataRegistration(9, matchImgUrl);
                if (matchImgUrl != null) {
                    matchImgUrlValue = matchImgUrl.getValue();
                }
            }
            if ((mDirtyFlags & 0x30400L) != 0x0L) {
                MutableLiveData<String> scoreText = null;
                if (mViewModel != null) {
                    scoreText = mViewModel.getScoreText();
                }
                this.updateLiveDataRegistration(10, scoreText);
                if (scoreText != null) {
                    scoreValue = scoreText.getValue();
                }
            }
            if ((mDirtyFlags & 0x30800L) != 0x0L) {
                MutableLiveData<Boolean> showStartProcess = null;
                if (mViewModel != null) {
                    showStartProcess = mViewModel.getShowStartProcess();
                }
                this.updateLiveDataRegistration(11, showStartProcess);
                // safeUnbox turns a null Boolean into false, so a missing value shows the content
                // and hides the progress bar.
                final boolean safeUnbox = ViewDataBinding.safeUnbox(showStartProcess != null ? showStartProcess.getValue() : null);
                if ((mDirtyFlags & 0x30800L) != 0x0L) {
                    if (safeUnbox) {
                        mDirtyFlags |= 0x80000L;
                        mDirtyFlags |= 0x200000L;
                    }
                    else {
                        mDirtyFlags |= 0x40000L;
                        mDirtyFlags |= 0x100000L;
                    }
                }
                // While the start-process flag is true the scroll view is gone and the progress
                // bar shown; when it is false the reverse holds.
                if (safeUnbox) {
                    scrollviewVisibility = 8;
                }
                else {
                    scrollviewVisibility = 0;
                }
                if (safeUnbox) {
                    progressVisibility = 0;
                }
                else {
                    progressVisibility = 8;
                }
            }
            if ((mDirtyFlags & 0x31000L) != 0x0L) {
                MutableLiveData<String> placeOfBirthText = null;
                if (mViewModel != null) {
                    placeOfBirthText = mViewModel.getPlaceOfBirthText();
                }
                this.updateLiveDataRegistration(12, placeOfBirthText);
                if (placeOfBirthText != null) {
                    placeOfBirthValue = placeOfBirthText.getValue();
                }
            }
            if ((mDirtyFlags & 0x32000L) != 0x0L) {
                MutableLiveData<String> yourCompatibilityText = null;
                if (mViewModel != null) {
                    yourCompatibilityText = mViewModel.getYourCompatibilityText();
                }
                this.updateLiveDataRegistration(13, yourCompatibilityText);
                if (yourCompatibilityText != null) {
                    yourCompatibilityValue = yourCompatibilityText.getValue();
                }
            }
            if ((mDirtyFlags & 0x34000L) != 0x0L) {
                MutableLiveData<Boolean> astroLockFlag = null;
                if (mViewModel != null) {
                    astroLockFlag = mViewModel.getAstroLockFlag();
                }
                this.updateLiveDataRegistration(14, astroLockFlag);
                // A null lock flag unboxes to false, leaving the result shown as unlocked.
                final boolean safeUnbox2 = ViewDataBinding.safeUnbox(astroLockFlag != null ? astroLockFlag.getValue() : null);
                if ((mDirtyFlags & 0x34000L) != 0x0L) {
                    if (safeUnbox2) {
                        mDirtyFlags |= 0x800000L;
                        mDirtyFlags |= 0x2000000L;
                    }
                    else {
                        mDirtyFlags |= 0x400000L;
                        mDirtyFlags |= 0x1000000L;
                    }
                }
                if (safeUnbox2) {
                    lockedVisibility = 0;
                }
                else {
                    lockedVisibility = 8;
                }
                if (safeUnbox2) {
                    unlockedVisibility = 8;
                }
                else {
                    unlockedVisibility = 0;
                }
            }
            if ((mDirtyFlags & 0x38000L) != 0x0L) {
                MutableLiveData<String> astroTalkTitleText = null;
                if (mViewModel != null) {
                    astroTalkTitleText = mViewModel.getAstroTalkTitleText();
                }
                this.updateLiveDataRegistration(15, astroTalkTitleText);
                if (astroTalkTitleText != null) {
                    astroTalkTitleValue = astroTalkTitleText.getValue();
                }
            }
        }
        // Bit 17 comes only from invalidateAll, so listeners and the text watcher are attached
        // once per full rebind, not on each field change or view model swap. The click wrappers
        // look up mViewModel at click time, so they need no rebinding.
        if ((mDirtyFlags & 0x20000L) != 0x0L) {
            this.astroBlurBgIv.setOnClickListener(this.mCallback124);
            this.bottomLayout.setOnClickListener(this.mCallback125);
            this.pobLayout.setOnClickListener(this.mCallback123);
            this.scoreLockIv.setOnClickListener(this.mCallback121);
            this.tobLayout.setOnClickListener(this.mCallback122);
            // Only the inverse listener is passed; the before, on and after text-change hooks stay
            // null.
            TextViewBindingAdapter.setTextWatcher(this.tobTimerTv, null, null, null, this.tobTimerTvandroidTextAttrChanged);
        }
        // Example: astroLockFlag set to true marks 0x4000, so this block shows the blur background
        // and lock icon and hides the score, out-of-total, sub-score and content text; false gives
        // the opposite.
        if ((mDirtyFlags & 0x34000L) != 0x0L) {
            this.astroBlurBgIv.setVisibility(lockedVisibility);
            this.outOfTotal.setVisibility(unlockedVisibility);
            this.scoreLockIv.setVisibility(lockedVisibility);
            this.scoreTv.setVisibility(unlockedVisibility);
            this.subScore.setVisibility(unlockedVisibility);
            this.textTv.setVisibility(unlockedVisibility);
        }
        if ((mDirtyFlags & 0x38000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.astroTalkTv, astroTalkTitleValue);
        }
        if ((mDirtyFlags & 0x30080L) != 0x0L) {
            TextViewBindingAdapter.setText(this.birthTitleTv, birthHeadingValue);
        }
        if ((mDirtyFlags & 0x30020L) != 0x0L) {
            TextViewBindingAdapter.setText(this.conclusionTv, conclusionValue);
        }
        if ((mDirtyFlags & 0x30200L) != 0x0L) {
            // Both image bindings pass the gender read above. When only matchImgUrl changed,
            // gender is read but the user image block is skipped, because 0x200 fails the 0x30001
            // mask.
            DefaultBindingsKt.bindCircularImageWithBorder(this.matchImageIv, matchImgUrlValue, gender);
        }
        if ((mDirtyFlags & 0x30002L) != 0x0L) {
            TextViewBindingAdapter.setText(this.outOfTotal, outOfTotalValue);
        }
        if ((mDirtyFlags & 0x31000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.pobTimerTv, placeOfBirthValue);
        }
        // Both views change together from one flag, so exactly one of the progress bar and the
        // scroll view is visible after any pass that reaches here.
        if ((mDirtyFlags & 0x30800L) != 0x0L) {
            this.progress.setVisibility(progressVisibility);
            this.scrollview.setVisibility(scrollviewVisibility);
        }
        if ((mDirtyFlags & 0x30400L) != 0x0L) {
            TextViewBindingAdapter.setText(this.scoreTv, scoreValue);
        }
        if ((mDirtyFlags & 0x30004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subScore, subScoreValue);
        }
        if ((mDirtyFlags & 0x30100L) != 0x0L) {
            TextViewBindingAdapter.setText(this.talkToAstroContentTv, talkToAstroContentValue);
        }
        if ((mDirtyFlags & 0x30040L) != 0x0L) {
            TextViewBindingAdapter.setText(this.talkToAstroTv, talkToAstroHeadingValue);
        }
        if ((mDirtyFlags & 0x30010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textTv, contentValue);
        }
        if ((mDirtyFlags & 0x30008L) != 0x0L) {
            // Runs on every field 3 change, including those caused by the user's own edits through
            // the inverse listener.
            TextViewBindingAdapter.setText(this.tobTimerTv, timeOfBirthValue);
        }
        if ((mDirtyFlags & 0x30001L) != 0x0L) {
            // Uses the same gender value as the match image; with only bit 0 dirty, the 0x30201
            // test above still reads it.
            DefaultBindingsKt.bindCircularImageWithBorder(this.userImageIv, userImgUrlValue, gender);
        }
        if ((mDirtyFlags & 0x32000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.yourCompatibilityTv, yourCompatibilityValue);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final AstroViewModel mViewModel = this.mViewModel;
        switch (n) {
            default: {
                return;
            }
            case 5: {
                if (mViewModel != null) {
                    mViewModel.onTalkToAstroClick();
                }
                return;
            }
            case 4: {
                if (mViewModel != null) {
                    mViewModel.onConclusionBlurIconClick();
                }
                return;
            }
            case 3: {
                if (mViewModel != null) {
                    mViewModel.onPobClick();
                }
                return;
            }
            case 2: {
                if (mViewModel != null) {
                    mViewModel.onTobClick();
                }
                return;
            }
            case 1: {
                if (mViewModel != null) {
                    mViewModel.onScoreLockIconClick();
                }
                return;
            }
        }
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.image_container_layout, 22);
        // Views in slots 22 to 37 are found by resource id; slot 22 is registered on the line that
        // creates the table, and the remaining fifteen follow in slot order.
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.score_layout, 23);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.tob_top_divider, 24);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.tob_iv, 25);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.tob_tv, 26);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.pob_iv, 27);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.pob_tv, 28);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.pob_edit_icon, 29);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.tob_bottom_divider, 30);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.recycler_view, 31);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.astroTalk_layout, 32);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.ivAstroCompat, 33);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.powered_by_layout, 34);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.powered_by, 35);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.astroTalk_iv, 36);
        AstroCompatibilityFragmentBindingImpl.sViewsWithIds.put(R.id.action, 37);
    }
}
