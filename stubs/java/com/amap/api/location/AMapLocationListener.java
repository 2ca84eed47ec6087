/* Stand-in for the AMap location SDK (served one is native; location is a device): told of each location fix. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
