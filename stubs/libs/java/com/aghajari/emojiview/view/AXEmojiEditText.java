// Stand-in for AXEmojiView (io.github.aghajari:AXEmojiView, not served): a small working replacement; emoji are drawn by the
// system emoji font instead of the iOS image set.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class AXEmojiEditText extends AppCompatEditText {
    public AXEmojiEditText(Context context) { super(context); }

    public AXEmojiEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
