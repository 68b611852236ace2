/*
 * Connects the dialog's fields to views in its inflated layout and routes clicks from five of them
 * to the dialog's single onViewClicked handler. The constructor runs when the dialog calls
 * ButterKnife.bind. It looks up each view by id, casts it to the field's type and stores it
 * directly on the dialog, throwing if a required view is missing or has the wrong type. References
 * to the clickable views are kept so that unbind can detach their listeners later. unbind may run
 * once: it nulls the dialog's view fields and removes the listeners.
 */
package com.brivonex.android.v2.app.home.emailverification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brivonex.android.app.R;

public class EmailVerificationDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled. unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private EmailVerificationDialog target;

    /**
     * These five references are kept only so unbind can remove the click listeners from the same
     * views.
     */
    private View crossButtonClickable;
    private View emailClickable;
    private View verifyClickable;
    private View crossButtonTwoClickable;
    private View okayClickable;

    public EmailVerificationDialog_ViewBinding(final EmailVerificationDialog target, View source) {
        this.target = target;

        View view;
        // If the id is absent, the description string becomes part of the exception message,
        // naming the field and handler that needed the view.
        view = Utils.findRequiredView(source, R.id.cross_button, "field 'crossButton' and method 'onViewClicked'");
        target.crossButton = Utils.castView(view, R.id.cross_button, "field 'crossButton'", LinearLayout.class);
        crossButtonClickable = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are looked up and cast in a single step.
        target.emailIcon = Utils.findRequiredViewAsType(source, R.id.email_icon, "field 'emailIcon'", ImageView.class);
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", RelativeLayout.class);
        target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
        // The email field also gets a click listener, so taps on it reach the presenter as well as
        // the dialog's own touch listener.
        view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onViewClicked'");
        target.email = Utils.castView(view, R.id.email, "field 'email'", EditText.class);
        emailClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
        view = Utils.findRequiredView(source, R.id.verify, "field 'verify' and method 'onViewClicked'");
        target.verify = Utils.castView(view, R.id.verify, "field 'verify'", TextView.class);
        verifyClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutBeforeVerification = Utils.findRequiredViewAsType(source, R.id.layout_before_verification, "field 'layoutBeforeVerification'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cross_button_two, "field 'crossButtonTwo' and method 'onViewClicked'");
        target.crossButtonTwo = Utils.castView(view, R.id.cross_button_two, "field 'crossButtonTwo'", LinearLayout.class);
        crossButtonTwoClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emailSent = Utils.findRequiredViewAsType(source, R.id.email_sent, "field 'emailSent'", TextView.class);
        target.emailSentMessage = Utils.findRequiredViewAsType(source, R.id.email_sent_message, "field 'emailSentMessage'", TextView.class);
        target.emailSentLottie = Utils.findRequiredViewAsType(source, R.id.email_sent_lottie, "field 'emailSentLottie'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.okay, "field 'okay' and method 'onViewClicked'");
        target.okay = Utils.castView(view, R.id.okay, "field 'okay'", TextView.class);
        okayClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutAfterVerification = Utils.findRequiredViewAsType(source, R.id.layout_after_verification, "field 'layoutAfterVerification'", RelativeLayout.class);
        // The progress bar id is resolved through the com.facebook.login R class, not the app's R
        // class.
        target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the view references are nulled.
        EmailVerificationDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else means a repeated unbind fails the check above
        // instead of running again.
        this.target = null;

        // After these assignments, any later call on the dialog that uses a view, such as
        // showLoading, throws NullPointerException.
        target.crossButton = null;
        target.emailIcon = null;
        target.emailLayout = null;
        target.heading = null;
        target.email = null;
        target.error = null;
        target.verify = null;
        target.layoutBeforeVerification = null;
        target.crossButtonTwo = null;
        target.emailSent = null;
        target.emailSentMessage = null;
        target.emailSentLottie = null;
        target.okay = null;
        target.layoutAfterVerification = null;
        target.progressBar = null;

        // Removing the listeners drops the anonymous listener objects, each of which holds a
        // reference back to the dialog.
        crossButtonClickable.setOnClickListener(null);
        crossButtonClickable = null;
        emailClickable.setOnClickListener(null);
        emailClickable = null;
        verifyClickable.setOnClickListener(null);
        verifyClickable = null;
        crossButtonTwoClickable.setOnClickListener(null);
        crossButtonTwoClickable = null;
        okayClickable.setOnClickListener(null);
        okayClickable = null;
    }
}
