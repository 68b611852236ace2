/*
 * Holds the sparks feature's client state and its server calls. The local sparks balance is a
 * string in the shared preference manager, the one-time animation and warning counters are
 * per-user values in RFHandler, and received sparks are rows in SparksDbHandler. PackagesHandler,
 * Sender and SparksReceiver each post to the sparks API URL through OkHttpHandler and report
 * through a listener that the caller may replace or clear. A successful send overwrites the local
 * balance with the server's count. toggleFragment mounts the matching dialog fragment in the
 * activity's sparks container and wires the listener into it.
 */
package com.brivonex.android.app.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.app.R;
import com.brivonex.android.app.billing.PaymentFor;
import com.brivonex.android.app.fragments.BuySparkDialogFragment;
import com.brivonex.android.app.fragments.SendSparkFragment;
import com.brivonex.android.app.fragments.SimpleDialogFragment;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.ActivityEventsListener;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.modal.SparkSendModal;
import com.brivonex.android.app.receivers.SparkExpiredAlarmReceiver;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.v2.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.brivonex.android.app.modal.SparkBlooperModal;
import com.brivonex.android.app.modal.SparkModal;
import com.brivonex.android.app.sqlite.SparksDbHandler;

public class SparksHandler {


    public static int getSparksLeft(Context mContext) {
        // Reads the string that insertSparks writes. An unset value counts as 0, and a stored
        // value that is not an integer string makes parseInt throw NumberFormatException.
        String sparks = User.getAppInstance().getSharedPrefManager().getString("RIGID_FIELD_SPARK_COUNTER");
        return Utility.isSet(sparks) ? Integer.parseInt(sparks) : 0;
    }

    public static boolean isSparksEnabled(Context mContext) {
        // A per-user flag, stored under the current user's id.
        return RFHandler.getBool(mContext, Utility.getMyId(mContext), "RIGID_FIELD_SPARK_ENABLED");
    }

    /**
     * @param mContext    Context of the caller
     * @param totalSparks Total sparks ( Rigid Field ONLY ! )
     */
    public static void insertSparks(Context mContext, int totalSparks) {

        //if the total count is < 0 : set to 0
        if (totalSparks < 0) {
            // The clamp keeps the stored balance non-negative: -3 from the server is stored as
            // "0", and isSparksPresent then reports false.
            totalSparks = 0;
        }

        // Stored as text, for example 5 as "5", which getSparksLeft parses back.
        User.getAppInstance().getSharedPrefManager().saveString(
                "RIGID_FIELD_SPARK_COUNTER", String.valueOf(totalSparks));

    }

    /**
     * Fetches the spark packages on sale (spark.php, action get_packages, as BuyNitroFragment does
     * for nitro) and reports them through PackageshandlerListener. register(null) drops a result
     * that arrives after the caller has gone.
     */
    public static class PackagesHandler {

        private final Context mContext;
        private PackageshandlerListener mPackageshandlerListener;
        /**
         * Optional. When set, it is sent as match_id with every later getPackages call until it is
         * replaced.
         */
        private String mMatchId;

        public interface PackageshandlerListener {
            /**
             * On failure the call carries null lists, 0 seconds and an error message. On success
             * it carries non-null lists, possibly empty, and a null message.
             */
            void onPackagesReceived(boolean success, ArrayList<SparkPackageModal> packages,
                                    ArrayList<String> description_strings, int discountPackageSeconds,
                                    String errorMessage);
        }

        public PackagesHandler(Context context, PackageshandlerListener packageshandlerListener) {
            mContext = context;
            mPackageshandlerListener = packageshandlerListener;
        }

        public void setmMatchId(String matchId) {
            mMatchId = matchId;
        }

        public void register(PackageshandlerListener packageshandlerListener) {
            mPackageshandlerListener = packageshandlerListener;
        }

        private void report(boolean success, ArrayList<SparkPackageModal> packages,
                            ArrayList<String> descriptions, int discountPackageSeconds, String error) {
            // Every result passes through here, so a cleared listener silently drops it.
            if (mPackageshandlerListener != null) {
                mPackageshandlerListener.onPackagesReceived(success, packages, descriptions,
                        discountPackageSeconds, error);
            }
        }

        /**
         * Calls are not merged: each one posts its own request and reports on its own.
         */
        public void getPackages(String source) {
            Map<String, String> params = new HashMap<>();
            params.put("action", "get_packages");
            // Sends the enum constant's name, taken from PaymentFor.spark.
            params.put("type", PaymentFor.spark.name());
            params.put("source", source);
            if (mMatchId != null) {
                params.put("match_id", mMatchId);
            }
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getSparksApiUrl(), params,
                    new CustomOkHttpResponseHandler(mContext) {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            // Any responseCode other than 200 is a failure, including a missing
                            // one, which optInt reads as 0. The server's error text is used when
                            // present, otherwise the generic server_error string.
                            if (response.optInt("responseCode") != 200) {
                                report(false, null, null, 0, response.optString("error",
                                        mContext.getString(R.string.server_error)));
                                return;
                            }
                            ArrayList<SparkPackageModal> packages = new ArrayList<>();
                            JSONArray packagesArray = response.optJSONArray("spark_packages");
                            // A missing spark_packages array leaves the list empty, but the call
                            // still reports success.
                            for (int i = 0; packagesArray != null && i < packagesArray.length(); i++) {
                                JSONObject p = packagesArray.optJSONObject(i);
                                SparkPackageModal sparkPackage = new SparkPackageModal();
                                sparkPackage.setmPackageSku(p.optString("google_sku"));
                                sparkPackage.setmTitle(p.optString("title"));
                                sparkPackage.setmSubtitle(p.optString("subtitle"));
                                sparkPackage.setmPrice(p.optString("price"));
                                sparkPackage.setOldPrice(p.optString("old_price"));
                                sparkPackage.setmCurrency(p.optString("currency"));
                                // Numeric fields absent from the JSON read as 0 and boolean ones
                                // as false, through optInt and optBoolean.
                                sparkPackage.setmSparkCount(p.optInt("spark_count"));
                                sparkPackage.setmExpiryDays(p.optInt("expiry_days"));
                                sparkPackage.setmDiscount(p.optInt("discount"));
                                sparkPackage.setmTag(p.optString("tag"));
                                sparkPackage.setmPesaDialogText(p.optString("pesa_dialog_text"));
                                sparkPackage.setMatchGuarantee(p.optBoolean("match_guarantee"));
                                sparkPackage.setFreeTag(p.optBoolean("free_tag"));
                                packages.add(sparkPackage);
                            }
                            ArrayList<String> descriptions = new ArrayList<>();
                            JSONArray descriptionsArray = response.optJSONArray("description_strings");
                            for (int i = 0; descriptionsArray != null && i < descriptionsArray.length(); i++) {
                                descriptions.add(descriptionsArray.optString(i));
                            }
                            // discount_package_seconds reads as 0 when the response lacks it.
                            report(true, packages, descriptions, response.optInt("discount_package_seconds"), null);
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
                            // Utility.isNetworkFailed chooses between the no-internet message and
                            // the server-error message.
                            report(false, null, null, 0, mContext.getString(Utility.isNetworkFailed(mContext,
                                    exception) ? R.string.no_internet : R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Sends a spark (spark.php, action send) and fetches what the user has in common with the
     * receiver (action get_commonalities, as InstaSparkFragment does). One send at a time; the
     * sparks left that the server returns replace the local count.
     */
    public static class Sender {

        private final Context mContext;
        private SparksSenderListener mSparksSenderListener;
        /**
         * True from the start of sendSpark until its callback reaches sent(). While true, it
         * blocks overlapping sends.
         */
        private boolean isSending;

        public interface SparksSenderListener {
            /**
             * receiverId is passed back so that a listener handling several requests can tell
             * which receiver the answer belongs to.
             */
            void onCommonalitiesReceived(boolean isSuccess, ArrayList<String> commonalities, String receiverId);

            /**
             * timeTaken is in whole seconds, counted from the start of sendSpark.
             */
            void onSparkSent(boolean success, ServerCodes code, long timeTaken);
        }

        public Sender(Context context, SparksSenderListener sparksSenderListener) {
            mContext = context;
            mSparksSenderListener = sparksSenderListener;
        }

        public void registerListener(SparksSenderListener sparksSenderListener) {
            mSparksSenderListener = sparksSenderListener;
        }

        public boolean isSending() {
            return isSending;
        }

        public void getCommonalities(final String receiverId, String scenesId) {
            Map<String, String> params = new HashMap<>();
            params.put("action", "get_commonalities");
            // The receiver goes as match_id, and scenesId, when given, goes as event_id.
            params.put("match_id", receiverId);
            if (scenesId != null) {
                params.put("event_id", scenesId);
            }
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getSparksApiUrl(), params,
                    new CustomOkHttpResponseHandler(mContext) {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            JSONArray array = response.optJSONArray("commonalities_string");
                            // Success needs both a 200 code and a commonalities_string array. An
                            // empty array is still success, with an empty list; failure gives a
                            // null list.
                            boolean success = response.optInt("responseCode") == 200 && array != null;
                            ArrayList<String> commonalities = null;
                            if (success) {
                                commonalities = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    commonalities.add(array.optString(i));
                                }
                            }
                            if (mSparksSenderListener != null) {
                                mSparksSenderListener.onCommonalitiesReceived(success, commonalities, receiverId);
                            }
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
                            if (mSparksSenderListener != null) {
                                mSparksSenderListener.onCommonalitiesReceived(false, null, receiverId);
                            }
                        }
                    });
        }

        public void sendSpark(SparkSendModal sparkSendModal) {
            if (isSending) {
                // A call made while a send is pending returns without any callback.
                return;
            }
            isSending = true;
            // Taken before the request, so timeTaken covers the whole round trip.
            final long startTime = System.currentTimeMillis();
            Map<String, String> params = new HashMap<>();
            params.put("action", "send");
            params.put("match_id", sparkSendModal.getmReceiverId());
            params.put("message", sparkSendModal.getmMessage());
            params.put("hash", sparkSendModal.getmSparkHash());
            params.put("unique_id", sparkSendModal.getmUniqueId());
            // The boolean is sent as the text true or false.
            params.put("has_liked_before", String.valueOf(sparkSendModal.ismHasLikedBefore()));
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getSparksApiUrl(), params,
                    new CustomOkHttpResponseHandler(mContext) {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            ServerCodes code;
                            // Success needs sparks_left as well as code 200, and only then is the
                            // local balance replaced by the server's number.
                            if (response.optInt("responseCode") == 200 && response.has("sparks_left")) {
                                insertSparks(mContext, response.optInt("sparks_left"));
                                code = ServerCodes.none;
                            } else if (Utility.isSet(response.optString("error"))) {
                                // The server's error text is stored on the others constant itself,
                                // and the listener reads it from the code it receives.
                                code = ServerCodes.others;
                                code.setmMessage(response.optString("error"));
                            } else {
                                // Otherwise error_code is mapped to a ServerCodes constant. When
                                // error_code is absent, server_error's own key is used.
                                code = ServerCodes.getServerCodeFromIntValue(
                                        response.optInt("error_code", ServerCodes.server_error.getKey()));
                                // A mapped none would report success without any balance update,
                                // so it becomes server_error. For example, responseCode 200 with
                                // no sparks_left and no error fields ends here as server_error.
                                if (code == ServerCodes.none) {
                                    code = ServerCodes.server_error;
                                }
                            }
                            sent(code == ServerCodes.none, code, startTime);
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
                            // Transport failures become internet_error or server_error, depending
                            // on whether the network failed.
                            sent(false, Utility.isNetworkFailed(mContext, exception) ?
                                    ServerCodes.internet_error : ServerCodes.server_error, startTime);
                        }
                    });
        }

        private void sent(boolean success, ServerCodes code, long startTime) {
            // Cleared before the listener runs, so the listener may start the next send from
            // inside onSparkSent.
            isSending = false;
            if (mSparksSenderListener != null) {
                // Uses integer division by 1000, so 2,900 ms reports 2 seconds.
                mSparksSenderListener.onSparkSent(success, code, (System.currentTimeMillis() - startTime) / 1000);
            }
        }
    }

    /**
     * The swipe tutorial on a chat's spark header is shown the first time only.
     */
    public static boolean shouldShowSparkMsgOneononeAnim(Context mContext) {
        // The counter reads 0 until incSparkMsgOneononeAnimCounter runs, so this is true before
        // the first increment and false after it.
        return RFHandler.getInt(mContext, Utility.getMyId(mContext), "SPARK_MSG_ONEONONE_ANIM_COUNTER", 0) < 1;
    }

    public static void incSparkMsgOneononeAnimCounter(Context mContext) {
        // Reads, adds one and writes back under the same per-user key, so two calls in a row leave
        // 2.
        RFHandler.insert(mContext, Utility.getMyId(mContext), "SPARK_MSG_ONEONONE_ANIM_COUNTER",
                RFHandler.getInt(mContext, Utility.getMyId(mContext), "SPARK_MSG_ONEONONE_ANIM_COUNTER", 0) + 1);
    }

    /**
     * The text of the "why not spark instead" dialog, as sent in the user flags.
     */
    public static String getWhyNotSparkInsteadContent(Context mContext) {
        // Null when the preference was never written.
        return SPHandler.getString(mContext, "WHY_NOT_SPARK_INSTEAD_MESSAGE");
    }

    /**
     * The spark dialogs the matches screens open.
     */
    public enum SparksDialogType {
        introducing_sparks, buy_spark, send_spark, one_spark_left, spark_purchased
    }

    public static boolean isSparksPresent(Context mContext) {
        // Uses the same balance as getSparksLeft, so an unset or 0 balance gives false.
        return getSparksLeft(mContext) > 0;
    }

    /**
     * Sparks received whose timer has not started yet want a badge on the conversations icon; it
     * is animated for the newest of them, whose match id is returned.
     */
    public static SparkBlooperModal checkForSparkBlooper(Context mContext) {
        String myId = Utility.getMyId(mContext);
        // The top spark is queried only when at least one spark is pending. Otherwise the badge is
        // off and no match id is returned.
        boolean required = SparksDbHandler.getPendingSparksCount(mContext, myId) > 0;
        SparkModal topSpark = required ? SparksDbHandler.getTopSpark(mContext, myId) : null;
        // The second flag is false when getTopSpark finds nothing, even though pending sparks were
        // counted.
        return new SparkBlooperModal(required, topSpark != null, topSpark != null ? topSpark.getmMatchId() : null);
    }

    /**
     * The swipe tutorial on the conversation list's spark card is shown the first time only.
     */
    public static boolean shouldShowSparkConvAnim(Context mContext) {
        // Follows the same one-time rule as the chat header tutorial, on its own counter.
        return RFHandler.getInt(mContext, Utility.getMyId(mContext), "SPARK_CONV_ANIM_COUNTER", 0) < 1;
    }

    public static void incSparkConvAnimCounter(Context mContext) {
        RFHandler.insert(mContext, Utility.getMyId(mContext), "SPARK_CONV_ANIM_COUNTER",
                RFHandler.getInt(mContext, Utility.getMyId(mContext), "SPARK_CONV_ANIM_COUNTER", 0) + 1);
    }

    /**
     * How often the message of a newly seen spark was revealed; a spark seen anew starts it over.
     */
    public static int getSparkWarningShownCounter(Context mContext) {
        return RFHandler.getInt(mContext, Utility.getMyId(mContext), "SPARK_WARNING_SHOWN_COUNTER", 0);
    }

    public static void incSparkWarningShownCounter(Context mContext) {
        // Builds on getSparkWarningShownCounter, so an unset counter becomes 1.
        RFHandler.insert(mContext, Utility.getMyId(mContext), "SPARK_WARNING_SHOWN_COUNTER",
                getSparkWarningShownCounter(mContext) + 1);
    }

    public static void resetSparkWarningShownCounter(Context mContext) {
        // Writing 0 makes the next read the same as a counter that was never set.
        RFHandler.insert(mContext, Utility.getMyId(mContext), "SPARK_WARNING_SHOWN_COUNTER", 0);
    }

    /**
     * A spark can be shown when the stored details of its match (a name at least) belong to it and
     * its timer, once started, has not run out.
     */
    public static boolean isValidSpark(SparkModal sparkModal, MatchMessageMetaData metaData) {
        // A start time of 0 means the spark has not been seen, and sparkStatusChanged replaces it
        // with the time it was seen. The expiry is widened to milliseconds as a long, so 3,600 s
        // becomes 3,600,000 ms and large values cannot overflow int. A null spark or metadata, or
        // metadata with a different match id, fails before any time check.
        return sparkModal != null && metaData != null && Utility.isSet(metaData.getFName())
                && Utility.stringCompare(sparkModal.getmMatchId(), metaData.getMatchId())
                && (sparkModal.getmStartTime() == 0 || TimeUtils.getTimeoutDifference(sparkModal.getmStartTime(),
                sparkModal.getmExpiredTimeInSeconds() * 1000L) > 0);
    }

    public static boolean isSparkExists(Context mContext, SparkModal sparkModal) {
        // Looks the spark up by match id for the current user only; the other fields of sparkModal
        // play no part.
        return SparksDbHandler.getSpark(mContext, Utility.getMyId(mContext), sparkModal.getmMatchId()) != null;
    }

    /**
     * Shows the spark dialog of the given type in the activity's sparks_dialog_container and returns
     * the fragment shown there. A buy or send dialog already shown is reused with the new data; any
     * other case puts a new fragment in. The listener is the one the dialog's fragment takes. Hiding
     * (toggle false) changes nothing here: the callers hide the container.
     */
    public static Fragment toggleFragment(FragmentActivity activity, Fragment currentFragment, Object listener,
                                          String matchId, String sparkHash, boolean toggle, SparksDialogType type,
                                          int newSparksAdded, int totalSparks, boolean isFromIntro, boolean isFromScenes,
                                          String scenesId, int likesDone, int hidesDone, int sparksDone,
                                          boolean favoritesViewed, boolean hasLikedBefore, boolean isTMSelectMember,
                                          String source) {
        // Nothing is created or replaced when hiding or when there is no type, and the fragment
        // passed in is returned unchanged.
        if (!toggle || type == null) {
            return currentFragment;
        }
        Object data;
        Fragment fragment;
        switch (type) {
            case buy_spark:
                BuySparkDialogFragment.BuySparkFragmentDataModal buyData = new BuySparkDialogFragment.BuySparkFragmentDataModal(
                        matchId, isFromIntro, likesDone, hidesDone, sparksDone, favoritesViewed, isFromScenes, scenesId, source);
                data = buyData;
                // Reuse needs the same fragment class and a fragment that is still added. A
                // detached fragment, or one of another class, is replaced by a new instance built
                // from the data.
                fragment = currentFragment instanceof BuySparkDialogFragment && currentFragment.isAdded() ?
                        currentFragment : BuySparkDialogFragment.newInstance(buyData);
                break;
            case send_spark:
                SendSparkFragment.SendSparkFragmentModal sendData = new SendSparkFragment.SendSparkFragmentModal(matchId,
                        sparkHash, isFromIntro, sparksDone, likesDone, hidesDone, isFromScenes, scenesId, hasLikedBefore);
                data = sendData;
                fragment = currentFragment instanceof SendSparkFragment && currentFragment.isAdded() ?
                        currentFragment : SendSparkFragment.newInstance(sendData);
                break;
            // introducing_sparks, one_spark_left and spark_purchased all land here. A new
            // SimpleDialogFragment is always built, so data stays null and never reaches
            // reInitialize.
            default:
                data = null;
                fragment = SimpleDialogFragment.newInstance(type == SparksDialogType.spark_purchased ?
                        SimpleDialogFragment.getSimpleDialogModal(activity, 3, newSparksAdded, totalSparks) :
                        type == SparksDialogType.one_spark_left ?
                                new SimpleDialogFragment.SimpleDialogModal(2, activity.getString(R.string.one_spark_left_header),
                                        activity.getString(R.string.buy_sparks), R.drawable.ic_spark_badge) :
                                new SimpleDialogFragment.SimpleDialogModal(1, activity.getString(R.string.introducing_sparks_header),
                                        activity.getString(R.string.try_it), R.drawable.ic_spark_profile));
        }
        ((ActivityEventsListener) fragment).registerListener(listener);
        // The listener has already been registered on every path. Each fragment here is cast to
        // ActivityEventsListener, so each must implement it. A reused fragment stays in place and
        // receives the new data through reInitialize.
        if (fragment == currentFragment) {
            ((ActivityEventsListener) fragment).reInitialize(data);
        } else {
            // commitAllowingStateLoss lets the swap run even after the activity has saved its
            // state. The cost is that the change can be lost if the activity is recreated.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sparks_dialog_container, fragment).commitAllowingStateLoss();
        }
        // Callers pass the returned fragment back as currentFragment on the next call, and that is
        // what makes reuse possible.
        return fragment;
    }

    /**
     * The sparks received: fetches them from spark.php (action get_sparks) into sparks_data, hands
     * the next one to show from there, and sends a spark's new status (seen, accepted, rejected)
     * before storing it. Results reach the listener on the main thread; register(null) drops those
     * that arrive after the caller has gone.
     */
    public static class SparksReceiver {

        public interface SparksReceiverListener {
            void loadSpark(SparkModal sparkModal);

            void onSparkfetchSuccess(int count);

            void onSparkfetchFailure();

            void onSparkUpdateSuccess(String userId, String matchId, SparkModal.SPARK_STATUS sparkStatus);

            void onSparkUpdateFailed(String userId, String matchId, SparkModal.SPARK_STATUS sparkStatus);
        }

        /**
         * For callers that only want to know how many sparks a fetch brought.
         */
        public static abstract class SimpleSparkReceiverListener implements SparksReceiverListener {
            /**
             * These empty defaults let a subclass implement only onSparkfetchSuccess.
             */
            @Override
            public void loadSpark(SparkModal sparkModal) {
            }

            @Override
            public void onSparkfetchFailure() {
            }

            @Override
            public void onSparkUpdateSuccess(String userId, String matchId, SparkModal.SPARK_STATUS sparkStatus) {
            }

            @Override
            public void onSparkUpdateFailed(String userId, String matchId, SparkModal.SPARK_STATUS sparkStatus) {
            }
        }

        private final Context mContext;
        /**
         * Null after register(null); every callback checks it first.
         */
        private SparksReceiverListener mListener;

        public SparksReceiver(Context context, SparksReceiverListener listener) {
            mContext = context;
            mListener = listener;
        }

        public void register(SparksReceiverListener listener) {
            mListener = listener;
        }

        /**
         * With fetchFromServer the list is fetched first and the next spark loaded from it;
         * otherwise the next stored spark is loaded right away.
         */
        public void getAndFetchSparks(boolean fetchFromServer) {
            if (fetchFromServer) {
                // Passes true, so the fetch itself loads the next spark once the list is stored.
                fetchSparks(true);
            } else if (mListener != null) {
                // Reads the local table only. getNextSpark's result, which may be null, goes
                // straight to loadSpark.
                mListener.loadSpark(SparksDbHandler.getNextSpark(mContext, Utility.getMyId(mContext)));
            }
        }

        /**
         * The sparks not seen yet are replaced by the server's list; seen ones keep their rows and
         * running timers. The count reported is that of the sparks the server sent.
         */
        public void fetchSparks(final boolean loadSpark) {
            Map<String, String> params = new HashMap<>();
            params.put("action", "get_sparks");
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getSparksApiUrl(), params,
                    new CustomOkHttpResponseHandler(mContext) {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            JSONArray sparks = response.optJSONArray("sparks");
                            // A non-200 code or a missing sparks array takes the same failure
                            // callback as a transport error.
                            if (response.optInt("responseCode") != 200 || sparks == null) {
                                onRequestFailure(null);
                                return;
                            }
                            String myId = Utility.getMyId(mContext);
                            // Pending rows are removed first, so the getSpark check below only
                            // finds sparks already seen, and their rows and timers are kept. A
                            // server spark whose match id is still stored is skipped rather than
                            // duplicated.
                            SparksDbHandler.removePendingSparks(mContext, myId);
                            ArrayList<SparkModal> newSparks = new ArrayList<>();
                            for (int i = 0; i < sparks.length(); i++) {
                                SparkModal spark = SparkModal.parseSpark(sparks.optJSONObject(i), myId);
                                if (SparksDbHandler.getSpark(mContext, myId, spark.getmMatchId()) == null) {
                                    newSparks.add(spark);
                                }
                            }
                            // All new sparks are inserted in one call after the loop.
                            SparksDbHandler.insertSparks(mContext, myId, newSparks);
                            if (mListener != null) {
                                // For example, if the server sends 3 sparks and one of them was
                                // already seen locally, 2 rows are inserted but 3 is reported.
                                mListener.onSparkfetchSuccess(sparks.length());
                            }
                            // The count is reported before loadSpark, so a listener always sees
                            // the two calls in that order.
                            if (loadSpark && mListener != null) {
                                mListener.loadSpark(SparksDbHandler.getNextSpark(mContext, myId));
                            }
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
                            if (mListener != null) {
                                mListener.onSparkfetchFailure();
                            }
                        }
                    });
        }

        /**
         * Sends the status (spark.php, action update_spark); once the server took it, it is stored
         * as sparkStatusChanged does.
         */
        public void updateSparkStatus(final SparkModal sparkModal, final SparkModal.SPARK_STATUS status) {
            Map<String, String> params = new HashMap<>();
            params.put("action", "update_spark");
            params.put("match_id", sparkModal.getmMatchId());
            // The enum name is sent as the status, for example seen.
            params.put("status", status.name());
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getSparksApiUrl(), params,
                    new CustomOkHttpResponseHandler(mContext) {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            if (response.optInt("responseCode") == 200) {
                                // The status is stored locally only after the server's 200, and
                                // with no message. Any other code goes through onRequestFailure
                                // and nothing local changes.
                                sparkStatusChanged(sparkModal, status, null);
                            } else {
                                onRequestFailure(null);
                            }
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
                            if (mListener != null) {
                                mListener.onSparkUpdateFailed(sparkModal.getmUserId(), sparkModal.getmMatchId(), status);
                            }
                        }
                    });
        }

        /**
         * Stores a status: seen starts the timer (and the alarm that drops the spark when it runs
         * out), accepted turns the spark into a conversation with the given message, rejected
         * removes it.
         */
        public void sparkStatusChanged(SparkModal sparkModal, SparkModal.SPARK_STATUS status, MessageModal messageModal) {
            String myId = Utility.getMyId(mContext);
            switch (status) {
                case seen:
                    // One time value drives both the stored timer start and the alarm's trigger
                    // time.
                    long startTime = System.currentTimeMillis();
                    SparksDbHandler.startSparkTimer(mContext, myId, sparkModal.getmMatchId(), startTime);
                    // The alarm fires at the start time plus the expiry; for example, 86,400 s
                    // gives startTime + 86,400,000 ms. The request code is the match id's hashCode
                    // and FLAG_UPDATE_CURRENT is set, so seeing the same match again replaces the
                    // pending alarm instead of adding another. AlarmManager.RTC uses wall-clock
                    // time and does not wake the device.
                    Intent intent = new Intent(mContext, SparkExpiredAlarmReceiver.class)
                            .putExtra("match_id", sparkModal.getmMatchId()).putExtra("user_id", myId);
                    ((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC,
                            startTime + sparkModal.getmExpiredTimeInSeconds() * 1000L,
                            PendingIntent.getBroadcast(mContext, sparkModal.getmMatchId().hashCode(), intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    break;
                case accepted:
                    // messageModal is passed on as given; updateSparkStatus passes null.
                    SparksDbHandler.sparkAccepted(mContext, myId, sparkModal.getmMatchId(), messageModal);
                    break;
                case rejected:
                    SparksDbHandler.sparkRejected(mContext, myId, sparkModal.getmMatchId());
                    break;
            }
            // The success callback comes after the local change for each status the switch
            // handles.
            if (mListener != null) {
                mListener.onSparkUpdateSuccess(sparkModal.getmUserId(), sparkModal.getmMatchId(), status);
            }
        }
    }
}
