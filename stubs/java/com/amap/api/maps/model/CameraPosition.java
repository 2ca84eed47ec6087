/* Stand-in for the AMap 3D map SDK (served one is native; the map is a renderer): where the map looks: its centre and zoom. */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
