// Stand-in for jfeinstein's SlidingMenu (com.jeremyfeinstein.slidingmenu, not served): a small working replacement that
// puts a menu layout behind the activity content and slides the content aside to show it (toggle, or a swipe from the
// edge unless the touch mode is NONE).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0, RIGHT = 1;
    public static final int SLIDING_WINDOW = 0, SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0, TOUCHMODE_FULLSCREEN = 1, TOUCHMODE_NONE = 2;

    public interface OnOpenListener { void onOpen(); }

    public interface OnOpenedListener { void onOpened(); }

    public interface OnCloseListener { void onClose(); }

    public interface OnClosedListener { void onClosed(); }

    private final FrameLayout behind, above;
    private int mode = LEFT, touchMode = TOUCHMODE_MARGIN, behindOffset;
    private boolean fadeEnabled, open;
    private float fadeDegree, downX, downY;
    private OnOpenListener openListener;
    private OnOpenedListener openedListener;
    private OnCloseListener closeListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(INVISIBLE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) { this.mode = mode; }

    public void setTouchModeAbove(int touchMode) { this.touchMode = touchMode; }

    public void setBehindOffsetRes(int resId) { behindOffset = getResources().getDimensionPixelSize(resId); }

    /** Only 0 is used: the menu stays still while the content slides over it, which is what this view does. */
    public void setBehindScrollScale(float scale) {}

    public void setFadeEnabled(boolean enabled) { fadeEnabled = enabled; }

    public void setFadeDegree(float degree) { fadeDegree = degree; }

    public void setMenu(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
    }

    /** Moves the activity's content into this view and puts this view in its place. */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
        // slideStyle and actionbarOverlay are ignored: only the content view's children move, so
        // the action bar stays put even for SLIDING_WINDOW, which in the library slides the whole
        // window.
        ViewGroup content = activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            above.addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnOpenListener(OnOpenListener l) { openListener = l; }

    public void setOnOpenedListener(OnOpenedListener l) { openedListener = l; }

    public void setOnCloseListener(OnCloseListener l) { closeListener = l; }

    public void setOnClosedListener(OnClosedListener l) { closedListener = l; }

    public void toggle(boolean animate) {
        open = !open;
        int menuWidth = Math.max(0, getWidth() - behindOffset);
        LayoutParams lp = (LayoutParams) behind.getLayoutParams();
        lp.width = menuWidth;
        lp.gravity = mode == LEFT ? android.view.Gravity.START : android.view.Gravity.END;
        behind.setLayoutParams(lp);
        float target = open ? (mode == LEFT ? menuWidth : -menuWidth) : 0f;
        if (open) {
            behind.setVisibility(VISIBLE);
            if (openListener != null) openListener.onOpen();
        } else if (closeListener != null) closeListener.onClose();
        Runnable end = () -> {
            if (!open) behind.setVisibility(INVISIBLE);
            if (open && openedListener != null) openedListener.onOpened();
            if (!open && closedListener != null) closedListener.onClosed();
        };
        // The library shades the menu with a black overlay; here the menu's own alpha moves
        // instead, from 1 - fadeDegree up to 1 when opening, e.g. a degree of 0.35 starts it at
        // 0.65.
        if (fadeEnabled) behind.setAlpha(open ? 1f - fadeDegree : 1f);
        if (animate) {
            above.animate().translationX(target).setDuration(250).withEndAction(end).start();
            if (fadeEnabled) behind.animate().alpha(open ? 1f : 1f - fadeDegree).setDuration(250).start();
        } else {
            above.setTranslationX(target);
            end.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // A tap on the content that is still visible closes the open menu.
            return open && isOverContent(downX);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !open && touchMode != TOUCHMODE_NONE) {
            float dx = ev.getX() - downX, slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            float margin = 48 * getResources().getDisplayMetrics().density;
            boolean fromEdge = touchMode == TOUCHMODE_FULLSCREEN || (mode == LEFT ? downX < margin : downX > getWidth() - margin);
            boolean towardOpen = mode == LEFT ? dx > slop : dx < -slop;
            // Unlike the library, the content does not follow the finger: once a sideways swipe
            // passes the touch slop, the whole open animation runs at once.
            if (fromEdge && towardOpen && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                toggle(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (open && ev.getActionMasked() == MotionEvent.ACTION_UP && isOverContent(ev.getX())) toggle(true);
        return open;
    }

    private boolean isOverContent(float x) {
        float t = above.getTranslationX();
        return t > 0 ? x >= t : x <= getWidth() + t;
    }
}
