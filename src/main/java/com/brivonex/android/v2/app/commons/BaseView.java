/*
 * Contract for custom screen views: each supplies a layout and toast and keyboard actions, while
 * the loading, lifecycle and result hooks default to doing nothing.
 */
package com.brivonex.android.v2.app.commons;

import android.content.Intent;

public interface BaseView {

    int layoutResource();

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void hideKeyBoard();

    void showErrorToast(String error);

    void showToast(String text);

    void showLongToast(String text);

    void showNoInternetToast();

    default void onStart() {
    }

    default void onStop() {
    }

    default void onResult(int requestCode, int resultCode, Intent data) {

    }
}
