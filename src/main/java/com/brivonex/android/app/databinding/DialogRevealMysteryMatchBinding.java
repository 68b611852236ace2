/*
 * Declares the views of a mystery-match reveal dialog, plus four bindable inputs. The views
 * include an EasyFlipView and three included layouts, each of which carries its own binding.
 * Callers inflate the layout, then pass a MysteryCta, a MysteryProfile and a subheading through
 * the abstract setters that a subclass implements. The included bindings are exposed as fields, so
 * their own variables can be set on them directly.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.MysteryCta;
import com.brivonex.android.io.model.MysteryProfile;
import com.brivonex.android.v4.mysterymatch.EasyFlipView;

public abstract class DialogRevealMysteryMatchBinding extends ViewDataBinding {

    @NonNull
    public final EasyFlipView flipView;

    @NonNull
    public final AppCompatImageButton ibClose;

    /**
     * Nested binding for an included layout; its views are reached through this object rather than
     * as fields of this class.
     */
    @NonNull
    public final ItemModProfileBinding layMODProfile;

    @NonNull
    public final ItemModUpcomingProfileBinding layMODUpComingProfile;

    /**
     * Like the two profile bindings, this is a separate binding object with its own variables and
     * rebind cycle.
     */
    @NonNull
    public final NewMatchScreensBinding newInstantMatchLayout;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @Bindable
    @SuppressWarnings("unused")
    protected MysteryCta mCta;

    @Bindable
    @SuppressWarnings("unused")
    protected MysteryProfile mProfile;

    /**
     * Boxed Boolean, so null is a possible value distinct from false.
     */
    @Bindable
    @SuppressWarnings("unused")
    protected Boolean mIsVip;

    @Bindable
    @SuppressWarnings("unused")
    protected String mSubHeading;

    /**
     * Receives views and included bindings already located in the hierarchy; none may be null.
     */
    protected DialogRevealMysteryMatchBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull EasyFlipView flipView,
            @NonNull AppCompatImageButton ibClose,
            @NonNull ItemModProfileBinding layMODProfile,
            @NonNull ItemModUpcomingProfileBinding layMODUpComingProfile,
            @NonNull NewMatchScreensBinding newInstantMatchLayout,
            @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipView = flipView;
        this.ibClose = ibClose;
        this.layMODProfile = layMODProfile;
        this.layMODUpComingProfile = layMODUpComingProfile;
        this.newInstantMatchLayout = newInstantMatchLayout;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public Boolean getIsVip() {
        return mIsVip;
    }

    /**
     * Abstract so the subclass can record the change and schedule a rebind instead of only storing
     * the value.
     */
    public abstract void setCta(@Nullable MysteryCta Cta);

    @Nullable
    public MysteryCta getCta() {
        return mCta;
    }

    @Nullable
    public MysteryProfile getProfile() {
        return mProfile;
    }

    public abstract void setProfile(@Nullable MysteryProfile Profile);

    public abstract void setSubHeading(@Nullable String subHeading);

    @Nullable
    public String getSubHeading() {
        return mSubHeading;
    }

    /**
     * Uses the default binding component; with attachToRoot true the tree is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static DialogRevealMysteryMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogRevealMysteryMatchBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRevealMysteryMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component
    ) {
        // Inflates R.layout.dialog_reveal_mystery_match; the cast relies on that layout being
        // bound to this type.
        return (DialogRevealMysteryMatchBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_reveal_mystery_match, root, attachToRoot,
                        component);
    }

}
