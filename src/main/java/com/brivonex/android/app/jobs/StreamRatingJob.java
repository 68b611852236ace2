/*
 * Background job that uploads the stream ratings saved locally for the current user. onRunJob
 * loads the pending list from StreamsDbHandler and calls sendRating once per entry. sendRating
 * builds the request parameters for that rating and posts them to the stream API, with a handler
 * tied to the same rating object. Once the server accepts a rating, that handler marks it done.
 * scheduleJob queues a run under the "repeating_job" tag, which TMJobCreator maps back to this
 * class.
 */
package com.brivonex.android.app.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.StreamRatingModal;
import com.brivonex.android.app.sqlite.StreamsDbHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class StreamRatingJob extends Job {
    @Override
    protected Result onRunJob(Params params) {
        ArrayList<StreamRatingModal> pendingList =
                StreamsDbHandler.getPendingRatings(getContext(), Utility.getMyId(getContext()));
        if (pendingList != null && pendingList.size() > 0) {
            for (StreamRatingModal pendingRating : pendingList) {
                sendRating(pendingRating);
            }
        }
        // SUCCESS is returned whatever the send outcomes are; a rating that was not accepted is
        // not marked done here.
        return Result.SUCCESS;
    }

    private void sendRating(final StreamRatingModal streamRatingModal) {
        CustomOkHttpResponseHandler handler = new CustomOkHttpResponseHandler(getContext()) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                // Only responseCode 200 marks the rating done; any other code, or a request
                // failure, leaves it unmarked.
                if (response.optInt("responseCode") == 200) {
                    StreamsDbHandler.markRatingsDone(StreamRatingJob.this.getContext(), streamRatingModal);
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                // do nothing
            }
        };
        Map<String, String> params = GetOkHttpRequestParams.getHttpRequestParams(
                Constants.HttpRequestType.VIDEO_SEND_RATING, streamRatingModal
        );
        OkHttpHandler.httpPost(getContext(), ConstantsUrls.getStreamApiUrl(), params, handler);
    }

    public static void scheduleJob() {
        // The job runs between 1 and 2 seconds after scheduling, and this tag must match the case
        // in TMJobCreator.
        new JobRequest.Builder("repeating_job")
                .setExecutionWindow(1_000L, 2_000L)
                .build()
                .schedule();
    }
}
