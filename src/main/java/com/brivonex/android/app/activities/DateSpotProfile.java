/*
 * Shows one date spot for a match and lets the user act on its deal. onCreate binds the views and
 * listeners, then reads the intent extras into fields and issues a get_deals request; onNewIntent
 * repeats that step with new extras. On success the response is parsed into dateSpotModal and the
 * deal status and text are stored. The screen then either asks for a phone number first or fills
 * four cards and a status footer. Tapping the footer can confirm a suggestion, open the one-on-one
 * message screen and finish this activity. A branch list opens in a fragment that the back key
 * removes. The tracking map, ids and deal status are shared by the request, rendering, click and
 * dialog code.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.adapter.MatchesPagesViewPagerAdapter;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.DateSpotParser;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.CuratedDealsChatsModal;
import com.brivonex.android.app.modal.DateSpotModal;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.ProfileViewPagerModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.sqlite.VoucherDBHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CirclePageIndicator;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONObject;

public class DateSpotProfile extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both this field and aContext are set to this activity in onCreate, so the two are
     * interchangeable.
     */
    private Activity aActivity;
    private ProgressDialog mProgressDialog = null;
    private HashMap<String, String> trkEventInfo;
    private ActionBarHandler actionBarHandler;
    private MultipleLocationsFragment localMultipleLocationListFragment;
    private FragmentManager fragmentManager;

    private Context aContext;
    /**
     * Both are read from the intent extras. matchId goes with every get_deals request and is
     * passed, with the URL, when the message screen is started from the confirmation dialog.
     */
    private String matchId, messageOneOnOneUrl;
    private String dateSpotId;
    /**
     * These are set only when a response carries deal_details. Otherwise they stay null on a first
     * load, or keep the previous load's values after onNewIntent. setFooter and onClick treat an
     * unset status like ask_him.
     */
    private String deal_status, deal_text, existing_phone_no;
    private LayoutInflater inflater;
    private RelativeLayout terms_layout, voucher_tutorial;
    private LinearLayout termsContainer, voucher_tutorial_container, menuContainer, status_layout, datespot_cardview_container;
    private View phoneNumberView, location_list_framelayout, mainView;
    private EditText phoneNumberEditText;
    private Button save_button;
    private String dealId;
    private MatchesPagesViewPagerAdapter mAdapter;
    private TapToRetryHandler tapToRetryHandler;
    /**
     * Comes from phone_details.get_number. When it is true, the main cards stay hidden until a
     * number is saved.
     */
    private boolean get_number;
    /**
     * Set once the branch fragment is committed and cleared by onBackPressed. It decides whether
     * back closes the fragment or leaves the activity.
     */
    private boolean isMultipleLocationsFragmentVisible;
    /**
     * A one-time guard so the remaining gallery images are prefetched on the first page change
     * only. It is reset in onCreate alone, not when a new intent reloads the screen.
     */
    private boolean isFetched;
    private TextView address_tv, contact_no_tv, offer_description,
            recommendation_tv, friendly_name_tv, location_tv, datelicious_offer_tv,
            status_tv, multiple_location_tv;
    private ImageView recommendation_icon, contact_no_icon, address_icon, datelicious_offer_icon, status_icon;

    private ViewPager date_spot_view_pager;
    private FlowLayout dateSpotHashtags;
    /**
     * Starts as an empty instance and is replaced by the parsed response on each successful load.
     * All card, footer and click code reads from whichever instance is current.
     */
    private DateSpotModal dateSpotModal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If inflating the layout runs out of memory, the activity finishes and returns before any
        // findViewById call. Those calls would otherwise run against a screen with no content.
        try {
            setContentView(R.layout.dateful_layout);
        } catch (OutOfMemoryError e) {
            finish();
            return;
        }
        aContext = this;
        aActivity = this;

        inflater = (LayoutInflater) aActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        isFetched = false;

        mainView = findViewById(R.id.mainView);
        date_spot_view_pager = (ViewPager) findViewById(R.id.date_spot_view_pager);
        // One adapter serves every load. Its key is set per date spot in the success handler, and
        // its image list is replaced in setCardView1.
        mAdapter = new MatchesPagesViewPagerAdapter(aActivity, false, false, true,null);

        dateSpotHashtags = (FlowLayout) findViewById(R.id.dateSpotHashtags);
        termsContainer = (LinearLayout) findViewById(R.id.termsContainer);
        voucher_tutorial_container = (LinearLayout) findViewById(R.id.voucher_tutorial_container);
        menuContainer = (LinearLayout) findViewById(R.id.menuContainer);
        contact_no_tv = (TextView) findViewById(R.id.contact_no_tv);
        address_tv = (TextView) findViewById(R.id.address_tv);
        offer_description = (TextView) findViewById(R.id.offer_description);
        recommendation_tv = (TextView) findViewById(R.id.recommendation_tv);
        friendly_name_tv = (TextView) findViewById(R.id.friendly_name_tv);
        location_tv = (TextView) findViewById(R.id.location_tv);
        dateSpotModal = new DateSpotModal();
        datespot_cardview_container = (LinearLayout) findViewById(R.id.datespot_cardview_container);

        status_tv = (TextView) findViewById(R.id.status_tv);
        multiple_location_tv = (TextView) findViewById(R.id.multiple_location_tv);
        status_icon = (ImageView) findViewById(R.id.status_icon);
        recommendation_icon = (ImageView) findViewById(R.id.recommendation_icon);
        contact_no_icon = (ImageView) findViewById(R.id.contact_no_icon);
        address_icon = (ImageView) findViewById(R.id.address_icon);
        terms_layout = (RelativeLayout) findViewById(R.id.terms_layout);
        datelicious_offer_tv = (TextView) findViewById(R.id.datelicious_offer_tv);
        datelicious_offer_icon = (ImageView) findViewById(R.id.datelicious_offer_icon);
        voucher_tutorial = (RelativeLayout) findViewById(R.id.voucher_tutorial);
        phoneNumberView = findViewById(R.id.phone_number_layout);
        // The edit text and save button are looked up inside the phone number layout rather than
        // the whole window.
        phoneNumberEditText = (EditText) phoneNumberView.findViewById(R.id.phone_number_et);
        save_button = (Button) phoneNumberView.findViewById(R.id.save_button);
        status_layout = (LinearLayout) findViewById(R.id.status_layout);
        ImageView terms_iv = (ImageView) findViewById(R.id.terms_iv);
        location_list_framelayout = findViewById(R.id.location_list_container);

        // Card icons are loaded from drawables through Picasso. The footer icon is loaded later in
        // setFooter, because it depends on the deal status.
        Picasso.get().load(R.drawable.voucher_icon)
                .into(datelicious_offer_icon);
        Picasso.get().load(R.drawable.relationship_icon)
                .into(recommendation_icon);
        Picasso.get().load(R.drawable.call)
                .into(contact_no_icon);
        Picasso.get().load(R.drawable.mapmarker)
                .into(address_icon);
        Picasso.get().load(R.drawable.cd_tos_icon).into(terms_iv);


        UiUtils.setBackground(aContext, phoneNumberView, R.drawable.phone_number_background);

        contact_no_tv.setOnClickListener(this);
        status_layout.setOnClickListener(this);
        voucher_tutorial.setOnClickListener(this);
        contact_no_icon.setOnClickListener(this);
        save_button.setOnClickListener(this);
        multiple_location_tv.setOnClickListener(this);


        // Enables save only while the text is exactly 10 characters long. For example, "98765"
        // disables it and "9876543210" enables it. The button is never enabled before the first
        // text change, unless the success handler enables it directly.
        phoneNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() == 10) {
                    save_button.setEnabled(true);
                } else {
                    save_button.setEnabled(false);
                }

            }
        });

        phoneNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter key, the IME next action or the IME done action all hide the keyboard
                // and run the same validation as the save button. Returning false leaves the event
                // unconsumed.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    UiUtils.hideKeyBoard(aActivity);
                    validatePhoneNumber();
                }
                return false;
            }
        });

        // Only the back callback acts. It goes through onBackPressed so that an open branch
        // fragment is closed before the activity is left.
        OnActionBarClickedInterface actionBarClickedListener = new OnActionBarClickedInterface() {

            @Override
            public void onUserProfileClicked() {
                // no-op
            }

            @Override
            public void onTitleLongClicked() {
                // no-op

            }

            @Override
            public void onTitleClicked() {
                // no-op
            }

            @Override
            public void onSearchViewOpened() {
                // no-op

            }

            @Override
            public void onSearchViewClosed() {
                // no-op

            }

            @Override
            public void onLocationClicked() {
                // no-op

            }

            @Override
            public void onLikedByYouClicked() {
                // no-op

            }

            @Override
            public void onCuratedDealsClicked() {
                // no-op

            }

            @Override
            public void onConversationsClicked() {
                // no-op

            }

            @Override
            public void onBackClicked() {
                onBackPressed();

            }
        };

        // Built with an empty title. The title and transparency are set later through
        // setToolbarTransparent around each load.
        actionBarHandler = new ActionBarHandler(DateSpotProfile.this, "",
                null, actionBarClickedListener, false, false, false);

        actionBarHandler.toggleNotificationCenter(false);
        actionBarHandler.toggleLikedByYou(false);

        // Covers the whole content view while loading. On retry it calls issueRequest again, which
        // reuses whatever ids the fields hold at that moment.
        tapToRetryHandler = new TapToRetryHandler(
                DateSpotProfile.this,
                findViewById(android.R.id.content),
                new TapToRetryListener() {

                    @Override
                    public void reInitialize() {
                        issueRequest();
                    }
                }, "Loading ...", false);

        fragmentManager = getSupportFragmentManager();
        // The first load uses the same path as onNewIntent, so both fill the same fields the same
        // way.
        getDataFromIntentAndMakeRequest(getIntent());

    }

    private void getDataFromIntentAndMakeRequest(Intent intent) {

        // A fresh map is built on every call, so tracking keys from a previous intent do not carry
        // over. The id fields, however, are only overwritten when the intent has extras.
        trkEventInfo = new HashMap<>();
        trkEventInfo.put("nudge_shown", BrivoNexApplication.cdChatTutorialShownInThisSession ? "true" : "false");


        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            messageOneOnOneUrl = bundle.getString("messageOneOnOneUrl");
            matchId = bundle.getString("matchId");
            // matchId may be null here. HashMap accepts null values, so the key is still recorded.
            trkEventInfo.put("match_id", matchId);

            dateSpotId = bundle.getString("dateSpotId");
            trkEventInfo.put("datespot_id", dateSpotId);
            dealId = bundle.getString("dealId");
            // deal_id is tracked only when present. Whether it is present also decides which id
            // the request sends and which id many events report.
            if (Utility.isSet(dealId)) {
                trkEventInfo.put("deal_id", dealId);
            }
            // containsKey is checked first so that a missing flag is not tracked as "false". A
            // present flag becomes the string "true" or "false".
            if (bundle.containsKey("isSpecial")) {

                trkEventInfo.put("isSpecial",
                        bundle.getBoolean("isSpecial", false) ? "true" : "false");
            }
            if (bundle.containsKey("isNew")) {
                trkEventInfo.put("isNew",
                        bundle.getBoolean("isNew", false) ? "true" : "false");
            }
            // Each optional score or location extra is copied into the tracking map only when
            // Utility.isSet accepts it.
            if (Utility.isSet(bundle.getString("locationScore"))) {
                trkEventInfo.put("locationScore", bundle.getString("locationScore"));
            }
            if (Utility.isSet(bundle.getString("popularityScore"))) {
                trkEventInfo.put("popularityScore", bundle.getString("popularityScore"));
            }
            if (Utility.isSet(bundle.getString("totalScore"))) {
                trkEventInfo.put("totalScore", bundle.getString("totalScore"));
            }
            if (Utility.isSet(bundle.getString("pricing"))) {
                trkEventInfo.put("pricing", bundle.getString("pricing"));
            }
            if (Utility.isSet(bundle.getString("zone_id"))) {
                trkEventInfo.put("zone_id", bundle.getString("zone_id"));
            }
            if (Utility.isSet(bundle.getString("geo_location"))) {
                trkEventInfo.put("geo_location", bundle.getString("geo_location"));
            }
            if (Utility.isSet(bundle.getString("rank"))) {
                trkEventInfo.put("rank", bundle.getString("rank"));
            }
        }
        // Runs even when the intent has no extras. The request then uses the ids left from the
        // previous load, or null on the first one.
        issueRequest();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with the new extras. getIntent still returns the original intent, because
        // setIntent is not called; only the fields change.
        getDataFromIntentAndMakeRequest(intent);
    }

    @Override
    public void onBackPressed() {
        // With the branch list open, back restores the transparent toolbar and the main view,
        // hides the fragment container and removes the fragment. commitAllowingStateLoss lets the
        // removal go through even after the state has been saved.
        if (isMultipleLocationsFragmentVisible) {
            actionBarHandler.setToolbarTransparent(true, getString(R.string.datespots));
            actionBarHandler.toggleNotificationCenter(false);
            actionBarHandler.toggleLikedByYou(false);
            mainView.setVisibility(View.VISIBLE);
            location_list_framelayout.setVisibility(View.GONE);
            isMultipleLocationsFragmentVisible = false;
            fragmentManager.beginTransaction().remove(localMultipleLocationListFragment).commitAllowingStateLoss();

        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the response handler, shows the loader, makes the toolbar opaque, then sends a GET
     * with match_id, action get_deals, and either deal_id or datespot_id.
     */
    private void issueRequest() {

        HashMap<String, String> th_kv_map = new HashMap<>();
        th_kv_map.put("nudge_shown", BrivoNexApplication.cdChatTutorialShownInThisSession ? "true" : "false");

        CustomOkHttpResponseHandler handler = new CustomOkHttpResponseHandler(
                aActivity, "datespots",
                "page_load", th_kv_map) {

            @Override
            public void onRequestSuccess(final JSONObject response) {
                // Tells the retry handler the load succeeded, then parses the whole response into
                // a new modal that replaces the previous one.
                tapToRetryHandler.onSuccessFull();
                dateSpotModal = DateSpotParser.parseDateSpotResponse(response, aContext);
                FilesHandler.createImageCacheFolder();
                // The adapter key is built from the parsed id. For example, id "42" gives the key
                // "dt_42".
                mAdapter.setKey("dt_" + dateSpotModal.getId());

                JSONObject dealObject = response.optJSONObject("deal_details");
                if (dealObject != null) {
                    // Missing keys fall back to the status "ask_him" and the default deal text
                    // string. The status is copied into the modal, and the voucher string is
                    // passed to VoucherDBHandler.
                    deal_status = dealObject.optString("deal_status", "ask_him");
                    deal_text = dealObject.optString("deal_text",
                            getResources().getString(R.string.txt_default_deal_text));
                    dateSpotModal.setDealStatus(deal_status);
                    VoucherDBHandler.saveVoucherData(aContext, dealObject.optString("voucher"));
                }
                // If phone_details is absent, or get_number is false, the cards are shown at once.
                // If get_number is true, only the phone form appears, and showMainLayout waits for
                // a successful save.
                JSONObject phoneDetails = response.optJSONObject("phone_details");
                if (phoneDetails != null) {
                    get_number = phoneDetails.optBoolean("get_number");
                    existing_phone_no = phoneDetails.optString("existing_no");
                    if (get_number) {
                        phoneNumberView.setVisibility(View.VISIBLE);
                        if (Utility.isSet(existing_phone_no)) {
                            // setText triggers the watcher, which may disable save. The next line
                            // enables it regardless of length, so a 12-character existing number
                            // is still submittable here.
                            phoneNumberEditText.setText(existing_phone_no);
                            save_button.setEnabled(true);
                        }
                    } else {
                        showMainLayout();
                    }
                } else {
                    showMainLayout();
                }

                // The toolbar turns transparent again only on success. After a failure it stays
                // opaque, as set before the request.
                actionBarHandler.setToolbarTransparent(true, getString(R.string.datespots));

            }

            @Override
            public void onRequestFailure(Exception exception) {
                tapToRetryHandler.onNetWorkFailed(exception);
            }
        };
        // The loader and the opaque toolbar are set before the request is sent, so they are in
        // place while waiting.
        tapToRetryHandler.showLoader();
        actionBarHandler.setToolbarTransparent(false, getString(R.string.datespots));
        HashMap<String, String> params = new HashMap<>();
        params.put("match_id", matchId);
        params.put("action", "get_deals");
        // deal_id takes precedence; the request carries exactly one of the two ids. For example,
        // dealId "7" sends deal_id=7 and no datespot_id.
        if (Utility.isSet(dealId)) {
            params.put("deal_id", dealId);
        } else {
            params.put("datespot_id", dateSpotId);
        }

        OkHttpHandler.httpGet(aContext, ConstantsUrls.get_date_spot_url(), params, handler);
    }


    /**
     * The cards and footer are filled first, then the tutorial check runs. That check reads
     * deal_status, which the success handler has already set.
     */
    private void showMainLayout() {
        datespot_cardview_container.setVisibility(View.VISIBLE);
        setCardView1();
        setCardView2();
        setCardView3();
        setCardView4();
        setFooter();
        showVoucherTutorial();
    }

    private void showVoucherTutorial() {
        // The tutorial appears only when the stored flag is false and the status is "voucher". The
        // flag is written before the animation starts, so later loads skip the tutorial.
        boolean tutorialSeen = RFHandler.getBool(aContext, "voucherFirstTimeTutorial");
        boolean dealStatus = Utility.stringCompare(deal_status, "voucher");
        if (!tutorialSeen && dealStatus) {
            RFHandler.insert(aContext, "voucherFirstTimeTutorial", true);
            // Kept invisible until the animation actually starts, after the 300 ms start offset,
            // and then made visible by the listener. It hides again only when the user taps it.
            voucher_tutorial.setVisibility(View.INVISIBLE);
            Animation bottomUp = AnimationUtils.loadAnimation(aContext,
                    R.anim.bottom_up);
            bottomUp.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    voucher_tutorial.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // no-op
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //no-op
                }
            });
            bottomUp.setStartOffset(300);
            voucher_tutorial_container.startAnimation(bottomUp);
        }
    }


    private void setCardView1() {
        // The friendly name view shows getName, and only when both the friendly name and the name
        // are set.
        if (Utility.isSet(dateSpotModal.getFriendlyName()) && Utility.isSet(dateSpotModal.getName())) {
            friendly_name_tv.setVisibility(View.VISIBLE);
            friendly_name_tv.setText(dateSpotModal.getName());
        }
        if (Utility.isSet(dateSpotModal.getLocation())) {
            location_tv.setVisibility(View.VISIBLE);
            location_tv.setText(dateSpotModal.getLocation());
        }

        // Opens the full-screen album at the tapped page. The index comes from parsing the clicked
        // view's tag as an integer, and the full image array of the current modal is passed.
        View.OnClickListener ocl = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityHandler.startAlbumFullViewPagerForResult(aActivity,
                        Integer.parseInt(v.getTag().toString()),
                        dateSpotModal.getImages(), null, getResources()
                                .getString(R.string.photos),
                        "datespots", null);

            }
        };


        // Setting the pager height to the screen width makes the gallery square, for example 1080
        // by 1080 on a 1080-pixel-wide screen.
        int deviceWidth = (int) UiUtils.getScreenWidth(aActivity);

        ViewGroup.LayoutParams layoutParams = date_spot_view_pager.getLayoutParams();
        layoutParams.height = deviceWidth;
        date_spot_view_pager.setLayoutParams(layoutParams);
        String[] images = dateSpotModal.getImages();
        // Only the second image is prefetched up front. The rest wait for the first page change
        // handled below.
        if (images.length >= 2) {
            Utility.prefetchPhoto(aContext, images[1],
                    "datespots");
        }


        mAdapter.setListener(ocl, ocl);
        mAdapter.changeList(ProfileViewPagerModal.createImagesArrayFromImages(images), null);
        date_spot_view_pager.setAdapter(mAdapter);
        date_spot_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // When there are at most two images, nothing more is fetched and isFetched stays
                // false, so the check repeats on each page change. Otherwise prefetchPhotos runs
                // once with 2, and the flag blocks later calls.
                if (isFetched) {
                    return;
                }

                String[] mImages = dateSpotModal.getImages();
                if (mImages != null && mImages.length <= 2) {
                    return;
                }
                Utility.prefetchPhotos(aActivity, mImages, 2,
                        "datespots");
                isFetched = true;

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // no-op

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // no-op

            }
        });

        CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.indicator_circle);
        mIndicator.setStrokeColor(aActivity.getResources().getColor(R.color.md_grey500));
        mIndicator.setFillColor(aActivity.getResources().getColor(R.color.md_grey300));
        mIndicator.setViewPager(date_spot_view_pager);

        // The dot indicator is shown only when the adapter holds more than one page. A single
        // image hides it.
        if (mAdapter.getCount() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.GONE);
        }

        // The hashtag row is cleared and rebuilt on each load. Blank entries are skipped, so an
        // array like ["#rooftop", ""] yields one chip.
        if (dateSpotModal.getHashtags() != null) {
            String[] hashtags = dateSpotModal.getHashtags();
            dateSpotHashtags.removeAllViews();
            for (String hashtag : hashtags) {
                if (Utility.isSet(hashtag)) {
                    View hashtagView = inflater.inflate(R.layout.hashtag_view, dateSpotHashtags, false);
                    TextView tv = (TextView) hashtagView.findViewById(R.id.hashtag_tv);
                    tv.setText(hashtag);
                    dateSpotHashtags.addView(hashtagView);

                }
            }
        }

    }

    private void setCardView2() {

        // The offer and recommendation rows are made visible only when their text is set. Their
        // layout defaults decide what shows otherwise.
        if (Utility.isSet(dateSpotModal.getOffer())) {
            datelicious_offer_tv.setVisibility(View.VISIBLE);
            datelicious_offer_icon.setVisibility(View.VISIBLE);
            offer_description.setVisibility(View.VISIBLE);
            offer_description.setText(dateSpotModal.getOffer());
        }
        if (Utility.isSet(dateSpotModal.getRecommendation())) {
            recommendation_icon.setVisibility(View.VISIBLE);
            recommendation_tv.setVisibility(View.VISIBLE);
            recommendation_tv.setText(dateSpotModal.getRecommendation());
        }

        String[] menuImages = dateSpotModal.getMenuImages();
        // Cleared first so that a reload does not duplicate thumbnails. The container is made
        // visible only when there is at least one menu image.
        menuContainer.removeAllViews();

        View.OnClickListener menuClicked = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports dealId when it is set and the date spot id otherwise. It then opens the
                // menu viewer at the index stored in the tapped thumbnail's tag.
                BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "menu_viewed", 0,
                        Utility.isSet(dealId) ? dealId : dateSpotModal.getId(), trkEventInfo);
                ActivityHandler.startMenuFullViewPagerForResult(aActivity,
                        Integer.parseInt(view.getTag().toString()),
                        dateSpotModal.getMenuImages(), getResources()
                                .getString(R.string.menu));

            }
        };


        if (menuImages.length > 0) {
            menuContainer.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < menuImages.length; i++) {
            View menuImageView = inflater.inflate(R.layout.menu_view, menuContainer, false);
            ImageView iv = (ImageView) menuImageView.findViewById(R.id.menuImageView);
            // The loop index is stored as the tag; menuClicked parses it back to choose the
            // starting page.
            iv.setTag(i);
            iv.setOnClickListener(menuClicked);
            Picasso.get().load(menuImages[i])
                    .placeholder(R.drawable.place_holder_gray2x1x).into(iv);
            menuContainer.addView(menuImageView);
        }

    }

    private void setCardView3() {
        // With more than one location, the address row shows a count such as "3 " plus the
        // branches string, along with the link that opens the branch list, and the phone row is
        // not filled. With one location or none, the phone and address are each shown only when
        // set.
        if (dateSpotModal.getLocationCount() > 1) {
            multiple_location_tv.setVisibility(View.VISIBLE);
            address_icon.setVisibility(View.VISIBLE);
            address_tv.setVisibility(View.VISIBLE);
            address_tv.setText(dateSpotModal.getLocationCount() + " " + getResources().getString(R.string.txt_branches));

        } else {
            if (Utility.isSet(dateSpotModal.getPhoneNo())) {
                contact_no_icon.setVisibility(View.VISIBLE);
                contact_no_tv.setVisibility(View.VISIBLE);
                contact_no_tv.setText(dateSpotModal.getPhoneNo());
            }
            if (Utility.isSet(dateSpotModal.getAddress())) {
                address_icon.setVisibility(View.VISIBLE);
                address_tv.setVisibility(View.VISIBLE);
                address_tv.setText(dateSpotModal.getAddress());
            }
        }
    }

    private void setCardView4() {
        String[] terms = dateSpotModal.getTerms();
        // Shown only for a non-empty terms array. Each term gets its own row, inflated with no
        // parent.
        if (terms != null && terms.length > 0) {
            terms_layout.setVisibility(View.VISIBLE);
            termsContainer.removeAllViews();
            for (String term : terms) {
                View termsView = inflater.inflate(R.layout.terms_view, null);
                TextView termtv = (TextView) termsView.findViewById(R.id.termstv);
                termtv.setText(term);
                termsContainer.addView(termsView);
            }
        }
    }

    /**
     * Sets the footer text, then styles it by a case-insensitive status check. An unset status,
     * ask_him or ask_her gives green with a suggest icon; awaiting_response gives orange with a
     * chat icon; lets_go gives green with no icon; voucher gives yellow with no icon. Any other
     * status changes only the text. The footer is made visible in every case.
     */
    private void setFooter() {
        status_tv.setText(deal_text);
        if (!Utility.isSet(deal_status) || (deal_status.equalsIgnoreCase("ask_him")) || (deal_status.equalsIgnoreCase("ask_her"))) {
            status_icon.setVisibility(View.VISIBLE);
            UiUtils.setBackground(aContext, status_layout, R.color.dr_green);
            Picasso.get().load(R.drawable.footer_ornament_suggest)
                    .into(status_icon);
            // The suggest and voucher events report the date spot id, while awaiting_response and
            // lets_go report dealId, which may be null.
            BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "suggest_viewed", 0,
                    dateSpotModal.getId(), trkEventInfo);
        } else if (deal_status.equalsIgnoreCase("awaiting_response")) {
            status_icon.setVisibility(View.VISIBLE);
            BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "awaiting_response",
                    0, dealId, trkEventInfo);
            UiUtils.setBackground(aContext, status_layout, R.color.dr_orange);
            Picasso.get().load(R.drawable.footer_ornament_chat2)
                    .into(status_icon);
        } else if (deal_status.equalsIgnoreCase("lets_go")) {
            status_icon.setVisibility(View.GONE);
            BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "lets_go_viewed",
                    0, dealId, trkEventInfo);
            UiUtils.setBackground(aContext, status_layout, R.color.dr_green);
        } else if (deal_status.equalsIgnoreCase("voucher")) {
            status_icon.setVisibility(View.GONE);
            BrivoNexTrackEvent.trackEvent(aActivity, "datespots",
                    "voucher_code_viewed", 0, dateSpotModal.getId(), trkEventInfo);
            UiUtils.setBackground(aContext, status_layout, R.color.dr_yellow);
        }
        status_layout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The save button and the keyboard actions share validatePhoneNumber, so both paths
            // confirm before sending.
            case R.id.save_button:
                validatePhoneNumber();
                break;
            case R.id.voucher_tutorial:
                voucher_tutorial.setVisibility(View.GONE);
                break;
            case R.id.contact_no_icon:
            case R.id.contact_no_tv:
                BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "phone_called", 0,
                        Utility.isSet(dealId) ? dealId : dateSpotModal.getId(), trkEventInfo);
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + dateSpotModal.getPhoneNo()));
                startActivity(intent);
                break;
            case R.id.multiple_location_tv:
                launchLocationListFragment();
                break;
            case R.id.status_layout:
                // The modal starts as a voucher message carrying the communication text. ask_her
                // switches it to CD_ASK with a "will you go" prompt. lets_go keeps the voucher
                // type with the not-communicated prompt. An unset status or ask_him uses CD_ASK
                // with a "how about asking" prompt. Any other status, such as awaiting_response or
                // voucher, returns without a dialog.
                CuratedDealsChatsModal dealModal = new CuratedDealsChatsModal(MessageModal.MessageType.CD_VOUCHER,
                        dealId, dateSpotId, dateSpotModal.getCommunicationImage(),
                        null, dateSpotModal.getLocation());
                dealModal.setmMessage(dateSpotModal.getCommunicationText());
                if (Utility.isSet(deal_status) && !deal_status.equalsIgnoreCase("ask_him")) {
                    if (deal_status.equalsIgnoreCase("ask_her")) {
                        BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "suggest_clicked",
                                0, dateSpotModal.getId(), trkEventInfo);
                        String msgText = getResources().getString(R.string.txt_will_you_go) + " " + dateSpotModal.getName() + "?";
                        dealModal.setmMessageType(MessageModal.MessageType.CD_ASK);
                        showConfirmationDialogBox(msgText, dealModal, true, R.string.txt_yes);
                    } else if (deal_status.equalsIgnoreCase("lets_go")) {
                        BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "lets_go_clicked",
                                0, dealId, trkEventInfo);
                        String msgText = getResources().getString(R.string.txt_if_not_communicated);
                        dealModal.setmMessage(dateSpotModal.getCommunicationText());
                        dealModal.setmMessageType(MessageModal.MessageType.CD_VOUCHER);
                        showConfirmationDialogBox(msgText, dealModal, false, R.string.txt_okay);
                    } else {
                        return;
                    }
                } else {
                    BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "suggest_clicked",
                            0, dateSpotModal.getId(), trkEventInfo);
                    String msgText = getResources().getString(R.string.txt_how_about_asking) + " " + dateSpotModal.getName() + "?";
                    dealModal.setmMessageType(MessageModal.MessageType.CD_ASK);
                    // askOut is true here, so confirming logs suggest_confirm. The positive button
                    // is labelled with the default deal text string.
                    showConfirmationDialogBox(msgText, dealModal, true, R.string.txt_default_deal_text);
                }
                break;
        }
    }

    /**
     * Shows a progress dialog while the number is sent as action save_number to the date spot list
     * URL, with deal_id added only when it is set.
     */
    private void sendPhoneNumberToServer() {
        mProgressDialog = UiUtils.showProgressBar(aActivity, mProgressDialog);

        HashMap<String, String> th_kv_map = new HashMap<>();
        th_kv_map.put("nudge_shown", BrivoNexApplication.cdChatTutorialShownInThisSession ? "true" : "false");

        CustomOkHttpResponseHandler phoneNumberHandler = new CustomOkHttpResponseHandler(
                aActivity, "datespots", "number_saved",
                dateSpotModal.getId(), th_kv_map) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                // On success the flag is stored under the current user's id, the form is hidden,
                // and the cards are shown for the first time on this load.
                RFHandler.insert(aContext, Utility.getMyId(aContext), "phone_number_taken", true);
                phoneNumberView.setVisibility(View.GONE);
                showMainLayout();

            }

            @Override
            public void onRequestFailure(Exception exception) {
                // On failure the dialog is dismissed and a network error is shown. The form stays
                // open, so the user can submit again.
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                AlertsHandler.showNetworkError(aActivity, exception);
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "save_number");
        params.put("phone_number", phoneNumberEditText.getText().toString());
        if (Utility.isSet(dealId)) {
            params.put("deal_id", dealId);
        }

        OkHttpHandler.httpGet(aContext, ConstantsUrls.get_datespotListUrl(), params, phoneNumberHandler);

    }

    /**
     * Hides the main view, passes the locations and an id (dealId, or the date spot id) to a new
     * fragment, and makes the toolbar opaque with the spot's name. It then replaces the
     * container's content. The visible flag is set only after the commit, so an
     * IllegalStateException leaves it false.
     */
    private void launchLocationListFragment() {

        try {


            actionBarHandler.toggleNotificationCenter(false);
            actionBarHandler.toggleLikedByYou(false);
            mainView.setVisibility(View.GONE);
            location_list_framelayout.setVisibility(View.VISIBLE);
            localMultipleLocationListFragment = new MultipleLocationsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("locations", dateSpotModal.getLocations());
            bundle.putString("dealId", Utility.isSet(dealId) ? dealId : dateSpotModal.getId());
            localMultipleLocationListFragment.setArguments(bundle);
            localMultipleLocationListFragment.setTrkActivity("datespots");
            localMultipleLocationListFragment.setTrkEventInfo(trkEventInfo);
            actionBarHandler.setToolbarTransparent(false, dateSpotModal.getName());
            fragmentManager.beginTransaction().replace(R.id.location_list_container, localMultipleLocationListFragment, MultipleLocationsFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
            isMultipleLocationsFragmentVisible = true;

        } catch (IllegalStateException e) {
            //Ignore
        }

    }

    /**
     * The keyboard is hidden in every case. Utility.isValidPhoneNo is a check separate from the
     * 10-character rule that enables the save button.
     */
    private void validatePhoneNumber() {
        UiUtils.hideKeyBoard(aActivity);
        if (Utility.isValidPhoneNo(phoneNumberEditText.getText().toString())) {
            String message = getResources().getString(R.string.are_you_sure) + " " + phoneNumberEditText.getText().toString() + "?";
            // Submit sends the number. Edit does nothing, which leaves the form open with its
            // text.
            AlertsHandler.showConfirmDialog(aActivity, message, R.string.txt_submit,
                    R.string.txt_edit, new ConfirmDialogInterface() {
                        @Override
                        public void onPositiveButtonSelected() {
                            sendPhoneNumberToServer();
                        }

                        @Override
                        public void onNegativeButtonSelected() {
                        }
                    }, true);
        } else {
            AlertsHandler.showMessage(aActivity, R.string.please_enter_valid_phone_number);
        }
    }

    /**
     * Shows a confirm dialog with the given prompt and button label. Cancel does nothing.
     */
    private void showConfirmationDialogBox(String msgText, final CuratedDealsChatsModal curatedDealsChatsModal,
                                           final boolean askOut, int button) {

        AlertsHandler.showConfirmDialog(aActivity, msgText, button, R.string.txt_cancel,
                new ConfirmDialogInterface() {
                    @Override
                    public void onPositiveButtonSelected() {
                        // Tracks with the modal's deal id when it is set and the date spot id
                        // otherwise. askOut picks suggest_confirm or lets_go_confirm.
                        String dealDatespotId = Utility.isSet(curatedDealsChatsModal.getmDealId()) ? curatedDealsChatsModal.getmDealId()
                                : dateSpotModal.getId();
                        if (askOut) {
                            BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "suggest_confirm",
                                    0, dealDatespotId, trkEventInfo);
                        } else {
                            BrivoNexTrackEvent.trackEvent(aActivity, "datespots", "lets_go_confirm",
                                    0, dealDatespotId, trkEventInfo);
                        }
                        // Opens the one-on-one message screen for the match with the prepared
                        // modal. finish then closes this screen, so back does not return to it.
                        ActivityHandler.startMessageOneOnOneActivity(aContext, matchId, messageOneOnOneUrl,
                                curatedDealsChatsModal);
                        finish();
                    }

                    @Override
                    public void onNegativeButtonSelected() {

                    }
                }, false);

    }
}
