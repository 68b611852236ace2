/*
 * Base for the app's activities. On each create it calls Utility.disableScreenShot and applies the
 * manifest label as the title. It wraps the base context through LocaleManager before onCreate
 * runs, and hands every activity result to each fragment the activity holds. On each start it
 * posts a main-thread task that asks the MoEngage helper to show an in-app message. It also offers
 * helpers for a back-arrow toolbar, a custom error toast, and the top margin of the notification
 * list.
 */
package com.brivonex.android.v2.app.commons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.moengage.inapp.MoEInAppHelper;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.v2.utils.LocaleManager;

public abstract class BaseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, including the recreation after a configuration change,
        // because onCreate runs again then.
        Utility.disableScreenShot(this);
        resetTitles();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment receives every result whatever its request code, so fragments must filter
        // on requestCode themselves.
        if (getSupportFragmentManager() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    protected LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(this);
    }

    public BrivoNexApplication getApp() {
        return BrivoNexApplication.getInstance();
    }

    protected void setupToolbarWithBackIcon(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The arrow behaves like system back because it calls onBackPressed, so any override of
        // onBackPressed also applies to it.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setNavigationIcon(R.drawable.back_arrow_2);
        if (getSupportActionBar() != null) {
            // Clearing the action bar title leaves the toolbar free for custom content.
            getSupportActionBar().setTitle("");
        }
    }

    protected void inflateErrorToast(String text) {
        // Inflating with a null parent means the root's layout params from XML are dropped and the
        // toast's own are used.
        View custom_view = getLayoutInflater().inflate(R.layout.item_error_toast, null);
        Toast toast = new Toast(this);
        ((TextView) custom_view.findViewById(butterknife.R.id.text)).setText(text);
        toast.setView(custom_view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the labels that resetTitles loads already come from the
        // locale that LocaleManager chose.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    protected void resetTitles() {
        try {
            // The activity's manifest label is read from PackageManager; labelRes is 0 when no
            // label resource is declared, so the title is then left as it is.
            int label = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
            if (label != 0) {
                setTitle(label);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The activity is always known to its own package, so this branch only logs.
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting defers the in-app display until the current main-thread work, including the rest
        // of the start sequence, has finished.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                MoEInAppHelper.getInstance().showInApp(BaseActivity.this);
                handler.removeCallbacks(this);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The in-app helper is told of rotation and other configuration changes so it can adapt
        // any message on screen.
        MoEInAppHelper.getInstance().onConfigurationChanged();
    }

    /**
     * This sets a 24dp top margin on notificationRecyclerView and zeroes the other sides. For
     * example, at density 2.0 the margin is 48px. The layout must have that view, with
     * MarginLayoutParams, or this throws.
     */
    public void cafeNotificationMarginTopFullScreenFragment() {
        View notificationLayout = findViewById(R.id.notificationRecyclerView);
        int topMarginInt = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) notificationLayout.getLayoutParams();
        params.setMargins(0, topMarginInt, 0, 0);
        notificationLayout.setLayoutParams(params);
    }

    /**
     * This undoes the 24dp margin by zeroing all four sides of notificationRecyclerView.
     */
    public void removeCafeNotificationMarginTop() {
        View notificationLayout = findViewById(R.id.notificationRecyclerView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) notificationLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        notificationLayout.setLayoutParams(params);
    }
}
