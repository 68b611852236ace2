// Stand-in for AXEmojiView (io.github.aghajari:AXEmojiView, not served): a small working replacement; emoji are drawn by the
// system emoji font instead of the iOS image set.
package com.aghajari.emojiview;

import android.content.Context;
import com.aghajari.emojiview.iosprovider.AXIOSEmojiProvider;

public final class AXEmojiManager {
    private static AXIOSEmojiProvider provider;

    private AXEmojiManager() {}

    public static void install(Context context, AXIOSEmojiProvider emojiProvider) { provider = emojiProvider; }
}
