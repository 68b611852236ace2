package com.brivonex.android.app.utility;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes an image as JPEG (quality 80) into a new file for upload.
 */
public class Compress {

    /** Null when the file could not be written. The bitmap is left for the caller to recycle. */
    public static File createFile(Bitmap bitmap) {
        File file = FilesHandler.createFile("compressed", "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
