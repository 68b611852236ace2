/*
 * Streams a file to OkHttp in segments of up to 2048 bytes and tracks progress as a whole
 * percentage. writeTo reads each segment into the sink's buffer, flushes it and posts a bus event
 * only when the percentage changes. getProgress and cancelUpload may be called from other threads,
 * which is why both fields are volatile.
 */
package com.brivonex.android.app.utility;

import android.content.Context;

import com.brivonex.android.app.bus.ImageUploadedProgress;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file upload body that keeps the share sent so far (0 to 100) and posts each change on the bus
 * as ImageUploadedProgress for referenceId. cancelUpload stops it at the next segment.
 */
public class CountingFileRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 2048;
    private final Context mContext;
    private final File mFile;
    private final String mContentType;
    private final String mReferenceId;
    private volatile int mProgress;
    private volatile boolean mCancelled;

    public CountingFileRequestBody(Context context, File file, String contentType, String referenceId) {
        mContext = context.getApplicationContext();
        mFile = file;
        mContentType = contentType;
        mReferenceId = referenceId;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mContentType);
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The floor of 1 keeps the division below from dividing by zero; an empty file reads
        // nothing and posts no event.
        long length = Math.max(1, contentLength()), sent = 0;
        try (Source source = Okio.source(mFile)) {
            // read returns -1 at end of file and otherwise moves up to SEGMENT_SIZE bytes into the
            // sink's buffer.
            for (long read; (read = source.read(sink.getBuffer(), SEGMENT_SIZE)) != -1; ) {
                // Checked after each read, so cancelling stops the body at the next segment with
                // an IOException that fails the call.
                if (mCancelled) {
                    throw new IOException("upload cancelled");
                }
                sent += read;
                sink.flush();
                // For a 5000-byte file the segments give 2048 * 100 / 5000 = 40, then 81, then
                // 100.
                int progress = (int) (sent * 100 / length);
                if (progress != mProgress) {
                    mProgress = progress;
                    Utility.fireBusEvent(mContext, true, new ImageUploadedProgress(mReferenceId, progress));
                }
            }
        }
    }

    public int getProgress() {
        return mProgress;
    }

    public void cancelUpload() {
        mCancelled = true;
    }
}
