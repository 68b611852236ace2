// Part of the image cropper stand-in (package com.cropper; not served): picks an image when none is given, crops the
// largest centred area of the aspect ratio, enlarges it to the minimum result size if needed and returns its file Uri.
package com.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        else crop(source);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) crop(data.getData());
        else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void crop(Uri source) {
        Intent in = getIntent();
        try (InputStream stream = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) throw new IllegalStateException("Failed to decode image");
            if (in.getBooleanExtra(CropImage.EXTRA_FIXED, false))
                bitmap = CropImageView.centerCrop(bitmap, in.getIntExtra(CropImage.EXTRA_ASPECT_X, 1), in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1));
            int minW = in.getIntExtra(CropImage.EXTRA_MIN_W, 0), minH = in.getIntExtra(CropImage.EXTRA_MIN_H, 0);
            if (bitmap.getWidth() < minW || bitmap.getHeight() < minH) {
                float scale = Math.max((float) minW / bitmap.getWidth(), (float) minH / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            // Any failure, whether decoding, reading or writing, returns RESULT_CANCELED with no
            // intent, unlike the library, which returns its own error result code with the
            // exception attached.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
