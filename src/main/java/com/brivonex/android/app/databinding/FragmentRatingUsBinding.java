/*
 * Declares the typed binding for the rating layout. It exposes final references to its submit
 * button, feedback field, two images, rating bar, four relative layouts and three text views, plus
 * the bindable RatingUsViewModel. Instances come from the static inflate methods, which resolve
 * the binding for R.layout.fragment_rating_us through inflateInternal. The constructor only stores
 * the views it is given, in the same order as its parameters.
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
import com.brivonex.android.v4.ratingus.ui.main.viewmodel.RatingUsViewModel;

public abstract class FragmentRatingUsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    @NonNull
    public final android.widget.EditText etFeedback;
    @NonNull
    public final android.widget.ImageView ivCross;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.RatingBar ratingStars;
    @NonNull
    public final android.widget.RelativeLayout rrEdittext;
    @NonNull
    public final android.widget.RelativeLayout rrStaLayout;
    @NonNull
    public final android.widget.RelativeLayout rrWritingLayout;
    @NonNull
    public final android.widget.RelativeLayout rrtick;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitle2;
    @NonNull
    public final android.widget.TextView tvsubTitle;
    /**
     * This holds the model stored by the concrete setViewModel; getViewModel returns null until a
     * model is set.
     */
    @Bindable
    protected RatingUsViewModel mViewModel;
    protected FragmentRatingUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , android.widget.EditText etFeedback
        , android.widget.ImageView ivCross
        , android.widget.ImageView ivLogo
        , android.widget.RatingBar ratingStars
        , android.widget.RelativeLayout rrEdittext
        , android.widget.RelativeLayout rrStaLayout
        , android.widget.RelativeLayout rrWritingLayout
        , android.widget.RelativeLayout rrtick
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitle2
        , android.widget.TextView tvsubTitle
    ) {
        // The base class uses _localFieldCount to size its table of observed fields before the
        // view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etFeedback = etFeedback;
        this.ivCross = ivCross;
        this.ivLogo = ivLogo;
        this.ratingStars = ratingStars;
        this.rrEdittext = rrEdittext;
        this.rrStaLayout = rrStaLayout;
        this.rrWritingLayout = rrWritingLayout;
        this.rrtick = rrtick;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvsubTitle = tvsubTitle;
    }
    /**
     * Implementations are expected to store the model in mViewModel and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.brivonex.android.v4.ratingus.ui.main.viewmodel.RatingUsViewModel ViewModel);

    @Nullable
    public RatingUsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentRatingUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload supplies the default binding component and otherwise behaves like the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRatingUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through unchanged, and attachToRoot decides whether the inflated
        // tree is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentRatingUsBinding>inflateInternal(inflater, R.layout.fragment_rating_us, root, attachToRoot, component);
    }
}
