/*
 * Declares the typed view handle for the quiz-submit list item and the three variables it binds: a
 * shared quiz view model, the quiz, and a quiz-question view model. Subclasses receive the nine
 * views in the constructor and implement the setters. The getters return whatever was last stored.
 * inflate builds the item from its layout resource and casts the result to this type.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class ListItemQuizSubmitBinding extends ViewDataBinding {

    // variables
        @Bindable
        protected com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel mQuizSharedViewModel;
        /**
         * The quiz this item belongs to. It is handed unchanged to the shared view model's skip
         * and nudge handlers when a button is tapped.
         */
        @Bindable
        protected com.brivonex.android.v4.chat.data.db.entity.Quiz mQuiz;
        /**
         * Source of the matchUser and quizSubmitted LiveData, which drive the name, avatar,
         * progress and content-container views.
         */
        @Bindable
        protected com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel mViewmodel;

    @NonNull
    public final android.widget.TextView done;
    @NonNull
    public final android.widget.ImageView matchUserImage;
    @NonNull
    public final android.widget.TextView matchUserName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nudgeIcon;
    @NonNull
    public final android.widget.TextView playNow;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout quizContentContainer;
    @NonNull
    public final android.widget.TextView skip;
    @NonNull
    public final android.widget.TextView wouldNudge;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will track.
     * The nine views arrive already resolved from the inflated layout.
     */
    protected ListItemQuizSubmitBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView done, @NonNull android.widget.ImageView matchUserImage, @NonNull android.widget.TextView matchUserName, @NonNull androidx.appcompat.widget.AppCompatImageView nudgeIcon, @NonNull android.widget.TextView playNow, @NonNull android.widget.ProgressBar progress, @NonNull androidx.constraintlayout.widget.ConstraintLayout quizContentContainer, @NonNull android.widget.TextView skip, @NonNull android.widget.TextView wouldNudge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.done = done;
        this.matchUserImage = matchUserImage;
        this.matchUserName = matchUserName;
        this.nudgeIcon = nudgeIcon;
        this.playNow = playNow;
        this.progress = progress;
        this.quizContentContainer = quizContentContainer;
        this.skip = skip;
        this.wouldNudge = wouldNudge;
    }

    /**
     * The shown implementation stores the value, sets a dirty bit, notifies property observers and
     * requests a rebind.
     */
    public abstract void setQuizSharedViewModel(@Nullable com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel QuizSharedViewModel);

        @Nullable
        public com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel getQuizSharedViewModel() {
                return mQuizSharedViewModel;
        }

    public abstract void setQuiz(@Nullable com.brivonex.android.v4.chat.data.db.entity.Quiz Quiz);

        @Nullable
        public com.brivonex.android.v4.chat.data.db.entity.Quiz getQuiz() {
                return mQuiz;
        }

    public abstract void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel Viewmodel);

        @Nullable
        public com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel getViewmodel() {
                return mViewmodel;
        }

    @NonNull
    public static ListItemQuizSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemQuizSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.list_item_quiz_submit and returns its binding; the
        // cast holds because that layout's binding is this type.
        return (ListItemQuizSubmitBinding)inflateInternal(inflater, R.layout.list_item_quiz_submit, root, attachToRoot, bindingComponent);
    }
}
