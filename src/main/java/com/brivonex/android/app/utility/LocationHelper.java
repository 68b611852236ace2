/*
 * Finds the device's location and passes it to the listener. getLocation first checks the
 * permissions with request 105. If they are missing it returns, and the caller calls
 * onPermissionGranted once they are granted. It then prefers the network provider over GPS, and
 * opens the location settings (request 1203) when neither is on. It uses the last known fix when
 * there is one, else waits for a single update.
 */
package com.brivonex.android.app.utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.brivonex.android.app.listener.LocationFetchedInterface;

/**
 * Finds where the user is, for "nearby" lists. Asks for the location permission (request 105,
 * answered through onPermissionGranted) and, when location is switched off, opens its settings
 * (request 1203). The place found goes to the listener.
 */
public class LocationHelper {
    private final Activity mActivity;
    private final LocationFetchedInterface mListener;

    public LocationHelper(Activity activity, LocationFetchedInterface listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void onPermissionGranted() {
        getLocation();
    }

    @SuppressLint("MissingPermission")
    public void getLocation() {
        if (!PermissionsHelper.checkAndAskForPermission(mActivity,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 105)) {
            // Nothing is delivered here; the permission result must come back through
            // onPermissionGranted.
            return;
        }
        LocationManager manager = (LocationManager) mActivity.getSystemService(Activity.LOCATION_SERVICE);
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            // Returns after opening settings; nothing retries on its own, so getLocation has to be
            // called again.
            mActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1203);
            return;
        }
        // A cached fix is delivered at once, however old it may be.
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            mListener.onLocationRecived(last);
            return;
        }
        // Only one fix is delivered, on the main looper; the other callbacks are ignored.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                mListener.onLocationRecived(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }
}
