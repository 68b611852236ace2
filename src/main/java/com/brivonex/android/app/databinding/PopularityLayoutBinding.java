/*
 * Declares typed view references for a popularity layout, which a concrete subclass finds in the
 * inflated tree and passes in. This class only stores them in public final fields. Because each
 * field is final and set once in the constructor, a reference stays the same for the life of the
 * binding and does not change on rebind. The layout, text and image types here must match the real
 * views, because the subclass casts to exactly these types before calling the constructor.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PopularityLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout activityDashboardTooltipBox;
    @NonNull
    public final android.widget.TextView activityDashboardTooltipBoxText;
    @NonNull
    public final android.widget.LinearLayout activityDashboardTooltipIcon;
    @NonNull
    public final android.widget.RelativeLayout blackBar;
    @NonNull
    public final android.widget.LinearLayout blackBarContainer;
    @NonNull
    public final android.widget.ImageView boostButtonImage;
    @NonNull
    public final android.widget.RelativeLayout boostLayout;
    @NonNull
    public final android.widget.TextView countViews;
    @NonNull
    public final android.widget.LinearLayout countViewsContainer;
    @NonNull
    public final android.widget.TextView countViewsText;
    @NonNull
    public final android.widget.LinearLayout greyBar;
    @NonNull
    public final android.widget.TextView greyHigh;
    @NonNull
    public final android.widget.TextView greyLow;
    @NonNull
    public final android.widget.ImageView icMe;
    @NonNull
    public final android.widget.TextView pinkHigh;
    @NonNull
    public final android.widget.TextView pinkLow;
    @NonNull
    public final android.widget.RelativeLayout popularityBarContainer;
    @NonNull
    public final android.widget.TextView popularitySuggestion;
    @NonNull
    public final android.widget.LinearLayout selectBoostedContainer;
    /**
     * Typed with the AppCompat image class, unlike the other image fields, so a subclass must
     * supply that type here.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectPlusTag;
    @NonNull
    public final android.widget.ImageView tmSelectLabel;

    /**
     * Arguments arrive in alphabetical field order, not layout order, so a subclass must pass
     * views by position in this same sequence. Swapping two views of the same type would still
     * compile and bind the wrong view. localFieldCount goes straight to the parent and tells it
     * how many observable fields to track.
     */
    protected PopularityLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout activityDashboardTooltipBox
            , android.widget.TextView activityDashboardTooltipBoxText
            , android.widget.LinearLayout activityDashboardTooltipIcon
            , android.widget.RelativeLayout blackBar
            , android.widget.LinearLayout blackBarContainer
            , android.widget.ImageView boostButtonImage
            , android.widget.RelativeLayout boostLayout
            , android.widget.TextView countViews
            , android.widget.LinearLayout countViewsContainer
            , android.widget.TextView countViewsText
            , android.widget.LinearLayout greyBar
            , android.widget.TextView greyHigh
            , android.widget.TextView greyLow
            , android.widget.ImageView icMe
            , android.widget.TextView pinkHigh
            , android.widget.TextView pinkLow
            , android.widget.RelativeLayout popularityBarContainer
            , android.widget.TextView popularitySuggestion
            , android.widget.LinearLayout selectBoostedContainer
            , androidx.appcompat.widget.AppCompatImageView selectPlusTag
            , android.widget.ImageView tmSelectLabel
    ) {
        // The parent is set up first, and the assignments below only copy references and do no
        // view work.
        super(bindingComponent, root, localFieldCount);
        this.activityDashboardTooltipBox = activityDashboardTooltipBox;
        this.activityDashboardTooltipBoxText = activityDashboardTooltipBoxText;
        this.activityDashboardTooltipIcon = activityDashboardTooltipIcon;
        this.blackBar = blackBar;
        this.blackBarContainer = blackBarContainer;
        this.boostButtonImage = boostButtonImage;
        this.boostLayout = boostLayout;
        this.countViews = countViews;
        this.countViewsContainer = countViewsContainer;
        this.countViewsText = countViewsText;
        this.greyBar = greyBar;
        this.greyHigh = greyHigh;
        this.greyLow = greyLow;
        this.icMe = icMe;
        this.pinkHigh = pinkHigh;
        this.pinkLow = pinkLow;
        this.popularityBarContainer = popularityBarContainer;
        this.popularitySuggestion = popularitySuggestion;
        this.selectBoostedContainer = selectBoostedContainer;
        this.selectPlusTag = selectPlusTag;
        this.tmSelectLabel = tmSelectLabel;
    }

}
