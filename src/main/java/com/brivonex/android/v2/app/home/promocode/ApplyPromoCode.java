/*
 * Lets a user enter a promo code and submit it through a PromoCodePresenter, which answers through
 * the PromoCodeView methods here. onCreate inflates the layout, binds the views, and installs the
 * toolbar with the promo-codes title and a visible back arrow; only then does it create the
 * presenter. The Apply button hands the typed text to the presenter. showContent displays the
 * message in green, adds confetti on success and closes the screen after three seconds, while
 * showError displays red text and keeps the screen open.
 */
package com.brivonex.android.v2.app.home.promocode;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.utils.Utils;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class ApplyPromoCode extends BaseActivity implements PromoCodeView {
    private PromoCodePresenter promoCodePresenter;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.promo_input)
    EditText promoInput;
    @BindView(R.id.apply_button)
    Button applyButton;
    @BindView(R.id.promo_code_result)
    TextView promoCodeResult;
    @BindView(R.id.toolbar_main)
    Toolbar toolbarMain;
    @BindView(R.id.action_bar_back)
    ImageView actionBarBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.action_bar_conversations_image)
    ImageView actionBarConversationsImage;
    @BindView(R.id.action_bar_conversations_badge)
    TextView actionBarConversationsBadge;
    @BindView(R.id.action_bar_conversations)
    RelativeLayout actionBarConversations;
    @BindView(R.id.action_bar_liked_by_you)
    RelativeLayout actionBarLikedByYou;
    @BindView(R.id.ivLikedByYou)
    ImageView ivLikedByYou;
    @BindView(R.id.sparks_indicator_iv_titlebar)
    ImageView sparksIndicatorIvTitlebar;
    @BindView(R.id.action_bar_broadcast)
    RelativeLayout actionBarBroadcast;
    @BindView(R.id.action_bar_curated_deals_icon)
    ImageView actionBarCuratedDealsIcon;
    @BindView(R.id.action_bar_curated_deals_badge)
    View actionBarCuratedDealsBadge;
    @BindView(R.id.action_bar_curated_deals_container)
    RelativeLayout actionBarCuratedDealsContainer;
    @BindView(R.id.action_bar_date_spot_location_preference_icon)
    ImageView actionBarDateSpotLocationPreferenceIcon;
    @BindView(R.id.action_bar_location)
    RelativeLayout actionBarLocation;
    @BindView(R.id.action_bar_menu_blooper)
    ImageView actionBarMenuBlooper;
    @BindView(R.id.location_blooper)
    ImageView locationBlooper;
    @BindView(R.id.action_bar_menu)
    RelativeLayout actionBarMenu;
    @BindView(R.id.action_bar_menu_container)
    LinearLayout actionBarMenuContainer;
    @BindView(R.id.action_bar_searchview)
    SearchView actionBarSearchview;
    @BindView(R.id.action_bar_title_container)
    LinearLayout actionBarTitleContainer;
    @BindView(R.id.action_bar_profile_view_container)
    LinearLayout actionBarProfileViewContainer;
    @BindView(R.id.action_bar_user_name)
    TextView actionBarUserName;
    @BindView(R.id.action_bar_user_pic)
    ImageView actionBarUserPic;
    @BindView(R.id.profile_pic_container)
    RelativeLayout profilePicContainer;
    @BindView(R.id.action_bar_share_tutorial)
    ImageView actionBarShareTutorial;
    @BindView(R.id.action_bar_share)
    ImageView actionBarShare;
    @BindView(R.id.action_bar_share_container)
    RelativeLayout actionBarShareContainer;
    @BindView(R.id.action_bar_overlay)
    LinearLayout actionBarOverlay;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.promo_code_layout)
    LinearLayout promoCodeLayout;
    @BindView(R.id.apply_promo_text)
    TextView applyPromoText;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_apply_promo_code);
        // Must follow setContentView, because the bindings look up ids in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbarMain);
        actionBarTitle.setText(R.string.promo_codes);
        actionBarBack.setVisibility(View.VISIBLE);
        // Created after binding, so the view callbacks it triggers find the widgets already set.
        promoCodePresenter = new PromoCodePresenter(this, this);

    }

    @OnClick({R.id.apply_button})
    public void onViewClicked(View view) {
        // The raw text goes to the presenter untrimmed; an empty field is passed on as an empty
        // string rather than blocked here.
        String editTextString = promoInput.getText().toString();
        promoCodePresenter.onClick(view, editTextString);
    }

    /**
     * The toolbar arrow acts like the system back key.
     */
    @OnClick(R.id.action_bar_back)
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent(String result, boolean isSuccess) {
        progressBar.setVisibility(View.GONE);
        promoCodeResult.setVisibility(View.VISIBLE);
        promoCodeResult.setText(result);
        // Green is applied whether or not isSuccess is true; the flag only decides the confetti.
        promoCodeResult.setTextColor(Color.parseColor("#388309"));
        if (isSuccess) {
            displayKonfetti(viewKonfetti);
        }

        // A Handler built with no arguments uses the looper of the thread calling showContent, so
        // finish runs on that thread 3000 ms after the message is shown, whatever the outcome.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);

    }

    @Override
    public void showError(String error) {
        progressBar.setVisibility(View.GONE);
        promoCodeResult.setVisibility(View.VISIBLE);
        promoCodeResult.setText(error);
        promoCodeResult.setTextColor(Color.parseColor("#fa0202"));
    }

    @Override
    public void hideEditTextValue() {
        // Empties the input field; the result text is left as it is.
        promoInput.setText("");
    }

    /**
     * Thin wrapper, so the confetti call goes through the shared Utils helper.
     */
    private static void displayKonfetti(KonfettiView konfettiView) {
        Utils.displayKonfetti(konfettiView);
    }
}
