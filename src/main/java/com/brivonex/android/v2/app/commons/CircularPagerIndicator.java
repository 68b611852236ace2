/*
 * A row of six indicator dots that fills up like a progress bar. init inflates the layout into
 * this FrameLayout, binds the six views and keeps them in an ordered list. updateViewVisibility
 * shows the first maxNumOfVisibleViews of them and removes the rest, and updateViewStatus enables
 * every dot up to and including currentItem. Afterwards only setCurrentItem changes state, and it
 * re-runs just the enable pass.
 */
package com.brivonex.android.v2.app.commons;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CircularPagerIndicator extends FrameLayout {
    @BindView(2131298635)
    View view1;
    @BindView(2131298636)
    View view2;
    @BindView(2131298637)
    View view3;
    @BindView(2131298638)
    View view4;
    @BindView(2131298639)
    View view5;
    @BindView(2131298640)
    View view6;

    /**
     * Fixed at 4, so views 4 and 5 stay GONE, and setCurrentItem accepts only indices 0 to 3.
     */
    private int maxNumOfVisibleViews = 4;
    private ArrayList<View> viewReferences;
    private int currentItem = 0;

    public CircularPagerIndicator(Context context) {
        super(context);
        init();
    }

    public CircularPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircularPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children, and binding must come before
        // the list is built, because the list copies the field references and would hold nulls
        // otherwise.
        View view = inflate(getContext(), 2131427554, this);
        ButterKnife.bind(this, view);
        viewReferences = new ArrayList<>();
        viewReferences.add(view1);
        viewReferences.add(view2);
        viewReferences.add(view3);
        viewReferences.add(view4);
        viewReferences.add(view5);
        viewReferences.add(view6);
        updateViewVisibility();
        updateViewStatus();
    }

    /**
     * With the limit of 4, indices 0 to 3 become VISIBLE and 4 to 5 become GONE; the second loop's
     * bound of 6 matches the six bound views.
     */
    private void updateViewVisibility() {
        for (int i = 0; i < maxNumOfVisibleViews; i++) {
            viewReferences.get(i).setVisibility(VISIBLE);
        }
        for (int i = maxNumOfVisibleViews; i < 6; i++) {
            viewReferences.get(i).setVisibility(GONE);
        }
    }

    /**
     * Cumulative rather than single highlight: for currentItem 2, views 0, 1 and 2 are enabled and
     * 3 to 5 are disabled.
     */
    private void updateViewStatus() {
        for (int i = 0; i <= currentItem; i++) {
            viewReferences.get(i).setEnabled(true);
        }
        for (int i = currentItem + 1; i < 6; i++) {
            viewReferences.get(i).setEnabled(false);
        }
    }

    /**
     * An index of 4 or more is ignored and the previous state stays on screen.
     */
    public void setCurrentItem(int currentItem) {
        if (currentItem < maxNumOfVisibleViews) {
            this.currentItem = currentItem;
            updateViewStatus();
        }
    }
}
