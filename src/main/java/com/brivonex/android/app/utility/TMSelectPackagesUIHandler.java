/*
 * Binds a package-selection screen inside a supplied master view: three fixed package cards are
 * filled from the first three modals with price, title, per-unit text, a struck-through old price
 * and a tag. The first popular package is enlarged, and match-guarantee labels open a terms panel.
 * Card, restore-purchases and ok-button clicks all go to one caller-supplied listener. A countdown
 * starts in the timer text at construction, and callers later switch the main screen and the
 * payment success overlay with the two toggle methods.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import androidx.core.app.ActivityCompat;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.paytm.pgsdk.R;
import com.brivonex.android.app.baseui.BaseCountDownTimer;
import com.brivonex.android.app.modal.SelectPackageModal;

import java.util.ArrayList;

/**
 * Everything is bound once in the constructor; no method reloads package data, so a new modal list
 * needs a new instance.
 */
public class TMSelectPackagesUIHandler {
    private Context mContext;
    private View mMasterView;
    private View mMainScreen;
    private View mPaymentSuccessScreen;
    /**
     * Stays null when the constructor gets a non-positive countdown; otherwise it holds whatever
     * timer the helper returns.
     */
    private CountDownTimer countDownTimer;
    private TextView mCongratsTV, mYouAreSelectMemberTV, mEnjoyExperienceTV;

    private View mFirstPkgContainer, mSecondPkgContainer, mThirdPkgContainer, mOkFAB,
            mMatchGuaranteeTncContainer, mMatchGuaranteeTncOkTV,
            mMatchGuaranteeTncTV, mRestortePurchasesTV;
    /**
     * Must hold at least three entries, because indexes 0, 1 and 2 are read directly; fewer throws
     * IndexOutOfBoundsException and any extra entries are ignored.
     */
    private ArrayList<SelectPackageModal> mSelectPackageModals;
    private TextView tvSelectDiscountTimer, mFirstPkgPriceTV,
            mSecondPkgPriceTV, mThirdPkgPriceTV,
            mFirstPkgExpiryTV, mSecondPkgExpiryTV, mThirdPkgExpiryTV,
            mFirstPerUnitTV, mSecondPerUnitTV, mThirdPerUnitTV,
            mFirstOldPriceTV, mSecondOldPriceTV, mThirdOldPriceTV,
            mFirstMatchGuaranteeTV, mSecondMatchGuaranteeTV, mThirdMatchGuaranteeTV,
            mFirstPkgTagTV, mSecondPkgTagTV, mThirdPkgTagTV;
    private TMSelectMainContentUIHandler mTMSelectMainContentUIHandler;
    private View.OnClickListener mOnClickListener;
    private int mSelectedHeight, mUnSelectedHeight, mSelectedTagTextColor, mUnSelectedTagTextColor;
    /**
     * The master view must contain every id looked up below; a missing view leaves a null that
     * fails on the first setOnClickListener or setText call.
     */
    public TMSelectPackagesUIHandler(Context context, View masterView,
                                     ArrayList<SelectPackageModal> selectPackageModals, int countDownSeconds,
                                     View.OnClickListener onClickListener) {
        mContext = context;
        mMasterView = masterView;
        mSelectPackageModals = selectPackageModals;
        mOnClickListener = onClickListener;


        mMainScreen = masterView.findViewById(R.id.main_screen);
        mTMSelectMainContentUIHandler = new TMSelectMainContentUIHandler(mContext, mMainScreen);

        // getDimensionPixelSize turns the dimension resources into whole pixels, as
        // LayoutParams.height expects.
        mSelectedHeight = mContext.getResources().getDimensionPixelSize(R.dimen.select_pkg_selected_height);
        mUnSelectedHeight = mContext.getResources().getDimensionPixelSize(R.dimen.select_pkg_unselected_height);
        mSelectedTagTextColor = ActivityCompat.getColor(mContext, R.color.white);
        mUnSelectedTagTextColor = ActivityCompat.getColor(mContext, R.color.white);

        // The terms panel is opened by the terms text and by each visible match-guarantee label,
        // and only its ok text hides it again.
        mMatchGuaranteeTncContainer = masterView.findViewById(R.id.match_guarantee_tnc_container);
        mMatchGuaranteeTncOkTV = masterView.findViewById(R.id.match_guarantee_tnc_ok);
        mMatchGuaranteeTncOkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMatchGuaranteeTncContainer.setVisibility(View.GONE);
            }
        });
        mMatchGuaranteeTncTV = masterView.findViewById(R.id.match_guarantee_tnc);
        mMatchGuaranteeTncTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMatchGuaranteeTncContainer.setVisibility(View.VISIBLE);
            }
        });

        mRestortePurchasesTV = masterView.findViewById(R.id.restore_purchases_tv);
        // Shares the listener with the ok button and the three cards, so the listener must tell
        // clicks apart by the view it receives.
        mRestortePurchasesTV.setOnClickListener(onClickListener);

        mPaymentSuccessScreen = mMasterView.findViewById(R.id.payment_success_screen);
        //To avoid click event being passed to layers behind
        mPaymentSuccessScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //DO NOTHING
            }
        });
        mCongratsTV = (TextView) masterView.findViewById(R.id.congratulations);
        mYouAreSelectMemberTV = (TextView) masterView.findViewById(R.id.you_are_select_member);
        mEnjoyExperienceTV = (TextView) masterView.findViewById(R.id.enjoy_experience);
        mOkFAB = mMasterView.findViewById(R.id.ok_fab);
        mOkFAB.setOnClickListener(onClickListener);


        // Card contents are looked up inside their own container below, so each id must sit within
        // that card, not elsewhere in the master view.
        mFirstPkgContainer = mMasterView.findViewById(R.id.first_pkg_container);
        mSecondPkgContainer = mMasterView.findViewById(R.id.second_pkg_container);
        mThirdPkgContainer = mMasterView.findViewById(R.id.third_pkg_container);
        tvSelectDiscountTimer = (TextView) mMasterView.findViewById(R.id.tv_get_select_timer);
        mFirstPkgPriceTV = (TextView) mFirstPkgContainer.findViewById(R.id.first_pkg_price_tv);
        mSecondPkgPriceTV = (TextView) mSecondPkgContainer.findViewById(R.id.second_pkg_price_tv);
        mThirdPkgPriceTV = (TextView) mThirdPkgContainer.findViewById(R.id.third_pkg_price_tv);
        mFirstPkgExpiryTV = (TextView) mFirstPkgContainer.findViewById(R.id.first_pkg_expiry_tv);
        mSecondPkgExpiryTV = (TextView) mSecondPkgContainer.findViewById(R.id.second_pkg_expiry_tv);
        mThirdPkgExpiryTV = (TextView) mThirdPkgContainer.findViewById(R.id.third_pkg_expiry_tv);
        mFirstPerUnitTV = (TextView) mFirstPkgContainer.findViewById(R.id.first_pkg_per_unit_tv);
        mSecondPerUnitTV = (TextView) mSecondPkgContainer.findViewById(R.id.second_pkg_per_unit_tv);
        mThirdPerUnitTV = (TextView) mThirdPkgContainer.findViewById(R.id.third_pkg_per_unit_tv);
        mFirstOldPriceTV = (TextView) mFirstPkgContainer.findViewById(R.id.first_pkg_old_price_tv);
        mSecondOldPriceTV = (TextView) mSecondPkgContainer.findViewById(R.id.second_pkg_old_price_tv);
        mThirdOldPriceTV = (TextView) mThirdPkgContainer.findViewById(R.id.third_pkg_old_price_tv);
        mFirstMatchGuaranteeTV = (TextView) mFirstPkgContainer.findViewById(R.id.first_pkg_match_guarantee_tv);
        mSecondMatchGuaranteeTV = (TextView) mSecondPkgContainer.findViewById(R.id.second_pkg_match_guarantee_tv);
        mThirdMatchGuaranteeTV = (TextView) mThirdPkgContainer.findViewById(R.id.third_pkg_match_guarantee_tv);
        mFirstPkgTagTV = (TextView) mFirstPkgContainer.findViewById(R.id.first_pkg_tag_tv);
        mSecondPkgTagTV = (TextView) mSecondPkgContainer.findViewById(R.id.second_pkg_tag_tv);
        mThirdPkgTagTV = (TextView) mThirdPkgContainer.findViewById(R.id.third_pkg_tag_tv);


        // The currency format string gets two arguments: the currency, and getmPricePerUnit()
        // combined by + with getmPerUnit().
        mFirstPkgPriceTV.setText(String.format(mContext.getString(R.string.currency), mSelectPackageModals.get(0).getmCurrency(),
                mSelectPackageModals.get(0).getmPricePerUnit() + mSelectPackageModals.get(0).getmPerUnit()));
        mSecondPkgPriceTV.setText(String.format(mContext.getString(R.string.currency), mSelectPackageModals.get(1).getmCurrency(),
                mSelectPackageModals.get(1).getmPricePerUnit() + mSelectPackageModals.get(1).getmPerUnit()));
        mThirdPkgPriceTV.setText(String.format(mContext.getString(R.string.currency), mSelectPackageModals.get(2).getmCurrency(),
                mSelectPackageModals.get(2).getmPricePerUnit() + mSelectPackageModals.get(2).getmPerUnit()));
        mFirstPkgExpiryTV.setText(mSelectPackageModals.get(0).getmTitle());
        mSecondPkgExpiryTV.setText(mSelectPackageModals.get(1).getmTitle());
        mThirdPkgExpiryTV.setText(mSelectPackageModals.get(2).getmTitle());
        mFirstPerUnitTV.setText(mSelectPackageModals.get(0).getmPerUnit());
        mSecondPerUnitTV.setText(mSelectPackageModals.get(1).getmPerUnit());
        mThirdPerUnitTV.setText(mSelectPackageModals.get(2).getmPerUnit());
        // Old prices use the same currency format, with getmOldPrice() as the second argument.
        mFirstOldPriceTV.setText(String.format(mContext.getString(R.string.currency), mSelectPackageModals.get(0).getmCurrency(),
                mSelectPackageModals.get(0).getmOldPrice()));
        mSecondOldPriceTV.setText(String.format(mContext.getString(R.string.currency), mSelectPackageModals.get(1).getmCurrency(),
                mSelectPackageModals.get(1).getmOldPrice()));
        mThirdOldPriceTV.setText(String.format(mContext.getString(R.string.currency), mSelectPackageModals.get(2).getmCurrency(),
                mSelectPackageModals.get(2).getmOldPrice()));
        // OR-ing in the strike-through flag keeps the paint flags already set on each view.
        mFirstOldPriceTV.setPaintFlags(mFirstOldPriceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mSecondOldPriceTV.setPaintFlags(mSecondOldPriceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mThirdOldPriceTV.setPaintFlags(mThirdOldPriceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mFirstPkgTagTV.setText(mSelectPackageModals.get(0).getmTag());
        mSecondPkgTagTV.setText(mSelectPackageModals.get(1).getmTag());
        mThirdPkgTagTV.setText(mSelectPackageModals.get(2).getmTag());


        // Card clicks carry no package index; the listener must map the clicked container to modal
        // 0, 1 or 2 itself.
        mFirstPkgContainer.setOnClickListener(onClickListener);
        mSecondPkgContainer.setOnClickListener(onClickListener);
        mThirdPkgContainer.setOnClickListener(onClickListener);


        // The else-if chain highlights only the first popular package in order 0, 1, 2; if
        // packages 1 and 2 are both popular, only the second card grows. The cast needs each
        // card's parent to be a LinearLayout, or it throws ClassCastException.
        if (mSelectPackageModals.get(0).isPopular()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFirstPkgContainer.getLayoutParams();
            params.height = mSelectedHeight;
            mFirstPkgContainer.setLayoutParams(params);
            mFirstPkgTagTV.setTextColor(mSelectedTagTextColor);
            mFirstPkgTagTV.setBackgroundResource(R.drawable.tag_pkg_popular_bg);
        } else if (mSelectPackageModals.get(1).isPopular()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSecondPkgContainer.getLayoutParams();
            params.height = mSelectedHeight;
            mSecondPkgContainer.setLayoutParams(params);
            mSecondPkgTagTV.setTextColor(mSelectedTagTextColor);
            mSecondPkgTagTV.setBackgroundResource(R.drawable.tag_pkg_popular_bg);
        } else if (mSelectPackageModals.get(2).isPopular()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mThirdPkgContainer.getLayoutParams();
            params.height = mSelectedHeight;
            mThirdPkgContainer.setLayoutParams(params);
            mThirdPkgTagTV.setTextColor(mSelectedTagTextColor);
            mThirdPkgTagTV.setBackgroundResource(R.drawable.tag_pkg_popular_bg);
        }

        // A guaranteed package shows its label and makes it open the terms panel; otherwise the
        // label is GONE, so it takes no space or clicks.
        if (mSelectPackageModals.get(0).isMatchGauranteed()) {
            mFirstMatchGuaranteeTV.setVisibility(View.VISIBLE);
            mFirstMatchGuaranteeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMatchGuaranteeTncContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mFirstMatchGuaranteeTV.setVisibility(View.GONE);
        }

        if (mSelectPackageModals.get(1).isMatchGauranteed()) {
            mSecondMatchGuaranteeTV.setVisibility(View.VISIBLE);
            mSecondMatchGuaranteeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMatchGuaranteeTncContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mSecondMatchGuaranteeTV.setVisibility(View.GONE);
        }

        if (mSelectPackageModals.get(2).isMatchGauranteed()) {
            mThirdMatchGuaranteeTV.setVisibility(View.VISIBLE);
            mThirdMatchGuaranteeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMatchGuaranteeTncContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mThirdMatchGuaranteeTV.setVisibility(View.GONE);
        }

        // Runs last, after every view is bound, so the timer text view is ready.
        startCountDownTimer(countDownSeconds);
    }

    /**
     * For zero or negative seconds no timer starts and the timer text keeps its layout value. For
     * 90 seconds, 90 * 1000 = 90000 ms is passed; the int product overflows above 2147483 seconds.
     */
    private void startCountDownTimer(int seconds) {
        if (seconds > 0) {
            // The current timer is passed in and the returned timer replaces the field.
            countDownTimer = BaseCountDownTimer.startCountDownTimer(countDownTimer, seconds * 1000, tvSelectDiscountTimer, "Offer over");
        }
    }

    /**
     * Texts are rebuilt on every call, even when hiding, so the next show displays the current
     * name and member flag.
     */
    public void toggleSuccessScreen(boolean isShow, boolean isSelectPaymentOptionMember) {
        // congrats_str is formatted with the user's name and the result is parsed as HTML, so the
        // string resource may carry markup.
        mCongratsTV.setText(Html.fromHtml(String.format(mContext.getString(R.string.congrats_str), Utility.getMyName(mContext))));
        // A member sees only the info line; anyone else sees only the get-select line, so exactly
        // one of the two is visible.
        if (isSelectPaymentOptionMember) {
            mYouAreSelectMemberTV.setVisibility(View.GONE);
            mEnjoyExperienceTV.setText(R.string.get_select_select_info_text);
            mEnjoyExperienceTV.setVisibility(View.VISIBLE);
        } else {
            mYouAreSelectMemberTV.setText(R.string.get_select_text);
            mYouAreSelectMemberTV.setVisibility(View.VISIBLE);
            mEnjoyExperienceTV.setVisibility(View.GONE);
        }
        // Visibility is set after the texts, so the overlay never appears with stale content.
        mPaymentSuccessScreen.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the main screen changes; the success overlay is independent, and while visible it takes
     * clicks so they do not reach the main screen behind it.
     */
    public void toggleMainScreen(boolean isShow){
        mMainScreen.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
