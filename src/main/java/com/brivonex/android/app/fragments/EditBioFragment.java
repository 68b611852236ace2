/*
 * Hosts the bio editing screen. newInstance packs the arguments, onCreate reads them back, and
 * onCreateView passes them with the inflated layout to an EditBioHandler. That handler also
 * receives this fragment, which implements both OnClickListener and EditBioHandlerListener. Clicks
 * on the save or close views become calls on the hosting activity, which must implement
 * EditBioInteractionListener or onAttach throws. On save, the bio is read from Utility rather than
 * from a field. It is then reported, and a success message is shown when direct saving is on.
 */
package com.brivonex.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.EditBioHandler;
import com.brivonex.android.app.utility.Utility;

/**
 * A simple {@link Fragment} subclass.
 */
public class EditBioFragment extends Fragment implements View.OnClickListener, EditBioHandler.EditBioHandlerListener {
    /**
     * Bundle keys. The values survive fragment recreation because they travel in the arguments.
     */
    private static final String PARAM_BIO = "param_bio";
    private static final String PARAM_SHOW_CLOSE = "param_show_close";
    private static final String PARAM_HEADER = "param_header";
    private static final String PARAM_SUBHEADER = "param_subheader";
    private static final String PARAM_SAVE = "param_save";
    private static final String PARAM_TRACK_ACTIVITY = "param_track_activity";

    /**
     * Filled from the arguments in onCreate. mBio is overwritten on each save.
     */
    private String mBio;
    private boolean mShowClose;
    private String mHeader;
    private String mSubHeader;
    private boolean isSaveDirectlyEnabled;
    private String mTrackActivity;
    private EditBioHandler mEditBioHandler;
    /**
     * Hosting activity, set in onAttach and cleared in onDetach, so callbacks check it for null.
     */
    private EditBioInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so all setup values
     * must come from the arguments.
     */
    public EditBioFragment() {
        // Required empty public constructor
    }

    /**
     * Overload that leaves direct saving off, so a save shows no success message.
     */
    public static EditBioFragment newInstance(String bio, boolean showClose, String header, String subHeader, String mTrackActivity) {
        return newInstance(bio,showClose,header,subHeader,false,mTrackActivity);
    }
    public static EditBioFragment newInstance(String bio, boolean showClose, String header, String subHeader, boolean isSaveDirectlyEnabled, String mTrackActivity) {
        EditBioFragment fragment = new EditBioFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_BIO, bio);
        args.putBoolean(PARAM_SHOW_CLOSE,showClose);
        args.putString(PARAM_HEADER,header);
        args.putString(PARAM_SUBHEADER,subHeader);
        args.putBoolean(PARAM_SAVE, isSaveDirectlyEnabled);
        args.putString(PARAM_TRACK_ACTIVITY, mTrackActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every field keeps its default: null strings and false flags.
        if (getArguments() != null) {
            mBio = getArguments().getString(PARAM_BIO);
            mShowClose = getArguments().getBoolean(PARAM_SHOW_CLOSE);
            mHeader = getArguments().getString(PARAM_HEADER);
            mSubHeader = getArguments().getString(PARAM_SUBHEADER);
            isSaveDirectlyEnabled = getArguments().getBoolean(PARAM_SAVE);
            mTrackActivity = getArguments().getString(PARAM_TRACK_ACTIVITY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_edit_bio, container, false);
        // A new handler is built on every view creation from the values loaded in onCreate, which
        // runs before this.
        mEditBioHandler = new EditBioHandler(getActivity() ,view , this, this, mShowClose, isSaveDirectlyEnabled, mHeader, mSubHeader, mBio, mTrackActivity);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking at attach time makes a host that cannot receive the callbacks fail immediately
        // rather than on the first click.
        if (context instanceof EditBioInteractionListener) {
            mListener = (EditBioInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Two ids lead to each action, so either the container or the button triggers it.
        int id = v.getId();
        switch (id)
        {
            case R.id.bio_container_saved :
            case R.id.save_button:
                // mBio takes whatever Utility returns for this context, not text read directly
                // from a view.
                mBio = Utility.getMyEditedBio(getContext());
                if(mListener != null)
                {
                    mListener.onEditBioSaveClicked(mBio);
                }
                // The success message appears only in direct-save mode, after the listener has
                // been notified.
                if(isSaveDirectlyEnabled){
                    AlertsHandler.showMessage(getActivity(),R.string.bio_successfully_updated,false);
                }
                break;
            case R.id.bio_container_close :
            case R.id.close:
                if(mListener != null)
                    mListener.onEditBioClosed();
                break;
        }
    }

    @Override
    public void onEditBioError(String errorString) {
        AlertsHandler.showMessage(getActivity(), errorString, false);
    }

    /**
     * Callbacks the host activity must implement: one receives the edited bio text, the other
     * reports that editing was closed.
     */
    public interface EditBioInteractionListener {
        void onEditBioSaveClicked(String newEditedBio);
        void onEditBioClosed();
    }
}
