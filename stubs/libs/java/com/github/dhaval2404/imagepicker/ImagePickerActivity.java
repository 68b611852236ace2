// Part of the ImagePicker stand-in (com.github.dhaval2404:imagepicker, not served): picks or takes a photo, then crops it
// square if asked, scales it within the maximum size, compresses it under the size limit and returns its file Uri (and path).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {
    private static final int PICK = 1, CAPTURE = 2;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            return;
        }
        try {
            if (getIntent().getIntExtra(ImagePicker.EXTRA_SOURCE, 0) == 2) {
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), CAPTURE);
            } else {
                // Unlike the library, which lets the user choose camera or gallery when neither is
                // set, every source but 2 opens the gallery straight away.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
            }
        } catch (Exception e) {
            fail(e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = requestCode == CAPTURE ? cameraUri : data == null ? null : data.getData();
        if (resultCode != RESULT_OK || source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            // As the library's result: the file's Uri, and its path as the extra "extra.file_path".
            File picked = process(source);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(picked)).putExtra("extra.file_path", picked.getAbsolutePath()));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private File process(Uri source) throws Exception {
        Intent in = getIntent();
        int maxW = in.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0), maxH = in.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        long maxKb = in.getLongExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0);
        Bitmap bitmap;
        try (InputStream stream = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(stream);
        }
        if (bitmap == null) throw new IllegalStateException("Failed to decode image");
        if (in.getBooleanExtra(ImagePicker.EXTRA_CROP_SQUARE, false)) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        if (maxW > 0 && maxH > 0 && (bitmap.getWidth() > maxW || bitmap.getHeight() > maxH)) {
            float scale = Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (maxKb > 0 && out.size() > maxKb * 1024 && quality > 0);
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        }
        return file;
    }

    private void fail(Exception e) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, String.valueOf(e.getMessage())));
        finish();
    }
}
