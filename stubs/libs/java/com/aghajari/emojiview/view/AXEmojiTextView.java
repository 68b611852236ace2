// Stand-in for AXEmojiView (io.github.aghajari:AXEmojiView, not served): a small working replacement; emoji are drawn by the
// system emoji font instead of the iOS image set.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class AXEmojiTextView extends AppCompatTextView {
    public AXEmojiTextView(Context context) { super(context); }

    public AXEmojiTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
