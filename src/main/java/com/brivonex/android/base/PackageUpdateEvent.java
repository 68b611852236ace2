/*
 * Event carrying a PackageData reference, null until setPackageData stores the object it is given.
 */
package com.brivonex.android.base;

import com.brivonex.android.io.model.PackageData;

public class PackageUpdateEvent extends BaseEvent {
    private PackageData packageData;

    public PackageData getPackageData() {
        return packageData;
    }

    public void setPackageData(PackageData packageData) {
        this.packageData = packageData;
    }
}
