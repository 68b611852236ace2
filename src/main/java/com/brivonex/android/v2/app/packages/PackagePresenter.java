/*
 * Loads package data for a product and drives a PackageFragment with it: a title and icon per
 * product, an optional carousel, a trial, discounted or plain package list, a tax note and a
 * coupon entry. start fetches asynchronously and calls setup, which stores the data in a field and
 * the product name in a static field. Later click handling reads both: removing a coupon and
 * building analytics parameters need packageData, and claiming a trial needs PRODUCT_NAME, so
 * these paths assume setup has already run. Network callbacks touch the view only while the
 * fragment is active and its activity is not destroyed.
 */
package com.brivonex.android.v2.app.packages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.PackageData;
import com.brivonex.android.io.model.TrialPackage;
import com.brivonex.android.v2.app.billing.PostPaymentProcessing;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.other.CouponApplyType;

import java.util.HashMap;
import java.util.Map;

public class PackagePresenter {

    private PackageFragment view;
    public static String TAG = "PackagePresenter";
    private Context mContext;

    private Activity mActivity;
    /**
     * Static, so it is shared by every presenter instance and holds the name from whichever setup
     * ran last; claimTrial reads it.
     */
    public static String PRODUCT_NAME;
    /**
     * Null until the first setup; the remove-promo click and getCommonEventParams dereference it.
     */
    PackageData packageData;

    public PackagePresenter(PackageFragment view, Context context, Activity activity) {
        this.view = view;
        mContext = context;
        mActivity = activity;
    }

    /**
     * Progress is shown before the request; the callbacks below run later on response.
     */
    public void start(String productName, String packageTemplate) {
        view.showProgress();
        PackageData.get(productName, packageTemplate,
                new ModelListener<PackageData>() {

                    public void onResponse(PackageData packageData) {
                        // A late response after the fragment goes inactive or its activity is
                        // destroyed is dropped so no UI call hits a dead view; a null body hides
                        // progress without calling setup.
                        if (view.isActive() && !view.getActivity().isDestroyed()) {
                            view.hideProgress();
                            if (packageData != null) {

                                setup(packageData, productName);
                            }
                        }
                    }

                    public void onErrorResponse(VolleyError error) {
                        if (view.isActive() && !view.getActivity().isDestroyed()) {
                            view.showError();
                        }
                    }
                });
    }

    /**
     * Also called again after a coupon change, so it must fully reset every section it controls
     * from the new data.
     */
    public void setup(final PackageData packageData, String productName) {
        this.packageData = packageData;
        PRODUCT_NAME = productName;
        Log.e("paymentStatus", "Package Presenter : setup");
        view.updateCouponView(packageData.appliedCoupon);

        // Matching ignores case and any name outside the first four falls to the last branch:
        // "SPARK" takes the spark branch, while "gold" shows the nitro title and icon.
        if (productName.equalsIgnoreCase("select")) {
            view.showBuyType(mContext.getResources().getString(R.string.buy_select));
            view.showTypeIcon(R.drawable.select_white);
            // The carousel is shown only when non-empty, and the key passed is the fixed
            // lower-case literal, not the caller's spelling.
            if (!CollectionUtil.isEmpty(packageData.carousal)) {
                view.showIntroductions(packageData.carousal, "select");
            }
        } else if (productName.equalsIgnoreCase("selectplus")) {
            view.showBuyType(mContext.getResources().getString(R.string.buy_select_plus));
            view.showTypeIcon(R.drawable.likeyou_payment);
            if (!CollectionUtil.isEmpty(packageData.carousal)) {
                view.showIntroductions(packageData.carousal, "selectplus");
            }
        } else if (productName.equalsIgnoreCase("likes_you")) {
            view.showBuyType(mContext.getResources().getString(R.string.buy_likes_you));
            view.showTypeIcon(R.drawable.likeyou_payment);
            if (!CollectionUtil.isEmpty(packageData.carousal)) {
                view.showIntroductions(packageData.carousal, "likes_you");
            }
        } else if (productName.equalsIgnoreCase("spark")) {
            view.showBuyType(mContext.getResources().getString(R.string.buy_sparks));
            view.showTypeIcon(R.drawable.ic_spark_two);
            if (!CollectionUtil.isEmpty(packageData.carousal)) {
                view.showIntroductions(packageData.carousal, "spark");
            }
        } else {
            view.showBuyType(mContext.getResources().getString(R.string.buy_nitro));
            view.showTypeIcon(R.drawable.nitro_type_icon);
            if (!CollectionUtil.isEmpty(packageData.carousal)) {
                view.showIntroductions(packageData.carousal, "nitro");
            }
        }
        // A trial overrides everything else: the package list is not shown, and the trial text
        // replaces the buy title set just above.
        if (packageData.trial != null) {
            view.showTrial();
            view.showBuyType(packageData.trial.text);
        } else if (packageData.discount == null) {
            view.hideOffer();
            view.showPackages(packageData.packages, 0, false, productName);
            view.hideTrial();
        } else if (packageData.discount.discount == 0) {
            view.hideOffer();
            view.showPackages(packageData.packages, 0, false, productName);
            view.hideTrial();
        } else if (packageData.discount.diffTime != 0 && !CollectionUtil.isEmptyValue(packageData.discount.title)) {
            // A discount is only shown when it comes with a timer and a title
            view.showOffer(packageData.discount.diffTime, packageData.discount.title);
            // Example: discount 20 with a nonzero diffTime and a title lands here and passes 20
            // with the flag true; with diffTime 0 no branch of this chain calls the view, so
            // offer, package and trial sections are left as they were.
            view.showPackages(packageData.packages, packageData.discount.discount, true, productName);
            view.hideTrial();
        }
        // Tax note and coupon entry are decided independently of the trial and discount choice
        // above.
        if (!CollectionUtil.isEmptyValue(packageData.taxExclusive)) {
            view.showTaxExclusive(packageData.taxExclusive);
        } else {
            view.hideTaxExclusive();
        }
        if(packageData.enableCouponCode){
            view.showApplyCouponCode();
        }else {
            view.hideApplyCouponCode();
        }
    }

    /**
     * The parameter named view shadows the fragment field, so the fragment is reached through
     * this.view in every case.
     */
    public void onClick(View view, final String productName, final String feature, final String source) {
        switch (view.getId()) {
            case R.id.match_guarantee_tnc_ok_tv:
                this.view.hideMatchGuaranteePopup();
                break;
            case R.id.trial_action_button:
                claimTrial();
                break;
            case R.id.cancel:
                // Cancel closes the whole host activity.
                this.view.getActivity().finish();
                break;
            case R.id.tv_open_add_coupon_bottom_sheet:
                // The bottom sheet receives the product and feature as arguments under the keys
                // type and feature.
                Bundle bundle = new Bundle();
                bundle.putString("type", productName);
                bundle.putString("feature", feature);

                OldFlowAddCouponBottomSheet bottomSheetDialog = new OldFlowAddCouponBottomSheet();
                bottomSheetDialog.setArguments(bundle);
                bottomSheetDialog.show(this.view.getChildFragmentManager(), "APPLY_COUPON_BOTTOM_SHEET");

                // The event parameters read packageData, so this click needs a completed setup.
                Analytics.sendEventToFirebaseAndMoengage("product_page_promo_code_clicked", getCommonEventParams(productName, source));
                break;
            case R.id.remove_promo:
                // Uses the currently applied coupon's code, so packageData and its appliedCoupon
                // must both be present.
                removeCouponCode(productName, feature, packageData.appliedCoupon.couponCode, CouponApplyType.REMOVE.getCouponName());
                break;
            default:
                break;
        }
    }

    /**
     * On success the returned user replaces the app-wide user, which is read back from app state
     * and handed to post-payment processing as a free trial for PRODUCT_NAME.
     */
    private void claimTrial() {
        TrialPackage trialPackage = new TrialPackage(PRODUCT_NAME);
        trialPackage.post(new ModelListener<TrialPackage>() {
            @Override
            public void onResponse(TrialPackage response) {
                Logr.d(TAG, response.toJson());
                Logr.d(TAG, "SELECT");
                // Assumes the response carries a user with select data.
                Logr.d(TAG, response.user.select.expiryDate);
                BrivoNexApplication.getInstance().getAppState().setUser(response.user);
                User user = BrivoNexApplication.getInstance().getAppState().getUser();
                Logr.d(TAG, user.select.expiryDate);
                PostPaymentProcessing postPaymentProcessing = new PostPaymentProcessing(mContext, mActivity, "");
                postPaymentProcessing.processFreeTrial(user, PRODUCT_NAME);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    /**
     * The template argument receives the feature value passed through from onClick.
     */
    private void removeCouponCode(final String productName, String template, String couponCode, String couponAction) {
        PackageData.applyOrRemoveCouponCode(
                productName, template, couponCode, couponAction,
                new ModelListener<PackageData>() {

                    public void onResponse(PackageData packageData) {

                        if (view.isActive() && !view.getActivity().isDestroyed()) {
                            if (packageData != null) {
                                // The refreshed data goes back through setup, so prices, offer and
                                // coupon views reflect the server's state after removal.
                                setup(packageData, productName);
                                view.updateCouponView(packageData.appliedCoupon);
                            }
                        }
                    }

                    public void onErrorResponse(VolleyError error) {
                        if (view.isActive() && !view.getActivity().isDestroyed()) {
                            // Failures are shown as an error toast with a message derived from the
                            // Volley error.
                            ToastUtil.error(view.getActivity(), ErrorHelper.getMsg(error));
                        }
                    }
                });
    }

    /**
     * Shared analytics attributes; discount falls back to 0 when there is no discount data, so 15
     * gives "15" and a missing discount gives "0".
     */
    private Map<String, String> getCommonEventParams(String productName, String source) {
        Map<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("product", productName);
        eventAttributes.put("discount", String.valueOf(packageData.discount != null ? packageData.discount.discount : 0));
        eventAttributes.put("source", source);
        return eventAttributes;
    }

    }
