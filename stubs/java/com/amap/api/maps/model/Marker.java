/* Stand-in for the AMap 3D map SDK (served one is native; the map is a renderer): a marker on the map. */
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
