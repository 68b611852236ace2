package com.brivonex.android.app.utility;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brivonex.android.app.R;

public class UiUtils {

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

    private static ProgressDialog showProgressBar(Context aContext, ProgressDialog mProgressDialog
            , boolean isWrapDrawable, int message_res_id) {
        if (aContext == null) {
            return mProgressDialog;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(aContext, R.style.MyAlertDialogStyle);
        }
        try {
            if (!mProgressDialog.isShowing() && !((Activity) aContext).isFinishing()) {
                mProgressDialog.setCancelable(isWrapDrawable);
                mProgressDialog.setContentView(R.layout.progressdialog);
                mProgressDialog.getWindow().setGravity(17);
                mProgressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                TextView messageText = (TextView) mProgressDialog.findViewById(R.id.message_text);
                if (message_res_id != 0) {
                    messageText.setVisibility(View.VISIBLE);
                    messageText.setText(message_res_id);
                } else {
                    messageText.setVisibility(View.GONE);
                }
                mProgressDialog.show();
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

    @TargetApi(23)
    public static void setBackgroundColor(Context aContext, View view, int colorId) {
        if (Build.VERSION.SDK_INT < 23) {
            view.setBackgroundColor(aContext.getResources().getColor(colorId));
        } else {
            view.setBackgroundColor(aContext.getColor(colorId));
        }
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
