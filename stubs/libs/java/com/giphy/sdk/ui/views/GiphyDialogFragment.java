// Stand-in for the Giphy UI SDK (com.giphy.sdk:ui, not served): GIF search is a Giphy service, so no GIF is ever found or shown.
package com.giphy.sdk.ui.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;

/** Says that GIF search is not available; closing it reports a dismissal, never a selection. */
public class GiphyDialogFragment extends DialogFragment {
    public interface GifSelectionListener {
        void onGifSelected(Media media, String searchTerm, GPHContentType selectedContentType);

        void onDismissed(GPHContentType selectedContentType);

        void didSearchTerm(String term);
    }

    private GifSelectionListener gifSelectionListener;
    private GPHContentType contentType = GPHContentType.gif;

    public static GiphyDialogFragment newInstance(GPHSettings settings) {
        GiphyDialogFragment fragment = new GiphyDialogFragment();
        fragment.contentType = settings.getSelectedContentType();
        return fragment;
    }

    public GifSelectionListener getGifSelectionListener() { return gifSelectionListener; }

    public void setGifSelectionListener(GifSelectionListener listener) { gifSelectionListener = listener; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage("GIF search is not available")
                .setPositiveButton(android.R.string.ok, null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (gifSelectionListener != null) gifSelectionListener.onDismissed(contentType);
    }
}
