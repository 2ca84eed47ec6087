/* Stand-in for the AMap 3D map SDK (served one is native; the map is a renderer): a move of the map's camera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
