/*
 * Loads and caches the current user's live-stream settings, and wraps the stream and sparks HTTP
 * calls: fetching stream lists, sending sparks, checking one stream's status, and fetching block
 * reasons and reporting a streamer. Each nested handler keeps a Context and a listener, builds a
 * CustomOkHttpResponseHandler for each request, posts through OkHttpHandler, and reports every
 * outcome through a single listener method. A response counts as successful only when its
 * "responseCode" is 200; all other codes, and transport failures, reach the listener with success
 * false. Listener calls are null-checked, so clearing a listener drops any result that arrives
 * later.
 */
package com.brivonex.android.app.stream;

import android.content.Context;

import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.R;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.AuditionStatus;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.StreamBlockReason;
import com.brivonex.android.app.modal.VideoSparkSendModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.ServerCodes;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamsHandler {

    /**
     * Reads the flag stored under the current user's id in RFHandler, so the value follows the
     * signed-in user rather than the device.
     */
    public static boolean isStreamEnabled(Context context) {
        return RFHandler.getBool(context, Utility.getMyId(context), "STREAM_ENABLED");
    }

    public static boolean isBroadcaster(Context context) {
        return RFHandler.getBool(context, Utility.getMyId(context), "STREAM_IS_BROADCASTER");
    }

    public static boolean isBroadcastingAllowed(Context context) {
        return RFHandler.getBool(context, Utility.getMyId(context), "STREAM_BROADCAST_ALLOWED");
    }

    public static boolean isViewingAllowed(Context context) {
        return RFHandler.getBool(context, Utility.getMyId(context), "STREAM_VIEW_ALLOWED");
    }

    /**
     * Returns true for the first three calls ever and false afterwards, because the count survives
     * restarts in SPHandler. For example, with a stored count of 2 it returns true and writes 3;
     * the next call reads 3, returns false and writes nothing.
     */
    public static boolean isTapToSendHeartsHeartsTBShown(Context context) {
        boolean shouldShow = false;
        int nudgeCount =
                SPHandler.getInt(context, "STREAM_HEARTS_NUDGE_COUNT_PERSISTANT", 0);
        // The nudge is shown at most three times
        if (nudgeCount < 3) {
            shouldShow = true;
        }
        // The counter is only written while the nudge is still shown, so it stops growing at 3.
        if (shouldShow) {
            SPHandler.setInt(context, "STREAM_HEARTS_NUDGE_COUNT_PERSISTANT",
                    nudgeCount + 1);
        }
        return shouldShow;
    }

    public enum STREAM_STATUS {
        active, disconnected, terminated;

        /**
         * Matches the exact, case-sensitive constant name. Null, an empty string or any other
         * spelling, such as "Active", returns null, so callers must handle null.
         */
        public static STREAM_STATUS getStatusFromString(String status) {
            if (active.name().equals(status)) {
                return active;
            }
            if (disconnected.name().equals(status)) {
                return disconnected;
            }
            if (terminated.name().equals(status)) {
                return terminated;
            }
            return null;
        }
    }

    public static class StreamListHandler {

        private StreamListListener mStreamListListener;
        private Context mContext;

        public StreamListHandler(Context context, StreamListListener streamListListener) {
            mContext = context;
            mStreamListListener = streamListListener;
        }

        /**
         * Only drops the listener; a request already in flight still completes, but its result is
         * discarded by the null checks in the callbacks.
         */
        public void unregister() {
            mStreamListListener = null;
        }

        /**
         * The flag selects the request type, the handler tag and the response layout that
         * parseStreams expects. The outcome always reaches the listener once, through
         * onFetchComplete.
         */
        public void fetchStreams(final boolean isMyBroadcasts) {

            CustomOkHttpResponseHandler okHttpResponseHandler =
                    new CustomOkHttpResponseHandler(mContext,
                            isMyBroadcasts ? "my_stream_list" : "stream_list", "fetch") {

                        @Override
                        public void onRequestSuccess(JSONObject response) {

                            boolean success = true;
                            String errmsg = null;
                            StreamLists streamList = null;
                            String tutorialUrl = null;

                            // A missing "responseCode" reads as 0 and so falls to the failure
                            // branch.
                            switch (response.optInt("responseCode")) {

                                case 200:
                                    streamList = parseStreams(response, isMyBroadcasts);
                                    // Picks the high-quality tutorial video on xxhdpi screens and
                                    // the low one otherwise; a missing key gives an empty string,
                                    // not null.
                                    if (UiUtils.isXxhdpi(mContext).booleanValue()) {
                                        tutorialUrl =
                                                response.optString("video_tutorial_url_high");
                                    } else {
                                        tutorialUrl = response.optString("video_tutorial_url_low");
                                    }
                                    break;
                                default:
                                    success = false;
                                    errmsg = mContext.getString(R.string.went_wrong);

                            }

                            if (mStreamListListener != null) {
                                mStreamListListener.onFetchComplete(success, streamList, errmsg,
                                        tutorialUrl);
                            }
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {

                            HashMap<String, String> properties = new HashMap<>();
                            if (exception != null) {
                                properties.put("error", exception.getMessage());
                            }

                            // Network failures get the no-internet text; every other exception,
                            // including a null one, gets the generic message.
                            if (mStreamListListener != null) {
                                int errMsgRsrcId = R.string.went_wrong;
                                if (Utility.isNetworkFailed(mContext, exception)) {
                                    errMsgRsrcId = R.string.no_internet;
                                }
                                mStreamListListener.onFetchComplete(false, null,
                                        mContext.getString(errMsgRsrcId), null);
                            }
                        }
                    };

            OkHttpHandler.httpPost(mContext, ConstantsUrls.getStreamApiUrl(),
                    GetOkHttpRequestParams.getHttpRequestParams(
                            isMyBroadcasts ? Constants.HttpRequestType.GET_MY_BROADCASTS :
                                    Constants.HttpRequestType.GET_STREAM_LIST, null), okHttpResponseHandler);
        }

        /**
         * The two layouts differ: own broadcasts have "data" as an array of recorded streams plus
         * top-level "G-key" and "audition_flags", while the public list has "data" as an object
         * holding "live" and "vod" arrays. A null response or a missing "data" still returns a
         * StreamLists object, never null.
         */
        private StreamLists parseStreams(final JSONObject responseJsonObject,
                                         boolean isMyBroadcasts) {
            StreamLists parsedStreams = new StreamLists();
            if (responseJsonObject != null) {
                if (isMyBroadcasts) {
                    // Own broadcasts never carry live entries, so the live list is cleared
                    // explicitly.
                    parsedStreams.setmLiveStreams(null);
                    String goCoderKey = responseJsonObject.optString("G-key");
                    // The key is only cached when present and non-empty, so a response without it
                    // leaves any earlier stored key in place.
                    if (Utility.isSet(goCoderKey)) {
                        RFHandler.insert(mContext, Utility.getMyId(mContext),
                                "STREAM_GO_CODER_KEY", goCoderKey);
                    }
                    JSONObject jo_audition_flags =
                            responseJsonObject.optJSONObject("audition_flags");
                    if (jo_audition_flags != null) {
                        parsedStreams.setmAuditionStatus(AuditionStatus.getAuditionStatusFromString(
                                jo_audition_flags.optString("audition_status")));
                        parsedStreams.setmAuditionActionCta(
                                jo_audition_flags.optString("audition_action_cta"));
                        parsedStreams.setmAuditionActionMsg(
                                jo_audition_flags.optString("audition_action_msg"));
                    }
                    parsedStreams.setmVodStreams(
                            parseStreamList(responseJsonObject.optJSONArray("data"), false));
                } else {
                    JSONObject data = responseJsonObject.optJSONObject("data");
                    if (data != null) {
                        parsedStreams.setmLiveStreams(
                                parseStreamList(data.optJSONArray("live"), true));
                        parsedStreams
                                .setmVodStreams(parseStreamList(data.optJSONArray("vod"), false));
                    }
                }
            }
            return parsedStreams;

        }

        /**
         * Returns null when the array is missing but an empty list when it is present and empty,
         * so callers can tell an absent section from an empty one. Each entry is tagged live or
         * recorded by the isLive flag; an entry that is not a JSON object is passed to StreamItem
         * as null.
         */
        private ArrayList<StreamItem> parseStreamList(final JSONArray jsonArray,
                                                      final boolean isLive) {

            ArrayList<StreamItem> parsedStreamList = null;
            if (jsonArray != null) {
                parsedStreamList = new ArrayList<>();
                for (int indexStreamItem = 0; indexStreamItem < jsonArray
                        .length(); indexStreamItem++) {

                    parsedStreamList.add(new StreamItem(jsonArray.optJSONObject(indexStreamItem),
                            isLive));
                }
            }
            return parsedStreamList;
        }

        public interface StreamListListener {

            void onFetchComplete(boolean success, StreamLists streamLists, String errmsg,
                                 String tutorialUrl);
        }
    }

    /**
     * Spark sends and status checks for a viewer share one listener. mCurrentTime holds the start
     * time of the latest spark request, and isSparkBeingSent lets only one spark request run at a
     * time.
     */
    public static class Viewer {

        private StreamViewerEventsListener mSparksSenderListener;
        private Context mContext;
        private long mCurrentTime = 0;
        private boolean isSparkBeingSent = false;


        public Viewer(Context context, StreamViewerEventsListener streamViewerEventsListener) {
            mContext = context;
            mSparksSenderListener = streamViewerEventsListener;
        }

        /**
         * A call made while another spark is still pending is ignored, with no request and no
         * callback. The flag is cleared in both callbacks before the listener runs, so the
         * listener may send again at once.
         */
        public void sendSpark(VideoSparkSendModal videoSparkSendModal) {
            if (!isSparkBeingSent) {
                isSparkBeingSent = true;
                CustomOkHttpResponseHandler okHttpResponseHandler =
                        new CustomOkHttpResponseHandler(mContext) {
                            @Override
                            public void onRequestSuccess(JSONObject response) {
                                boolean success = true;
                                ServerCodes sparkSentErrorStat = ServerCodes.none;
                                Calendar cal = Calendar.getInstance();
                                long currentTime = cal.getTimeInMillis();
                                // Elapsed time in whole seconds since the request was posted,
                                // truncated; for example, 2,500 ms gives 2.
                                long sec = (currentTime - mCurrentTime) / 1000;
                                // A missing code defaults to 403, so a response without
                                // "responseCode" takes the error-parsing path rather than the
                                // generic failure.
                                int responseCode = response.optInt("responseCode", 403);
                                switch (responseCode) {
                                    case 200:
                                        // A 200 that carries "error" is still a failure, but
                                        // sparkSentErrorStat stays ServerCodes.none.
                                        if (response.has("error")) {
                                            success = false;
                                        } else if (response.has("sparks_left")) {
                                            int mSparks = response.optInt("sparks_left");
                                            SparksHandler.insertSparks(mContext, mSparks);

                                            MessageModal messageModal =
                                                    parseForMessageModal(
                                                            response.optJSONObject("message"));
                                            if (messageModal != null) {
                                                MessageDBHandler
                                                        .insertAMessage(mContext,
                                                                Utility.getMyId(mContext),
                                                                messageModal, true,
                                                                Constants.FetchSource.LOCAL,
                                                                false);
                                            }

                                        }
                                        break;
                                    case 403:
                                        success = false;
                                        String message = response.optString("error");
                                        // A server-supplied error text takes priority and is
                                        // carried in ServerCodes.others; otherwise the numeric
                                        // "error_code" is mapped, defaulting to server_error when
                                        // absent.
                                        if (Utility.isSet(message)) {
                                            sparkSentErrorStat = ServerCodes.others;
                                            sparkSentErrorStat.setmMessage(message);
                                        } else {
                                            int errorCode =
                                                    response.optInt("error_code",
                                                            ServerCodes.server_error.getKey());
                                            sparkSentErrorStat =
                                                    ServerCodes.getServerCodeFromIntValue(
                                                            errorCode);
                                        }

                                        // Keeps the local spark count in step when the server says
                                        // none are left.
                                        if (sparkSentErrorStat == ServerCodes.no_sparks) {
                                            SparksHandler.insertSparks(mContext, 0);
                                        }
                                        break;
                                    default:
                                        success = false;
                                        break;

                                }
                                isSparkBeingSent = false;
                                if (mSparksSenderListener != null) {
                                    mSparksSenderListener
                                            .onSparkSent(success, sparkSentErrorStat, sec);
                                }

                            }

                            @Override
                            public void onRequestFailure(Exception exception) {
                                Calendar cal = Calendar.getInstance();
                                long currentTime = cal.getTimeInMillis();
                                long sec = (currentTime - mCurrentTime) / 1000;
                                isSparkBeingSent = false;
                                if (mSparksSenderListener != null) {
                                    mSparksSenderListener
                                            .onSparkSent(false,
                                                    Utility.getNetworkErrorCode(mContext,
                                                            exception), sec);
                                }
                            }
                        };
                // The start time is set just before posting, because both callbacks subtract it to
                // compute the elapsed seconds.
                mCurrentTime = Calendar.getInstance().getTimeInMillis();
                OkHttpHandler.httpPost(mContext, ConstantsUrls.getSparksApiUrl(),
                        GetOkHttpRequestParams.getHttpRequestParams(
                                Constants.HttpRequestType.VIDEO_SEND_SPARK, videoSparkSendModal),
                        okHttpResponseHandler);
            }
        }

        /**
         * Builds a message only when "msg_id" is present and non-empty, otherwise returns null.
         * The message is stored as an outgoing, already-sent text owned by the current user.
         */
        private MessageModal parseForMessageModal(final JSONObject response_data) {
            MessageModal messageModal = null;
            if (response_data != null) {
                String msgId = response_data.optString("msg_id");
                if (Utility.isSet(msgId)) {
                    messageModal = new MessageModal(Utility.getMyId(mContext));
                    messageModal.parseMessage(msgId, response_data.optString("msg"),
                            response_data.optString("time"),
                            MessageModal.MessageType.TEXT.name(),
                            response_data.optString("receiver_id"),
                            Constants.MessageState.OUTGOING_SENT, 0, null,
                            null);
                }
            }
            return messageModal;
        }

        /**
         * Asks for one stream's current state and reports through onStreamStatusReceived; on a 200
         * the item may still be null if parseStreamItem finds no usable entry.
         */
        public void fetchStreamStatus(String streamId) {

            CustomOkHttpResponseHandler okHttpResponseHandler =
                    new CustomOkHttpResponseHandler(mContext) {

                        @Override
                        public void onRequestSuccess(JSONObject response) {

                            boolean success = true;
                            String errmsg = null;
                            StreamItem streamItem = null;
                            switch (response.optInt("responseCode")) {

                                case 200:
                                    streamItem = parseStreamItem(response);
                                    break;
                                default:
                                    success = false;
                                    errmsg = mContext.getString(R.string.went_wrong);

                            }
                            if (mSparksSenderListener != null) {
                                mSparksSenderListener
                                        .onStreamStatusReceived(success, errmsg, streamItem);
                            }
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
                            if (mSparksSenderListener != null) {
                                int errMsgRsrcId = R.string.went_wrong;
                                if (Utility.isNetworkFailed(mContext, exception)) {
                                    errMsgRsrcId = R.string.no_internet;
                                }
                                mSparksSenderListener.onStreamStatusReceived(false,
                                        mContext.getString(errMsgRsrcId), null);
                            }

                        }
                    };

            OkHttpHandler.httpPost(mContext, ConstantsUrls.getStreamApiUrl(),
                    GetOkHttpRequestParams.getHttpRequestParams(
                            Constants.HttpRequestType.GET_STREAM_STATUS, streamId),
                    okHttpResponseHandler);

        }

        /**
         * Uses only the first element of the "data" array. The item starts as live and is switched
         * to not live only for status "terminated"; "disconnected" or an unknown status stays
         * live. For example, a first element with status "terminated" yields a StreamItem with
         * live set to false.
         */
        private StreamItem parseStreamItem(final JSONObject jsonObject) {
            JSONArray data = jsonObject.optJSONArray("data");
            if (data != null && data.length() > 0) {
                JSONObject streamListItem = data.optJSONObject(0);
                if (streamListItem != null) {
                    StreamItem streamItem = new StreamItem(streamListItem, true);
                    if (STREAM_STATUS.getStatusFromString(streamListItem.optString("status"))
                            == STREAM_STATUS.terminated) {
                        streamItem.setLive(false);
                    }
                    return streamItem;
                }
            }
            return null;
        }

        public interface StreamViewerEventsListener {

            void onSparkSent(boolean success, ServerCodes sparkErrorCode, long triedTime);

            void onStreamStatusReceived(boolean success, String errmsg, StreamItem streamItem);
        }
    }

    /**
     * Fetches the reasons that can be given for reporting a streamer and sends a report. Both
     * calls answer through the same listener, on separate methods.
     */
    public static class ReportStreamerHandler {
        private Context mContext;
        private ReportStreamerListener mReportStreamerListener;

        public ReportStreamerHandler(Context context,
                                     ReportStreamerListener reportStreamerListener) {
            this.mContext = context;
            this.mReportStreamerListener = reportStreamerListener;
        }

        public void fetchReasons() {
            CustomOkHttpResponseHandler okHttpResponseHandler =
                    new CustomOkHttpResponseHandler(mContext, "stream_list", "fetch") {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            ArrayList<StreamBlockReason> reasons = null;
                            boolean success = true;
                            String errmsg = null;
                            switch (response.optInt("responseCode")) {
                                case 200:
                                    reasons = parseReasons(response);

                                    break;
                                default:
                                    success = false;
                                    errmsg = mContext.getString(R.string.went_wrong);
                            }
                            if (mReportStreamerListener != null) {
                                mReportStreamerListener.onFetchComplete(success, reasons, errmsg);
                            }
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
                            Map<String, String> properties = new HashMap<>();
                            if (exception != null) {
                                properties.put("error", exception.getMessage());
                            }

                            if (mReportStreamerListener != null) {
                                int errMsgRsrcId = R.string.went_wrong;
                                if (Utility.isNetworkFailed(mContext, exception)) {
                                    errMsgRsrcId = R.string.no_internet;
                                }

                                mReportStreamerListener.onFetchComplete(false, null,
                                        mContext.getString(errMsgRsrcId));
                            }
                        }
                    };

            OkHttpHandler.httpPost(mContext, ConstantsUrls.getStreamApiUrl(),
                    GetOkHttpRequestParams.getHttpRequestParams(
                            Constants.HttpRequestType.GET_STREAM_BLOCK_REASONS, null),
                    okHttpResponseHandler);
        }

        /**
         * Returns null both for a missing "data" array and for an empty one, unlike
         * parseStreamList. Entries that are not JSON objects are skipped, so the list can be
         * shorter than the array.
         */
        private ArrayList<StreamBlockReason> parseReasons(JSONObject response) {
            ArrayList<StreamBlockReason> reasons = null;
            if (response != null) {
                JSONArray jsonReasons = response.optJSONArray("data");
                if (jsonReasons != null && jsonReasons.length() > 0) {
                    reasons = new ArrayList<>();
                    for (int counter = 0; counter < jsonReasons.length(); counter++) {
                        JSONObject jsonReason = jsonReasons.optJSONObject(counter);
                        if (jsonReason != null) {
                            reasons.add(new StreamBlockReason(jsonReason));
                        }
                    }
                }
            }
            return reasons;
        }

        /**
         * The request parameters are built from the chosen reason, then the stream id is added to
         * that same map, so the map returned for REPORT_STREAM must accept new entries.
         */
        public void reportUser(StreamBlockReason reason, String streamId) {
            CustomOkHttpResponseHandler okHttpResponseHandler =
                    new CustomOkHttpResponseHandler(mContext, "stream_list", "fetch") {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            boolean success = true;
                            String errmsg = null;
                            switch (response.optInt("responseCode")) {
                                case 200:
                                    break;
                                default:
                                    success = false;
                                    errmsg = mContext.getString(R.string.went_wrong);
                            }
                            if (mReportStreamerListener != null) {
                                mReportStreamerListener.onReportComplete(success, errmsg);
                            }
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
                            Map<String, String> properties = new HashMap<>();
                            if (exception != null) {
                                properties.put("error", exception.getMessage());
                            }

                            if (mReportStreamerListener != null) {
                                int errMsgRsrcId = R.string.went_wrong;
                                if (Utility.isNetworkFailed(mContext, exception)) {
                                    errMsgRsrcId = R.string.no_internet;
                                }

                                mReportStreamerListener.onReportComplete(false,
                                        mContext.getString(errMsgRsrcId));
                            }
                        }
                    };

            Map<String, String> params = GetOkHttpRequestParams
                    .getHttpRequestParams(Constants.HttpRequestType.REPORT_STREAM, reason);
            params.put("stream_id", streamId);
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getStreamApiUrl(), params,
                    okHttpResponseHandler);
        }

        public interface ReportStreamerListener {
            void onFetchComplete(boolean success,
                                 ArrayList<StreamBlockReason> reasons, String errmsg);

            void onReportComplete(boolean success, String errmsg);
        }
    }
}
