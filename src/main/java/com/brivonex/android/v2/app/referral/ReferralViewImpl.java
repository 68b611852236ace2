/*
 * Bottom-sheet screen where a user types a referral code, submits it, and sees either an applied
 * state or an error. On attach it creates its own ReferralPresenterImpl and registers itself, then
 * forwards submit, cross, done and back presses to it. The presenter answers through
 * onCorrectReferralCode, onInCorrectReferralCode and hideView. The input, labels, buttons and
 * image switch between three layouts: the fresh form from resetLayout, the applied state and the
 * error state.
 */
package com.brivonex.android.v2.app.referral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.commons.BaseViewImpl;

public class ReferralViewImpl extends BaseViewImpl implements ReferralView, View.OnClickListener {

    @BindView(R.id.bottom_sheet)
    View referralBtmSheet;

    @BindView(R.id.referral_loader)
    View progressView;

    @BindView(R.id.bottom_sheet_promo_code_et)
    EditText promoCodeEditText;

    @BindView(R.id.bottom_sheet_submit_btn)
    View submitBtn;

    @BindView(R.id.bottom_sheet_mainLayout)
    View mainLayout;

    @BindView(R.id.bottom_sheet_promo_code_tv)
    TextView promoCodeTextView;

    @BindView(R.id.wrong_promo_tv)
    TextView wrongPromoCodeTextView;


    @BindView(R.id.bottom_sheet_done_btn)
    TextView doneBtnTextView;


    @BindView(R.id.bottom_sheet_image)
    ImageView giftImgView;

    @BindView(R.id.close_bottom_sheet)
    View crossBtn;

    /**
     * Drives the sheet's expanded and collapsed states; it is created in onAttachToWindow, so
     * hideView and showView need attach to have run first.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private ReferralPresenter referralPresenter;

    public ReferralViewImpl(Context context) {
        super(context);
    }

    public ReferralViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReferralViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachToWindow() {
        // The presenter gets this view before any click listener is set, so no click can reach the
        // presenter before it has a view to answer to.
        bottomSheetBehavior = BottomSheetBehavior.from(referralBtmSheet);
        referralPresenter = new ReferralPresenterImpl();
        referralPresenter.setReferralView(this);
        resetLayout();

        doneBtnTextView.setOnClickListener(this);
        crossBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public int layoutResource() {
        return R.layout.view_referral_btm_sheet;
    }

    @Override
    public void hideView() {
        // Collapsing is the only hiding done here; the view stays attached.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void showView() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Back closes the sheet the way the cross does.
     */
    @Override
    public void onBackPressedEventReceived() {
        referralPresenter.onCrossClicked();
    }

    @Override
    public void onCorrectReferralCode() {
        onPromoCodeApplied();
    }

    @Override
    public void onInCorrectReferralCode(String message) {
        onIncorrectReferralCode(message);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.bottom_sheet_done_btn:
                onDoneBtnClicked();
                break;
            case R.id.close_bottom_sheet:
                onCloseSheetClicked();
                break;
            case R.id.bottom_sheet_submit_btn:
                onSubmitPromoCodeClicked();
                break;
        }
    }

    private void onSubmitPromoCodeClicked() {
        referralPresenter.onSubmitBtnClicked(promoCodeEditText.getText()
                .toString());
        // The loader stays up until either result callback hides it again.
        progressView.setVisibility(VISIBLE);
    }

    private void onCloseSheetClicked() {
        referralPresenter.onCrossClicked();
    }

    private void onDoneBtnClicked() {
        referralPresenter.onDoneClicked();
    }

    private void resetLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        // Clearing the foreground drawable removes the badge set by onPromoCodeApplied, so the
        // gift background shows through.
        giftImgView.setImageDrawable(null);
        giftImgView.setBackgroundResource(R.drawable.gift_logo);
        giftImgView.setVisibility(VISIBLE);

        promoCodeEditText.setVisibility(View.VISIBLE);
        // Empties any earlier input so the form starts blank.
        promoCodeEditText.setText("");
        promoCodeTextView.setVisibility(View.GONE);
        submitBtn.setVisibility(VISIBLE);

        doneBtnTextView.setVisibility(View.GONE);
        wrongPromoCodeTextView.setVisibility(View.GONE);
    }

    private void onPromoCodeApplied() {
        progressView.setVisibility(GONE);
        mainLayout.setVisibility(VISIBLE);
        promoCodeEditText.setVisibility(View.GONE);
        wrongPromoCodeTextView.setVisibility(View.GONE);
        promoCodeTextView.setVisibility(View.VISIBLE);
        promoCodeTextView.setText(R.string.referral_applied);
        submitBtn.setVisibility(View.GONE);
        doneBtnTextView.setVisibility(VISIBLE);
        giftImgView.setImageDrawable(null);
        // The badge is set as the foreground image, drawn over the view's background.
        giftImgView.setImageResource(R.drawable.premium_badge);
    }

    private void onIncorrectReferralCode(String message) {
        mainLayout.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
        // New wrap-content params replace the field's existing params, adding an 8-pixel top
        // margin (setMargins takes pixels).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 8, 0, 0);
        promoCodeEditText.setLayoutParams(layoutParams);
        // The input stays visible here, so the user can correct the code and submit again.
        wrongPromoCodeTextView.setVisibility(View.VISIBLE);
        wrongPromoCodeTextView.setText(message);
    }
}
