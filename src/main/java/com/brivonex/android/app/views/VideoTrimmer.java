/*
 * Builds its children in code: a VideoView filling the frame, the trim bar at the bottom and a
 * button row at the top. It listens to its own trim bar and copies each reported pin value into
 * mValues, seeking the video while a pin is dragged. Save reads mValues and the source URI and
 * runs trim on a worker thread, where MediaExtractor feeds samples into MediaMuxer. The outcome is
 * then posted back to the UI thread.
 */
package com.brivonex.android.app.views;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.OnRangeSeekBarListener;
import com.brivonex.android.app.listener.OnTrimVideoListener;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A video with its trim bar below: moving a pin of the bar shows the frame at that point of the
 * video (pin values are percent of its length). A bar on top holds cancel, mute and save: save
 * copies the part between the pins (from the key frame at or before the left pin, without
 * re-encoding) into the destination path as MPEG-4 and reports it to the OnTrimVideoListener.
 */
public class VideoTrimmer extends FrameLayout implements OnRangeSeekBarListener {
    private final VideoView mVideoView;
    private final RangeSeekBarView mRangeSeekBarView;
    private final CheckBox mMute;
    private final Button mSave;
    /**
     * The trim range in percent, mirrored from the trim bar callbacks; it starts as the whole
     * video.
     */
    private final float[] mValues = {0f, 100f};
    private Uri mSrc;
    private String mDestinationPath;
    private OnTrimVideoListener mOnTrimVideoListener;

    public VideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mRangeSeekBarView = new RangeSeekBarView(context, null);
        // Registering itself is what keeps mValues in step with the pins.
        mRangeSeekBarView.addOnRangeSeekBarListener(this);
        addView(mRangeSeekBarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (mOnTrimVideoListener != null) mOnTrimVideoListener.cancelAction();
        });
        bar.addView(cancel);
        mMute = new CheckBox(context);
        mMute.setText(R.string.mute);
        bar.addView(mMute, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mSave = new Button(context);
        mSave.setText(R.string.ok);
        mSave.setOnClickListener(v -> save());
        bar.addView(mSave);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setVideoURI(android.net.Uri uri) {
        mSrc = uri;
        mVideoView.setVideoURI(uri);
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        mOnTrimVideoListener = listener;
    }

    public void setDestinationPath(String path) {
        mDestinationPath = path;
    }

    public boolean isMuted() {
        return mMute.isChecked();
    }

    /** Trims off the main thread; the listener hears the result on it. Save works once. */
    private void save() {
        // Without a listener, a source or a destination nothing happens, and the button stays
        // enabled.
        if (mOnTrimVideoListener == null || mSrc == null || mDestinationPath == null) return;
        // Disabling the button keeps a second save from starting; nothing here enables it again.
        mSave.setEnabled(false);
        mVideoView.pause();
        // The range is copied before the thread starts, so moving a pin during the trim does not
        // change this run.
        final float from = mValues[0], to = mValues[1];
        final File out = new File(mDestinationPath);
        new Thread(() -> {
            boolean ok;
            try {
                trim(getContext(), mSrc, out, from, to);
                ok = true;
            } catch (IOException | RuntimeException e) {
                // A failed run removes the partial output file.
                out.delete();
                ok = false;
            }
            final boolean done = ok;
            // post hands the outcome to the UI thread, where the listener is called.
            post(() -> {
                if (done) mOnTrimVideoListener.getResult(Uri.fromFile(out));
                else mOnTrimVideoListener.errorOnTrim();
            });
        }).start();
    }

    /** Copies the audio and video samples between from and to (percent of the length), times shifted to start at 0. */
    private static void trim(Context context, Uri src, File out, float from, float to) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, src, null);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each extractor track index to its muxer track index, or -1 for a track that is
            // not copied.
            int[] tracks = new int[extractor.getTrackCount()];
            long durationUs = 0;
            // A 1 MiB buffer to start with, raised to the largest KEY_MAX_INPUT_SIZE so every
            // sample fits.
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                // Only audio and video tracks are selected, so the extractor never returns samples
                // of a track mapped to -1.
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) continue;
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                // The length used is that of the longest track.
                if (format.containsKey(MediaFormat.KEY_DURATION)) durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
            long startUs = (long) (durationUs * from / 100f);
            // E.g. a 10 s video (10 000 000 us) with pins at 20 and 75 gives a start of 2 000 000
            // and an end of 7 500 000; a right pin at 100, or an unknown duration, reads to the
            // end.
            long endUs = to >= 100f || durationUs <= 0 ? Long.MAX_VALUE : (long) (durationUs * to / 100f);
            // Seeking to the previous sync sample makes the output begin on a key frame, possibly
            // before the left pin.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // MediaMuxer needs every addTrack before start, and start before any writeSampleData.
            muxer.start();
            long firstUs = -1;
            int size;
            // A negative size means all selected tracks are exhausted.
            while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                long timeUs = extractor.getSampleTime();
                // Samples come interleaved across tracks, so the first sample past endUs ends the
                // copy for all of them.
                if (timeUs > endUs) break;
                if (firstUs < 0) firstUs = timeUs;
                // Times are shifted so the first written sample is at 0, e.g. 1 800 000 becomes 0;
                // an earlier sample of another track is clamped to 0.
                info.set(0, size, Math.max(0, timeUs - firstUs),
                        (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            // stop finalizes the file and is reached only when no step threw.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }

    @Override
    public void onSeek(RangeSeekBarView rangSeekBarView, int thumb, float value) {
        mValues[thumb] = value;
        // VideoView positions are milliseconds, e.g. a 60 000 ms video at 25 percent seeks to 15
        // 000.
        mVideoView.seekTo((int) (mVideoView.getDuration() * value / 100f));
    }

    @Override
    public void onSeekStart(RangeSeekBarView rangSeekBarView, int thumb, float value) {
        // Pausing keeps the shown frame on the dragged pin.
        mVideoView.pause();
    }

    @Override
    public void onSeekStop(RangeSeekBarView rangSeekBarView, int thumb, float value) {
        mValues[thumb] = value;
    }

    @Override
    public void onCreate(RangeSeekBarView rangSeekBarView, int thumb, float value) {
        mValues[thumb] = value;
    }
}
