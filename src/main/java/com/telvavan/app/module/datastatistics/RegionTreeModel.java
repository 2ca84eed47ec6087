/*
 * Loads the hierarchy of regions, business units and departments from the ApiClient service and
 * turns it into RegionTreeBean lists. fetchRegionTree handles the reply like the chart models: it
 * decrypts when "randomId" is present, checks "code", then parses the "data" array.
 * parseRegionTree puts a preselected "all" entry, labeled with R.string.all, first in the region
 * list and in every unit and department list it builds. That synthetic entry is always the first
 * item of each list.
 */
package com.telvavan.app.module.datastatistics;

import android.content.Context;
import android.util.Log;

import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.datastatistics.bean.RegionTreeBean;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionTreeModel implements RegionTreeContract.Model {

    /**
     * Used to resolve the "all" label string, and parsing calls it directly, so it must be
     * non-null.
     */
    private Context context;

    public RegionTreeModel(Context context) {
        this.context = context;
    }

    @Override
    public void fetchRegionTree(DataCallback<List<RegionTreeBean>> callback) {
        // Takes no request body and goes through ApiClient rather than the FinanceClient used by
        // the chart models.
        ApiClient.getInstance().getApiService().getRegionTree().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        // Logs the raw body at error level, still encrypted if the server sent it
                        // wrapped.
                        Log.e("GetRegionTreeModel", "onResponse: "+result );
                        JSONObject objectResult = new JSONObject(result);
                        if (objectResult.has("randomId")) {
                            objectResult = new JSONObject(Aes.aesDecrypt(objectResult.getString("encryptData"), objectResult.getString("randomId")));
                        }
                        if(objectResult.getInt("code") == 0){
                            JSONArray jsonArray = objectResult.getJSONArray("data");
                            // null means a required id, name or nested list key was missing. An
                            // empty "data" array still succeeds, with a list holding only the
                            // "all" region.
                            List<RegionTreeBean> data = parseRegionTree(jsonArray);
                            if (data != null) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure("Invalid region tree data");
                            }
                        }else{
                            callback.onFailure(objectResult.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("GetRegionTreeModel", "onFailure: "+t.getMessage() );
                callback.onFailure(t.getMessage());

            }
        });
    }

    /**
     * Example: [{regionId:1, regionName:R, bUnitList:[{bUnitId:5, bUnitName:U,
     * deptList:[{deptId:9, deptName:D}]}]}] yields two regions, "all" and then R. R's units are
     * ["all", U], and U's departments are ["all", D]. Any missing key returns null for the whole
     * tree.
     */
    private List<RegionTreeBean> parseRegionTree(JSONArray jsonArray) {
        try {
            List<RegionTreeBean> regionList = new ArrayList<>();
            regionList.add(createAllRegion());
            for(int i=0;i<jsonArray.length();i++) {
                RegionTreeBean region = new RegionTreeBean();
                JSONObject regionObj = jsonArray.getJSONObject(i);
                region.setRegionId(regionObj.getLong("regionId"));
                region.setRegionName(regionObj.getString("regionName"));
                // Parse business units
                JSONArray bUnitArray = regionObj.getJSONArray("bUnitList");
                List<RegionTreeBean.UnitBean> bUnitList = new ArrayList<>();
                // The region's own "all" unit goes first, ahead of the server units, and holds a
                // single "all" department.
                bUnitList.add(createAllUnit(region));
                for(int j=0;j<bUnitArray.length();j++) {
                    JSONObject bUnitObj = bUnitArray.getJSONObject(j);
                    // UnitBean and DeptBean are inner classes, so each instance is created through
                    // its owning region.
                    RegionTreeBean.UnitBean bUnit = region.new UnitBean();
                    bUnit.setbUnitId(bUnitObj.getLong("bUnitId"));
                    bUnit.setbUnitName(bUnitObj.getString("bUnitName"));
                    JSONArray deptArray = bUnitObj.getJSONArray("deptList");
                    // Parse departments
                    List<RegionTreeBean.DeptBean> deptList = new ArrayList<>();
                    // Each real unit also gets a preselected "all" department ahead of its server
                    // departments. Its deptId is never set.
                    RegionTreeBean.DeptBean deptBean = region.new DeptBean();
                    deptBean.setDeptName(context.getString(R.string.all));
                    deptBean.setSelected(true);
                    deptList.add(deptBean);
                    for(int k=0;k<deptArray.length();k++) {
                        JSONObject deptObj = deptArray.getJSONObject(k);
                        RegionTreeBean.DeptBean dept = region.new DeptBean();
                        dept.setDeptId(deptObj.getLong("deptId"));
                        dept.setDeptName(deptObj.getString("deptName"));
                        deptList.add(dept);
                    }
                    bUnit.setDeptList(deptList);
                    bUnitList.add(bUnit);
                }
                region.setbUnitList(bUnitList);
                regionList.add(region);
            }
            return regionList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the synthetic first region, named from R.string.all and selected, with one "all" unit
     * that holds one "all" department. None of the three gets an id.
     */
    private RegionTreeBean createAllRegion() {
        RegionTreeBean regionBean = new RegionTreeBean();
        regionBean.setRegionName(context.getString(R.string.all));
        regionBean.setSelected(true);
        List<RegionTreeBean.UnitBean> bUnitList = new ArrayList<>();
        RegionTreeBean.UnitBean bUnitBean = regionBean.new UnitBean();
        bUnitBean.setbUnitName(context.getString(R.string.all));
        bUnitBean.setSelected(true);
        List<RegionTreeBean.DeptBean> deptList = new ArrayList<>();
        RegionTreeBean.DeptBean deptBean = regionBean.new DeptBean();
        deptBean.setDeptName(context.getString(R.string.all));
        deptBean.setSelected(true);
        deptList.add(deptBean);
        bUnitBean.setDeptList(deptList);
        bUnitList.add(bUnitBean);
        regionBean.setbUnitList(bUnitList);
        return regionBean;
    }

    /**
     * Builds the same "all" unit with one "all" department as createAllRegion, but as an inner
     * instance of the given real region.
     */
    private RegionTreeBean.UnitBean createAllUnit(RegionTreeBean region) {
        RegionTreeBean.UnitBean bUnitBean = region.new UnitBean();
        bUnitBean.setbUnitName(context.getString(R.string.all));
        bUnitBean.setSelected(true);
        List<RegionTreeBean.DeptBean> deptList = new ArrayList<>();
        RegionTreeBean.DeptBean deptBean = region.new DeptBean();
        deptBean.setDeptName(context.getString(R.string.all));
        deptBean.setSelected(true);
        deptList.add(deptBean);
        bUnitBean.setDeptList(deptList);
        return bUnitBean;
    }
}
