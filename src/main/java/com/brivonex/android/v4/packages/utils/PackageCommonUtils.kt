/*
 * Holds the list positions of the payment-method groups (UPI apps, wallets, cards, others and CRED
 * pay), each with a header position and a content position, and maps payment names to app package
 * names. setHeader and setAppContentSection move one group's position, picked by its gateway type
 * string. Every value lives on a singleton, so whatever last set a value wins for every reader.
 */
package com.brivonex.android.v4.packages.utils

import com.brivonex.android.io.model.PaymentMethods
import com.brivonex.android.v4.other.GATEWAYS_METHODS
import com.brivonex.android.v4.other.PaymentApp
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.UpiApp

object PackageCommonUtils {

    var UPI_APPS = 1
        set(UPI_APPS) {
            field = UPI_APPS
        }
    var HEADER_UPI_APPS = 0
        private set
    var HEADER_WALLETS = 2
        private set
    var WALLETS = 3
        set(WALLETS) {
            field = WALLETS
        }
    var HEADERS_CARDS = 4
        private set
    var CARDS = 5
        set(CARDS) {
            field = CARDS
        }
    var HEADER_OTHERS = 6
        private set
    var OTHERS = 7
        set(OTHERS) {
            field = OTHERS
        }
    var HEADER_CREDPAY = 8
        private set
    var CREDPAY = 9
        set(CREDPAY) {
            field = CREDPAY
        }

    /**
     * Returns a fallback package only when the source contains the upsell CTA name and the current
     * package is neither SPARK nor SELECT. For example, an upsell source that also contains SPARK
     * gives SPARK, any other upsell source gives SELECT, and every other case gives an empty
     * string.
     */
    fun getBackTrackPackageBySource(source: String, packageType: String): String {
        return if (packageType == ProductPackages.SPARK.packageName || packageType == ProductPackages.SELECT.packageName) ""
        else if (source.contains(ProductPackages.UPSELL_CTA.packageName)) {
            if (source.contains(ProductPackages.SPARK.packageName))
                ProductPackages.SPARK.packageName
            else
                ProductPackages.SELECT.packageName
        } else ""
    }

    /**
     * Both the CRED and CREDPAY names map to the CRED package, and an unknown name gives an empty
     * string.
     */
    fun getPackageName(apps: PaymentMethods): String {
        val appName: String = apps.name
        if (appName == UpiApp.PHONE_PE.app) {
            return PaymentApp.PHONE_PE.packageName
        }
        if (appName == UpiApp.GOOGLE_PAY.app) {
            return PaymentApp.GOOGLE_PAY.packageName
        }
        if (appName == UpiApp.PAYTM.app) {
            return PaymentApp.PAYTM.packageName
        }
        if (appName == UpiApp.BHIM.app) {
            return PaymentApp.BHIM_UPI.packageName
        }
        if (appName == UpiApp.CRED.app) {
            return PaymentApp.CRED.packageName
        }
        if (appName == UpiApp.CREDPAY.app) {
            return PaymentApp.CRED.packageName
        }
        return ""
    }

    /**
     * A type string that matches no gateway changes nothing, here and in setAppContentSection.
     */
    fun setHeader(header: Int, type: String) {
        if (type == GATEWAYS_METHODS.UPI.param) {
            HEADER_UPI_APPS = header
        } else if (type == GATEWAYS_METHODS.WALLET.param) {
            HEADER_WALLETS = header
        } else if (type == GATEWAYS_METHODS.CARD.param) {
            HEADERS_CARDS = header
        } else if (type == GATEWAYS_METHODS.OTHERS.param) {
            HEADER_OTHERS = header
        } else if (type == GATEWAYS_METHODS.CREDPAY.param) {
            HEADER_CREDPAY = header
        }
    }

    fun setAppContentSection(section: Int, type: String) {
        if (type == GATEWAYS_METHODS.UPI.param) {
            UPI_APPS = section
        } else if (type == GATEWAYS_METHODS.WALLET.param) {
            WALLETS = section
        } else if (type == GATEWAYS_METHODS.CARD.param) {
            CARDS = section
        } else if (type == GATEWAYS_METHODS.OTHERS.param) {
            OTHERS = section
        } else if (type == GATEWAYS_METHODS.CREDPAY.param) {
            CREDPAY = section
        }
    }

    /**
     * Puts only the content positions back to their starting odd values (1, 3, 5, 7, 9), leaving
     * any header positions set by setHeader as they are.
     */
    fun setMethodSectionsWithNoCred() {
        UPI_APPS = 1
        WALLETS = 3
        CARDS = 5
        OTHERS = 7
        CREDPAY = 9
    }
}
