/*
 * Hosts the user photos fragment under a toolbar with back and done buttons, reads launch options
 * from the intent extras, and on exit either returns a result, refetches the user and opens
 * TMMainActivity, or simply finishes. It registers with EventBus in onCreate and unregisters in
 * onDestroy. Two main-thread subscribers keep the photo count that finishUserPhotos returns and
 * show or hide the done button. The done button's visibility also steers the back button: while it
 * is gone, back hides the fragment's guidelines instead of leaving.
 */
package com.brivonex.android.v2.app.userphotos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.HideVisibleEvent;
import com.brivonex.android.base.PhotoCountEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.FragmentHelper;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.TMMainActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPhotosActivity extends AppCompatActivity
        implements View.OnClickListener {
    UserPhotosFragment userPhotosFragment;
    /**
     * visible holds the flag from the last successful HideVisibleEvent.
     */
    private boolean isFromStreamAudition = false, visible;
    /**
     * Set by PhotoCountEvent and returned as the "photosLength" extra; stays 0 if no successful
     * event arrives.
     */
    private int photosLen = 0;
    private boolean isNewFlow = false;
    private boolean fromNotification = false;
    /**
     * Defaults to "" but becomes null when extras exist without a "source" key, which is why every
     * use checks for null.
     */
    private String sourceScreen = "";
    private String imagePathToUploadFromIntent = "";
    String gender = "";
    String source = "";
    /**
     * Reused across sendEvent calls; each call overwrites "screen_name".
     */
    Map<String, String> eventsMap = new HashMap<>();
    @BindView(R.id.toolbarLayout)
    Toolbar toolbar;
    @BindView(com.karumi.dexter.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.action_bar_back)
    ImageView actionBarBack;
    @BindView(R.id.user_photos_frame)
    FrameLayout userPhotosFrame;
    @BindView(R.id.done)
    Button done;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logr.d("UserPhotosActivity", "onCreate: ");

        setContentView(R.layout.user_photos_activity);
        // Binding must follow setContentView, since the views are looked up in the inflated layout
        // and setClickListeners uses them right after.
        ButterKnife.bind(this);

        Utility.disableScreenShot(this);
        EventBus.getDefault().register(this);

        gender = PreferenceManager.getDefaultSharedPreferences(this).getString("gender", "");
        Log.e("userPHoto", "inActivity");
        // Must run before addFragment, which builds the fragment from isNewFlow and
        // fromNotification.
        getIntentData();
        setClickListeners();
        setActionBarAction();
        addFragment();
        if (imagePathToUploadFromIntent != null && !imagePathToUploadFromIntent.equals("")) {

            myRunnable =
                    new Runnable() {
                        public void run() {
                        }
                    };
            // Posted after 500 ms; the runnable is kept in a field so onDestroy can remove it if
            // it is still pending.
            myHandler.postDelayed(myRunnable, 500);

        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        Logr.d("UserPhotosActivity", "onAttachFragment: ");
    }

    Runnable myRunnable;
    /**
     * Created while the activity is constructed, so it posts to the looper of that thread.
     */
    Handler myHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logr.d("UserPhotosActivity", "onDestroy: ");
        EventBus.getDefault().unregister(this);
        // myRunnable is only set when an upload image path came with the intent, hence the null
        // check.
        if (myRunnable != null) {
            myHandler.removeCallbacks(myRunnable);
        }
    }

    /**
     * Without extras every field keeps its default; with extras, missing boolean keys read as
     * false and missing string keys as null.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromStreamAudition = bundle.getBoolean("from_stream_audition");
            isNewFlow = bundle.getBoolean("newFlow");
            fromNotification = bundle.getBoolean("fromNotification");
            sourceScreen = bundle.getString("source");
            imagePathToUploadFromIntent = bundle.getString("direct_upload_image_path");
            source = bundle.getString("OPENING_SCREEN_NAME");
        }
    }

    private void setClickListeners() {
        actionBarBack.setOnClickListener(this);
        done.setOnClickListener(this);
    }

    private void setActionBarAction() {
        actionBarBack.setVisibility(View.VISIBLE);
    }

    private void addFragment() {
        userPhotosFragment = UserPhotosFragment.newInstance(isNewFlow, fromNotification);
        FragmentHelper.replaceFragment(this, userPhotosFragment, R.id.user_photos_frame);

    }

    /**
     * Refetches the user and stores it before finishing and starting TMMainActivity; on a network
     * error it only shows a toast and the activity stays open.
     */
    public void onHashtagsFilledAndUserUpdated() {

        User.fetchUserData(new ModelListener<User>() {
            @Override
            public void onResponse(User mUser) {
                Logr.d("UserPhotosActivity", "onResponse: ");
                User.setUser(mUser);
                finish();
                startActivity(new Intent(UserPhotosActivity.this, TMMainActivity.class));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(UserPhotosActivity.this,
                        R.string.network_problem, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back:
                // For "tm_cafe" the original intent is returned with RESULT_OK and no analytics
                // are sent; the break inside the if keeps the rest of the case from running.
                if (sourceScreen != null && sourceScreen.equals("tm_cafe")) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                    break;
                }
                // The done button is gone after a HideVisibleEvent with false; back then asks the
                // fragment to hide its guidelines and the activity stays.
                if (done.getVisibility() == android.view.View.GONE) {
                    userPhotosFragment.hidePhotoGuideLines();
                } else {
                    if (BrivoNexApplication.isFromMyProfile) {
                        // onBackPressed already tracks this event when isFromMyProfile is set and
                        // the stream-audition flag is not, so the event is sent here only when
                        // that flag is set, giving one event either way.
                        onBackPressed();
                        if (isFromStreamAudition) {
                            Analytics.track("my_gallery_back_button_clicked");
                        }
                    } else {
                        onBackPressed();
                        if (this.source != null && !this.source.isEmpty()) {
                            Map<String, String> map = new HashMap<>();
                            map.put("source", this.source);
                            Analytics.track("my_gallery_back_button_clicked", map);
                        } else {
                            Analytics.track("my_gallery_back_button_clicked");
                        }

                    }
                }
                break;
            case R.id.done:
                if (sourceScreen != null && sourceScreen.equals("tm_cafe")) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    // Read with a default of "novalue", so a missing gender falls through to the
                    // fromVerification check; "Male", "Female" or a set fromVerification flag
                    // refetch the user and open the main screen, anything else goes back.
                    String genderForCheck = PreferenceManager.getDefaultSharedPreferences(this).getString("gender", "novalue").toString();
                    Boolean fromVerification = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("fromVerification", false);
                    if (genderForCheck.equals("Male")) {
                        onHashtagsFilledAndUserUpdated();
                    } else if (genderForCheck.equals("Female")) {
                        onHashtagsFilledAndUserUpdated();
                    } else if (fromVerification) {
                        onHashtagsFilledAndUserUpdated();
                    } else {
                        onBackPressed();
                    }
                    // Both sendEvent and the track call below run, so each save outside "tm_cafe"
                    // sends two "my_gallery_saved" events: one carrying screen_name and one
                    // carrying source when it is present.
                    sendEvent("my_gallery_saved");
                    if (this.source != null && !this.source.isEmpty()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("source", this.source);
                        Analytics.track("my_gallery_saved", map);
                    } else {
                        Analytics.track("my_gallery_saved");
                    }
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Branches are checked in order, so "tm_cafe" wins over the stream-audition flag, which
        // wins over isFromMyProfile.
        if (sourceScreen != null && sourceScreen.equals("tm_cafe")) {
            setResult(RESULT_OK, getIntent());
            finish();
        } else if (isFromStreamAudition) {
            // Refetches the user and opens TMMainActivity; on error the message from ErrorHelper
            // is shown and the activity stays open.
            User.fetchUserData(new ModelListener<User>() {
                @Override
                public void onResponse(User mUser) {
                    User.setUser(mUser);
                    startActivity(new Intent(UserPhotosActivity.this, TMMainActivity.class));
                    finish();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.error(UserPhotosActivity.this, ErrorHelper.getMsg(error));
                }
            });
        } else if (BrivoNexApplication.isFromMyProfile) {
            Analytics.track("my_gallery_back_button_clicked");
            finishUserPhotos();
        } else {
            finishUserPhotos();
        }
    }

    /**
     * An empty sourceScreen sends the bare event; otherwise the map is attached, e.g. sourceScreen
     * "profile" gives {"screen_name": "profile"}, and a null sourceScreen sends the map with a
     * null value.
     */
    private void sendEvent(String eventName) {
        eventsMap.put("screen_name", sourceScreen);

        if (sourceScreen != null && sourceScreen.equals("")) {
            Analytics.track(eventName);
        } else {
            Analytics.track(eventName, eventsMap);
        }
    }

    /**
     * Returns a fresh intent carrying only the photo count, unlike the "tm_cafe" exits, which hand
     * back the launching intent.
     */
    private void finishUserPhotos() {
        Intent intent = new Intent();
        intent.putExtra("photosLength", photosLen);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoCountEvent photoCountEvent) {
        // Only events that BaseEvent reports as successful update the count.
        if (BaseEvent.eventSuccessData(photoCountEvent)) {
            photosLen = (int) photoCountEvent.getData();
            Logr.d("UserPhotosActivity", "onEvent: " + photosLen);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideVisibleEvent hideVisibleEvent) {
        // The visibility set here is what onClick reads to decide whether back hides the
        // guidelines or leaves.
        if (BaseEvent.eventSuccessData(hideVisibleEvent)) {
            visible = hideVisibleEvent.isVisible();
            if (visible) {
                done.setVisibility(android.view.View.VISIBLE);
            } else {
                done.setVisibility(android.view.View.GONE);
            }
        }
    }
}
