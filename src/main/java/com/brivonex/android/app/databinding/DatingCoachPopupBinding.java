/*
 * Defines the abstract binding for the dating_coach_popup layout. It holds eight view references,
 * all filled once in the constructor, and five bindable strings: an image url, a title, a
 * subtitle, and primary and secondary button titles. The getters return the stored strings
 * directly. The setters are abstract, so the concrete binding decides how a change marks views
 * dirty and schedules a rebind. The static inflate methods build the concrete binding from the
 * layout resource.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class DatingCoachPopupBinding extends ViewDataBinding {
    @NonNull
    public final View circularImageContainer;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView ivHeader;
    @NonNull
    public final ConstraintLayout layoutItemsContainer;
    @NonNull
    public final AppCompatTextView primaryBtn;
    @NonNull
    public final AppCompatTextView skipBtn;
    @NonNull
    public final AppCompatTextView tvSubTitleFirst;
    @NonNull
    public final AppCompatTextView tvTitle;
    @Bindable
    protected String mUrl;
    @Bindable
    protected String mPrimaryBtnTitle;
    @Bindable
    protected String mSubTitle;
    @Bindable
    protected String mSecondaryTitle;
    @Bindable
    protected String mTitle;

    /**
     * The view arguments are stored without checks; the concrete subclass passes them in from its
     * mapped bindings array.
     */
    protected DatingCoachPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, View circularImageContainer,
            Guideline guideline, AppCompatImageView ivHeader, ConstraintLayout layoutItemsContainer,
            AppCompatTextView primaryBtn, AppCompatTextView skipBtn, AppCompatTextView tvSubTitleFirst,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularImageContainer = circularImageContainer;
        this.guideline = guideline;
        this.ivHeader = ivHeader;
        this.layoutItemsContainer = layoutItemsContainer;
        this.primaryBtn = primaryBtn;
        this.skipBtn = skipBtn;
        this.tvSubTitleFirst = tvSubTitleFirst;
        this.tvTitle = tvTitle;
    }

    /**
     * An implementation must store the url and schedule a rebind so the header image updates.
     */
    public abstract void setUrl(@Nullable String url);

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    public abstract void setPrimaryBtnTitle(@Nullable String primaryBtnTitle);

    @Nullable
    public String getPrimaryBtnTitle() {
        return mPrimaryBtnTitle;
    }

    public abstract void setSubTitle(@Nullable String subTitle);

    @Nullable
    public String getSubTitle() {
        return mSubTitle;
    }

    public abstract void setSecondaryTitle(@Nullable String secondaryTitle);

    @Nullable
    public String getSecondaryTitle() {
        return mSecondaryTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Uses the default binding component that DataBindingUtil holds.
     */
    @NonNull
    public static DatingCoachPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DatingCoachPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // The layout is inflated with no parent and attachToRoot false, so the caller has to place
        // getRoot() into a window or view hierarchy itself.
        return ViewDataBinding.<DatingCoachPopupBinding>inflateInternal(inflater, R.layout.dating_coach_popup, null, false, _bindingComponent);
    }
}
