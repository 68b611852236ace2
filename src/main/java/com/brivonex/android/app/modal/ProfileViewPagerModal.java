package com.brivonex.android.app.modal;

/**
 * One page of a profile's picture pager: a photo, or a video with its thumbnail, duration (in
 * seconds), mute flag and id.
 */
public class ProfileViewPagerModal {
    private final String mSource;
    private final String mThumbnailUrl;
    private final boolean isVideo;
    private final int mDuration;
    private final boolean isMuted;
    private final String mId;

    private ProfileViewPagerModal(String source, String thumbnailUrl, boolean isVideo,
                                  int duration, boolean isMuted, String id) {
        mSource = source;
        mThumbnailUrl = thumbnailUrl;
        this.isVideo = isVideo;
        mDuration = duration;
        this.isMuted = isMuted;
        mId = id;
    }

    /** One photo page per image; null images give an empty array. */
    public static ProfileViewPagerModal[] createImagesArrayFromImages(String[] images) {
        return createImagesArrayFromImagesAndVideos(images, null);
    }

    /** The photos first, then the videos, each in their given order. */
    public static ProfileViewPagerModal[] createImagesArrayFromImagesAndVideos(String[] images,
                                                                             VideoModal[] videos) {
        int imageCount = images != null ? images.length : 0;
        int videoCount = videos != null ? videos.length : 0;
        ProfileViewPagerModal[] pages = new ProfileViewPagerModal[imageCount + videoCount];
        for (int i = 0; i < imageCount; i++) {
            pages[i] = new ProfileViewPagerModal(images[i], images[i], false, 0, false, null);
        }
        for (int i = 0; i < videoCount; i++) {
            VideoModal video = videos[i];
            pages[imageCount + i] = new ProfileViewPagerModal(video.getUrl(), video.getThumbnail(),
                    true, video.getmDuration(), video.isMuted(), video.getmId());
        }
        return pages;
    }

    public String getmSource() {
        return mSource;
    }

    public String getmThumbnailUrl() {
        return mThumbnailUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public int getmDuration() {
        return mDuration;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public String getmId() {
        return mId;
    }
}
