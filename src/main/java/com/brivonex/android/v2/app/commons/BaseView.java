package com.brivonex.android.v2.app.commons;

import android.content.Intent;

/**
 * Screen view contract. Loading and result hooks are no-ops by default.
 */
public interface BaseView {

    int layoutResource();

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void hideKeyBoard();

    void showErrorToast(String error);

    default void onResult(int requestCode, int resultCode, Intent data) {

    }
}
