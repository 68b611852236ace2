package com.brivonex.android.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import com.squareup.otto.Subscribe;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.adapter.MessageOneOnOneConversationAdapter;
import com.brivonex.android.app.bus.ImageUploadedEvent;
import com.brivonex.android.app.bus.ImageUploadedProgress;
import com.brivonex.android.app.bus.QuizClickEvent;
import com.brivonex.android.app.bus.SlideNudgeEvent;
import com.brivonex.android.app.custom.SlideListener;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.modal.CuratedDealsChatsModal;
import com.brivonex.android.app.modal.EventChatModal;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.services.ImageSharingJobService;
import com.brivonex.android.app.services.ImageSharingService;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.QuizDBHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.ImageUploader;
import com.brivonex.android.app.utility.PermissionsHelper;
import com.brivonex.android.app.utility.SlideNudge;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.WebviewHandler;
import com.brivonex.android.chat.CommonAnswersFragment;
import com.brivonex.android.chat.NudgeMatchesFragment;
import com.brivonex.android.chat.OnActionBarMenuItemClickedClass;
import com.brivonex.android.chat.QuizFragment;
import com.brivonex.android.chat.StickerFragment;
import com.brivonex.android.chat.TakeQuizFragment;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;

import java.io.File;
import java.io.IOException;

public class MessageOneonOneConversionActivity extends AppCompatActivity implements View.OnClickListener,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * This flag is static, so it is shared by every instance of this activity.
     */
    private static boolean isResumed;
    private OnActionBarMenuItemClickedClass onActionBarMenuItemClicked;
    private String mCameraFileUri;
    private EmojiconsFragment localEmoticonFragment;
    private StickerFragment localStickerFragment;
    private QuizFragment localQuizFragment;
    private CommonAnswersFragment localCommonAnswersFragment;
    private TakeQuizFragment localTakeQuizFragment;
    private NudgeMatchesFragment localNudgeListFragment;
    private CURRENT_FRAGMENT fragmentSelected;
    private Activity aActivity;
    private Context aContext;
    private SlideNudge mSlideNudge;
    private Runnable mExpiryRunnable = null;
    private Handler mHandler = null;
    private MessageOneOnOneConversationAdapter messageListAdapter;
    private String match_id;
    private String message_one_one_conversion_url;
    private boolean cameFromPushNotification;
    private ActionBarHandler actionBarHandler = null;
    private SlideListener mSlideListener;
    private ConstantsSocket.SOCKET_STATE socketState;
    private Boolean isCDTutorialVisible;
    private WebviewHandler mWebviewHandler;
    private boolean isImageLinkWebviewVisible;
    private boolean isShareTutorialVisible;
    private boolean isPhotoUploadSliderVisible;
    @BindView(R.id.message_editor)
    EmojiconEditText message_editor;
    @BindView(R.id.include_webview)
    View mWebviewIncludeView;


    /**
     * The tutorial is hidden before sharing starts.
     */
    @OnClick(R.id.share_tut_layout)
    public void onShareTutorialShareClicked() {
        hideShareTutorial();
        if (onActionBarMenuItemClicked != null) {
            onActionBarMenuItemClicked.onShareProfileClicked();
        }
    }

    @Override
    @OnClick({R.id.photo_upload_menu,R.id.upload_gallery_image_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_gallery_image_menu:
                hidePhotoSlidingMenu();
                // Lollipop and later use the job service, older versions the plain service. Either
                // way, only one image upload may run at a time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (!ImageSharingJobService.isRunning()) {
                        if (PermissionsHelper.checkAndAskForPermission(aActivity, Manifest.permission.READ_EXTERNAL_STORAGE, 103)) {
                            launchGallery();
                        }
                    } else {
                        AlertsHandler.showMessage(this, R.string.error_uploading_one_by_othermatch, false);
                    }
                } else {
                    if (!ImageSharingService.isRunning()) {
                        if (PermissionsHelper.checkAndAskForPermission(aActivity, Manifest.permission.READ_EXTERNAL_STORAGE, 103)) {
                            launchGallery();
                        }
                    } else {
                        AlertsHandler.showMessage(this, R.string.error_uploading_one_by_othermatch, false);
                    }
                }
                break;
            case R.id.photo_share:
                // The photo button toggles the menu and is tracked only when it opens.
                if (isPhotoUploadSliderVisible) {
                    hidePhotoSlidingMenu();
                } else {
                    BrivoNexTrackEvent.trackEvent(aContext, "photo_share", "icon_clicked", 0, match_id, null);
                    showPhotoSlidingMenu();
                }
                break;
            case R.id.photo_upload_menu:
                hidePhotoSlidingMenu();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (!ImageSharingJobService.isRunning()) {
                        if (PermissionsHelper.checkAndAskForPermission(aActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104)) {
                            launchCamera();
                        }
                    } else {
                        AlertsHandler.showMessage(this, R.string.error_uploading_one_by_othermatch, false);
                    }
                } else {
                    if (!ImageSharingService.isRunning()) {
                        if (PermissionsHelper.checkAndAskForPermission(aActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104)) {
                            launchCamera();
                        }
                    } else {
                        AlertsHandler.showMessage(this, R.string.error_uploading_one_by_othermatch, false);
                    }
                }
                break;
            case R.id.upload_menu_close:
                hidePhotoSlidingMenu();
                break;
            case R.id.send_message:
                // While the socket is failed or still connecting, sending does nothing and the
                // text stays in the editor.
                if (socketState == ConstantsSocket.SOCKET_STATE.FAILED || socketState == ConstantsSocket.SOCKET_STATE.CONNECTING) {
                } else {
                    addMessage(message_editor.getText().toString().trim(), MessageModal.MessageType.TEXT, 0, null, true, null);
                }
                break;
            case R.id.fun_party:
                hideQuizBlooper();
                // Tapping a panel's button while that panel is shown closes it; otherwise that
                // panel replaces the current one.
                if (fragmentSelected == CURRENT_FRAGMENT.localQuizFragment) {
                    hideAllFragments();
                } else {
                    showQuizFragment();
                }
                break;
            case R.id.menu_sticker:
                hideGalleryBlooper();
                if (fragmentSelected == CURRENT_FRAGMENT.localStickerFragment) {
                    hideAllFragments();
                } else {
                    showStickerFragment();
                }
                break;
            case R.id.menu_emoticon:
                if (fragmentSelected == CURRENT_FRAGMENT.localEmoticonFragment) {
                    hideAllFragments();
                } else {
                    showEmoticonFragment();
                }
                break;
            case R.id.cd_tutorial_close:
                hideCDChatTutorial();
                break;
            case R.id.share_tut_close_iv:
                hideShareTutorial();
                break;
        }
    }

    private void launchCamera() {
        // The target path is fixed before the camera starts because the result only reports
        // success. The file name comes from both user ids and gets .webp when WebP is supported,
        // .jpg otherwise.
        mCameraFileUri = FilesHandler.getFilePath(match_id, Utility.generateRandomFileName(Utility.getMyId(aContext), match_id) + (Utility.isWebPSupported() ? ".webp" : ".jpg"), aContext);
        ImageUploader.getImage(this, ImageUploader.IMAGE_SOURCE.camera, mCameraFileUri);
    }

    private void launchGallery() {
        ImageUploader.getImage(this, ImageUploader.IMAGE_SOURCE.gallery, null);
    }

    @SuppressLint({"Override", "NewApi"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted permission request delivers empty arrays. Returning here keeps the index
        // reads below in bounds.
        if (grantResults == null || grantResults.length == 0) return;
        switch (requestCode) {
            case 104:
                // Request 104 asks for camera and storage together. The first result must be
                // granted, and the second too when the array has one.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && (grantResults.length == 1 || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    launchCamera();
                } else {
                    // After a denial, a false rationale flag means the system will not show the
                    // dialog again. In that case the helper's denied path runs; otherwise a
                    // message offers to ask once more with the same request code.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        PermissionsHelper.handlePermissionDenied(this, R.string.permission_message_gallery);
                    } else {
                        AlertsHandler.showMessageWithAction(this, R.string.permission_message_gallery, R.string.permission_message_btn_give_permission, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionsHelper.checkAndAskForPermission(aActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                            }
                        }, false, 3);
                    }
                }
                break;
            case 103:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchGallery();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        PermissionsHelper.handlePermissionDenied(this, R.string.permission_message_gallery);
                    } else {
                        AlertsHandler.showMessageWithAction(this, R.string.permission_message_gallery, R.string.permission_message_btn_give_permission, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionsHelper.checkAndAskForPermission(aActivity, Manifest.permission.READ_EXTERNAL_STORAGE, 103);
                            }
                        }, false, 3);
                    }
                }
                break;

            // Request 201 only reacts to a denial; a grant needs no action here.
            case 201:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        PermissionsHelper.handlePermissionDenied(this, R.string.permission_message_cdate_center);
                    } else {
                        AlertsHandler.showMessageWithAction(this, R.string.permission_message_cdate_center, R.string.permission_message_btn_give_permission, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionsHelper.checkAndAskForPermission(aActivity, Manifest.permission.READ_EXTERNAL_STORAGE, 201);
                            }
                        }, false, 3);
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe
    public void onImageUploadedprogressReceived(ImageUploadedProgress imageUploadedProgress) {
        // Progress events that arrive before the adapter exists are dropped.
        if (messageListAdapter != null){
            messageListAdapter.updateProgress(imageUploadedProgress.getmMesageId(), imageUploadedProgress.getmProgress());
        }
    }

    @Subscribe
    public void onSlideNudgeEvent(final SlideNudgeEvent slideNudgeEvent) {
        // Nudges are shown only for the all or messages targets; a null target is ignored.
        if (slideNudgeEvent.getmTarget() != null && (slideNudgeEvent.getmTarget() == SlideNudge.NUDGE_TARGET.all || slideNudgeEvent.getmTarget() == SlideNudge.NUDGE_TARGET.messages)) {
            switch (slideNudgeEvent.getmEvent()) {
                case dekho_vo_aagaya:
                    // Old tracking info is cleared first, so only this event is tracked for the
                    // shown nudge.
                    mSlideNudge.clearTrackingInfo();
                    mSlideNudge.addTrackingInfo(slideNudgeEvent);
                    mSlideNudge.setmStayDuration(slideNudgeEvent.getmStayDuration());
                    mSlideNudge.setmNudgeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utility.handleDeepLinks(MessageOneonOneConversionActivity.this, slideNudgeEvent.getmData());
                        }
                    });
                    mSlideNudge.showNudge(slideNudgeEvent.getmCta(), slideNudgeEvent.getmMessage(), slideNudgeEvent.getmThumbnail());
                    break;
            }
        }
    }

    @Subscribe
    public void onImageUploadedEventReceived(final ImageUploadedEvent imageUploadedEvent) {
        // The message is read from the database before the status is checked. A missing row means
        // nothing is sent or refreshed, though an error text can still be shown.
        MessageModal message = MessageDBHandler.getAMessage(Utility.getMyId(aContext), imageUploadedEvent.getmMessageId(), aContext);
        if (imageUploadedEvent.ismStatus() ) {
            //image uploaded, send the message
            if (message != null){
                // The upload succeeded, so the stored message goes out under its existing id.
                sendMessageToServer(message.getDisplayMessage(), message.getMsg_id(), message.getMessageType(), false, message.getQuiz_id(), message.getmCuratedDealsChatsModal(), message.getmMetadataString());
            }
        }else {
            //show alert image upload error
            if (message != null){
                // Redraws the item so it leaves its uploading state after the failure.
                updateChatItem(imageUploadedEvent.getmMessageId());
            }
            if (Utility.isSet(imageUploadedEvent.getmMessage())){
                AlertsHandler.showMessage(this, imageUploadedEvent.getmMessage(), false);
            }
        }
    }

    /**
     * With no message id, a new image gets a placeholder message whose metadata holds the local
     * file path, and its new id is used. With an id, the stored message is reloaded when none is
     * passed and redisplayed. The upload always starts with the resulting id.
     */
    private void addAndUploadImage(String filePath, String messageId, MessageModal messageModal, String source) {
        if (!Utility.isSet(messageId)){
            //new image: add a placeholder message first
            String text = aContext.getString(R.string.failure_image_url);
            messageId = addMessage(text, MessageModal.MessageType.IMAGE, 0, null, false, MessageModal.prepareImageMetadataJsonString(null, null, null, null, filePath, null, null), false);
        } else {
            if (messageModal == null){
                messageModal = MessageDBHandler.getAMessage(Utility.getMyId(aContext), messageId, aContext);
            }
            if (messageModal != null) {
                addMessageForDisplay(messageModal.getMessage(), messageId, messageModal.getMessageType(), false, messageModal.getQuiz_id(), messageModal.getmCuratedDealsChatsModal(), messageModal.getmMetadataString(), false);
            }
        }
        ImageUploader.onImageSelected(aContext, filePath, messageId, match_id, source);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result clears the pending camera path, so a later result cannot pick up a
        // stale file. Note that this early return skips the super call at the bottom.
        if (resultCode != RESULT_OK) {
            mCameraFileUri = null;
            return;
        }
        String filePath = null, source = null;
        switch (requestCode) {
            case 1:
                // The camera writes to the path chosen in launchCamera, so that path is read here
                // and then cleared.
                filePath = mCameraFileUri;
                source = "camera";
                mCameraFileUri = null;
                break;
            case 2:
                // Only content and file URIs are handled. Any other result leaves filePath null,
                // and nothing is uploaded.
                if (data != null && data.getScheme() != null && (data.getScheme().equalsIgnoreCase("content") || data.getScheme().equalsIgnoreCase("file"))) {
                    Uri uri = data.getData();
                    String filePath1 = FilesHandler.getPath(aContext, uri, data.getScheme());
                    try {
                        filePath = FilesHandler.copyFile(aContext, filePath1, match_id, Utility.generateRandomFileName(Utility.getMyId(aContext), match_id) + (Utility.isWebPSupported() ? ".webp" : ".jpg")).getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    source = "gallery";
                }
                break;
        }
        if (Utility.isSet(filePath)) {
            File file = new File(filePath);
            // 8388608 bytes is 8 × 1024 × 1024, so anything over 8 MiB is refused. The file
            // deleted here is the camera capture or the gallery copy, never the user's original
            // gallery image.
            if (file.length() > 8388608L) {
                //show alert
                AlertsHandler.showMessage(aActivity, R.string.image_too_large, false);
                file.delete();
            } else {
                addAndUploadImage(filePath, null, null, source);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar handler must be set before any menu item is chosen. The super result is
        // always returned.
        actionBarHandler.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        TmLogger.d("Message One on One Conversion", "Backstack count : " + getSupportFragmentManager().getBackStackEntryCount());
        // Back closes the topmost overlay first: share tutorial, photo menu, webview, open quiz,
        // nudge list, then any panel. Only after that does it leave the screen.
        if (isShareTutorialVisible) {
            hideShareTutorial();
        } else if (isPhotoUploadSliderVisible) {
            hidePhotoSlidingMenu();
        } else if (isImageLinkWebviewVisible) {
            hideWebView();
        } else if (fragmentSelected == CURRENT_FRAGMENT.localTakeQuizFragment) {
            // Only the negative button closes the quiz; the positive button leaves everything as
            // it is.
            AlertsHandler.showConfirmDialog(aActivity, R.string.sure_cancel_quiz, R.string.yes, R.string.no, new ConfirmDialogInterface() {
                @Override
                public void onPositiveButtonSelected() {

                }

                @Override
                public void onNegativeButtonSelected() {
                    MessageOneonOneConversionActivity.this.hideAllFragments();
                }
            });
        } else if (fragmentSelected == CURRENT_FRAGMENT.localNudgeList) {
            // The nudge list fragment must exist whenever localNudgeList is the selected state.
            showNudgeListCancelConfirmation(R.string.take_quiz, R.string.no, R.string.yes, localNudgeListFragment.getQuizId(), localNudgeListFragment.getQuizName());
        } else if (fragmentSelected == CURRENT_FRAGMENT.localCommonAnswersFragment || fragmentSelected == CURRENT_FRAGMENT.localStickerFragment || fragmentSelected == CURRENT_FRAGMENT.localQuizFragment || fragmentSelected == CURRENT_FRAGMENT.localEmoticonFragment) {
            hideAllFragments();
        } else {
            if (fragmentSelected != CURRENT_FRAGMENT.none) {
                hideAllFragments();
                // super.onBackPressed can throw IllegalStateException once state is saved, so it
                // is caught.
                try {
                    super.onBackPressed();
                } catch (IllegalStateException ise) {
                    // back navigation may fail after the state is saved; ignored
                }
            } else {
                // When opened from a push notification, the conversation list is started before
                // finishing, so back lands there.
                if (cameFromPushNotification) {
                    ActivityHandler.startConversationListActivity(aActivity);
                    finish();
                } else if (isCDTutorialVisible) {
                    hideCDChatTutorial();
                } else {
                    try {
                        super.onBackPressed();
                    } catch (IllegalStateException ise) {
                        // back navigation may fail after the state is saved; ignored
                    } catch (NullPointerException npe) {
                        // ignored
                    }
                }
            }
        }

    }

    private void hideWebView() {
        getWebViewHandler().hide();
        isImageLinkWebviewVisible = false;
    }

    private WebviewHandler getWebViewHandler() {
        // Created lazily on first use. The listener reads mWebviewHandler only from callbacks,
        // which run after it has been assigned.
        if (mWebviewHandler == null) {
            WebviewHandler.WebviewActionsListener webviewActionsListener = new WebviewHandler.WebviewActionsListener() {
                @Override
                public boolean shouldOverrideUrlLoading(String url) {
                    // So that all linked pages opens within webview
                    mWebviewHandler.loadUrl(url);
                    return true;
                }

                @Override
                public void webViewHiddenOnUrlLoad() {
                    hideWebView();
                }

                @Override
                public void onWebViewCloseClicked() {
                    hideWebView();
                }
            };

            // initialize webview handler
            mWebviewHandler = new WebviewHandler(mWebviewIncludeView, webviewActionsListener, true, true);
        }
        return mWebviewHandler;
    }


    @Override
    protected void onPause() {
        // Polling and the pending expiry callback are stopped so nothing runs for a paused screen.
        stopPolling();
        isResumed = false;
        if (mHandler != null)
            mHandler.removeCallbacks(mExpiryRunnable);
        if (mSlideListener != null)
            mSlideListener.cancelTutorialAnimation();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.hideKeyBoard(aActivity);
        isResumed = true;

        Utility.getMyId(aContext);
        resumeActivity(true);
    }

    private void onBlogLinkChatItemClicked(View view) {
        // Chat item views carry their MessageModal as the tag; this cast relies on it.
        MessageModal messageModal = (MessageModal) view.getTag();
        TmLogger.d(messageModal.getMessageType().toString(), messageModal.getMsgJsonString());
        TmLogger.d(messageModal.getMessageType().toString(), messageModal.getaLinkImageUrl());
        isImageLinkWebviewVisible = true;
        getWebViewHandler().loadUrl(messageModal.getaLinkLandingUrl());
        BrivoNexTrackEvent.trackEvent(aContext, "message_full_conversation", "image_link_click", 0, messageModal.getaLinkLandingUrl(), null);
        UiUtils.hideKeyBoard(aActivity);
    }

    private void onCDChatItemClicked(View view){
        CuratedDealsChatsModal curatedDealsChatsModal = ((MessageModal) view.getTag() ).getmCuratedDealsChatsModal();
        if (curatedDealsChatsModal != null){
            ActivityHandler.startDateSpotActivity(aActivity, curatedDealsChatsModal.getmDateSpotId(), curatedDealsChatsModal.getmDealId(), match_id, message_one_one_conversion_url);
        }
    }

    private void onEventChatItemClicked(View view){
        EventChatModal eventChatModal = ((MessageModal) view.getTag()).getmEventChatModal();
        if (eventChatModal != null){
            ActivityHandler.startEventProfileActivity(aActivity, eventChatModal.getmEventId(), "MessageOneOnOne",false);
        }
    }

    /**
     * For a quiz the match sent, opening it moves the local status from NONE to MATCH or from USER
     * to BOTH. A missing status counts as NONE, and other statuses are left unchanged.
     */
    private void onQuizItemInChatClicked(View v) {
        MessageModal messageModal = (MessageModal) v.getTag();
        int quiz_id = messageModal.getQuiz_id();
        String quizName = QuizDBHandler.getQuizName(aContext, quiz_id);
        if (!messageModal.isMessageSentByMe()) {
            String status = QuizDBHandler.getQuizStatus(aContext, Utility.getMyId(aContext), match_id,
                    quiz_id);
            if (status == null) {
                status = "NONE";
            }
            if (status.equalsIgnoreCase("NONE") ||
                    status.equalsIgnoreCase("USER")) {
                String newStatus = "MATCH";
                if (status.equalsIgnoreCase("USER")) {
                    newStatus = "BOTH";
                }
                QuizDBHandler.updateQuizStatus(aContext, Utility.getMyId(aContext), match_id, quiz_id, newStatus);
            }
        }
        // The quiz screen opens only when the quiz name is found locally.
        if (Utility.isSet(quizName)) {
            showNextFragment(new QuizClickEvent(quiz_id, quizName,true, "NONE", "quiz_item_in_chat_clicked_call"));
        }

    }


    /**
     * Tracks the bottom panel in view; none means no panel is open, which decides how back
     * behaves.
     */
    private enum CURRENT_FRAGMENT {
        localEmoticonFragment, localStickerFragment, localQuizFragment, localCommonAnswersFragment, localTakeQuizFragment, localNudgeList, none
    }


}
