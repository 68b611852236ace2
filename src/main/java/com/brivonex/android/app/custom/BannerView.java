/*
 * Shows a full-screen dialog of a server-supplied image with a close cross, built in code without
 * a layout file. newInstance stores the image URL and action in the fragment arguments, and
 * onCreateDialog reads them back, so they survive the fragment being recreated. Tapping the image
 * hands the action to openAction and then dismisses; the cross only dismisses.
 */
package com.brivonex.android.app.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.Utility;

/**
 * Full-screen banner the server sets (arguments imageUrl and action). Tapping the image opens the
 * action, a web page or a deep link; the corner cross closes it.
 */
public class BannerView extends DialogFragment {

    public BannerView() {
    }

    /**
     * The context and activity are ignored and no arguments are set, so this builds the same
     * banner as the no-argument constructor: no image and no action.
     */
    public BannerView(Context context, Activity activity) {
    }

    public static BannerView newInstance(String imageUrl, String action) {
        BannerView bannerView = new BannerView();
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("action", action);
        bannerView.setArguments(bundle);
        return bannerView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Missing arguments become an empty bundle, so action and imageUrl then read as null and a
        // tap on the image only closes the dialog.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        final String action = args.getString("action");
        FrameLayout root = new FrameLayout(requireContext());
        ImageView image = new ImageView(requireContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(requireContext());
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setPadding(32, 32, 32, 32);
        // The cross is added after the image, so it draws over it, pinned to the top corner on the
        // end side.
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        // Picasso is called only when a URL is set; otherwise the image stays empty.
        if (Utility.isSet(args.getString("imageUrl"))) {
            Picasso.get().load(args.getString("imageUrl")).into(image);
        }
        image.setOnClickListener(v -> {
            openAction(action);
            // Allowing state loss lets the dialog close even if the host has already saved its
            // state.
            dismissAllowingStateLoss();
        });
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        dialog.setContentView(root);
        return dialog;
    }

    private void openAction(String action) {
        if (!Utility.isSet(action)) {
            return;
        }
        // Any action starting with "http", so https too, opens in the app's web view; every other
        // non-empty string is parsed as a URI and sent with ACTION_VIEW.
        if (action.startsWith("http")) {
            ActivityHandler.startWebViewUrlActivity(getActivity(), action, null);
            return;
        }
        // If no installed app handles the URI, the ActivityNotFoundException is swallowed and the
        // banner simply closes.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
