/*
 * Declares the typed binding for the quiz-list layout. It holds final references to its close
 * icon, grapple, progress bar, quiz grid, title and content layout, plus the bindable
 * QuizzesViewModel. The static inflate methods resolve the binding for R.layout.fragment_quizzes
 * through inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel;

public abstract class FragmentQuizzesBinding extends ViewDataBinding {
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView bottomSheetGrapple;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView quizGrid;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout textContentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvQuizTitle;
    /**
     * This holds the view model stored by the concrete setViewModel; getViewModel returns null
     * until a model is set.
     */
    @Bindable
    protected QuizzesViewModel mViewModel;
    protected FragmentQuizzesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView bottomSheetGrapple
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , android.widget.ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView quizGrid
        , androidx.constraintlayout.widget.ConstraintLayout textContentLayout
        , androidx.appcompat.widget.AppCompatTextView tvQuizTitle
    ) {
        // The base class uses _localFieldCount to size its table of observed fields. The
        // implementation passes 1, for the quizzes LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetGrapple = bottomSheetGrapple;
        this.ivClose = ivClose;
        this.progress = progress;
        this.quizGrid = quizGrid;
        this.textContentLayout = textContentLayout;
        this.tvQuizTitle = tvQuizTitle;
    }
    /**
     * Implementations store the model in mViewModel and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel ViewModel);
    @Nullable
    public QuizzesViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload supplies the default binding component and otherwise matches the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through unchanged; attachToRoot decides whether the inflated
        // views are added to root.
        return androidx.databinding.ViewDataBinding.<FragmentQuizzesBinding>inflateInternal(inflater, R.layout.fragment_quizzes, root, attachToRoot, component);
    }
}
