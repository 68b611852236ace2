// Stand-in for emojicon's EmojiconTextView (the served library is built on the support library): an AndroidX
// AppCompatTextView; emoji in its text are drawn with the system emoji font.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class EmojiconTextView extends AppCompatTextView {
    public EmojiconTextView(Context context) { super(context); }

    public EmojiconTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
