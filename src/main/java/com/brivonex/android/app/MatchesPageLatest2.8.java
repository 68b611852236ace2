package com.brivonex.android.app;
import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.asynctasks.PhotoUploader;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.invite.InviteFriendsActivity;
import com.brivonex.android.app.invite.model.InviteUserFlags;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.ProfileNewResponseParser;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.FbFriendModal;
import com.brivonex.android.app.modal.MyDetailModal;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.UserModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CirclePageIndicator2;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SlidingMenuHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.WebviewHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONObject;

public class MatchesPageLatest2 extends AppCompatActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		EditBioFragment.EditBioInteractionListener,
		BuyNitroFragmentActionInterface {

	private static boolean fb_mutual_friend_visible;

	private Activity aActivity;
	private Context aContext;
	private MatchesPageSetter aMatchesPageSetter;
	@BindView(2131296431)
	View auth_swipe_lay;
	private String current_match_id;
	@BindView(2131297219)
	CirclePageIndicator2 indicator2;
	private boolean isCategoryNudgeVisible;
	private WebviewHandler mWebviewHandler;
	private int matches_swiped;
	private View photo_upload_nudge_first_overlay;
	private ScrollView photo_upload_nudge_main_view;
	private SlidingMenuHandler slidingMenu;
	private View viewItsAMatch;
	private MyDetailModal aMyDetailModal;
	private boolean isPhotoUploadSliderShowing;
	private boolean saveDiscoveryOptionOnServer;
	private PhotoUploader photoUploader;
	private int mNextAdPosition;
	private boolean isProfileAdVisible;
	private boolean showSecondScreenOfPhotoNudge;
	private int likes_done;
	private int hides_done;
	private int sparks_done;
	private boolean isHasLikedBeforeNudgeShownForThisMatch;
	int profileCounter;

	/**
	 * Handles every click on the matches page, dispatched by view id. The like path may stop early
	 * to show a nudge, a dialog or the match screen instead of liking.
	 */
	@Override
	@OnClick({2131298235, 2131297003})
	public void onClick(View v) {
		int id = v.getId();
		// Every click builds these event params, but only the handpicked cases send them.
		HashMap<String, String> eventParams = new HashMap<>();
		eventParams.put("likes_done", String.valueOf(likes_done));
		eventParams.put("from_scenes", String.valueOf(false));
		eventParams.put("hides_done", String.valueOf(hides_done));
		eventParams.put("sparks_done", String.valueOf(sparks_done));
		eventParams.put("sparks_count",
				String.valueOf(SparksHandler.getSparksLeft(aContext)));
		String otherUserProfilePic = null;

		switch (id) {
		case 2131296385:
			togglePhotoUploadSlider(false, true);
			photoUploader
					.fetchFromGallery(PhotoUploader.UPLOAD_TYPE.PICTURE);
			break;
		case 2131296431:
			auth_swipe_lay.setVisibility(View.GONE);
			break;
		case 2131296453:
			showBuySelectOnBioClickNudge();
			break;
		case 2131296540:
			// The local flag is the source of truth for the category nudge. The setter only
			// mirrors it.
			isCategoryNudgeVisible = !isCategoryNudgeVisible;
			aMatchesPageSetter
					.toggleCategoryNudgeVisibility(isCategoryNudgeVisible);
			break;
		case 2131296591:
		case 2131297575:
			BrivoNexTrackEvent.trackEvent(aContext, "handpicked", "profile",
					0, "not_matched", eventParams);
			hideTappedOnHandpickPopup();
			break;
		case 2131297003:
			if (RFHandler.getBool(aContext, Utility.getMyId(aContext),
					"ALL_MUTUAL_FRIENDS")) {
				// This flag is static, so every instance of this activity shares the panel's
				// open/closed state.
				fb_mutual_friend_visible = !fb_mutual_friend_visible;
				final ProfileNewModal pnm = getProfilesList().get(0);

				if (fb_mutual_friend_visible) {
					// The list is fetched once per profile and cached on the ProfileNewModal.
					// Later opens reuse it without a network call.
					if (Utility.isSet(pnm.getUserId())
							&& pnm.getFbFriendList() == null) {
						aMatchesPageSetter.getmFBMutualFriendsHandler()
								.setmCommonConnString("");
						aMatchesPageSetter.getmFBMutualFriendsHandler()
								.setmFbFriendsList(null);
						aMatchesPageSetter.getmFBMutualFriendsHandler()
								.toggleProgressbar(true);
						indicator2.setVisibility(View.GONE);
						CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(
								aContext) {
							@Override
							public void onRequestSuccess(JSONObject response) {
								// A reply is applied only if its target_user_id still matches
								// current_match_id. A response for a profile the user has already
								// swiped away is dropped and does not fill the current card.
								if (Utility
										.stringCompare(
												current_match_id,
												response.optString("target_user_id"))) {
									aMatchesPageSetter
											.getmFBMutualFriendsHandler()
											.toggleProgressbar(false);
									ArrayList<FbFriendModal> modal = ProfileNewResponseParser
											.parseFBList(response, false);
									// A null or empty list leaves the friend list on the profile
									// unset, so the next open of the panel sends the request
									// again.
									if (modal != null && modal.size() > 0) {
										pnm.setFbFriendList(modal);
										aMatchesPageSetter
												.toggleMutualFriendsLayout(
														true, true,
														pnm.getFbFriendList());
									}
								}
							}

							@Override
							public void onRequestFailure(Exception exception) {
								aMatchesPageSetter
										.getmFBMutualFriendsHandler()
										.toggleProgressbar(false);
								aMatchesPageSetter.toggleMutualFriendsLayout(
										false, false, null);
								// Clearing the static flag on failure lets the next tap start a
								// fresh request instead of only closing the panel.
								fb_mutual_friend_visible = false;
							}
						};
						HashMap<String, String> params = new HashMap<>();
						params.put("target_user_id", pnm.getUserId());
						OkHttpHandler.httpPost(aContext,
								ConstantsUrls.get_MutualFriendListUrl(),
								params, responseHandler);
					} else {
						aMatchesPageSetter.toggleMutualFriendsLayout(true,
								false, pnm.getFbFriendList());
					}
				} else {
					aMatchesPageSetter.toggleMutualFriendsLayout(false, true,
							pnm.getFbFriendList());
				}
			}
			break;
		case 2131297073:
		case 2131297076:
			showPhotoAndPvNudgeSecondScreen(false);
			break;
		case 2131297155:
			hideTapped(false);
			break;
		// The missing break is deliberate. Tapping "matched" on the handpicked popup first closes
		// the sheet, then runs the full like path below.
		case 2131297607:
			/* matched tapped on the handpicked popup, then handled as a like */
			toggleBottomSheet();
			BrivoNexTrackEvent.trackEvent(aContext, "handpicked", "profile",
					0, "matched", eventParams);
			/* fall through */
		case 2131297302:
			// Sponsored cards and in-feed ads skip the like logic. Sponsored cards open their lead
			// form or landing page in the branch below.
			if (getProfilesList() != null && getProfilesList().size() > 0
					&& getProfilesList().get(0) != null
					&& !getProfilesList().get(0).isSponsoredProfile()
					&& !isProfileAdVisible) {
				final UserModal mUserModal = getProfilesList().get(0).getUser();
				final boolean isTmselectMember = getProfilesList().get(0)
						.isTMSelectMember();

				/* show SELECT upsell popup when liking a select member without select */
				if (TMSelectHandler.isSelectEnabled(aContext) && isTmselectMember
						&& !TMSelectHandler.isSelectMember(aContext)
						&& !TMSelectHandler.isLikeAllowedOnSelect(aContext)) {
					showOnActionSelectNudge(
							SPHandler.getString(aContext, "USER_PROFILE_FULL"),
							getProfilesList().get(0).getUser().getProfilePic(),
							"like");
					// Each nudge consumes the tap. The like is not sent, and no counters or ads
					// advance.
					return;
				}

				/* select user nudge */
				if (TMSelectHandler.shouldShowLikeSelectUserNudge(aContext,
						matches_swiped, isTmselectMember)) {
					// The show time is stored as epoch millis under the user's own id before the
					// nudge opens.
					RFHandler.insert(aContext, Utility.getMyId(aContext),
							"LIKE_SELECT_USER_NUDGE_LAST_TS", String
									.valueOf(Calendar.getInstance()
											.getTimeInMillis()));
					showLikeHideSelectNonSelectUserNudge(RFHandler.getString(
							aContext, Utility.getMyId(aContext),
							"LIKE_SELECT_USER_NUDGE_CONTENT"),
							"like_select_profile_nudge");
					return;
				}

				/* non-select user nudge */
				if (TMSelectHandler.shouldShowLikeNonSelectUserNudge(aContext,
						matches_swiped, isTmselectMember)) {
					RFHandler.insert(aContext, Utility.getMyId(aContext),
							"LIKE_NON_SELECT_USER_NUDGE_LAST_TS",
							String.valueOf(Calendar.getInstance()
									.getTimeInMillis()));
					showLikeHideSelectNonSelectUserNudge(RFHandler.getString(
							aContext, Utility.getMyId(aContext),
							"LIKE_NON_SELECT_USER_NUDGE_CONTENT"),
							"like_non_select_profile_nudge");
					return;
				}

				if (mUserModal != null && mUserModal.isHasLikedBefore()) {
					toggleWhyNotSparkInsteadToast(true);
					return;
				}

				if (SPHandler.getBool(aContext, "WHY_NOT_SPARK_INSTEAD_ENABLED")) {
					final int showDialogAtNthLike = SPHandler.getInt(aContext,
							"WHY_NOT_SPARK_INSTEAD_COUNT", 4);

					if (mUserModal != null && mUserModal.isHasLikedBefore()
							&& !isHasLikedBeforeNudgeShownForThisMatch) {
						isHasLikedBeforeNudgeShownForThisMatch = true;
						showWhyNotSparkInsteadDialog(mUserModal, "repeat_profile");
						return;
					}

					// Once likes_done reaches the configured count (default 4), the dialog appears
					// at most once per calendar day. With the default, the 5th like of a day shows
					// it if no timestamp is stored. Later likes that day find the timestamp and
					// proceed as normal likes.
					if (likes_done >= showDialogAtNthLike) {
						String last_shown_ts = SPHandler.getString(aContext,
								"WHY_NOT_SPARK_INSTEAD_TS");
						long lastShownTS;
						if (Utility.isSet(last_shown_ts)) {
							// The stored value is only ever written below as epoch millis, so it
							// parses as a long.
							lastShownTS = Long.parseLong(last_shown_ts);
						} else {
							// -1 means "not shown since the last day change". Only this value lets
							// the dialog show.
							lastShownTS = -1;
						}

						if (TimeUtils.isDayChanged(lastShownTS)) {
							SPHandler.remove(aContext, "WHY_NOT_SPARK_INSTEAD_TS");
							lastShownTS = -1;
						}

						if (lastShownTS == -1) {
							SPHandler.setString(aContext,
									"WHY_NOT_SPARK_INSTEAD_TS",
									String.valueOf(Calendar.getInstance()
											.getTimeInMillis()));
							showWhyNotSparkInsteadDialog(mUserModal,
									"why_not_sparks");
							return;
						}
					}
				}

				if (getProfilesList().elementAt(0).getLinkLike() != null
						&& getProfilesList().elementAt(0).getLinkLike()
								.contains("&fl=1")) {
					// A ViewStub can be inflated only once, so the inflated view is kept and
					// reused on later matches.
					if (viewItsAMatch == null) {
						viewItsAMatch = ((ViewStub) findViewById(2131297247))
								.inflate();
					}
					viewItsAMatch.setVisibility(View.VISIBLE);
					BrivoNexTrackEvent.trackEvent(aContext,
							"mutual_match_screen", "match_screen_shown", 0,
							"success", null);

					final TextView sayButton = (TextView) viewItsAMatch
							.findViewById(2131297246);
					final TextView keepBrowsingButton = (TextView) viewItsAMatch
							.findViewById(2131297244);
					final PublisherAdView matchesAdView = (PublisherAdView) viewItsAMatch
							.findViewById(2131297380);

					// Listeners are set again each time the screen appears. Each call replaces the
					// previous listener rather than adding one.
					sayButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ActivityHandler.startConversationListActivity(aContext,
									null);
							viewItsAMatch.setVisibility(View.GONE);
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "say_something", 0,
									"success", null);
						}
					});

					keepBrowsingButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							viewItsAMatch.setVisibility(View.GONE);
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "keep_browsing", 0,
									"success", null);
						}
					});

					PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
							.build();

					matchesAdView.setAdListener(new AdListener() {
						@Override
						public void onAdFailedToLoad(int errorCode) {
							super.onAdFailedToLoad(errorCode);
							matchesAdView.setVisibility(View.GONE);
							// A no-fill result only hides the banner. Other error codes are also
							// tracked as display failures.
							if (errorCode != PublisherAdRequest.ERROR_CODE_NO_FILL) {
								BrivoNexTrackEvent.trackEvent(aContext,
										"mutual_match_screen", "dfpMatchBannerAd",
										0, "ad_display_failed", null);
							}
						}

						@Override
						public void onAdLoaded() {
							super.onAdOpened();
							matchesAdView.setVisibility(View.VISIBLE);
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "dfpMatchBannerAd", 0,
									"ad_shown", null);
						}

						@Override
						public void onAdClosed() {
							super.onAdClosed();
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "dfpMatchBannerAd", 0,
									"ad_closed", null);
						}

						@Override
						public void onAdOpened() {
							super.onAdOpened();
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "dfpMatchBannerAd", 0,
									"ad_opened", null);
						}
					});

					// The banner is requested only for male users without SELECT. For everyone
					// else the ad view keeps its layout visibility and never loads.
					if (Utility.isMale(aContext)
							&& !TMSelectHandler.isSelectMember(aContext)) {
						matchesAdView.loadAd(adRequest);
					}

					ImageView imgvwMyImage = (ImageView) viewItsAMatch
							.findViewById(2131297243);
					ImageView imgvwOtherUser = (ImageView) viewItsAMatch
							.findViewById(2131297242);
					String myProfilePic = SPHandler.getString(aContext,
							"USER_PROFILE_THUMB");

					if (mUserModal != null) {
						otherUserProfilePic = mUserModal.getProfilePic();
					}

					// The two image slots are swapped by gender. A non-male user's own picture
					// goes into imgvwMyImage, while a male user's goes into imgvwOtherUser. Each
					// slot falls back to its own placeholder drawable when the URL is unset.
					if (!Utility.isMale(aActivity)) {
						if (Utility.isSet(myProfilePic)) {
							Picasso.with(aActivity).load(myProfilePic)
									.transform(new CircleTransformation())
									.into(imgvwMyImage);
						} else {
							Picasso.with(aActivity)
									.load(2131231081)
									.transform(new CircleTransformation())
									.into(imgvwMyImage);
						}

						if (Utility.isSet(otherUserProfilePic)) {
							Picasso.with(aActivity).load(otherUserProfilePic)
									.transform(new CircleTransformation())
									.into(imgvwOtherUser);
						} else {
							Picasso.with(aActivity)
									.load(2131231083)
									.transform(new CircleTransformation())
									.into(imgvwOtherUser);
						}
					} else {
						if (Utility.isSet(myProfilePic)) {
							Picasso.with(aActivity).load(myProfilePic)
									.transform(new CircleTransformation())
									.into(imgvwOtherUser);
						} else {
							Picasso.with(aActivity)
									.load(2131231081)
									.transform(new CircleTransformation())
									.into(imgvwOtherUser);
						}

						if (Utility.isSet(otherUserProfilePic)) {
							Picasso.with(aActivity).load(otherUserProfilePic)
									.transform(new CircleTransformation())
									.into(imgvwMyImage);
						} else {
							Picasso.with(aActivity)
									.load(2131231083)
									.transform(new CircleTransformation())
									.into(imgvwMyImage);
						}
					}
				} else {
					InviteUserFlags inviteUserFlags = InviteFriendsActivity
							.getInviteFromUserFlags(this);
					// The equality check means the reward dialog fires only when likes plus hides
					// equal the configured position exactly. With position 10, it fires after the
					// 10th action, not on the 11th.
					if (inviteUserFlags != null
							&& inviteUserFlags.globalReferralOn
							&& inviteUserFlags.inviteNudgeEnabled
							&& likes_done + hides_done == inviteUserFlags.inviteNudgePosition
							&& getProfilesList().size() > 0) {
						showRewardDialog(this, false);
					}
				}

				// Only likes that pass all the nudges above reach this counter. With the default
				// of 5, every 5th such like resets it to 0 and opens the full-screen ad.
				profileCounter++;

				if (profileCounter == RFHandler.getInt(aContext,
						"INTERSTITIAL_AD_COUNTER", 5)) {
					profileCounter = 0;
					openFullScreenBannerDialog();
				}
			} else if (getProfilesList() != null
					&& getProfilesList().size() > 0
					&& getProfilesList().get(0) != null
					&& getProfilesList().get(0).isSponsoredProfile()) {
				// A lead ad opens a form dialog. Any other sponsored card opens its landing URL
				// only when that URL is set.
				if (getProfilesList().get(0).isLeadAd()) {
					openLeadAdDialog(getProfilesList().get(0).getLeadAdModel(),
							getProfilesList().get(0).getLeadFormDetail(),
							getProfilesList().get(0).getUserId());
					HashMap<String, String> leadParams = new HashMap<>();
					leadParams.put("advertiser_name", getProfilesList().get(0)
							.getLeadAdModel().getAdvertiserName());
					leadParams.put("lead_id", getProfilesList().get(0).getUserId());
					BrivoNexTrackEvent.trackEvent(aContext, "campaigns",
							"lead_ads_clicked", 0, "success", leadParams);
				} else {
					String landingUrl = getProfilesList().get(0).getmLandingUrl();
					if (Utility.isSet(landingUrl)) {
						mWebviewHandler.loadUrl(landingUrl);
						HashMap<String, String> urlParams = new HashMap<>();
						urlParams.put("url", landingUrl);
						BrivoNexTrackEvent.trackEvent(aContext, "campaigns",
								"sponsored_profile_click", 0,
								getProfilesList().get(0).getUserId(), urlParams);
					}
				}
			}

			resetSparksFAB();
			if (isProfileAdVisible) {
				// While an ad card is showing, a like only moves the next ad position forward by 2
				// and closes the ad. No like request is sent.
				mNextAdPosition = mNextAdPosition + 2;
				this.customDialogLikeHideIcon(true, false, false);
			} else if (Utility.isNetworkAvailable(this)) {
				// The like request goes out only for an "authentic" status. Any other status, or
				// missing details, leaves the tap without a server call.
				if (aMyDetailModal != null
						&& Utility.isSet(aMyDetailModal.getStatus())
						&& aMyDetailModal.getStatus().equals("authentic")) {
					this.showLikeHideDialog(Constants.HttpRequestType.MATCHES_LIKE,
							false);
				}
			} else {
				AlertsHandler.showMessage(aActivity, 2131689474);
			}
			break;
		case 2131297496:
			// Closing the panel brings back the page indicator, which the fetch path hides.
			fb_mutual_friend_visible = false;
			aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
			indicator2.setVisibility(View.VISIBLE);
			break;
		case 2131297581:
			photo_upload_nudge_first_overlay.setVisibility(View.GONE);
			hidePhotoAndPvNudge();
			break;
		case 2131297676:
			BrivoNexTrackEvent.trackEvent(aContext, "photo_flow",
					"privacy_add_pic", 0, null, null);
			showPhotoAndPvNudgeSecondScreen(true);
			break;
		case 2131297677:
			BrivoNexTrackEvent.trackEvent(aContext, "photo_flow",
					"privacy_no_thanks", 0, null, null);
			hidePhotoAndPvNudge();
			break;
		case 2131297682:
			// Discovery options are saved on the server only when a change is pending. Otherwise
			// the button just closes the nudge.
			if (saveDiscoveryOptionOnServer) {
				updateDiscoveryOptionsOnServer();
			} else {
				hidePhotoAndPvNudge();
			}
			break;
		case 2131297683:
			BrivoNexTrackEvent.trackEvent(aContext, "photo_flow",
					"pv_nudge_skip", 0, null, null);
			// Skipping opens the skipped-state screen when a second screen is pending. Otherwise
			// it closes the nudge outright.
			if (showSecondScreenOfPhotoNudge) {
				showPhotoAndPvNudgeSkippedScreen();
			} else {
				photo_upload_nudge_main_view.setVisibility(View.GONE);
			}
			break;
		case 2131297956:
			networkRetryHandle();
			break;
		case 2131298060: {
			/* select entry point on matches page */
			slidingMenu.toggleVisibility(false);

			boolean isTmselectMember = TMSelectHandler
					.isSelectMember(aContext);
			Map<String, String> params = new HashMap<>();
			params.put("is_select_member", String.valueOf(isTmselectMember));
			params.put("source", "matches");
			BrivoNexTrackEvent.trackEvent(aContext, "select",
					"select_detail_card_profile", 0, "clicked", params);

			// The match id and hash are set before the quiz result is built from the current card.
			this.setSelectMatchIdAndHash();

			UserModal mUserModal = getProfilesList().get(0).getUser();
			ProfileNewModal pnm = getProfilesList().get(0);

			// When the current card carries no user, the SELECT hook profile JSON is used instead.
			// It is wrapped in an array because the parser reads arrays. A parse failure leaves
			// the user null, so no quiz result is shown.
			if (mUserModal == null) {
				String response = isSelectHookProfileAvailable();
				if (response != null) {
					try {
						JSONObject responseObject = new JSONObject(response);
						JSONArray userArray = new JSONArray();
						userArray.put(responseObject);
						Vector<ProfileNewModal> pnmVector = new ProfileNewResponseParser()
								.parseProfileModals(userArray);
						mUserModal = pnmVector.get(0).getUser();
						pnm = pnmVector.get(0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			if (mUserModal != null && pnm != null) {
				this.toggleSelectQuizResult(pnm.getUserId(),
						mUserModal.getName(), mUserModal.getProfilePic(),
						Utility.getMyProfilePic(aContext),
						pnm.getmSelectCommonString(), pnm.getmSelectQuote(),
						pnm.isTMSelectMember());
			}
			break;
		}
		case 2131298189:
			hideTapped(true);
			break;
		case 2131298235:
			onClickSparkButton();
			break;
		case 2131298316:
			// Tapping outside closes the mutual-friends panel only if it is open.
			if (fb_mutual_friend_visible) {
				fb_mutual_friend_visible = false;
				aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
			}
			break;
		case 2131298336:
			togglePhotoUploadSlider(false, true);
			photoUploader
					.takeFromCamera(PhotoUploader.UPLOAD_TYPE.PICTURE);
			break;
		case 2131298552:
			togglePhotoUploadSlider(!isPhotoUploadSliderShowing, true);
			break;
		default:
			break;
		}
	}
}
