/*
 * Binds the quiz-submit list item. While quizSubmitted is not true, a progress bar shows; once it
 * is true, the content container with the matched user's avatar and name takes its place. The two
 * LiveData from the quiz-question view model are registered as local fields 0 and 1. Their changes
 * land in onFieldChange, set dirty bit 0x1 or 0x2 and lead to a rebind. executeBindings then
 * refreshes only the views whose masks those bits hit. Taps on skip and play-now come back through
 * _internalCallbackOnClick by id and are forwarded, with the current quiz, to the shared quiz view
 * model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;
import com.brivonex.android.app.generated.callback.OnClickListener;

public class ListItemQuizSubmitBindingImpl extends ListItemQuizSubmitBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 7, 8 and 9, so
        // mapBindings finds them by id; slots 0 to 6 hold the root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.done, 7);
        sViewsWithIds.put(R.id.nudge_icon, 8);
        sViewsWithIds.put(R.id.would_nudge, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener nudgeCallback;
    @Nullable
    private final android.view.View.OnClickListener skipCallback;

    public ListItemQuizSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, six tagged views at 1 to 6, and the three id-only views at 7
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemQuizSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the observer slots that updateLiveDataRegistration uses for
        // matchUser (0) and quizSubmitted (1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Only the tagged views have their tag cleared; done, nudgeIcon and wouldNudge were found
        // by id and are left alone.
        this.matchUserImage.setTag(null);
        this.matchUserName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playNow.setTag(null);
        this.progress.setTag(null);
        this.quizContentContainer.setTag(null);
        this.skip.setTag(null);
        setRootTag(root);
        // listeners
        nudgeCallback = new OnClickListener(this, 2);
        // Ids 2 and 1 select the branch in _internalCallbackOnClick. During a full rebind, playNow
        // gets the id-2 callback, which calls nudgeQuizPressed, and skip gets the id-1 callback,
        // which calls skipQuizPressed.
        skipCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings (0x33, 0x31, 0x32 and 0x20). The
                // first pass therefore binds all views, registers both LiveData and attaches the
                // click listeners.
                mDirtyFlags = 0x20L;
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
        // Ids 106, 105 and 164 go to their typed setters; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (106 == variableId) {
            setQuizSharedViewModel((com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel) variable);
        }
        else if (105 == variableId) {
            setQuiz((com.brivonex.android.v4.chat.data.db.entity.Quiz) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuizSharedViewModel(@Nullable com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel QuizSharedViewModel) {
        this.mQuizSharedViewModel = QuizSharedViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4. The shared view model is read only inside
            // the click handler, at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setQuiz(@Nullable com.brivonex.android.v4.chat.data.db.entity.Quiz Quiz) {
        this.mQuiz = Quiz;
        synchronized(this) {
            // Like 0x4, bit 0x8 drives no view; the quiz is only passed along on a tap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 is part of both 0x31 and 0x32. A new view model therefore re-reads and
            // re-registers both LiveData and refreshes every data-driven view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for matchUser, 1
        // for quizSubmitted. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMatchUser((androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User>) object, fieldId);
            case 1 :
                return onChangeViewmodelQuizSubmitted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMatchUser(androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User> ViewmodelMatchUser, int fieldId) {
        // The LiveData change arrives as fieldId 0. Only then is the bit set and true returned,
        // which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelQuizSubmitted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelQuizSubmitted, int fieldId) {
        // Same rule as for matchUser, but it sets 0x2, so only the views under the 0x32 mask
        // refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The same locked take-and-clear as every binding pass, so a change made during this
            // pass starts a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User> viewmodelMatchUser = null;
        com.brivonex.android.v4.chat.data.db.entity.User viewmodelMatchUserGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelQuizSubmitted = null;
        java.lang.Boolean viewmodelQuizSubmittedGetValue = null;
        com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelMatchUserFNameJavaLangStringQ = null;
        boolean viewmodelQuizSubmittedGetValueBooleanValue = false;
        int viewmodelQuizSubmittedViewGONEViewVISIBLE = 0;
        int viewmodelQuizSubmittedViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelMatchUserProfileImageUrl = null;
        java.lang.String viewmodelMatchUserFName = null;

        // 0x33 is the union of both sub-masks. For example, a matchUser change (0x1) passes 0x31
        // but not 0x32, so only the avatar and name are recomputed and the progress views keep
        // their state.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.matchUser
                        viewmodelMatchUser = viewmodel.getMatchUser();
                    }
                    // Points slot 0 at whatever LiveData the current view model holds, so the
                    // observed source follows the view model. A null view model passes null here.
                    updateLiveDataRegistration(0, viewmodelMatchUser);


                    if (viewmodelMatchUser != null) {
                        // read viewmodel.matchUser.getValue()
                        viewmodelMatchUserGetValue = viewmodelMatchUser.getValue();
                    }


                    // With no view model, no LiveData or no current user, the first name and image
                    // URL stay null.
                    if (viewmodelMatchUserGetValue != null) {
                        // read viewmodel.matchUser.getValue().fName
                        viewmodelMatchUserFName = viewmodelMatchUserGetValue.getFName();
                        // read viewmodel.matchUser.getValue().profileImageUrl
                        viewmodelMatchUserProfileImageUrl = viewmodelMatchUserGetValue.getProfileImageUrl();
                    }


                    // read viewmodel.matchUser.getValue().fName + "?"
                    viewmodelMatchUserFNameJavaLangStringQ = viewmodelMatchUserFName + "?";
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.quizSubmitted
                        viewmodelQuizSubmitted = viewmodel.getQuizSubmitted();
                    }
                    // Slot 1 follows the current quizSubmitted LiveData the same way slot 0
                    // follows matchUser.
                    updateLiveDataRegistration(1, viewmodelQuizSubmitted);


                    // safeUnbox below turns a null Boolean into false; the null can come from a
                    // missing view model, a missing LiveData or an unset value. The item then
                    // shows the progress bar until true is posted.
                    if (viewmodelQuizSubmitted != null) {
                        // read viewmodel.quizSubmitted.getValue()
                        viewmodelQuizSubmittedGetValue = viewmodelQuizSubmitted.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.quizSubmitted.getValue())
                    viewmodelQuizSubmittedGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelQuizSubmittedGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelQuizSubmittedGetValueBooleanValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // progress is hidden and the content shown once the quiz is submitted
                    viewmodelQuizSubmittedViewGONEViewVISIBLE = ((viewmodelQuizSubmittedGetValueBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // The two visibilities are always opposite: true gives progress GONE and
                    // content VISIBLE, while false or null gives the reverse.
                    viewmodelQuizSubmittedViewVISIBLEViewGONE = ((viewmodelQuizSubmittedGetValueBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            this.progress.setVisibility(viewmodelQuizSubmittedViewGONEViewVISIBLE);
            this.quizContentContainer.setVisibility(viewmodelQuizSubmittedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The avatar URL goes to the circular-image adapter with false as its last argument.
            // The avatar and the name update together whenever 0x31 is hit.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.matchUserImage, viewmodelMatchUserProfileImageUrl, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchUserName, viewmodelMatchUserFNameJavaLangStringQ);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind, because both callback objects are
            // fixed for the binding's life.
            this.playNow.setOnClickListener(this.nudgeCallback);
            this.skip.setOnClickListener(this.skipCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId selects the handler, and ids other than 1 and 2 do nothing. Each branch reads
        // mQuiz and mQuizSharedViewModel at tap time, so it sees values set after the last bind.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // quiz
                com.brivonex.android.v4.chat.data.db.entity.Quiz viewmodelQuiz = mQuiz;
                // quizSharedViewModel
                com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel viewmodel = mQuizSharedViewModel;
                // quizSharedViewModel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Without a shared view model the tap is dropped; the quiz is passed even when it
                // is null.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.skipQuizPressed(viewmodelQuiz);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // quiz
                com.brivonex.android.v4.chat.data.db.entity.Quiz viewmodelQuiz = mQuiz;
                // quizSharedViewModel
                com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel viewmodel = mQuizSharedViewModel;
                // quizSharedViewModel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Same null rule as the skip branch, but it calls nudgeQuizPressed.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.nudgeQuizPressed(viewmodelQuiz);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.matchUser
        flag 1 (0x2L): viewmodel.quizSubmitted
        flag 2 (0x4L): quizSharedViewModel
        flag 3 (0x8L): quiz
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.quizSubmitted.getValue() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewmodel.quizSubmitted.getValue() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewmodel.quizSubmitted.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.quizSubmitted.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
