/*
 * Sets up a horizontal RecyclerView of AllProduct cards and decides what happens when one is
 * tapped. A product whose CTA text equals the claim-now string is handed to RedirectionHelper with
 * its click_action. Any other product opens PackagesFragment as a dialog, using a flow type
 * derived from click_action. Every tap also sends an Analytics event chosen by product name, with
 * a type that reflects purchase history. appendString formats a single value into a TextView. The
 * JvmName annotation fixes the class name that Java callers see.
 */
@file:JvmName("MeProductsHorizontalListAdapterKt")

package com.brivonex.android.v4.me.ui.adapter

import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper
import com.brivonex.android.v4.me.model.AllProduct
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

fun bindMeHorizontalProductPackageList(recyclerView: RecyclerView, list: List<AllProduct>?) {

    // A null list leaves the RecyclerView untouched, so it keeps whatever layout manager and
    // adapter it already had.
    list?.let {
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // Passing the list size lets the adapter choose card widths for exactly two items versus
        // any other count.
        val meProductsHorizontalListAdapter = MeProductsHorizontalListAdapter(it.size) {

            // The RecyclerView's context must be an AppCompatActivity, because getString and
            // supportFragmentManager come from it; a context of any other type makes the cast
            // throw.
            val fragmentActivity = recyclerView.context as AppCompatActivity
            it?.let {
                // The match compares displayed text with the resource string, so only a cta_text
                // exactly equal to claim_now goes through RedirectionHelper.
                if (it.cta_text==fragmentActivity.getString(R.string.claim_now)){
                    val redirectionHelper = RedirectionHelper(fragmentActivity,it.click_action,false,"me_page","")
                    redirectionHelper.redirect()
                }

                else{
                    // click_action is compared without regard to case against the three screen
                    // package names. For example, a value matching SPARK_SCREEN gives "spark", and
                    // a value matching none of them gives an empty flow type.
                    val flowType= if (it.click_action.equals(ProductPackages.CALL_CREDIT_SCREEN.packageName,ignoreCase = true)){
                        "call_credits"
                    }
                    else if (it.click_action.equals(ProductPackages.SPARK_SCREEN.packageName,ignoreCase = true)){
                        "spark"
                    }
                    else if (it.click_action.equals(ProductPackages.READ_RECEIPT_SCREEN.packageName,ignoreCase = true)){
                        "read_receipt"
                    }
                    else {
                        ""
                    }
                    val packagesFragment = PackagesFragment.newInstance("me_page",flowType)
                    packagesFragment.show(
                        fragmentActivity.supportFragmentManager,
                        "PackagesFragment"
                    )
                }

                // The event type depends on purchase history: never bought gives "join_now",
                // bought and expired gives "renew_now", and bought and still active gives
                // "extend".
                val eventNameTitle=if (it.has_ever_bought){
                    if (it.product_expired){
                        "renew_now"
                    }
                    else{
                        "extend"
                    }
                }
                else{
                    "join_now"
                }
                Log.e("product_name",it.product_name)
                // product_name must exactly equal the SPARK, CALL_CREDIT or READ_RECEIPT name to
                // send an event; any other name sends none. Tracking runs after the redirect or
                // dialog in both branches.
                when(it.product_name){
                    ProductPackages.SPARK.packageName->{
                        Analytics.track("me_sparks_clicked", mapOf("type" to eventNameTitle))

                    }
                    ProductPackages.CALL_CREDIT.packageName->{
                        Analytics.track("me_call_credits_clicked", mapOf("type" to eventNameTitle))
                    }
                    ProductPackages.READ_RECEIPT.packageName->{
                        Analytics.track("me_read_receipt_clicked", mapOf("type" to eventNameTitle))
                    }
                }


            }

        }
        // The list is submitted before the adapter is attached; it and list are the same object
        // here.
        meProductsHorizontalListAdapter.submitList(list)
        recyclerView.adapter = meProductsHorizontalListAdapter
    }
}

/**
 * str is the format pattern and s its only argument; for example, "%s left" with "3" gives "3
 * left". When s is null, the TextView keeps its previous text.
 */
fun appendString(view: TextView, str: String, s: String?) {
    s?.let {
        val data = String.format(str, s)
        view.text = data
    }
}
