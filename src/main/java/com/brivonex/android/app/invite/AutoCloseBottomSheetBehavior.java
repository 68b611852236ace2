/*
 * Bottom-sheet behavior that, on each touch-down while the sheet is expanded, hides the soft
 * keyboard and collapses the sheet if the touch lands outside the sheet's visible screen area. The
 * event then goes on to the standard BottomSheetBehavior interception, so dragging still works.
 */
package com.brivonex.android.app.invite;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivonex.android.app.utility.UiUtils;

public class AutoCloseBottomSheetBehavior<V extends RelativeLayout> extends BottomSheetBehavior<V> {

    /**
     * Context from inflation, used here only to hide the keyboard.
     */
    Context context;

    public AutoCloseBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // User is touching the screen
        if (event.getAction() == MotionEvent.ACTION_DOWN && getState() == BottomSheetBehavior.STATE_EXPANDED) {
            UiUtils.hideKeyBoard(context);
            // Check to see if the finger is in the bottom sheet
            Rect viewRect = new Rect();
            child.getGlobalVisibleRect(viewRect);
            // Raw coordinates are screen-absolute, like the global rect, so a touch at y 900 with
            // the sheet spanning y 1000 to 1800 counts as outside and collapses it.
            if (!viewRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                // If not collapse the bottom sheet
                setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        return super.onInterceptTouchEvent(parent, child, event);
    }
}
