/*
 * Shows one of three screens for a list of streams, chosen from a parcelable argument: a loader
 * while fetching, an error panel with a retry control after a failure, or otherwise the list, with
 * a message panel when the list is null or empty. newInstance stores the argument under
 * "live_list", onCreate reads it back, and onCreateView binds the views and calls loadScreen to
 * pick the screen. Retry clicks go to the host context, which onAttach requires to implement
 * StreamListEventListener. The adapter and layout manager are built on the first populated load of
 * each view and are dropped with the view.
 */
package com.brivonex.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.StreamListAdapter;
import com.brivonex.android.app.stream.StreamItem;

import java.util.ArrayList;

public class StreamListFragment extends Fragment {
    @BindView(R.id.rv_stream)
    RecyclerView mStreamRV;
    @BindView(R.id.pb_loader)
    ProgressBar mLoader;
    @BindView(R.id.ll_no_stream)
    View mNoStreamView;
    @BindView(R.id.tv_no_stream)
    TextView mNoStreamMessageTV;
    @BindView(R.id.rl_error_container)
    View mErrorContainer;
    private Unbinder mUnbinder;
    private StreamListFragmentArgument mStreamListFragmentArgument;
    private ArrayList<StreamItem> mStreamItems;
    private StreamListAdapter mStreamListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private StreamListEventListener mListener;

    public StreamListFragment() {
        // Required empty public constructor
    }

    /**
     * A null argument is rejected here because loadScreen reads the argument without a null check.
     * The key "live_list" must match the one read in onCreate.
     */
    public static StreamListFragment newInstance(StreamListFragmentArgument streamListFragmentArgument) {
        if (streamListFragmentArgument == null) {
            throw new IllegalArgumentException("Passed StreamListFragmentArgument object should not be null");
        }

        StreamListFragment fragment = new StreamListFragment();
        Bundle args = new Bundle();
        args.putParcelable("live_list", streamListFragmentArgument);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads back the argument that newInstance stored. loadStreams reads the item list from
        // the argument again, so the copy cached here is replaced before it is used.
        if (getArguments() != null) {
            mStreamListFragmentArgument = getArguments().getParcelable("live_list");
            mStreamItems = mStreamListFragmentArgument.getmStreamItems();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_stream_list, container, false);
        // Binding must come before loadScreen, because loadScreen sets the visibility of the bound
        // views.
        mUnbinder = ButterKnife.bind(this, rootView);
        loadScreen();
        return rootView;
    }

    @OnClick(R.id.tv_retry)
    public void onClick(View v) {
        // mListener is null between onDetach and the next onAttach, so a click that arrives then
        // is dropped.
        if ((v.getId() == R.id.tv_retry) && (mListener != null)) {
            mListener.onRetryClicked();
        }
    }

    /**
     * Fetching takes precedence over failed, and failed over showing data, and each branch hides
     * the views of the others. For example, an argument built with fetching false, failed true and
     * a non-empty list shows only the error panel. In the last branch, loadStreams sets the
     * visibility of the list and of the message panel.
     */
    private void loadScreen() {
        if (mStreamListFragmentArgument.isFetching()) {
            mLoader.setVisibility(View.VISIBLE);
            mNoStreamView.setVisibility(View.GONE);
            mErrorContainer.setVisibility(View.GONE);
            mStreamRV.setVisibility(View.GONE);
        } else {
            if (mStreamListFragmentArgument.isFailed()) {
                mLoader.setVisibility(View.GONE);
                mNoStreamView.setVisibility(View.GONE);
                mErrorContainer.setVisibility(View.VISIBLE);
                mStreamRV.setVisibility(View.GONE);
            } else {
                mLoader.setVisibility(View.GONE);
                mErrorContainer.setVisibility(View.GONE);
                loadStreams();
            }
        }
    }

    private void loadStreams() {
        mStreamItems = mStreamListFragmentArgument.getmStreamItems();
        // An empty list is treated the same as null: the list is hidden and the argument's
        // no-stream message is shown.
        if ((mStreamItems == null) || (mStreamItems.size() == 0)) {
            mStreamRV.setVisibility(View.GONE);
            mNoStreamView.setVisibility(View.VISIBLE);
            mNoStreamMessageTV.setText(mStreamListFragmentArgument.getmNoStreamMessage());
        } else {
            mNoStreamView.setVisibility(View.GONE);
            // A null layout manager marks the first populated load of the current view. Only then
            // are the adapter and layout manager created and attached. Later loads hand the new
            // list to the existing adapter.
            if (mLinearLayoutManager == null) {
                mLinearLayoutManager = new LinearLayoutManager(getContext());
                mStreamListAdapter = new StreamListAdapter(getContext(), mStreamItems);
                mStreamRV.setLayoutManager(mLinearLayoutManager);
                mStreamRV.setAdapter(mStreamListAdapter);
            } else {
                mStreamListAdapter.changeList(mStreamItems);
            }

            if (mStreamRV.getVisibility() != View.VISIBLE) {
                mStreamRV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound view fields to null. Clearing the layout manager makes the
        // first load on the next view create a new adapter and layout manager for the new
        // RecyclerView.
        mUnbinder.unbind();
        mLinearLayoutManager = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check fails at attach time, so the retry callback has a receiver for as long as the
        // fragment is attached.
        if (context instanceof StreamListEventListener) {
            mListener = (StreamListEventListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement StreamListEventListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface StreamListEventListener {
        void onRetryClicked();
    }

    /**
     * Carries the screen state in the fragment's Bundle: the fetching and failed flags, the item
     * list, and the message shown when there are no items.
     */
    public static class StreamListFragmentArgument implements Parcelable {
        public static final Creator<StreamListFragmentArgument> CREATOR = new Creator<StreamListFragmentArgument>() {
            @Override
            public StreamListFragmentArgument createFromParcel(Parcel in) {
                return new StreamListFragmentArgument(in);
            }

            @Override
            public StreamListFragmentArgument[] newArray(int size) {
                return new StreamListFragmentArgument[size];
            }
        };
        private boolean isFetching;
        private boolean isFailed;
        private ArrayList<StreamItem> mStreamItems;
        private String mNoStreamMessage;

        public StreamListFragmentArgument(boolean isFetching, boolean isFailed, ArrayList<StreamItem> streamItems, String noStreamMessage) {
            init(isFetching, isFailed, streamItems);
            mNoStreamMessage = noStreamMessage;
        }

        /**
         * Fields must be read in the order writeToParcel writes them: the fetching byte, the
         * failed byte, the typed list, then the message. Any nonzero byte reads as true.
         */
        protected StreamListFragmentArgument(Parcel in) {
            isFetching = in.readByte() != 0;
            isFailed = in.readByte() != 0;
            mStreamItems = in.createTypedArrayList(StreamItem.CREATOR);
            mNoStreamMessage = in.readString();
        }

        /**
         * Fetching and failed cannot both be true; that combination throws. The no-stream message
         * is not touched here, so calling init on an existing argument changes its state but keeps
         * the message.
         */
        public void init(boolean isFetching, boolean isFailed, ArrayList<StreamItem> streamItems) {
            if (isFetching && isFailed) {
                throw new IllegalArgumentException("Cannot be in loading and failed state at the same time");
            }
            this.isFetching = isFetching;
            this.isFailed = isFailed;
            this.mStreamItems = streamItems;
        }

        public boolean isFetching() {
            return isFetching;
        }

        public ArrayList<StreamItem> getmStreamItems() {
            return mStreamItems;
        }

        public boolean isFailed() {
            return isFailed;
        }

        public String getmNoStreamMessage() {
            return mNoStreamMessage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isFetching ? 1 : 0));
            dest.writeByte((byte) (isFailed ? 1 : 0));
            dest.writeTypedList(mStreamItems);
            dest.writeString(mNoStreamMessage);
        }
    }
}
