// Stand-in for emojicon's EmojiconEditText (the served library is built on the support library): an AndroidX
// AppCompatEditText; emoji in its text are drawn with the system emoji font.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class EmojiconEditText extends AppCompatEditText {
    public EmojiconEditText(Context context) { super(context); }

    public EmojiconEditText(Context context, AttributeSet attrs) { super(context, attrs); }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
