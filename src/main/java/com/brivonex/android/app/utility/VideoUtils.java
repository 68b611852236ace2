/*
 * Static helpers that read video metadata through MediaMetadataRetriever, giving the duration,
 * rotation and dimensions, plus a format check against a fixed list of extensions. Each reader
 * opens a retriever, reads its keys and releases it in a finally block, even when reading fails.
 * Missing metadata gives a fallback value instead of an error, but parse errors and any checked
 * exception can still escape, since @SneakyThrows lets them through undeclared.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import com.amazonaws.regions.Regions;

import java.util.ArrayList;

import lombok.SneakyThrows;

public class VideoUtils {

    static final public Regions AWS_REGION_DEFAULT = Regions.US_EAST_1;
    /**
     * contains() is an exact, case-sensitive match, so "3gp" is rejected while "3GP" passes.
     */
    static final public ArrayList<String> UNSUPPORTED_VIDEO_FORMATS = new ArrayList<>();

    static {
        UNSUPPORTED_VIDEO_FORMATS.add("3gp");
        UNSUPPORTED_VIDEO_FORMATS.add("3gpp");
        UNSUPPORTED_VIDEO_FORMATS.add("gif");
        UNSUPPORTED_VIDEO_FORMATS.add("3g2");
    }

    @SneakyThrows
    public static long getVideoDurationMs(String videoPath) {
        // Stays -1 when the path is unset or the file reports no duration; a non-numeric duration
        // makes parseLong throw out of the method.
        long timeInMillisec = -1;
        if (Utility.isSet(videoPath)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String time;
            try {
                retriever.setDataSource(videoPath);
                time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                retriever.release();
            }
            if (time != null) {
                timeInMillisec = Long.parseLong(time);
            }
        }
        return timeInMillisec;
    }

    @SneakyThrows
    public static long getVideoDurationMs(Context context, Uri uri) {
        long timeInMillisec = -1;
        try {
            if (uri != null && Utility.isSet(uri.toString())) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String time;
                try {
                    retriever.setDataSource(context, uri);
                    time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    retriever.release();
                }
                if (time != null) {
                    timeInMillisec = Long.parseLong(time);
                }
            }
        } catch (IllegalArgumentException e) {
            return timeInMillisec;
        }
        return timeInMillisec;
    }

    public static boolean isVideoFormatSupported(String format) {
        boolean isSupported = Utility.isSet(format);
        isSupported &= !UNSUPPORTED_VIDEO_FORMATS.contains(format);
        return isSupported;
    }

    @SneakyThrows
    public static int getRotation(String videoPath) {
        // Below API 17 the rotation key is not read, and 0 is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            String rotation;
            try {
                metaRetriever.setDataSource(videoPath);
                rotation = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            } finally {
                metaRetriever.release();
            }
            if (rotation != null) {
                return Integer.parseInt(rotation);
            }
        }
        return 0;
    }

    @SneakyThrows
    public static VideoDimension getVideoDimensions(String videoPath) {
        // Defaults to a height of 1280 and a width of 720, kept if neither the metadata nor a
        // frame gives a size.
        VideoDimension videoDimension = new VideoDimension(1280, 720);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoPath);
            String mVideoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String mVideoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (Utility.isSet(mVideoWidth) && Utility.isSet(mVideoHeight)) {
                // init takes height first, so the height string is parsed first.
                videoDimension.init(Integer.parseInt(mVideoHeight), Integer.parseInt(mVideoWidth));
            } else {
                // If either size key is missing, the first frame is decoded and its bitmap size
                // used; a null frame keeps the defaults.
                Bitmap bmp = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
                if (bmp != null) {
                    videoDimension.init(bmp.getHeight(), bmp.getWidth());
                }
            }
        } finally {
            mediaMetadataRetriever.release();
        }
        return videoDimension;
    }

    /**
     * A mutable height and width holder; init overwrites both fields in place.
     */
    public static class VideoDimension {
        public int mHeight;
        public int mWidth;

        public VideoDimension(int height, int width) {
            mHeight = height;
            mWidth = width;
        }

        public void init(int height, int width) {
            mHeight = height;
            mWidth = width;
        }
    }
}
