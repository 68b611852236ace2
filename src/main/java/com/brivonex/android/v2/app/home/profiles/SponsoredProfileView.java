/*
 * Display callbacks that SponsoredProfilePresenter calls in turn: the name, the media list with
 * its locked flag, the page indicator and the hashtags.
 */
package com.brivonex.android.v2.app.home.profiles;

import java.util.ArrayList;
import java.util.List;

public interface SponsoredProfileView {
    void showName(String name);
    void showMedia(ArrayList<String> media,boolean lockedProfile);
    void showPhotosIndicator();
    void showHashTags(List<String> hashtags);
}
