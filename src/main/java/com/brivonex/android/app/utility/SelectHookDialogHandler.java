/*
 * Builds and shows a dialog telling the user the profile limit is used up, with a button that
 * opens the select purchase screen. showDialog inflates the layout, and setUpUi fills in the
 * texts, starts a rotating needle animation on the icon and wires the buy button. The dialog is
 * then created and shown. A "viewed" event is tracked after a successful show. The dialog is kept
 * in one static field shared by all calls.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;

/**
 * Shown when the user has exhausted the profile limit; offers the option to buy select.
 */
public class SelectHookDialogHandler {

    /**
     * Static, so each showDialog call replaces the reference. The buy button of any dialog
     * dismisses whichever dialog was created last.
     */
    private static AlertDialog alertDialog;

    public static void showDialog(final Activity activity,
                                  final String matchId, final String matchHash) {

        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View uiView = li.inflate(R.layout.dialog_select_hook, null);
        // This runs before the dialog exists. That still works because the button listener reads
        // alertDialog at click time, not when it is attached.
        setUpUi(activity, uiView, matchId, matchHash);
        alertDialog = new AlertDialog.Builder(activity).setView(uiView).create();
        try {
            alertDialog.show();
            // The event is tracked only if show() did not throw. A BadTokenException skips both
            // the display and the tracking.
            BrivoNexTrackEvent.trackEvent(activity, "select", "select_hook",
                    0, "viewed", null);
        } catch (WindowManager.BadTokenException e) {
            // activity window is no longer valid; the dialog is not shown
        }
    }

    private static void setUpUi(final Activity activity, View uiView,
                                final String matchId, final String matchHash) {

        TextView tvHeading = (TextView) uiView.findViewById(R.id.tv_heading);
        TextView tvsubHeading = (TextView) uiView.findViewById(R.id.tv_sub_heading);
        TextView messageSelect = (TextView) uiView.findViewById(R.id.tv_msg_select);
        Button btnBuySelect = (Button) uiView.findViewById(R.id.btn_buy_select);
        ImageView ivMatchIcon = (ImageView) uiView.findViewById(R.id.iv_match_icon);
        tvHeading.setText("You have exhausted your profile limit");
        messageSelect.setText("Become a select member to take action on this profile.");

        tvsubHeading.setTextSize(2.0f);
        messageSelect.setTextSize(18.0f);

        ivMatchIcon.startAnimation(setAnimationOnNeedle(activity));

        btnBuySelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != alertDialog) {
                    alertDialog.dismiss();
                }
                // The dialog is dismissed first. The match id and hash are passed through to the
                // select activity unchanged.
                ActivityHandler.startTMSelectActivityForResult(activity, "select_hook", false, matchId, matchHash);
            }
        });
    }

    private static Animation setAnimationOnNeedle(Context context) {
        Resources res = context.getResources();
        float pivotX = res.getDimension(R.dimen.hook_needle_pivot_x);
        float pivotY = res.getDimension(R.dimen.hook_needle_pivot_y);
        // Rotates 0 to 170 degrees around a pivot taken from dimension resources. It waits 1000
        // ms, turns for 1500 ms while decelerating, and setFillAfter keeps the needle at 170
        // degrees afterwards.
        Animation animationHookNeedle = new RotateAnimation(0f, 170f, pivotX, pivotY);
        animationHookNeedle.setFillAfter(true);
        animationHookNeedle.setDuration(1500);
        animationHookNeedle.setStartOffset(1000);
        animationHookNeedle.setInterpolator(new DecelerateInterpolator());
        return animationHookNeedle;
    }

}
