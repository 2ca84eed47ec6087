/* Stand-in for the AMap 3D map SDK (served one is native; the map is a renderer): a plain panel that writes the camera centre and draws each marker as a dot around it. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8E4D8);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // degrees to pixels at this zoom: 256 px per tile, 2^zoom tiles round the world
        double scale = 256 * Math.pow(2, map.camera.zoom) / 360.0;
        paint.setColor(Color.RED);
        for (Marker marker : map.markers) {
            float x = (float) (cx + (marker.getPosition().longitude - map.camera.target.longitude) * scale);
            float y = (float) (cy - (marker.getPosition().latitude - map.camera.target.latitude) * scale);
            canvas.drawCircle(x, y, 12, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(28);
        canvas.drawText(map.camera.target.toString(), 16, 40, paint);
    }
}
