// Stand-in for frakbot's JumpingBeans (net.frakbot:jumpingbeans, not served): a small working replacement that appends
// three dots to a TextView and makes them hop one after another until stopJumping().
package net.frakbot.jumpingbeans;

import android.animation.ValueAnimator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public final class JumpingBeans {
    private static final class Bean extends MetricAffectingSpan {
        int shift;

        @Override
        public void updateDrawState(TextPaint tp) { tp.baselineShift += shift; }

        @Override
        public void updateMeasureState(TextPaint tp) { tp.baselineShift += shift; }
    }

    private final TextView textView;
    private final List<Bean> beans = new ArrayList<>();
    private final List<ValueAnimator> animators = new ArrayList<>();

    private JumpingBeans(TextView textView) { this.textView = textView; }

    public static Builder with(TextView textView) { return new Builder(textView); }

    public void stopJumping() {
        for (ValueAnimator a : animators) a.cancel();
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            for (Bean b : beans) ((Spannable) text).removeSpan(b);
            textView.setText(text);
        }
    }

    public static final class Builder {
        private final TextView textView;
        private boolean dots;

        Builder(TextView textView) { this.textView = textView; }

        public Builder appendJumpingDots() { dots = true; return this; }

        public JumpingBeans build() {
            JumpingBeans jb = new JumpingBeans(textView);
            SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
            if (dots) {
                int start = text.length();
                // The dots are always appended here. The library first drops a trailing ellipsis
                // glyph and does not append when the text already ends with three dots.
                text.append("...");
                int loop = 1300, hop = (int) (textView.getTextSize() / 3);
                for (int i = 0; i < 3; i++) {
                    Bean bean = new Bean();
                    text.setSpan(bean, start + i, start + i + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ValueAnimator a = ValueAnimator.ofFloat(0f, 1f, 0f, 0f).setDuration(loop);
                    a.setStartDelay(i * loop / 6L);
                    a.setRepeatCount(ValueAnimator.INFINITE);
                    a.addUpdateListener(v -> {
                        bean.shift = (int) (-hop * (float) v.getAnimatedValue());
                        textView.invalidate();
                    });
                    jb.beans.add(bean);
                    jb.animators.add(a);
                }
            }
            textView.setText(text, TextView.BufferType.SPANNABLE);
            for (ValueAnimator a : jb.animators) a.start();
            return jb;
        }
    }
}
