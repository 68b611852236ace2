/*
 * Callback that receives the hashtag string that was selected.
 */
package com.brivonex.android.app.listener;

public interface OnHashtagSelected {
    void onHashtagSelected(String hashtag);

}
