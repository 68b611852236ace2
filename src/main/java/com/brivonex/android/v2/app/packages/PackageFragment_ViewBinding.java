/*
 * Binds the views of a package screen from an inflated root into fields of a PackageFragment and
 * wires five of those views to the fragment's onViewClicked. The constructor does all lookups and
 * listener registration in one pass, failing fast if any required id is absent or has the wrong
 * type. unbind undoes both steps and may run only once per binding, so the object follows a strict
 * bind-then-unbind lifecycle tied to the fragment's view.
 */
package com.brivonex.android.v2.app.packages;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v2.utils.WrapContentViewPager;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class PackageFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear it; becoming null is what marks this binding as already cleared.
   */
  private PackageFragment target;

  /**
   * Each click source is kept so unbind can detach its listener, because the anonymous listener
   * captures the fragment and would otherwise keep it reachable from the view.
   */
  private View cancelClickSource;

  private View matchGuaranteeOkClickSource;

  private View trialActionClickSource;

  private View couponClickSource;

  private View removePromoClickSource;

  /**
   * Every lookup is required: a missing id or a view of another class throws at once, with the
   * quoted description naming the field that failed, so a layout change surfaces here rather than
   * as a later null field.
   */
  public PackageFragment_ViewBinding(final PackageFragment target, View source) {
    this.target = target;

    target.confetttiLayout = Utils.findRequiredViewAsType(source, R.id.confettti_layout, "field 'confetttiLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.buyText = Utils.findRequiredViewAsType(source, R.id.buy_text, "field 'buyText'", TextView.class);
    // One lookup feeds both the typed field and the click wiring, so the listener is attached to
    // exactly the view instance the fragment holds.
    View view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", LinearLayout.class);
    cancelClickSource = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on cancel does not trigger
    // the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on so the receiver can tell the five sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'viewPager'", WrapContentViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.packages, "field 'recyclerView'", RecyclerView.class);
    target.selectDiscountTimer = Utils.findRequiredViewAsType(source, R.id.select_discount_timer, "field 'selectDiscountTimer'", TextView.class);
    target.offerTimerLayout = Utils.findRequiredViewAsType(source, R.id.offer_timer_layout, "field 'offerTimerLayout'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view type at this id satisfies the binding.
    target.mMatchGuaranteeTncContainer = Utils.findRequiredView(source, R.id.match_guarantee_tnc_container, "field 'mMatchGuaranteeTncContainer'");
    view = Utils.findRequiredView(source, R.id.match_guarantee_tnc_ok_tv, "field 'mMatchGuaranteeTncOkTV' and method 'onViewClicked'");
    // Unlike the other clickable views this one is stored uncast, so the field only needs to be a
    // View.
    target.mMatchGuaranteeTncOkTV = view;
    matchGuaranteeOkClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.discountTag = Utils.findRequiredViewAsType(source, R.id.discount_tag, "field 'discountTag'", FrameLayout.class);
    target.discountIv = Utils.findRequiredViewAsType(source, R.id.discount_iv, "field 'discountIv'", ImageView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.packageContainer = Utils.findRequiredViewAsType(source, R.id.package_container, "field 'packageContainer'", RelativeLayout.class);
    // Cast to Button; if the layout puts another widget at this id, the constructor throws here.
    view = Utils.findRequiredView(source, R.id.trial_action_button, "field 'trialActionButton' and method 'onViewClicked'");
    target.trialActionButton = Utils.castView(view, R.id.trial_action_button, "field 'trialActionButton'", Button.class);
    trialActionClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freeTrialLayout = Utils.findRequiredViewAsType(source, R.id.free_trial_layout, "field 'freeTrialLayout'", RelativeLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_add_coupon_bottom_sheet, "field 'tvOpenAddCouponBottomSheet' and method 'onViewClicked'");
    target.tvOpenAddCouponBottomSheet = Utils.castView(view, R.id.tv_open_add_coupon_bottom_sheet, "field 'tvOpenAddCouponBottomSheet'", TextView.class);
    couponClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyCodeTag = Utils.findRequiredViewAsType(source, R.id.applycode_tag, "field 'applyCodeTag'", RelativeLayout.class);
    target.layoutApplyCoupon = Utils.findRequiredViewAsType(source, R.id.layout_apply_coupon, "field 'layoutApplyCoupon'", LinearLayout.class);
    target.layoutRemoveCoupon = Utils.findRequiredViewAsType(source, R.id.layout_remove_coupon, "field 'layoutRemoveCoupon'", LinearLayout.class);
    target.tvAppliedCoupon = Utils.findRequiredViewAsType(source, R.id.tv_applied_coupon, "field 'tvAppliedCoupon'", TextView.class);
    // Cast to AppCompatImageView, so a plain ImageView at this id would fail the binding.
    view = Utils.findRequiredView(source, R.id.remove_promo, "field 'removePromo' and method 'onViewClicked'");
    target.removePromo = Utils.castView(view, R.id.remove_promo, "field 'removePromo'", AppCompatImageView.class);
    removePromoClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.taxExclusive = Utils.findRequiredViewAsType(source, R.id.tax_exclusive, "field 'taxExclusive'", TextView.class);
  }

  /**
   * The target is nulled before any other work, so a second call fails the guard instead of
   * touching fields already cleared.
   */
  @Override
  public void unbind() {
    PackageFragment target = this.target;
    // Calling unbind twice is a usage error and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views of a destroyed layout.
    target.confetttiLayout = null;
    target.mainLayout = null;
    target.topLayout = null;
    target.buyText = null;
    target.cancel = null;
    target.typeIcon = null;
    target.viewPager = null;
    target.indicator = null;
    target.recyclerView = null;
    target.selectDiscountTimer = null;
    target.offerTimerLayout = null;
    target.mMatchGuaranteeTncContainer = null;
    target.mMatchGuaranteeTncOkTV = null;
    target.discountTag = null;
    target.discountIv = null;
    target.discountTv = null;
    target.packageContainer = null;
    target.trialActionButton = null;
    target.freeTrialLayout = null;
    target.timeText = null;
    target.tvOpenAddCouponBottomSheet = null;
    target.applyCodeTag = null;
    target.layoutApplyCoupon = null;
    target.layoutRemoveCoupon = null;
    target.tvAppliedCoupon = null;
    target.removePromo = null;
    target.viewKonfetti = null;
    target.taxExclusive = null;

    // Removing each listener breaks the view-to-fragment reference held by the anonymous listener;
    // the sources are then dropped too.
    cancelClickSource.setOnClickListener(null);
    cancelClickSource = null;
    matchGuaranteeOkClickSource.setOnClickListener(null);
    matchGuaranteeOkClickSource = null;
    trialActionClickSource.setOnClickListener(null);
    trialActionClickSource = null;
    couponClickSource.setOnClickListener(null);
    couponClickSource = null;
    removePromoClickSource.setOnClickListener(null);
    removePromoClickSource = null;
  }
}
