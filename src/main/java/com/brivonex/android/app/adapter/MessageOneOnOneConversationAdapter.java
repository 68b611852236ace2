/*
 * Feeds a RecyclerView with one row per chat message in a one-on-one conversation, choosing a view
 * holder per message type (text, image, sticker, quiz, nudge, deal, link, event) plus two
 * synthetic rows: a load-more row and a spark header. Every read and change of the shared message
 * list goes through the synchronized modifyMessageModals dispatcher, which keeps load-more at
 * index 0 and the spark header just below it. onBindViewHolder fetches the message, lets the
 * holder fill its own views through initialize, then the base holder's initializeRetryContainer
 * draws time, ticks, date separator and alignment and attaches click listeners. Image rows share
 * two maps with updateProgress so upload progress and running downloads survive view recycling.
 */
package com.brivonex.android.app.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.hbb20.R;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.bus.CancelEvent;
import com.brivonex.android.app.bus.QueryEvent;
import com.brivonex.android.app.custom.DigitalTimerView;
import com.brivonex.android.app.custom.SlideListener;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.Constants.MessageState;
import com.brivonex.android.app.listener.OnDataLoadedInterface;
import com.brivonex.android.app.modal.CuratedDealsChatsModal;
import com.brivonex.android.app.modal.EventChatModal;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.MessageModal.MessageType;
import com.brivonex.android.app.modal.QuizData;
import com.brivonex.android.app.modal.QuizImage;
import com.brivonex.android.app.modal.SparkModal;
import com.brivonex.android.app.sqlite.DateSpotsDBHandler;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.SparksDbHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CropTransformation;
import com.brivonex.android.app.utility.GradientTransformation;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.MaskTransformation;
import com.brivonex.android.app.utility.PermissionsHelper;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

public class MessageOneOnOneConversationAdapter
        extends RecyclerView.Adapter<MessageOneOnOneConversationAdapter.ChatViewHolder> {

    private final String TAG = "MessageOneOnOneConversationAdapter";
    private final Context mContext;
    private final Activity mActivity;
    /**
     * Click handlers supplied by the host. The adapter only attaches them and stores the bound
     * MessageModal in the clicked view's tag, so each handler must read the message from that tag;
     * the retry handler can be called with either the fail icon or the wrapper container.
     */
    private final View.OnClickListener retryMessageClickListener;
    private final View.OnClickListener onQuizItemInChatClickedListener;
    private final View.OnClickListener onCDChatItemClickedListener;
    private final View.OnClickListener onBlogLinkItemInChatClickedListener;
    /**
     * Usable row width: the screen width passed in, minus dpToPx(16). It sizes both the resize and
     * the crop of voucher images.
     */
    private final int mScreenWidthPx;
    private final View.OnClickListener onLoadMoreClickedListener;
    private final View.OnClickListener onEventChatItemClickedListener;
    /**
     * Built once in the constructor and reused by every deal, event and link row, so a bind does
     * not create new transformations; the sent and received masks are picked per message.
     */
    private final GradientTransformation mCDGradientTransformation;
    private final CropTransformation mCDAskCropTransformation;
    private final CropTransformation mCDVoucherCropTransformation;
    private final MaskTransformation mCDAskMaskTransformationSent;
    private final MaskTransformation mCDAskMaskTransformationReceived;
    private final MaskTransformation mCDVoucherMaskTransformation;
    private final int mTextColorGray;
    /**
     * Backing list of rows, including the synthetic LOAD_MORE and SPARK_HEADER entries. It is the
     * very list object passed to the constructor, so changes made here are seen by the caller and
     * changes made by the caller are seen here.
     */
    private final ArrayList<MessageModal> mMessageModals;
    /**
     * Message id to the upload ProgressBar of the image row currently showing that message; filled
     * while binding an OUTGOING_SENDING image and read by updateProgress.
     */
    private final HashMap<String, ProgressBar> mIdToProgressbarMap;
    /**
     * Ids of received images whose full download was started by a tap and has not yet finished; a
     * rebinding row uses it to keep its spinner instead of showing the download button again.
     */
    private final HashMap<String, Boolean> mIdToDownloadingMap;
    /**
     * Receiver's last-seen timestamp string, compared as text with each outgoing message's
     * timestamp to choose the read tick over the sent tick.
     */
    private String last_seen_receiver_tstamp;
    private String mMatchId;
    /**
     * isLoadMoreEnabled records the requested state; isLoadMoreAdded records whether a LOAD_MORE
     * row actually sits at index 0. hideSparkHeader and the move-item action rely on the latter to
     * offset indexes.
     */
    private boolean isLoadMoreEnabled = false;
    private boolean isLoadMoreAdded = false;
    /**
     * Spark data and match metadata cached for the current mMatchId. addSparkHeader reloads them
     * only when the match changes, and the header holder reads them when it is created and bound.
     */
    private SparkModal mSparkModal;
    private SlideListener mSlideListener;
    private boolean isSparkHeaderRequired = false;
    private MatchMessageMetaData mSparkmatchMsgMetadata;

    /**
     * Order matters: addSparkHeader runs before toggleLoadMore, so when both are on the load-more
     * row ends at index 0 and the spark header at index 1, the layout hideSparkHeader expects.
     * Both insert into the caller's list through ADD_ITEM.
     */
    public MessageOneOnOneConversationAdapter(ArrayList<MessageModal> messageModals, Activity mContext,
            String last_seen_receiver_tstamp, double screenWidth, boolean loadMoreEnabled,
            View.OnClickListener retryMessageClickListener, View.OnClickListener onQuizItemInChatClickedListener,
            View.OnClickListener onCDChatItemClickedListener,
            View.OnClickListener onBlogLinkItemInChatClickedListener, View.OnClickListener onLoadMoreClickedListener,
            View.OnClickListener onEventChatItemClickedListener, String mMatchId, boolean isSparkHeaderRequired,
            SlideListener slideListener) {

        this.mMessageModals = messageModals;
        // The same Activity serves as a Context for resources and image loaders and as an Activity
        // for permission prompts and alerts.
        this.mContext = mContext;
        this.mActivity = mContext;
        this.last_seen_receiver_tstamp = last_seen_receiver_tstamp;
        this.retryMessageClickListener = retryMessageClickListener;
        this.onQuizItemInChatClickedListener = onQuizItemInChatClickedListener;
        this.onCDChatItemClickedListener = onCDChatItemClickedListener;
        this.onBlogLinkItemInChatClickedListener = onBlogLinkItemInChatClickedListener;
        this.onLoadMoreClickedListener = onLoadMoreClickedListener;
        this.onEventChatItemClickedListener = onEventChatItemClickedListener;
        this.mMatchId = mMatchId;
        this.mSlideListener = slideListener;
        // Example: if screenWidth is 1080.0 and dpToPx(16) yields 48, the usable width is 1032 px;
        // the double is truncated to int before the subtraction.
        mScreenWidthPx = (int) screenWidth - UiUtils.dpToPx(16);
        // Three colours for the gradient overlay that deal and event rows chain after the crop and
        // before the bubble mask.
        final int[] colors =
                new int[]{Color.parseColor("#CC403224"), Color.parseColor("#3F957E68"),
                        Color.parseColor("#CC261D15")};
        mCDGradientTransformation = new GradientTransformation(colors);
        // Ask-style crop: centre crop to dpToPx(216) by dpToPx(166). CD_ASK, SHARE_EVENT and
        // IMAGE_LINK rows apply it after resizing to dpToPx(332) by dpToPx(166).
        mCDAskCropTransformation =
                new CropTransformation(UiUtils.dpToPx(216), UiUtils.dpToPx(166), CropTransformation.CropType.CENTER);
        // Voucher crop spans the full usable width with a fixed dpToPx(180) height.
        mCDVoucherCropTransformation =
                new CropTransformation(mScreenWidthPx, UiUtils.dpToPx(180), CropTransformation.CropType.CENTER);
        // Bubble masks for sent and received ask-style images; image, ask and event rows ask the
        // message to pick one of this pair.
        mCDAskMaskTransformationSent = new MaskTransformation(mContext, 2131233263);
        mCDAskMaskTransformationReceived = new MaskTransformation(mContext, 2131233262);
        mCDVoucherMaskTransformation = new MaskTransformation(mContext, 2131233648);
        mTextColorGray = ActivityCompat.getColor(mContext, 2131100023);
        mIdToProgressbarMap = new HashMap<>();
        mIdToDownloadingMap = new HashMap<>();
        addSparkHeader(isSparkHeaderRequired);
        toggleLoadMore(loadMoreEnabled);
    }

    public void setLastSeenReceiverTstamp(String last_seen_receiver_tstamp) {
        this.last_seen_receiver_tstamp = last_seen_receiver_tstamp;
    }

    /**
     * Swaps in a new message list, possibly for another match. CHANGE_LIST clears both
     * synthetic-row flags first so the spark header and load-more row are rebuilt on top of the
     * new messages.
     */
    public void changeList(ArrayList<MessageModal> messageModals, boolean isLoadMoreEnabled, boolean isSparkHeaderReq,
            String matchId) {
        modifyMessageModals(MESSAGE_MODALS_ACTION.CHANGE_LIST, null, -1, messageModals, isLoadMoreEnabled, isSparkHeaderReq, matchId, null, true);
    }

    /**
     * Stores the flag and, when it is true, inserts a SPARK_HEADER row at index 0 on each call. It
     * sends no adapter notification itself: changeList notifies afterwards and the constructor
     * runs before any binding. Spark and metadata are read from the databases only when nothing is
     * cached or the cached spark belongs to another match.
     */
    public void addSparkHeader(boolean isSparkHeaderRequired) {
        this.isSparkHeaderRequired = isSparkHeaderRequired;
        if (isSparkHeaderRequired) {
            if (mSparkModal == null || !Utility.stringCompare(mSparkModal.getmMatchId(), mMatchId)) {
                mSparkModal = SparksDbHandler.getSpark(mContext, Utility.getMyId(mContext), mMatchId);
                mSparkmatchMsgMetadata =
                        MessageDBHandler.getMatchMessageMetaData(Utility.getMyId(mContext), mMatchId, mContext);
            }
            // The header row is a placeholder MessageModal for the current user whose only
            // meaningful field is its type; getItemViewType maps that type to
            // SparkHeaderViewHolder.
            MessageModal messageModal = new MessageModal(Utility.getMyId(mContext));
            messageModal.setMessageType(MessageModal.MessageType.SPARK_HEADER.name());
            modifyMessageModals(MESSAGE_MODALS_ACTION.ADD_ITEM, messageModal, 0, null, false, false, null, null, true);
        }
    }

    public void hideSparkHeader() {
        isSparkHeaderRequired = false;
        // The header is expected right under the load-more row when one is present, so the index
        // is 1 with load-more and 0 without. The row is removed, with notification, only if the
        // item there really is a SPARK_HEADER.
        int index = isLoadMoreAdded ? 1 : 0;
        if (modifyMessageModals(MESSAGE_MODALS_ACTION.GET_ITEM, null, index, null, false, false, null, null, true).getMessageType() == MessageType.SPARK_HEADER) {
            removeAt(index, true);
        }
    }

    /**
     * Adds or removes the LOAD_MORE row at index 0 only when the requested state differs from
     * isLoadMoreAdded, so repeated calls with the same value change nothing and skip the refresh.
     * Example: enabling while absent inserts the row, sets the flag and refreshes; disabling while
     * present removes index 0 without an item notification, then refreshes the whole list.
     */
    public void toggleLoadMore(boolean isLoadMoreEnabled) {
        this.isLoadMoreEnabled = isLoadMoreEnabled;
        boolean needsToLoadData = false;
        if (isLoadMoreEnabled) {
            if (!isLoadMoreAdded) {
                MessageModal messageModal = new MessageModal(Utility.getMyId(mContext));
                messageModal.setMessageType(MessageModal.MessageType.LOAD_MORE.name());
                modifyMessageModals(MESSAGE_MODALS_ACTION.ADD_ITEM, messageModal, 0, null, false, false, null, null, true);
                isLoadMoreAdded = true;
                needsToLoadData = true;
            }
        } else {
            if (isLoadMoreAdded) {
                // Removal is silent because notifyDataSetChanged below covers it; index 0 is where
                // this method puts the load-more row.
                removeAt(0, false);
                isLoadMoreAdded = false;
                needsToLoadData = true;
            }
        }

        if (needsToLoadData) {
            notifyDataSetChanged();
        }
    }

    /**
     * Called with upload progress for a message id. A value of -1 is ignored, and ids with no bar
     * registered (row not bound, or its holder now bound to another message) are dropped without
     * effect.
     */
    public void updateProgress(String msg_id, int progress) {
        if (progress == -1) {
            return;
        }
        ProgressBar mImageProgressbar = mIdToProgressbarMap.get(msg_id);
        if (mImageProgressbar != null) {
            mImageProgressbar.setProgress(progress);
        }
    }

    /**
     * Replaces the message whose id was oldMsgID and moves it to position, where position counts
     * rows without the load-more row; the move-item action below shows how the index is adjusted.
     */
    public void replaceAnItem(String oldMsgID, MessageModal messageModal, int position) {
        modifyMessageModals(MESSAGE_MODALS_ACTION.REPLACE_AND_MOVE_ITEM_ON_NEW_POSITION, messageModal, position, null, false, false, null, oldMsgID, true);
    }

    /**
     * Replaces the stored element equal to messageModal at the same index and refreshes only that
     * row; nothing happens when no equal element is found.
     */
    public void updateAnItem(MessageModal messageModal) {
        modifyMessageModals(MESSAGE_MODALS_ACTION.UPDATE_ITEM, messageModal, -1, null, false, false, null, null, true);
    }

    /**
     * Single synchronized entry point for reading and changing mMessageModals, so binds and
     * updates go through one lock. Only GET_ITEM returns a value; every other action returns null.
     * The lock is reentrant, which lets CHANGE_LIST call addSparkHeader and toggleLoadMore, which
     * call back into this method on the same thread.
     */
    private synchronized MessageModal modifyMessageModals(MESSAGE_MODALS_ACTION action, MessageModal messageModal, int position, ArrayList<MessageModal> messageModals, boolean isLoadMoreEnabled, boolean isSparkHeaderReq, String mMatchtId, String oldMsgID, boolean notifyDatasetChanged) {
        switch (action) {
            // Rebuild from scratch: the flags are reset before addSparkHeader and toggleLoadMore
            // so both reinsert their rows, header first and load-more above it. toggleLoadMore
            // here gets the parameter isLoadMoreEnabled, not the field that was just cleared.
            case CHANGE_LIST:
                mMessageModals.clear();
                mMessageModals.addAll(messageModals);
                this.isLoadMoreEnabled = false;
                isLoadMoreAdded = false;
                mMatchId = mMatchtId;
                addSparkHeader(isSparkHeaderReq);
                toggleLoadMore(isLoadMoreEnabled);
                notifyDataSetChanged();
                break;
            case GET_ITEM:
                // Callers must pass a position inside the list; ArrayList.get throws
                // IndexOutOfBoundsException otherwise.
                return mMessageModals.get(position);
            case UPDATE_ITEM:
                if (mMessageModals != null) {
                    // Lookup uses MessageModal.equals, so the new object must compare equal to the
                    // stored one; remove then add at the same index keeps every other row in
                    // place.
                    int removePosition = mMessageModals.indexOf(messageModal);
                    if (removePosition != -1) {
                        mMessageModals.remove(removePosition);
                        mMessageModals.add(removePosition, messageModal);
                        notifyItemChanged(removePosition);
                    }
                }
                break;
            case REPLACE_ITEM:
                // A probe MessageModal carrying only oldMsgID is searched with indexOf, so
                // matching depends on MessageModal.equals accepting a probe that holds just the
                // message id. An unset oldMsgID skips the action.
                if (mMessageModals != null && Utility.isSet(oldMsgID)) {
                    MessageModal oldMessageModal = new MessageModal(Utility.getMyId(mContext));
                    oldMessageModal.setMsg_id(oldMsgID);
                    int removePosition = mMessageModals.indexOf(oldMessageModal);
                    if (removePosition != -1) {
                        mMessageModals.remove(removePosition);
                        mMessageModals.add(removePosition, messageModal);
                        notifyItemChanged(removePosition);
                    }
                }
                break;
            case REPLACE_AND_MOVE_ITEM_ON_NEW_POSITION:
                if (mMessageModals != null && Utility.isSet(oldMsgID)) {
                    MessageModal oldMessageModal = new MessageModal(Utility.getMyId(mContext));
                    oldMessageModal.setMsg_id(oldMsgID);
                    int oldPosition = mMessageModals.indexOf(oldMessageModal);
                    if (oldPosition != -1) {
                        mMessageModals.remove(oldPosition);
                        // The incoming position counts messages without the load-more row, so it
                        // is shifted by one when that row is present; it is then clamped to the
                        // list end, and a negative value keeps the old slot. Example: load-more
                        // present, 10 rows, message at 5, position 2: after removal 9 rows remain,
                        // position becomes 3, and the message is inserted at 3.
                        if (isLoadMoreAdded && position >= 0) {
                            position++;
                        }
                        if (position > mMessageModals.size()) {
                            position = mMessageModals.size();
                        }
                        if (position < 0) {
                            position = oldPosition;
                        }
                        mMessageModals.add(position, messageModal);
                        // Same slot means one changed row. Otherwise refresh starts at the lower
                        // of the two indexes with a count equal to the list size, since every row
                        // between them has shifted by one.
                        if(position == oldPosition){
                            notifyItemChanged(oldPosition);
                        }
                        else {
                            notifyItemRangeChanged((oldPosition > position)? position: oldPosition, mMessageModals.size());
                        }
                    }
                }
                break;
            case ADD_ITEM:
                // Inserts without notifying; callers either follow up with a full refresh or run
                // before the list is shown. A null message or negative position is ignored.
                if (mMessageModals != null && messageModal != null && position >= 0) {
                    mMessageModals.add(position, messageModal);
                }
                break;
            case REMOVE_ITEM_BY_MESSAGE_ID:
                // Finds the row with a probe holding only the message id, as REPLACE_ITEM does,
                // and notifies the removal only when asked to.
                if (mMessageModals != null) {
                    MessageModal oldMessageModal = new MessageModal(Utility.getMyId(mContext));
                    oldMessageModal.setMsg_id(oldMsgID);
                    int removePosition = mMessageModals.indexOf(oldMessageModal);
                    if (removePosition != -1) {
                        mMessageModals.remove(removePosition);
                        if (notifyDatasetChanged) {
                            notifyItemRemoved(removePosition);
                        }
                    }

                    break;
                }
            case REMOVE_ITEM_BY_POSITION:
                // Out-of-range positions are ignored. Passing notifyDatasetChanged as false lets
                // toggleLoadMore remove a row silently and refresh everything once afterwards.
                if (mMessageModals != null && mMessageModals.size() > position && position >= 0) {
                    mMessageModals.remove(position);
                    if (notifyDatasetChanged) {
                        notifyItemRemoved(position);
                    }
                    break;
                }
            default:
                break;
        }
        return null;
    }

    public void removeAt(int position, boolean notifyDatasetChanged) {
        modifyMessageModals(MESSAGE_MODALS_ACTION.REMOVE_ITEM_BY_POSITION, null, position, null, false, false, null, null, notifyDatasetChanged);
    }

    public void removeItem(String msg_id) {
        modifyMessageModals(MESSAGE_MODALS_ACTION.REMOVE_ITEM_BY_MESSAGE_ID, null, -1, null, false, false, null, msg_id, true);
    }

    /**
     * Turns the view type, which getItemViewType takes from MessageType.getValue, back into a
     * MessageType and inflates the layout for it. TEXT and SPARK share TextViewHolder, and both
     * nudge variants share NudgeViewHolder; a type without a case leaves holder null.
     */
    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageType type = MessageType.getMessageTypeFromValue(viewType);
        ChatViewHolder holder = null;
        View view;
        switch (type) {
            case TEXT:
            case SPARK:
                view = LayoutInflater.from(parent.getContext()).inflate(2131427623, null);
                holder = new TextViewHolder(view);
                break;
            case IMAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131427615, null);
                holder = new ImageViewHolder(view);
                break;
            case STICKER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131427622, null);
                holder = new StickerViewHolder(view);
                break;

            case LOAD_MORE:
                view = LayoutInflater.from(parent.getContext()).inflate(2131427617, null);
                holder = new LoadMoreViewHolder(view);
                break;
            case NUDGE_SINGLE:
            case NUDGE_DOUBLE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131427618, null);
                holder = new NudgeViewHolder(view);
                break;
            case QUIZ_MESSAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131427619, null);
                holder = new QuizViewHolder(view);
                break;
            case CD_ASK:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131427611, null);
                holder = new CDAskViewHolder(view);
                break;
            case CD_VOUCHER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131427612, null);
                holder = new CDVoucherViewHolder(view);
                break;
            case IMAGE_LINK:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131427616, null);
                holder = new ImageLinkViewHolder(view);
                break;
            case SHARE_EVENT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131427620, null);
                holder = new EventViewHolder(view);
                break;
            case SPARK_HEADER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131427621, null);
                holder = new SparkHeaderViewHolder(view);
                break;
            default:
                break;
        }
        return holder;

    }

    /**
     * Order matters: initialize fills the type-specific views first, then initializeRetryContainer
     * sets status, date, alignment and listeners, and it needs position to compare dates with the
     * previous row.
     */
    @Override
    public void onBindViewHolder(ChatViewHolder chatViewHolder, int position) {
        TmLogger.d(TAG,
                "onBindViewHolder ::: position : " + position + " mMessageModals.size() : " + mMessageModals.size());

        MessageModal messageModal = modifyMessageModals(MESSAGE_MODALS_ACTION.GET_ITEM, null, position, null, false, false, null, null, true);
        if (messageModal != null) {
            chatViewHolder.initialize(messageModal);
            chatViewHolder.initializeRetryContainer(messageModal, position);
        }
    }

    /**
     * Hides all three status icons, then shows at most one according to the message state and
     * writes the time label. Returns true only for OUTGOING_FAILED, which tells
     * initializeRetryContainer to attach the retry handler; every other state returns false.
     */
    private boolean showTimeAndTicker(MessageModal messageModal, ChatViewHolder chatViewHolder) {

        Preconditions.checkNotNull(chatViewHolder.msg_read_image).setVisibility(View.GONE);
        Preconditions.checkNotNull(chatViewHolder.msg_send_image).setVisibility(View.GONE);
        Preconditions.checkNotNull(chatViewHolder.msg_fail_image).setVisibility(View.GONE);
        switch (messageModal.getMessageState()) {
            case OUTGOING_READ:
            case OUTGOING_DELIVERED:
            case OUTGOING_SENT:
                // Outgoing messages in the match whose id is admin never get a tick. Otherwise the
                // read tick shows when the last-seen string sorts at or after the message
                // timestamp; String.compareTo matches time order only when both strings share the
                // same fixed-width format, for example "1700" against "1699" gives read.
                if (!messageModal.getMatch_id().equalsIgnoreCase("admin")) {
                    if (Utility.isSet(last_seen_receiver_tstamp) && last_seen_receiver_tstamp
                            .compareTo(messageModal.getTstamp()) >= 0) {
                        chatViewHolder.msg_read_image.setVisibility(View.VISIBLE);
                    } else {
                        chatViewHolder.msg_send_image.setVisibility(View.VISIBLE);
                    }
                }
                Preconditions.checkNotNull(chatViewHolder.time).setText(messageModal.getMessageDisplayTime());
                break;
            case OUTGOING_FAILED:
                chatViewHolder.msg_fail_image.setVisibility(View.VISIBLE);
                // The failure label differs for deal asks and vouchers; every other type uses the
                // default failure string. The label is set from a string resource id.
                int failedResourceId = 2131690315;
                if (messageModal.getMessageType() == MessageType.CD_ASK) {
                    failedResourceId = 2131690316;
                } else if (messageModal.getMessageType() == MessageType.CD_VOUCHER) {
                    failedResourceId = 2131690317;
                }
                Preconditions.checkNotNull(chatViewHolder.time).setText(failedResourceId);
                return true;
            case OUTGOING_SENDING:
                // A message still sending shows a fixed status string instead of its time and no
                // icon.
                Preconditions.checkNotNull(chatViewHolder.time).setText(2131690577);
                break;
            case INCOMING_DELIVERED:
            case INCOMING_READ:
                Preconditions.checkNotNull(chatViewHolder.time).setText(messageModal.getMessageDisplayTime());
                break;
        }
        return false;
    }

    /**
     * Returns the deal data cached on the message, or looks it up in the date-spot database by the
     * user's id and the message's date-spot id. On a hit it copies the message's deal id, when
     * present, and type onto the result and caches it on the message so later binds skip the
     * database; on a miss nothing is cached and null is returned, so the next bind queries again.
     */
    private CuratedDealsChatsModal getAndSetCuratedDealsChatModal(Context context, MessageModal messageModal) {
        CuratedDealsChatsModal curatedDealsChatsModal = messageModal.getmCuratedDealsChatsModal();
        if (curatedDealsChatsModal == null) {
            curatedDealsChatsModal = DateSpotsDBHandler
                    .getDateSpot(Utility.getMyId(context), messageModal.getmDateSpotId(), context);
            if (curatedDealsChatsModal == null) {
                return null;
            } else {
                if (messageModal.getmDealId() != null) {
                    curatedDealsChatsModal.setmDealId(messageModal.getmDealId());
                }
                curatedDealsChatsModal.setmMessageType(messageModal.getMessageType());
            }
            messageModal.setmCuratedDealsChatsModal(curatedDealsChatsModal);
        }
        return curatedDealsChatsModal;
    }

    @Override
    public int getItemCount() {
        return (mMessageModals != null) ? mMessageModals.size() : 0;
    }

    /**
     * Returns the integer value of the row's MessageType, which onCreateViewHolder turns back into
     * a type; a null element falls back to TEXT.
     */
    @Override
    public int getItemViewType(int position) {
        MessageModal messageModal = modifyMessageModals(MESSAGE_MODALS_ACTION.GET_ITEM, null, position, null, false, false, null, null, true);
        if (messageModal != null) {
            return messageModal.getMessageType().getValue();
        } else {
            return MessageType.TEXT.getValue();
        }
    }

    /**
     * Operations accepted by modifyMessageModals; each call passes the arguments its action reads
     * and placeholder values for the rest.
     */
    private enum MESSAGE_MODALS_ACTION {GET_ITEM, ADD_ITEM, UPDATE_ITEM, REPLACE_ITEM, REPLACE_AND_MOVE_ITEM_ON_NEW_POSITION, REMOVE_ITEM_BY_MESSAGE_ID, REMOVE_ITEM_BY_POSITION, CHANGE_LIST}

    /**
     * Base holder for every row type. Subclasses call ButterKnife.bind in their own constructor,
     * and those whose rows reach the status logic set wrapper_layout to their bubble; the
     * LOAD_MORE and SPARK_HEADER holders leave it null, which works because
     * initializeRetryContainer returns early for them.
     */
    public abstract class ChatViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131298678)
        LinearLayout wrapper_container;

        @BindView(2131298679)
        LinearLayout wrapper_container_holder;

        @BindView(2131297486)
        View msg_read_image;

        @BindView(2131297487)
        View msg_send_image;

        @BindView(2131297485)
        ImageView msg_fail_image;

        @BindView(R.id.time)
        TextView time;

        @BindView(2131298174)
        TextView show_date;

        @BindView(2131298175)
        View date_layout;

        /**
         * Bubble container that receives the per-type click listener; each subclass looks it up
         * itself because its id differs by layout.
         */
        private RelativeLayout wrapper_layout;

        public ChatViewHolder(View itemView) {
            super(itemView);
        }

        public RelativeLayout getWrapper_layout() {
            return wrapper_layout;
        }

        public void setWrapper_layout(RelativeLayout wrapper_layout) {
            this.wrapper_layout = wrapper_layout;
        }

        /**
         * Throws NullPointerException if this layout did not bind the container.
         */
        public LinearLayout getWrapper_container() {
            return Preconditions.checkNotNull(wrapper_container);
        }

        public abstract void initialize(MessageModal messageModal);

        /**
         * Runs after initialize on every bind. A failed message gets its MessageModal as tag and
         * the retry handler on both the fail icon and the outer container, and the bubble listener
         * is cleared. Otherwise the bubble gets a type-specific tag and listener. Listeners are
         * set or cleared each time because a holder is reused for other messages of the same view
         * type.
         */
        public void initializeRetryContainer(final MessageModal messageModal, int position) {
            // The synthetic rows have no status, date or bubble to wire, and their holders never
            // set wrapper_layout.
            if (messageModal.getMessageType() == MessageType.LOAD_MORE || messageModal.getMessageType() == MessageType.SPARK_HEADER) {
                return;
            }

            Picasso.get().load(2131233283).noFade().into(msg_fail_image);

            if (showTimeAndTicker(messageModal, this)) {
                Preconditions.checkNotNull(msg_fail_image).setTag(messageModal);
                getWrapper_container().setTag(messageModal);
                Preconditions.checkNotNull(msg_fail_image).setOnClickListener(retryMessageClickListener);
                getWrapper_container().setOnClickListener(retryMessageClickListener);
                wrapper_layout.setOnClickListener(null);
            } else {
                switch (messageModal.getMessageType()) {
                    // Quiz and nudge bubbles open through the quiz handler; the fail icon and
                    // container listeners are cleared so a reused holder drops a retry handler
                    // left from an earlier failed message.
                    case QUIZ_MESSAGE:
                    case NUDGE_SINGLE:
                    case NUDGE_DOUBLE:
                        wrapper_layout.setTag(messageModal);
                        Preconditions.checkNotNull(msg_fail_image).setOnClickListener(null);
                        getWrapper_container().setOnClickListener(null);
                        wrapper_layout.setOnClickListener(onQuizItemInChatClickedListener);
                        break;
                    case CD_ASK:
                    case CD_VOUCHER:
                        wrapper_layout.setTag(messageModal);
                        Preconditions.checkNotNull(msg_fail_image).setOnClickListener(null);
                        getWrapper_container().setOnClickListener(null);
                        // Deal rows are not tappable while still sending; the handler returns once
                        // the row is rebound in another state.
                        if (messageModal.getMessageState() == MessageState.OUTGOING_SENDING) {
                            wrapper_layout.setOnClickListener(null);
                        } else {
                            wrapper_layout.setOnClickListener(onCDChatItemClickedListener);
                        }
                        break;
                    // Image rows only get the tag here; taps on the picture are handled by the
                    // listener ImageViewHolder.initialize puts on the image itself.
                    case IMAGE:
                        wrapper_layout.setTag(messageModal);
                        Preconditions.checkNotNull(msg_fail_image).setOnClickListener(null);
                        getWrapper_container().setOnClickListener(null);
                        break;
                    case IMAGE_LINK:
                        // Link rows open through the blog-link handler in any non-failed state,
                        // including while sending.
                        wrapper_layout.setTag(messageModal);
                        wrapper_layout.setOnClickListener(onBlogLinkItemInChatClickedListener);
                        break;
                    case SHARE_EVENT:
                        wrapper_layout.setTag(messageModal);
                        Preconditions.checkNotNull(msg_fail_image).setOnClickListener(null);
                        getWrapper_container().setOnClickListener(null);
                        // Shared events, like deal rows, are not tappable while still sending.
                        if (messageModal.getMessageState() == MessageState.OUTGOING_SENDING) {
                            wrapper_layout.setOnClickListener(null);
                        } else {
                            wrapper_layout.setOnClickListener(onEventChatItemClickedListener);
                        }
                        break;
                    default:
                        Preconditions.checkNotNull(msg_fail_image).setOnClickListener(null);
                        getWrapper_container().setOnClickListener(null);
                        wrapper_layout.setOnClickListener(null);
                        break;
                }
            }

            // Date separator: shown when the previous row's display date differs, hidden when it
            // matches. Example: if rows 4 and 5 fall on the same day, row 5 hides it; if row 5 is
            // the first message of a new day, it shows that date. At position 0 there is no
            // previous row, so oldDate stays null for the comparison.
            String newDate = messageModal.getMessageDisplayDate();
            if (Utility.isSet(newDate)) {
                String oldDate = null;
                if (position > 0) {
                    MessageModal modal = modifyMessageModals(MESSAGE_MODALS_ACTION.GET_ITEM, null, position - 1, null, false, false, null, null, true);
                    oldDate = modal.getMessageDisplayDate();
                }
                if (Utility.stringCompare(oldDate, newDate)) {
                    date_layout.setVisibility(View.GONE);
                } else {
                    show_date.setText(newDate);
                    date_layout.setVisibility(View.VISIBLE);
                }
            }

            // Both containers align right for the user's own messages and left for the other
            // person's.
            wrapper_container.setGravity(messageModal.isMessageSentByMe() ? Gravity.RIGHT : Gravity.LEFT);
            wrapper_container_holder.setGravity(messageModal.isMessageSentByMe() ? Gravity.RIGHT : Gravity.LEFT);
        }
    }

    /**
     * Holder for TEXT and SPARK rows: the display text goes into an emoji-capable view and the
     * bubble gets the sent or received background.
     */
    class TextViewHolder extends ChatViewHolder {

        @BindView(2131296647)
        EmojiconTextView message;

        public TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setWrapper_layout((RelativeLayout) view.findViewById(2131298677));
        }

        @Override
        public void initialize(MessageModal messageModal) {
            message.setText(messageModal.getDisplayMessage());
            // An OutOfMemoryError while setting the background is swallowed, leaving whatever
            // background the reused view already had.
            try {
                getWrapper_layout().setBackgroundResource(
                        messageModal.isMessageSentByMe() ? 2131230935
                                : 2131230937);
            } catch (OutOfMemoryError ignored) {
            }
        }
    }

    /**
     * Holder for photo rows. It loads a masked thumbnail from a WebP URL with a JPEG fallback,
     * shows upload, download or retry controls by message state, and handles taps as full-screen
     * view, manual download or retry. mImageProgressbar points at the bar that matters for the
     * current state: the upload bar when sending or failed, the download bar otherwise.
     */
    class ImageViewHolder extends ChatViewHolder {

        @BindView(2131297193)
        ImageView image_iv;

        @BindView(2131296523)
        ImageView cancel_iv;

        @BindView(2131298551)
        View upload_container;

        @BindView(2131297824)
        View progressbar_container;

        @BindView(2131297197)
        ProgressBar image_progressbar;

        @BindView(2131297190)
        ProgressBar image_download_progressbar;

        @BindView(2131297198)
        ImageView image_retry_iv;

        @BindView(2131297200)
        RelativeLayout image_wrapper;

        @BindView(2131297199)
        TextView image_size;

        /**
         * Bar driven by the manual download callbacks and shown for downloads in progress;
         * reassigned on every bind.
         */
        public ProgressBar mImageProgressbar;
        /**
         * Whether a tap on the image opens the full viewer; recomputed on every bind and set true
         * once a tapped download finishes.
         */
        public boolean isFullViewAllowed;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setWrapper_layout((RelativeLayout) view.findViewById(2131297200));
        }

        @Override
        public void initialize(final MessageModal messageModal) {

            // Mask and placeholder come in sent and received variants, and the message picks the
            // one matching its sender.
            final Constants.MessageState messageState = messageModal.getMessageState();
            final MaskTransformation maskTransformation = messageModal
                .getAndSetOptImageMaskTransformation(mCDAskMaskTransformationSent,
                    mCDAskMaskTransformationReceived);
            final int placeholderDrawable = messageModal
                .getAndSetOptImagePlaceholderDrawable(2131230930,
                    2131230929);
            final boolean isWebPUsed = messageModal.getAndSetOptIsWebPUsed();
            final String webPUrl = messageModal.getAndSetOptImageUri();
            final String jpgUrl = messageModal.getAndSetOptFallbackUri();
            // isImageLoaded is false when no WebP URL is set; otherwise it is what the cache
            // helper's into call returns, and it decides whether a received image is offered for
            // download or full view. The thumbnail is decoded as RGB_565, resized to dpToPx(432)
            // square, masked and centre-cropped, with the JPEG URL as fallback.
            boolean isImageLoaded = Utility.isSet(webPUrl) && ImageCacheHelper.with(mContext)
                .loadInFolder(webPUrl, messageModal.getMatch_id())
                    .config(Bitmap.Config.RGB_565)
                .fallback(jpgUrl,
                        new OnDataLoadedInterface() {
                            @Override
                            public void onLoadSuccess(long loadTime) {

                                // Success analytics: image size when known, match id, whether
                                // read-storage permission is held, and the load time.
                                HashMap<String, String> snowPlowMap = new HashMap<>();
                                String imgSize = messageModal.getAndSetOptImageSize();
                                if (Utility.isSet(imgSize)) {
                                    snowPlowMap.put("size", imgSize);
                                }
                                snowPlowMap.put("match_id", messageModal.getMatch_id());
                                snowPlowMap.put("storage_permission",
                                        String.valueOf(PermissionsHelper.hasPermission(mActivity,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)));
                                BrivoNexTrackEvent.trackEvent(mContext, "photo_share", "download_thumbnail",
                                        loadTime, "success", snowPlowMap);
                            }

                            @Override
                            public void onLoadFailure(Exception ex, long loadTime) {
                                // Timeouts and refused connections get one message, any other
                                // failure or a null exception another; the exception's own message
                                // is reported as the reason when there is an exception.
                                String errorMsg = ((ex != null) && ((ex instanceof SocketTimeoutException) || (ex
                                        instanceof ConnectException))) ?
                                        mContext.getString(2131689474) :
                                        mContext.getString(2131690099);
                                HashMap<String, String> snowPlowMap = new HashMap<>();
                                snowPlowMap.put("reason", ((ex != null) ? ex.getMessage() : errorMsg));
                                snowPlowMap.put("match_id", messageModal.getMatch_id());
                                String imgSize = messageModal.getAndSetOptImageSize();
                                if (Utility.isSet(imgSize)) {
                                    snowPlowMap.put("size", imgSize);
                                }

                                BrivoNexTrackEvent.trackEvent(mContext, "photo_share", "download_thumbnail",
                                        loadTime, "fail", snowPlowMap);

                            }
                        }).placeholder(placeholderDrawable)
                .resize(UiUtils.dpToPx(432), UiUtils.dpToPx(432)).transform(maskTransformation)
                .centerCrop().into(image_iv);
            // The WebP URL is kept in the view tag; the tap handler reads it back to open the full
            // viewer.
            if (Utility.isSet(webPUrl)) {
                image_iv.setTag(webPUrl);
            }
            // Detaches this reused bar from whatever message id it was registered under, so
            // updateProgress for an older message no longer moves it; removing through the values
            // view drops the first entry mapped to this bar.
            mIdToProgressbarMap.values().remove(image_progressbar);
            switch (messageState) {
                case INCOMING_DELIVERED:
                case INCOMING_READ:
                case OUTGOING_READ:
                case OUTGOING_DELIVERED:
                case OUTGOING_SENT:
                    // Delivered or received images hide every upload and retry control and reset
                    // the upload bar to zero.
                    mImageProgressbar = image_download_progressbar;
                    upload_container.setVisibility(View.GONE);
                    image_progressbar.setVisibility(View.GONE);
                    image_progressbar.setProgress(1);
                    image_progressbar.setProgress(0);
                    image_download_progressbar.setVisibility(View.GONE);
                    image_retry_iv.setVisibility(View.GONE);
                    progressbar_container.setVisibility(View.GONE);
                    break;
                case OUTGOING_SENDING:
                    // Sending: show the upload bar and register it under this message id so
                    // updateProgress can drive it.
                    mImageProgressbar = image_progressbar;
                    image_download_progressbar.setVisibility(View.GONE);
                    upload_container.setVisibility(View.VISIBLE);
                    image_progressbar.setVisibility(View.VISIBLE);
                    image_retry_iv.setVisibility(View.GONE);
                    progressbar_container.setVisibility(View.VISIBLE);
                    mIdToProgressbarMap.put(messageModal.getMsg_id(), image_progressbar);

                    // Progress above 1 means updates are already arriving. If the message already
                    // has a WebP or JPEG URL the upload is shown as complete at 100. Otherwise a
                    // QueryEvent for this match is posted on the bus to learn the current state.
                    if ((mImageProgressbar.getProgress() > 1)) {
                        //Upload progress is already under way; nothing to do.
                    } else if ((Utility.isSet(messageModal.getmWebPUrl())) || (Utility
                            .isSet(messageModal.getmJpegUrl()))) {
                        mImageProgressbar.setProgress(100);
                    } else {
                        //Firing a Query to Check State and Progress of the message
                        Utility.fireBusEvent(mContext, true, new QueryEvent(messageModal.getMatch_id(), 0));
                    }
                    break;
                case OUTGOING_FAILED:
                    // Failed: hide the reset upload bar and show the retry icon inside the
                    // progress container.
                    mImageProgressbar = image_progressbar;
                    image_download_progressbar.setVisibility(View.GONE);
                    upload_container.setVisibility(View.GONE);
                    image_progressbar.setProgress(1);
                    image_progressbar.setProgress(0);
                    image_progressbar.setVisibility(View.GONE);
                    Picasso.get().load(2131233441).into(image_retry_iv);
                    image_retry_iv.setVisibility(View.VISIBLE);
                    progressbar_container.setVisibility(View.VISIBLE);
                    break;
            }

            // Worked out by case: for the user's own message, full view is allowed unless the
            // state is OUTGOING_FAILED or OUTGOING_SENDING; for a received message, it is allowed
            // only when isImageLoaded is true.
            isFullViewAllowed =
                    !((!messageModal.isMessageSentByMe() || (messageState == MessageState.OUTGOING_FAILED) || (messageState
                            == MessageState.OUTGOING_SENDING)) && (messageModal.isMessageSentByMe() || (!isImageLoaded)));

            // A received image that is not loaded shows the progress container with either a
            // spinner, when a tapped download for this id is still running, or a download icon
            // plus the file size, the WebP or JPEG size depending on which format the message
            // uses.
            if (messageModal.isMessageSentByMe() || (isImageLoaded)) {
                image_size.setVisibility(View.GONE);
            } else {
                progressbar_container.setVisibility(View.VISIBLE);
                if (mIdToDownloadingMap.containsKey(messageModal.getMsg_id())) {
                    mImageProgressbar.setVisibility(View.VISIBLE);
                } else {
                    Picasso.get().load(2131231074).into(image_retry_iv);
                    image_retry_iv.setVisibility(View.VISIBLE);
                    image_size.setVisibility(View.VISIBLE);
                    image_size.setText(isWebPUsed ? messageModal.getmWebPSize() : messageModal.getmJpegSize());
                }
            }

            // Cancel posts a CancelEvent carrying this message id and match id on the bus.
            Picasso.get().load(2131231049).noFade().into(cancel_iv);
            cancel_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Utility.fireBusEvent(mContext, true,
                            new CancelEvent(messageModal.getMsg_id(), messageModal.getMatch_id()));
                }
            });

            // Tap logic: open full view when allowed; otherwise start a download for a received
            // image; otherwise, for the user's own message that is not still sending, which leaves
            // the failed case, retry.
            image_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFullViewAllowed) {
                        String url = String.valueOf(image_iv.getTag());
                        // The viewer opens only for a set URL that differs from the message's
                        // local URL.
                        if (Utility.isSet(url) && !Utility.stringCompare(messageModal.getmLocalUrl(), url)) {
                            ActivityHandler.startFullImageViewerActivity(mContext, new String[]{url}, false, true,
                                    messageModal.getMatch_id());
                        }
                    } else if (!messageModal.isMessageSentByMe()) {

                        // Without read-storage permission the download does not start: the
                        // permission is requested with code 201 and this tap ends, so the download
                        // waits for a later tap.
                        if (!PermissionsHelper.checkAndAskForPermission(mActivity,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                201)) {
                            return;
                        }

                        mImageProgressbar.setVisibility(View.VISIBLE);
                        image_retry_iv.setVisibility(View.GONE);
                        // The id is marked as downloading before the fetch so a rebind during it
                        // keeps the spinner; both callbacks remove the mark.
                        mIdToDownloadingMap.put(messageModal.getMsg_id(), true);
                        try {
                            // Fetches the WebP into this match's cache folder; on success the same
                            // URL is loaded into the view with the thumbnail's size, mask and
                            // placeholder.
                            ImageCacheHelper.with(mContext).loadInFolder(webPUrl, messageModal.getMatch_id())
                                    .config(Bitmap.Config.RGB_565).transform(maskTransformation)
                                .fetch(new OnDataLoadedInterface() {
                                           @Override
                                           public void onLoadSuccess(long loadTime) {
                                               ImageCacheHelper.with(mContext)
                                                   .loadInFolder(webPUrl, messageModal.getMatch_id())
                                                   .placeholder(placeholderDrawable)
                                                   .resize(UiUtils.dpToPx(432), UiUtils.dpToPx(432))
                                                   .transform(maskTransformation).centerCrop()
                           .into(image_iv);
                                               HashMap<String, String> snowPlowMap = new HashMap<>();
                                               if (Utility.isSet(image_size.getText().toString())) {
                                                   snowPlowMap.put("size", image_size.getText().toString());
                                               }
                                               snowPlowMap.put("match_id", messageModal.getMatch_id());
                                               BrivoNexTrackEvent.trackEvent(mContext, "photo_share",
                                                       "download_image", loadTime, "success", snowPlowMap);
                                               mImageProgressbar.setVisibility(View.GONE);
                                               image_size.setVisibility(View.GONE);
                                               progressbar_container.setVisibility(View.GONE);
                                               mIdToDownloadingMap.remove(messageModal.getMsg_id());
                                               // After a successful download the image opens in
                                               // full view without waiting for a rebind.
                                               isFullViewAllowed = true;
                                           }

                                           @Override
                                           public void onLoadFailure(Exception ex, long loadTime) {
                                               // Failure resets and hides the bar, brings back the
                                               // retry icon and shows an alert chosen by cause:
                                               // timeout or refused connection, missing file, or
                                               // anything else, which also covers a null exception.
                                               mImageProgressbar.setProgress(1);
                                               mImageProgressbar.setProgress(0);
                                               mImageProgressbar.setVisibility(View.GONE);
                                               image_retry_iv.setVisibility(View.VISIBLE);
                                               progressbar_container.setVisibility(View.VISIBLE);
                                               mIdToDownloadingMap.remove(messageModal.getMsg_id());
                                               String errorMsg;
                                               if (ex != null) {
                                                   if ((ex instanceof SocketTimeoutException)
                                                           || (ex instanceof ConnectException)) {
                                                       errorMsg = mContext.getString(2131689474);
                                                   } else if (ex instanceof FileNotFoundException) {
                                                       errorMsg =
                                                               mContext.getString(2131689867);
                                                   } else {
                                                       errorMsg = mContext.getString(2131690099);
                                                   }
                                               } else {
                                                   errorMsg = mContext.getString(2131690099);
                                               }
                                               AlertsHandler.showMessage(mActivity, errorMsg, false);

                                               HashMap<String, String> snowPlowMap = new HashMap<>();
                                               snowPlowMap.put("reason", ((ex != null) ? ex.getMessage() : errorMsg));
                                               if (Utility.isSet(image_size.getText().toString())) {
                                                   snowPlowMap.put("size", image_size.getText().toString());
                                               }
                                               snowPlowMap.put("match_id", messageModal.getMatch_id());
                                               BrivoNexTrackEvent.trackEvent(mContext, "photo_share",
                                                       "download_image", loadTime, "fail", snowPlowMap);

                                           }
                                       }

                            );
                        } catch (Exception e) {
                            //ignore
                        }
                    } else if (messageState != MessageState.OUTGOING_SENDING) {
                        // A message that already has a JPEG URL is shown at full progress before
                        // retrying; the retry handler receives the wrapper container, whose tag
                        // initializeRetryContainer set to the message for failed rows.
                        if (Utility.isSet(messageModal.getmJpegUrl())) {
                            image_progressbar.setProgress(100);
                        }
                        retryMessageClickListener.onClick(getWrapper_container());
                    }
                }
            });
        }
    }

    /**
     * Holder for sticker rows; the image URL and cache key both come from the message.
     */
    class StickerViewHolder extends ChatViewHolder {

        @BindView(2131298305)
        ImageView sticker_image;
        @BindView(2131297681)
        ProgressBar photoLoader;

        public StickerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setWrapper_layout((RelativeLayout) view.findViewById(2131298680));
        }

        @Override
        public void initialize(MessageModal messageModal) {
            final String imageUrl = messageModal.getAndSetOptStickerImageUrl(mContext);
            // With a key, the sticker loads through the keyed cache and stays hidden behind a
            // spinner until either callback fires; without a key it loads straight from the URL
            // with Picasso. With no URL nothing changes, so a reused view keeps its previous
            // sticker.
            if (Utility.isSet(imageUrl)) {
                final String key = messageModal.getAndSetOptStickerKey(mContext);
                if (Utility.isSet(key)) {
                    sticker_image.setVisibility(View.INVISIBLE);
                    photoLoader.setVisibility(View.VISIBLE);
                    ImageCacheHelper.with(mContext).loadWithKey(imageUrl, key)
                            .into(sticker_image, new OnDataLoadedInterface() {
                                @Override
                                public void onLoadSuccess(long loadTime) {
                                    photoLoader.setVisibility(View.GONE);
                                    sticker_image.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onLoadFailure(Exception ex, long loadTime) {
                                    photoLoader.setVisibility(View.GONE);
                                    sticker_image.setVisibility(View.VISIBLE);
                                }
                            });
                } else {
                    Picasso.get().load(imageUrl).into(sticker_image);
                }
            }
        }
    }

    /**
     * Holder for the load-more row; it binds no data and has no status views to wire.
     */
    class LoadMoreViewHolder extends ChatViewHolder {

        @BindView(2131297330)
        TextView mLoadMoreTV;

        public LoadMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mLoadMoreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the load-more row first, then tells the host to fetch older
                    // messages; showing the row again takes another toggleLoadMore(true).
                    toggleLoadMore(false);
                    onLoadMoreClickedListener.onClick(v);
                }
            });
        }

        @Override
        public void initialize(MessageModal modal) {
        }
    }

    /**
     * Holder for both nudge types: quiz name, nudge text and a circular quiz thumbnail cached
     * under the key derived from the quiz id.
     */
    class NudgeViewHolder extends ChatViewHolder {

        @BindView(2131297849)
        TextView quiz_name;

        @BindView(2131297848)
        ImageView nudge_image;

        @BindView(2131297850)
        TextView quiz_nudge_text;

        public NudgeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setWrapper_layout((RelativeLayout) view.findViewById(2131297851));
        }

        @Override
        public void initialize(MessageModal messageModal) {
            quiz_name.setText(messageModal.getAndSetOptQuizName(mContext));
            quiz_nudge_text.setText(messageModal.getAndSetOptNewMessageText(mContext));
            QuizImage mQuizImage = messageModal.getAndSetOptQuizImage(mContext);
            // Without a quiz image the thumbnail view is left as it was.
            if (mQuizImage != null) {
                ImageCacheHelper.with(mContext)
                        .loadWithKey(mQuizImage.getThumbnailServerLocation(), QuizData.getImageCacheKeyFromId(messageModal.getQuiz_id()))
                        .transform(new CircleTransformation()).into(nudge_image, null);
            }
            try {
                getWrapper_layout().setBackgroundResource(
                        messageModal.isMessageSentByMe() ? 2131230935
                                : 2131230937);
            } catch (OutOfMemoryError ignored) {
            }
        }
    }

    /**
     * Holder for quiz messages: text, an optional flare badge, a circular quiz image and the sent
     * or received bubble.
     */
    class QuizViewHolder extends ChatViewHolder {

        @BindView(2131297845)
        EmojiconTextView quiz_message_text;
        @BindView(2131297844)
        ImageView quiz_message_image_flare;
        @BindView(2131297843)
        ImageView quiz_message_image;

        public QuizViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setWrapper_layout((RelativeLayout) view.findViewById(2131298681));
        }

        @Override
        public void initialize(MessageModal messageModal) {
            Picasso.get().load(2131233401).noFade().into(quiz_message_image_flare);

            quiz_message_text.setText(messageModal.getDisplayMessage());
            // The flare image is loaded on every bind, then shown or hidden by a flag taken from
            // the message.
            boolean showFlare = messageModal.getAndSetOptToShowVariable(mContext);
            if (showFlare) {
                quiz_message_image_flare.setVisibility(View.VISIBLE);
            } else {
                quiz_message_image_flare.setVisibility(View.GONE);
            }

            QuizImage mQuizImage = messageModal.getAndSetOptQuizMsgImage(mContext);
            if (mQuizImage != null) {
                ImageCacheHelper.with(mContext)
                        .loadWithKey(mQuizImage.getThumbnailServerLocation(), QuizData.getImageCacheKeyFromId(messageModal.getQuiz_id()))
                        .transform(new CircleTransformation()).into(quiz_message_image, null);
            }

            try {
                getWrapper_layout().setBackgroundResource(
                        messageModal.isMessageSentByMe() ? 2131230935
                                : 2131230937);
            } catch (OutOfMemoryError ignored) {
            }
        }
    }

    /**
     * Holder for date-spot ask messages: the spot image, cropped, shaded by the gradient and
     * masked into the bubble, under the message text.
     */
    class CDAskViewHolder extends ChatViewHolder {

        @BindView(2131296545)
        ImageView cdNudgeIV;

        @BindView(2131296546)
        TextView cdNudgeMessageTV;

        public CDAskViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setWrapper_layout((RelativeLayout) view.findViewById(2131296547));
        }

        @Override
        public void initialize(MessageModal messageModal) {
            final CuratedDealsChatsModal curatedDealsChatsModal =
                    getAndSetCuratedDealsChatModal(mContext, messageModal);
            final MaskTransformation maskTransformation = messageModal
                .getAndSetOptCDAskMaskTransformation(mCDAskMaskTransformationSent,
                    mCDAskMaskTransformationReceived);
            final int placeholderDrawable = messageModal
                .getAndSetOptCDAskPlaceholderDrawable(2131230930,
                    2131230929);
            // Text starts gray and turns white only when the image finishes loading. Without deal
            // data no image is requested and the text colour is left as the reused view had it.
            if (curatedDealsChatsModal != null) {
                cdNudgeMessageTV.setTextColor(mTextColorGray);
                // The image is resized to dpToPx(332) by dpToPx(166), then the shared crop trims
                // it around the centre to dpToPx(216) wide before gradient and mask; the date-spot
                // id serves as the cache key.
                ImageCacheHelper.with(mContext)
                    .loadWithKey(curatedDealsChatsModal.getmRectUri(), messageModal.getmDateSpotId())
                    .placeholder(placeholderDrawable)
                        .resize(UiUtils.dpToPx(332), UiUtils.dpToPx(166))
                        .transform(mCDAskCropTransformation)
                        .transform(mCDGradientTransformation)
                        .transform(maskTransformation)
                        .into(cdNudgeIV, new OnDataLoadedInterface() {
                            @Override
                            public void onLoadSuccess(long loadTime) {
                                cdNudgeMessageTV.setTextColor(Color.WHITE);
                            }

                            @Override
                            public void onLoadFailure(Exception ex, long loadTime) {
                                //Nothing for now
                            }
                        });
            }
            // The message text is set whether or not deal data was found.
            cdNudgeMessageTV.setText(messageModal.getMessage());
        }
    }

    /**
     * Holder for voucher messages: full-width spot image, address and message, with a border shown
     * once the image loads.
     */
    class CDVoucherViewHolder extends ChatViewHolder {

        @BindView(2131296555)
        TextView cdVoucherMessageTV;

        @BindView(2131296551)
        TextView cdVoucherAddressTV;

        @BindView(2131296553)
        ImageView cdVoucherIV;

        @BindView(2131296554)
        View cdVoucherBorder;

        public CDVoucherViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setWrapper_layout((RelativeLayout) view.findViewById(2131296556));
        }

        @Override
        public void initialize(final MessageModal messageModal) {
            final CuratedDealsChatsModal curatedDealsChatsModal =
                    getAndSetCuratedDealsChatModal(mContext, messageModal);
            if (curatedDealsChatsModal != null) {
                cdVoucherMessageTV.setTextColor(mTextColorGray);
                cdVoucherAddressTV.setTextColor(mTextColorGray);
                // Sized from the usable width: for example, with mScreenWidthPx at 1032 the
                // request is resized to 1032 by 516 before the voucher crop, gradient and mask.
                ImageCacheHelper.with(mContext)
                    .loadWithKey(curatedDealsChatsModal.getmRectUri(), messageModal.getmDateSpotId())
                    .placeholder(2131233649)
                        .resize(mScreenWidthPx, mScreenWidthPx / 2)
                        .transform(mCDVoucherCropTransformation)
                        .transform(mCDGradientTransformation)
                        .transform(mCDVoucherMaskTransformation)
                        .into(cdVoucherIV, new OnDataLoadedInterface() {
                            @Override
                            public void onLoadSuccess(long loadTime) {
                                cdVoucherMessageTV.setTextColor(Color.WHITE);
                                cdVoucherAddressTV.setTextColor(Color.WHITE);
                                cdVoucherBorder.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadFailure(Exception ex, long loadTime) {
                                //Nothing for now
                            }
                        });
                // The address is filled only when deal data was found.
                cdVoucherAddressTV.setText(curatedDealsChatsModal.getmAddress());
            }
            cdVoucherMessageTV.setText(messageModal.getMessage());
        }
    }

    /**
     * Holder for link rows showing a preview image; the image is cached under the match id and
     * always uses the received-side mask, whoever sent it.
     */
    class ImageLinkViewHolder extends ChatViewHolder {

        @BindView(2131297194)
        ImageView imageLinkIV;

        public ImageLinkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setWrapper_layout((RelativeLayout) view.findViewById(2131297195));
        }

        @Override
        public void initialize(MessageModal messageModal) {
            // A null link image URL skips the load, leaving the reused view's picture in place.
            if (messageModal.getaLinkImageUrl() != null) {
                ImageCacheHelper.with(mContext).loadWithKey(messageModal.getaLinkImageUrl(), messageModal.getMatch_id())
                        .resize(UiUtils.dpToPx(332), UiUtils.dpToPx(166))
                        .transform(mCDAskCropTransformation).transform(mCDAskMaskTransformationReceived)
                        .into(imageLinkIV, new OnDataLoadedInterface() {
                            @Override
                            public void onLoadSuccess(long loadTime) {
                            }

                            @Override
                            public void onLoadFailure(Exception ex, long loadTime) {
                                //Nothing for now
                            }
                        });
            }
        }
    }

    /**
     * Holder for shared events: the event image, cached under the event id, goes through the same
     * resize, crop, gradient and mask as ask rows, and the text turns from gray to white when it
     * loads.
     */
    class EventViewHolder extends ChatViewHolder {

        @BindView(2131296911)
        ImageView eventImage;
        @BindView(2131296924)
        TextView eventText;

        public EventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setWrapper_layout((RelativeLayout) view.findViewById(2131296926));
        }

        @Override
        public void initialize(final MessageModal messageModal) {
            // Unlike deal rows, event data is read straight from the message with no database
            // lookup; null data leaves the image untouched.
            final EventChatModal eventChatModal =
                    messageModal.getmEventChatModal();
            final MaskTransformation maskTransformation = messageModal
                .getAndSetOptEventMaskTransformation(mCDAskMaskTransformationSent,
                    mCDAskMaskTransformationReceived);
            final int placeholderDrawable = messageModal
                .getAndSetOptEventPlaceholderDrawable(2131230930,
                    2131230929);
            if (eventChatModal != null) {
                eventText.setTextColor(mTextColorGray);
                ImageCacheHelper.with(mContext)
                        .loadWithKey(eventChatModal.getmImageUrl(), eventChatModal.getmEventId())
                        .placeholder(placeholderDrawable)
                        .resize(UiUtils.dpToPx(332), UiUtils.dpToPx(166))
                        .transform(mCDAskCropTransformation)
                        .transform(mCDGradientTransformation)
                        .transform(maskTransformation)
                        .into(eventImage, new OnDataLoadedInterface() {
                            @Override
                            public void onLoadSuccess(long loadTime) {
                                eventText.setTextColor(Color.WHITE);
                            }

                            @Override
                            public void onLoadFailure(Exception ex, long loadTime) {
                                //Nothing for now
                            }
                        });
            }
            eventText.setText(messageModal.getMessage());
        }
    }

    /**
     * Header row for a spark conversation: a swipeable card with up to three circular photos, a
     * name line, a designation and a countdown.
     */
    class SparkHeaderViewHolder extends ChatViewHolder {

        @BindView(2131298227)
        View spark_header_card;

        @BindView(2131298231)
        ImageView spark_image_left;
        @BindView(2131298229)
        ImageView spark_image_center;
        @BindView(2131298232)
        ImageView spark_image_right;

        @BindView(2131298246)
        TextView spark_name_tv;

        @BindView(2131298223)
        TextView spark_designation_tv;

        @BindView(2131297938)
        DigitalTimerView reply_to_get_matched_tv;

        private View mItemView;

        public SparkHeaderViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);

            // The slide listener is attached to the card when the holder is created, so it must be
            // non-null whenever a header row can appear.
            mSlideListener.initialize(spark_header_card);
            spark_header_card.setOnTouchListener(mSlideListener);
            // The countdown is set up once per holder from the spark cached at creation and is not
            // restarted on bind. Remaining seconds are the timeout difference divided by 1000.
            // Example: 7200 seconds left is over 3600, so startTimer gets 7200 and 60000 (speed 60
            // times 1000); 1800 seconds gets 1000. With no start time a fixed string is shown
            // instead.
            if (mSparkModal != null && mSparkModal.getmStartTime() > 0) {
                long seconds =
                        TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(),
                                (mSparkModal.getmExpiredTimeInSeconds() * 1000L)) / 1000L;
                int speed = 1;
                if (seconds > 3600) {
                    speed = 60;
                }
                reply_to_get_matched_tv.startTimer(
                        (int) (TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(),
                                (mSparkModal.getmExpiredTimeInSeconds() * 1000L)) / 1000L),
                        speed * 1000);
            } else {
                reply_to_get_matched_tv.setText(2131690473);
            }

            // The tutorial animation is posted to run later on the UI thread rather than inside
            // the constructor, and each run raises the counter that shouldShowSparkMsgOneononeAnim
            // consults.
            if (SparksHandler.shouldShowSparkMsgOneononeAnim(mContext)) {
                //hook for ui tutorial
                mItemView.post(new Runnable() {
                    @Override
                    public void run() {
                        mSlideListener.startTutorialAnimation();
                        SparksHandler.incSparkMsgOneononeAnimCounter(mContext);
                    }
                });
            }

        }

        @Override
        public void initialize(MessageModal messageModal) {
            // Prefers the metadata cached by addSparkHeader and falls back to a database read for
            // the current match.
            MatchMessageMetaData mtchMsgMetadata = mSparkmatchMsgMetadata;
            if (mtchMsgMetadata == null) {
                mtchMsgMetadata = MessageDBHandler
                        .getMatchMessageMetaData(Utility.getMyId(mContext), mMatchId, mContext);
            }

            // Once the spark is mutual the whole header view is hidden rather than removed, so the
            // row keeps its slot in the list.
            if (mtchMsgMetadata.isMutualSpark()) {
                mItemView.setVisibility(View.GONE);
                return;
            }
            mItemView.setVisibility(View.VISIBLE);
            // The name line joins first name, age and city; age and city are added, each with a
            // leading space, only when set, formatted through string resources and rendered with
            // Html.fromHtml so markup in those resources takes effect.
            String cityStr = ((mSparkModal != null) && (Utility.isSet(mSparkModal.getmCity()))) ?
                    (" " + String.format(mContext.getString(2131690617), mSparkModal.getmCity())) :
                    "";
            String ageStr = (Utility.isSet(mtchMsgMetadata.getAge())) ?
                    " " + String.format(mContext.getString(2131690616), mtchMsgMetadata.getAge()) :
                    "";

            String text = mtchMsgMetadata.getFName() + ageStr + cityStr;
            spark_name_tv.setText(Html.fromHtml(text));

            // The designation line appears only when the cached spark has one.
            if ((mSparkModal != null) && (Utility.isSet(mSparkModal.getmDesignation()))) {
                spark_designation_tv.setVisibility(View.VISIBLE);
                spark_designation_tv.setText(mSparkModal.getmDesignation());
            } else {
                spark_designation_tv.setVisibility(View.GONE);
            }

            setImages(mSparkModal, mtchMsgMetadata);
        }

        /**
         * Shows the match's profile photo in the centre plus up to two spark images. count is 1
         * plus the number of spark images; for example two images give 3, putting images[0] on the
         * right, images[1] on the left and a dpToPx(60) left margin on the centre photo. One image
         * gives 2 with no left photo, none gives 1, and four or more fall into default and use the
         * three-photo layout.
         */
        private void setImages(SparkModal sparkModal, MatchMessageMetaData mtchMsgMetadata) {
            String[] images =
                    (sparkModal != null) ? sparkModal.getmImagesArray() : null;
            int count = 1 + ((images == null) ? 0 : images.length);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) spark_image_center.getLayoutParams();
            switch (count) {
                default:
                case 3:
                    Picasso.get().load(mtchMsgMetadata.getProfilePic())
                            .placeholder(UiUtils.getProfileDummyImageForMatch(mContext))
                            .transform(new CircleTransformation())
                            .into(spark_image_center);

                    Picasso.get().load(images[0])
                            .placeholder(UiUtils.getProfileDummyImageForMatch(mContext))
                            .transform(new CircleTransformation())
                            .into(spark_image_right);

                    Picasso.get().load(images[1])
                            .placeholder(UiUtils.getProfileDummyImageForMatch(mContext))
                            .transform(new CircleTransformation())
                            .into(spark_image_left);
                    spark_image_center.setVisibility(View.VISIBLE);
                    spark_image_left.setVisibility(View.VISIBLE);
                    spark_image_right.setVisibility(View.VISIBLE);
                    layoutParams.leftMargin = (UiUtils.dpToPx(60));
                    break;
                case 2:
                    Picasso.get().load(mtchMsgMetadata.getProfilePic())
                            .placeholder(UiUtils.getProfileDummyImageForMatch(mContext))
                            .transform(new CircleTransformation())
                            .into(spark_image_center);

                    Picasso.get().load(images[0])
                            .placeholder(UiUtils.getProfileDummyImageForMatch(mContext))
                            .transform(new CircleTransformation())
                            .into(spark_image_right);
                    spark_image_center.setVisibility(View.VISIBLE);
                    spark_image_left.setVisibility(View.GONE);
                    spark_image_right.setVisibility(View.VISIBLE);
                    layoutParams.leftMargin = (UiUtils.dpToPx(0));
                    break;
                case 1:
                    Picasso.get().load(mtchMsgMetadata.getProfilePic())
                            .placeholder(UiUtils.getProfileDummyImageForMatch(mContext))
                            .transform(new CircleTransformation())
                            .into(spark_image_center);

                    spark_image_center.setVisibility(View.VISIBLE);
                    spark_image_left.setVisibility(View.GONE);
                    spark_image_right.setVisibility(View.GONE);
                    layoutParams.leftMargin = (UiUtils.dpToPx(0));
                    break;
            }

            // The margin edited above is applied by setting the params back on the centre view.
            spark_image_center.setLayoutParams(layoutParams);
        }
    }
}
