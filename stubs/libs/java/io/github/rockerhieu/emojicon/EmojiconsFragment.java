// Stand-in for emojicon's EmojiconsFragment (the served library is built on the support library): an AndroidX
// Fragment showing a small grid of emoji (system emoji font) and a backspace key; clicks go to the activity's
// (or parent fragment's) OnEmojiconClickedListener / OnEmojiconBackspaceClickedListener.
package io.github.rockerhieu.emojicon;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Only one page of sixteen fixed emoji is offered. The library pages through emoji categories and
 * has a recents tab.
 */
public class EmojiconsFragment extends Fragment {
    private static final int[] CODES = {0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F618, 0x1F609, 0x1F60E, 0x1F622,
            0x1F621, 0x1F44D, 0x1F44B, 0x1F64F, 0x2764, 0x1F496, 0x1F339, 0x1F389};

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    /**
     * The useSystemDefault argument is ignored here.
     */
    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        return new EmojiconsFragment();
    }

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) return;
        // With no cursor, the selection is -1, so this stub inserts at the start, whereas the
        // library appends to the end.
        int start = Math.max(editText.getSelectionStart(), 0), end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    public static void backspace(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }

    private Object listener() {
        return getParentFragment() != null ? getParentFragment() : getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String[] emoji = new String[CODES.length];
        for (int i = 0; i < CODES.length; i++) emoji[i] = new String(Character.toChars(CODES[i]));
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(inflater.getContext());
        back.setText("\u232B");
        back.setTextSize(24);
        back.setPadding(16, 8, 16, 8);
        back.setOnClickListener(v -> {
            if (listener() instanceof OnEmojiconBackspaceClickedListener)
                ((OnEmojiconBackspaceClickedListener) listener()).onEmojiconBackspaceClicked(v);
        });
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, emoji));
        grid.setOnItemClickListener((parent, v, position, id) -> {
            if (listener() instanceof EmojiconGridFragment.OnEmojiconClickedListener)
                ((EmojiconGridFragment.OnEmojiconClickedListener) listener()).onEmojiconClicked(new Emojicon(emoji[position]));
        });
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }
}
