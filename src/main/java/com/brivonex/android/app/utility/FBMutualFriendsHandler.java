/*
 * Shows a mutual-friends strip whose contents live in a ViewStub that is inflated on first use.
 * Both toggleFbMutualFriendsList and toggleProgressbar inflate first, then switch between the
 * progress bar and the horizontal friends list. A count label such as "3 friends" is kept in
 * mCommonConnString and reapplied once its TextView exists. Clicks on the container and on the
 * inflated layout are forwarded to the caller's listener.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.FbGridAdapter;
import com.brivonex.android.app.modal.FbFriendModal;

import java.util.ArrayList;

public class FBMutualFriendsHandler implements View.OnClickListener {

    private Context mContext;

    /**
     * Label text is kept before inflation too, so a value set early appears once the view exists.
     */
    private String mCommonConnString = "";

    private View mMutualFriendsContainer, mMainFbFriendLayout;

    private View.OnClickListener mOnClickListener;

    private FbGridAdapter mFbFriendsAdpater;

    private ArrayList<FbFriendModal> mFbFriendsList;

    private TextView mCommonConnTV;

    private RecyclerView mMutualFriendsRV;

    private ProgressBar mProgressbar;

    /**
     * ViewStub.inflate works only once, so this flag guards it and the view lookups that follow.
     */
    private boolean isInflated = false;

    private ViewStub mMutualFriendsStub;

    public FBMutualFriendsHandler(Context context, View view, View.OnClickListener onClickListener){
        this.mContext = context;
        this.mMutualFriendsContainer = view;
        mMutualFriendsContainer.setOnClickListener(this);
        this.mOnClickListener = onClickListener;
        mMutualFriendsStub = (ViewStub)mMutualFriendsContainer.findViewById(R.id.mutual_friends_stub);
    }

    public void setmCommonConnString(String mCommonConnString) {
        this.mCommonConnString = mCommonConnString;

        if (mCommonConnTV != null){
            mCommonConnTV.setText(mCommonConnString);
        }
    }

    public void setmFbFriendsList(ArrayList<FbFriendModal> mFbFriendsList) {
        this.mFbFriendsList = mFbFriendsList;
    }

    /**
     * An empty or null list hides the container whatever show and forceShow say.
     */
    public void toggleFbMutualFriendsList(boolean show, boolean forceShow, ArrayList<FbFriendModal> friendsList){
        if (friendsList == null || friendsList.size() == 0){
            show = false;
            friendsList = null;
        }

        if (show){
            inflateView();
            toggleProgressbar(false);

            setmCommonConnString(mCommonConnString);

            // The adapter is built once with the first list; later lists reach it only when
            // forceShow is true.
            if (mFbFriendsAdpater == null){

                mFbFriendsAdpater = new FbGridAdapter(mContext, friendsList);
                mMutualFriendsRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mMutualFriendsRV.setAdapter(mFbFriendsAdpater);
            }

            if (forceShow) {
                mFbFriendsAdpater.setFriendList(friendsList);
                mFbFriendsAdpater.notifyDataSetChanged();
            }

            // The label comes from the list size: 1 gives "1 " plus friend_small_caps, and 4 gives
            // "4 " plus friends_small_caps, replacing any label set earlier.
            if (friendsList.size() == 1){
                setmCommonConnString("1 "+ mContext.getResources().getString(R.string.friend_small_caps));
            }else if (friendsList.size() > 1) {
                setmCommonConnString(friendsList.size() + " " + mContext.getResources().
                        getString(R.string.friends_small_caps));
            }

            mMutualFriendsContainer.setVisibility(View.VISIBLE);
        }else{
            mMutualFriendsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows either the spinner or the friends layout, never both. The container is forced visible
     * only when the spinner is shown; hiding it is left to toggleFbMutualFriendsList.
     */
    public void toggleProgressbar(boolean show){
        inflateView();
        mProgressbar.setVisibility(show? View.VISIBLE:View.GONE);
        mMainFbFriendLayout.setVisibility(show? View.GONE:View.VISIBLE);
        if (show) {
            mMutualFriendsContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener != null){
            mOnClickListener.onClick(v);
        }
    }

    private void inflateView(){
        if (!isInflated){
            View newView = mMutualFriendsStub.inflate();
            // The inflated layout gets this listener too, so taps on it are forwarded like taps on
            // the container.
            newView.setOnClickListener(this);
            mMainFbFriendLayout = mMutualFriendsContainer.findViewById(R.id.main_fb_mf_layout);
            mMutualFriendsRV = (RecyclerView)mMutualFriendsContainer.findViewById(R.id.mutual_friends_rv);
            mCommonConnTV = (TextView)mMutualFriendsContainer.findViewById(R.id.common_conn_tv);
            mProgressbar = (ProgressBar)mMutualFriendsContainer.findViewById(R.id.fb_mutual_friend_progressbar);
            // Inflating also makes the container visible.
            mMutualFriendsContainer.setVisibility(View.VISIBLE);
            isInflated = true;
        }
    }
}
