package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.brivonex.android.app.R;
import com.brivonex.android.app.services.ImageSharingJobService;

import java.io.File;

/**
 * Images shared in a chat: picks one (camera result code 1, written to the given path; gallery
 * result code 2) and hands the chosen file to the upload job.
 */
public class ImageUploader {

    public enum IMAGE_SOURCE {camera, gallery}

    public static void getImage(Activity activity, IMAGE_SOURCE source, String cameraFilePath) {
        Intent intent;
        int requestCode;
        if (source == IMAGE_SOURCE.camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                            "com.brivonex.android.app.provider", new File(cameraFilePath)))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            requestCode = 1;
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
            requestCode = 2;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            AlertsHandler.showMessage(activity, R.string.failedToLoad);
        }
    }

    /** Compresses the image (WebP where supported, else JPEG) and uploads it as the message's picture. */
    public static void onImageSelected(Context aContext, String filePath, String messageId, String matchId, String source) {
        ImageSharingJobService.startActionCompressAndSave(aContext, Utility.isWebPSupported() ? 1 : 2,
                filePath, messageId, matchId, source);
    }
}
