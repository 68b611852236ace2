/*
 * Static view helpers grouped in one class, with no state kept between calls. One group hides and
 * shows the soft keyboard for whatever view has focus. Another shows and dismisses a single
 * progress dialog, which the caller owns and passes back in on every call. The rest convert dp to
 * pixels, read screen size and density, set backgrounds on old and new API levels, and build slide
 * and circular-reveal animations.
 */
package com.brivonex.android.app.utility;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brivonex.android.app.R;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.net.Uri;

public class UiUtils {

    /**
     * The context must be an Activity because it is cast to one. Nothing happens when no view has
     * focus.
     */
    public static void hideKeyBoard(Context paramContext) {
        if (paramContext != null) {
            InputMethodManager localInputMethodManager = (InputMethodManager) paramContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            Activity localActivity = (Activity) paramContext;
            if (localActivity.getCurrentFocus() != null) {
                localInputMethodManager.hideSoftInputFromWindow(localActivity
                        .getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Hides the keyboard now and again after 200 ms, for a keyboard that reappears just after the
     * first hide. Because mActivity is an Activity, both calls bind to the private Activity
     * overload below, not the Context one.
     */
    public static void forceHide(final Activity mActivity) {
        hideKeyBoard(mActivity);
        final Handler mHandler = new Handler();
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                hideKeyBoard(mActivity);
            }
        };
        mHandler.postDelayed(mRunnable, 200);
    }

    /**
     * Captures the focused view at call time and hides the keyboard for that view's window one
     * millisecond later on the view's own message queue. A view that gains focus afterwards is not
     * affected.
     */
    private static void hideKeyBoard(Activity mActivity) {
        final View currentFocus = mActivity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputMethodManager = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            }, 1);
        }
    }

    /**
     * Creates the dialog on first use and otherwise reuses the one passed in. It always returns
     * it, so the caller can store it and pass it to hideProgressBar. A null context returns the
     * argument unchanged, which may be null. The cancellable flag comes from isWrapDrawable, and a
     * message_res_id of 0 hides the message line.
     */
    private static ProgressDialog showProgressBar(Context aContext, ProgressDialog mProgressDialog
            , boolean isWrapDrawable, int message_res_id) {
        if (aContext == null) {
            return mProgressDialog;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(aContext, R.style.MyAlertDialogStyle);
        }
        try {
            // The dialog is shown only if it is not already visible and the activity is not
            // finishing. Any exception or OutOfMemoryError while showing is swallowed, and the
            // dialog is returned as it stands.
            if (!mProgressDialog.isShowing() && !((Activity) aContext).isFinishing()) {
                mProgressDialog.setCancelable(isWrapDrawable);
                mProgressDialog.show();
                // The custom layout is set after show(), so it replaces the content ProgressDialog
                // installs when first shown. The window background is made transparent so only
                // that layout is drawn.
                mProgressDialog.setContentView(R.layout.progressdialog);
                mProgressDialog.getWindow().setGravity(Gravity.CENTER);
                mProgressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                TextView messageText = (TextView) mProgressDialog.findViewById(R.id.message_text);
                if (message_res_id != 0) {
                    messageText.setVisibility(View.VISIBLE);
                    messageText.setText(message_res_id);
                } else {
                    messageText.setVisibility(View.GONE);
                }
                return mProgressDialog;
            }
        } catch (Exception | OutOfMemoryError localException) {
            return mProgressDialog;
        }

        return mProgressDialog;
    }

    public static ProgressDialog showProgressBar(Context aContext, ProgressDialog mProgressDialog) {
        return showProgressBar(aContext, mProgressDialog, false, 0);
    }

    public static ProgressDialog showProgressBar(Context aContext, ProgressDialog mProgressDialog
            , boolean isWrapContent) {
        return showProgressBar(aContext, mProgressDialog, isWrapContent, 0);
    }

    public static ProgressDialog showProgressBar(Context aContext, ProgressDialog mProgressDialog
            , int message_res_id) {
        return showProgressBar(aContext, mProgressDialog, false, message_res_id);
    }

    /**
     * Always returns null, whether the dialog was dismissed, absent or failed to dismiss. Callers
     * can assign the result back to their dialog field to clear it.
     */
    public static ProgressDialog hideProgressBar(ProgressDialog mProgressDialog) {
        try {
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                return null;
            }
            mProgressDialog.dismiss();
        } catch (Exception localException) {
            return null;
        }
        return null;
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        if (view == null || drawable == null) {
            return;
        }
        view.setBackground(drawable);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setBackgroundColor(Context aContext, View view, int colorId) {
        // Context.getColor exists only from API 23, so older devices go through
        // Resources.getColor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.setBackgroundColor(aContext.getResources().getColor(colorId));
        } else {
            view.setBackgroundColor(aContext.getColor(colorId));
        }
    }

    /**
     * Uses the system display density and rounds to the nearest pixel by adding 0.5 before
     * truncation. At density 3, 16 dp gives 48.5, which truncates to 48. At density 1.5, 3 dp
     * gives 4.5 + 0.5, which is 5.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void setBackground(Context aContext, View view, int drawableId) {
        setBackgroundDrawable(view, aContext.getDrawable(drawableId));
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The density bucket that names image variants on the CDN: mdpi, hdpi, xhdpi or xxhdpi.
     */
    public static String getDeviceDensity(Activity activity) {
        int dpi = activity.getResources().getDisplayMetrics().densityDpi;
        // Each bucket covers densities up to its upper bound, and anything above xhdpi falls into
        // xxhdpi. A 280 dpi screen gives xhdpi, and a 420 dpi screen gives xxhdpi.
        return dpi <= DisplayMetrics.DENSITY_MEDIUM ? "mdpi" : dpi <= DisplayMetrics.DENSITY_HIGH ? "hdpi"
                : dpi <= DisplayMetrics.DENSITY_XHIGH ? "xhdpi" : "xxhdpi";
    }

    /**
     * Slides a view in from the left edge of its parent.
     */
    public static Animation inFromLeftAnimation() {
        // The offsets are fractions of the parent width. Starting at -1 places the view one full
        // parent width to the left, and it ends at its own position after 300 ms.
        Animation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(300);
        return inFromLeft;
    }

    /**
     * Slides a view out over the left edge of its parent.
     */
    public static Animation outToLeftAnimation() {
        Animation outToLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outToLeft.setDuration(300);
        return outToLeft;
    }

    public static void removeAlpha(View view) {
        view.setAlpha(1f);
    }

    public static Boolean isXxhdpi(Context aContext) {
        return aContext.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XXHIGH;
    }

    /**
     * The placeholder picture of a match: the opposite gender's.
     */
    public static int getProfileDummyImageForMatch(Context aContext) {
        // A male user gets the female placeholder, and any other stored gender gets the male one.
        return Utility.isMale(aContext) ? R.drawable.dummy_female : R.drawable.dummy_male;
    }

    public static void showKeyBoard(Context paramContext) {
        if (paramContext != null) {
            View focus = ((Activity) paramContext).getCurrentFocus();
            if (focus != null) {
                ((InputMethodManager) paramContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Reveals (show) or hides the view with a circle growing from, or shrinking to, the given
     * centre.
     */
    public static void doRevealAnimationOnView(final View view, final boolean show, int centerX, int centerY, int radius) {
        // The clip circle grows from radius 0 to radius when showing, and shrinks from radius to 0
        // when hiding.
        android.animation.Animator animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY,
                show ? 0 : radius, show ? radius : 0);
        // The view must be visible for the growing circle to be seen. When hiding, it is made
        // INVISIBLE only once the shrink animation ends.
        view.setVisibility(View.VISIBLE);
        if (!show) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    view.setVisibility(View.INVISIBLE);
                }
            });
        }
        animator.start();
    }

    public static Uri resIdToUri(Context context, int resId) {
        // Builds an android.resource URI from the package name and the numeric resource id, so the
        // resource can go to APIs that take a Uri.
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }
}
