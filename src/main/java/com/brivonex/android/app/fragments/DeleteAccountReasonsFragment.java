/*
 * Shows three reasons for deleting an account and passes the id of the tapped view to the host
 * activity. The activity is taken as the listener in onAttach and released in onDetach, so taps
 * reach it only while the fragment is attached.
 */
package com.brivonex.android.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivonex.android.app.R;

public class DeleteAccountReasonsFragment extends Fragment {

    private OnDeleteAccountReasonsClickedListener mListener;

    public DeleteAccountReasonsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment container adds the returned view itself.
        View view = inflater.inflate(R.layout.delete_account_reasons_fragment,
                container, false);

        Activity context = getActivity();

        View foundSomeone = view.findViewById(R.id.reason_found_someone);
        View didntLike = view.findViewById(R.id.reason_didnt_like);
        View tooPublic = view.findViewById(R.id.reason_too_public);

        // The three listeners are identical; the host tells the reasons apart by the id passed,
        // one of reason_found_someone, reason_didnt_like or reason_too_public.
        foundSomeone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null after onDetach, so a tap arriving after detaching is dropped.
                if (mListener != null) {
                    mListener.onReasonClicked(v.getId());
                }
            }
        });

        didntLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReasonClicked(v.getId());
                }
            }
        });

        tooPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReasonClicked(v.getId());
                }
            }
        });

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnDeleteAccountReasonsClickedListener, otherwise this
        // cast throws ClassCastException during attach.
        mListener = (OnDeleteAccountReasonsClickedListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnDeleteAccountReasonsClickedListener {
        /**
         * Receives the resource id of the tapped reason view.
         */
        void onReasonClicked(int id);
    }
}
