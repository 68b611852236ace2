package com.brivonex.android.app;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import com.koushikdutta.ion.Ion;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.asynctasks.PhotoUploader;
import com.brivonex.android.app.bus.EventInfoUpdateEvent;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ABHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import java.util.HashMap;
import java.util.Map;

public class MatchesPageLatest2 extends AppCompatActivity
		implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
		EditBioFragment.EditBioInteractionListener,
	    BuyNitroFragmentActionInterface {


	private int hides_done;
	private int likes_done;

	private PhotoUploader photoUploader;
	private boolean saveDiscoveryOptionOnServer;
	private boolean isAlreadymatchAnimationRunning;
	private boolean isDiscoveryOn;
	private boolean isSelectNudgeProfileOnlyVisible;
	private boolean isSelectNudgeVisible;
	private boolean isSelectPrefNudgeVisible;


	// Check if spark score animation is shown Once
	private boolean isSparkScoreAnimationShownOnce;
	private boolean isHasLikedBeforeAnimationShownForThisMatch;


	@BindView(R.id.skipFAB)
	View mSkipFAB;

	@BindView(R.id.likeFAB)
	View mLikeFAB;

	@BindView(R.id.hideFAB)
	View mHideFAB;

	@BindView(R.id.spark_icon_coach)
	TextView mSparkCoachmarkTv;

	@BindView(R.id.sparkFAB)
	FloatingActionButton mSparkFAB;

	@BindView(R.id.spark_lay_icon_large_ab)
	ImageView spark_lay_icon_large_ab;

	@BindView(R.id.spark_score_tv)
	TextView mSparksScoreTV;

	private int mSparkEnabledColor;

	private int mSparkDisabledColor;

	private ScaleAnimation mHideScoreScaleDownAnimation;
	private ScaleAnimation mHideScoreScaleUpAnimation;
	private ScaleAnimation mShowScoreScaleDownAnimation;
	private ScaleAnimation mShowScoreScaleUpAnimation;
	private ScaleAnimation mSimpleScaleDownAnimation;

	private HashMap<String, String> mTrackingMap;

	// Animation count
	private int mAnimationCount;
	private int mDuration;
	private int mDelay;
	private Activity aActivity;

	private Context aContext;

	private int sparks_done;


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Either choice marks the option for saving on the server. Turning discovery off shows a
		// message, and turning it on removes it.
		switch (checkedId) {
		case R.id.discovery_on:
			saveDiscoveryOptionOnServer = true;
			isDiscoveryOn = true;
			AlertsHandler.hideMessage();
			break;
		case R.id.discovery_off:
			saveDiscoveryOptionOnServer = true;
			isDiscoveryOn = false;
			AlertsHandler.showMessage(aActivity, R.string.discovery_off, false);
			break;
		}
	}

	@SuppressLint({ "Override", "NewApi" })
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// When the arrays are empty, photoUploader gets neither a grant nor a rejection callback.
		if (grantResults == null || grantResults.length == 0) {
			// If user interaction was interrupted, the permission request is
			// cancelled and you receive empty arrays.
		} else {
			switch (requestCode) {
			// Only the first result decides this request.
			case 103: {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// The cache folder is created before the uploader is notified, so it exists
					// when the uploader continues.
					FilesHandler.createImageCacheFolder();
					photoUploader.onPermissionGranted(requestCode);
				} else {
					photoUploader.onPermissionRejected();
				}
				return;
			}
			case 104: {
				// The second result is checked only when a second permission was requested
				if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)
						&& ((grantResults.length == 1) || (grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
					FilesHandler.createImageCacheFolder();
					photoUploader.onPermissionGranted(requestCode);
				} else {
					photoUploader.onPermissionRejected();
				}
				return;
			}

			default:
				// Request codes not handled here are passed to the superclass.
				super.onRequestPermissionsResult(requestCode, permissions,
						grantResults);
			}
		}
	}

	/**
	 * Stops any running spark animation and hides the score and the coachmark, leaving only the
	 * icon.
	 */
	private void resetSparksFAB() {
		mSparkFAB.clearAnimation();
		ABHandler.setImageIconForSparkFABIcon(aContext,mSparkFAB,spark_lay_icon_large_ab);

		mSparksScoreTV.setVisibility(View.GONE);

		mSparkCoachmarkTv.clearAnimation();
		mSparkCoachmarkTv.setVisibility(View.GONE);
	}

	/**
	 * The spark button is shown only when isAddTime is true. It is clickable and tinted as enabled
	 * only when sparks are neither locked nor already sent. In every other case the click listener
	 * is removed.
	 */
	private void toggleSparksFAB(boolean isAddTime, boolean isSparkLocked, boolean isSparkSent,
								 boolean hasLikedBefore) {
		mSparkFAB.setVisibility(isAddTime ? View.VISIBLE : View.GONE);
		if (isAddTime) {
			if (!isSparkLocked && !isSparkSent) {
				mSparkFAB.setBackgroundTintList(ColorStateList.valueOf(mSparkEnabledColor));
				mSparkFAB.setOnClickListener(this);

				final AnimationSet hideCoachmarkTVAnimation = (AnimationSet) AnimationUtils
						.loadAnimation(aContext, R.anim.hide_coachmark_tv);
				final AnimationSet showCoachmarkTVAnimation = (AnimationSet) AnimationUtils
						.loadAnimation(aContext, R.anim.show_coachmark_tv);

				showCoachmarkTVAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						isAlreadymatchAnimationRunning = false;
						mSparkCoachmarkTv.setVisibility(View.GONE);
						ABHandler.setImageIconForSparkFABIcon(aContext,mSparkFAB,spark_lay_icon_large_ab);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});

				// Hiding and showing are chained. When the hide animation ends the show animation
				// starts, and when that ends the text is removed and
				// isAlreadymatchAnimationRunning is cleared.
				hideCoachmarkTVAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						mSparkCoachmarkTv.startAnimation(showCoachmarkTVAnimation);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {


					}
				});

				// This value is used only for the score text. The end of the grow step reads the
				// count again.
				int sparksLeft = SparksHandler.getSparksLeft(aContext);
				// The "liked before" message outranks the score animation. The per-match flag is
				// set here, so later calls for the same match fall through to the score branch.
				if (hasLikedBefore && !isHasLikedBeforeAnimationShownForThisMatch) {
					isAlreadymatchAnimationRunning = true;
					isHasLikedBeforeAnimationShownForThisMatch = true;
					// The "liked before" message starts at once. The first-time score path waits
					// 500 ms instead.
					hideCoachmarkTVAnimation.setStartOffset(0);
					android.view.ViewGroup.LayoutParams lp = mSparkCoachmarkTv.getLayoutParams();
					// This message needs a wider box (310 dp) than the spark coachmark (200 dp).
					lp.width = UiUtils.dpToPx(310);
					mSparkCoachmarkTv.setLayoutParams(lp);
					mSparkCoachmarkTv.setText(R.string.couldnt_spark);
					mSparkCoachmarkTv.setVisibility(View.VISIBLE);
					mSparkCoachmarkTv.startAnimation(hideCoachmarkTVAnimation);
					spark_lay_icon_large_ab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					Ion.with(spark_lay_icon_large_ab)
							.load(UiUtils.resIdToUri(aContext, R.drawable.spark_gray).toString());
				} else if (!isSparkScoreAnimationShownOnce) {
					isSparkScoreAnimationShownOnce = true;
					hideCoachmarkTVAnimation.setStartOffset(500);
					mSparksScoreTV.setText(String.valueOf(sparksLeft));
					// These four animations are built only once and then reused. Their listeners
					// keep the coachmark animations loaded in this first call, not those of later
					// calls.
					if (mHideScoreScaleDownAnimation == null) {
						// The pivot is horizontally centred and at the bottom edge, so the button
						// grows upward. Going from 1.2 to 1.0 undoes the 20% growth.
						mHideScoreScaleDownAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
								Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mHideScoreScaleDownAnimation.setDuration(mDuration);
						mHideScoreScaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
								ABHandler.setImageIconForSparkFABIcon(aContext,mSparkFAB,spark_lay_icon_large_ab);
							}

							@Override
							public void onAnimationEnd(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}

					if (mHideScoreScaleUpAnimation == null) {
						mHideScoreScaleUpAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF,
								0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mHideScoreScaleUpAnimation.setDuration(mDuration);
						mHideScoreScaleUpAnimation.setStartOffset(mDelay);
						mHideScoreScaleUpAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								mSparkFAB.startAnimation(mHideScoreScaleDownAnimation);
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}

					if (mShowScoreScaleDownAnimation == null) {
						mShowScoreScaleDownAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
								Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mShowScoreScaleDownAnimation.setDuration(mDuration);
						mShowScoreScaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
								// Both icons are cleared so that the score text is the only thing
								// drawn on the button.
								mSparkFAB.setImageResource(0);
								spark_lay_icon_large_ab.setImageResource(0);
								mSparksScoreTV.setVisibility(View.VISIBLE);
								mSparksScoreTV.setAlpha(0f);
								mSparksScoreTV.animate().alpha(1f).setDuration(mDuration);
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								mSparkFAB.startAnimation(mHideScoreScaleUpAnimation);
								// Alpha is forced to 1 in case the fade-in started in
								// onAnimationStart has not finished.
								mSparksScoreTV.setAlpha(1f);
								mSparksScoreTV.animate()
										.alpha(0f)
										.setStartDelay(mDelay)
										.setDuration(mDuration)
										.setListener(new Animator.AnimatorListener() {
											@Override
											public void onAnimationStart(Animator animation) {

											}

											@Override
											public void onAnimationEnd(Animator animation) {
												mSparksScoreTV.setVisibility(View.GONE);

												// The coachmark flag is stored persistently, so this
												// tip appears at most once while the stored value
												// lasts.
												if (!SPHandler.getBool(aContext, "SHARED_KEY_SPARK_COACHMARK_SHOWN_PERSISTANT")) {
													SPHandler.setBool(aContext, "SHARED_KEY_SPARK_COACHMARK_SHOWN_PERSISTANT", true);

													mSparkCoachmarkTv.setText(R.string.spark_coachmark_text);
													android.view.ViewGroup.LayoutParams lp = mSparkCoachmarkTv.getLayoutParams();
													lp.width = UiUtils.dpToPx(200);
													mSparkCoachmarkTv.setLayoutParams(lp);
													mSparkCoachmarkTv.setVisibility(View.VISIBLE);
													mSparkCoachmarkTv.startAnimation(hideCoachmarkTVAnimation);
												}
											}

											@Override
											public void onAnimationCancel(Animator animation) {

											}

											@Override
											public void onAnimationRepeat(Animator animation) {

											}
										});
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}

					if (mSimpleScaleDownAnimation == null) {
						mSimpleScaleDownAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF,
								0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mSimpleScaleDownAnimation.setDuration(mDuration);
						mSimpleScaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								// With no sparks left there is no score to show. The first pass
								// replays the grow step. The second pass shows the coachmark,
								// unless the stored flag says it was already shown.
								if (mAnimationCount == 0) {
									mAnimationCount++;
									// This changes the shared instance, so every later start of
									// mShowScoreScaleUpAnimation also begins at once instead of
									// after the 2500 ms wait.
									mShowScoreScaleUpAnimation.setStartOffset(0);
									mSparkFAB.startAnimation(mShowScoreScaleUpAnimation);
								} else if (!SPHandler.getBool(aContext, "SHARED_KEY_SPARK_COACHMARK_SHOWN_PERSISTANT")) {
									SPHandler.setBool(aContext, "SHARED_KEY_SPARK_COACHMARK_SHOWN_PERSISTANT", true);
									mSparkCoachmarkTv.setVisibility(View.VISIBLE);
									mSparkCoachmarkTv.startAnimation(hideCoachmarkTVAnimation);
								}
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}

					// mSimpleScaleDownAnimation's listener already refers to this field. That
					// works only because this is built before the chain is started below.
					if (mShowScoreScaleUpAnimation == null) {
						mShowScoreScaleUpAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF,
								0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mShowScoreScaleUpAnimation.setDuration(mDuration);
						mShowScoreScaleUpAnimation.setStartOffset(2500);
						mShowScoreScaleUpAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								// Sparks are read again here rather than reusing sparksLeft,
								// because the count may have changed during the 2500 ms offset.
								if (SparksHandler.getSparksLeft(aContext) > 0) {
									mSparkFAB.startAnimation(mShowScoreScaleDownAnimation);
								} else {
									mSparkFAB.startAnimation(mSimpleScaleDownAnimation);
								}
							}

							@Override
							public void onAnimationRepeat(Animation animation) {


							}
						});
					}

					// Chain: grow after 2500 ms, then shrink while fading the score in, then grow
					// after mDelay while fading it out, then shrink back and restore the icon.
					// With zero sparks the simple shrink step replaces the score steps.
					mSparkFAB.startAnimation(mShowScoreScaleUpAnimation);
				}

			} else {
				mSparkFAB.setBackgroundTintList(ColorStateList.valueOf(mSparkDisabledColor));
				mSparkFAB.setOnClickListener(null);
			}

		} else {
			mSparkFAB.setOnClickListener(null);
		}
	}

	/**
	 * Skip replaces hide only when nothing is locked and skipping is allowed. Like is then dimmed
	 * to 0.2 alpha. Otherwise like is opaque and hide is shown.
	 */
	private void changeLikeFABAlpha(boolean isLikeLocked, boolean isHideLocked, boolean isSkipLocked, boolean canSkip) {
		if (!isLikeLocked && !isHideLocked && !isSkipLocked && canSkip) {
			mLikeFAB.setAlpha(0.2f);
			mHideFAB.setVisibility(View.GONE);
			mSkipFAB.setVisibility(View.VISIBLE);
		} else {
			mLikeFAB.setAlpha(1f);
			mHideFAB.setVisibility(View.VISIBLE);
			mSkipFAB.setVisibility(View.GONE);
		}
	}


	/**
	 * The visibility flag stays set until a button is pressed or the dialog is cancelled. The
	 * default branch leaves it set.
	 */
	private void showPrefSelectNudge() {
		isSelectPrefNudgeVisible = true;
		final boolean isSelect = TMSelectHandler.isSelectMember(aContext);
		// The same map is sent with the view and click events, so is_select_member reflects
		// membership at the time the dialog opened.
		final Map<String, String> eventInfoSelect = new HashMap<>();
		eventInfoSelect.put("is_select_member",String.valueOf(isSelect));
		eventInfoSelect.put("source","matches");
		BrivoNexTrackEvent.trackEvent(aContext, "select", "select_pref_nudge", 0, "view",
				eventInfoSelect);
		AlertsHandler.showSimpleSelectDialog(
				aContext,
				aContext.getString(R.string.update_pref_nudge_text),
				aContext.getString(R.string.update_pref_nudge_no_text),
				aContext.getString(R.string.update_pref_nudge_yes_text), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
							case R.id.dialog_btn_cancel:
								isSelectPrefNudgeVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "select_pref_nudge", 0, "clicked_no",
										eventInfoSelect);
								break;
							case R.id.dialog_btn_ok:
								isSelectPrefNudgeVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "select_pref_nudge", 0, "clicked_yes",
										eventInfoSelect);
								ActivityHandler.startEditPartnerPreferencesActivity(aContext);
								break;
							default:
								break;
						}
					}
				},

				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						isSelectPrefNudgeVisible = false;

					}
				});
	}

	private void showSelectProfileOnlyNudge() {
		isSelectNudgeProfileOnlyVisible = true;
		final boolean isSelect = TMSelectHandler.isSelectMember(aContext);
		final Map<String, String> eventInfoSelect = new HashMap<>();
		eventInfoSelect.put("is_select_member", String.valueOf(isSelect));
		eventInfoSelect.put("source","matches");
		BrivoNexTrackEvent.trackEvent(aContext, "select", "non_select_profile_nudge", 0, "view",
				eventInfoSelect);

		AlertsHandler.showSimpleSelectDialog(
				aContext, aContext.getString(R.string.profile_whatsapp_nudge_title),
				aContext.getString(R.string.profile_whatsapp_nudge_message),
				aContext.getString(R.string.invite_self_whatsapp_match_wa_btn_text),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						switch (v.getId()) {
							case R.id.dialog_btn_cancel:
								isSelectNudgeProfileOnlyVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "non_select_profile_nudge", 0, "clicked_no",
										eventInfoSelect);
								break;
							case R.id.dialog_btn_ok:
								isSelectNudgeProfileOnlyVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "non_select_profile_nudge", 0, "clicked_yes",
										eventInfoSelect);
								// The match id and hash are set before the activity starts. The
								// profile list must not be empty, because its first element is
								// read.
								setSelectMatchIdAndHash();
								ActivityHandler.startTMSelectActivityForResult(aActivity,
										"non_select_profile_nudge:matches", false,
										likes_done,
										hides_done,
										sparks_done,
										Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent.getKeyString(4)), "true"),
										getProfilesList().get(0).getUserId());
								break;
							default:
								break;
						}

					}
				},
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						isSelectNudgeProfileOnlyVisible = false;

					}
				});
	}


	private void showBuySelectNudge() {
		isSelectNudgeVisible = true;
		final boolean isSelect = TMSelectHandler.isSelectMember(aContext);
		final Map<String, String> eventInfoSelect = new HashMap<>();
		eventInfoSelect.put("is_select_member",String.valueOf(isSelect));
		eventInfoSelect.put("source","matches");
		BrivoNexTrackEvent.trackEvent(aContext, "select", "select_serious_intent_nudge", 0, "view",
				eventInfoSelect);
		// Remotely set content replaces the default nudge text only when Utility.isSet accepts it.
		String remoteSpecifiedNudgeContent  = RFHandler.getString(aContext,Utility.getMyId(aContext),"SELECT_NUDGE_CONTENT");
		AlertsHandler.showSimpleSelectDialog(
				aContext,
				Utility.isSet(remoteSpecifiedNudgeContent) ? remoteSpecifiedNudgeContent : aContext.getString(R.string.buy_select_nudge_text),
				aContext.getString(R.string.profile_whatsapp_nudge_message),
				aContext.getString(R.string.invite_self_whatsapp_match_wa_btn_text), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
							case R.id.dialog_btn_cancel:
								isSelectNudgeVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "select_serious_intent_nudge", 0, "clicked_no",
										eventInfoSelect);
								break;
							case R.id.dialog_btn_ok:
								isSelectNudgeVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "select_serious_intent_nudge", 0, "clicked_yes",
										eventInfoSelect);
								setSelectMatchIdAndHash();
								ActivityHandler.startTMSelectActivityForResult(aActivity,
										"select_serious_intent_nudge:matches",
										false,
										likes_done,
										hides_done,
										sparks_done,
										Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent.getKeyString(4)), "true"),
										getProfilesList().get(0).getUserId());
								break;

							default:
								break;
						}
					}
				},
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						isSelectNudgeVisible = false;

					}
				});
	}
}
