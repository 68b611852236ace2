/*
 * Shows a full-screen, title-less dialog that asks for an email address, sends it for verification
 * and then switches to a confirmation panel. The dialog holds only views and view state. Every
 * click is passed, with the trimmed email text, to EmailVerificationPresenter, which decides what
 * happens and calls back into the show and hide methods here. Views are bound in onCreateView and
 * released in onDestroyView, so presenter callbacks check isActive before touching them. The email
 * field is prefilled from the application's current user when that user has an email.
 */
package com.brivonex.android.v2.app.home.emailverification;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;

public class EmailVerificationDialog extends DialogFragment {
    @BindView(R.id.cross_button)
    LinearLayout crossButton;
    @BindView(R.id.email_icon)
    ImageView emailIcon;
    @BindView(R.id.email_layout)
    RelativeLayout emailLayout;
    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.verify)
    TextView verify;
    /**
     * Panel with the email input. It is hidden, and the panel below is shown, once verification
     * succeeds.
     */
    @BindView(R.id.layout_before_verification)
    RelativeLayout layoutBeforeVerification;
    @BindView(R.id.cross_button_two)
    LinearLayout crossButtonTwo;
    @BindView(R.id.email_sent)
    TextView emailSent;
    @BindView(R.id.email_sent_message)
    TextView emailSentMessage;
    @BindView(R.id.email_sent_lottie)
    LottieAnimationView emailSentLottie;
    @BindView(R.id.okay)
    TextView okay;
    @BindView(R.id.layout_after_verification)
    RelativeLayout layoutAfterVerification;
    @BindView(com.facebook.login.R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Set by the bind call. Calling unbind in onDestroyView nulls every bound field, so any view
     * access after that point throws NullPointerException.
     */
    Unbinder unbinder;
    /**
     * A new presenter is created each time the view is inflated, with this dialog as its view.
     */
    private EmailVerificationPresenter emailVerificationPresenter;

    public static EmailVerificationDialog newInstance() {
        return new EmailVerificationDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.email_verification_dilaog, container, false);
        // Binding must come first, because the presenter and every method below use the bound view
        // fields.
        unbinder = ButterKnife.bind(this, v);
        emailVerificationPresenter = new EmailVerificationPresenter(this);

        // getDialog() is non-null only while the fragment is shown as a dialog. isDialog returns
        // true, so these window calls always run.
        if (isDialog()) {
            // requestFeature has to be called before the window's content is set, which is why it
            // happens here and not in onStart.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Replaces the default window background, so only the inflated layout is drawn.
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        return v;
    }

    public boolean isDialog() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both steps need the bound email field, which exists once onCreateView has returned.
        setEmailIdIfExist();
        setTouchListenerOnEmail();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDialog()) {
            // Sizing in onStart works because the dialog window exists by then. MATCH_PARENT on
            // both axes makes it fill the screen instead of wrapping its content.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The presenter uses this to skip UI updates when a network response arrives after the
     * fragment has been removed.
     */
    public boolean isActive() { return this.isAdded(); }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public void showError(String error) {
        ToastUtil.error(getDialog().getContext(), error);
    }

    public void dismissDialog() { dismiss(); }

    public void showEmailInvalid() {
        error.setVisibility(View.VISIBLE);
    }

    public void hideEmailInvalid() {
        // INVISIBLE keeps the error line's space, so the layout does not shift when the message
        // toggles.
        error.setVisibility(View.INVISIBLE);
    }

    public void showContentAfterVerification() {
        layoutBeforeVerification.setVisibility(View.GONE);
        layoutAfterVerification.setVisibility(View.VISIBLE);
        // The email field's window token identifies the dialog window whose soft keyboard is
        // closed. Flag 0 requests no special conditions.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(email.getWindowToken(), 0);
    }

    @OnClick({R.id.cross_button, R.id.cross_button_two, R.id.email, R.id.okay, R.id.verify})
    public void onViewClicked(View view) {
        // One handler serves all five clickable views, and the presenter switches on the view id.
        // The text is trimmed before the presenter validates it.
        emailVerificationPresenter.onClick(view, email.getText().toString().trim());
    }

    private void setEmailIdIfExist() {
        User user = BrivoNexApplication.getInstance().getAppState().getUser();
        // Leaves the field as inflated when there is no user or the user's email is empty.
        if (user != null && !CollectionUtil.isEmptyValue(user.email)) {
            email.setText(user.email);
        }
    }

    private void setTouchListenerOnEmail() {
        email.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still handle the touch normally for focus and
                // keyboard. The listener only adds the cursor handling.
                showCursorOnEmail();
                return false;
            }
        });
    }

    public void showCursorOnEmail() {
        email.requestFocus();
        email.setCursorVisible(true);
        // Places the cursor after the last character, for example at position 16 for a
        // 16-character address.
        email.setSelection(email.getText().length());
    }
}
