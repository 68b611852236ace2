/*
 * Fills one quiz answer row with the question text, the user's and the match's chosen option
 * texts, and two circular profile pictures. A change to the question, to the view model, or to
 * either observed user LiveData ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits, then refreshes only the views whose mask overlaps them. The
 * two LiveData sources are watched through local field slots 0 and 1, and onFieldChange maps each
 * slot back to its own bit, so a new user value redraws only the matching picture.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class ListItemQuizAnswerTextBindingImpl extends ListItemQuizAnswerTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have ids but no binding expression; mapBindings puts them at the given
        // indices of the bindings array, so the two answer containers land at 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivonex.android.app.R.id.match_answer_container, 6);
        sViewsWithIds.put(com.brivonex.android.app.R.id.my_answer_container, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemQuizAnswerTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree into an array of 8 view slots, indices 0 to 7, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemQuizAnswerTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData slots 0 and 1 used
        // by executeBindings and onFieldChange; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Resets the tags that mapBindings used to locate each bound view, now that every view is
        // held in a field.
        this.matchAnswer.setTag(null);
        this.matchProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myAnswer.setTag(null);
        this.questionText.setTag(null);
        this.userProfile.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // This sets only the 0x10 bit, which every mask in executeBindings includes, so the first
        // pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them; dropping pending bits loses nothing
                // because 0x10 is in every mask tested later.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit waits for executeBindings, which resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids that setQuestion and setViewmodel report through
        // notifyPropertyChanged; any other id leaves the binding untouched and returns false.
        if (103 == variableId) {
            setQuestion((com.brivonex.android.v4.chat.data.db.entity.QuizQuestion) variable);
        }
        else if (165 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.brivonex.android.v4.chat.data.db.entity.QuizQuestion Question) {
        // The value is stored before bit 0x4 is set, so the rebind reads the new question; 0x4
        // falls only in mask 0x14, which refreshes the three texts.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel Viewmodel) {
        // Bit 0x8 is in both picture masks, 0x19 and 0x1a, so a new view model re-reads and
        // re-registers both user LiveData objects but leaves the texts alone.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the match user and 1
        // for the user; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMatchUser((androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User>) object, fieldId);
            case 1 :
                return onChangeViewmodelUser((androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMatchUser(androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User> ViewmodelMatchUser, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; bit 0x1 then redraws only the
        // match picture through mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUser(androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User> ViewmodelUser, int fieldId) {
        // Bit 0x2 reaches only mask 0x1a, so just the user's own picture is reloaded.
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
        // Copies and zeroes the flags under the lock, so a setter running while the views update
        // marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.db.entity.QuizQuestion question = mQuestion;
        com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel viewmodel = mViewmodel;
        java.lang.String matchOptionOption_text = null;
        java.lang.String userOptionOption_text = null;
        com.brivonex.android.v4.chat.data.db.entity.QuestionOption matchOption = null;
        com.brivonex.android.v4.chat.data.db.entity.QuestionOption userOption = null;
        java.lang.String questionText = null;
        boolean matchOptionOption_textIsNull = false;
        boolean userOptionOption_textIsNull = false;
        java.lang.String matchAnswerText = null;
        java.lang.String myAnswerText = null;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User> viewmodelGetMatchUser = null;
        com.brivonex.android.v4.chat.data.db.entity.User viewmodelGetMatchUserGetValue = null;
        java.lang.String viewmodelGetMatchUserGetValueProfileImageUrl = null;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.db.entity.User> viewmodelGetUser = null;
        com.brivonex.android.v4.chat.data.db.entity.User viewmodelGetUserGetValue = null;
        java.lang.String viewmodelGetUserGetValueProfileImageUrl = null;

        // 0x14 means question or full refresh. Example: a userOption text of "Blue" with a null
        // matchOption gives myAnswer "Blue" and matchAnswer the has_not_played string; a null
        // question leaves questionText null, and both answers fall back to that string.
        if ((dirtyFlags & 0x14L) != 0) {

                if (question != null) {
                    // read question.getText()
                    questionText = question.getText();
                    // read question.matchOption()
                    matchOption = question.matchOption();
                    // read question.userOption()
                    userOption = question.userOption();
                }

                if (matchOption != null) {
                    // read question.matchOption().option_text
                    matchOptionOption_text = matchOption.getOption_text();
                }
                if (userOption != null) {
                    // read question.userOption().option_text
                    userOptionOption_text = userOption.getOption_text();
                }

                matchOptionOption_textIsNull = matchOptionOption_text == null;
                userOptionOption_textIsNull = userOptionOption_text == null;
                if((dirtyFlags & 0x14L) != 0) {
                    if(matchOptionOption_textIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(userOptionOption_textIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // an answer that was not given shows the "has not played" text
                matchAnswerText = ((matchOptionOption_textIsNull) ? (matchAnswer.getResources().getString(R.string.has_not_played)) : (matchOptionOption_text));
                myAnswerText = ((userOptionOption_textIsNull) ? (myAnswer.getResources().getString(R.string.has_not_played)) : (userOptionOption_text));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getMatchUser()
                            viewmodelGetMatchUser = viewmodel.getMatchUser();
                        }
                        // Points slot 0 at the current LiveData, or clears it when the view model
                        // is null, so later value changes arrive in onFieldChange with
                        // localFieldId 0.
                        updateLiveDataRegistration(0, viewmodelGetMatchUser);

                        // A LiveData with no value yet, or a user without a picture URL, leaves
                        // the URL null for the image adapter.
                        if (viewmodelGetMatchUser != null) {
                            // read viewmodel.getMatchUser().getValue()
                            viewmodelGetMatchUserGetValue = viewmodelGetMatchUser.getValue();
                        }

                        if (viewmodelGetMatchUserGetValue != null) {
                            // read viewmodel.getMatchUser().getValue().getProfileImageUrl()
                            viewmodelGetMatchUserGetValueProfileImageUrl = viewmodelGetMatchUserGetValue.getProfileImageUrl();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getUser()
                            viewmodelGetUser = viewmodel.getUser();
                        }
                        // Same registration for slot 1, which holds the user's own LiveData.
                        updateLiveDataRegistration(1, viewmodelGetUser);

                        if (viewmodelGetUser != null) {
                            // read viewmodel.getUser().getValue()
                            viewmodelGetUserGetValue = viewmodelGetUser.getValue();
                        }

                        if (viewmodelGetUserGetValue != null) {
                            // read viewmodel.getUser().getValue().getProfileImageUrl()
                            viewmodelGetUserGetValueProfileImageUrl = viewmodelGetUserGetValue.getProfileImageUrl();
                        }
                }
        }

        // Because of the has_not_played fallback, the two answer views never receive a null text;
        // only questionText can be null.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchAnswer, matchAnswerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myAnswer, myAnswerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // matchProfile is reloaded only for bits 0x1, 0x8 or 0x10, so a change in the user's
            // LiveData does not touch it.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.matchProfile, viewmodelGetMatchUserGetValueProfileImageUrl, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.userProfile, viewmodelGetUserGetValueProfileImageUrl, false);
        }
    }
    // dirty flag: 0x1 viewmodel.matchUser, 0x2 viewmodel.user, 0x4 question, 0x8 viewmodel, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
