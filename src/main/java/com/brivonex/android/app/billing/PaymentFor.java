package com.brivonex.android.app.billing;

/**
 * What a purchase buys. The key is what the purchases table stores; the names are the product
 * types of the packages API.
 */
public enum PaymentFor {
    spark(0), instaSpark(1), nitro(2), select(3), selectplus(4), likes_you(5);

    private final int mKey;

    PaymentFor(int key) {
        mKey = key;
    }

    public int getmKey() {
        return mKey;
    }
}
