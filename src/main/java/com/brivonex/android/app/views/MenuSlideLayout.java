package com.brivonex.android.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A side menu under the content: the first child is the menu, the second the content. toggleMenu
 * slides the content aside to show the menu, or back over it.
 */
public class MenuSlideLayout extends FrameLayout {
    private boolean mMenuShown;

    public MenuSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(INVISIBLE);
        }
    }

    public boolean isMenuShown() {
        return mMenuShown;
    }

    public void toggleMenu() {
        if (getChildCount() < 2) {
            return;
        }
        final View menu = getChildAt(0);
        View content = getChildAt(1);
        mMenuShown = !mMenuShown;
        if (mMenuShown) {
            menu.setVisibility(VISIBLE);
        }
        content.animate().translationX(mMenuShown ? menu.getWidth() : 0).setDuration(250)
                .withEndAction(() -> menu.setVisibility(mMenuShown ? VISIBLE : INVISIBLE)).start();
    }
}
