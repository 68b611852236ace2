// Stand-in for AXEmojiView (io.github.aghajari:AXEmojiView, not served): a small working replacement; emoji are drawn by the
// system emoji font instead of the iOS image set.
package com.aghajari.emojiview.iosprovider;

import android.content.Context;

public class AXIOSEmojiProvider {
    public AXIOSEmojiProvider(Context context) {}
}
