// Stand-in for AXEmojiView (io.github.aghajari:AXEmojiView, not served): a small working replacement; emoji are drawn by the
// system emoji font instead of the iOS image set.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/** Holds the emoji pager in place of the soft keyboard: show() hides the keyboard and shows the pager, openKeyboard() swaps back. */
public class AXEmojiPopupLayout extends FrameLayout {
    private View popupView;
    private boolean showing;

    public AXEmojiPopupLayout(Context context) { this(context, null); }

    public AXEmojiPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void initPopupView(View content) {
        removeAllViews();
        popupView = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() { return showing; }

    public void show() {
        if (popupView == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (getLayoutParams() != null && getLayoutParams().height <= 0) {
            getLayoutParams().height = (int) (260 * getResources().getDisplayMetrics().density);
        }
        setVisibility(VISIBLE);
        showing = true;
    }

    public void dismiss() {
        setVisibility(GONE);
        showing = false;
    }

    public void openKeyboard() {
        dismiss();
        View focus = getRootView().findFocus();
        if (focus instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
