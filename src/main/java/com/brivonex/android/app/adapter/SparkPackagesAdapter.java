/*
 * Shows a list of purchasable spark packages in a RecyclerView and uses one of two row layouts for
 * the whole list: the discount layout when the time value passed in is above zero, otherwise the
 * standard layout. Each holder's initialize fills its row from a SparkPackageModal and attaches
 * the modal as the row's tag. A row tap reads the tag back, hands the modal and match id to the
 * BuyPackageEventListener, and sends an add-to-cart analytics event with price, discount, and the
 * stored user age and city. Both holder types share the context and click listener given to the
 * constructor.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.utility.ABHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class SparkPackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SparkPackageModal> mSparkPackageModals;
    private final BuyPackageEventListener mBuyPackageEventListener;
    /**
     * Passed unchanged to every buy callback; the adapter reads it nowhere else.
     */
    private final String matchId;
    private Context mContext;
    /**
     * Shared click listener attached to the match-guarantee and gift-tag images in both row types.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Only its sign matters here: a value above zero selects the discount layout for every row.
     */
    private int mDiffTime;

    public SparkPackagesAdapter(Context mContext, ArrayList<SparkPackageModal> mSparkPackageModals,
                                BuyPackageEventListener BuyPackageEventListener, String matchId, View.OnClickListener mOnClickListener, int mDiffTime) {
        this.mContext = mContext;
        this.mSparkPackageModals = mSparkPackageModals;
        mBuyPackageEventListener = BuyPackageEventListener;
        this.matchId = matchId;
        this.mOnClickListener = mOnClickListener;
        this.mDiffTime = mDiffTime;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mCustomSparkPackageViewHolder;
        // viewType is ignored, so all rows share one layout; mDiffTime is fixed at construction,
        // so switching layout needs a new adapter.
        if (this.mDiffTime > 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spark_package_discount_tag, parent, false);
            mCustomSparkPackageViewHolder = new SparkPackageDiscountViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spark_package_box, parent, false);
            mCustomSparkPackageViewHolder = new SparkPackageViewHolder(view);
        }
        return mCustomSparkPackageViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type, since onCreateViewHolder produces
        // only one kind per adapter.
        if (holder instanceof SparkPackageViewHolder) {
            ((SparkPackageViewHolder) holder).initialize(mSparkPackageModals.get(position), position);
        } else if (holder instanceof SparkPackageDiscountViewHolder) {
            ((SparkPackageDiscountViewHolder) holder).initialize(mSparkPackageModals.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        return mSparkPackageModals != null ? mSparkPackageModals.size() : 0;
    }

    /**
     * Standard row holder; as an inner class it reads the adapter's context, listeners and item
     * count.
     */
    public class SparkPackageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivGiftTag)
        ImageView ivGiftTag;

        @BindView(R.id.spark_package_title_tv)
        TextView mSparkPackageTitleTV;

        @BindView(R.id.spark_package_subtitle_tv)
        TextView mSparkPackageSubTitleTV;

        @BindView(R.id.spark_package_price_tv)
        TextView mSparkPackagePriceTV;

        @BindView(R.id.redeem_container)
        View mRedeemContainer;

        /**
         * Root row view, not bound by id; it carries the modal as its tag for the click handler.
         */
        View mParentView;

        @BindView(R.id.top_border)
        View mTopBorder;

        @BindView(R.id.bottom_border)
        View mBottomBorder;

        @BindView(R.id.tvMatchGuarantee)
        ImageView mMatchGuaranteeTv;

        @BindView(R.id.tag_tv)
        TextView mTagTV;

        @BindView(R.id.discount_tv)
        TextView mDiscountTV;

        public SparkPackageViewHolder(View parentView) {
            super(parentView);
            mParentView = parentView;
            ButterKnife.bind(this, mParentView);
        }

        public void initialize(SparkPackageModal sparkPackageModal, int position) {
            // The title template is formatted with the spark count and rendered as HTML, so markup
            // in the string resource takes effect.
            mSparkPackageTitleTV.setText(Html.fromHtml(String.format(mContext.getString(R.string.spark_package_title),
                    String.valueOf(sparkPackageModal.getmSparkCount()))));
            // The literal text "null", in any letter case, counts as no subtitle and hides the
            // whole redeem container.
            if (!sparkPackageModal.getmSubtitle().equalsIgnoreCase("null")) {
                mRedeemContainer.setVisibility(View.VISIBLE);
                mSparkPackageSubTitleTV.setText(sparkPackageModal.getmSubtitle());
            } else {
                mRedeemContainer.setVisibility(View.GONE);
            }
            mSparkPackagePriceTV.setText(String.format(mContext.getString(R.string.currency),
                    sparkPackageModal.getmCurrency(), sparkPackageModal.getmPrice()));

            // Every row shows a top border, and only the last row also shows a bottom border; with
            // 4 packages, position 3 gets both.
            if (position == getItemCount() - 1) {
                this.mTopBorder.setVisibility(View.VISIBLE);
                this.mBottomBorder.setVisibility(View.VISIBLE);
            } else {
                this.mTopBorder.setVisibility(View.VISIBLE);
                this.mBottomBorder.setVisibility(View.GONE);
            }

            // When the match-guarantee A/B flag is off, a discount label is shown instead of the
            // guarantee badge; when it is on, the discount label is always hidden and the badge
            // depends on the package.
            if (!ABHandler.getABValue(mContext, ABHandler.ABTYPE.AB_SPARKS_MATCH_GUARANTEE_TAG)) {
                mMatchGuaranteeTv.setVisibility(View.GONE);
                if (sparkPackageModal.getmDiscount() > 0) {
                    mDiscountTV.setVisibility(View.VISIBLE);
                    // A discount of 15 fills the percentage_off template with "15", and a percent
                    // sign is then appended.
                    mDiscountTV.setText(String.format(mContext.getString(R.string.percentage_off), String.valueOf(sparkPackageModal.getmDiscount())) + "%");
                } else {
                    mDiscountTV.setVisibility(View.GONE);
                }
            } else {
                this.mDiscountTV.setVisibility(View.GONE);
                if (sparkPackageModal.isMatchGuarantee()) {
                    mMatchGuaranteeTv.setVisibility(View.VISIBLE);
                    mMatchGuaranteeTv.setOnClickListener(mOnClickListener);
                } else {
                    // Rows are recycled, so the listener is cleared here to stop a reused row from
                    // keeping an earlier package's handler.
                    mMatchGuaranteeTv.setOnClickListener(null);
                    mMatchGuaranteeTv.setVisibility(View.GONE);
                }
            }
            if (Utility.isSet(sparkPackageModal.getmTag())) {
                this.mTagTV.setText(sparkPackageModal.getmTag());
                this.mTagTV.setVisibility(View.VISIBLE);
            } else {
                this.mTagTV.setVisibility(View.GONE);
            }
            if (sparkPackageModal.isFreeTag()) {
                ivGiftTag.setVisibility(View.VISIBLE);
                ivGiftTag.setOnClickListener(mOnClickListener);
            } else {
                ivGiftTag.setVisibility(View.GONE);
            }
            // Storing the modal as the tag lets the click handler read the package bound most
            // recently, even after the row is recycled and rebound.
            mParentView.setTag(sparkPackageModal);
            mParentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SparkPackageModal sparkPackageModal = (SparkPackageModal) view.getTag();
                    TmLogger.d("SparksBillingHandler", "Spark buy clicked in : " + sparkPackageModal.getmPackageSku());
                    mBuyPackageEventListener.onBuyPackageClicked(sparkPackageModal, matchId);
                    final Bundle parameters = new Bundle();
                    parameters.putString("type", "sparks");
                    parameters.putString("amount", sparkPackageModal.getmPrice());
                    // The standard row always reports the discount as "none", whatever discount
                    // value the package has.
                    parameters.putString("discount", "none");
                    // Age and city are read from stored preferences at tap time, not from the
                    // modal.
                    parameters.putString("age", SPHandler.getString(mContext, "USER_AGE"));
                    parameters.putString("city", SPHandler.getString(mContext, "USER_CITY"));
                    TrackEventToFbAsyncTask.trackEvent(mContext, "fb_mobile_add_to_cart", parameters);
                }
            });
        }
    }

    /**
     * Discount row holder, used when mDiffTime is above zero; it shows the old price struck
     * through beside the current price.
     */
    public class SparkPackageDiscountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDiscountPercentage)
        TextView tvDiscountPercentage;
        @BindView(R.id.tvMatchGuarantee)
        ImageView tvMatchGuarantee;
        @BindView(R.id.tvOldPrice)
        TextView tvOldPrice;
        @BindView(R.id.tvPackagePrice)
        TextView tvPackagePrice;

        @BindView(R.id.tvNumberOfSparks)
        TextView tvNumberOfSparks;

        View mParentView;

        public SparkPackageDiscountViewHolder(View parentView) {
            super(parentView);
            mParentView = parentView;
            ButterKnife.bind(this, mParentView);
        }

        public void initialize(SparkPackageModal sparkPackageModal, int position) {
            if (sparkPackageModal.isMatchGuarantee()) {
                tvMatchGuarantee.setVisibility(View.VISIBLE);
                tvMatchGuarantee.setOnClickListener(mOnClickListener);
            } else {
                tvMatchGuarantee.setOnClickListener(null);
                tvMatchGuarantee.setVisibility(View.GONE);
            }
            tvOldPrice.setText(String.format(mContext.getString(R.string.currency),
                    sparkPackageModal.getmCurrency(), sparkPackageModal.getOldPrice()));
            // OR-ing the strike-through flag keeps the view's other paint flags; the flag is only
            // ever added, so rebinding leaves it set.
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The discount percentage text comes from the package's tag, not from its discount
            // number.
            tvDiscountPercentage.setText(sparkPackageModal.getmTag());
            tvNumberOfSparks.setText(Html.fromHtml(String.format(mContext.getString(R.string.spark_package_discount_title),
                    String.valueOf(sparkPackageModal.getmSparkCount()))));
            tvPackagePrice.setText(String.format(mContext.getString(R.string.currency),
                    sparkPackageModal.getmCurrency(), sparkPackageModal.getmPrice()));

            mParentView.setTag(sparkPackageModal);
            mParentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SparkPackageModal sparkPackageModal = (SparkPackageModal) view.getTag();
                    TmLogger.d("SparksBillingHandler", "Spark discount buy clicked in : " + sparkPackageModal.getmPackageSku());
                    mBuyPackageEventListener.onBuyPackageClicked(sparkPackageModal, matchId);
                    final Bundle parameters = new Bundle();
                    parameters.putString("type", "sparks");
                    parameters.putString("amount", sparkPackageModal.getmPrice());
                    // Unlike the standard row, this row's event carries the numeric discount as a
                    // string, for example "20".
                    parameters.putString("discount", String.valueOf(sparkPackageModal.getmDiscount()));
                    parameters.putString("age", SPHandler.getString(mContext, "USER_AGE"));
                    parameters.putString("city", SPHandler.getString(mContext, "USER_CITY"));
                    TrackEventToFbAsyncTask.trackEvent(mContext, "fb_mobile_add_to_cart", parameters);
                }
            });

        }

    }
}
