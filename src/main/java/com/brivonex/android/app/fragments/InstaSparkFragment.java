/*
 * Shows a two-column grid of profiles that can receive an Insta Spark. The grid starts from
 * fragment arguments and grows ten profiles at a time through offset-based requests as the user
 * scrolls. onCreateView reads the arguments, sets up the discount banner and countdown from the
 * first package, builds the adapter, may request one native ad to insert into the list, and
 * attaches the scroll listener that calls getInstaSparkProfiles. The scroll listener and the
 * response handlers share currentPage, isLoading, isLastPage and previousTotal, which together
 * keep at most one batch request in flight. Tapping a profile fetches its commonalities and then
 * opens the initiate-spark fragment with them, while tapping the ad row forwards the click to the
 * ad.
 */
package com.brivonex.android.app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.InstaSparkLikeAdapter;
import com.brivonex.android.app.ads.AdConvNative.NativeAdConvItemUIUnit;
import com.brivonex.android.app.baseui.BaseCountDownTimer;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.InstaSparkOnItemClickListener;
import com.brivonex.android.app.modal.CommonalitiesModal;
import com.brivonex.android.app.modal.InstaSparkModal;
import com.brivonex.android.app.modal.InstaSparkPackageModal;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CustomProgressBar;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstaSparkFragment extends Fragment {

    RecyclerView recyclerView;
    TextView discountTimer;
    LinearLayout ll_search_empty;
    RelativeLayout llTimer;
    ImageView ivDiscountIcon;
    ArrayList<InstaSparkModal> instaSparkList;
    InstaSparkLikeAdapter instaSparkLikeAdapter;
    ArrayList<InstaSparkPackageModal> mInstaSparkPackageModals;
    /**
     * Set to true only by the native ad loaded callback. It decides whether the initial footer
     * check counts one extra row for the ad.
     */
    boolean isAdEnabled;
    /**
     * Host activity given to the one-argument constructor; the no-argument constructor leaves it
     * null. It is used to open the initiate dialog, to show alerts, and as the tracking context
     * when getContext returns null.
     */
    Activity mActivity;
    private CountDownTimer countDownTimer;
    // *** Pagination ***
    private int TOTAL_PAGES = 0;
    /**
     * Offset of the last requested batch. It moves up by 10 per request and back by 10 when a
     * request fails, so the same offset is requested again on the next scroll.
     */
    private int currentPage = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Number of rows left below the visible window at which the next batch is requested.
     */
    private int visibleThreshold = 5;

    GridLayoutManager mLayoutManager;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;

    // *** End Pagination ***
    private int previousTotal = 0;
    /**
     * Kept so that a tap on the ad row can be forwarded to the ad through performClick.
     */
    private NativeCustomTemplateAd nativeConvListAd;
    /**
     * Read from the arguments and passed unchanged to the initiate fragment.
     */
    int sparkCount = 0;

    /**
     * Used when the framework recreates the fragment; mActivity stays null on this path.
     */
    public InstaSparkFragment() {
    }

    /**
     * Keeps the host activity in a field instead of in arguments, which is why lint's
     * ValidFragment check is suppressed.
     */
    @SuppressLint("ValidFragment")
    public InstaSparkFragment(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.insta_spark_fragment, container, false);
        // Both lists start empty; when arguments exist, the parcelable lists from the arguments
        // replace them.
        instaSparkList = new ArrayList<>();
        mInstaSparkPackageModals = new ArrayList<>();
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            instaSparkList = mArgs.getParcelableArrayList("instaSparkList");
            // "user_count" is the total number of profiles. It is compared with offset + 10 to
            // decide whether more batches exist.
            TOTAL_PAGES=mArgs.getInt("user_count");
            sparkCount=mArgs.getInt("spark_count");
            mInstaSparkPackageModals = mArgs.getParcelableArrayList("packages");
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ll_search_empty = (LinearLayout) view.findViewById(R.id.ll_search_empty);
        View rlNoOffer = view.findViewById(R.id.rl_no_offer);
        //show discount offers
        View rlDiscount = view.findViewById(R.id.rl_discount);
        ivDiscountIcon = (ImageView) rlDiscount.findViewById(R.id.iv_discount_icon);
        discountTimer = (TextView) rlDiscount.findViewById(R.id.discount_timer);
        llTimer = (RelativeLayout) rlDiscount.findViewById(R.id.ll_timer);
        // The discount banner appears only when the first package has a discount set that matches
        // the percent string; otherwise the no-offer view is shown. The first package is read
        // without a size check, so the packages argument must hold at least one entry.
        if (Utility.isSet(mInstaSparkPackageModals.get(0).getDiscount()) && Utility.stringCompare(getString(R.string.percent), mInstaSparkPackageModals.get(0).getDiscount())) {
            rlDiscount.setVisibility(View.VISIBLE);
            rlNoOffer.setVisibility(View.GONE);
            // The first package's tag picks the icon: a tag matching spark_tag_best gives the
            // first icon, and any other tag, including an unset one, gives the second.
            if (Utility.isSet(mInstaSparkPackageModals.get(0).getInstaSparkMetadataModal().getTag()) && Utility.stringCompare(getString(R.string.spark_tag_best), mInstaSparkPackageModals.get(0).getInstaSparkMetadataModal().getTag())) {
                ivDiscountIcon.setImageResource(R.drawable.ic_discount_one);
            } else {
                ivDiscountIcon.setImageResource(R.drawable.ic_discount_two);
            }

            // diffTime is the remaining offer time in seconds. The timer row and the countdown
            // appear only while it is positive.
            if (mInstaSparkPackageModals.get(0).getDiffTime() > 0) {
                llTimer.setVisibility(View.VISIBLE);
                startCountDownTimer(mInstaSparkPackageModals.get(0).getDiffTime());
            } else {
                llTimer.setVisibility(View.GONE);
            }

        } else {
            rlNoOffer.setVisibility(View.VISIBLE);
            rlDiscount.setVisibility(View.GONE);

        }
        // instantiate adapter and set to recycler view
        mLayoutManager = new GridLayoutManager(getContext(), 2);

        // The lookup reads instaSparkLikeAdapter, which is assigned a few lines below. This works
        // because the layout manager only asks for span sizes during layout, after setAdapter has
        // run.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // regular items take one column, everything else spans the full row
                switch (instaSparkLikeAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    default:
                        return 2;
                }
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        instaSparkLikeAdapter = new InstaSparkLikeAdapter(getContext(), instaSparkList, new InstaSparkOnItemClickListener() {

            @Override
            public void onItemClick(final InstaSparkModal mInstaSparkModal) {
                // A row of type "nativeAd" is the inserted ad. Its click goes to the ad's Headline
                // asset instead of starting the spark flow.
                if (Utility.isSet(mInstaSparkModal.getType()) && mInstaSparkModal.getType().equals("nativeAd")) {
                    nativeConvListAd.performClick("Headline");
                } else {
                    // The progress bar shown here is hidden by either response callback in
                    // getCommonalities, and a successful response then opens the initiate dialog.
                    CustomProgressBar.showProgressBar(getContext(), false);
                    Map<String, String> genericParams = new HashMap<>();
                    genericParams.put("user_id", mInstaSparkModal.getUser_id());
                    genericParams.put("source", "listView");
                    BrivoNexTrackEvent.trackEvent(getContext(), "instaSparkMessageDialog", "click", 0,
                            "click", genericParams);
                    getCommonalities(mInstaSparkModal.getUser_id(), mInstaSparkModal);
                }
            }
        });
        recyclerView.setAdapter(instaSparkLikeAdapter);
        // An ad is requested only when the list has profiles, Utility.isMale is true and the user
        // is not a select member.
        if (instaSparkList.size() > 0) {
            ll_search_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (Utility.isMale(getContext()) && !TMSelectHandler.isSelectMember(getContext())) {
                initializeAd();
            }

        } else {
            // With no profiles, the discount banner is swapped back to the no-offer view, so the
            // empty state never shows the offer.
            if (rlDiscount.getVisibility() == View.VISIBLE) {
                rlDiscount.setVisibility(View.GONE);
                rlNoOffer.setVisibility(View.VISIBLE);
            }
            ll_search_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Decides whether a batch exists after the initial one. Example: with TOTAL_PAGES 25 and
        // currentPage 0, 0 + 10 < 25, so a loading footer is added; with TOTAL_PAGES 8, isLastPage
        // is set and scrolling never fetches. When the ad flag is already set, one extra row is
        // counted and the limit becomes offset + 11.
        if (isAdEnabled) {
            if (currentPage + 11 < TOTAL_PAGES)
                instaSparkLikeAdapter.addLoadingFooter();
            else
                isLastPage = true;
        } else {
            if (currentPage + 10 < TOTAL_PAGES)
                instaSparkLikeAdapter.addLoadingFooter();
            else
                isLastPage = true;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                // While a request is pending, the load counts as finished once the adapter's item
                // count grows past the count recorded when the request started.
                if (isLoading) {
                    if (totalItemCount > previousTotal) {
                        isLoading = false;
                        previousTotal = totalItemCount;
                    }
                }

                // Requests the next batch when the rows left below the visible window fall to the
                // threshold. Example: 20 items, 6 visible, first visible at 10 gives 14 <= 15;
                // with currentPage 0 and TOTAL_PAGES 25, 0 + 10 < 25, so offset 10 is requested.
                if (!isLoading && !isLastPage
                        && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                        && currentPage + 10 < TOTAL_PAGES) {
                    // isLoading and previousTotal are set before the call, so later scroll events
                    // during the request do not start a second one.
                    isLoading = true;
                    previousTotal = totalItemCount;
                    currentPage = currentPage + 10;
                    getInstaSparkProfiles(currentPage);

                }

            }
        });

        return view;
    }

    /**
     * Requests one native custom-template ad. When it arrives, it becomes an InstaSparkModal of
     * type "nativeAd" inside the list; a failure leaves the list unchanged and is only tracked.
     */
    private void initializeAd() {
        AdLoader adLoader = new AdLoader.Builder(
                getContext(), "/YOUR_NETWORK_CODE/conversation_list_ad")
                .forCustomTemplateAd("YOUR_TEMPLATE_ID", new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {
                    @Override
                    public void onCustomTemplateAdLoaded(final NativeCustomTemplateAd mNativeCustomTemplateAd) {
                        isAdEnabled = true;
                        nativeConvListAd = mNativeCustomTemplateAd;
                        // Reads the Icon image URI and the Headline and Description texts from the
                        // template, so the served ad must provide these assets.
                        NativeAdConvItemUIUnit mNativeAdConvModal = new NativeAdConvItemUIUnit(mNativeCustomTemplateAd.getImage("Icon").getUri().toString(), mNativeCustomTemplateAd.getText("Headline").toString(), mNativeCustomTemplateAd.getText("Description").toString());
                        InstaSparkModal instaSparkNativeModal = new InstaSparkModal();
                        instaSparkNativeModal.setFname(mNativeAdConvModal.getmTitle());
                        instaSparkNativeModal.setCity(mNativeAdConvModal.getmDescription());
                        instaSparkNativeModal.setImage(mNativeAdConvModal.getmImageUrl());
                        instaSparkNativeModal.setType("nativeAd");
                        // The ad goes in at index 3, the fourth cell, when there are at least four
                        // profiles; otherwise it goes at the end. Example: with 2 profiles, the ad
                        // lands at position 2.
                        if (instaSparkList.size() >= 4) {
                            instaSparkList.add(3, instaSparkNativeModal);
                        } else instaSparkList.add(instaSparkNativeModal);
                        // Stops pooling view type 0 holders, so after this data change those rows
                        // are created fresh instead of reused from the pool.
                        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                        instaSparkLikeAdapter.notifyDataSetChanged();
                        // The impression is recorded only after the ad row is in the adapter's
                        // data and the adapter has been notified.
                        mNativeCustomTemplateAd.recordImpression();
                    }
                }, null)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        System.out.println("Ad Fail to Load due to " + errorCode);
                        // NO_FILL, where the server had no ad to serve, is tracked as
                        // ad_failed_to_serve; every other error code is tracked as
                        // ad_display_failed.
                        if (errorCode != AdRequest.ERROR_CODE_NO_FILL) {
                            BrivoNexTrackEvent.trackEvent(getContext(), "instaSpark", "dfpInstaSparkListAd", 0, "ad_display_failed", null);
                        } else {
                            BrivoNexTrackEvent.trackEvent(getContext(), "instaSpark", "dfpInstaSparkListAd", 0, "ad_failed_to_serve", null);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        BrivoNexTrackEvent.trackEvent(getContext(), "instaSpark", "dfpInstaSparkListAd", 0, "ad_closed", null);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        BrivoNexTrackEvent.trackEvent(getContext(), "instaSpark", "dfpInstaSparkListAd", 0, "ad_opened", null);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        BrivoNexTrackEvent.trackEvent(getContext(), "instaSpark", "dfpInstaSparkListAd", 0, "ad_shown", null);
                    }
                })
                .build();

        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
        adLoader.loadAd(publisherAdRequest);
    }

    /**
     * Posts a commonalities request for one profile and, on any successful response, opens the
     * initiate dialog with the resulting message lines. A network failure hides the progress bar,
     * shows a network error and tracks it without opening the dialog.
     */
    private void getCommonalities(final String matchId, final InstaSparkModal mInstaSparkModal) {
        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(getActivity()) {

            @Override
            public void onRequestSuccess(JSONObject response) {
                CustomProgressBar.hideProgressBar();
                ArrayList<String> mInterests = null;
                // A response without responseCode is handled as 403.
                int responseCode = response.optInt("responseCode", 403);
                switch (responseCode) {


                    // On 403, the server's error text is tracked and becomes the single message
                    // line passed to the dialog.
                    case 403:
                        Map<String, String> genericParams = new HashMap<String, String>();
                        genericParams.put("match_id", matchId);
                        genericParams.put("error", response.optString("error"));
                        BrivoNexTrackEvent.trackEvent(getContext(), "instaSpark", "send", 0,
                                "interests_error", genericParams);
                        mInterests = new ArrayList<>();
                        mInterests.add(response.optString("error"));
                        break;

                    // A 200 that still carries an error key is handled like 403 but without
                    // tracking; otherwise the commonalities_string array is parsed.
                    case 200:
                        if (response.has("error")) {
                            mInterests = new ArrayList<>();
                            mInterests.add(response.optString("error"));
                        } else {
                            mInterests = parseCommonalities(response.optJSONArray("commonalities_string"));
                        }
                        break;
                }
                // Any other response code leaves mInterests null, and the dialog still opens with
                // null.
                openInstaSparkInitiateDialog(mInterests, mInstaSparkModal);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                CustomProgressBar.hideProgressBar();
                AlertsHandler.showNetworkError(getActivity(), exception);
                Map<String, String> genericParams = new HashMap<String, String>();
                genericParams.put("match_id", matchId);
                genericParams.put("error", (exception == null ? "Unknown Error" : exception.getMessage()));
                BrivoNexTrackEvent.trackEvent(getContext(), "instaSpark", "send", 0,
                        "interests_error", genericParams);
            }
        };
        CommonalitiesModal mCommonalitiesModal = new CommonalitiesModal(matchId, "");
        OkHttpHandler.httpPost(getContext(), ConstantsUrls.getSparksApiUrl(),
                GetOkHttpRequestParams
                        .getHttpRequestParams(Constants.HttpRequestType.GET_COMMONALITIES_SPARK, mCommonalitiesModal), responseHandler);
    }


    /**
     * Opens InstaSparkInitiateFragment only while mActivity is running. It passes the packages,
     * sparkCount, the profile's sparkHash and user id, and the message lines.
     */
    private void openInstaSparkInitiateDialog(ArrayList<String> mInterests, InstaSparkModal mInstaSparkModal) {
        if (Utility.isActivityRunning(mActivity)) {
            InstaSparkInitiateFragment instaSparkInitiateFragment = new InstaSparkInitiateFragment(mActivity);
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("packages", mInstaSparkPackageModals);
            mBundle.putInt("sparkCount", sparkCount);
            mBundle.putString("sparkHash", mInstaSparkModal.getSparkHash());
            mBundle.putString("recieverId", mInstaSparkModal.getUser_id());
            mBundle.putStringArrayList("messages", mInterests);
            mBundle.putString("comingFrom", "InstaSparkListView");
            instaSparkInitiateFragment.setArguments(mBundle);
            // The fragment is added by tag with no container through mActivity's FragmentManager.
            // commitAllowingStateLoss lets the add go through after the activity has saved its
            // state instead of throwing.
            mActivity.getFragmentManager().beginTransaction()
                    .add(instaSparkInitiateFragment, "InstaSparkInitiateFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Returns null for a null or empty array. Otherwise it returns only the entries that
     * Utility.isSet accepts, in array order.
     */
    private ArrayList<String> parseCommonalities(JSONArray interests_arr) {
        ArrayList<String> mInterests = null;
        if ((interests_arr != null) && (interests_arr.length() > 0)) {
            mInterests = new ArrayList<>();
            String i_objStr;
            for (int i = 0; i < interests_arr.length(); i++) {
                i_objStr = interests_arr.optString(i);
                if (Utility.isSet(i_objStr))
                    mInterests.add(i_objStr);
            }
        }
        return mInterests;
    }

    // *** Pagination Starts ***
    private void getInstaSparkProfiles(final int currPage) {
        // Fetches the batch at offset currPage with limit 10. On failure, currentPage moves back
        // by 10 so the offset is retried on the next qualifying scroll.
        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(getContext()) {

            @Override
            public void onRequestSuccess(JSONObject response) {
                TmLogger.d("TM-Robin", "Next Response " + response.toString());

                // The footer is removed and isLoading cleared before anything else, so new rows
                // never sit behind the footer and a new request is possible even after a failure.
                instaSparkLikeAdapter.removeLoadingFooter();
                isLoading = false;
                int responseCode = response.optInt("responseCode");
                switch (responseCode) {


                    case 200:
                        // data.list holds the batch as JSON, which Gson turns into InstaSparkModal
                        // objects.
                        JSONArray jsonArray = response.optJSONObject("data").optJSONArray("list");
                        Gson gson = new GsonBuilder().create();
                        ArrayList<InstaSparkModal> mInstaSparkModals = new ArrayList<>();
                        // An empty batch adds nothing and no footer, and leaves isLastPage
                        // unchanged.
                        if (jsonArray.length() > 0) {
                            Type listType = new TypeToken<ArrayList<InstaSparkModal>>() {
                            }.getType();
                            ArrayList<InstaSparkModal> contactedModalList = gson.fromJson(jsonArray.toString(), listType);
                            List<InstaSparkModal> sparkSentArrayList = new ArrayList<>();
                            List<InstaSparkModal> notSparkSentArrayList = new ArrayList<>();
                            for (InstaSparkModal instaSparkModal : contactedModalList) {
                                // A profile counts as already sparked only when sentSparkType is
                                // "instaSpark" and isInstaSparkSent is true. Each group keeps its
                                // server order, and sparked profiles are appended after the
                                // others.
                                if (Utility.isSet(instaSparkModal.getSentSparkType()) && instaSparkModal.getSentSparkType().equals("instaSpark") && instaSparkModal.isInstaSparkSent()) {
                                    sparkSentArrayList.add(instaSparkModal);
                                } else {
                                    notSparkSentArrayList.add(instaSparkModal);
                                }
                            }

                            // profiles already sent an insta spark go to the end
                            if (notSparkSentArrayList.size() > 0)
                                mInstaSparkModals.addAll(notSparkSentArrayList);
                            if (sparkSentArrayList.size() > 0)
                                mInstaSparkModals.addAll(sparkSentArrayList);

                            instaSparkLikeAdapter.addAll(mInstaSparkModals);

                            // Same limit check as the initial load, without the ad row. Example:
                            // with currPage 20 and TOTAL_PAGES 25, 30 is not below 25, so
                            // isLastPage is set.
                            if (currPage + 10 < TOTAL_PAGES)
                                instaSparkLikeAdapter.addLoadingFooter();
                            else
                                isLastPage = true;
                            Map<String, String> genericParams = new HashMap<String, String>();
                            genericParams.put("page_count", String.valueOf(currPage));
                            // When the fragment is detached, getContext returns null, so the event
                            // is tracked with mActivity instead.
                            if (getContext() != null) {
                                BrivoNexTrackEvent.trackEvent(getContext(), "conversation_list", "likedByYou", 0, "success", genericParams);
                            } else {
                                BrivoNexTrackEvent.trackEvent(mActivity, "conversation_list", "likedByYou", 0, "success", genericParams);
                            }
                        }
                        break;

                    case 403:
                        // Rolls the offset back; isLoading was already cleared at the top of the
                        // callback.
                        currentPage = currPage - 10;
                        AlertsHandler.showAlertDialog(mActivity, response.optString("error", "An error occurred."), null);
                        break;

                    default:
                        // Any other code goes through the failure path with a null exception,
                        // which also rolls the offset back.
                        onRequestFailure(null);
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                instaSparkLikeAdapter.removeLoadingFooter();
                isLoading = false;
                currentPage = currPage - 10;
                AlertsHandler.showNetworkError(mActivity, exception);
            }
        };
        Map<String, String> mTrackJson = new HashMap<>();
        // Logs the list size and the requested offset before the request is sent.
        mTrackJson.put("profile_count", String.valueOf(instaSparkList.size()));
        mTrackJson.put("limit", "10");
        mTrackJson.put("offset", String.valueOf(currPage));
        BrivoNexTrackEvent.trackEvent(getContext(), "conversation_list", "likedByYouList", 0, null, mTrackJson);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("action", "display_list");
        mParams.put("limit", "10");
        mParams.put("offset", String.valueOf(currPage));
        OkHttpHandler.httpPost(getContext(), ConstantsUrls.get_insta_spark_url(), mParams, responseHandler);
    }

    /**
     * time is in seconds and is converted to milliseconds. The returned timer replaces the field,
     * so onDestroy cancels the latest one.
     */
    private void startCountDownTimer(final int time) {
        if (time > 0) {
            countDownTimer = BaseCountDownTimer.startCountDownTimer(countDownTimer, time * 1000,
                    discountTimer, "Offer over");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops writing to discountTimer once the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        System.gc();
    }
}
