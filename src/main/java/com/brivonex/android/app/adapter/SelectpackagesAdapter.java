/*
 * Shows purchasable packages as RecyclerView rows and reports a row tap to a
 * BuyPackageEventListener, together with the match id given at construction. onBindViewHolder
 * passes each SelectPackageModal to its holder's initialize, which sets the title, price, borders
 * and badges. The two outside views passed in, the terms container and the banner container, are
 * only ever made visible from badge taps; this adapter never hides them again.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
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
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.modal.SelectPackageModal;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class SelectpackagesAdapter
		extends RecyclerView.Adapter<SelectpackagesAdapter.SelectPackageVH> {

	/**
	 * Shown when a row's gift tag is tapped.
	 */
	private final View bannerContainer;
	private final View mMatchGuaranteeTncContainer;
	private String matchId;
	private Context mContext;
	/**
	 * Kept by reference, so changes the caller makes to this list show up here.
	 */
	private ArrayList<SelectPackageModal> mSelectPackageModals;
	private BuyPackageEventListener mBuyPackageEventListener;

	public SelectpackagesAdapter(Context context,
			ArrayList<SelectPackageModal> selectPackageModals, String matchId,
			BuyPackageEventListener buyPackageEventListener,
			View mMatchGuaranteeTncContainer, View bannerContainer) {
		this.mContext = context;
		this.mSelectPackageModals = selectPackageModals;
		this.matchId = matchId;
		this.mBuyPackageEventListener = buyPackageEventListener;
		this.mMatchGuaranteeTncContainer = mMatchGuaranteeTncContainer;
		this.bannerContainer = bannerContainer;
	}

	@Override public SelectPackageVH onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
		// only for layout parameters.
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_select_package_item, parent, false);

		SelectPackageVH selectPackageVH = new SelectPackageVH(itemView);
		return selectPackageVH;
	}

	@Override public void onBindViewHolder(SelectPackageVH holder, int position) {

		SelectPackageModal selectPackageModal =
				mSelectPackageModals.get(position);
		holder.initialize(selectPackageModal, position);
	}

	@Override public int getItemCount() {
		// A null list yields zero rows, so onBindViewHolder is never reached in that case.
		return mSelectPackageModals != null ? mSelectPackageModals.size() : 0;
	}

	public class SelectPackageVH extends RecyclerView.ViewHolder {

		@BindView(R.id.select_package_title) TextView mSelectPackageTitleTV;
		@Nullable @BindView(R.id.select_package_sub_title)
		TextView mSelectPackageSubTitleTV;
		@BindView(R.id.select_package_price) TextView mSelectPackagePriceTV;
		@Nullable @BindView(R.id.select_package_price_per_unit)
		TextView mSelectPackagePricePerUnitTV;
		@Nullable @BindView(R.id.redeem_container) View mRedeemContainer;
		@Nullable @BindView(R.id.redeem_iv) View mRedeemIV;
		@BindView(R.id.view_top) View mTopBorder;
		@BindView(R.id.view_bottom) View mBottomBorder;
		@BindView(R.id.match_guarantee_tv) ImageView mMatchGuaranteeTv;
		@BindView(R.id.iv_gift_tag) ImageView ivGiftTag;

		@Nullable @BindView(R.id.tag_tv) TextView mTagTV;

		@Nullable @BindView(R.id.discount_tv) TextView mDiscountTV;

		private View mParentView;

		public SelectPackageVH(View itemView) {
			super(itemView);
			mParentView = itemView;
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Each visibility is set in both branches, so a recycled row never keeps badges or borders
		 * from the item it showed before.
		 */
		public void initialize(final SelectPackageModal packageModal, int pos) {
			// An HTML title, when set, takes precedence over the plain title.
			if (Utility.isSet(packageModal.getHtmlTitle())) {
				mSelectPackageTitleTV.setText(
						Html.fromHtml(packageModal.getHtmlTitle()));
			} else {
				mSelectPackageTitleTV.setText(packageModal.getmTitle());
			}
			if (Utility.isSet(packageModal.getmOldPrice())) {
				String oldPrice = packageModal.getmOldPrice();
				if (Utility.isSet(oldPrice)) {
				}
			}
			// Per-unit pricing is used only when both the per-unit amount and the unit label are
			// set. Otherwise the full price is shown and the unit line is hidden. In both cases
			// the currency_and_price string receives the currency first, then the amount.
			if (Utility.isSet(packageModal.getmPricePerUnit()) && Utility
					.isSet(packageModal.getmPerUnit())) {
				mSelectPackagePriceTV.setText(String.format(
						SelectpackagesAdapter.this.mContext.getString(
								R.string.currency_and_price),
						packageModal.getmCurrency(),
						packageModal.getmPricePerUnit()));

				String pricePerUnit = packageModal.getmPerUnit();
				mSelectPackagePricePerUnitTV.setText(pricePerUnit);
				mSelectPackagePricePerUnitTV.setVisibility(View.VISIBLE);
			} else {

				mSelectPackagePriceTV.setText(String.format(
						SelectpackagesAdapter.this.mContext.getString(
								R.string.currency_and_price),
						packageModal.getmCurrency(),
						packageModal.getmPrice()));
				mSelectPackagePricePerUnitTV.setVisibility(View.GONE);
			}

			// Only the last row draws a bottom border, so neighbouring rows share one line between
			// them. With 3 items, positions 0 and 1 show the top border only, and position 2 shows
			// both.
			if (pos == getItemCount() - 1) {
				mTopBorder.setVisibility(View.VISIBLE);
				mBottomBorder.setVisibility(View.VISIBLE);
			} else {
				mTopBorder.setVisibility(View.VISIBLE);
				mBottomBorder.setVisibility(View.GONE);
			}

			// The guarantee badge opens the shared terms container supplied by the caller.
			if (packageModal.isMatchGauranteed()) {
				mMatchGuaranteeTv.setVisibility(View.VISIBLE);
				mMatchGuaranteeTv.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						mMatchGuaranteeTncContainer.setVisibility(View.VISIBLE);
					}
				});
			} else {
				mMatchGuaranteeTv.setVisibility(View.GONE);
			}

			if (packageModal.isFreeTag()) {
				ivGiftTag.setVisibility(View.VISIBLE);
				ivGiftTag.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View view) {
						bannerContainer.setVisibility(View.VISIBLE);
					}
				});
			} else {
				ivGiftTag.setVisibility(View.GONE);
			}

			// The row's tag is replaced on every bind, and the click handler reads the package
			// back from the tag, so a recycled row always reports the package it currently shows.
			mParentView.setTag(packageModal);
			mParentView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					SelectPackageModal selectPackageModal =
							(SelectPackageModal) v.getTag();
					mBuyPackageEventListener.onBuyPackageClicked(
							selectPackageModal, SelectpackagesAdapter.this
									.matchId);
				}
			});
		}
	}
}
