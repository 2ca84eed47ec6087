/*
 * Hands a navigation to an installed map app (AMap, Baidu or Tencent) through the URI each app
 * takes, from a start point to an end point with its name.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * All members are static; each open method builds one map app's URI, marks a start point only when
 * one is given, and hands the URI to open, which starts that app's activity directly.
 */
public class MapUtil {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    private static boolean isInstallPackage(String packageName) {
        // Looks for the app's data directory instead of asking the package manager, which the
        // Context overload below does.
        return new File("/data/data/" + packageName).exists();
    }

    public static boolean isInstallPackage(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage limits the intent to that one app, so startActivity throws
        // ActivityNotFoundException when the app is absent; callers should check that the app is
        // installed first.
        intent.setPackage(packageName);
        // NEW_TASK lets a Context that is not an activity, such as the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A start of 0, 0 lets the map app start from where the device is. */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=telvavan");
        // Only slat is tested, so a start with latitude 0 is left out even when slon is not 0.
        if (slat != 0) {
            // Names go through Uri.encode so spaces or & in them cannot split the query;
            // coordinates are appended as Java's double text, e.g. 31.2.
            uri.append("&sname=").append(Uri.encode(sname)).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(Uri.encode(dname))
                .append("&dev=0&t=0");
        open(context, PN_GAODE_MAP, uri.toString());
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // coord_type=gcj02 declares to the app that both points are GCJ-02 coordinates.
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02");
        if (slat != 0) {
            // With slat 31.2, slon 121.5 and sname A, this appends
            // &origin=latlng:31.2,121.5|name:A.
            uri.append("&origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(Uri.encode(sname));
        }
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(Uri.encode(dname));
        open(context, PN_BAIDU_MAP, uri.toString());
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=telvavan");
        if (slat != 0) {
            uri.append("&from=").append(Uri.encode(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        // The name and the coordinate go in separate parameters here, e.g.
        // &to=B&tocoord=31.2,121.5.
        uri.append("&to=").append(Uri.encode(dname)).append("&tocoord=").append(dlat).append(",").append(dlon);
        open(context, PN_TENCENT_MAP, uri.toString());
    }
}
