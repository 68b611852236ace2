/*
 * Shows the user's recorded broadcasts, or an audition placeholder, depending on the audition
 * status that a stream-list fetch returns. onCreate shows the loader, and onResume starts the
 * fetch through the lazily built StreamListHandler. The fetch callback stores the result and calls
 * loadScreen, which picks the loader, error or content views; loadStreams then chooses between the
 * list and the placeholder. The refetchList flag is set before leaving for other screens, so the
 * next onResume fetches again. Results from stream detail screens update the cached StreamItems in
 * place, and the start button opens the broadcaster once camera and microphone permissions are
 * granted.
 */
package com.brivonex.android.app.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.MyStreamListAdapter;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.modal.AuditionStatus;
import com.brivonex.android.app.modal.UserInfoModal;
import com.brivonex.android.app.stream.StreamItem;
import com.brivonex.android.app.stream.StreamLists;
import com.brivonex.android.app.stream.StreamsHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.PermissionsHelper;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class MyBroadcastsActivity extends AppCompatActivity {

    private static final String TAG = "MyBroadcastsActivity";
    @BindView(R.id.error_container)
    View mErrorContainer;
    @BindView(R.id.start_stream)
    Button mStartNewStream;
    @BindView(R.id.my_stream_list_rv)
    RecyclerView mStreamRV;
    @BindView(R.id.audition_action_container)
    View mAuditionActionContainer;
    @BindView(R.id.audition_illustration)
    ImageView mAuditionIV;
    @BindView(R.id.audition_status_msg)
    TextView mAuditionStatusMsgTV;
    @BindView(R.id.audition_tutorial_play_button)
    View mAuditionTutorialPlayButton;

    @BindView(R.id.pbar)
    ProgressBar mLoader;

    /**
     * One-shot flag that onResume consumes; it is set once in onCreate and again before opening
     * the broadcaster or audition screens, so coming back refreshes the list.
     */
    private boolean refetchList = false;

    /**
     * In loadScreen isFetching takes precedence over isFailed; the fetch callback resets both.
     */
    private boolean isFetching;

    private boolean isFailed;
    private StreamsHandler.StreamListHandler mStreamListHandler;
    private ActionBarHandler mActionBarHandler;
    private AuditionStatus mAuditionStatus;
    private StreamLists mStreamLists;
    private MyStreamListAdapter mStreamListAdapter;

    private String mVideoTutorialUrl;
    private LinearLayoutManager mLinearLayoutManager;
    private ArrayList<StreamItem> mStreamItems;
    /**
     * Written by loadStreams and read when the illustration is tapped, so the tap plays the
     * tutorial only while the play button is shown.
     */
    private boolean showVideoTutorialOnTopOfIllustration = false;
    private Context aContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the layout runs out of memory, the activity closes at once, before any view
        // is bound.
        try {
            setContentView(R.layout.activity_my_stream_list);
        } catch (OutOfMemoryError e) {
            System.gc();
            finish();
            return;
        }
        aContext = this;
        Utility.disableScreenShot(this);

        mActionBarHandler = new ActionBarHandler(
                MyBroadcastsActivity.this,
                getResources().getString(R.string.my_broadcasts),
                null,
                new OnActionBarClickedInterface() {
                    @Override
                    public void onTitleClicked() {
                    }

                    @Override
                    public void onTitleLongClicked() {

                    }

                    @Override
                    public void onConversationsClicked() {

                    }

                    @Override
                    public void onBackClicked() {
                        onBackPressed();
                    }

                    @Override
                    public void onUserProfileClicked() {

                    }

                    @Override
                    public void onLikedByYouClicked() {

                    }

                    @Override
                    public void onLocationClicked() {

                    }

                    @Override
                    public void onCuratedDealsClicked() {

                    }

                    @Override
                    public void onSearchViewOpened() {

                    }

                    @Override
                    public void onSearchViewClosed() {

                    }
                },
                false,
                false,
                false);


        // Binding must come before loadScreen, which uses the bound views.
        ButterKnife.bind(this);

        // Only the loader shows until the first fetch completes; the fetch itself starts in
        // onResume because refetchList is set just below.
        isFetching = true;
        loadScreen();

        refetchList = true;

    }

    @Override
    protected void onResume() {
        // The flag is cleared before fetching, so each request to refetch triggers one fetch.
        if (refetchList) {
            refetchList = false;
            getmStreamListHandler().fetchStreams(true);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void loadScreen() {
        // Loading wins first, then the error view, then content; for example, after a failed fetch
        // isFetching is false and isFailed is true, so only the error container shows.
        if (isFetching) {
            mLoader.setVisibility(View.VISIBLE);
            mAuditionActionContainer.setVisibility(View.GONE);
            mErrorContainer.setVisibility(View.GONE);
            mStreamRV.setVisibility(View.GONE);
            mStartNewStream.setVisibility(View.GONE);
        } else if (isFailed) {
            mLoader.setVisibility(View.GONE);
            mAuditionActionContainer.setVisibility(View.GONE);
            mErrorContainer.setVisibility(View.VISIBLE);
            mStreamRV.setVisibility(View.GONE);
            mStartNewStream.setVisibility(View.GONE);
        } else {
            mLoader.setVisibility(View.GONE);
            mErrorContainer.setVisibility(View.GONE);
            loadStreams();
        }
    }

    private void loadStreams() {
        // Examples: a pending status gives the pending drawable with the placeholder. A ready
        // status with a null or empty VOD list gives the broadcast drawable, plus the play button
        // if a tutorial URL is set, while a ready status with items hides the placeholder and
        // shows the list. The none and rejected statuses keep the audition drawable.
        boolean showAuditionPlaceholder = true;
        int illusRes = R.drawable.audition;
        showVideoTutorialOnTopOfIllustration = false;
        switch (mAuditionStatus) {
            case ready:
                mStreamItems = mStreamLists.getmVodStreams();
                if ((mStreamItems == null) || (Preconditions.checkNotNull(mStreamItems).size() <= 0)) {
                    illusRes = R.drawable.broadcast;
                    showAuditionPlaceholder = true;
                    if(Utility.isSet(mVideoTutorialUrl)) {
                        showVideoTutorialOnTopOfIllustration = true;
                    }
                } else {
                    showAuditionPlaceholder = false;
                }
                break;
            case none:
                showAuditionPlaceholder = true;
                break;

            case pending:
                illusRes = R.drawable.pending;
                showAuditionPlaceholder = true;
                break;

            case rejected:
                showAuditionPlaceholder = true;
                break;
        }
        mStartNewStream.setText(mStreamLists.getmAuditionActionCta());
        // For the pending status the button stays visible but is disabled.
        mStartNewStream.setEnabled((mAuditionStatus == AuditionStatus.pending) ? false : true);

        if (showAuditionPlaceholder) {
            mStreamRV.setVisibility(View.GONE);
            mAuditionStatusMsgTV.setText(mStreamLists.getmAuditionActionMsg());
            mAuditionActionContainer.setVisibility(View.VISIBLE);
            Picasso.get().load(illusRes).noFade().into(mAuditionIV);
            if(showVideoTutorialOnTopOfIllustration) {
                mAuditionTutorialPlayButton.setVisibility(View.VISIBLE);
            } else {
                mAuditionTutorialPlayButton.setVisibility(View.GONE);
            }
        } else {

            // mLinearLayoutManager also marks whether the adapter exists; later loads only swap
            // the list into the existing adapter.
            if (mLinearLayoutManager == null) {
                mLinearLayoutManager = new LinearLayoutManager(MyBroadcastsActivity.this);
                mStreamListAdapter = new MyStreamListAdapter(MyBroadcastsActivity.this, mStreamItems);
                mStreamRV.setLayoutManager(mLinearLayoutManager);
                mStreamRV.setAdapter(mStreamListAdapter);
            } else {
                mStreamListAdapter.changeList(mStreamItems);
            }
            mStreamRV.setVisibility(View.VISIBLE);
            mAuditionActionContainer.setVisibility(View.GONE);
        }

        // For the ready status the button shows only when StreamsHandler.isBroadcastingAllowed
        // agrees; every other status shows it.
        if (mAuditionStatus == AuditionStatus.ready) {
            if (!StreamsHandler.isBroadcastingAllowed(this)) {
                mStartNewStream.setVisibility(View.GONE);
            } else {
                mStartNewStream.setVisibility(View.VISIBLE);
            }
        } else {
            mStartNewStream.setVisibility(View.VISIBLE);
        }


    }


    @OnClick(R.id.start_stream)
    void onStartStreamClicked() {
        // Only the ready and none statuses act; taps under pending or rejected do nothing.
        switch (mAuditionStatus) {
            case ready:
                BrivoNexTrackEvent.trackEvent(this, "my_stream_list", "click", 0L,
                        "start", null);
                startBroadcaster();
                break;

            case none:
                // Set before leaving, so the audition status is fetched again on return.
                refetchList = true;
                BrivoNexTrackEvent.trackEvent(this, "my_stream_list", "click", 0L,
                        "audition", null);
                ActivityHandler.startPhotos(this, true, null);
                break;
        }
    }

    @OnClick(R.id.retry)
    void onRetryClicked() {
        BrivoNexTrackEvent.trackEvent(this, "my_stream_list", "click", 0L,
                "retry", null);
        isFetching = true;
        isFailed = false;
        loadScreen();
        // The loader is shown first, then the fetch runs, and its callback calls loadScreen again
        // with the outcome.
        getmStreamListHandler().fetchStreams(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1200 with extras is handled; result codes 1201, 1202, 1208 and 1207
        // each show a message and update the matching cached item, and any other code is ignored.
        if (data != null && (requestCode == 1200)) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                UserInfoModal userInfoModal = bundle.getParcelable("userInfoModal");
                String streamId = bundle.getString("stream_id");
                switch (resultCode) {
                    case 1201:
                        AlertsHandler.showMessage(this, R.string.starred_message, false);
                        putCheckMark(userInfoModal, streamId);
                        break;

                    case 1202:
                        AlertsHandler.showMessage(this, R.string.removed_stream_message, false);
                        deleteFromList(userInfoModal, streamId);
                        break;

                    case 1208:
                        AlertsHandler.showMessage(this, R.string.spark_comming_soon, false);
                        putSparkMark(userInfoModal, streamId);
                        break;

                    case 1207:
                        AlertsHandler.showMessage(this, R.string.mutual_match_message, false);
                        setItAsMutualMatch(userInfoModal, streamId);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private void putCheckMark(UserInfoModal userInfoModal, String streamId) {
        // The probe item carries only the stream id, so the lookup depends on StreamItem equality
        // matching on stream id; if nothing matches, indexOf returns -1 and get throws
        // IndexOutOfBoundsException.
        StreamItem streamItem = new StreamItem();
        streamItem.setmStreamId(streamId);
        StreamItem mStreamItem = mStreamItems.get(mStreamItems.indexOf(streamItem));
        // The same kind of equality lookup finds the stored user entry in the stream's hearts
        // list, and the flag is set on that stored instance, not on the one passed in.
        UserInfoModal mUserInfo = mStreamItem.getmHeartsUsers().get(mStreamItem.getmHeartsUsers().indexOf(userInfoModal));
        mUserInfo.setLikedByMe(true);
        mStreamListAdapter.changeList(mStreamItems);
    }

    private void deleteFromList(UserInfoModal userInfoModal, String streamId) {
        StreamItem streamItem = new StreamItem();
        streamItem.setmStreamId(streamId);
        StreamItem mStreamItem = mStreamItems.get(mStreamItems.indexOf(streamItem));
        // remove relies on UserInfoModal equality; when no entry matches, the list is left
        // unchanged.
        mStreamItem.getmHeartsUsers().remove(userInfoModal);
        mStreamListAdapter.changeList(mStreamItems);
    }

    private void setItAsMutualMatch(UserInfoModal userInfoModal, String streamId) {
        StreamItem streamItem = new StreamItem();
        streamItem.setmStreamId(streamId);
        StreamItem mStreamItem = mStreamItems.get(mStreamItems.indexOf(streamItem));
        UserInfoModal mUserInfo = mStreamItem.getmHeartsUsers().get(mStreamItem.getmHeartsUsers().indexOf(userInfoModal));
        mUserInfo.setIsMutualMatch(true);
        // Besides the flag, the message URL and the name from the returned user are copied onto
        // the stored entry.
        mUserInfo.setMessageUrl(userInfoModal.getMessageUrl());
        mUserInfo.setName(userInfoModal.getName());
        mStreamListAdapter.changeList(mStreamItems);
    }

    private void putSparkMark(UserInfoModal userInfoModal, String streamId) {
        StreamItem streamItem = new StreamItem();
        streamItem.setmStreamId(streamId);
        StreamItem mStreamItem = mStreamItems.get(mStreamItems.indexOf(streamItem));
        UserInfoModal mUserInfo = mStreamItem.getmHeartsUsers().get(mStreamItem.getmHeartsUsers().indexOf(userInfoModal));
        mUserInfo.setSparkedByMe(true);
        mStreamListAdapter.changeList(mStreamItems);
    }

    private void startBroadcaster() {

        // Request code 107 ties this request to its branch in onRequestPermissionsResult; when the
        // helper reports the permissions as already available, the broadcaster starts right away.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (PermissionsHelper.checkAndAskForPermission(this, permissions, 107)) {
            refetchList = true;
            ActivityHandler.startStreamBroadcaster(aContext);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, such as one from an interrupted request, returns early and skips
        // the super call.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (requestCode == 107) {
            boolean finish = true;
            boolean isPermanentDeny = false;
            if (grantResults != null) {
                // Only the first denied permission decides how the denial is handled
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        continue;
                    }
                    finish = false;
                    // When no rationale can be shown after a denial, the denial is treated as
                    // permanent.
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    if (!showRationale) {
                        isPermanentDeny = true;
                    }
                    break;
                }
            }
            // Example: with camera granted and audio denied while a rationale is still allowed,
            // finish and isPermanentDeny are both false, so an action toast offers to call
            // startBroadcaster again; a permanent denial only shows the plain denial message.
            if (finish) {
                refetchList = true;
                ActivityHandler.startStreamBroadcaster(aContext);
            } else if (!isPermanentDeny) {
                View.OnClickListener onClickListener
                        = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startBroadcaster();
                    }
                };
                PermissionsHelper.handlePermissionDeniedWithActionToast(this, R.string.write_stprage_permission, R.string.deny, onClickListener);
            } else {
                PermissionsHelper.handlePermissionDenied(this, R.string.write_stprage_permission);
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Built once and reused, so the resume and retry paths share one handler and one listener.
     */
    public StreamsHandler.StreamListHandler getmStreamListHandler() {
        if (mStreamListHandler == null) {
            mStreamListHandler = new StreamsHandler.StreamListHandler(this, new StreamsHandler.StreamListHandler.StreamListListener() {
                @Override
                public void onFetchComplete(boolean result, StreamLists streamList, String errorMsg, String videoTutorialUrl) {
                    // Both flags are settled before loadScreen runs, so the screen leaves the
                    // loading state.
                    isFetching = false;
                    isFailed = !result;

                    if (result) {
                        mStreamLists = streamList;
                        mAuditionStatus = mStreamLists.getmAuditionStatus();
                        mVideoTutorialUrl = videoTutorialUrl;
                    } else {
                        // On failure all cached data is cleared, so loadScreen shows the error
                        // view, and the error message is shown as an alert.
                        mStreamLists = null;
                        mAuditionStatus = null;
                        mStreamItems = null;

                        AlertsHandler.showMessage(MyBroadcastsActivity.this, errorMsg, false);
                    }

                    loadScreen();
                }
            });
        }
        return mStreamListHandler;
    }

    @Override
    public void onBackPressed() {
        // When this is the root activity, the matches screen is opened before finishing, so
        // backing out lands there.
        if (Utility.isRootActivity(this)) {
            ActivityHandler.startMatchesActivity(this);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.audition_illustration)
    void onAuditionIllustrationClicked() {
        // The tap acts only when the latest loadStreams showed the tutorial play button.
        if(showVideoTutorialOnTopOfIllustration) {
            BrivoNexTrackEvent.trackEvent(MyBroadcastsActivity.this,
                    "my_stream_list",
                    "click", 0L,
                    "broadcast_tutorial_play_icon",
                    null);
            ActivityHandler.startPlayVideoActivityExo(this, null, mVideoTutorialUrl, true, "broadcast_tutorial");
        }
    }
}
