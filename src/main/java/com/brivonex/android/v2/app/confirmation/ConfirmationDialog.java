/*
 * Shows a confirmation dialog whose text, colours, cancelability and buttons all come from a
 * parcelable DialogDescriptor, and runs optional handlers for the positive button, the negative
 * button and dismissal. open builds the fragment, copies the three handlers into fields, stores
 * the descriptor in the arguments bundle and adds the fragment by tag. onCreate reads the
 * descriptor back, and onCreateView inflates and binds the views. onActivityCreated then fills
 * those views from the descriptor, so both earlier steps must have run first. A button click runs
 * its handler and then dismisses, which in turn reaches onDismiss and the dismissal handler.
 */
package com.brivonex.android.v2.app.confirmation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.R;
import com.brivonex.android.v2.app.commons.BaseDialogFragment;
import com.brivonex.android.v2.models.DialogDescriptor;

/**
 * The fragment is its own click listener, so both buttons share onClick, which tells them apart by
 * view id.
 */
public class ConfirmationDialog extends BaseDialogFragment implements
        View.OnClickListener {

    @BindView(butterknife.R.id.title)
    TextView titleTextView;
    @BindView(R.id.message)
    TextView messageTextView;
    @BindView(com.brivonex.android.app.R.id.positiveBtn)
    Button positiveBtn;
    @BindView(com.brivonex.android.app.R.id.negativeBtn)
    Button negativeBtn;

    /**
     * Stays null if the fragment has no arguments, and init dereferences it without a check.
     */
    private DialogDescriptor dialogDescriptor;
    private DialogDescriptor.ActionHandler positiveBtnClickHandler;
    private DialogDescriptor.ActionHandler negativeBtnClickHandler;
    private DialogDescriptor.ActionHandler onDismissActionHandler;
    /**
     * Tag under which open adds the fragment to the FragmentManager.
     */
    private static final String FRAGMENT_TAG = "ConfirmationDialog";
    /**
     * Bundle key shared by open, which writes the descriptor, and onCreate, which reads it.
     */
    private static final String DIALOG_DESCRIPTOR = "DialogDescriptor";


    /**
     * aDialogDescriptor must be non-null, since its getters are called before anything else
     * happens.
     */
    public static void open(FragmentManager aFragmentManager,
                            DialogDescriptor aDialogDescriptor) {

        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        // The handlers are held in instance fields and are read again from the descriptor in the
        // arguments bundle below when the fragment is recreated.
        confirmationDialog.setNegativeBtnClickHandler(aDialogDescriptor.getNegativeBtnClickHandler());
        confirmationDialog.setPositiveBtnClickHandler(aDialogDescriptor.getPositiveBtnClickHandler());
        confirmationDialog.setOnDismissActionHandler(aDialogDescriptor.getDismissalActionHandler());

        Bundle args = new Bundle();
        args.putParcelable(DIALOG_DESCRIPTOR, aDialogDescriptor);
        confirmationDialog.setArguments(args);

        FragmentTransaction transaction = aFragmentManager.beginTransaction();
        transaction.add(confirmationDialog, FRAGMENT_TAG);
        // Commits even after the host has saved its state; in that case the added fragment may not
        // survive a restore.
        transaction.commitAllowingStateLoss();
    }


    private void setPositiveBtnClickHandler(DialogDescriptor.ActionHandler aBtnClickHandler) {
        this.positiveBtnClickHandler = aBtnClickHandler;
    }

    private void setNegativeBtnClickHandler(DialogDescriptor.ActionHandler aBtnClickHandler) {
        this.negativeBtnClickHandler = aBtnClickHandler;
    }

    private void setOnDismissActionHandler(DialogDescriptor.ActionHandler onDismissActionHandler) {
        this.onDismissActionHandler = onDismissActionHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            dialogDescriptor = args.getParcelable(DIALOG_DESCRIPTOR);
        }
        // Only on re-creation: a fresh instance already got its handlers from open, but a
        // re-created one starts with all three fields null.
        if (savedInstanceState != null && dialogDescriptor != null) {
            setNegativeBtnClickHandler(dialogDescriptor.getNegativeBtnClickHandler());
            setPositiveBtnClickHandler(dialogDescriptor.getPositiveBtnClickHandler());
            setOnDismissActionHandler(dialogDescriptor.getDismissalActionHandler());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the one that follows a button click, so a button
        // click fires two handlers in turn: its own and then the dismissal handler.
        performAction(onDismissActionHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(com.brivonex.android.app.R.layout.confirmation_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // When not cancelable, back presses and outside touches do not close the dialog, so only
        // the buttons do.
        setCancelable(dialogDescriptor.isCancellable());

        // The text is set even when hidden; GONE also removes the title's space from the layout.
        titleTextView.setVisibility(dialogDescriptor.hasTitle() ? View.VISIBLE : View.GONE);
        titleTextView.setText(dialogDescriptor.getTitle());

        messageTextView.setTextColor(dialogDescriptor.getMsgTxtViewTxtClr());
        messageTextView.setText(dialogDescriptor.getMessage());

        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
        positiveBtn.setText(dialogDescriptor.getPositiveBtnText());
        negativeBtn.setText(dialogDescriptor.getNegativeBtnText());
        positiveBtn.setTextColor(dialogDescriptor.getPositiveBtnTxtClr());
        negativeBtn.setTextColor(dialogDescriptor.getNegativeBtnTxtClr());

        // In one-button mode only the positive button stays visible.
        negativeBtn.setVisibility(dialogDescriptor.isOneBtn() ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        // Ids other than the two buttons are ignored.
        int id = view.getId();
        if (id == com.brivonex.android.app.R.id.negativeBtn) {
            onNegativeBtnClick();
        } else if (id == com.brivonex.android.app.R.id.positiveBtn) {
            onPositiveBtnClick();
        }
    }

    /**
     * The handler runs before dismiss, so it sees the dialog still attached.
     */
    private void onPositiveBtnClick() {
        performAction(positiveBtnClickHandler);
        dismiss();
    }


    private void onNegativeBtnClick() {
        performAction(negativeBtnClickHandler);
        dismiss();
    }


    /**
     * A missing handler is a no-op, so a descriptor may leave any of the three unset.
     */
    private void performAction(DialogDescriptor.ActionHandler actionHandler) {
        if (actionHandler != null)
            actionHandler.onClick();
    }

}
