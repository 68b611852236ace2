package com.brivonex.android.app.utility;

import android.content.Context;

import com.brivonex.android.app.R;
import com.brivonex.android.app.billing.PaymentFor;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.modal.SparkSendModal;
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
        String sparks = User.getAppInstance().getSharedPrefManager().getString("RIGID_FIELD_SPARK_COUNTER");
        return Utility.isSet(sparks) ? Integer.parseInt(sparks) : 0;
    }

    public static boolean isSparksEnabled(Context mContext) {
        return RFHandler.getBool(mContext, Utility.getMyId(mContext), "RIGID_FIELD_SPARK_ENABLED");
    }

    /**
     * @param mContext    Context of the caller
     * @param totalSparks Total sparks ( Rigid Field ONLY ! )
     */
    public static void insertSparks(Context mContext, int totalSparks) {

        //if the total count is < 0 : set to 0
        if (totalSparks < 0) {
            totalSparks = 0;
        }

        // The count is stored as a decimal string, e.g. 7 becomes "7", so readers must parse it
        // back.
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
        private String mMatchId;

        public interface PackageshandlerListener {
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
            if (mPackageshandlerListener != null) {
                mPackageshandlerListener.onPackagesReceived(success, packages, descriptions,
                        discountPackageSeconds, error);
            }
        }

        public void getPackages(String source) {
            Map<String, String> params = new HashMap<>();
            params.put("action", "get_packages");
            params.put("type", PaymentFor.spark.name());
            params.put("source", source);
            if (mMatchId != null) {
                params.put("match_id", mMatchId);
            }
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getSparksApiUrl(), params,
                    new CustomOkHttpResponseHandler(mContext) {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            if (response.optInt("responseCode") != 200) {
                                report(false, null, null, 0, response.optString("error",
                                        mContext.getString(R.string.server_error)));
                                return;
                            }
                            ArrayList<SparkPackageModal> packages = new ArrayList<>();
                            JSONArray packagesArray = response.optJSONArray("spark_packages");
                            for (int i = 0; packagesArray != null && i < packagesArray.length(); i++) {
                                JSONObject p = packagesArray.optJSONObject(i);
                                SparkPackageModal sparkPackage = new SparkPackageModal();
                                sparkPackage.setmPackageSku(p.optString("google_sku"));
                                sparkPackage.setmTitle(p.optString("title"));
                                sparkPackage.setmSubtitle(p.optString("subtitle"));
                                sparkPackage.setmPrice(p.optString("price"));
                                sparkPackage.setOldPrice(p.optString("old_price"));
                                sparkPackage.setmCurrency(p.optString("currency"));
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
                            report(true, packages, descriptions, response.optInt("discount_package_seconds"), null);
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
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
        private boolean isSending;

        public interface SparksSenderListener {
            void onCommonalitiesReceived(boolean isSuccess, ArrayList<String> commonalities, String receiverId);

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
            params.put("match_id", receiverId);
            if (scenesId != null) {
                params.put("event_id", scenesId);
            }
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getSparksApiUrl(), params,
                    new CustomOkHttpResponseHandler(mContext) {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            JSONArray array = response.optJSONArray("commonalities_string");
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
                return;
            }
            isSending = true;
            final long startTime = System.currentTimeMillis();
            Map<String, String> params = new HashMap<>();
            params.put("action", "send");
            params.put("match_id", sparkSendModal.getmReceiverId());
            params.put("message", sparkSendModal.getmMessage());
            params.put("hash", sparkSendModal.getmSparkHash());
            params.put("unique_id", sparkSendModal.getmUniqueId());
            params.put("has_liked_before", String.valueOf(sparkSendModal.ismHasLikedBefore()));
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getSparksApiUrl(), params,
                    new CustomOkHttpResponseHandler(mContext) {
                        @Override
                        public void onRequestSuccess(JSONObject response) {
                            ServerCodes code;
                            if (response.optInt("responseCode") == 200 && response.has("sparks_left")) {
                                insertSparks(mContext, response.optInt("sparks_left"));
                                code = ServerCodes.none;
                            } else if (Utility.isSet(response.optString("error"))) {
                                code = ServerCodes.others;
                                code.setmMessage(response.optString("error"));
                            } else {
                                code = ServerCodes.getServerCodeFromIntValue(
                                        response.optInt("error_code", ServerCodes.server_error.getKey()));
                                if (code == ServerCodes.none) {
                                    code = ServerCodes.server_error;
                                }
                            }
                            sent(code == ServerCodes.none, code, startTime);
                        }

                        @Override
                        public void onRequestFailure(Exception exception) {
                            sent(false, Utility.isNetworkFailed(mContext, exception) ?
                                    ServerCodes.internet_error : ServerCodes.server_error, startTime);
                        }
                    });
        }

        private void sent(boolean success, ServerCodes code, long startTime) {
            isSending = false;
            if (mSparksSenderListener != null) {
                mSparksSenderListener.onSparkSent(success, code, (System.currentTimeMillis() - startTime) / 1000);
            }
        }
    }

    /**
     * The swipe tutorial on a chat's spark header is shown the first time only.
     */
    public static boolean shouldShowSparkMsgOneononeAnim(Context mContext) {
        return RFHandler.getInt(mContext, Utility.getMyId(mContext), "SPARK_MSG_ONEONONE_ANIM_COUNTER", 0) < 1;
    }

    public static void incSparkMsgOneononeAnimCounter(Context mContext) {
        RFHandler.insert(mContext, Utility.getMyId(mContext), "SPARK_MSG_ONEONONE_ANIM_COUNTER",
                RFHandler.getInt(mContext, Utility.getMyId(mContext), "SPARK_MSG_ONEONONE_ANIM_COUNTER", 0) + 1);
    }

    /**
     * The text of the "why not spark instead" dialog, as sent in the user flags.
     */
    public static String getWhyNotSparkInsteadContent(Context mContext) {
        return SPHandler.getString(mContext, "WHY_NOT_SPARK_INSTEAD_MESSAGE");
    }

    /**
     * The spark dialogs the matches screens open.
     */
    public enum SparksDialogType {
        introducing_sparks, buy_spark, send_spark, one_spark_left, spark_purchased
    }

    public static boolean isSparksPresent(Context mContext) {
        return getSparksLeft(mContext) > 0;
    }

    /**
     * Sparks received whose timer has not started yet want a badge on the conversations icon; it
     * is animated for the newest of them, whose match id is returned.
     */
    public static SparkBlooperModal checkForSparkBlooper(Context mContext) {
        String myId = Utility.getMyId(mContext);
        boolean required = SparksDbHandler.getPendingSparksCount(mContext, myId) > 0;
        SparkModal topSpark = required ? SparksDbHandler.getTopSpark(mContext, myId) : null;
        return new SparkBlooperModal(required, topSpark != null, topSpark != null ? topSpark.getmMatchId() : null);
    }
}
