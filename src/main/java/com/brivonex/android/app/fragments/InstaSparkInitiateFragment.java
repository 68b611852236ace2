/*
 * Shows a dialog where the user writes a message and sends it to one receiver as an insta spark,
 * either by spending sparks they already have or by buying the package first. onCreateView reads
 * the packages, receiver, spark hash and suggested messages from the arguments and wires the
 * views. It then shows one of two send buttons: tvPayment with a struck-through old price when the
 * stored discount flag is "ON", or tvSendPayment otherwise. A tap calls sendInstaSpark directly
 * when the method is "Spark" and sparkCount is above zero; otherwise it passes a package to the
 * tracking listener, and the buy listener's success callbacks call sendInstaSpark. A successful
 * send plays a show-then-hide animation whose end closes the dialog and opens the conversation
 * list. selectedPaymentMethod, isDiscount and paytmMode are the state that the payment dialog
 * rewrites and the click paths read.
 */
package com.brivonex.android.app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivonex.android.app.R;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.ProfileNew;
import com.brivonex.android.app.adapter.SparkMsgSuggestionsAdapter;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.baseui.BaseCountDownTimer;
import com.brivonex.android.app.billing.PaymentFor;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.billing.PaytmBillingHandler;
import com.brivonex.android.app.billing.TMBillingController;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.TrackingBuyInstaSparkEventListener;
import com.brivonex.android.app.modal.InstaSparkMetadataModal;
import com.brivonex.android.app.modal.InstaSparkPackageModal;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.modal.SparkSendModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.ServerCodes;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Dialog fragment for one insta spark send. Nearly every path reads mActivity for tracking,
 * toasts, billing and navigation, so the Activity constructor is the one that leaves it usable.
 */
public class InstaSparkInitiateFragment extends DialogFragment {

    /**
     * Holds "Spark", "Paytm", "Google Play" or the label of another radio button. onCreateView
     * starts it at "Paytm", and only the payment dialog's confirm button changes it. It decides
     * which send path a tap takes, which radio button is pre-checked, and the payment_method value
     * in tracking.
     */
    String selectedPaymentMethod = null;
    TextView tvPrice, tvBtnMsg, tvPaymentMsg, tvSparkCount, tvPaymentSel, tvPaymentChange, tvOldPrice;
    Button tvSendPayment;
    RelativeLayout button_layout, llDiscountTimer;
    ImageView ivDiscountIcon, ivCancel, ivRight, ivLeft, ivPaymentSel, ivInfo;
    EditText etInstaSparkMsg;
    View tvPayment;
    View insta_spark_sent_indicator_container;
    View rlComplete;
    TextView insta_spark_message_counter, spark_discount_timer;
    /**
     * Passed to launchPurchaseFlow. Only setRadioButtonCheck assigns it, and it does so when the
     * payment dialog opens, from the method in force at that moment. It stays null until the
     * dialog has been opened once, and "Spark" or "Google Play" leave the previous value in place.
     */
    PaytmBillingHandler.PAYTM_MODE paytmMode;
    /**
     * Price string of the first package, shown on the send buttons and handed to the intro screen.
     */
    String price = null;
    /**
     * Sparks the user owns, read from the "sparkCount" argument (0 when absent). A value above
     * zero is what lets the "Spark" method send without buying and enables the Spark radio button.
     */
    int sparkCount = 0;
    /**
     * Both are copied into the send request. recieverId is also the match_id of every tracking
     * event and is passed to launchPurchaseFlow.
     */
    String sparkHash = null, recieverId = null;
    String comingFrom = null;
    /**
     * Rebuilt on each sendInstaSpark call. The response handlers read the receiver id back from it
     * for their tracking data.
     */
    SparkSendModal instaSparkSendModal = null;
    /**
     * Suggested messages shown in the pager. Their count sets the arrow visibility and the last
     * page index the right arrow may reach.
     */
    ArrayList<String> iSparkMessages = new ArrayList<>();
    /**
     * Always the first entry of mInstaSparkPackageModals. Its SKU, price, count, expiry, texts and
     * metadata are copied into the SparkPackageModal built for a purchase.
     */
    InstaSparkPackageModal instaSparkPackageModal;
    Activity mActivity;
    /**
     * Collects the two throttled click subscriptions so that onDestroy can drop them together.
     */
    CompositeDisposable mDisposable;
    ArrayList<InstaSparkPackageModal> mInstaSparkPackageModals;
    /**
     * True while tvPayment (the discount button) is the active one. The enable watcher reads it to
     * decide which button to switch on.
     */
    boolean isDiscount = false;
    /**
     * Each start hands the previous timer back to BaseCountDownTimer and keeps the one it returns;
     * onDestroy cancels whatever is left here.
     */
    CountDownTimer countDownTimer;
    private TMBillingController mSparksBillingController;
    private TrackingBuyInstaSparkEventListener mTrackingBuySparkEventListener;
    private PaytmBillingHandler mPaytmBillingHandler;
    private SparkMsgSuggestionsAdapter mSparkMsgSuggestionsAdapter;
    /**
     * Wall-clock time in milliseconds taken just before the send request. Handlers subtract it and
     * divide by 1000 to get whole seconds for time_taken, so 2750 ms elapsed reports 2.
     */
    private long mCurrentTime = 0;
    private ProgressDialog mProgressDialog;
    private Animation mShowSentIndicatorAnimation;
    private Animation mHideSentIndicatorAnimation;
    /**
     * Maximum message length from an integer resource. The same value drives the input length
     * filter and the denominator of the counter text.
     */
    int totalLength=0;

    ViewPager message_suggestions_viewpager;

    public InstaSparkInitiateFragment() {

    }

    /**
     * Keeps the host activity. A fragment recreated by the system goes through the no-argument
     * constructor instead, which leaves mActivity null.
     */
    @SuppressLint("ValidFragment")
    public InstaSparkInitiateFragment(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching, because the dialog window hosts the returned view.
        View fragmentView = inflater.inflate(
                R.layout.instaspark_message, container, false);

        mDisposable = new CompositeDisposable();
        mInstaSparkPackageModals = new ArrayList<>();
        instaSparkPackageModal = new InstaSparkPackageModal();

        // Reads the launch values and then strips those keys, plus "discount", from the arguments
        // bundle. getInt yields 0 and the other getters yield null when a key is absent.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mInstaSparkPackageModals = bundle.getParcelableArrayList("packages");
            sparkCount = bundle.getInt("sparkCount");
            sparkHash = bundle.getString("sparkHash");
            recieverId = bundle.getString("recieverId");
            iSparkMessages = bundle.getStringArrayList("messages");
            comingFrom = bundle.getString("comingFrom");

            bundle.remove("sparkCount");
            bundle.remove("sparkHash");
            bundle.remove("recieverId");
            bundle.remove("packages");
            bundle.remove("messages");
            bundle.remove("comingFrom");
            bundle.remove("discount");
        }

        // Only the first package is used from here on, so the "packages" argument must hold at
        // least one entry.
        instaSparkPackageModal = mInstaSparkPackageModals.get(0);

        // Billing callbacks for this dialog. The two spark-success callbacks call sendInstaSpark,
        // so a completed purchase flows straight into sending the message that is still typed in
        // the box.
        BuyPackageEventListener mBuyPackageEventListener = new BuyPackageEventListener() {
            @Override
            public void onBuyPackageClicked(Object packageModal, String type) {
                // The log prints the SKU of instaSparkPackageModal, while the purchase uses the
                // SKU on the passed modal. The click handlers build that modal from the same
                // package, so the two match for taps made in this dialog.
                SparkPackageModal mSelectedPackageModal = (SparkPackageModal) packageModal;
                TmLogger.d("SparksBillingHandler",
                        "buy clicked : " + instaSparkPackageModal.getGoogleSku());

                // Facebook add-to-cart event. It carries the package price, the package discount
                // only while isDiscount is true ("none" otherwise), and the age and city stored in
                // shared preferences.
                Bundle bundle = new Bundle();
                bundle.putString("type", "instaSpark");
                bundle.putString("amount", mSelectedPackageModal.getmPrice());
                if (isDiscount)
                    bundle.putString("discount", String.valueOf(mSelectedPackageModal.getmDiscount()));
                else
                    bundle.putString("discount", "none");
                bundle.putString("age", SPHandler.getString(mActivity, "USER_AGE"));
                bundle.putString("city", SPHandler.getString(mActivity, "USER_CITY"));
                TrackEventToFbAsyncTask.trackEvent(mActivity, "fb_mobile_add_to_cart", bundle);

                // Starts the Paytm purchase with the current paytmMode. The buy listener's success
                // or failure callbacks below report the result.
                mPaytmBillingHandler.launchPurchaseFlow(mSelectedPackageModal.getmPackageSku(), recieverId, mSelectedPackageModal.getmPrice(), paytmMode, null);
            }

            @Override
            public void onBuyPackageClicked(Object packageModal, String type, String sourceActivity) {
                // Same purchase as the overload above, but without the Facebook add-to-cart event;
                // sourceActivity is not read.
                SparkPackageModal mSelectedPackageModal = (SparkPackageModal) packageModal;
                TmLogger.d("SparksBillingHandler",
                        "buy clicked : " + instaSparkPackageModal.getGoogleSku());

                mPaytmBillingHandler.launchPurchaseFlow(mSelectedPackageModal.getmPackageSku(), recieverId, mSelectedPackageModal.getmPrice(), paytmMode, null);
            }

            @Override
            public void onBuySparkSuccess(PaymentMode paymentMode,
                                          String orderId, MySparksData data) {
                // Order id, payment mode and the returned data are ignored; only the send matters
                // here.
                sendInstaSpark();
            }

            @Override
            public void onBuySparkSuccess(PaymentMode paymentMode,
                                          String orderId, MySparksData data, String extrasorcemessageId) {
                // Same as the overload above; the extra message id is not read.
                sendInstaSpark();
            }

            // Nitro and Select purchases do nothing here, since this dialog only sets up
            // PaymentFor.instaSpark.
            @Override
            public void onBuyNitroSuccess(PaymentMode paymentMode,
                                          String orderId, MyNitroData data) {

            }

            @Override
            public void onBuySelectSuccess(PaymentMode paymentMode,
                                           String orderId, MySelectData data) {

            }

            @Override
            public void closeFragment(String message) {
                // The message argument is dropped; the no-argument version always shows its own
                // fixed toast.
                closeFragment();
            }

            @Override
            public void closeFragment() {
                // Finishes the host activity first, then dismisses the dialog and shows the toast
                // against mActivity.
                mActivity.finish();
                dismiss();
                final String message = "Something wrong occurred.Please try again";
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }


            @Override
            public void restorePurchasesClicked() {
                // A user-started restore passes false, while onRegistered passes true.
                mSparksBillingController.restorePurchases(false);
            }

            @Override
            public void onRegistered() {
                mSparksBillingController.restorePurchases(true);

            }

            @Override
            public void onBuySparkFailure() {
                // Dismisses with state loss allowed, so the call does not throw if it arrives
                // after the host has saved its state.
                dismissAllowingStateLoss();

            }
        };


        // The tracking listener wraps the buy listener and is given to TMBillingController. The
        // Paytm handler gets the bare buy listener, whose onBuyPackageClicked launches the Paytm
        // flow.
        mTrackingBuySparkEventListener = new TrackingBuyInstaSparkEventListener(mActivity, mBuyPackageEventListener);
        mSparksBillingController = new TMBillingController(mActivity, null, PaymentFor.instaSpark,
                mTrackingBuySparkEventListener);
        mPaytmBillingHandler = new PaytmBillingHandler(getActivity(), null, mBuyPackageEventListener, PaymentFor.instaSpark);

        button_layout = (RelativeLayout) fragmentView.findViewById(R.id.button_layout);

        ivCancel = fragmentView.findViewById(R.id.ivCancel);
        ivLeft = fragmentView.findViewById(R.id.ivLeft);
        ivInfo = fragmentView.findViewById(R.id.ivInfo);
        ivRight = fragmentView.findViewById(R.id.ivRight);
        tvPaymentChange = fragmentView.findViewById(R.id.tvPaymentChange);
        tvPaymentSel = fragmentView.findViewById(R.id.tvPaymentSel);
        tvPaymentMsg = fragmentView.findViewById(R.id.tvPaymentMsg);
        tvSendPayment = fragmentView.findViewById(R.id.tvSendPayment);
        tvPayment = fragmentView.findViewById(R.id.tvPayment);
        ivDiscountIcon = fragmentView.findViewById(R.id.ivDiscountIcon);
        tvPrice = fragmentView.findViewById(R.id.tvPrice);
        tvBtnMsg = fragmentView.findViewById(R.id.tvBtnMsg);
        tvSparkCount = fragmentView.findViewById(R.id.tvSparkCount);
        tvOldPrice = fragmentView.findViewById(R.id.tvOldPrice);
        message_suggestions_viewpager = (ViewPager) fragmentView.findViewById(R.id.message_suggestions_viewpager);
        ivPaymentSel = fragmentView.findViewById(R.id.ivPaymentSel);
        etInstaSparkMsg = fragmentView.findViewById(R.id.insta_spark_message);
        insta_spark_sent_indicator_container = fragmentView.findViewById(R.id.insta_spark_sent_indicator_container);
        rlComplete = fragmentView.findViewById(R.id.rlComplete);
        insta_spark_message_counter = fragmentView.findViewById(R.id.insta_spark_message_counter);
        spark_discount_timer = fragmentView.findViewById(R.id.spark_discount_timer);
        llDiscountTimer = fragmentView.findViewById(R.id.llDiscountTimer);

        // The length filter cuts off input beyond totalLength. With a limit of 150, for example,
        // the counter can reach "150/150" but no higher.
        totalLength= getResources().getInteger(R.integer.instaspark_message_counter);
        etInstaSparkMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(totalLength)});

        // Set Animation
        mShowSentIndicatorAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The show fade lasts 418 ms; the hide fade starts 500 ms after it is started and then
        // runs 218 ms. From a successful send to dismissal takes about 418 + 500 + 218 = 1136 ms.
        mShowSentIndicatorAnimation.setDuration(418L);
        mHideSentIndicatorAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideSentIndicatorAnimation.setDuration(218L);
        mHideSentIndicatorAnimation.setStartOffset(500L);

        // The pager opens on page 0, so with two or more messages only the right arrow shows. With
        // zero or one message both arrows are hidden. A null list leaves the layout's defaults.
        if (null != iSparkMessages) {
            if (iSparkMessages.size() <= 1) {
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
            } else {
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
            }
        }
        // Paytm is the starting method, but paytmMode is not set here. It gets a value only when
        // the payment dialog opens.
        selectedPaymentMethod = "Paytm";
        ivPaymentSel.setImageResource(R.drawable.ic_payment_paytm_credt);
        tvPaymentSel.setVisibility(View.GONE);

        // Set Spark Messages
        mSparkMsgSuggestionsAdapter = new SparkMsgSuggestionsAdapter(iSparkMessages, getActivity());
        message_suggestions_viewpager.setAdapter(mSparkMsgSuggestionsAdapter);

        // Vp OnChangeListener
        message_suggestions_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // With three messages: page 0 hides left and shows right, page 2 hides right and shows
            // left, and page 1 shows both. With a single message, page 0 hides both.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    ivLeft.setVisibility(View.INVISIBLE);
                    if (iSparkMessages.size() > 1)
                        ivRight.setVisibility(View.VISIBLE);
                    else
                        ivRight.setVisibility(View.INVISIBLE);
                } else if (position == iSparkMessages.size() - 1) {
                    ivRight.setVisibility(View.INVISIBLE);
                    if (iSparkMessages.size() > 1)
                        ivLeft.setVisibility(View.VISIBLE);
                    else
                        ivLeft.setVisibility(View.INVISIBLE);
                } else {
                    ivLeft.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.VISIBLE);
                }
            }
        });

        // Counter watcher. It writes, for example, "12/150" on every change; the starting counter
        // text comes from the layout until the first edit.
        TextWatcher messageCounterWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates only the counter. Button enabling is handled by the separate watcher
                // added further down, and both watchers get every change.
                insta_spark_message_counter.setText(s.length() + "/" + totalLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etInstaSparkMsg.addTextChangedListener(messageCounterWatcher);


        // Displayed price of the first package, used for the send buttons and the intro screen.
        price = instaSparkPackageModal.getPrice();
        tvPaymentMsg.setText("You are using your " + selectedPaymentMethod + " for this transaction*");

        // Discount check for button
        mInstaSparkPackageModals.get(0).setDiscount(SPHandler.getString(getActivity(), "INSTA_SPARK_DISCOUNT"));
        // The discount flag and the timer seconds come from shared preferences and overwrite
        // whatever the first package carried. These are the values the checks below and the
        // payment dialog read.
        mInstaSparkPackageModals.get(0).setDiffTime(SPHandler.getInt(getActivity(), "INSTA_SPARK_TIMER"));

        // Only the exact flag "ON" turns on the discount layout; anything else, including no
        // value, takes the plain button path.
        if (Utility.isSet(mInstaSparkPackageModals.get(0).getDiscount()) && Utility.stringCompare("ON", mInstaSparkPackageModals.get(0).getDiscount())) {

            isDiscount = true;
            tvPayment.setVisibility(View.VISIBLE);
            ivDiscountIcon.setVisibility(View.VISIBLE);
            // The tag "SAVE 50%" picks the celebration icon and any other tag picks the
            // festive-offer icon. The package's metadata must be present on this path.
            if (Utility.isSet(mInstaSparkPackageModals.get(0).getInstaSparkMetadataModal().getTag())
                    && Utility.stringCompare("SAVE 50%", mInstaSparkPackageModals.get(0).getInstaSparkMetadataModal().getTag()))
                ivDiscountIcon.setImageResource(R.drawable.ic_celebration);
             else
                ivDiscountIcon.setImageResource(R.drawable.ic_festive_offers);

            tvSendPayment.setVisibility(View.GONE);

            // Currency and old price are joined with no space here, for example "INR199", while
            // the payment dialog uses "%s %s".
            String old_price = String.format("%s%s", instaSparkPackageModal.getCurrency(), instaSparkPackageModal.getInstaSparkMetadataModal().getOldPrice());
            tvOldPrice.setText(old_price);
            tvPrice.setText(instaSparkPackageModal.getCurrency() + price);
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The countdown runs only for a positive number of seconds; otherwise the timer row is
            // hidden.
            if(mInstaSparkPackageModals.get(0).getDiffTime()>0) {
                llDiscountTimer.setVisibility(View.VISIBLE);
                startCountDownTimer(mInstaSparkPackageModals.get(0).getDiffTime());
            }
            else
                llDiscountTimer.setVisibility(View.GONE);
            // Starts disabled because the message box is empty; the enable watcher switches it on
            // once text exists.
            discountButtonState(false);
        } else {

            isDiscount = false;
            tvPayment.setVisibility(View.GONE);
            ivDiscountIcon.setVisibility(View.GONE);
            tvSendPayment.setVisibility(View.VISIBLE);
            buttonState(false);
        }

        // Message navigation arrows
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow steps back one page and does nothing on page 0.
                int currentPagePosition = message_suggestions_viewpager.getCurrentItem();
                if (currentPagePosition > 0)
                    message_suggestions_viewpager.setCurrentItem(currentPagePosition - 1, true);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPagePosition = message_suggestions_viewpager.getCurrentItem();
                // The right arrow steps forward only while a later page exists, so on the last
                // page a tap does nothing.
                if (currentPagePosition < iSparkMessages.size() - 1)
                    message_suggestions_viewpager.setCurrentItem(currentPagePosition + 1, true);
            }
        });

        ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the explanation screen, passing the current price.
                instaSparkIntro(price);
            }
        });
        // With currency "INR" and price "99" this reads "Send Insta Spark for INR 99".
        tvSendPayment.setText(String.format("Send Insta Spark for %s %s", instaSparkPackageModal.getCurrency(), price));
        //close btn
        button_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses with state loss allowed, so a tap after the host saved its state does
                // not throw.
                dismissAllowingStateLoss();
            }
        });
        //Payment Change btn click
        tvPaymentChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current spark count so the dialog can enable or disable the Spark
                // option.
                paymentDialog(sparkCount);
            }
        });

        // throttleFirst keeps only the first tap in each 1000 ms window. A double tap therefore
        // cannot start two sends or two purchases.
        Disposable disposable = RxView.clicks(tvSendPayment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(click -> {
            Map<String, String> data = new HashMap<>();

            // payment_method is tracked only for "Spark"; other methods send the event without
            // that key.
            if (selectedPaymentMethod.equals("Spark"))
                data.put("payment_method", "Spark");

            data.put("match_id", recieverId);
            data.put("comingFrom",comingFrom);
            BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "sendInstaSpark", 0, "click", data);

            // A direct send needs both the "Spark" method and sparks in hand. Any other method, or
            // "Spark" with zero sparks, goes to the purchase path instead.
            if ("Spark".equals(selectedPaymentMethod) && sparkCount > 0) {
                sendInstaSpark();
            }
            else {
                // buy the package first
                SparkPackageModal sparkPackageModal = new SparkPackageModal();
                sparkPackageModal.setmPackageSku(instaSparkPackageModal.getGoogleSku());
                sparkPackageModal.setmPrice(instaSparkPackageModal.getPrice());
                // Spark count and expiry days come as strings and must parse as integers here.
                sparkPackageModal.setmSparkCount(Integer.parseInt(instaSparkPackageModal.getSparkCount()));
                sparkPackageModal.setmExpiryDays(Integer.parseInt(instaSparkPackageModal.getExpiryDays()));
                sparkPackageModal.setmTitle(instaSparkPackageModal.getTitle());
                sparkPackageModal.setmSubtitle(instaSparkPackageModal.getDescription());
                sparkPackageModal.setmCurrency(instaSparkPackageModal.getCurrency());

                InstaSparkMetadataModal metadata = instaSparkPackageModal.getInstaSparkMetadataModal();
                // Metadata is optional, so tag and match guarantee are left unset without it.
                // Boolean.parseBoolean returns true only for "true", ignoring case.
                if (metadata != null) {
                    sparkPackageModal.setmTag(metadata.getTag());
                    sparkPackageModal.setMatchGuarantee(Boolean.parseBoolean(metadata.getMatchGuarantee()));
                }

                Map<String, String> data1 = new HashMap<>();
                data1.put("match_id", recieverId);
                BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "buy", 0, "page_load", data1);
                // The purchase goes through the tracking listener, with recieverId filling its
                // second parameter. A successful buy then reaches the spark-success callbacks,
                // which send the message.
                mTrackingBuySparkEventListener.onBuyPackageClicked(sparkPackageModal, recieverId);
            }
        });

        mDisposable.add(disposable);

        // The discount button runs the same tracking and send-or-buy steps as tvSendPayment, with
        // the same 1000 ms throttle.
        Disposable packageDisposable = RxView.clicks(tvPayment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(click -> {
            Map<String, String> data = new HashMap<>();

            // As with the other button, the method is tracked only when it is "Spark".
            if (selectedPaymentMethod.equals("Spark"))
                data.put("payment_method", "Spark");

            data.put("match_id", recieverId);
            data.put("comingFrom",comingFrom);
            BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "sendInstaSpark", 0, "click", data);

            // Same rule as the plain button: a direct send needs "Spark" and at least one spark.
            if ("Spark".equals(selectedPaymentMethod) && sparkCount > 0) {
                sendInstaSpark();
            }
            else {
                // buy the package first
                SparkPackageModal sparkPackageModal = new SparkPackageModal();
                // Copies the first package into a SparkPackageModal for the billing flow, with
                // count and expiry parsed from strings.
                sparkPackageModal.setmPackageSku(instaSparkPackageModal.getGoogleSku());
                sparkPackageModal.setmPrice(instaSparkPackageModal.getPrice());
                sparkPackageModal.setmSparkCount(Integer.parseInt(instaSparkPackageModal.getSparkCount()));
                sparkPackageModal.setmExpiryDays(Integer.parseInt(instaSparkPackageModal.getExpiryDays()));
                sparkPackageModal.setmTitle(instaSparkPackageModal.getTitle());
                sparkPackageModal.setmSubtitle(instaSparkPackageModal.getDescription());
                sparkPackageModal.setmCurrency(instaSparkPackageModal.getCurrency());

                InstaSparkMetadataModal metadata = instaSparkPackageModal.getInstaSparkMetadataModal();
                // Tag and match guarantee are copied only when metadata exists.
                if (metadata != null) {
                    sparkPackageModal.setmTag(metadata.getTag());
                    sparkPackageModal.setMatchGuarantee(Boolean.parseBoolean(metadata.getMatchGuarantee()));
                }

                Map<String, String> data1 = new HashMap<>();
                data1.put("match_id", recieverId);
                BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "buy", 0, "page_load", data1);
                // Hands the built package to the tracking listener, which starts the purchase.
                mTrackingBuySparkEventListener.onBuyPackageClicked(sparkPackageModal, recieverId);
            }
        });

        mDisposable.add(packageDisposable);

        // Enable watcher. A non-empty message enables the button that isDiscount names and an
        // empty one disables it, so a blank message can never be sent.
        TextWatcher mNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // isDiscount is read on every keystroke, so after the payment dialog swaps buttons
                // the right one follows the text.
                if (isDiscount) {
                    if (Utility.isSet(s.toString())) {
                        discountButtonState(true);
                    } else {
                        discountButtonState(false);
                    }
                } else {
                    if (Utility.isSet(s.toString())) {
                        buttonState(true);
                    } else {
                        buttonState(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        etInstaSparkMsg.addTextChangedListener(mNameTextWatcher);

        // Chains the two fades: the end of the show fade starts the hide fade on the same
        // container.
        mShowSentIndicatorAnimation.setAnimationListener(new
    Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            insta_spark_sent_indicator_container.startAnimation(mHideSentIndicatorAnimation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    });

    mHideSentIndicatorAnimation.setAnimationListener(new

    Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The end of the hide fade is the final step of a successful send. It closes this
            // dialog, opens the conversation list with instaSparkSuccess set, and finishes the
            // host only when it is ProfileNew.
            dismissAllowingStateLoss();

            Bundle bundle = new Bundle();
            bundle.putBoolean("instaSparkSuccess", true);
            ActivityHandler.startConversationListActivity(mActivity,
                    bundle);
            if (mActivity instanceof ProfileNew) {
                mActivity.finish();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    });
    return fragmentView;

}

    /**
     * Shows the intro only while the host activity is running. The fragment is added without a
     * container, under the tag "InstaSparkInitiateFragment", allowing state loss.
     */
    private void instaSparkIntro(String price){
        if(Utility.isActivityRunning(mActivity)) {
            BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "instaSparkTutorial", 0, "shown", null);
            InstaSparkIntroFragment instaSparkIntroFragment = new InstaSparkIntroFragment();
            Bundle args = new Bundle();
            args.putString("price", price);
            instaSparkIntroFragment.setArguments(args);
            getFragmentManager().beginTransaction()
                    .add(instaSparkIntroFragment, "InstaSparkInitiateFragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Switches the plain send button between enabled (white text on pink) and disabled (muted text
     * on grey).
     */
    private void buttonState(boolean enable) {
        if (enable) {
            tvSendPayment.setEnabled(true);
            tvSendPayment.setTextColor(getResources().getColor(R.color.white));
            tvSendPayment.setBackgroundResource(R.drawable.layered_bg_pink);
        } else {
            tvSendPayment.setEnabled(false);
            tvSendPayment.setTextColor(getResources().getColor(R.color.disableLikeBtnColor));
            tvSendPayment.setBackgroundResource(R.drawable.layered_bg_grey);
        }
    }

    /**
     * Does the same for the discount button, recolouring the label, old price and new price it
     * contains.
     */
    private void discountButtonState(boolean enable) {
        if (enable) {
            tvPayment.setEnabled(true);
            tvBtnMsg.setTextColor(getResources().getColor(R.color.white));
            tvOldPrice.setTextColor(getResources().getColor(R.color.white));
            tvPrice.setTextColor(getResources().getColor(R.color.white));
            tvPayment.setBackgroundResource(R.drawable.layered_bg_pink);
        } else {
            tvPayment.setEnabled(false);
            tvBtnMsg.setTextColor(getResources().getColor(R.color.disableLikeBtnColor));
            tvOldPrice.setTextColor(getResources().getColor(R.color.disableLikeBtnColor));
            tvPrice.setTextColor(getResources().getColor(R.color.disableLikeBtnColor));
            tvPayment.setBackgroundResource(R.drawable.layered_bg_grey);
        }
    }


    /**
     * Sends the typed message to the sparks API and handles the reply. The handler is declared
     * before instaSparkSendModal is built, but it only runs after the response, by which time the
     * modal is filled in.
     */
    private void sendInstaSpark() {
        mProgressDialog = UiUtils.showProgressBar(mActivity, mProgressDialog);

        CustomOkHttpResponseHandler instaSparkSentResponseHandler = new CustomOkHttpResponseHandler(mActivity) {

            @Override
            public void onRequestSuccess(JSONObject response) {

                TmLogger.d("TM-Robin", "Spark Resp " + response.toString());

                boolean isError = false;
                // A reply without responseCode is handled as 403.
                int responeIntCode = response.optInt("responseCode", 403);
                String error;
                // Whole seconds since the request was stamped; for example, 3400 ms gives 3.
                long timeTaken = (Calendar.getInstance().getTimeInMillis() - mCurrentTime) / 1000;

                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                // A 200 carrying "error" is treated as a failure. A 200 with "sparks_left" updates
                // the stored count and the local message store. A 200 with neither key still
                // counts as success. A 403 is treated as a failure.
                switch (responeIntCode) {
                    case 200:
                        if (response.has("error")) {
                            Map<String, String> data = new HashMap<>();
                            data.put("match_id", instaSparkSendModal.getmReceiverId());
                            data.put("error", response.optString("error"));
                            data.put("time_taken", String.valueOf(timeTaken));
                            BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "send",
                                    0, "send_error", data);

                            error = getString(R.string.unable_to_send_insta_spark);
                            isError = true;

                        } else if (response.has("sparks_left")) {

                            int sparks_left = response.optInt("sparks_left");
                            // Stores the server's remaining spark count, which the success
                            // tracking below reads back through getSparksLeft.
                            SparksHandler.insertSparks(mActivity, sparks_left);

                            // The returned message is saved locally as an outgoing sent text, so
                            // the conversation shows it without a fetch. It is skipped when the
                            // reply carries no msg_id.
                            MessageModal messageModal = parseForMessageModal(response.optJSONObject("message"));
                            if (null != messageModal) {
                                MessageDBHandler.insertAMessage(mActivity, Utility.getMyId(mActivity), messageModal, true, Constants.FetchSource.LOCAL, false);
                            }


                            Bundle bundle = new Bundle();
                            bundle.putString("fb_content_type", "Sparks");
                            // Facebook spent-credits event for the sparks used.
                            TrackEventToFbAsyncTask.trackEvent(mActivity, "fb_mobile_spent_credits", bundle);
                        }
                        break;
                    case 403:
                        Map<String, String> data = new HashMap<>();
                        data.put("match_id", instaSparkSendModal.getmReceiverId());
                        data.put("error", response.optString("error"));
                        data.put("time_taken", String.valueOf(timeTaken));
                        BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "send",
                                0, "send_error", data);
                        // The server error text, or a code looked up from error_code, is set on
                        // ServerCodes. The toast below still shows its fixed text.
                        error = response.optString("error");
                        if (Utility.isSet(error))
                            ServerCodes.others.setmMessage(error);
                        else
                            ServerCodes.getServerCodeFromIntValue(response.optInt("error_code", ServerCodes.server_error.getKey()));
                        isError = true;
                        break;
                    default:
                        break;
                }
                // On failure the dialog closes with a fixed toast. On success the form is hidden
                // and the sent indicator plays its fades, which end by closing the dialog.
                if (isError) {
                    dismissAllowingStateLoss();
                    final String message = "Something wrong occurred.Please try again";
                    Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                } else {
                    Map<String, String> data = new HashMap<>();
                    data.put("match_id", instaSparkSendModal.getmReceiverId());
                    data.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(mActivity)));
                    // msg_len is read from the box at reply time, before onDismiss clears it.
                    data.put("msg_len", String.valueOf(etInstaSparkMsg.getText().length()));
                    data.put("payment_method", selectedPaymentMethod);
                    BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "send",
                            0, "send", data);
                    rlComplete.setVisibility(View.GONE);
                    insta_spark_sent_indicator_container.setVisibility(View.VISIBLE);
                    insta_spark_sent_indicator_container.startAnimation(mShowSentIndicatorAnimation);
                }
            }

            // A transport failure hides the progress bar and records the error and time taken. The
            // dialog stays open, so the user can tap again.
            @Override
            public void onRequestFailure(Exception exception) {

                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                long timeTaken = (Calendar.getInstance().getTimeInMillis() - mCurrentTime) / 1000;
                Map<String, String> data = new HashMap<>();
                data.put("match_id", instaSparkSendModal.getmReceiverId());
                data.put("error", exception != null ? exception.getMessage() : "Unknown Error");
                data.put("time_taken", String.valueOf(timeTaken));
                BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "send",
                        0, "send_error", data);
            }
        };
        // The timestamp is taken immediately before the request so that time_taken covers only the
        // network round trip.
        mCurrentTime = Calendar.getInstance().getTimeInMillis();
        instaSparkSendModal = new SparkSendModal();
        instaSparkSendModal.setmReceiverId(recieverId);
        instaSparkSendModal.setmMessage(etInstaSparkMsg.getText().toString());
        instaSparkSendModal.setmSparkHash(sparkHash);
        // Always marks the receiver as already liked for this send.
        instaSparkSendModal.setmHasLikedBefore(true);
        // Unique id derived from the receiver id for this request.
        instaSparkSendModal.setmUniqueId(Utility.generateUniqueRandomId(recieverId));

        OkHttpHandler.httpPost(mActivity, ConstantsUrls.getSparksApiUrl(),
                GetOkHttpRequestParams.getHttpRequestParams(Constants.HttpRequestType.INSTA_SPARK_SENT,
                        instaSparkSendModal),
                instaSparkSentResponseHandler);
    }

    /**
     * Builds the payment-method chooser. Its dismissal, whether by confirm, cancel or close,
     * rewrites the main dialog's buttons to match selectedPaymentMethod.
     */
    private void paymentDialog(final int sparkCount) {
        final Dialog dialog = new Dialog(mActivity,
                2131755251);
        dialog.setContentView(R.layout.payment_dialog);

        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = LayoutParams.MATCH_PARENT;
        wlp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        // This makes the fragment's own dialog non-cancelable, not the chooser; the chooser blocks
        // outside touches further down.
        setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        ImageView ivDialogClose = dialog.findViewById(R.id.ivCancel);
        TextView tvDialogCancel = dialog.findViewById(R.id.tvDialogCancel);
        TextView tvDialogConfirm = dialog.findViewById(R.id.tvDialogConfirm);
        RadioGroup rgPaymentMethod = dialog.findViewById(R.id.rgPaymentMethod);
        RadioButton rbSpark = dialog.findViewById(R.id.rbSpark);
        RadioButton rbGooglePlay = dialog.findViewById(R.id.rbGooglePlay);

        // Pre-checks the radio button for the current method, and as a side effect sets paytmMode.
        setRadioButtonCheck(rgPaymentMethod);
        // Spark is selectable only for a Select member with sparks. A non-member gets the disabled
        // icon, and a member with exactly zero sparks gets the unfilled icon; in both cases the
        // button is disabled.
        if (sparkCount > 0 && TMSelectHandler.isSelectMember(mActivity)) {
            rbSpark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.spark_filled, 0, 0, 0);
            rbSpark.setEnabled(true);
        } else {
            if (!TMSelectHandler.isSelectMember(mActivity))
                rbSpark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.spark_disabled, 0, 0, 0);
            else
            if (sparkCount == 0)
                rbSpark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.spark_unfilled, 0, 0, 0);
            rbSpark.setEnabled(false);
        }
        // The Google Play option is shown only when the user's stored flag for it is true.
        if (RFHandler.getBool(mActivity, Utility.getMyId(mActivity), "RIGID_FIELD_IS_GOOGLE_INSTA_SPARK_PAYMENT_ENABLED")) {
            rbGooglePlay.setVisibility(View.VISIBLE);
        } else {
            rbGooglePlay.setVisibility(View.GONE);
        }

        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing leaves selectedPaymentMethod unchanged, but the dismiss listener still
                // refreshes the UI.
                dialog.dismiss();
            }
        });

        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Maps the checked radio button to a method. Card and net-banking buttons fall
                // through to their label text, which setRadioButtonCheck later matches against
                // string resources.
                RadioButton rbSelectedPaymentMethod = rgPaymentMethod.findViewById(rgPaymentMethod.getCheckedRadioButtonId());
                switch (rbSelectedPaymentMethod.getId()) {
                    case R.id.rbSpark:
                        selectedPaymentMethod = "Spark";
                        break;
                    case R.id.rbPaytm:
                        selectedPaymentMethod = "Paytm";
                        break;
                    case R.id.rbGooglePlay:
                        selectedPaymentMethod = "Google Play";
                        break;
                    default:
                        selectedPaymentMethod = rbSelectedPaymentMethod.getText().toString();
                        break;
                }
                dialog.dismiss();
            }
        });

        // Runs for every way the chooser closes, so the main dialog is refreshed even when the
        // method did not change.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ivPaymentSel.setVisibility(View.VISIBLE);
                tvPaymentMsg.setText("You are using your " + selectedPaymentMethod + " for this transaction*");
                tvSendPayment.setText(String.format("Send Insta Spark for %s %s", instaSparkPackageModal.getCurrency(), price));
                // Spark shows the spark icon and the count text. Google Play also shows
                // tvSparkCount, without updating its text. Any other label hides the icon and
                // shows the label text instead.
                if (selectedPaymentMethod.equals("Spark")) {
                    ivPaymentSel.setImageResource(R.drawable.sparks_icon_big);
                    tvSparkCount.setVisibility(View.VISIBLE);
                    setSparkCountText(sparkCount);
                    tvPaymentSel.setVisibility(View.GONE);
                } else if (selectedPaymentMethod.equals("Paytm")) {
                    ivPaymentSel.setImageResource(R.drawable.ic_payment_paytm_credt);
                    tvPaymentSel.setVisibility(View.GONE);
                    tvSparkCount.setVisibility(View.GONE);
                } else if (selectedPaymentMethod.equalsIgnoreCase("Google Play")) {
                    ivPaymentSel.setImageResource(R.drawable.ic_payment_google_play_credt);
                    tvPaymentSel.setVisibility(View.GONE);
                    tvSparkCount.setVisibility(View.VISIBLE);
                } else {
                    ivPaymentSel.setVisibility(View.GONE);
                    tvPaymentSel.setVisibility(View.VISIBLE);
                    tvPaymentSel.setText(selectedPaymentMethod);
                    tvSparkCount.setVisibility(View.GONE);

                }
                // With the discount flag "ON", choosing Spark swaps in the plain button and hides
                // the discount parts, while any other method restores the discount button and
                // restarts the timer. The enabled state is recomputed from the current text,
                // because the watcher only reacts to edits.
                if (Utility.isSet(mInstaSparkPackageModals.get(0).getDiscount()) &&
                        Utility.stringCompare("ON", mInstaSparkPackageModals.get(0).getDiscount())) {
                    if (selectedPaymentMethod.equals("Spark")) {
                        isDiscount = false;
                        tvSendPayment.setVisibility(View.VISIBLE);
                        tvSendPayment.setText("Send Insta Spark");
                        tvPayment.setVisibility(View.GONE);
                        llDiscountTimer.setVisibility(View.GONE);
                        ivDiscountIcon.setVisibility(View.GONE);
                        if (Utility.isSet(etInstaSparkMsg.getText().toString())) {
                            buttonState(true);
                        } else {
                            buttonState(false);
                        }
                    } else {
                        isDiscount = true;
                        tvSendPayment.setVisibility(View.GONE);
                        tvPayment.setVisibility(View.VISIBLE);
                        tvBtnMsg.setText("Send Insta Spark for");
                        // Old price here has a space between currency and amount, unlike the
                        // initial "%s%s" layout.
                        tvOldPrice.setText(String.format("%s %s", instaSparkPackageModal.getCurrency(), instaSparkPackageModal.getInstaSparkMetadataModal().getOldPrice()));
                        tvPrice.setText(instaSparkPackageModal.getCurrency() + price);
                        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOldPrice.setVisibility(View.VISIBLE);
                        tvPrice.setVisibility(View.VISIBLE);
                        if(mInstaSparkPackageModals.get(0).getDiffTime()>0) {
                            llDiscountTimer.setVisibility(View.VISIBLE);
                            startCountDownTimer(mInstaSparkPackageModals.get(0).getDiffTime());
                        }
                        else
                            llDiscountTimer.setVisibility(View.GONE);

                        ivDiscountIcon.setVisibility(View.VISIBLE);
                        if (Utility.isSet(mInstaSparkPackageModals.get(0).getInstaSparkMetadataModal().getTag())
                                && Utility.stringCompare("SAVE 50%", mInstaSparkPackageModals.get(0).getInstaSparkMetadataModal().getTag()))
                            ivDiscountIcon.setImageResource(R.drawable.ic_celebration);
                        else
                            ivDiscountIcon.setImageResource(R.drawable.ic_festive_offers);
                        if (Utility.isSet(etInstaSparkMsg.getText().toString())) {
                            discountButtonState(true);
                        } else {
                            discountButtonState(false);
                        }
                    }
                } else {
                    // Without the discount flag the plain button is always used: Spark shows no
                    // price and other methods show the price.
                    isDiscount = false;
                    if (selectedPaymentMethod.equals("Spark"))
                        tvSendPayment.setText("Send Insta Spark");
                    else
                        tvSendPayment.setText(String.format("Send Insta Spark for %s %s", instaSparkPackageModal.getCurrency(), price));
                    tvSendPayment.setVisibility(View.VISIBLE);
                    tvPayment.setVisibility(View.GONE);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Picks singular or plural: 1 gives "(1 Spark Left)", while 0 or 3 give "(0 Sparks Left)" and
     * "(3 Sparks Left)".
     */
    private void setSparkCountText(int sparkCount){
        if(sparkCount == 1) {
            tvSparkCount.setText("(" + sparkCount + " Spark Left)");
        }
        else {
            tvSparkCount.setText("(" + sparkCount + " Sparks Left)");
        }
    }

    /**
     * Maps the current method to its radio button and to a Paytm mode. Spark and Google Play leave
     * paytmMode as it was, and any label that matches nothing falls back to net banking.
     */
    private void setRadioButtonCheck(RadioGroup radioGroup) {

        if (selectedPaymentMethod.equals("Spark")) {
            radioGroup.check(R.id.rbSpark);
        } else if (selectedPaymentMethod.equals("Paytm")) {
            radioGroup.check(R.id.rbPaytm);
            paytmMode = PaytmBillingHandler.PAYTM_MODE.wallet;
        } else if (selectedPaymentMethod.equals("Google Play")) {
            radioGroup.check(R.id.rbGooglePlay);
        } else if (selectedPaymentMethod.equals(getString(R.string.payment_method_credit_card))) {
            radioGroup.check(R.id.rbCreditCard);
            paytmMode = PaytmBillingHandler.PAYTM_MODE.credit_card;
        } else if (selectedPaymentMethod.equals(getString(R.string.payment_method_debit_card))) {
            radioGroup.check(R.id.rbDebitCard);
            paytmMode = PaytmBillingHandler.PAYTM_MODE.debit_card;
        } else {
            radioGroup.check(R.id.rbNetBanking);
            paytmMode = PaytmBillingHandler.PAYTM_MODE.netbanking;
        }
    }

    /**
     * Runs after the dialog exists, so its window can be set to full width, wrapped height and
     * centred. The transparent background leaves only the layout's own background visible, and
     * setCancelable(false) blocks back-press and outside-touch dismissal.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = LayoutParams.MATCH_PARENT;
        wlp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
    }

    /**
     * Builds an outgoing, sent TEXT message from the reply's "message" object. It returns null
     * when the object is null or its msg_id is empty.
     */
    private MessageModal parseForMessageModal(JSONObject response) {
        JSONObject jsonObject = response;
        if (null != jsonObject) {
            String instaSparkMsgId = jsonObject.optString("msg_id");
            if (Utility.isSet(instaSparkMsgId)) {
                String msg = jsonObject.optString("msg");
                String dateTime = jsonObject.optString("time");
                String receiverId = jsonObject.optString("receiver_id");
                MessageModal messageModal = new MessageModal(Utility.getMyId(mActivity));
                messageModal.parseMessage(instaSparkMsgId, msg, dateTime, MessageModal.MessageType.TEXT.name(), receiverId, Constants.MessageState.OUTGOING_SENT, 0, null, null);
                return messageModal;
            }
        }
        return null;
    }

    /**
     * Releases both billing handlers, drops the click subscriptions so no throttled tap fires
     * after destruction, and stops the offer timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPaytmBillingHandler.onDestroy();
        if (mSparksBillingController != null) {
            mSparksBillingController.onDestroy();
        }
        mDisposable.dispose();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Converts seconds to milliseconds for the shared timer helper; for example, 90 becomes 90000.
     * The helper shows "Offer over" when the countdown ends, and zero or negative input starts
     * nothing.
     */
    private void startCountDownTimer(int time) {
        if(time > 0) {
            int millTime =  time * 1000;
            countDownTimer = BaseCountDownTimer.startCountDownTimer(countDownTimer, millTime, spark_discount_timer, "Offer over");
        }
    }

    /**
     * Runs on every dismissal, including after a successful send. Clearing the box fires both
     * watchers, which resets the counter and disables the active button, and a close event is
     * tracked with the receiver and source.
     */
    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        etInstaSparkMsg.setText("");

        Map<String, String> data = new HashMap<>();
        data.put("match_id", recieverId);
        data.put("comingFrom",comingFrom);
        BrivoNexTrackEvent.trackEvent(mActivity, "instaSparkMessageDialog", "sendInstaSpark", 0, "close", data);
    }

}
