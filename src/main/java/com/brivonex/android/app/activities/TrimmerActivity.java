package com.brivonex.android.app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.OnTrimVideoListener;
import com.brivonex.android.app.views.VideoTrimmer;

import java.io.File;

/**
 * Trims the video file at the "path" extra. The result for the caller: trim_status "success" with
 * the trimmed file's path, isMuted and the "rotate" extra passed in; trim_status "error" when the
 * trim fails; RESULT_CANCELED on cancel.
 */
public class TrimmerActivity extends AppCompatActivity implements OnTrimVideoListener {
    @BindView(R.id.video_trimmer)
    VideoTrimmer mVideoTrimmer;
    private Unbinder mUnbinder;
    private int mRotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);
        mUnbinder = ButterKnife.bind(this);
        String path = getIntent().getStringExtra("path");
        mRotate = getIntent().getIntExtra("rotate", 0);
        if (path == null) {
            errorOnTrim();
            return;
        }
        mVideoTrimmer.setOnTrimVideoListener(this);
        // The caller deletes the trimmed file once it is uploaded.
        mVideoTrimmer.setDestinationPath(new File(getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4").getPath());
        mVideoTrimmer.setVideoURI(Uri.fromFile(new File(path)));
    }

    @Override
    public void getResult(Uri uri) {
        setResult(RESULT_OK, new Intent().putExtra("trim_status", "success").putExtra("path", uri.getPath())
                .putExtra("isMuted", mVideoTrimmer.isMuted()).putExtra("rotate", mRotate));
        finish();
    }

    @Override
    public void cancelAction() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void errorOnTrim() {
        setResult(RESULT_OK, new Intent().putExtra("trim_status", "error"));
        finish();
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }
}
