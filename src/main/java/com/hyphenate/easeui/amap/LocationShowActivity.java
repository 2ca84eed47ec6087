/*
 * Shows one place, passed in through the launching Intent, on an AMap map and also locates the
 * device once so both positions can be seen. onCreate runs initView, which creates the map, then
 * initListener, which wires the buttons and builds the location listener, then initDatas.
 * initDatas reads the extras, fills the title and address, and calls refreshMap, which centres on
 * the target, drops its marker and starts a location request. Each location callback stops the
 * client, and a successful fix moves the camera to the device, adds a blue marker there and puts
 * the target marker back. The navigate button opens a bottom popup that hands the target to
 * installed map apps.
 */
package com.hyphenate.easeui.amap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.MapUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the listeners: the map, the two markers, the last fix,
 * the current zoom and the target coordinates.
 */
public class LocationShowActivity extends AppCompatActivity {

    private static final String TAG = "LocationShowActivity";

    private ImageButton btnBack;
    private ImageButton btnNavigation;
    private MapView mapView;
    private TextView tvLocationTitle;
    private TextView tvLocationAddress;

    private Context mContext;
    private ImageButton ibLocation;
    private RelativeLayout rootView;
    /**
     * A new popup is created on every showNavigationDialog call and replaces the previous one
     * here; the popup's own click listeners dismiss it.
     */
    PopupWindow navigationDialog;

    /**
     * Assigned in initMapView; initListener and every marker method assume it is already set.
     */
    private AMap aMap;
    /**
     * Target marker, created on the first refleshMark call and moved on later calls.
     */
    private Marker mMarker;

    /**
     * Device marker, created on the first refreshLocationMark call and moved on later calls.
     */
    private Marker mLocationGpsMarker;

    /**
     * Stays null until the first startLocation, so stopLocation and onDestroy check it first.
     */
    private AMapLocationClient locationClient = null;
    /**
     * initLocation replaces this with getDefaultOption when it first creates the client, which is
     * before startLocation passes it on.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Last successful fix; it stays null until one arrives, and the locate button's behaviour
     * depends on it.
     */
    private AMapLocation location;
    private AMapLocationListener mAMapLocationListener;
    /**
     * Shared by both camera moves, so recentering keeps whatever zoom the user last settled on
     * after a fix.
     */
    private float zoom = 14f;

    /**
     * Target coordinates from the Intent; both are 0 when the extras are absent.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_show);
        mContext = this;
        // initView must come first because initListener registers a camera listener on aMap.
        // initListener must run before initDatas because the location client created there takes
        // mAMapLocationListener as it is at that moment.
        initView();
        initListener();
        initDatas();
    }

    /**
     * MapView needs its host's lifecycle calls forwarded, here and in onPause, onSaveInstanceState
     * and onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any request still running before the map and client are destroyed.
        stopLocation();
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    private void initView() {
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnNavigation = (ImageButton) findViewById(R.id.btn_navigation);
        mapView = (MapView) findViewById(R.id.map_view);
        tvLocationTitle = (TextView) findViewById(R.id.tv_location_title);
        ibLocation = (ImageButton) findViewById(R.id.ib_location);
        tvLocationAddress = (TextView) findViewById(R.id.tv_location_address);
        rootView = (RelativeLayout) findViewById(R.id.rootView);

        // Creates aMap here so it exists before initListener runs.
        initMapView();

    }

    private void initDatas() {
        final Intent intent = getIntent();
        if (null != intent) {
            try {
                // The "address" extra is expected to be JSON with positionName and
                // positionAddress. If it does not parse or a key is missing, the catch shows the
                // raw string as the title and hides the address line.
                JSONObject positionInfo = new JSONObject(intent.getStringExtra("address"));
                Log.e(TAG, "initDatas: " + positionInfo.toString());
                tvLocationTitle.setText(positionInfo.getString("positionName"));
                tvLocationAddress.setText(positionInfo.getString("positionAddress"));
            } catch (JSONException e) {
                e.printStackTrace();
                tvLocationTitle.setText(intent.getStringExtra("address"));
                tvLocationAddress.setVisibility(View.GONE);
            }
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            // Runs even when the JSON failed to parse, so the map still shows the coordinates.
            refreshMap(latitude, longitude);
        }
    }

    private void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNavigationDialog();
            }
        });
        // With no fix yet this starts a new one-shot request. Otherwise it recentres on the cached
        // fix without asking again.
        ibLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ibLocation.setBackgroundResource(R.drawable.icon_location_light);
                if (location == null) {
                    startLocation();
                } else {
                    doWhenLocationSuccess();
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The check on location means zoom changes made before the first fix are ignored.
                // For example, a user who pinches to 17 after a fix and then taps locate is
                // recentred at 17, not 14.
                if (location != null && cameraPosition != null) {
                    ibLocation.setBackgroundResource(R.drawable.icon_location_n);
                    zoom = cameraPosition.zoom;
                }
            }
        });
        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    try {
                        // Stopping inside every callback, error or success, makes each
                        // startLocation produce a single update.
                        stopLocation();
                        // A non-zero code is only logged and location stays null, so the next tap
                        // on the locate button tries again.
                        if (aMapLocation.getErrorCode() == 0) {
                            location = aMapLocation;
                            Log.e(TAG, "onLocationChanged: location Success");
                            doWhenLocationSuccess();
                        } else {
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * initLocation must run first, because the client is null on the first call.
     */
    public void startLocation() {
        initLocation();
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The client and listener are set up only once; later calls reuse them.
        if (locationClient == null) {
            // 初始化定位
            locationClient = new AMapLocationClient(getApplicationContext());
            // 初始化定位参数
            locationOption = getDefaultOption();
            // 设置定位监听
            locationClient.setLocationListener(mAMapLocationListener);
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // setLocationProtocol is a static call, so it changes the class-wide protocol setting
        // rather than a field of mOption.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否gps优先
        mOption.setGpsFirst(false);
        mOption.setOnceLocationLatest(false);
        //设置网络请求协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器
        mOption.setSensorEnable(false);
        //设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //设置是否允许模拟位置
        mOption.setMockEnable(true);
        return mOption;
    }

    /**
     * Requires location to be non-null; both callers guarantee it. The target marker is set again
     * from the fields so it stays at the Intent's position.
     */
    private void doWhenLocationSuccess() {
        moveMapCamera(location.getLatitude(), location.getLongitude());
        refreshLocationMark(location.getLatitude(), location.getLongitude());
        refleshMark(latitude, longitude);
    }

    /**
     * 改变地图中心点
     */
    private void moveMapCamera(double lat, double lng) {
        if (null != aMap) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        }
    }

    /**
     * The marker is created once with its icon and then only moved; reloadMap redraws after the
     * move.
     */
    private void refleshMark(double lat, double lng) {
        if (mMarker == null) {
            mMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.drawable.location_on_map)))
                    .draggable(true));
        }
        mMarker.setPosition(new LatLng(lat, lng));
        aMap.reloadMap();
    }

    /**
     * Same create-once-then-move pattern as refleshMark, and it also switches the locate button to
     * its lit icon.
     */
    private void refreshLocationMark(double lat, double lng) {
        if (null == mLocationGpsMarker) {
            mLocationGpsMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.drawable.location_blue)))
                    .draggable(true));
        }
        mLocationGpsMarker.setPosition(new LatLng(lat, lng));
        aMap.reloadMap();
        ibLocation.setBackgroundResource(R.drawable.icon_location_light);
    }

    /**
     * The popup fills the screen and is focusable. The window is dimmed to 0.6 while it shows, and
     * the dismiss listener restores it to 1.
     */
    private void showNavigationDialog() {
        View parentView = View.inflate(this, R.layout.popupwindow_navigation, null);
        navigationDialog = new PopupWindow(parentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        navigationDialog.setFocusable(true);
        navigationDialog.setOutsideTouchable(true);
        navigationDialog.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(this, 0.6f);
        navigationDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(LocationShowActivity.this, 1f);
            }
        });
        navigationDialog.setAnimationStyle(R.style.AnimationFromBottom);
        navigationDialog.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        TextView tvMessage = (TextView) parentView.findViewById(R.id.tv_message);
        tvMessage.setText("导航到" + tvLocationTitle.getText().toString());
        //高德地图
        View amapBtn = parentView.findViewById(R.id.btn_amap);
        //百度地图
        TextView baiduMapBtn = (TextView) parentView.findViewById(R.id.btn_baidumap);
        //腾讯地图
        TextView tencentMapBtn = (TextView) parentView.findViewById(R.id.btn_tencentmap);
        //取消
        View cancelBtn = parentView.findViewById(R.id.btn_cancel);
        // Baidu and Tencent buttons appear only when those apps are detected. The AMap button is
        // always shown and checks for its app only when clicked, in toAMap.
        baiduMapBtn.setVisibility(MapUtil.isBaiduMapInstalled() ? View.VISIBLE : View.GONE);
        tencentMapBtn.setVisibility(MapUtil.isTencentMapInstalled() ? View.VISIBLE : View.GONE);
        amapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAMap();
                navigationDialog.dismiss();
            }
        });
        baiduMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0, 0 and an empty string as the first three values, then the target
                // coordinates and the shown title.
                MapUtil.openBaiDuNavi(mContext, 0, 0, "", latitude, longitude, tvLocationTitle.getText().toString());
            }
        });
        tencentMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapUtil.openTencentMap(mContext, 0, 0, "", latitude, longitude, tvLocationTitle.getText().toString());
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDialog.dismiss();
            }
        });
        // Because the popup is full screen, a tap on its background reaches this view and closes
        // the popup. Taps on the buttons are handled by their own listeners.
        parentView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigationDialog.dismiss();
            }
        });
    }

    private void initMapView() {
        // A fresh Bundle is passed instead of savedInstanceState, so map state saved in
        // onSaveInstanceState is not restored here.
        mapView.onCreate(new Bundle());
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

    }

    /**
     * The parameters shadow the fields of the same names; this first move uses the starting zoom
     * of 14, and it then starts the device location request.
     */
    private void refreshMap(double latitude, double longitude) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        refleshMark(latitude, longitude);
        startLocation();
    }

    private void toAMap() {
        // Looks up the AMap app by package name and shows a short toast instead when it is absent.
        if (MapUtil.isInstallPackage(mContext, "com.autonavi.minimap")) {
            MapUtil.openGaoDeNavi(mContext, 0, 0, "", latitude, longitude, tvLocationTitle.getText().toString());
        } else {
            Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置页面的背景透明度
     *
     * @param bgAlpha 0.0-1.0
     */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        // Alpha applies to the whole window, so 0.6 dims everything behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);

    }

}
