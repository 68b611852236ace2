/*
 * Shows a lead-generation ad as a full-screen dialog, collects the user's contact details and
 * posts them to a server. onCreate reads the ad model, the list of form fields and the lead id
 * from the fragment arguments. onCreateView binds the views, hides every input row, and then shows
 * only the rows whose keys appear in the form list. It also wires RxJava 1 text streams that
 * validate email and phone and enable the submit button, plus an RxJava 2 click stream that starts
 * sendLeadAdsData. Each close path and each server outcome records an analytics event, and
 * onDestroy releases both subscription containers.
 */
package com.brivonex.android.app.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.content.res.AppCompatResources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.LeadAdModel;
import com.brivonex.android.app.modal.LeadFormDetail;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * The host must supply arguments under the keys leadAdModel, leadFormDetails and lead_id before
 * showing the dialog, because onCreate reads all three without a fallback.
 */
public class LeadAdsView extends DialogFragment {

    /**
     * Supplies the dialling prefix that sendLeadAdsData puts in front of the typed phone number.
     */
    CountryCodePicker ccpCode;

    ImageView ivClose;
    ImageView ivLeadAd;
    EditText etName;
    EditText etEmail;
    EditText etPhone;
    EditText etMessage;
    EditText etMessageTwo;
    RelativeLayout rlMessage;
    RelativeLayout rlPhone;
    RelativeLayout rlMessageTwo;
    TextInputLayout tilName;
    TextInputLayout tilEmail;
    TextInputLayout tilPhone;
    TextInputLayout tilMessage;
    TextView tvDesc;
    TextView tvSubtitle;
    TextView tvTitle;
    TextView tilTerms;
    TextView tvQuote;
    TextView tvMessage;
    TextView tvMessageTwo;
    Button btnLeadSubmit;

    /**
     * Ad content that drives the banner, headings, body text, terms line and the advertiser name
     * sent with every tracking event.
     */
    LeadAdModel mLeadAdModel;
    Context mContext;
    Activity mActivity;
    /**
     * The empty list is replaced in onCreate by the list from the arguments; each entry's key
     * decides which input row becomes visible.
     */
    ArrayList<LeadFormDetail> mLeadFormDetails = new ArrayList<>();
    /**
     * Sent as lead_id both in the POST body and in every analytics property map.
     */
    String leadId = null;

    /**
     * Created once from the phone field and subscribed to twice: once by the per-field validation
     * chain and once by combineLatest for the button state.
     */
    private Observable<CharSequence> mPhoneObservable;
    private Observable<CharSequence> mEmailObservable;
    /**
     * Holds the three RxJava 1 subscriptions made in initSubscriber; onDestroy unsubscribes them
     * together.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds the RxJava 2 submit-click subscription; onDestroy disposes it.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Reassigned with the return value of UiUtils.hideProgressBar on each response path, so it
     * tracks whatever that helper hands back.
     */
    private ProgressDialog mProgressDialog;

    public LeadAdsView() {
        // no arg constructor needed
    }

    /**
     * mContext and mActivity are set here. When the system recreates the fragment through the
     * no-arg constructor, onCreate fills them from the host activity. They are used by Picasso,
     * the tracking calls and the toast.
     */
    @SuppressLint("ValidFragment")
    public LeadAdsView(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is applied when the dialog is built later in the
        // lifecycle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LeadAdsView);
        // Fills in whichever of the two references the constructor did not supply, such as after
        // the system recreates the fragment.
        if (mActivity == null) mActivity = getActivity();
        if (mContext == null) mContext = getActivity();

        mLeadAdModel = getArguments().getParcelable("leadAdModel");
        mLeadFormDetails = getArguments().getParcelableArrayList("leadFormDetails");
        leadId = getArguments().getString("lead_id");
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // This runs in onStart, after the dialog window exists, and stretches it to fill the
            // screen whatever the theme's default dialog size is.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because DialogFragment adds the returned view to the dialog
        // itself.
        View view = inflater.inflate(R.layout.lead_ad_interstitial_activity, container, false);
        ivClose = view.findViewById(R.id.iv_close);
        ivLeadAd = view.findViewById(R.id.iv_lead_ad);
        etEmail = view.findViewById(R.id.et_email);
        etMessage = view.findViewById(R.id.et_message);
        etMessageTwo = view.findViewById(R.id.et_message_two);
        etName = view.findViewById(R.id.et_name);
        etPhone = view.findViewById(R.id.et_phone);
        ccpCode = view.findViewById(R.id.ccp_code);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvSubtitle = view.findViewById(R.id.tv_subtitle);
        tvTitle = view.findViewById(R.id.tv_title);
        tvQuote = view.findViewById(R.id.tv_quote);
        tvMessage = view.findViewById(R.id.lbl_message);
        tvMessageTwo = view.findViewById(R.id.lbl_message_two);
        tilTerms = view.findViewById(R.id.til_terms);
        rlMessage = view.findViewById(R.id.rl_message);
        rlPhone = view.findViewById(R.id.rl_phone);
        rlMessageTwo = view.findViewById(R.id.rl_message_two);
        btnLeadSubmit = view.findViewById(R.id.btn_lead);
        tilPhone = view.findViewById(R.id.til_phone);
        tilName = view.findViewById(R.id.til_name);
        tilEmail = view.findViewById(R.id.til_email);
        tilMessage = view.findViewById(R.id.til_msg);

        // One shared check icon is used as the right-hand compound drawable on the name, email and
        // phone fields.
        final Drawable rightDrawable = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_check_round);

        // The order matters: the views must already be bound, the composites must exist before
        // initSubscriber adds to them, and initSubscriber reads the observables that
        // initEditTextObservable creates.
        mCompositeSubscription = new CompositeSubscription();
        mCompositeDisposable = new CompositeDisposable();
        initEditTextObservable();
        initSubscriber();
        Picasso.get().load(mLeadAdModel.getBannerImage()).into(ivLeadAd);

        tvTitle.setText(mLeadAdModel.getAdvertiserHeading());
        tvSubtitle.setText(mLeadAdModel.getTitle());
        // Example: para1 "Save more" and para2 "Today only" show "Save more\n Today only". When
        // para1 is unset, the block is hidden even if para2 is set.
        if (Utility.isSet(mLeadAdModel.getPara1())) {
            tvDesc.setVisibility(View.VISIBLE);
            if (Utility.isSet(mLeadAdModel.getPara2())) {
                tvDesc.setText(mLeadAdModel.getPara1() + "\n " + mLeadAdModel.getPara2());
            } else {
                tvDesc.setText(mLeadAdModel.getPara1());
            }
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        if (Utility.isSet(mLeadAdModel.getLowerHeader())) {
            tvQuote.setText(mLeadAdModel.getLowerHeader());
        } else {
            tvQuote.setText(R.string.lead_ad_quote);
        }

        // Builds the consent line by joining two string resources around the advertiser name.
        tilTerms.setText(getString(R.string.lead_ad_terms) + mLeadAdModel.getAdvertiserName() + getString(R.string.lead_ad_terms_two));

        // Every optional row starts hidden. Only keys found in the loop below make a row visible.
        // Hidden fields are still read at submit time, where they are usually empty.
        tilEmail.setVisibility(View.GONE);
        tilName.setVisibility(View.GONE);
        rlMessageTwo.setVisibility(View.GONE);
        rlMessage.setVisibility(View.GONE);
        rlPhone.setVisibility(View.GONE);

        // Keys are matched exactly and with case. Any key not listed falls to the default and
        // shows nothing.
        for (LeadFormDetail leadFormDetail : mLeadFormDetails) {
            switch (leadFormDetail.getKey()) {
                case "Full Name":
                    tilName.setVisibility(View.VISIBLE);
                    // A prefilled value also gets the check icon straight away, because the text
                    // watchers are attached only later in this method.
                    if (Utility.isSet(leadFormDetail.getPrefilledValue())) {
                        etName.setText(leadFormDetail.getPrefilledValue());
                        etName.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    }
                    break;
                case "Email":
                    tilEmail.setVisibility(View.VISIBLE);
                    if (Utility.isSet(leadFormDetail.getPrefilledValue())) {
                        etEmail.setText(leadFormDetail.getPrefilledValue());
                        etEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    }
                    break;
                case "Phone Number":
                    if (Utility.isSet(leadFormDetail.getPrefilledValue())) {
                        etPhone.setText(leadFormDetail.getPrefilledValue());
                        etPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    }
                    // Unlike name and email, the phone row is shown after the prefill, but the
                    // order has no effect on the result.
                    rlPhone.setVisibility(View.VISIBLE);
                    break;
                case "extra_detail1":
                    rlMessage.setVisibility(View.VISIBLE);
                    // The label text comes from the entry's value and the hint from its hint text.
                    // Each falls back to a fixed default when unset.
                    if (Utility.isSet(leadFormDetail.getValue())) {
                        tvMessage.setText(leadFormDetail.getValue());
                    } else {
                        tvMessage.setText("Message");
                    }
                    if (Utility.isSet(leadFormDetail.getHintText())) {
                        etMessage.setHint(leadFormDetail.getHintText());
                    } else {
                        etMessage.setHint("Enter your answer here.");
                    }
                    break;
                case "extra_detail2":
                    rlMessageTwo.setVisibility(View.VISIBLE);
                    if (Utility.isSet(leadFormDetail.getValue())) {
                        tvMessageTwo.setText(leadFormDetail.getValue());
                    } else {
                        tvMessageTwo.setText("Message");
                    }
                    if (Utility.isSet(leadFormDetail.getHintText())) {
                        etMessageTwo.setHint(leadFormDetail.getHintText());
                    } else {
                        etMessageTwo.setHint("Enter your answer here.");
                    }
                    break;
                default:
                    break;
            }
        }

        //OnTouchListeners of Edittexts: a tap on the right fifth clears the field
        etEmail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getWidth() * 4 / 5 < event.getX()) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (Utility.isSet(etEmail.getText().toString())) {
                            etEmail.setText("");
                            hideKeyboard();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        etPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getWidth() * 4 / 5 < event.getX()) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (Utility.isSet(etPhone.getText().toString())) {
                            etPhone.setText("");
                            hideKeyboard();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        etName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getWidth() * 4 / 5 < event.getX()) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (Utility.isSet(etName.getText().toString())) {
                            etName.setText("");
                            hideKeyboard();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a close with the cross_button label. The dismiss that follows also triggers
                // onDismiss, which logs its own post_success event.
                HashMap<String, String> properties = new HashMap<>();
                properties.put("advertiser_name", mLeadAdModel.getAdvertiserName());
                properties.put("lead_id", leadId);
                BrivoNexTrackEvent.trackEvent(mActivity, "campaigns", "lead_ads_closed", 0,
                        "cross_button", properties);
                dismissAllowingStateLoss();
            }
        });

        // throttleFirst lets through only the first click in each 500 ms window. Two taps 100 ms
        // apart send one request, and a tap 600 ms later sends another.
        Disposable mButtonSubscription = RxView.clicks(btnLeadSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> sendLeadAdsData());
        mCompositeDisposable.add(mButtonSubscription);


        // The check icon follows only whether the field is non-empty, not whether it is valid. The
        // keyboard is hidden as soon as Utility.isValidPhoneNo accepts the text.
        TextWatcher mPhoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utility.isSet(s.toString())) {
                    etPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

                    if (Utility.isValidPhoneNo(s.toString())) {
                        hideKeyboard();
                    }
                } else {
                    etPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // Same icon rule as the phone watcher, but with no keyboard handling.
        TextWatcher mEmailTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utility.isSet(s.toString())) {
                    etEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                } else {
                    etEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        TextWatcher mNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utility.isSet(s.toString())) {
                    etName.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                } else {
                    etName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        etPhone.addTextChangedListener(mPhoneTextWatcher);
        etEmail.addTextChangedListener(mEmailTextWatcher);
        etName.addTextChangedListener(mNameTextWatcher);

        // Catches the back key, records a close with the back_button label and dismisses.
        // Returning true stops the dialog's default back handling, and any other key passes
        // through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyevent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("advertiser_name", mLeadAdModel.getAdvertiserName());
                    properties.put("lead_id", leadId);
                    BrivoNexTrackEvent.trackEvent(mActivity, "campaigns", "lead_ads_closed", 0,
                            "back_button", properties);
                    dismissAllowingStateLoss();
                    return true;
                } else
                    return false;
            }
        });

        return view;
    }

    /**
     * RxBinding's textChanges emits the field's current text on subscribe, so each subscriber in
     * initSubscriber gets an initial value at once.
     */
    private void initEditTextObservable(){
        mEmailObservable = RxTextView.textChanges(etEmail);
        mPhoneObservable = RxTextView.textChanges(etPhone);
    }

    private void initSubscriber(){

        // doOnNext clears the error on every keystroke, right away on the main thread. The
        // debounce then waits for a 500 ms pause before checking. The filter drops empty text, so
        // an emptied field shows no error. debounce emits on a background scheduler, which is why
        // observeOn moves back to the main thread before views are touched.
        Subscription mEmailSubscription = mEmailObservable
                .doOnNext(charSequence -> emailEditTextError(1))
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(charSequence -> !TextUtils.isEmpty(charSequence))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CharSequence>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mEmailSubscription", e.getMessage());
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Example: after a pause on "abc@", the pattern fails and the email error
                        // appears. Typing again clears it until the next pause.
                        if (!isUserInputValid(charSequence.toString(), 1)) {
                            emailEditTextError(2);
                        } else {
                            emailEditTextError(1);
                        }
                    }
                });

        mCompositeSubscription.add(mEmailSubscription);

        Subscription mPhoneSubscription = mPhoneObservable
                .doOnNext(charSequence -> phoneEditTextError(1))
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(charSequence -> !TextUtils.isEmpty(charSequence))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CharSequence>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same chain as the email one, but validated as type 3. For example,
                        // "98765" fails the ten-character rule and shows the phone error once
                        // typing pauses.
                        Log.e("mEmailSubscription", e.getMessage());
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        if (!isUserInputValid(charSequence.toString(), 3)) {
                            phoneEditTextError(2);
                        } else {
                            phoneEditTextError(1);
                        }
                    }
                });
        mCompositeSubscription.add(mPhoneSubscription);

        // Combine all the editText's observables. Subscribe and use the data from onNext to set the button state.
        Subscription allFieldsSubscription = Observable
                .combineLatest(mEmailObservable, mPhoneObservable, new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence email, CharSequence phone) {
                        return isUserInputValid(email.toString(), 1) || isUserInputValid(phone.toString(), 3);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("allFieldsSubscription", e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            buttonState(1);
                        } else {
                            buttonState(2);
                        }
                    }
                });
        mCompositeSubscription.add(allFieldsSubscription);
    }


    /**
     * 1 enables the submit button, 2 disables it, and any other value leaves it unchanged.
     */
    private void buttonState(int i) {
        switch (i) {
            case 1:
                btnLeadSubmit.setEnabled(true);
                break;
            case 2:
                btnLeadSubmit.setEnabled(false);
                break;
        }
    }

    /**
     * 1 clears the phone error and 2 shows the invalid_phone message. The second child of the
     * layout is shown or hidden with it, but only when the layout holds exactly two children.
     */
    private void phoneEditTextError(int i) {
        switch (i) {
            case 1:
                if (tilPhone.getChildCount() == 2)
                    tilPhone.getChildAt(1).setVisibility(View.GONE);
                tilPhone.setError(null);
                break;
            case 2:
                if (tilPhone.getChildCount() == 2)
                    tilPhone.getChildAt(1).setVisibility(View.VISIBLE);
                tilPhone.setError(getString(R.string.invalid_phone));
                break;
        }
    }

    /**
     * Email counterpart of phoneEditTextError. It uses the invalid_msg string and the same
     * two-children check.
     */
    private void emailEditTextError(int i) {
        switch (i) {
            case 1:
                if (tilEmail.getChildCount() == 2)
                    tilEmail.getChildAt(1).setVisibility(View.GONE);
                tilEmail.setError(null);
                break;
            case 2:
                if (tilEmail.getChildCount() == 2)
                    tilEmail.getChildAt(1).setVisibility(View.VISIBLE);
                tilEmail.setError(getString(R.string.invalid_msg));
                break;
        }
    }

    /**
     * Shows a progress dialog, builds the response handler and the POST parameters, then sends
     * them. Every outcome below hides the progress dialog and records a lead_ads_submit event
     * whose properties include the submit button's current label.
     */
    private void sendLeadAdsData() {

        mProgressDialog = UiUtils.showProgressBar(getActivity(), null);

        CustomOkHttpResponseHandler customHttpResponseHandler = new CustomOkHttpResponseHandler(getActivity()) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                // The status comes from a responseCode field in the JSON body. optInt gives 0 when
                // it is missing, which falls to the default branch.
                int code = response.optInt("responseCode");
                HashMap<String, String> properties;
                switch (code) {
                    // On success the user sees a toast and the dialog closes, which also fires
                    // onDismiss.
                    case 200:
                        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                        properties = new HashMap<>();
                        properties.put("advertiser_name", mLeadAdModel.getAdvertiserName());
                        properties.put("lead_id", leadId);
                        properties.put("action_button_name", btnLeadSubmit.getText().toString());
                        BrivoNexTrackEvent.trackEvent(mActivity, "campaigns", "lead_ads_submit", 0,
                                "success", properties);
                        Toast.makeText(mContext, "Details Saved", Toast.LENGTH_LONG).show();
                        dismissAllowingStateLoss();
                        break;
                    // On a 400 the dialog stays open so the user can correct their input. The
                    // alert shows the server's error text, or a fixed message when none is given.
                    case 400:
                        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                        properties = new HashMap<>();
                        properties.put("advertiser_name", mLeadAdModel.getAdvertiserName());
                        properties.put("lead_id", leadId);
                        properties.put("action_button_name", btnLeadSubmit.getText().toString());
                        BrivoNexTrackEvent.trackEvent(mActivity, "campaigns", "lead_ads_submit", 0,
                                "fail", properties);
                        AlertsHandler.showAlertDialog(mActivity, response.optString("error", "An error occurred."), null);
                        break;
                    // Any other code hands over to onRequestFailure with a null exception so the
                    // network-error alert appears. That method records its own fail event and
                    // hides the progress dialog again.
                    default:
                        properties = new HashMap<>();
                        properties.put("advertiser_name", mLeadAdModel.getAdvertiserName());
                        properties.put("lead_id", leadId);
                        properties.put("action_button_name", btnLeadSubmit.getText().toString());
                        BrivoNexTrackEvent.trackEvent(mActivity, "campaigns", "lead_ads_submit", 0,
                                "fail", properties);
                        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                        onRequestFailure(null);

                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                HashMap<String, String>  properties = new HashMap<>();
                properties.put("advertiser_name", mLeadAdModel.getAdvertiserName());
                properties.put("lead_id", leadId);
                properties.put("action_button_name", btnLeadSubmit.getText().toString());
                BrivoNexTrackEvent.trackEvent(mActivity, "campaigns", "lead_ads_submit", 0,
                        "fail", properties);
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                AlertsHandler.showNetworkError(mActivity, exception);
            }
        };

        // Example: a selected code of "+44" and a typed " 7700900123 " give "+447700900123". This
        // joined value is posted only when the trimmed phone text is non-empty.
        String etPhoneNumber = ccpCode.getSelectedCountryCodeWithPlus() + etPhone.getText().toString().trim();
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("action", "saveLeadAdData");
        postParams.put("lead_id", leadId);
        // Name is always sent, even when empty. Email and the two extra details are left out when
        // blank, and phone_number is sent as an empty string instead.
        postParams.put("name", etName.getText().toString().trim());
        if (Utility.isSet(etEmail.getText().toString().trim())) {
            postParams.put("email", etEmail.getText().toString().trim());
        }
        if (Utility.isSet(etPhone.getText().toString().trim())) {
            postParams.put("phone_number", etPhoneNumber);
        }else {
            postParams.put("phone_number", "");
        }
        if (Utility.isSet(etMessage.getText().toString().trim())) {
            postParams.put("extra_detail1", etMessage.getText().toString().trim());
        }
        if (Utility.isSet(etMessageTwo.getText().toString().trim())) {
            postParams.put("extra_detail2", etMessageTwo.getText().toString().trim());
        }
        // Posts to the URL from ConstantsUrls. The result reaches the handler above through
        // onRequestSuccess or onRequestFailure.
        OkHttpHandler.httpPost((getActivity()), ConstantsUrls.get_lead_ads_save_url(), postParams, customHttpResponseHandler);
    }

    private boolean isUserInputValid(String text, int user_input_type) {
        switch (user_input_type) {
            case 1: // email
                return !(TextUtils.isEmpty(text) || !Patterns.EMAIL_ADDRESS.matcher(text).matches());
            case 2: // message
                return Utility.isSet(text);
            case 3: // phone
                return (text.length() == 10 && Utility.isValidPhoneNo(text));
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing ends the text validation and button-state updates, and disposing stops the
        // throttled submit clicks.
        mCompositeSubscription.unsubscribe();
        mCompositeDisposable.dispose();
        System.gc();
    }

    private void hideKeyboard(){
        // Every field shares one window, so using the phone field's token hides the keyboard
        // whichever field has focus.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether from the close button, the back key or a successful
        // submit. Each of those paths therefore records a post_success close in addition to its
        // own event.
        super.onDismiss(dialog);
        HashMap<String, String> properties = new HashMap<>();
        properties.put("advertiser_name", mLeadAdModel.getAdvertiserName());
        properties.put("lead_id", leadId);
        BrivoNexTrackEvent.trackEvent(mActivity, "campaigns", "lead_ads_closed", 0,
                "post_success", properties);
    }
}
