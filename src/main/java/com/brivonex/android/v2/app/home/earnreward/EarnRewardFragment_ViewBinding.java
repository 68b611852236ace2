/*
 * Connects an EarnRewardFragment to its inflated layout. The constructor looks up each required
 * view by id in the source view, casts it to its declared type and stores it in the fragment's
 * matching field. Eight of those views, the same ids listed in the fragment's @OnClick, also get a
 * debouncing click listener that forwards to onViewClicked. The binding keeps its own reference to
 * each of those eight so the listener can be removed later. unbind reverses all of this exactly
 * once, nulling the fragment fields and detaching the listeners.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class EarnRewardFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null target marks the binding as already
   * cleared.
   */
  private EarnRewardFragment target;

  /**
   * Each field ending in Click holds a view that received a click listener. It is kept only so
   * that unbind can clear the listener even after the fragment's field is nulled.
   */
  private View yourEarningsClick;

  private View youCanEarnClick;

  private View whatsAppLayoutClick;

  private View moreOptionLayoutClick;

  private View referralLayoutClick;

  private View tncClick;

  private View checkEarningsClick;

  private View redeemClick;

  public EarnRewardFragment_ViewBinding(final EarnRewardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the source
    // or the view has another type, naming the field in the message.
    target.earnRewardLayout = Utils.findRequiredViewAsType(source, R.id.earn_reward_layout, "field 'earnRewardLayout'", RelativeLayout.class);
    target.earnLayout = Utils.findRequiredViewAsType(source, R.id.earn_layout, "field 'earnLayout'", LinearLayout.class);
    // Reused for every clickable view: each one is looked up with findRequiredView, cast into the
    // fragment field, remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.your_earnings, "field 'yourEarnings' and method 'onViewClicked'");
    target.yourEarnings = Utils.castView(view, R.id.your_earnings, "field 'yourEarnings'", TextView.class);
    yourEarningsClick = view;
    // DebouncingOnClickListener swallows rapid repeat clicks and passes the rest to doClick.
    // doClick forwards the clicked view itself, so onViewClicked can tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.you_can_earn, "field 'youCanEarn' and method 'onViewClicked'");
    target.youCanEarn = Utils.castView(view, R.id.you_can_earn, "field 'youCanEarn'", TextView.class);
    youCanEarnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only the combined find-and-cast call.
    target.earnRewardBanner = Utils.findRequiredViewAsType(source, R.id.earn_reward_banner, "field 'earnRewardBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.whatsApp_layout, "field 'whatsAppLayout' and method 'onViewClicked'");
    target.whatsAppLayout = Utils.castView(view, R.id.whatsApp_layout, "field 'whatsAppLayout'", LinearLayout.class);
    whatsAppLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_option_layout, "field 'moreOptionLayout' and method 'onViewClicked'");
    target.moreOptionLayout = Utils.castView(view, R.id.more_option_layout, "field 'moreOptionLayout'", LinearLayout.class);
    moreOptionLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TextView.class);
    view = Utils.findRequiredView(source, R.id.referral_layout, "field 'referralLayout' and method 'onViewClicked'");
    target.referralLayout = Utils.castView(view, R.id.referral_layout, "field 'referralLayout'", LinearLayout.class);
    referralLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.referral = Utils.findRequiredViewAsType(source, R.id.referral, "field 'referral'", TextView.class);
    target.copyReferral = Utils.findRequiredViewAsType(source, R.id.copy_referral, "field 'copyReferral'", ImageView.class);
    target.howItWorks = Utils.findRequiredViewAsType(source, R.id.how_it_works, "field 'howItWorks'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tnc, "field 'tnc' and method 'onViewClicked'");
    target.tnc = Utils.castView(view, R.id.tnc, "field 'tnc'", TextView.class);
    tncClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_earnings, "field 'checkEarnings' and method 'onViewClicked'");
    target.checkEarnings = Utils.castView(view, R.id.check_earnings, "field 'checkEarnings'", TextView.class);
    checkEarningsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem, "field 'redeem' and method 'onViewClicked'");
    target.redeem = Utils.castView(view, R.id.redeem, "field 'redeem'", TextView.class);
    redeemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EarnRewardFragment target = this.target;
    // A second call throws here, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding the discarded view hierarchy between
    // onDestroyView and the next onCreateView.
    target.earnRewardLayout = null;
    target.earnLayout = null;
    target.yourEarnings = null;
    target.youCanEarn = null;
    target.earnRewardBanner = null;
    target.whatsAppLayout = null;
    target.moreOptionLayout = null;
    target.shareLayout = null;
    target.or = null;
    target.referralLayout = null;
    target.referral = null;
    target.copyReferral = null;
    target.howItWorks = null;
    target.recyclerView = null;
    target.tnc = null;
    target.checkEarnings = null;
    target.redeem = null;
    target.progressBar = null;

    // Each listener captured target, so removing it stops the views from referring back to the
    // fragment.
    yourEarningsClick.setOnClickListener(null);
    yourEarningsClick = null;
    youCanEarnClick.setOnClickListener(null);
    youCanEarnClick = null;
    whatsAppLayoutClick.setOnClickListener(null);
    whatsAppLayoutClick = null;
    moreOptionLayoutClick.setOnClickListener(null);
    moreOptionLayoutClick = null;
    referralLayoutClick.setOnClickListener(null);
    referralLayoutClick = null;
    tncClick.setOnClickListener(null);
    tncClick = null;
    checkEarningsClick.setOnClickListener(null);
    checkEarningsClick = null;
    redeemClick.setOnClickListener(null);
    redeemClick = null;
  }
}
