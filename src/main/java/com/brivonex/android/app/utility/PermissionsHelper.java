package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivonex.android.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the ones still missing, and after a denial tells the user and
 * offers the app's settings page.
 */
public class PermissionsHelper {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkAndAskForPermission(Activity activity, String permission, int requestCode) {
        return checkAndAskForPermission(activity, new String[]{permission}, requestCode);
    }

    /**
     * True when all are granted already. Otherwise the missing ones are asked for, the answer
     * arriving in the activity's onRequestPermissionsResult with requestCode, and false is returned.
     */
    public static boolean checkAndAskForPermission(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    public static void handlePermissionDenied(final Activity activity, int messageId) {
        handlePermissionDeniedWithActionToast(activity, messageId, R.string.permission_message_btn_give_permission,
                v -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null))));
    }

    public static void handlePermissionDeniedWithActionToast(Activity activity, int messageId, int actionId,
                                                             View.OnClickListener listener) {
        AlertsHandler.showMessageWithAction(activity, messageId, actionId, listener);
    }
}
