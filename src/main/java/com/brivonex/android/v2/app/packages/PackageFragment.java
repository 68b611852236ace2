/*
 * Shows a purchase screen made of a swipeable carousel of intro slides, a list of packages, offer
 * and trial panels and a coupon area, while a PackagePresenter decides what to show and calls back
 * into the public show/hide methods here. Arguments from newInstance are read in onCreateView and
 * handed to the presenter, which then fills the views. A java.util.Timer advances the carousel
 * every five seconds, and each page change recolours the top layout from that slide's bgcolor.
 * EventBus events update the hook countdown and reload package and coupon data. Every timer is
 * cancelled and the bus unregistered in onDestroyView, before the bound views are released.
 */
package com.brivonex.android.v2.app.packages;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.baseui.BaseCountDownTimer;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.PackageUpdateEvent;
import com.brivonex.android.base.UpdateTimeEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.AppliedCoupon;
import com.brivonex.android.io.model.Carousal;
import com.brivonex.android.io.model.PackageData;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.Utils;
import com.brivonex.android.v2.utils.WrapContentViewPager;
import com.brivonex.android.v4.other.CouponApplyType;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageFragment extends Fragment {
    /**
     * Filled from the fragment arguments in getIntentData, except hooktimer, which
     * onEvent(UpdateTimeEvent) derives as ttl minus the elapsed time, kept as a string.
     */
    String type, header, ttl, fname, imageUrl, source, feature, hooktimer;
    @BindView(R.id.indicator)
    TabLayout indicator;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;

    @BindView(R.id.packages)
    RecyclerView recyclerView;
    @BindView(R.id.carousel)
    WrapContentViewPager viewPager;
    PackageCarouselAdapter adapter;
    @BindView(R.id.select_discount_timer)
    TextView selectDiscountTimer;
    /**
     * countDownTimer drives the offer countdown and hookDownTimer drives the countdown on the
     * profile slide; each is passed back into BaseCountDownTimer so it can be reused when
     * restarted.
     */
    private CountDownTimer countDownTimer, hookDownTimer;
    @BindView(R.id.discount_iv)
    ImageView discountIv;
    @BindView(R.id.discount_tv)
    TextView discountTv;

    @BindView(R.id.offer_timer_layout)
    LinearLayout offerTimerLayout;
    @BindView(R.id.discount_tag)
    FrameLayout discountTag;
    @BindView(R.id.confettti_layout)
    RelativeLayout confetttiLayout;
    @BindView(R.id.buy_text)
    TextView buyText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    /**
     * Rebuilt on each showIntroductions call; the adapter, the auto-scroll timer and the page
     * listener all index into this same list through mCurrentPage.
     */
    ArrayList<Carousal> carousalList;
    @BindView(R.id.type_icon)
    ImageView typeIcon;
    PackagePresenter packagePresenter;
    @BindView(R.id.free_trial_layout)
    RelativeLayout freeTrialLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.package_container)
    RelativeLayout packageContainer;
    @BindView(R.id.trial_action_button)
    Button trialActionButton;
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.match_guarantee_tnc_container)
    View mMatchGuaranteeTncContainer;
    @BindView(R.id.match_guarantee_tnc_ok_tv)
    View mMatchGuaranteeTncOkTV;
    @BindView(R.id.tax_exclusive)
    TextView taxExclusive;
    @BindView(R.id.applycode_tag)
    RelativeLayout applyCodeTag;

    @BindView(R.id.tv_open_add_coupon_bottom_sheet)
    TextView tvOpenAddCouponBottomSheet;

    @BindView(R.id.layout_apply_coupon)
    LinearLayout layoutApplyCoupon;

    @BindView(R.id.layout_remove_coupon)
    LinearLayout layoutRemoveCoupon;

    @BindView(R.id.remove_promo)
    AppCompatImageView removePromo;

    @BindView(R.id.tv_applied_coupon)
    TextView tvAppliedCoupon;



    Unbinder unbinder;
    private Timer mTimer;
    /**
     * Starts true, so the very first page selection never stops auto-scroll. The timer sets it
     * just before its own setCurrentItem call, and onPageSelected clears it again.
     */
    private boolean isFromAutoScroll = true;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    /**
     * Shared between the UI thread (page listener) and the Timer thread (auto-scroll), which
     * computes the next page from it.
     */
    private int mCurrentPage = 0;


    /**
     * Keys must match those read in getIntentData: the timer argument is stored under "ttl" and
     * firstName under "fname".
     */
    public static PackageFragment newInstance(PackageData packageData, String type, String header, String timer, String imageUrl, String firstName, String source, String feature) {
        PackageFragment packageFragment = new PackageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("source", source);
        bundle.putString("feature", feature);
        bundle.putString("header", header);
        bundle.putString("ttl", timer);
        bundle.putString("image_url", imageUrl);
        bundle.putString("fname", firstName);
        bundle.putParcelable("PackageData", packageData);
        packageFragment.setArguments(bundle);
        return packageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getIntentData calls into the presenter, so the views are bound and the presenter built
        // before it runs. Registering on EventBus here pairs with the unregister in onDestroyView.
        View view = inflater.inflate(R.layout.new_pkg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        Logr.d("PackageFragment", "onCreateView: ");
        packagePresenter = new PackagePresenter(this, getContext(), getActivity());
        getIntentData();
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Cancelling the carousel Timer and both countdowns before unbind stops them from touching
        // views that ButterKnife is about to null out.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (hookDownTimer != null) {
            hookDownTimer.cancel();
        }

        super.onDestroyView();
        unbinder.unbind();
        Logr.d("PackageFragment", "onDestroyView: ");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void showPackages(ArrayList<com.brivonex.android.io.model.Package> packages, int discount, boolean discountValid, String type) {
        Analytics.productPageViewed(type, discount, source, "");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Builds a fresh vertical list on each call, replacing any earlier adapter.
        GridPackagesAdapter gridPackagesAdapter = new GridPackagesAdapter(getContext(), packages, discountValid, type, this, source);
        recyclerView.setAdapter(gridPackagesAdapter);
    }

    public void showIntroductions(ArrayList<Carousal> carousalArrayList, String type) {
        // When ttl is non-empty, the profile slide is added first, so it sits at index 0, ahead of
        // the server slides.
        carousalList = new ArrayList<>();
        if (!CollectionUtil.isEmptyValue(ttl))
            addProfileCarousel();
        carousalList.addAll(carousalArrayList);
        adapter = new PackageCarouselAdapter(getContext(), carousalList);
        // An offscreen limit equal to the slide count keeps every page alive, so swiping back does
        // not rebuild slides.
        viewPager.setOffscreenPageLimit(carousalList.size());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager, true);
        // Colours the top layout for the current page right away; later changes come from the page
        // listener and the timer.
        if (!CollectionUtil.isEmptyValue(carousalList.get(mCurrentPage).bgcolor)) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(carousalList.get(mCurrentPage).bgcolor)); // Changes this drawbale to use a single color instead of a gradient
            setCornerRadius(gd, 15, 15, 0, 0);
            topLayout.setBackground(gd);
            Logr.d("PackageFragment", "bgcolor: " + carousalList.get(mCurrentPage).bgcolor);
        }
    }

    public void showOffer(Integer timer, String total) {
        offerTimerLayout.setVisibility(View.VISIBLE);
        discountTag.setVisibility(View.VISIBLE);
        confetttiLayout.setBackground(getResources().getDrawable(R.drawable.confetti_bg));
        Picasso.get().load(R.drawable.product_discount).into(discountIv);
        discountTv.setText(total);
        // timer is in seconds and converted to milliseconds, so 90 becomes 90000. A value of zero
        // or less shows the offer without starting a countdown.
        if (timer > 0) {
            countDownTimer = BaseCountDownTimer.startCountDownTimer(countDownTimer, timer * 1000, selectDiscountTimer, "OFFER ENDS IN");
        }
    }

    public void hideOffer() {
        offerTimerLayout.setVisibility(View.GONE);
        discountTag.setVisibility(View.GONE);
        confetttiLayout.setBackgroundColor(getResources().getColor(R.color.black_alpha_70));
    }

    public void showMatchGuaranteePopup() {
        mMatchGuaranteeTncContainer.setVisibility(View.VISIBLE);

    }

    public void hideMatchGuaranteePopup() {
        mMatchGuaranteeTncContainer.setVisibility(View.GONE);

    }

    public void showError() {

    }

    public void showProgress() {

    }

    public void hideProgress() {

    }

    public void showBuyType(String type) {
        buyText.setText(type);
    }


    public void showTypeIcon(int icon) {
        typeIcon.setImageResource(icon);
    }


    /**
     * isAdded lets the presenter check that the fragment is still attached before it updates
     * views.
     */
    public boolean isActive() {
        return isAdded();
    }

    public void showTrial() {
        packageContainer.setVisibility(View.GONE);
        freeTrialLayout.setVisibility(View.VISIBLE);
        confetttiLayout.setBackground(getResources().getDrawable(R.drawable.confetti_bg));

    }

    public void hideTrial() {
        packageContainer.setVisibility(View.VISIBLE);
        freeTrialLayout.setVisibility(View.GONE);
    }

    public void showTaxExclusive(String s) {
        taxExclusive.setVisibility(View.VISIBLE);
        taxExclusive.setText(s);
    }

    public void hideTaxExclusive() {
        taxExclusive.setVisibility(View.GONE);
    }

    public void showApplyCouponCode() {
        applyCodeTag.setVisibility(View.VISIBLE);
    }

    public void hideApplyCouponCode() {
        applyCodeTag.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        Logr.d("PackageFragment", "onResume: ");
        // The listener is created once and reused. Removing it before adding it again stops it
        // from being registered twice when onResume runs more than once.
        if (mOnPageChangeListener == null) {
            mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    mCurrentPage = position;
                    Logr.d("PackageFragment", "onPageSelected: " + position);
                    // a manual swipe stops the auto-scroll
                    if (!isFromAutoScroll && mTimer != null) {
                        mTimer.cancel();
                    }
                    isFromAutoScroll = false;
                    if (!CollectionUtil.isEmptyValue(carousalList.get(mCurrentPage).bgcolor)) {
                        GradientDrawable gd = new GradientDrawable();
                        gd.setColor(Color.parseColor(carousalList.get(mCurrentPage).bgcolor)); // Changes this drawbale to use a single color instead of a gradient
                        setCornerRadius(gd, 15, 15, 0, 0);
                        topLayout.setBackground(gd);
                        Logr.d("PackageFragment", "bgcolor: " + carousalList.get(mCurrentPage).bgcolor);
                    }
                }
            };
        }

        viewPager.removeOnPageChangeListener(mOnPageChangeListener);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);

        indicator.setupWithViewPager(viewPager, true);
        // The timer only starts once slides exist. onResume restarts it, which also resumes
        // auto-scroll after a manual swipe stopped it.
        if (!CollectionUtil.isEmpty(carousalList)) {
            startTimer();
        }

    }


    private void getIntentData() {
        Logr.d("PackageFragment", "getIntentData: ");
        // With PackageData already in the arguments, the presenter is set up from it directly;
        // without it, the presenter is started from type and feature alone.
        PackageData packageData = getArguments().getParcelable("PackageData");

        type = getArguments().getString("type");
        header = getArguments().getString("header");
        ttl = getArguments().getString("ttl");
        imageUrl = getArguments().getString("image_url");
        fname = getArguments().getString("fname");
        source = getArguments().getString("source");
        feature = getArguments().getString("feature");

        if (packageData != null) {
            packagePresenter.setup(packageData, type);

        } else {
            packagePresenter.start(type, feature);
        }
    }

    /**
     * All five clickable views go through one handler, and the presenter tells them apart by view
     * id, using the type, feature and source read from the arguments.
     */
    @OnClick({R.id.match_guarantee_tnc_ok_tv, R.id.cancel, R.id.trial_action_button, R.id.tv_open_add_coupon_bottom_sheet, R.id.remove_promo})
    public void onViewClicked(View view) {
        packagePresenter.onClick(view, type, feature, source);
    }

    private void startTimer() {

        // Cancels any earlier Timer so that only one auto-scroll thread runs.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();

        // advances the carousel every 5 seconds
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                // This runs on the Timer thread and wraps around the list; with three slides, page
                // 2 moves to 0.
                mCurrentPage = (mCurrentPage + 1)
                        % (carousalList.size());

                // View work has to run on the UI thread. If the activity is gone or the views are
                // unbound, the timer cancels itself instead.
                if (viewPager != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Checked again because unbind may null the field between posting the
                            // Runnable and running it.
                            if (viewPager != null) {
                                isFromAutoScroll = true;
                                viewPager.setCurrentItem(mCurrentPage, true);
                                if (!CollectionUtil.isEmptyValue(carousalList.get(mCurrentPage).bgcolor)) {
                                    GradientDrawable gd = new GradientDrawable();
                                    gd.setColor(Color.parseColor(carousalList.get(mCurrentPage).bgcolor)); // Changes this drawbale to use a single color instead of a gradient
                                    setCornerRadius(gd, 15, 15, 0, 0);
                                    topLayout.setBackground(gd);
                                    Logr.d("PackageFragment", "bgcolor: " + carousalList.get(mCurrentPage).bgcolor);
                                }
                            }
                        }
                    });
                } else {
                    mTimer.cancel();
                }
            }
        }, 5000, 5000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTimeEvent obj) {
        if (!BaseEvent.eventSuccessData(obj)) {
            return;
        }
        // The remaining hook time is ttl minus the elapsed time in the event, both in seconds; for
        // example, a ttl of "300" and an update of 120 give a hooktimer of "180".
        if (!CollectionUtil.isEmptyValue(ttl)) {
            int ttl1 = Integer.parseInt(ttl);
            int updateTime = (Integer) obj.getData();
            int result = ttl1 - updateTime;
            hooktimer = String.valueOf(result);
        }
        if (!CollectionUtil.isEmptyValue(hooktimer) && Integer.parseInt(hooktimer) > 0) {
            // The countdown shows only while the current slide is the profile slide, whose title
            // addProfileCarousel starts with "Don't let". On any other slide, or with no slides,
            // the text is hidden.
            if (CollectionUtil.isEmpty(carousalList) || !carousalList.get(mCurrentPage).title.contains("Don't let")) {
                timeText.setVisibility(View.GONE);
            } else {
                int time = Integer.parseInt(hooktimer);
                timeText.setVisibility(View.VISIBLE);
                // Seconds become milliseconds, so 180 starts a 180000 ms countdown in timeText
                // with no prefix.
                hookDownTimer = BaseCountDownTimer.startCountDownTimer(hookDownTimer, time * 1000, timeText, "");
            }
        } else {
            timeText.setVisibility(View.GONE);
        }

    }

    private void addProfileCarousel() {
        // Builds the first carousel slide from the arguments; onEvent(UpdateTimeEvent) finds it
        // again by the "Don't let" title prefix.
        Carousal carousal = new Carousal();
        carousal.title = "Don't let " + fname;
        carousal.description = header;
        carousal.url = imageUrl;
        carousal.bgcolor = "#0E8EFF";
        carousalList.add(carousal);

    }

    /**
     * GradientDrawable takes an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, so each value is written twice. The calls here pass 15, 15, 0, 0,
     * which rounds only the top two corners.
     */
    private void setCornerRadius(GradientDrawable gd, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        gd.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageUpdateEvent obj) {

        if (!BaseEvent.eventSuccessData(obj)) {
            return;
        }

        // Fresh package data goes back to the presenter and also drives the coupon area; the
        // confetti call runs either way, but updateCouponView leaves its view visible only when a
        // coupon is applied.
        PackageData packageData = obj.getPackageData();
        if (packageData != null) {
            packagePresenter.setup(packageData, type);
            updateCouponView(packageData.appliedCoupon);
            displayKonfetti(viewKonfetti);
        }
    }

    public void updateCouponView(AppliedCoupon appliedCoupon) {
        // A coupon counts as applied only when its action matches the APPLY name, ignoring case; a
        // null coupon or any other action shows the apply option instead.
        if (appliedCoupon != null && appliedCoupon.couponAction.equalsIgnoreCase(CouponApplyType.APPLY.getCouponName())) {
            layoutApplyCoupon.setVisibility(View.GONE);
            layoutRemoveCoupon.setVisibility(View.VISIBLE);
            // The coupon code is wrapped in a FONT tag so that Html.fromHtml shows it in its own
            // colour between the two string resources.
            String couponText = getResources().getString(R.string.coupon_code) + "<FONT COLOR=\"#ff247b\">" +
                    appliedCoupon.couponCode + "</Font>" +
                    getResources().getString(R.string.is_applied_successfully);
            tvAppliedCoupon.setText(Html.fromHtml(couponText));
            viewKonfetti.setVisibility(View.VISIBLE);
        } else {
            layoutApplyCoupon.setVisibility(View.VISIBLE);
            layoutRemoveCoupon.setVisibility(View.GONE);
            viewKonfetti.setVisibility(View.GONE);
        }
    }

    private static void displayKonfetti(KonfettiView viewKonfetti) {
        Utils.displayKonfetti(viewKonfetti);
    }
}
