/*
 * Talks to the app's Retrofit API service to list warehouses, warehouse positions, and boutique
 * and accessories types, and to save boutique and accessories records, handing each outcome to a
 * DataCallback asynchronously. Every call follows the same path. A JSON body is built, either from
 * a bean through GsonUtil or from a map, and the call is enqueued. In onResponse the body text is
 * read and unwrapped if it is encrypted, its code is checked, and the data part is either parsed
 * into beans or turned into a failure message. The private parse methods build bean lists from
 * JSON arrays. They wrap any JSON error in an IllegalStateException, which the caller's try block
 * reports through onFailure.
 */
package com.telvavan.app.module.warehouse.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.AccessoriesTypeBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.module.warehouse.bean.BoutiquesTypeBean;
import com.telvavan.app.module.warehouse.bean.WarehouseBean;
import com.telvavan.app.module.warehouse.bean.WarehousePositionTree;
import com.telvavan.app.module.warehouse.contract.WarehouseContract;
import com.telvavan.app.module.warehouse.request.WarehouseListRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarehouseRemoteImpl implements WarehouseContract.WarehouseModel {

    private Context context;

    public WarehouseRemoteImpl(Context context) {
        this.context = context;
    }

    /**
     * 获取仓库列表
     */
    @Override
    public void getWarehouseList(WarehouseListRequest request, final DataCallback<List<WarehouseBean>> callback) {
        // The request bean, serialized by GsonUtil.toJsonWithNull, is sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listWarehouses(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // A response that is not successful and a parse error are reported through
                    // onFailure, like the network failure below.
                    if (response.isSuccessful()) {
                        // ResponseBody.string() reads and closes the stream, so the body is read
                        // once and the text is reused for logging and parsing.
                        String responseData = response.body().string();
                        Log.e("BoutiquesParamsSaveMode", "onResponse " + responseData);
                        JSONObject json = new JSONObject(responseData);
                        // An envelope that contains randomId carries its real content in
                        // encryptData. Both strings go to Aes.aesDecrypt, and the decrypted text
                        // replaces json, so the code, msg and data checks below run on the
                        // decrypted envelope. A reply without randomId is used as it is.
                        if (json.has("randomId")) {
                            json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData"),
                                    json.getString("randomId")));
                        }
                        // A code of 0 means success, and any other code sends the server's msg to
                        // onFailure. For example,
                        // {"code":0,"data":{"list":[{"id":"7","name":"Main"}]}} produces one
                        // WarehouseBean with id "7" and name "Main".
                        if (json.getInt("code") == 0) {
                            callback.onSuccess(parseWarehouses(json.getJSONObject("data").getJSONArray("list")));
                        } else
                            callback.onFailure(json.getString("msg"));
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // When a parser fails, the message is built by
                    // IllegalStateException(Throwable), which uses the wrapped exception's
                    // toString.
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrived, for example on a network or I/O error.
                Log.e("BoutiquesParamsSaveMode", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }


    /**
     * On the first malformed entry parsing stops and the error is passed on to the caller instead
     * of a partial list; an empty array gives an empty list.
     */
    private List<WarehouseBean> parseWarehouses(JSONArray array){
        List<WarehouseBean> list = new ArrayList<>();
        try {
            for (int i=0;i<array.length();i++){
                JSONObject object = array.getJSONObject(i);
                WarehouseBean bean = new WarehouseBean();
                // Both keys are required, because getString throws when a key is missing. A
                // numeric id is returned as its string form.
                bean.setId(object.getString("id"));
                bean.setName(object.getString("name"));
                list.add(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
            // The unchecked wrapper lets the error leave this method without a throws clause. It
            // is caught by the catch(Exception) in onResponse.
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * 获取仓库货位数据
     */
    @Override
    public void getWarehousePositions(String warehouseId, DataCallback<List<WarehousePositionTree>> callback) {
        // Builds the body {"isfilter":1,"warehouseId":<id>} from a map rather than from a request
        // bean.
        Map<String,Object> map = new HashMap<>();
        map.put("isfilter",1);
        map.put("warehouseId",warehouseId);
        JSONObject json = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),json.toString());
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listWarehousePositions(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseData = response.body().string();
                        Log.e("BoutiquesParamsSaveMode", "onResponse " + responseData);
                        JSONObject json = new JSONObject(responseData);
                        if (json.has("randomId")) {
                            json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData"),
                                    json.getString("randomId")));
                        }
                        if (json.getInt("code") == 0) {
                            // Unlike the list calls, here data is itself the array of areas, not
                            // an object with a list field.
                            callback.onSuccess(parseWarehousePositions(json.getJSONArray("data")));
                        } else
                            callback.onFailure(json.getString("msg"));
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("BoutiquesParamsSaveMode", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 解析仓库货位
     */
    private List<WarehousePositionTree> parseWarehousePositions(JSONArray array){
        // Turns the reply into four nested levels: area, shelf, layer and seat. For example,
        // [{"areaNum":"A","shelfNums":[{"shelfNum":"01","layerNums":[{"layerNum":"1","seatNums":["1","2"]}]}]}]
        // produces one area "A" holding one shelf "01", which holds one layer "1" with seats "1"
        // and "2". An empty array produces an empty list.
        List<WarehousePositionTree> list = new ArrayList<>();
        try {
            //1.区域
            for (int i=0;i<array.length();i++){
                WarehousePositionTree positionTree = new WarehousePositionTree();
                JSONObject areaObj = array.getJSONObject(i);
                positionTree.setAreaNum(areaObj.getString("areaNum"));
                JSONArray childArray1 = areaObj.getJSONArray("shelfNums");
                List<WarehousePositionTree.ShelfNumTree> list1 = new ArrayList<>();
                //2.货架
                for (int j=0;j<childArray1.length();j++){
                    JSONObject childObj = childArray1.getJSONObject(j);
                    // ShelfNumTree, LayerNumTree and SeatNum are inner classes, so each one is
                    // created through the area object it belongs to.
                    WarehousePositionTree.ShelfNumTree shelfNumTree = positionTree.new ShelfNumTree();
                    shelfNumTree.setShelfNum(childObj.getString("shelfNum"));
                    JSONArray childArray2 = childObj.getJSONArray("layerNums");
                    List<WarehousePositionTree.LayerNumTree> list2 = new ArrayList<>();
                    //3.层
                    for (int k=0;k<childArray2.length();k++){
                        JSONObject childObj2 = childArray2.getJSONObject(k);
                        WarehousePositionTree.LayerNumTree layerNumTree = positionTree.new LayerNumTree();
                        layerNumTree.setLayerNum(childObj2.getString("layerNum"));
                        JSONArray childArray3 = childObj2.getJSONArray("seatNums");
                        List<WarehousePositionTree.SeatNum> list3 = new ArrayList<>();
                        //4.位
                        for (int m=0;m<childArray3.length();m++){
                            WarehousePositionTree.SeatNum seatNum =positionTree.new SeatNum();
                            // Seats arrive as plain strings, not objects, and each string becomes
                            // a SeatNum name.
                            seatNum.setName(childArray3.getString(m));
                            list3.add(seatNum);
                        }
                        // Each child list is attached only after it has been filled, and every
                        // level starts with a new list, so no lists are shared between parents.
                        layerNumTree.setSeatNums(list3);
                        list2.add(layerNumTree);
                    }
                    shelfNumTree.setLayerNums(list2);
                    list1.add(shelfNumTree);
                }
                positionTree.setShelfNums(list1);
                list.add(positionTree);
            }
        }catch (Exception e){
            e.printStackTrace();
            // A missing key or a wrong type at any depth discards the whole result rather than
            // returning a partial tree. onResponse then reports the error as a failure.
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * 保存精品信息
     */
    @Override
    public void saveBoutique(BoutiqueBean boutiqueBean, final DataCallback<String> callback) {
        // The boutique bean is sent as the JSON body in the same way as the warehouse list
        // request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(boutiqueBean));
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().saveBoutique(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseData = response.body().string();
                        Log.e("BoutiquesParamsSaveMode", "onResponse " + responseData);
                        JSONObject json = new JSONObject(responseData);
                        if (json.has("randomId")) {
                            json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData"),
                                    json.getString("randomId")));
                        }
                        if (json.getInt("code") == 0) {
                            // On success the callback receives data.id. Because optString is used,
                            // a missing id does not fail the call, but a missing data object does,
                            // since getJSONObject throws.
                            callback.onSuccess(json.getJSONObject("data")
                                    .optString("id"));
                        } else
                            callback.onFailure(json.getString("msg"));
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("BoutiquesParamsSaveMode", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 保存配件信息
     */
    @Override
    public void saveAccessories(AccessoriesBean accessoriesBean, final DataCallback<String> callback) {
        // The accessories bean is serialized the same way as a boutique.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(accessoriesBean));
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().saveAccessories(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseData = response.body().string();
                        Log.e("BoutiquesParamsSaveMode", "onResponse " + responseData);
                        JSONObject json = new JSONObject(responseData);
                        if (json.has("randomId")) {
                            json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData"),
                                    json.getString("randomId")));
                        }
                        if (json.getInt("code") == 0) {
                            // The saved record's id is read from data.id, with the same tolerance
                            // for a missing id as in saveBoutique.
                            callback.onSuccess(json.getJSONObject("data")
                                    .optString("id"));
                        } else callback.onFailure(json.getString("msg"));
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("BoutiquesParamsSaveMode", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 获取精品类型列表
     */
    @Override
    public void getBoutiquesTypes(final DataCallback<List<BoutiquesTypeBean>> callback) {
        // This call takes no body or parameters.
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listBoutiqueTypes();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseData = response.body().string();
                        Log.e("BoutiquesParamsSaveMode", "onResponse " + responseData);
                        JSONObject json = new JSONObject(responseData);
                        if (json.has("randomId")) {
                            json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData"),
                                    json.getString("randomId")));
                        }
                        if (json.getInt("code") == 0) {
                            // The type list is read from data.list, and each entry becomes a
                            // BoutiquesTypeBean.
                            callback.onSuccess(parseBoutiqueTypes(json.getJSONObject("data").getJSONArray("list")));
                        } else
                            callback.onFailure(json.getString("msg"));
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("BoutiquesParamsSaveMode", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }


    /**
     * A malformed entry stops parsing and the error is passed on instead of a partial list.
     */
    private List<BoutiquesTypeBean> parseBoutiqueTypes(JSONArray array){
        List<BoutiquesTypeBean> list = new ArrayList<>();
        try {
            for (int i=0;i<array.length();i++){
                JSONObject object = array.getJSONObject(i);
                BoutiquesTypeBean bean = new BoutiquesTypeBean();
                // Both boutiqueTypeId and boutiqueTypeName must be present in every entry.
                bean.setBoutiqueTypeId(object.getString("boutiqueTypeId"));
                bean.setBoutiqueTypeName(object.getString("boutiqueTypeName"));
                list.add(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * 获取配件类型列表
     */
    @Override
    public void getAccessoriesTypes(final DataCallback<List<AccessoriesTypeBean>> callback) {
        // Like the boutique types call, this request is sent without a body.
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listAccessoriesTypes();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseData = response.body().string();
                        Log.e("BoutiquesParamsSaveMode", "onResponse " + responseData);
                        JSONObject json = new JSONObject(responseData);
                        if (json.has("randomId")) {
                            json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData"),
                                    json.getString("randomId")));
                        }
                        if (json.getInt("code") == 0) {
                            // The accessories type entries are taken from data.list.
                            callback.onSuccess(parseAccessoriesTypes(json.getJSONObject("data").getJSONArray("list")));
                        } else
                            callback.onFailure(json.getString("msg"));
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("BoutiquesParamsSaveMode", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * A malformed entry stops parsing and the error is passed on instead of a partial list.
     */
    private List<AccessoriesTypeBean> parseAccessoriesTypes(JSONArray array){
        List<AccessoriesTypeBean> list = new ArrayList<>();
        try {
            for (int i=0;i<array.length();i++){
                JSONObject object = array.getJSONObject(i);
                AccessoriesTypeBean bean = new AccessoriesTypeBean();
                // Both keys are required, so a missing one rejects the whole list.
                bean.setAccessoriesTypeId(object.getString("accessoriesTypeId"));
                bean.setAccessoriesTypeName(object.getString("accessoriesTypeName"));
                list.add(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return list;
    }




}
