/*
 * The dialog's content travels in the fragment arguments as a Serializable SimpleDialogModal,
 * built by the static helper or by hand. The listener arrives through
 * ActivityEventsListener.registerListener. The action button sends the modal's id to the listener,
 * while a tap on the outer container and a back press both end in closeFragment, which by default
 * does nothing.
 */
package com.brivonex.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.ActivityEventsListener;

import java.io.Serializable;

/**
 * A small in-screen dialog of the sparks flow: an icon, a heading and one action button. The
 * action reports the dialog's id to the listener; a tap outside the card or back closes it.
 */
public class SimpleDialogFragment extends Fragment implements ActivityEventsListener {

    /**
     * Bundle key for the serialized modal.
     */
    private static final String ARG_MODAL = "simple_dialog_modal";

    private SimpleDialogModal mSimpleDialogModal;
    /**
     * May be null; clicks and back then do nothing.
     */
    private SimpleDialogActionListener mSimpleDialogActionListener;

    public interface SimpleDialogActionListener {
        void onActionButtonClicked(int id);

        /**
         * Empty by default, so a listener that handles only the action need not close anything.
         */
        default void closeFragment() {
        }
    }

    /**
     * Id 3 is the purchase success dialog: how many sparks were added and the new balance.
     */
    public static SimpleDialogModal getSimpleDialogModal(Context context, int id, int sparksAdded, int totalSparks) {
        // The header format takes the sparks added, then the new total, for example 5 and 20; the
        // action text is the OK string.
        return new SimpleDialogModal(id, context.getString(R.string.sparks_added_dialog_header, sparksAdded, totalSparks),
                context.getString(R.string.ok), R.drawable.ic_spark_sent);
    }

    public static SimpleDialogFragment newInstance(SimpleDialogModal simpleDialogModal) {
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        Bundle args = new Bundle();
        // Serializable, so the modal survives when the fragment is re-created from its arguments.
        args.putSerializable(ARG_MODAL, simpleDialogModal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_dialog_fragment, container, false);
        // Expects the fragment to come from newInstance: the arguments must exist and hold the
        // modal.
        mSimpleDialogModal = (SimpleDialogModal) getArguments().getSerializable(ARG_MODAL);
        ((TextView) view.findViewById(R.id.header)).setText(mSimpleDialogModal.mHeading);
        ((ImageView) view.findViewById(R.id.simple_dialog_icon)).setImageResource(mSimpleDialogModal.mIcon);
        Button actionButton = view.findViewById(R.id.action_button);
        actionButton.setText(mSimpleDialogModal.mActionText);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSimpleDialogActionListener != null) {
                    // Sends the modal's id, so one listener can serve several dialogs.
                    mSimpleDialogActionListener.onActionButtonClicked(mSimpleDialogModal.mId);
                }
            }
        });
        // A tap on the outer container is handled like back.
        view.findViewById(R.id.simple_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedActivity();
            }
        });
        return view;
    }

    /**
     * null clears the listener; any other object must implement SimpleDialogActionListener.
     */
    @Override
    public void registerListener(Object listener) {
        // A wrong type throws before the assignment, so the previous listener stays in place.
        if (listener != null && !(listener instanceof SimpleDialogActionListener)) {
            throw new IllegalArgumentException("listener should be an instance of " + SimpleDialogActionListener.class.getSimpleName());
        }
        mSimpleDialogActionListener = (SimpleDialogActionListener) listener;
    }

    @Override
    public void reInitialize(Object reinitData) {
    }

    @Override
    public void onBackPressedActivity() {
        if (mSimpleDialogActionListener != null) {
            mSimpleDialogActionListener.closeFragment();
        }
    }

    /**
     * What the dialog shows; kept in the arguments so a re-created fragment shows the same.
     */
    public static class SimpleDialogModal implements Serializable {
        /**
         * Fields are private but read directly by the enclosing fragment, which Java allows for
         * nested classes.
         */
        private final int mId;
        private final String mHeading;
        private final String mActionText;
        private final int mIcon;

        /**
         * icon is a drawable resource id passed to setImageResource.
         */
        public SimpleDialogModal(int id, String heading, String actionText, int icon) {
            mId = id;
            mHeading = heading;
            mActionText = actionText;
            mIcon = icon;
        }
    }
}
