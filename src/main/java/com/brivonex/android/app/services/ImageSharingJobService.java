/*
 * Compresses a stored image, uploads it as a multipart POST in the background and records the
 * outcome against a chat message. A caller schedules the work through the static scheduling
 * method, which packs the arguments into the job extras. When the system starts the job, those
 * extras are unpacked and run on a new thread that shrinks the file in place, restores its EXIF
 * orientation, uploads it and writes the server URLs or a failed state into the message database.
 * The instance is registered on the Otto bus, so progress queries and cancel requests from
 * elsewhere are matched against the message and match ids the worker thread stores in fields. The
 * static running flag is set when a job is scheduled and cleared on stop, cancel and destroy.
 */
package com.brivonex.android.app.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;
import android.os.PersistableBundle;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Subscribe;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.GetHttpRequestParams;
import com.brivonex.android.app.MessageOneonOneConversionActivity;
import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.CancelEvent;
import com.brivonex.android.app.bus.ImageUploadedEvent;
import com.brivonex.android.app.bus.ImageUploadedProgress;
import com.brivonex.android.app.bus.QueryEvent;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.utility.CountingFileRequestBody;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.socket.SocketHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageSharingJobService extends JobService {

    private static final String ACTION_COMPRESS_AND_SAVE = "com.brivonex.android.app.services.action.COMPRESS_AND_SAVE";
    private static final String EXTRA_FORMAT = "com.brivonex.android.app.services.extra.FORMAT";
    private static final String EXTRA_URI = "com.brivonex.android.app.services.extra.URI";
    private static final String EXTRA_MESSAGE_ID = "com.brivonex.android.app.services.extra.MESSAGE_ID";
    private static final String EXTRA_MATCH_ID = "com.brivonex.android.app.services.extra.MATCH_ID";
    private static final String EXTRA_SOURCE = "com.brivonex.android.app.services.extra.SOURCE";

    /**
     * Static, so it is shared by every instance; it turns true when a job is scheduled, before the
     * system has started it.
     */
    private static boolean isRunning = false;
    /**
     * Returned from onStartJob and used as the reschedule flag in onStopJob; it stays true until
     * the upload path or a cancel reaches its end.
     */
    boolean isWorking = false;
    boolean jobCancelled = false;
    /**
     * Set only after the upload path has reported a result; onDestroy reads it to mark the message
     * failed when the job ends before that point.
     */
    private boolean isTaskCompleted = false;
    /**
     * Written on the bus thread and read on the worker thread between upload steps; once true, the
     * upload returns early without reporting a result of its own.
     */
    private boolean isCancelled = false;
    private boolean isCompressed;
    /**
     * Rotation in degrees (0, 90, 180 or 270) taken from the source EXIF; it is sent to the server
     * as the rotate field and written back into the compressed copy.
     */
    private int mToRotate = 0;
    /**
     * The message id matches incoming bus queries and cancels; it stays null until the worker
     * thread starts.
     */
    private String mIdentifier, mSource;
    private String mMatchId;
    private CountingFileRequestBody mCountingFileRequestBody;
    private long mTimeTaken;
    /**
     * Starts as the original size and is replaced by the compressed size once the compressed copy
     * takes the original's place; reported in analytics.
     */
    private long mFileSize;
    /**
     * Kept so a cancel arriving on the bus can finish the job, because the bus event carries no
     * parameters.
     */
    private JobParameters mParams;

    public static boolean isRunning() {
        return isRunning;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        isWorking = true;
        mParams = params;
        PersistableBundle extras = params.getExtras();
        final String action = extras.getString("action");
        // For any other action no worker thread is started.
        if (Objects.equals(action, ACTION_COMPRESS_AND_SAVE)) {
            // A missing extra gives -1, which the mapping below turns into WEBP.
            final int format = extras.getInt(EXTRA_FORMAT, -1);
            final String uri = extras.getString(EXTRA_URI);
            final String messageId = extras.getString(EXTRA_MESSAGE_ID);
            final String matchId = extras.getString(EXTRA_MATCH_ID);
            final String source = extras.getString(EXTRA_SOURCE);
            // JobService callbacks run on the main thread, so the blocking decode and network work
            // go to a separate thread; returning true tells the scheduler the job continues until
            // jobFinished is called.
            startNewThread(getCompressionFormatFromInt(format), uri, messageId, matchId, source, params);
        }
        return isWorking;
    }

    private void startNewThread(final Bitmap.CompressFormat format, final String uri, final String messageId, final String matchId, final String source, final JobParameters params) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                handleActionCompressAndSave(format, uri, messageId, matchId, source, params);
            }
        });
        thread.start();
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        isRunning = false;
        // A retry is asked for only while the worker has not reached its end.
        boolean needsReschedule = isWorking;
        jobFinished(params, needsReschedule);
        return isWorking;
    }

    /**
     * Maps 1, 2 and 3 to WEBP, JPEG and PNG; any other value, such as -1 for a missing extra,
     * yields WEBP.
     */
    private Bitmap.CompressFormat getCompressionFormatFromInt(int format) {
        switch (format) {
            case 1:
                return Bitmap.CompressFormat.WEBP;
            case 2:
                return Bitmap.CompressFormat.JPEG;
            case 3:
                return Bitmap.CompressFormat.PNG;
            default:
                return Bitmap.CompressFormat.WEBP;
        }
    }


    /**
     * Schedules a job that compresses the image and uploads it once a network is available.
     */
    public static void startActionCompressAndSave(Context context, int format, String uri, String messageId, String matchId, String source) {
        ComponentName component = new ComponentName(context, ImageSharingJobService.class);
        PersistableBundle extras = new PersistableBundle();
        extras.putString("action", ACTION_COMPRESS_AND_SAVE);
        extras.putInt(EXTRA_FORMAT, format);
        extras.putString(EXTRA_URI, uri);
        extras.putString(EXTRA_MESSAGE_ID, messageId);
        extras.putString(EXTRA_MATCH_ID, matchId);
        extras.putString(EXTRA_SOURCE, source);

        // The job id is fixed at 0, and scheduling a job with an id that is already pending
        // replaces the pending job.
        JobInfo info = new JobInfo.Builder(0, component)
                .setExtras(extras)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(info);
        isRunning = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets the @Subscribe methods below receive QueryEvent and CancelEvent;
        // onDestroy unregisters.
        BusProvider.getInstance().register(this);
    }

    /**
     * Handle action Compress And Save in the provided background thread with the provided
     * parameters.
     */
    private void handleActionCompressAndSave(Bitmap.CompressFormat format, String uri, String messageId, String matchId, String source, JobParameters params) {
        mIdentifier = messageId;
        mMatchId = matchId;
        File file = new File(uri);
        mFileSize = file.length();
        mSource = source;
        ExifInterface exif;
        int orientation;
        try {
            // On IOException mToRotate keeps its current value, which is 0 for a fresh instance,
            // so the image is treated as upright.
            exif = new ExifInterface(uri);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            mToRotate = exifToDegrees(orientation);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }

        boolean mIsCompressRequired = true;
        boolean mIsCompressed = false;
        int compressValue = 30;
        // If the file does not exist, the defaults stay in force and compression is still
        // attempted at quality 30.
        if (file.exists()) {
            // Example: a 150 KB file skips compression, a 300 KB file is compressed at quality 50
            // and an 800 KB file at quality 30.
            mIsCompressRequired = mFileSize > 200 * 1024L;
            compressValue = getCompressionValueFromSize(mFileSize);
        }
        if (mIsCompressRequired) {
            // The compressed copy gets a temp_ prefix so it can sit beside the original until it
            // replaces it.
            File target = FilesHandler.createFile(file.getParentFile().getName(), "temp_" + file.getName());
            try {
                Bitmap bmp = BitmapFactory.decodeFile(uri);
                FileOutputStream out = new FileOutputStream(target.getPath());
                // decodeFile returns null for an undecodable file; mIsCompressed then stays false
                // and the else branch below deletes the target.
                if (bmp != null) {
                    mIsCompressed = bmp.compress(format, compressValue, out);
                }
                out.close();
            } catch (IOException |OutOfMemoryError e) {
                Crashlytics.logException(e);
            }

            HashMap<String, String> payloadforEventData = new HashMap<>();
            // Read before the original is replaced, so this is the size before compression.
            payloadforEventData.put("original_size", String.valueOf(file.length()));
            payloadforEventData.put("match_id", mMatchId);
            if (Utility.isSet(mSource)) {
                payloadforEventData.put("source", mSource);
            }
            if (mIsCompressed) {

                try {
                    // Bitmap.compress writes no EXIF data, so the orientation is written back from
                    // mToRotate; without it the compressed image would lose its rotation.
                    ExifInterface i = new ExifInterface(target.getAbsolutePath());
                    i.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(degreeToExif(mToRotate)));
                    i.saveAttributes();
                } catch (IOException e) {
                    Crashlytics.logException(e);
                }
                payloadforEventData.put("compressed_size", String.valueOf(target.length()));
                // The original is deleted and the copy renamed into its path so the upload reads
                // the compressed bytes under the original name; if the delete fails, the original
                // is uploaded unchanged.
                if (file.delete()) {
                    target.renameTo(file);
                    mFileSize = file.length();
                }
                BrivoNexTrackEvent.trackEvent(getApplicationContext(), "photo_share", "compress", 0, "success", payloadforEventData);

            } else {
                // The device model is recorded only for failed compressions.
                payloadforEventData.put("model", Build.MODEL);
                target.delete();
                BrivoNexTrackEvent.trackEvent(getApplicationContext(), "photo_share", "compress", 0, "fail", payloadforEventData);
            }
        }
        isCompressed = mIsCompressed;
        // The same path is uploaded whether or not compression replaced its content.
        handleActionUpload(uri, messageId, matchId, params);
    }

    /**
     * Uploads the image at the given path in the provided background thread.
     */
    private void handleActionUpload(String imagePath, String message_id, String matchId, JobParameters params) {
        File imageFile = new File(imagePath);
        uploadImageNew(imageFile, message_id, matchId, params);

    }

    /**
     * Takes the text after the last slash of the server path as the new local file name; for
     * example, a path ending in /abc.webp gives abc.webp.
     */
    private void renameToserverName(String filePath, String path) {
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        FilesHandler.renameFile(filePath, fileName);
    }

    private void uploadImageNew(File imageFile, String message_id, String matchId, JobParameters params) {
        String error = null;
        long timeStart = TimeUtils.getSystemTimeInMiliSeconds();
        ImageUploadedEvent imageResult = new ImageUploadedEvent();
        int httpCode = 0;
        // Returns without building the request; the cancel handler has already reported the result
        // and finished the job.
        if (isCancelled()) {
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        String url = ConstantsUrls.get_photos_share_url();
        builder.addFormDataPart("action", "upload_image");
        builder.addFormDataPart("match_id", matchId);
        builder.addFormDataPart("rotate", String.valueOf(mToRotate));
        builder.addFormDataPart("file_name", imageFile.getName());
        // Wraps the file so the bytes sent can be reported to onQueryReceived and the transfer
        // aborted by onCancelEventReceived, which is why it is kept in a field.
        mCountingFileRequestBody = new CountingFileRequestBody(getApplicationContext(), imageFile, "image/jpg", message_id);
        builder.addFormDataPart("file", imageFile.getName(),
                mCountingFileRequestBody);

        MultipartBody requestBody = builder.build();

        Headers headers = Headers.of(GetHttpRequestParams.getHeaders(getApplicationContext()));
        Request request = new Request.Builder().url(url)
                .headers(headers)
                .post(requestBody)
                .build();
        Call call = OkHttpHandler
                .getOkHttpBuilder(OkHttpHandler.NET_TIMEOUT.NORMAL.value(),
                        OkHttpHandler.NET_TIMEOUT.NORMAL.value(), OkHttpHandler.NET_TIMEOUT.NORMAL.value(),
                        false).build().newCall(request);
        try {
            if (isCancelled()) {
                return;
            }
            // execute blocks this worker thread; the measured time runs until the response headers
            // arrive, before the body is read.
            Response response = call.execute();
            long timeEnd = TimeUtils.getSystemTimeInMiliSeconds();
            mTimeTaken = timeEnd - timeStart;
            final String responseStr = response.body()
                    .string();
            httpCode = response.code();
            JSONObject jobj = new JSONObject(
                    responseStr);
            if (isCancelled()) {
                return;
            }

            // Success is judged by the responseCode field of the JSON body, not by the HTTP
            // status; httpCode is kept only for the error text.
            int responseCode = jobj.optInt("responseCode",
                    -1);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                JSONObject urlsObject = jobj.optJSONObject("urls");
                if (urlsObject != null) {
                    imageResult.setmStatus(true);
                    jobj.remove("response_code");
                    String path = urlsObject.optString(
                            "jpeg");
                    // The webp URL names the local file only when the device supports WebP and the
                    // server sent one; otherwise the jpeg URL is used.
                    if (Utility.isWebPSupported() && urlsObject.has("webp")) {
                        path = urlsObject.optString("webp");
                    }
                    renameToserverName(imageFile.getAbsolutePath(), path);

                    // This metadata JSON is what updateMessage stores on the message on success.
                    imageResult
                            .setMessageJson(
                                    MessageModal
                                            .prepareImageMetadataJsonString(
                                                    urlsObject.optString("jpeg"),
                                                    urlsObject.optString("jpeg_size"),
                                                    urlsObject
                                                            .optString("webp"),
                                                    urlsObject
                                                            .optString("webp_size"),
                                                    imageFile.getAbsolutePath(),
                                                    urlsObject.optString("thumbnail_jpeg"),
                                                    urlsObject.optString("thumnnail_webp")));
                } else {
                    imageResult.setmStatus(false);
                    imageResult.setmMessage(getApplicationContext()
                            .getString(
                                    R.string.error_try_again));
                }
            } else {
                error = "ResponseCode : " + responseCode;
                imageResult.setmStatus(false);
                imageResult.setmMessage(getApplicationContext()
                        .getString(
                                R.string.error_try_again));

            }
        } catch (JSONException | OutOfMemoryError e) {
            // A body that is not JSON lands here; the HTTP status is prefixed so the analytics
            // reason shows what the server returned.
            String htmlResponse = "HTMLResponseCode : " + httpCode + " :: ";
            error = htmlResponse + e.getMessage();
            Crashlytics.logException(e);
            imageResult.setmStatus(false);
            imageResult.setmMessage(getApplicationContext()
                    .getString(
                            R.string.error_try_again));

        } catch (IOException e) {
            String htmlResponse = "HTMLResponseCode : " + httpCode + " :: ";
            error = htmlResponse + e.getMessage();
            Crashlytics.logException(e);
            imageResult.setmStatus(false);
            // Timeouts and refused connections show the connectivity message; every other I/O
            // failure shows the generic retry message.
            if ((e instanceof SocketTimeoutException)
                    || e instanceof ConnectException) {
                imageResult
                        .setmMessage(
                                getApplicationContext()
                                        .getString(
                                                R.string.no_connectivity));
            } else {

                imageResult.setmMessage(getApplicationContext()
                        .getString(
                                R.string.error_try_again));

            }
        }
        // A cancel that arrived during the request has already marked the message and finished the
        // job, so nothing more is reported.
        if (isCancelled()) {
            return;
        }

        imageResult.setmMessageId(message_id);
        HashMap<String, String> payloadforEventData = new HashMap<>();
        payloadforEventData.put("is_compressed", String.valueOf(isCompressed));
        payloadforEventData.put("size", String.valueOf(mFileSize));
        payloadforEventData.put("match_id", mMatchId);
        if (Utility.isSet(mSource)) {
            payloadforEventData.put("source", mSource);
        }

        if (Utility.isSet(error)) {
            payloadforEventData.put("reason", error);
        }

        String eventstatus = imageResult.ismStatus() ? "success" : "fail";

        imageResult.ismStatus();

        BrivoNexTrackEvent.trackEvent(getApplicationContext(), "photo_share",
                "upload", mTimeTaken, eventstatus, payloadforEventData);

        // The result is stored before isTaskCompleted is set, and setting that flag stops
        // onDestroy from marking the message failed again.
        updateMessage(imageResult);
        //Job is completed
        isTaskCompleted = true;
        isWorking = false;
        // No reschedule is asked for even after a failed upload; the message is left in its failed
        // state instead.
        jobFinished(params, false);
    }

    @Subscribe
    public void onQueryReceived(QueryEvent aQuery) {
        // Queries for other messages are ignored; before the worker sets mIdentifier every query
        // passes this test and then stops at the null body check below.
        if (aQuery == null || (Utility.isSet(mIdentifier) && !mIdentifier.equals(aQuery.getmIdentifier()))) {
            return;
        }
        if (mCountingFileRequestBody == null) {
            return;
        }
        // Progress comes from the counting body as the multipart upload streams the file.
        Utility.fireBusEvent(getApplicationContext(), true, new ImageUploadedProgress(mIdentifier, mCountingFileRequestBody.getProgress()));
    }

    @Subscribe
    public void onCancelEventReceived(final CancelEvent aEvent) {
        // Both the message id and the match id must match; null fields mean the worker has not
        // started, and the cancel is ignored.
        if (mIdentifier == null || mMatchId == null || !mIdentifier.equals(aEvent.getmIdentifier()) || !mMatchId.equals(aEvent.getmMatchId())) {
            return;
        }
        // The flag is set first so the worker returns at its next check, then cancelUpload aborts
        // the bytes still in flight.
        isCancelled = true;
        if (mCountingFileRequestBody != null) {
            mCountingFileRequestBody.cancelUpload();
        }
        ImageUploadedEvent event = new ImageUploadedEvent();
        event.setmStatus(false);
        event.setmMessageId(mIdentifier);
        HashMap<String, String> payloadforEventData = new HashMap<>();
        payloadforEventData.put("is_compressed", String.valueOf(isCompressed));
        payloadforEventData.put("size", String.valueOf(mFileSize));
        payloadforEventData.put("match_id", mMatchId);
        if (Utility.isSet(mSource)) {
            payloadforEventData.put("source", mSource);
        }
        BrivoNexTrackEvent.trackEvent(getApplicationContext(), "photo_share",
                "upload", 0, "cancel", payloadforEventData);
        // A false status makes updateMessage mark the message failed and post the event.
        updateMessage(event);
        isRunning = false;
        isWorking = false;
        // The saved params are used, then stopSelf ends the service.
        jobFinished(mParams, false);
        stopSelf();
    }

    private boolean isCancelled() {
        return isCancelled;
    }

    private void updateMessage(ImageUploadedEvent event) {
        Context applicationContext = getApplicationContext();
        String myid = Utility.getMyId(getApplicationContext());
        // On failure the message is marked OUTGOING_FAILED and the event is posted so listeners
        // can react.
        if (!event.ismStatus()) {
            MessageDBHandler.changeMessageState(myid, mMatchId, applicationContext,
                    mIdentifier,
                    Constants.MessageState.OUTGOING_FAILED);
            Utility.fireBusEvent(getApplicationContext(), true, event);
        } else {
            // On success the stored message is read and its JSON replaced with the server
            // metadata; if no message is found, nothing is saved or posted.
            MessageModal aMessage = MessageDBHandler.getAMessage(myid,
                    event.getmMessageId(),
                    applicationContext);
            if (aMessage == null) {
                return;
            }
            aMessage.setMsgJsonString(event.getMessageJson());
            MessageDBHandler.updateAMessage(applicationContext, myid,
                    aMessage,
                    aMessage.getMsg_id(),
                    Constants.FetchSource.LOCAL);

            // The event is posted only when a chat screen for this match is open; otherwise the
            // message state is changed through MessageDBHandler instead.
            boolean isAChatScreenOpen = MessageOneonOneConversionActivity
                    .isChatActiveForId(
                            applicationContext, mMatchId);
            if (isAChatScreenOpen) {
                Utility.fireBusEvent(getApplicationContext(), true, event);
            } else {
                if (SocketHandler.isSocketEnabled(applicationContext)) {
                    MessageDBHandler.changeMessageState(myid, mMatchId, applicationContext,
                            mIdentifier,
                            Constants.MessageState.OUTGOING_FAILED);
                } else {
                    MessageDBHandler.changeMessageState(myid, mMatchId, applicationContext,
                            mIdentifier,
                            Constants.MessageState.OUTGOING_FAILED);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
        final Context context = getApplicationContext();
        // Covers a job torn down before the upload path reported, for example after onStopJob;
        // mMatchId and mIdentifier are still null if the worker never ran.
        if (!isTaskCompleted) {
            MessageDBHandler.changeMessageState(Utility.getMyId(getApplicationContext()), mMatchId, context, mIdentifier,
                    Constants.MessageState.OUTGOING_FAILED);
        }
        isRunning = false;
    }


    /**
     * Inverse of exifToDegrees; any value other than 90, 180 or 270 gives ORIENTATION_NORMAL.
     */
    private static int degreeToExif(int rotation) {
        if (rotation == 90) {
            return ExifInterface.ORIENTATION_ROTATE_90;
        }
        if (rotation == 180) {
            return ExifInterface.ORIENTATION_ROTATE_180;
        }
        if (rotation == 270) {
            return ExifInterface.ORIENTATION_ROTATE_270;
        }
        return ExifInterface.ORIENTATION_NORMAL;
    }


    /**
     * Only the three plain rotations are mapped, for example ORIENTATION_ROTATE_90 gives 90;
     * flipped, transposed and unknown orientations give 0.
     */
    public static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)
            return 90;
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)
            return 180;
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)
            return 270;

        return 0;
    }

    private int getCompressionValueFromSize(long mFileSize) {
        // Above 500 KB quality 30, otherwise 50; exactly 512000 bytes is not above the limit and
        // gets 50.
        return mFileSize > 500 * 1024L ? 30 : 50;
    }
}
