/*
 * Declares the views and four bindable variables of a rate-the-call dialog, and offers static
 * inflate helpers. A FullScreenGenericPayload supplies the header texts and icon. A
 * RecyclerBindingList and a RecyclerCallback feed the feedback list shown in rvFeedback. The
 * setters for those three are abstract, so the concrete binding can mark them dirty and schedule a
 * rebind. mSelection has only a getter here.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.genericpopup.model.FullScreenGenericPayload;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;

public abstract class DialogRateAvCallingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView cardCircle;

    @NonNull
    public final RecyclerView rvFeedback;

    @NonNull
    public final AppCompatTextView tvReport;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View view;

    /**
     * The subclass registers this as an observable field, so a change announced by the list itself
     * triggers a rebind, not only a call to setIconList.
     */
    @Bindable
    @SuppressWarnings("unused")
    protected RecyclerBindingList mIconList;

    /**
     * Passed together with the list to the adapter binder; a new callback rebuilds the list
     * binding but leaves the texts alone.
     */
    @Bindable
    @SuppressWarnings("unused")
    protected RecyclerCallback mClickCallback;

    /**
     * Supplies nested title, subtitle and icon objects; any of them may be null, and the matching
     * view then shows nothing.
     */
    @Bindable
    @SuppressWarnings("unused")
    protected FullScreenGenericPayload mPopStyle;

    @Bindable
    @SuppressWarnings("unused")
    protected int mSelection;

    /**
     * Receives views located by the subclass; _localFieldCount tells the base class how many
     * observable fields may be registered.
     */
    protected DialogRateAvCallingBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppCompatImageView cardCircle,
            @NonNull RecyclerView rvFeedback, @NonNull AppCompatTextView tvReport,
            @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
            @NonNull View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCircle = cardCircle;
        this.rvFeedback = rvFeedback;
        this.tvReport = tvReport;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Nullable
    public int getSelection() {
        return mSelection;
    }

    /**
     * Abstract because the subclass also moves its change listener from the old list to the new
     * one.
     */
    public abstract void setIconList(@Nullable RecyclerBindingList IconList);

    @Nullable
    public RecyclerBindingList getIconList() {
        return mIconList;
    }

    public abstract void setClickCallback(@Nullable RecyclerCallback ClickCallback);

    @Nullable
    public RecyclerCallback getClickCallback() {
        return mClickCallback;
    }

    public abstract void setPopStyle(@Nullable FullScreenGenericPayload popStyle);

    @Nullable
    public FullScreenGenericPayload getPopStyle() {
        return mPopStyle;
    }

    /**
     * Uses the default binding component; with attachToRoot true the tree is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static DialogRateAvCallingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogRateAvCallingBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRateAvCallingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component
    ) {
        // Inflates R.layout.dialog_rate_av_calling; the cast relies on that layout producing this
        // binding type.
        return (DialogRateAvCallingBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_rate_av_calling, root, attachToRoot,
                        component);
    }

}
