/*
 * Shows a full-screen ad image with a close cross, built in code, and reports the user's choice to
 * an AdOnClickListener. The listener comes from the three-argument constructor or, failing that,
 * from the host activity in onAttach when it implements the interface. Both taps go through
 * report, which notifies the listener first and then dismisses. This is the framework
 * android.app.DialogFragment, not the AndroidX one.
 */
package com.brivonex.android.app.custom;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.listener.AdOnClickListener;
import com.brivonex.android.app.utility.Utility;

/**
 * Full-screen ad image (argument imageUrl). The listener gets 0 when it is closed and 1 when the
 * image is tapped; either way the ad goes away.
 */
public class InterstitialAdView extends DialogFragment {
    private AdOnClickListener mListener;

    public InterstitialAdView() {
    }

    /**
     * Only the listener is kept; context and activity are ignored. The listener lives in a field,
     * not in the arguments, so a fragment recreated by the system has none until onAttach falls
     * back to the activity.
     */
    public InterstitialAdView(Context context, Activity activity, AdOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A listener from the constructor takes priority; the activity is used only when none was
        // given.
        if (mListener == null && activity instanceof AdOnClickListener) {
            mListener = (AdOnClickListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setPadding(32, 32, 32, 32);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        // With no arguments or no imageUrl, the image is left empty, but both taps still report.
        String imageUrl = getArguments() == null ? null : getArguments().getString("imageUrl");
        if (Utility.isSet(imageUrl)) {
            Picasso.get().load(imageUrl).into(image);
        }
        image.setOnClickListener(v -> report(1));
        close.setOnClickListener(v -> report(0));
        dialog.setContentView(root);
        return dialog;
    }

    /**
     * which is 1 for an image tap and 0 for the cross; with no listener the ad still closes.
     */
    private void report(int which) {
        if (mListener != null) {
            mListener.onClick(which);
        }
        dismissAllowingStateLoss();
    }
}
