/*
 * Shows short messages and dialogs on the screen that a Context belongs to, and takes each text
 * either as an object or as a string resource id, both resolved by text(). activity() walks the
 * ContextWrapper chain to find the hosting Activity. Snackbars attach to that activity's content
 * view, and dialogs are built only while alive() holds for it. sSnackbar tracks one bar at a time,
 * and every method that makes a bar first dismisses the previous one through hideMessage. Most
 * button dialogs go through buttonsDialog and bind, which give the buttons fixed ids so one shared
 * View.OnClickListener can tell them apart.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.AlertDialogInterface;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.ThreeButtonDialogInterface;
import com.google.android.material.snackbar.Snackbar;
import android.widget.TextView;

/** Snackbars, toasts and dialogs of the legacy screens. Texts may be given as String or string resource id. */
public final class AlertsHandler {
    /**
     * The bar shown most recently through this class, kept so the next one or hideMessage can
     * dismiss it; null once it has been hidden.
     */
    private static Snackbar sSnackbar;

    private AlertsHandler() {
    }

    /**
     * An Integer is read as a string resource id and 0 means no text, so text(c, R.string.ok)
     * gives the localized word and text(c, 0) gives null. Any other object gives its toString(),
     * and null gives null.
     */
    private static CharSequence text(Context c, Object o) {
        if (o instanceof Integer) return ((Integer) o) == 0 ? null : c.getString((Integer) o);
        return o == null ? null : o.toString();
    }

    /**
     * Unwraps wrappers until an Activity turns up. An application context gives null because its
     * base context is not a ContextWrapper, and a null context also gives null.
     */
    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * A finishing or destroyed activity can no longer host a window, so dialogs are skipped for
     * it.
     */
    private static boolean alive(Activity a) {
        return a != null && !a.isFinishing() && !a.isDestroyed();
    }

    /**
     * Null when the context has no activity behind it, which sends callers to a toast or makes
     * them do nothing.
     */
    public static View getRootView(Context context) {
        Activity a = activity(context);
        return a == null ? null : a.findViewById(android.R.id.content);
    }

    public static void showMessage(Context context, Object msg) {
        showMessage(context, msg, false);
    }

    public static void showMessage(Context context, Object msg, boolean isLong) {
        View root = getRootView(context);
        // A null context or an empty or null text, including resource id 0, shows nothing at all.
        CharSequence t = context == null ? null : text(context, msg);
        if (t == null || t.length() == 0) return;
        // Without an activity, such as with an application context, the text falls back to a toast
        // of the same length.
        if (root == null) {
            Toast.makeText(context, t, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismisses the bar this class showed before, so that sSnackbar only ever refers to the
        // visible one.
        hideMessage();
        sSnackbar = Snackbar.make(root, t, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
        sSnackbar.show();
    }

    public static void showMessageWithAction(Context context, Object msg, Object action, View.OnClickListener listener) {
        View root = getRootView(context);
        // Unlike showMessage there is no toast fallback: without an activity nothing is shown.
        if (root == null) return;
        hideMessage();
        sSnackbar = Snackbar.make(root, text(context, msg), Snackbar.LENGTH_INDEFINITE)
                .setAction(text(context, action), listener);
        sSnackbar.show();
    }

    /**
     * Clears the reference even when there was no bar, so calling it twice is harmless.
     */
    public static void hideMessage() {
        if (sSnackbar != null) sSnackbar.dismiss();
        sSnackbar = null;
    }

    public static void showToast(Context context, Object msg) {
        showToast(context, msg, false);
    }

    public static void showToast(Context context, Object msg, boolean isLong) {
        if (context == null) return;
        Toast.makeText(context, text(context, msg), isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Utility picks the message from the exception; showMessage then shows it as a snackbar, or as
     * a toast when no activity is found.
     */
    public static void showNetworkError(Context context, Exception e) {
        if (context == null) return;
        showMessage(context, Utility.getNetworkErrorStringResid(context, e));
    }

    public static void showAlertDialog(Context context, Object msg) {
        showAlertDialog(context, msg, R.string.ok, null);
    }

    public static void showAlertDialog(Context context, Object msg, AlertDialogInterface listener) {
        showAlertDialog(context, msg, R.string.ok, listener);
    }

    public static void showAlertDialog(Context context, Object msg, Object button, final AlertDialogInterface listener) {
        Activity a = activity(context);
        if (!alive(a)) return;
        // Not cancelable, so the dialog closes only through its single button, which dismisses it
        // and then calls the listener.
        new AlertDialog.Builder(a).setMessage(text(a, msg)).setCancelable(false)
                .setPositiveButton(text(a, button), (d, w) -> {
                    if (listener != null) listener.onButtonSelected();
                }).show();
    }

    public static void showConfirmDialog(Context context, Object msg, Object positive, Object negative,
                                         final ConfirmDialogInterface listener) {
        // Cancelable by default; cancelling by back press or by a touch outside calls neither
        // listener method, because no cancel listener is set.
        showConfirmDialog(context, msg, positive, negative, listener, true);
    }

    public static void showConfirmDialog(Context context, Object msg, Object positive, Object negative,
                                         final ConfirmDialogInterface listener, boolean cancelable) {
        Activity a = activity(context);
        if (!alive(a)) return;
        new AlertDialog.Builder(a).setMessage(text(a, msg)).setCancelable(cancelable)
                .setPositiveButton(text(a, positive), (d, w) -> {
                    if (listener != null) listener.onPositiveButtonSelected();
                })
                .setNegativeButton(text(a, negative), (d, w) -> {
                    if (listener != null) listener.onNegativeButtonSelected();
                }).show();
    }

    public static void showConfirmDialogCustomView(Context context, int layoutId, Object msg, Object positive,
                                                   int colorId, boolean cancelable, final ConfirmDialogInterface listener) {
        Activity a = activity(context);
        if (!alive(a)) return;
        // The custom layout is shown together with the message. Cancelling is reported as
        // onNegativeButtonSelected, because this dialog has no negative button.
        AlertDialog d = new AlertDialog.Builder(a).setView(LayoutInflater.from(a).inflate(layoutId, null))
                .setMessage(text(a, msg)).setCancelable(cancelable)
                .setPositiveButton(text(a, positive), (di, w) -> {
                    if (listener != null) listener.onPositiveButtonSelected();
                })
                .setOnCancelListener(di -> {
                    if (listener != null) listener.onNegativeButtonSelected();
                }).show();
        // getButton is only filled once the dialog has been shown, so the colour has to be set
        // after show().
        d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(a.getResources().getColor(colorId));
    }

    public static void showThreeButtonDialog(Context context, String msg, String positive, String neutral,
                                             String negative, final ThreeButtonDialogInterface listener, boolean cancelable) {
        Activity a = activity(context);
        if (!alive(a)) return;
        // Strings are passed as they are, without going through text(), and cancelling calls no
        // listener method.
        new AlertDialog.Builder(a).setMessage(msg).setCancelable(cancelable)
                .setPositiveButton(positive, (d, w) -> listener.onPositiveButtonSelected())
                .setNeutralButton(neutral, (d, w) -> listener.onNeutralButtonSelected())
                .setNegativeButton(negative, (d, w) -> listener.onNegativeButtonSelected()).show();
    }

    /** Dialog whose buttons carry the ids positive_button_tv / negative_button_tv for the listener. */
    private static AlertDialog buttonsDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                             CharSequence negative, boolean cancelable, final View.OnClickListener listener,
                                             DialogInterface.OnCancelListener onCancel) {
        // Returns null when no live activity is found, so callers have to check the dialog before
        // they use it.
        Activity a = activity(context);
        if (!alive(a)) return null;
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(msg).setCancelable(cancelable)
                .setOnCancelListener(onCancel).setPositiveButton(positive, null);
        // With a null negative text only the positive button is added.
        if (negative != null) b.setNegativeButton(negative, null);
        // The buttons exist only after show(), so bind has to run after it.
        final AlertDialog d = b.show();
        bind(d, DialogInterface.BUTTON_POSITIVE, R.id.positive_button_tv, listener);
        bind(d, DialogInterface.BUTTON_NEGATIVE, R.id.negative_button_tv, listener);
        return d;
    }

    /**
     * Replacing the button's own click listener also removes its automatic dismissal, so dismiss
     * is called here. bind skips a button that getButton does not return.
     */
    private static void bind(final AlertDialog d, int which, int id, final View.OnClickListener listener) {
        Button button = d.getButton(which);
        if (button == null) return;
        button.setId(id);
        button.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener can open another
            // dialog without the old one still on screen.
            d.dismiss();
            if (listener != null) listener.onClick(v);
        });
    }

    public static void showSimpleSelectDialog(Context context, Object msg, Object positive, Object negative,
                                              View.OnClickListener listener) {
        if (context == null) return;
        buttonsDialog(context, null, text(context, msg), text(context, positive), text(context, negative), true, listener, null);
    }

    public static void showSimpleConfirmationDialog(Context context, Object msg, boolean cancelable, Object positive,
                                                    Object negative, View.OnClickListener listener) {
        if (context == null) return;
        buttonsDialog(context, null, text(context, msg), text(context, positive), text(context, negative), cancelable, listener, null);
    }

    public static void showSingleActionDialog(Context context, Object msg, Object cta, int drawableId, boolean cancelable,
                                              View.OnClickListener listener, DialogInterface.OnCancelListener onCancel) {
        if (context == null) return;
        AlertDialog d = buttonsDialog(context, null, text(context, msg), text(context, cta), null, cancelable, listener, onCancel);
        // The icon is set only for a positive drawable id, and only when the dialog was actually
        // shown.
        if (d != null && drawableId > 0) d.setIcon(drawableId);
    }

    public static void showOnActionSelectDialog(Context context, String title, String content, Object header,
                                                String positive, String negative, View.OnClickListener listener) {
        if (context == null) return;
        // header becomes the dialog title, and the message is the title and the content on two
        // lines. For title "A" and content "B" it reads "A\nB"; for title "A" and a null content
        // it reads "A\n"; for a null title it is the content alone.
        buttonsDialog(context, text(context, header), title == null ? content : title + "\n" + (content == null ? "" : content),
                positive, negative, true, listener, null);
    }

    public static void showUSProfileDialog(Context context, String msg, String positive, String negative,
                                           View.OnClickListener listener) {
        // There is no context check here; a null context gives no activity, so buttonsDialog shows
        // nothing.
        buttonsDialog(context, null, msg, positive, negative, true, listener, null);
    }

    public static void showWhyNotSparkInsteadDialog(Context context, String userName, String profilePic, boolean liked,
                                                    String content, View.OnClickListener listener) {
        if (context == null) return;
        // userName is the title, and the buttons are always the OK and Cancel resources.
        buttonsDialog(context, userName, content, context.getString(R.string.ok), context.getString(R.string.cancel),
                true, listener, null);
    }

    /**
     * As the four-argument form; the bar stays until dismissed when indefinite, and its text may
     * take up to maxLines lines.
     */
    public static void showMessageWithAction(Context context, Object msg, Object action, View.OnClickListener listener,
                                             boolean indefinite, int maxLines) {
        View root = getRootView(context);
        if (root == null) return;
        hideMessage();
        // When not indefinite the bar uses the long duration, never the short one.
        sSnackbar = Snackbar.make(root, text(context, msg), indefinite ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG)
                .setAction(text(context, action), listener);
        // Looks up the Material snackbar's own message view by the library's id; when it is absent
        // the line limit is left unchanged.
        TextView textView = sSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) textView.setMaxLines(maxLines);
        sSnackbar.show();
    }

    public static void showSimpleSelectDialog(Context context, Object msg, Object positive, Object negative,
                                              View.OnClickListener listener, DialogInterface.OnCancelListener onCancel) {
        if (context == null) return;
        // Same as the five-argument form, but onCancel runs when the dialog is cancelled by back
        // press or by a touch outside.
        buttonsDialog(context, null, text(context, msg), text(context, positive), text(context, negative), true, listener, onCancel);
    }

    public static void showSimpleConfirmationDialog(Context context, Object msg, boolean cancelable, Object positive,
                                                    Object negative, View.OnClickListener listener,
                                                    DialogInterface.OnCancelListener onCancel) {
        if (context == null) return;
        // Same as the six-argument form, with onCancel called on cancel; it only fires when
        // cancelable is true.
        buttonsDialog(context, null, text(context, msg), text(context, positive), text(context, negative), cancelable, listener, onCancel);
    }

    public static void showUSProfileDialog(Context context, String msg, String positive, String negative,
                                           View.OnClickListener listener, DialogInterface.OnCancelListener onCancel) {
        // Same as the five-argument form, with onCancel added; a null context likewise shows
        // nothing.
        buttonsDialog(context, null, msg, positive, negative, true, listener, onCancel);
    }
}
