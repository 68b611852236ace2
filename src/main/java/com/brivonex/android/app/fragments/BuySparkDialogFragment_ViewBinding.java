/*
 * Connects a BuySparkDialogFragment to its inflated layout. The constructor finds each required
 * child of the source view and stores it in a field of the target. It also attaches debounced
 * click listeners that forward taps to the target's handler methods. Each view given a listener is
 * also kept in a private field of this class, so unbind can later detach it. unbind works once: it
 * clears the target's view fields and every listener, and any later call throws.
 */
package com.brivonex.android.app.fragments;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.CirclePageIndicator;

/**
 * Implementing Unbinder gives the owner a single handle whose unbind call undoes everything the
 * constructor set up.
 */
public class BuySparkDialogFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound. unbind sets it to null, and that null is also how a repeated unbind is
     * detected.
     */
    private com.brivonex.android.app.fragments.BuySparkDialogFragment target;

    /**
     * These fields hold only the views that received click listeners. unbind reaches them here
     * even after the target's own fields are nulled. The close and more-info views are not stored
     * on the target at all, so these fields are their only references.
     */
    private View view2131296505;

    private View view2131296506;
    private View view2131297369;

    private View view2131297950;

    private View view2131297368;

    private View view2131297953;

    /**
     * Every lookup uses Butter Knife's required variants, which throw if an id is absent from
     * source. A layout missing any of these ids therefore fails here instead of leaving a null
     * field. target is final because the anonymous listeners capture it.
     */
    public BuySparkDialogFragment_ViewBinding( final com.brivonex.android.app.fragments.BuySparkDialogFragment target, View source) {
        this.target = target;

        // Reused for each view that both fills a field and gets a listener.
        View view;
        target.mSparkPackagesRV = Utils.findRequiredViewAsType(source, R.id.sparkpackage_grid, "field 'mSparkPackagesRV'", RecyclerView.class);
        target.mPackagesContainer = Utils.findRequiredView(source, R.id.packages_container, "field 'mPackagesContainer'");
        target.mLoaderContainer = Utils.findRequiredView(source, R.id.loader_container, "field 'mLoaderContainer'");
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mDeterminateProgressbar = Utils.findRequiredViewAsType(source, R.id.determinate_progressbar, "field 'mDeterminateProgressbar'", ProgressBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'mViewPager'", ViewPager.class);
        // The description names both the field and the method, so a lookup failure reports
        // everything that depended on the missing view.
        view = Utils.findRequiredView(source, R.id.retry_button, "field 'mRetryButton' and method 'retryGetPackages'");
        // castView checks the view already found against Button and throws with the given
        // description if the type does not match.
        target.mRetryButton = Utils.castView(view, R.id.retry_button, "field 'mRetryButton'", Button.class);
        view2131297953 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // clicking after the previous one. A rapid double tap therefore calls retryGetPackages
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.retryGetPackages();
            }
        });
        target.mRetryContainer = Utils.findRequiredView(source, R.id.retry_container, "field 'mRetryContainer'");
        target.mRetryMessageTV = Utils.findRequiredViewAsType(source, R.id.retry_message, "field 'mRetryMessageTV'", TextView.class);
        target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicator'", CirclePageIndicator.class);
        // The root parent view is both stored and made clickable. Taps on parts of the dialog
        // whose children do not take clicks reach onBuySparkDialogClick.
        view = Utils.findRequiredView(source, R.id.parent, "field 'mBuySparkDialog' and method 'onBuySparkDialogClick'");
        target.mBuySparkDialog = view;
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBuySparkDialogClick();
            }
        });
        target.mBuySparkPopupIV = Utils.findRequiredViewAsType(source, R.id.buy_spark_popup_iv, "field 'mBuySparkPopupIV'", ImageView.class);
        target.mBuySparkPopupIVContainer = Utils.findRequiredView(source, R.id.buy_spark_popup_iv_container, "field 'mBuySparkPopupIVContainer'");
        target.mLoadingTV = Utils.findRequiredView(source, R.id.loading_tv, "field 'mLoadingTV'");
        view = Utils.findRequiredView(source, R.id.restore_purchases_container, "field 'mRestorePurchasesView' and method 'restorePurchases'");
        target.mRestorePurchasesView = view;
        view2131297950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.restorePurchases();
            }
        });
        // This container and the more-info container both route to the same onClick. Each passes
        // the tapped view so the target can branch on it.
        view = Utils.findRequiredView(source, R.id.match_guarantee_tnc_container, "field 'mMatchGuaranteeTncContainerView' and method 'onClick'");
        target.mMatchGuaranteeTncContainerView = view;
        view2131297368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlBanner = Utils.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
        target.layoutSparkPackageTimer = Utils.findRequiredViewAsType(source, R.id.layout_spark_package_timer, "field 'layoutSparkPackageTimer'", LinearLayout.class);
        target.tvSparkDiscountTimer = Utils.findRequiredViewAsType(source, R.id.tv_spark_discount_timer, "field 'tvSparkDiscountTimer'", TextView.class);
        // Only a listener is bound here; no field on the target receives this view.
        view = Utils.findRequiredView(source, R.id.close_fragment, "method 'closeFragment'");
        view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeFragment();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_info_container, "method 'onClick'");
        view2131297369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * target is read into a local before the field is nulled, so the clearing below still has a
     * reference. A second call finds null and throws.
     */
    @Override
    public void unbind() {
        final com.brivonex.android.app.fragments.BuySparkDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the target's fields stops the fragment from holding views it no longer owns.
        target.mSparkPackagesRV = null;
        target.mPackagesContainer = null;
        target.mLoaderContainer = null;
        target.mProgressbar = null;
        target.mDeterminateProgressbar = null;
        target.mViewPager = null;
        target.mRetryButton = null;
        target.mRetryContainer = null;
        target.mRetryMessageTV = null;
        target.mPageIndicator = null;
        target.mBuySparkDialog = null;
        target.mBuySparkPopupIV = null;
        target.mBuySparkPopupIVContainer = null;
        target.mLoadingTV = null;
        target.mRestorePurchasesView = null;
        target.mMatchGuaranteeTncContainerView = null;
        target.rlBanner = null;
        target.layoutSparkPackageTimer = null;
        target.tvSparkDiscountTimer = null;

        // Removing each listener drops the anonymous class, and with it the captured target, from
        // the view. A view kept alive elsewhere then no longer references the fragment.
        view2131297953.setOnClickListener(null);
        view2131297953 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131297950.setOnClickListener(null);
        view2131297950 = null;
        view2131297368.setOnClickListener(null);
        view2131297368 = null;
        view2131296506.setOnClickListener(null);
        view2131296506 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
    }
}
