// Stand-in for emojicon's EmojiconGridFragment (the served library is built on the support library): only its
// click listener, which EmojiconsFragment's grid calls back.
package io.github.rockerhieu.emojicon;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridFragment {
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
