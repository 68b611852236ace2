/*
 * Hashtag callbacks: one passes the chosen HashTagsPicsModel, the other a clicked View together
 * with an int.
 */
package com.brivonex.android.v2.app.newonboarding.interfaces;

import android.view.View;

import com.brivonex.android.v2.app.newonboarding.model.HashTagsPicsModel;

public interface HashTagsListener {
    void  onHastagsSelect(HashTagsPicsModel position);
    void  onSelectedHashtags(View v ,int data);
}
