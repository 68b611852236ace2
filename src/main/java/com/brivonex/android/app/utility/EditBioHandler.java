/*
 * Drives a bio-editing panel. The constructor finds the views, fills them through init and loads
 * the bad-word list; after that the handler listens to text changes and to the save and close
 * buttons. Each edit refreshes a length counter, and saving is enabled only at 25 or more
 * characters. Save checks the trimmed length and profanity, then either stores the bio locally and
 * hands the click to the caller's listener, or, when saveAndEnd is set, posts it to the server and
 * reports the result. Errors reach the caller through EditBioHandlerListener, and shown, submit
 * and cancel events are tracked under "bio".
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.R;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.sqlite.RFHandler;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EditBioHandler  implements TextWatcher, View.OnClickListener {

    /**
     * Receives the user-facing error messages for short bios and failed submissions.
     */
    private EditBioHandlerListener mEditBioHandlerListener;

    private View mMainView, mCloseButton;

    /**
     * Caller's listener, called for close clicks, local saves and successful submissions with the
     * clicked view or the save button.
     */
    private View.OnClickListener mSaveButtonClickedListener;

    /**
     * When true, save submits the bio to the server instead of storing it locally.
     */
    private boolean saveAndEnd;

    private EmojiconEditText mBioET;

    private TextView mSubHeaderTV, mHeaderTV, mBioCharCountTV, mMinCharactersLimitTV;

    /**
     * mTotalLength is the maximum bio length from resources; the two colours mark the
     * minimum-length hint as unmet or met.
     */
    private int mTextRedColor, mTextDefaultColor, mTotalLength;

    private Button mSaveButton;

    private View mSaveProgressbar;

    /**
     * Loaded only when an Activity is given; the profanity check is skipped without one.
     */
    private ArrayList<String> mBadWordList;

    private Activity mActivity;

    private String mTrackActivity;

    public interface EditBioHandlerListener{
        void onEditBioError(String message);
    }

    /**
     * Short form: no close button, local save, and no header, subheader or starting bio.
     */
    public EditBioHandler(Activity activity, View view, View.OnClickListener onClickListener, EditBioHandlerListener editBioHandlerListener, String trackActivity) {
        this(activity, view, onClickListener, editBioHandlerListener, false, false, null, null,
                null, trackActivity);
    }

        public EditBioHandler(Activity activity, View view, View.OnClickListener onClickListener, EditBioHandlerListener editBioHandlerListener,
                          boolean includeCloseButton, boolean saveAndEnd, String header, String subheader, String bio, String trackActivity) {
        this.mActivity = activity;
        this.mTrackActivity = trackActivity;

        this.mMainView = view;
        this.mEditBioHandlerListener = editBioHandlerListener;
        this.mMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swallows clicks on the panel.
            }
        });

        this.mSaveButtonClickedListener = onClickListener;
        this.saveAndEnd = saveAndEnd;

        mSaveButton = mMainView.findViewById(R.id.save_button);
        mCloseButton = mMainView.findViewById(R.id.close);
        mCloseButton.setVisibility(includeCloseButton?View.VISIBLE:View.GONE);
        mCloseButton.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);
        mMinCharactersLimitTV = mMainView.findViewById(R.id.min_characters_limit_tv);
        mTextRedColor = ActivityCompat.getColor(mMainView.getContext(), R.color.pink);
        // Read before init runs, so the hint's original colour is captured before onTextChanged
        // can turn it red.
        mTextDefaultColor = mMinCharactersLimitTV.getCurrentTextColor();

        mHeaderTV = mMainView.findViewById(R.id.header_tv);
        mSubHeaderTV = mMainView.findViewById(R.id.sub_header_tv);
        mBioET = mMainView.findViewById(R.id.bio_et);
        mBioCharCountTV = mMainView.findViewById(R.id.bio_char_count_tv);
        mSaveProgressbar =  mMainView.findViewById(R.id.save_progressbar);

        init(header, subheader, bio);

        // Logged once per handler, after the views have been filled.
        trackEvent("shown", null);

        if (mActivity != null) {
            mBadWordList = BadWordsHandler.getBadWordList(mActivity);
        }
    }

    private void trackEvent(String eventName, Map<String, String> props) {
        BrivoNexTrackEvent.trackEvent(mMainView.getContext(),
                mTrackActivity, "bio", 0, eventName, props);
    }

    public void init(String header, String subheader, String bio){
        // The length filter caps input at the resource maximum that the counter shows as its
        // denominator.
        mTotalLength = mMainView.getContext().getResources().getInteger(R.integer.BIO_MAX_CHAR_LIMIT);
        mBioET.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mTotalLength)});

        // Header and subheader are made visible only when given; otherwise their layout visibility
        // is left unchanged.
        if (Utility.isSet(header)){
            mHeaderTV.setText(header);
            mHeaderTV.setVisibility(View.VISIBLE);
        }

        if (Utility.isSet(subheader)){
            mSubHeaderTV.setText(subheader);
            mSubHeaderTV.setVisibility(View.VISIBLE);
        }

        if (Utility.isSet(bio)){
            mBioET.setText(bio);
        }

        // Registered after the starting bio is set, so loading it raises no callback; the direct
        // call below sets the counter and button state once, and the null argument is harmless
        // because the method ignores its arguments.
        mBioET.addTextChangedListener(this);
        onTextChanged(null,0 ,0 ,0);
        mSaveProgressbar.setVisibility(View.GONE);
    }

    public void show(boolean visible){
        mMainView.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s. For example, 30 characters shows "30/" followed by
        // mTotalLength, enables save and keeps the default colour, while 24 characters disables
        // save and turns the hint red.
        int charCount = mBioET.getText().length();

        mBioCharCountTV.setText(charCount+"/"+ mTotalLength);

        mSaveButton.setEnabled(charCount >= 25);

        mMinCharactersLimitTV.setTextColor(charCount < 25?
                mTextRedColor:mTextDefaultColor);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.save_button) {

            // Both the raw and the trimmed length must reach 25. For example, 26 characters with
            // two leading spaces trims to 24 and is rejected.
            int originalSize = mBioET.getText().length();
            String bio = mBioET.getText().toString().trim();
            int trimSize = bio.length();

            if (originalSize >= 25 && trimSize >= 25) {

                // The profanity check looks at the untrimmed text. A hit hides the keyboard, shows
                // an alert and returns before any save.
                if (mActivity != null && BadWordsHandler.hasBadWord(mActivity,
                        mBioET.getText().toString(), mBadWordList)) {
                    UiUtils.hideKeyBoard(mActivity);

                    String message = mActivity.getResources().
                            getString(R.string.cannot_have_profane_words_in_description);
                    AlertsHandler.showMessage(mActivity, message);
                    return;
                }

                if (!saveAndEnd) {
                    // Local path: stores the text under the current user's id and "EDITED_BIO"
                    // before telling the caller.
                    RFHandler.insert(v.getContext(),
                            Utility.getMyId(v.getContext()), "EDITED_BIO", mBioET.getText().toString());
                    if (mSaveButtonClickedListener != null) {
                        mSaveButtonClickedListener.onClick(v);
                    }
                } else {

                    trackEvent("submit", null);

                    // Swaps the button for a spinner so the bio can't be submitted again while the
                    // request runs; the response callbacks swap them back.
                    mSaveButton.setVisibility(View.GONE);
                    mSaveProgressbar.setVisibility(View.VISIBLE);
                    submitBio();
                }
            }else{
                // On rejection, writes back the trimmed text when spaces were removed, so the user
                // sees what actually counted.
                if (trimSize!= originalSize){
                    mBioET.setText(bio);
                }
                if (mEditBioHandlerListener != null){
                    mEditBioHandlerListener.onEditBioError(mMainView.getContext().
                            getString(R.string.bio_error_message));
                }
            }

        } else if (i == R.id.close) {

            trackEvent("cancel", null);

            // Close reuses the save listener; the clicked view's id lets the caller tell the two
            // apart.
            if (mSaveButtonClickedListener != null) {
                mSaveButtonClickedListener.onClick(v);
            }

        }
    }

    public void submitBio(){
        CustomOkHttpResponseHandler okHttpResponseHandler = new CustomOkHttpResponseHandler(mMainView.getContext()) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                boolean bioSubmitSuccess = false;
                String error = null;
                // A missing responseCode reads as 0, so it counts as a failure like any value
                // other than 200.
                int responseCode = response.optInt("responseCode");
                if (responseCode != 200) {
                    error = mMainView.getContext().getString(R.string.something_went_wrong);
                } else {
                    bioSubmitSuccess = true;
                }

                if (bioSubmitSuccess) {

                    trackEvent("submit_success", null);

                    if (mSaveButtonClickedListener != null) {
                        mSaveButtonClickedListener.onClick(mSaveButton);
                    }
                } else {

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("error", error);
                    trackEvent("submit_failed", map);

                    if (mEditBioHandlerListener != null){
                        mEditBioHandlerListener.onEditBioError(error);
                    }
                }
                // Restores the save button whether the response succeeded or not.
                mSaveButton.setVisibility(View.VISIBLE);
                mSaveProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onRequestFailure(Exception e) {
                // Picks the no-network message when Utility.isNetworkFailed recognises the
                // exception, and the generic message otherwise.
                int strId = !Utility.isNetworkFailed(mMainView.getContext(), e) ?
                        R.string.something_went_wrong : R.string.no_network_message;
                mSaveButton.setVisibility(View.VISIBLE);
                mSaveProgressbar.setVisibility(View.GONE);

                String error = mMainView.getContext().getString(strId);
                Map<String, String> map = new HashMap<String, String>();
                map.put("error", error);

                trackEvent("submit_failed", map);

                if (mEditBioHandlerListener != null){
                    mEditBioHandlerListener.onEditBioError(error);
                }
            }

        };

        // Sends the untrimmed text as a BIO_SUBMIT request to the select API URL; the handler
        // above receives the outcome.
        OkHttpHandler.httpPost(mMainView.getContext(), ConstantsUrls.getSelectApiUrl(),
                GetOkHttpRequestParams.getHttpRequestParams(
                Constants.HttpRequestType.BIO_SUBMIT, mBioET.getText().toString()),
                okHttpResponseHandler);
    }
}
