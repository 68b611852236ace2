/*
 * Shows a purchase screen for nitro packages inside the host activity's fragment_buy_nitro
 * container. It loads package data from the sparks API, showing any cached copy first and then
 * posting to the network, and renders up to three package tiles. The static launchFragment and
 * endFragment methods add, refresh or remove the fragment. A static paymentInProgress flag blocks
 * both of them while a purchase runs; it is set on a tile click and cleared by the billing
 * callbacks. A click passes the tile's NitroPackage tag through TrackingBuyNitroEventListener to a
 * local BuyPackageEventListener, which asks TMBillingController for payment; on success it
 * notifies the host through BuyNitroFragmentActionInterface.
 */
package com.brivonex.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivonex.android.app.R;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.ads.AdsType;
import com.brivonex.android.app.ads.AdsUtility;
import com.brivonex.android.app.billing.PaymentFor;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.billing.TMBillingController;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.CachedDataInterface;
import com.brivonex.android.app.listener.TrackingBuyNitroEventListener;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;
import com.brivonex.android.app.modal.NitroPackage;
import com.brivonex.android.app.modal.NitroPackagesModal;
import com.brivonex.android.app.sqlite.CachingDBHandler;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CachedDataHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass. Activities that create an instance of this
 * fragment must implement the interface it uses to handle interaction events.
 */
public class BuyNitroFragment extends Fragment {

	/**
	 * The host activity, cast in onAttach; it receives onNitroBuySuccess after a completed
	 * purchase.
	 */
	private BuyNitroFragmentActionInterface mListener;

	/**
	 * Both this and aActivity are set to getActivity() in onCreateView and stay null until then.
	 */
	private Context aContext;
	private Activity aActivity;
	private TrackingBuyNitroEventListener mTrackingBuyNitroEventListener;
	/**
	 * Created in initializeNitroFields during onCreateView and released in onDestroy.
	 */
	private TMBillingController mNitroBillingController;
	/**
	 * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
	 * views.
	 */
	private Unbinder mUnbinder;
	
	@BindView(R.id.nitro_buy_layout)
	View nitro_buy_layout;
	@BindView(R.id.nitro_title_text)
	TextView nitro_title_text;
	@BindView(R.id.nitro_description_text)
	TextView nitro_description_text;
	@BindView(R.id.nitro_info_sub_text)
	TextView nitro_info_sub_text;
	@BindView(R.id.nitro_buy_tnc)
	TextView nitro_buy_tnc;
	@BindView(R.id.nitro_error_message)
	TextView nitro_error_message;
	@BindView(R.id.nitro_indicator_needle)
	View nitro_indicator_needle;
	@BindView(R.id.progress_bar)
    View progress_bar;
	
    /**
     * Filled by findViewById in showNitroBuyPage, with index i holding the views of
     * nitro_package_i. The fixed length of 3 caps the number of tiles that can be shown.
     */
    private View[] nitroPackageContainer = new View[3];
    private TextView[] nitroPackageExpiry = new TextView[3];
    private TextView[] nitroPackageSavings = new TextView[3];
    private TextView[] nitroPackageBuyCta = new TextView[3];

	/**
	 * Replaced by a fresh instance at the start of every fetch, so text from an earlier load never
	 * mixes with a new response.
	 */
	private NitroPackagesModal nitroPackagesModal;
	
	/**
	 * Attributes sent with every tracking event. "source" is rewritten by updateEventInfo, and
	 * "error" is added on failures and stays in the map for later events.
	 */
	private HashMap<String, String> eventInfo;
	
	private String launchSource;
	/**
	 * Sent as the matches_last parameter and embedded in the cache URL, so true and false results
	 * are cached separately.
	 */
	private boolean matchesLast;
	
	/**
	 * Static, so it is shared by every instance. It is true from a package click until
	 * closeFragment or a success callback clears it.
	 */
	private static boolean paymentInProgress = false;
	
	/**
	 * Returns the instance the caller should keep. A visible instance is refreshed in place;
	 * otherwise any old one is removed and a new one is committed into the container with its
	 * arguments in a Bundle.
	 */
	public static BuyNitroFragment launchFragment(FragmentActivity activity,
			BuyNitroFragment currentFragmentInstance, String launchSource, boolean matchesLast) {

		// While a payment runs, nothing changes and the passed instance is returned as is, even if
		// it is null.
		if(paymentInProgress){
			return currentFragmentInstance;
		}
		
		// Reusing a visible fragment keeps its billing controller and only reloads packages with
		// the new source and matchesLast.
		if (currentFragmentInstance != null
				&& currentFragmentInstance.isVisible()) {
			
			currentFragmentInstance.updateEventInfo(launchSource, matchesLast);
			currentFragmentInstance.fetchNitroPackages();
			return currentFragmentInstance;
			
		} else {

			// This does nothing for a null or hidden instance, or while a payment is in progress.
			endFragment(activity, currentFragmentInstance);

			FragmentTransaction transaction = activity
					.getSupportFragmentManager().beginTransaction();
			Bundle bundle = new Bundle();
			bundle.putBoolean("matchesLast", matchesLast);
			bundle.putString("launchSource", launchSource);
			currentFragmentInstance = new BuyNitroFragment();
			currentFragmentInstance.setArguments(bundle);
			// commit() throws IllegalStateException after the activity has saved its state; it is
			// swallowed, and the container below is still made visible.
			try{
				transaction.replace(R.id.fragment_buy_nitro, currentFragmentInstance,
					"FRAGMENT_TAG_BUY_NITRO").commit();
			}
			catch (IllegalStateException e) {
				//Do nothing here
			}
			activity.findViewById(R.id.fragment_buy_nitro).setVisibility(View.VISIBLE);
			return currentFragmentInstance;

		}
	}
	
	public static void endFragment(FragmentActivity activity,
			BuyNitroFragment fragmentInstance) {
		
		// Removal is skipped while a payment runs, so the billing flow keeps its fragment and
		// callbacks.
		if (fragmentInstance != null && fragmentInstance.isVisible() && !paymentInProgress) {
			
			activity.findViewById(R.id.fragment_buy_nitro).setVisibility(View.GONE);

			FragmentTransaction transaction = activity
					.getSupportFragmentManager().beginTransaction();
			try{
				transaction.remove(fragmentInstance).commit();
			}
			catch (IllegalStateException e) {
				//Do nothing here
			}
		}

	}

	/**
	 * The framework recreates fragments through this no-arg constructor, which is why inputs
	 * travel in the arguments Bundle.
	 */
	public BuyNitroFragment() {
		// Required empty public constructor
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_buy_nitro, container,
				false);
		aContext = getActivity();
		aActivity = getActivity();
		mUnbinder = ButterKnife.bind(this, view);
		// Created before updateEventInfo writes to it. launchFragment only calls updateEventInfo
		// on visible instances, whose map already exists.
		eventInfo = new HashMap<>();
		
		Bundle bundle = getArguments();
		// The arguments are set by launchFragment. Missing keys fall back to "default" and false.
		updateEventInfo(bundle.getString("launchSource", "default"), bundle.getBoolean("matchesLast", false));

		// The billing controller is set up here, before onViewCreated starts the first fetch.
		initializeNitroFields();

		return view;
	}

	public void updateEventInfo(String launchSource, boolean matchesLast) {
		this.matchesLast = matchesLast;
		this.launchSource = launchSource;
		eventInfo.remove("source");
		eventInfo.put("source", launchSource);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers the first package load; later loads come from launchFragment reusing a visible
		// instance.
		fetchNitroPackages();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails fast if the host cannot receive purchase results.
			mListener = (BuyNitroFragmentActionInterface) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement BuyNitroFragmentActionInterface");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		// The controller is null if onCreateView never ran.
		if(mNitroBillingController != null){
			this.mNitroBillingController.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the ButterKnife fields so that destroyed views are not kept.
		mUnbinder.unbind();

	}
	
	/**
	 * Shows the spinner and hides the page, then builds a callback that parses the response or
	 * picks an error message and calls showNitroBuyPage. The callback can run twice: once from the
	 * DB cache and again from the network post.
	 */
	private void fetchNitroPackages() {
		progress_bar.setVisibility(View.VISIBLE);
		nitro_buy_layout.setVisibility(View.GONE);
		nitroPackagesModal = new NitroPackagesModal();
		CachedDataInterface cachedDataInterface = new CachedDataInterface() {
			@Override
			public void onSuccess(JSONObject response) {
				String errorMessage = null;
				boolean success = false;
				// A response with no responseCode counts as 403, so it takes the error path.
				int responseCode = response.optInt("responseCode", 403);
				if(responseCode != HttpURLConnection.HTTP_OK){
					String errorDisplay = response.optString("error");
                    // Tracking gets the server's error text or, for example, "Response : 500",
                    // while the user sees the generic server_error string.
                    eventInfo.put("error",
                            Utility.isSet(errorDisplay) ? errorDisplay
                                    : "Response : " + responseCode);
                    BrivoNexTrackEvent.trackEvent(aContext, "nitro", "buy",
                            0, "tm_error", eventInfo);
					errorMessage = aActivity.getString(R.string.server_error);
				}else{
		    		// Parsing happens before the error check, so page texts and packages from an
		    		// OK response still show alongside its error message.
		    		parsePackages(response);
		    		if (response.has("error")) {
                        errorMessage = response.optString("error");
                        eventInfo.put("error", errorMessage);
                        BrivoNexTrackEvent.trackEvent(aContext, "nitro",
                                "buy", 0, "tm_error", eventInfo);
		    		} else {
						success = true;
					}
				}
				// On success null is passed, so the package tiles are shown instead of the error
				// view.
				showNitroBuyPage(success?null:errorMessage);
			}
			@Override
			public void onError(Exception e) {
				String errorMessage;
				eventInfo.put("error", e.getMessage());
                BrivoNexTrackEvent.trackEvent(aContext, "nitro", "buy", 0,
                        "tm_error", eventInfo);
				// Utility.isNetworkFailed selects between the no_internet and server_error
				// messages.
				if (!Utility.isNetworkFailed(aContext, e)) {
					errorMessage = aActivity.getString(R.string.server_error);
				} else {
					errorMessage = aActivity.getString(R.string.no_internet);
				}
				showNitroBuyPage(errorMessage);
			}
		};
		// The full query URL serves as the cache key for CachedDataHandler and CachingDBHandler,
		// while the request itself is posted to the bare API URL with the same values.
		String url = ConstantsUrls.getSparksApiUrl()
				+ "?action=get_packages&type="
				+ PaymentFor.nitro.name() 
				+ "&matches_last=" + String.valueOf(matchesLast);
		// If a cached copy for this URL exists, it is fed to the callback now and cache_exists is
		// passed to the handler.
		boolean cache_exists = CachedDataHandler.showDataFromDb(aContext, url,
				cachedDataInterface);
		CachedDataHandler cachedDataHandler = new CachedDataHandler(url,
				cachedDataInterface, aContext, "nitro", "page_load", eventInfo,
				cache_exists);
		Map<String, String> params = new HashMap<String, String>();
		// The hash stored for this URL and the current user is sent with the post.
		String url_existing_hash = CachingDBHandler.getHashValue(aContext, url,
				Utility.getMyId(aContext));
		params.put("hash", url_existing_hash);
		params.put("action", "get_packages");
		params.put("type", PaymentFor.nitro.name());
		params.put("matches_last", String.valueOf(matchesLast));
		cachedDataHandler.httpPost(aContext, ConstantsUrls.getSparksApiUrl(),
				params);
	}
	
	/**
	 * Fills nitroPackagesModal from the response. optString yields "" for missing keys, so absent
	 * texts become empty.
	 */
	private void parsePackages(JSONObject response){
		if(response == null){
			return;
		}
		JSONObject nitroObject = response.optJSONObject("nitro");
		if(nitroObject != null){
			JSONObject nitroTextObject = nitroObject.optJSONObject("nitro_text");
			if(nitroTextObject != null){
				nitroPackagesModal.setTncText(nitroTextObject.optString("tnc_text"));
				nitroPackagesModal.setTitleText(nitroTextObject.optString("title_text"));
				nitroPackagesModal.setDescriptionText(nitroTextObject.optString("description_text"));
				nitroPackagesModal.setInfoSubText(nitroTextObject.optString("info_sub_text"));
			}
		}
		JSONArray nitroPackageArray = response.optJSONArray("nitro_packages");
		NitroPackage np;
		ArrayList<NitroPackage> nitroPackages = new ArrayList<>();
		if(nitroPackageArray != null){
			// Array order is kept, and it decides which tile each package lands in.
			for(int i=0; i < nitroPackageArray.length(); i++){
				np = new NitroPackage();
				JSONObject jsonNitroPackage = nitroPackageArray.optJSONObject(i);
				np.setCtaText(jsonNitroPackage.optString("cta_text"));
				np.setExpiryText(jsonNitroPackage.optString("expiry_text"));
				np.setGoogleSku(jsonNitroPackage.optString("google_sku"));
				np.setmCurrency(jsonNitroPackage.optString("currency"));
				np.setmPrice(jsonNitroPackage.optString("price"));
				np.setInfoSubText(jsonNitroPackage.optString("info_sub_text"));
				np.setExpiry_days(jsonNitroPackage.optInt("expiry_days"));

				JSONObject metaDataObject = jsonNitroPackage.optJSONObject("metadata");
				// The discount defaults to 0, which hides the savings label for that tile.
				np.setDiscount(metaDataObject.optInt("discount", 0));
				nitroPackages.add(np);
			}
		}
		// Set even when nitro_packages is missing, giving an empty list that leads to the error
		// view.
		nitroPackagesModal.setmNitroPackages(nitroPackages);
	}
	
	private void showNitroBuyPage(String errorMessage){
		// The fetch callback can arrive after the fragment is detached; without this guard
		// getResources and the views would be used off-screen.
		if (!isAdded()) return;
		hideLoaders();
		// The tile views are looked up again on every call from the bound nitro_buy_layout.
		nitroPackageContainer[0] = nitro_buy_layout.findViewById(R.id.nitro_package_0);
		nitroPackageContainer[1] = nitro_buy_layout.findViewById(R.id.nitro_package_1);
		nitroPackageContainer[2] = nitro_buy_layout.findViewById(R.id.nitro_package_2);
		nitroPackageExpiry[0] = nitro_buy_layout.findViewById(R.id.nitro_package_0_expiry);
		nitroPackageExpiry[1] = nitro_buy_layout.findViewById(R.id.nitro_package_1_expiry);
		nitroPackageExpiry[2] = nitro_buy_layout.findViewById(R.id.nitro_package_2_expiry);
		nitroPackageSavings[0] = nitro_buy_layout.findViewById(R.id.nitro_package_0_savings);
		nitroPackageSavings[1] = nitro_buy_layout.findViewById(R.id.nitro_package_1_savings);
		nitroPackageSavings[2] = nitro_buy_layout.findViewById(R.id.nitro_package_2_savings);
		nitroPackageBuyCta[0] = nitro_buy_layout.findViewById(R.id.nitro_package_0_buy_cta);
		nitroPackageBuyCta[1] = nitro_buy_layout.findViewById(R.id.nitro_package_1_buy_cta);
		nitroPackageBuyCta[2] = nitro_buy_layout.findViewById(R.id.nitro_package_2_buy_cta);
		
		nitro_buy_layout.setVisibility(View.VISIBLE);
		//populate fields
		if(Utility.isSet(nitroPackagesModal.getTitleText())){
			nitro_title_text.setText(nitroPackagesModal.getTitleText());
			nitro_title_text.setVisibility(View.VISIBLE);
		}else{
			nitro_title_text.setVisibility(View.GONE);
		}
		nitro_description_text.setText(nitroPackagesModal.getDescriptionText());
		nitro_info_sub_text.setText(nitroPackagesModal.getInfoSubText());
		nitro_buy_tnc.setText(nitroPackagesModal.getTncText());

		//Hide nitro package containers
		for(int i=0; i<3; i++){
			// All tiles are hidden first, so a response with fewer packages leaves the extra tiles
			// hidden.
			nitroPackageContainer[i].setVisibility(View.GONE);
		}

		// Hide error message
		nitro_error_message.setVisibility(View.GONE);

		NitroPackage np;
		// Any error message or an empty package list shows the error view. With no message, the
		// view keeps whatever text it already holds.
		if(Utility.isSet(errorMessage) || nitroPackagesModal.getmNitroPackages() == null || nitroPackagesModal.getmNitroPackages().size() <= 0){
			nitro_error_message.setVisibility(View.VISIBLE);
			if(Utility.isSet(errorMessage)){
				nitro_error_message.setText(errorMessage);
			}
		}else{
			//populate UI for each package
            for (int i = 0; i < nitroPackagesModal.getmNitroPackages().size()
                    && i < 3; i++) {
				// The loop stops at the smaller of the list size and 3; with 5 packages, only
				// indices 0 to 2 are shown.
				np = nitroPackagesModal.getmNitroPackages().get(i);
				nitroPackageContainer[i].setVisibility(View.VISIBLE);
				nitroPackageExpiry[i].setText(np.getNitroExpiryMessage(aContext));
				if(np.getDiscount() > 0) {
					nitroPackageSavings[i].setVisibility(View.VISIBLE);
					nitroPackageSavings[i].setText(np.getDiscountMessage(aContext));
				} else {
					nitroPackageSavings[i].setVisibility(View.GONE);
				}
				nitroPackageBuyCta[i].setText(np.getNewCtaText());
				// The tag is read back by onNitroBuyItemClicked to know which package was tapped.
				nitroPackageContainer[i].setTag(np);
			}
		}
		
		//animate needle
		RotateAnimation anim = new RotateAnimation(0f, 181,
		        getResources().getDimension(R.dimen.spark_needle_x_offset), getResources().getDimension(R.dimen.spark_needle_y_offset));
		// fillAfter keeps the needle at 181 degrees once done. It waits 1000 ms, then turns for
		// 1500 ms around the pivot taken from the spark_needle dimens.
		anim.setFillAfter(true);
		anim.setDuration(1500);
		anim.setStartOffset(1000);
		anim.setInterpolator(new DecelerateInterpolator());
		nitro_indicator_needle.startAnimation(anim);
		// The "shown" event fires on the error view too.
		BrivoNexTrackEvent.trackEvent(aContext, "nitro", "buy", 0, "shown",
				eventInfo);
	}
	
	private void hideLoaders(){
		progress_bar.setVisibility(View.GONE);
	}

	/**
	 * Builds the purchase-event listener, wraps it in TrackingBuyNitroEventListener and creates
	 * the billing controller around that wrapper.
	 */
	private void initializeNitroFields(){
		BuyPackageEventListener mBuyPackageEventListener = new BuyPackageEventListener() {

			@Override
			public void closeFragment() {
				// Clearing the flag lets launchFragment and endFragment act again.
				paymentInProgress = false;
			}

			@Override
			public void closeFragment(String buttonClicked) {
				closeFragment();
			}

			@Override
			public void onBuyPackageClicked(Object spark_package,
					String couponCode) {
				// Set before the billing call, so launchFragment and endFragment leave this
				// fragment alone during payment.
				paymentInProgress = true;
				NitroPackage clickedPacakage = (NitroPackage) spark_package;
				mNitroBillingController.askForNitroPaymentOption(
						clickedPacakage.getGoogleSku(), couponCode, 0,
						clickedPacakage.getmCurrency(),
						clickedPacakage.getmPrice(),
						new TMBillingController.OnPaymentModeSelectedListener() {

							@Override
                        public void onPaymentModeSelected(
                                PaymentMode paymentMode) {
							}
						});
			}

			@Override
			public void onBuyPackageClicked(Object spark_package,
					String couponCode, String trackingName) {
				// trackingName is dropped here and the two-argument form is used.
				onBuyPackageClicked(spark_package, couponCode);
			}

			@Override
			public void onBuySparkSuccess(PaymentMode paymentMode, String source, MySparksData mySparksData) {
				paymentInProgress = false;
			}
			@Override
			public void onBuySparkSuccess(PaymentMode paymentMode, String source, MySparksData mySparksData, String trackingName) {
				onBuySparkSuccess(paymentMode, source, mySparksData);
			}

			@Override
			public void onBuyNitroSuccess(PaymentMode paymentMode, String source, MyNitroData myNitroData) {
				paymentInProgress = false;
				// After purchase, the matches cache and all cached API data are cleared, and the
				// MATCHES_END_INTERSTITIAL ad is recorded as shown.
				MatchesDbHandler.clearMatchesCache(aContext);
				CachingDBHandler.clearAllData(aContext);
				AdsUtility.adShown(aContext, AdsType.MATCHES_END_INTERSTITIAL);
				// Both tapping the action and cancelling the dialog call onNitroBuySuccess on the
				// host.
				AlertsHandler.showSingleActionDialog(aActivity,
						R.string.congratulations_title_generic, R.string.congratulations_desc_generic, R.drawable.alright_sorted,
						true, new View.OnClickListener(){
							@Override
							public void onClick(View v) {
								if (mListener != null) {
									mListener.onNitroBuySuccess();
								}
							}
						}, new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								if (mListener != null) {
									mListener.onNitroBuySuccess();
								}
							}
						});
			}
			
			@Override
			public void onBuySparkFailure() {
			}

			@Override
			public void restorePurchasesClicked() {
				// A user-requested restore passes false, while onRegistered passes true.
				mNitroBillingController.restorePurchases(false);
			}
			@Override
			public void onRegistered() {
				mNitroBillingController.restorePurchases(true);
			}


            @Override
            public void onBuySelectSuccess(PaymentMode paymentMode,
                    String source, MySelectData mySelectData) {
				paymentInProgress = false;
				
			}
		};

		this.mTrackingBuyNitroEventListener = new TrackingBuyNitroEventListener(
				aContext, mBuyPackageEventListener);
		mNitroBillingController = new TMBillingController(aActivity, null,
				PaymentFor.nitro, mTrackingBuyNitroEventListener);
		// Registration is reported right after the controller is created, during onCreateView.
		this.mTrackingBuyNitroEventListener.onRegistered();
	}

	/**
	 * The view tag is the NitroPackage set in showNitroBuyPage, and no coupon code is passed.
	 */
	@OnClick({R.id.nitro_package_0,R.id.nitro_package_1,R.id.nitro_package_2}) void onNitroBuyItemClicked(View view){
		BrivoNexTrackEvent.trackEvent(aContext, "nitro", "buy", 0, "clicked",
				eventInfo);
		mTrackingBuyNitroEventListener.onBuyPackageClicked(view.getTag(), null);
	}

	/**
	 * The host activity must forward onActivityResult here for the billing controller to see
	 * purchase results; a handled result is only logged.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (mNitroBillingController != null
				&& mNitroBillingController.handleActivityResult(requestCode,
                        resultCode, data)) {
			TmLogger.d("mNitroBillingController", "onActivityResult handled by mNitroBillingController.");
		}
	}
}
