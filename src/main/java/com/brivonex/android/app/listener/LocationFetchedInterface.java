/*
 * Callback that delivers an Android Location once it has been obtained.
 */
package com.brivonex.android.app.listener;

import android.location.Location;

public interface LocationFetchedInterface {
    void onLocationRecived(Location location);
}
