/*
 * Shows purchasable packages as rows in a RecyclerView and turns a tap on a row into a
 * PackageSelectEvent. The constructor stores the list, a product type string, the owning fragment
 * and an action value, and it reads the language preference once. onBindViewHolder fills each
 * recycled row from the Package at its position and picks a PaymentFor value by comparing the type
 * case-insensitively. It also installs the click listeners, and initializePayment wires the row
 * tap. Every row of one adapter shares the same type and action.
 */
package com.brivonex.android.v2.app.packages;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.app.billing.PaymentFor;
import com.brivonex.android.base.PackageSelectEvent;
import com.brivonex.android.io.model.Package;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.LocaleManager;

import java.util.ArrayList;

public class GridPackagesAdapter extends RecyclerView.Adapter<GridPackagesAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Package> packagesList;
    private boolean discountOn;
    /**
     * Compared case-insensitively with select, selectplus, likes_you and spark; any other value
     * binds as nitro. It must not be null, or binding throws.
     */
    private String type;
    /**
     * Receives the match guarantee popup request from every row.
     */
    private PackageFragment fragment;
    /**
     * Passed unchanged into each PackageSelectEvent posted by a row tap.
     */
    private String action;

    /**
     * Language preference captured at construction; a later change of language is not seen by this
     * adapter.
     */
    String selectLang = "";
    /**
     * The list is kept by reference, not copied, so the caller must notify the adapter after
     * changing it.
     */
    public GridPackagesAdapter(Context mContext, ArrayList<Package> packagesList, boolean discountOn, String type,PackageFragment fragment,String action) {
        this.mContext = mContext;
        this.packagesList = packagesList;
        this.discountOn = discountOn;
        this.type = type;
        this.fragment=fragment;
        this.action=action;
        selectLang=LocaleManager.getLanguagePref(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; passing
        // parent still lets the row's layout params be resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_package_items, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Runs again whenever a holder is reused for another position, so row text and listeners are
     * overwritten here on each bind rather than set once.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Only applied when isEmptyValue reports the language preference as not empty.
        if(!CollectionUtil.isEmptyValue(selectLang)){

            // One params object gives both layouts zero width and weight 5, so in a horizontal
            // LinearLayout they take equal shares of the leftover width.
            LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight=5F;
            viewHolder.qtyLayout.setLayoutParams(params);
            viewHolder.pricingLayout.setLayoutParams(params);

        }

        // The branches below fill the row the same way and differ only in the type string and
        // PaymentFor value passed to initializePayment.
        if (type.equalsIgnoreCase("select")) {

            // Concatenating with an empty string turns count into text, so 12 becomes "12"; an int
            // passed straight to setText would pick the overload that takes a resource id.
            viewHolder.qty.setText("" + packagesList.get(position).count);
            viewHolder.type.setText(packagesList.get(position).countTitle);
            viewHolder.currency.setText(packagesList.get(position).currency);
            // The savings tag, the old price and its strike-through are shown only when the
            // package has a tag.
            if(!CollectionUtil.isEmptyValue(packagesList.get(position).tag)) {
                viewHolder.save.setVisibility(View.VISIBLE);
                viewHolder.save.setText(packagesList.get(position).tag);
                // The old price is the currency joined to oldPrice with no space between them, so
                // "$" and "9.99" give "$9.99".
                viewHolder.priceOld.setText(packagesList.get(position).currency + packagesList.get(position).oldPrice);
                // OR-ing keeps the view's existing paint flags and adds the strike-through.
                viewHolder.priceOld.setPaintFlags(viewHolder.priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // matchGuarantee is a boxed Boolean; the null check avoids an unboxing exception, and
            // null counts as false.
            if(packagesList.get(position).matchGuarantee!=null
                    && packagesList.get(position).matchGuarantee)
                viewHolder.matchGuarantee.setVisibility(View.VISIBLE);
            // When displayTotalPrice is 0 the per-unit text is also filled; any other value shows
            // only newPrice.
            if(packagesList.get(position).displayTotalPrice==0) {
                viewHolder.price.setText(packagesList.get(position).newPrice);
                viewHolder.perUnit.setText(packagesList.get(position).perUnit);
            }else {
                viewHolder.price.setText(packagesList.get(position).newPrice);
            }
            // A tap on this row will post PaymentFor.select with this package.
            initializePayment("select", viewHolder, PaymentFor.select, packagesList.get(position));
        } else if (type.equalsIgnoreCase("selectplus")) {

            viewHolder.qty.setText("" + packagesList.get(position).count);
            viewHolder.type.setText(packagesList.get(position).countTitle);
            viewHolder.currency.setText(packagesList.get(position).currency);
            if(!CollectionUtil.isEmptyValue(packagesList.get(position).tag)) {
                viewHolder.save.setVisibility(View.VISIBLE);
                viewHolder.save.setText(packagesList.get(position).tag);
                viewHolder.priceOld.setText(packagesList.get(position).currency + packagesList.get(position).oldPrice);
                viewHolder.priceOld.setPaintFlags(viewHolder.priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if(packagesList.get(position).matchGuarantee!=null
                    && packagesList.get(position).matchGuarantee)
                viewHolder.matchGuarantee.setVisibility(View.VISIBLE);
            if(packagesList.get(position).displayTotalPrice==0) {
                viewHolder.price.setText(packagesList.get(position).newPrice);
                viewHolder.perUnit.setText(packagesList.get(position).perUnit);
            }else {
                viewHolder.price.setText(packagesList.get(position).newPrice);
            }
            // Same row filling as select, but the tap posts PaymentFor.selectplus.
            initializePayment("selectplus", viewHolder, PaymentFor.selectplus, packagesList.get(position));



        } else if (type.equalsIgnoreCase("likes_you")) {
            viewHolder.qty.setText("" + packagesList.get(position).count);
            viewHolder.type.setText(packagesList.get(position).countTitle);
            viewHolder.currency.setText(packagesList.get(position).currency);
            if(!CollectionUtil.isEmptyValue(packagesList.get(position).tag)) {
                viewHolder.save.setVisibility(View.VISIBLE);
                viewHolder.save.setText(packagesList.get(position).tag);
                viewHolder.priceOld.setText(packagesList.get(position).currency + packagesList.get(position).oldPrice);
                viewHolder.priceOld.setPaintFlags(viewHolder.priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if(packagesList.get(position).matchGuarantee!=null
                    && packagesList.get(position).matchGuarantee)
                viewHolder.matchGuarantee.setVisibility(View.VISIBLE);
            if(packagesList.get(position).displayTotalPrice==0) {
                viewHolder.price.setText(packagesList.get(position).newPrice);
                viewHolder.perUnit.setText(packagesList.get(position).perUnit);
            }else {
                viewHolder.price.setText(packagesList.get(position).newPrice);
            }
            // A tap posts PaymentFor.likes_you.
            initializePayment("likes_you", viewHolder, PaymentFor.likes_you, packagesList.get(position));
        } else if (type.equalsIgnoreCase("spark")) {
            viewHolder.qty.setText("" + packagesList.get(position).count);
            viewHolder.type.setText(packagesList.get(position).countTitle);
            viewHolder.currency.setText(packagesList.get(position).currency);
            if(!CollectionUtil.isEmptyValue(packagesList.get(position).tag)) {
                viewHolder.save.setVisibility(View.VISIBLE);
                viewHolder.save.setText(packagesList.get(position).tag);
                viewHolder.priceOld.setText(packagesList.get(position).currency + packagesList.get(position).oldPrice);
                viewHolder.priceOld.setPaintFlags(viewHolder.priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if(packagesList.get(position).matchGuarantee!=null
                    && packagesList.get(position).matchGuarantee)
                viewHolder.matchGuarantee.setVisibility(View.VISIBLE);
            if(packagesList.get(position).displayTotalPrice==0) {
                viewHolder.price.setText(packagesList.get(position).newPrice);
                viewHolder.perUnit.setText(packagesList.get(position).perUnit);
            }else {
                viewHolder.price.setText(packagesList.get(position).newPrice);
            }
            // A tap posts PaymentFor.spark.
            initializePayment("spark", viewHolder, PaymentFor.spark, packagesList.get(position));
        } else {
            // Fallback for any type not matched above, such as "NITRO" or a string that matches no
            // branch.
            viewHolder.qty.setText("" + packagesList.get(position).count);
            viewHolder.type.setText(packagesList.get(position).countTitle);
            viewHolder.currency.setText(packagesList.get(position).currency);
            if(!CollectionUtil.isEmptyValue(packagesList.get(position).tag)) {
                viewHolder.save.setVisibility(View.VISIBLE);
                viewHolder.save.setText(packagesList.get(position).tag);
                viewHolder.priceOld.setText(packagesList.get(position).currency + packagesList.get(position).oldPrice);
                viewHolder.priceOld.setPaintFlags(viewHolder.priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if(packagesList.get(position).matchGuarantee!=null
                    && packagesList.get(position).matchGuarantee)
                viewHolder.matchGuarantee.setVisibility(View.VISIBLE);
            if(packagesList.get(position).displayTotalPrice==0) {
                viewHolder.price.setText(packagesList.get(position).newPrice);
                viewHolder.perUnit.setText(packagesList.get(position).perUnit);
            }else {
                viewHolder.price.setText(packagesList.get(position).newPrice);
            }
            // Posts nitro whatever the actual type string was.
            initializePayment("nitro", viewHolder, PaymentFor.nitro, packagesList.get(position));
        }

        // Attached on every bind in every branch; fragment must be non-null when the label is
        // clicked.
        viewHolder.matchGuarantee.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.showMatchGuaranteePopup();
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // The count reads the stored list directly, so it reflects the list's current size.
        return packagesList.size();
    }



    /**
     * Replaces the row's click listener on each bind, so a reused row posts the package it now
     * shows and not one bound earlier.
     */
    private void initializePayment(String type, ViewHolder viewHolder, final PaymentFor paymentfor, final Package packages) {

        // Each tap builds and posts a new event carrying the package captured at bind time, the
        // payment kind and the adapter's action.
        viewHolder.firstPackageContainer.setOnClickListener(view -> new PackageSelectEvent(packages, paymentfor,action).postEvent());
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_package_container)
        View firstPackageContainer;
        @BindView(R.id.currency)
        TextView currency;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.save)
        TextView save;
        @BindView(R.id.price_old)
        TextView priceOld;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.per_unit)
        TextView perUnit;
        @BindView(R.id.match_guarantee)
        TextView matchGuarantee;
        @BindView(R.id.buy)
        TextView buy;
        @BindView(R.id.qty_layout)
        RelativeLayout qtyLayout;
        @BindView(R.id.pricing_layout)
        RelativeLayout pricingLayout;

        /**
         * bind fills the annotated fields from v at construction, so onBindViewHolder can use them
         * on any holder it receives.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
