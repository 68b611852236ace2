/*
 * Fills a SponsoredProfileView from one SponsoredProfile. start shows the name and merges photos
 * and videos into one media list. It shows that list, unlocked, with its page indicator only when
 * either list has items, and then shows hashtags when there are any. start can be called again for
 * another profile.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.app.Activity;

import com.brivonex.android.io.model.SponsoredProfile;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.ArrayList;

public class SponsoredProfilePresenter {
    private SponsoredProfileView sponsoredProfileView;
    private ArrayList<String> media;
    private final Activity activity;

    public SponsoredProfilePresenter(Activity activity, SponsoredProfileView sponsoredProfileView) {
        media = new ArrayList<>();
        this.activity = activity;
        this.sponsoredProfileView = sponsoredProfileView;
    }

    public void start(SponsoredProfile sponsoredProfile) {
        // Clearing first keeps a second call from appending to the previous profile's media.
        media.clear();
        sponsoredProfileView.showName(sponsoredProfile.fname);
        // Photos go in ahead of videos, so with two photos and one video the video becomes the
        // third page.
        if (!CollectionUtil.isEmpty(sponsoredProfile.photos))
            media.addAll(sponsoredProfile.photos);
        if (!CollectionUtil.isEmpty(sponsoredProfile.videos))
            media.addAll(sponsoredProfile.videos);
        if (!CollectionUtil.isEmpty(sponsoredProfile.photos) || !CollectionUtil.isEmpty(sponsoredProfile.videos)) {
            sponsoredProfileView.showMedia(media,false); // sponsored profile media is shown unlocked
            sponsoredProfileView.showPhotosIndicator();
        }

        if (!CollectionUtil.isEmpty(sponsoredProfile.hashTags))
            sponsoredProfileView.showHashTags(sponsoredProfile.hashTags);
    }

}
