/*
 * Builds the province, city and area tree from the districts.json asset. The asset is read into
 * one string and parsed with org.json, and each level's code and name are copied into beans nested
 * under their parent. The JSON must be an array of provinces, each with a citylist, each city with
 * an arealist. getCityLists then gives one city list per province, in province order.
 */
package com.telvavan.app.session;

import android.content.Context;

import com.telvavan.app.module.common.bean.AreaBean;
import com.telvavan.app.module.common.bean.CityBean;
import com.telvavan.app.module.common.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DistrictLoader {
    /**
     * Any exception, such as a missing key or a null asset text, is caught and the provinces
     * finished before it are returned. A province is added only after all its cities, so a
     * half-parsed one is never in the list.
     */
    public static List<ProvinceBean> loadProvinces(Context context) {
        List<ProvinceBean> provinces = new ArrayList<>();
        String asset = readAssetText(context, "districts.json");
        try {
            JSONArray json = new JSONArray(asset);
            for (int i = 0; i < json.length(); i++) {
                JSONObject pro = json.getJSONObject(i);
                ProvinceBean province = new ProvinceBean();
                province.setCode(pro.getString("code"));
                province.setName(pro.getString("name"));

                JSONArray citylist = pro.getJSONArray("citylist");
                List<CityBean> cityBeans = new ArrayList<>();
                for (int j = 0; j < citylist.length(); j++) {
                    JSONObject city = citylist.getJSONObject(j);
                    CityBean cityBean = new CityBean();
                    cityBean.setCode(city.getString("code"));
                    cityBean.setName(city.getString("name"));

                    JSONArray arealist = city.getJSONArray("arealist");
                    List<AreaBean> areaBeans = new ArrayList<>();
                    for (int k = 0; k < arealist.length(); k++) {
                        JSONObject area = arealist.getJSONObject(k);
                        AreaBean areaBean = new AreaBean();
                        areaBean.setCode(area.getString("code"));
                        areaBean.setName(area.getString("name"));
                        areaBeans.add(areaBean);
                    }

                    cityBean.setArealist(areaBeans);
                    cityBeans.add(cityBean);
                }
                province.setCitylist(cityBeans);
                provinces.add(province);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return provinces;
    }

    /**
     * Index i of the result is the city list of provinces.get(i).
     */
    public static List<List<CityBean>> getCityLists(List<ProvinceBean> provinces) {
        List<List<CityBean>> cityLists = new ArrayList<>();
        for (ProvinceBean bean : provinces) {
            cityLists.add(bean.getCitylist());
        }

        return cityLists;
    }

    /**
     * Lines are joined with no separator, so line breaks are dropped; returns null when the asset
     * cannot be opened or read.
     */
    public static String readAssetText(Context context, String name) {
        StringBuilder stringBuilder = new StringBuilder();
        String line = "";
        try {
            InputStream is = context.getResources().getAssets().open(name);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            br.close();
            isr.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return stringBuilder.toString();
    }
}
