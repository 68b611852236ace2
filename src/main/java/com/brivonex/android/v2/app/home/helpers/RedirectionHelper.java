/*
 * Maps a redirect key string to a screen and opens it from the given activity, mostly by
 * case-insensitive comparison against fixed keys. A caller builds the helper with one of four
 * constructors, which fill different optional fields (screen name, product package or feature),
 * then calls redirect. That method reads the current user config and user from the application
 * state, then walks an if-else chain until one key matches. The key "dismiss" does nothing. A key
 * that matches no named target opens in the browser only when it is a valid URL and browser
 * opening was requested; otherwise it also does nothing.
 */
package com.brivonex.android.v2.app.home.helpers;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.activities.SettingsActivity;
import com.brivonex.android.app.billing.PaymentFor;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.app.home.CoronaActivity;
import com.brivonex.android.v2.app.home.additionaldetails.AdditionalDetailsActivity;
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity;
import com.brivonex.android.v2.app.notification.NotifyCenterActivity;
import com.brivonex.android.v2.app.packages.PackageActivity;
import com.brivonex.android.v2.app.paymentmode.PaymentModesFragment;
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder;
import com.brivonex.android.v2.models.SideMenu;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;

public class RedirectionHelper {
    Bundle bundle;
    /**
     * Package placed in the payment fragment's arguments. Only the third constructor sets it, and
     * the initiate_transaction branch reads product.type, so that key needs this constructor.
     */
    com.brivonex.android.io.model.Package product;
    Activity mActivity;
    /**
     * screenName is set only by the second constructor and feature only by the fourth; the other
     * constructors leave them null, and that null is passed on to the photo, trust builder and
     * package screens that take them.
     */
    String redirectTo, source, feature, screenName;
    /**
     * Only the URL fallback checks this flag; named keys open their screens whatever its value.
     */
    boolean openInBrowser;
    /**
     * Both are refreshed from the application state at the start of every redirect call, not in
     * the constructors.
     */
    UserConfig userConfig;
    User user;

    /**
     * Base form with no screen name, product or feature.
     */
    public RedirectionHelper(Activity mActivity, String redirectTo,
                             boolean openInBrowser, String source,
                             Bundle bundle) {
        this.mActivity = mActivity;
        this.redirectTo = redirectTo;
        this.openInBrowser = openInBrowser;
        this.source = source;
        this.bundle = bundle;
    }

    /**
     * Adds the screen name forwarded to the photo picker and the trust builder screens.
     */
    public RedirectionHelper(Activity mActivity, String redirectTo,
                             boolean openInBrowser, String source,
                             Bundle bundle, String screenName) {
        this.mActivity = mActivity;
        this.redirectTo = redirectTo;
        this.openInBrowser = openInBrowser;
        this.source = source;
        this.bundle = bundle;
        this.screenName = screenName;
    }

    /**
     * Adds the package that the initiate_transaction branch puts into the payment fragment's
     * arguments.
     */
    public RedirectionHelper(Activity mActivity, String redirectTo,
                             boolean openInBrowser, String source,
                             Bundle bundle, com.brivonex.android.io.model.Package product) {
        this.mActivity = mActivity;
        this.redirectTo = redirectTo;
        this.openInBrowser = openInBrowser;
        this.source = source;
        this.bundle = bundle;
        this.product = product;
    }

    /**
     * Takes a feature instead of a bundle; among the branches, feature reaches only the selectplus
     * and select package screens.
     */
    public RedirectionHelper(Activity mActivity, String redirectTo,
                             boolean openInBrowser, String source, String feature) {
        this.mActivity = mActivity;
        this.redirectTo = redirectTo;
        this.openInBrowser = openInBrowser;
        this.source = source;
        this.feature = feature;
    }

    /**
     * redirectTo must be non-null, since each branch calls equalsIgnoreCase on it. The first
     * matching branch wins, so keys are checked in the listed order; for example "likes_you" opens
     * the package screen with type "likes_you", a false flag and no feature.
     */
    public void redirect() {
        userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        user = BrivoNexApplication.getInstance().getAppState().getUser();
        // Several keys share a target: both spellings of each package key give the same package
        // type, and "instaspark_screen", "messenger", "match", "conversation_list" and
        // "instaspark" all open the conversation list.
        if (redirectTo.equalsIgnoreCase("select_plus_screen") ||
                redirectTo.equalsIgnoreCase("selectplus")) {
            PackageActivity.startPackageActivity(mActivity, source, "selectplus",
                    true, feature);
        } else if (redirectTo.equalsIgnoreCase("likes_you_screen")||
                redirectTo.equalsIgnoreCase("likes_you")) {
            PackageActivity.startPackageActivity(mActivity, source, "likes_you",
                    false, null);
        } else if (redirectTo.equalsIgnoreCase("select_screen") ||
                redirectTo.equalsIgnoreCase("select")) {
            PackageActivity.startPackageActivity(mActivity, source, "select",
                    false, feature);
        } else if (redirectTo.equalsIgnoreCase("spark_screen") ||
                redirectTo.equalsIgnoreCase("spark")) {
            // Uses the shorter overload that takes no flag or feature.
            PackageActivity.startPackageActivity(mActivity, source, "spark");
        } else if (redirectTo.equalsIgnoreCase("buy_nitro") ||
                redirectTo.equalsIgnoreCase("buy_boost")) {
            // Both the nitro and the boost key open the same "nitro" package type.
            PackageActivity.startPackageActivity(mActivity, source, "nitro",
                    false, null);
        } else if (redirectTo.equalsIgnoreCase("prefrences_screen")) {
            ActivityHandler.startEditPreferenceActivity(mActivity);
        } else if (redirectTo.equalsIgnoreCase("instaspark_screen")) {
            ActivityHandler.startConversationListActivity(mActivity);
        } else if (redirectTo.equalsIgnoreCase("my_profile")) {
            NewMyProfileActivity.startMyProfileActivity(mActivity,
                    mActivity.getResources().getString(R.string.my_profile), false, false);
        } else if (redirectTo.equalsIgnoreCase("promo_code_screen")) {
            ActivityHandler.startPromoCodeActivity(mActivity);
        } else if (redirectTo.equalsIgnoreCase("photo")||redirectTo.equalsIgnoreCase("PHOTO")) {
            ActivityHandler.startPhotosForResult(mActivity, false, false, true, screenName);
        }else if (redirectTo.equalsIgnoreCase("messenger") ||
                redirectTo.equalsIgnoreCase("match")) {
            ActivityHandler.startConversationListActivity(mActivity);
        } else if (redirectTo.equalsIgnoreCase("trust_score") ||
                redirectTo.equalsIgnoreCase("trustscore")) {
            // trust_score opens the trust builder for a result with the screen name, while the
            // bare "trust" key below starts it directly with fixed flags and no screen name.
            ActivityHandler.startTrustBuilderForResultActivity(mActivity,
                    screenName);

        }else if(redirectTo.equalsIgnoreCase("trust"))
        {
            TrustBuilder.startTrustBuilder(mActivity, true, false);
        }
        else if (redirectTo.equalsIgnoreCase("select_trial")) {
            ActivityHandler.startSelectTrialActivity(mActivity);
        } else if (redirectTo.equalsIgnoreCase("referral_screen")) {
            ActivityHandler.startReferralActivity(mActivity);
        } else if (redirectTo.equalsIgnoreCase("conversation_list")) {
            ActivityHandler.startConversationListActivity(mActivity);
        } else if (redirectTo.equalsIgnoreCase("instaspark")) {
            ActivityHandler.startConversationListActivity(mActivity);
        } else if (redirectTo.equalsIgnoreCase("influencer_screen")) {
            // Opens the side menu's action with its display text; with no user config or no side
            // menu the key is ignored without any message.
            if (userConfig != null) {
                SideMenu sideMenu = userConfig.sideMenu;
                if (sideMenu != null) {
                    CoronaActivity.startCoronaActivity(mActivity,
                            sideMenu.action, sideMenu.displayText);
                }
            }
        } else if (redirectTo.equalsIgnoreCase("settings_screen")) {
            Intent intent = new Intent(mActivity, SettingsActivity.class);
            // REORDER_TO_FRONT brings an existing settings instance forward instead of stacking a
            // second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mActivity.startActivity(intent);
        } else if (redirectTo.equalsIgnoreCase("message")) {
            // Reads the extras of the intent that launched the host activity, not the bundle
            // field; with no extras nothing opens.
            if (mActivity.getIntent().getExtras() != null) {
                String is_admin_set = mActivity.getIntent().getExtras().getString("is_admin_set");
                String message_url = mActivity.getIntent().getExtras().getString("message_url");
                String matchID = mActivity.getIntent().getExtras().getString("match_id");

                // Only the exact string "1" counts as the admin case, which opens the one-to-one
                // screen with no match id or URL; any other or missing value uses the match id and
                // message URL from the extras.
                if (Utility.isSet(is_admin_set) && is_admin_set.equals("1")) {
                    ActivityHandler.startMessageOneOnOneActivity(mActivity, null,
                            null, true, true, true, false, "");
                } else {
                    ActivityHandler.startMessageOneOnOneActivity(mActivity, matchID,
                            message_url, true, false, true, false, "");
                }

            }
        } else if (!redirectTo.equalsIgnoreCase("dismiss")){
            if (redirectTo.equalsIgnoreCase("initiate_transaction")) {
                DialogFragment fragment = PaymentModesFragment.newInstance();
                Bundle args = new Bundle();
                args.putParcelable("arguments_packages", product);
                // PaymentFor.valueOf needs product.type to equal a constant name exactly,
                // otherwise it throws IllegalArgumentException.
                args.putSerializable("type", PaymentFor.valueOf(product.type));
                args.putString("source", "banner_instant_payment");
                fragment.setArguments(args);
                // The fragment is added without a container and committed allowing state loss, so
                // the commit does not throw if the activity has already saved its state.
                mActivity.getFragmentManager()
                        .beginTransaction()
                        .add(fragment, "PaymentModesFragment")
                        .commitAllowingStateLoss();
            } else if (redirectTo.equalsIgnoreCase("MY_PROFILE_COMPANY") ||
                    redirectTo.equalsIgnoreCase("MY_PROFILE_DESIGNATION") ||
                    redirectTo.equalsIgnoreCase("MY_PROFILE_INSTITUTE") ||
                    redirectTo.equalsIgnoreCase("MY_PROFILE_EDUCATION") ||
                    redirectTo.equalsIgnoreCase("MY_PROFILE_BIO") ||
                    redirectTo.equalsIgnoreCase("MY_PROFILE_HEIGHT") ||
                    redirectTo.equalsIgnoreCase("MY_PROFILE_LIVES_IN_LOCATION") ||
                    redirectTo.equalsIgnoreCase("MY_PROFILE_FROM_LOCATION") ||
                    redirectTo.equalsIgnoreCase("MY_PROFILE_HASHTAGS") ||
                    redirectTo.equalsIgnoreCase("MY_PROFILE_EMAIL")) {
                // The matched key itself is passed as the extra argument, so the profile screen
                // receives which field key was requested.
                NewMyProfileActivity.startMyProfileActivity(mActivity,
                        mActivity.getResources().getString(R.string.my_profile), false,
                        false, redirectTo);
            } else if (redirectTo.equalsIgnoreCase("additional_info_screen")) {
                // With no user or an empty additional info list the key does nothing; otherwise
                // the details screen opens at position 0 with the source.
                if (user != null &&
                        !CollectionUtil.isEmpty(user.additionalInfo)) {
                    Intent intent = new Intent(mActivity,
                            AdditionalDetailsActivity.class);
                    intent.putExtra("AdditionalInfo", user.additionalInfo);
                    intent.putExtra("position", 0);
                    intent.putExtra("source", source);
                    mActivity.startActivity(intent);
                }
            }else if (redirectTo.equalsIgnoreCase( "selfie_verification_screen")) {
                // Each of the four verification keys starts the trust builder with the same flags
                // and forwards the key itself plus the screen name.
                TrustBuilder.startTrustBuilder(mActivity,true,false,redirectTo
                ,screenName);
            }else if (redirectTo.equalsIgnoreCase( "photo_id_screen")) {
                TrustBuilder.startTrustBuilder(mActivity,true,false,redirectTo
                        ,screenName);
            }else if (redirectTo.equalsIgnoreCase( "phone_no_screen")) {
                TrustBuilder.startTrustBuilder(mActivity,true,false,redirectTo
                        ,screenName);
            }else if (redirectTo.equalsIgnoreCase( "linkedin_screen")) {
                TrustBuilder.startTrustBuilder(mActivity,true,false,redirectTo
                        ,screenName);
            }
            else if (redirectTo.equalsIgnoreCase("notification_center_screen")) {
                NotifyCenterActivity.open(mActivity);
            }
            else if (UrlValidator.isValid(redirectTo) && openInBrowser) {
                openInBrowser(redirectTo);
            }



        }
    }

    /**
     * Hands the parsed URL to whichever app handles ACTION_VIEW, with no chooser and no catch, so
     * when no app can handle it startActivity throws ActivityNotFoundException.
     */
    public void openInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        mActivity.startActivity(intent);
    }

}
