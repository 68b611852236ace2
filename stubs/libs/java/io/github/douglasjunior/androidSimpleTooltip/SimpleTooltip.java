// Stand-in for douglasjunior's android-simple-tooltip (not served): a small working replacement that shows the text in a
// popup next to the anchor view; a touch outside it dismisses it.
package io.github.douglasjunior.androidSimpleTooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * No arrow pointing at the anchor is drawn. The library's tooltip shows one by default.
 */
public class SimpleTooltip {
    private final Builder builder;
    private final PopupWindow popup;
    private ObjectAnimator bounce;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        float density = builder.context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        text.setTextColor(Color.WHITE);
        int pad = (int) (8 * density);
        text.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF333333);
        background.setCornerRadius(4 * density);
        text.setBackground(background);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> { if (bounce != null) bounce.cancel(); });
        if (builder.animated) {
            bounce = ObjectAnimator.ofFloat(text, View.TRANSLATION_Y, 0f, (builder.gravity == Gravity.TOP ? -4 : 4) * density);
            bounce.setDuration(800);
            bounce.setRepeatMode(ValueAnimator.REVERSE);
            bounce.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    public void show() {
        View anchor = builder.anchorView;
        anchor.post(() -> {
            if (anchor.getWindowToken() == null) return;
            View content = popup.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
            switch (builder.gravity) {
                case Gravity.TOP: popup.showAsDropDown(anchor, x, -anchor.getHeight() - content.getMeasuredHeight()); break;
                case Gravity.START: case Gravity.LEFT: popup.showAsDropDown(anchor, -content.getMeasuredWidth(), -anchor.getHeight()); break;
                case Gravity.END: case Gravity.RIGHT: popup.showAsDropDown(anchor, anchor.getWidth(), -anchor.getHeight()); break;
                default: popup.showAsDropDown(anchor, x, 0);
            }
            if (bounce != null) bounce.start();
        });
    }

    public void dismiss() { popup.dismiss(); }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated;

        public Builder(Context context) { this.context = context; }

        public Builder anchorView(View anchorView) { this.anchorView = anchorView; return this; }

        public Builder text(CharSequence text) { this.text = text; return this; }

        public Builder gravity(int gravity) { this.gravity = gravity; return this; }

        public Builder animated(boolean animated) { this.animated = animated; return this; }

        /** The popup never dims the screen, which is what a transparent overlay means. */
        public Builder transparentOverlay(boolean transparentOverlay) { return this; }

        public SimpleTooltip build() { return new SimpleTooltip(this); }
    }
}
