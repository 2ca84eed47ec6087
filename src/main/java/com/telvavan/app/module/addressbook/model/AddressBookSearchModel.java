/*
 * Searches the address book for groups and staff matching a keyword and returns both kinds of
 * result in one SparseArray. search posts keyWord and staffId as a JSON object and unwraps an
 * encrypted reply when randomId is present. On code 0 it hands data to parseSearchResult. That
 * parser fills key 0 with GroupBean entries from groupList and key 1 with StaffBean entries from
 * staffList, and callers pick the lists by these keys. Every failure reaches the caller as
 * onFailure with a message.
 */
package com.telvavan.app.module.addressbook.model;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.ListContract;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通讯录搜索群组/员工
 *
 */
public class AddressBookSearchModel implements ListContract.ListLoader {

    private Context context;

    public AddressBookSearchModel(Context context) {
        this.context = context;
    }

    @Override
    public void search(long staffId, String keyWord, final DataCallback<SparseArray<List>> callback) {
        // Object values keep staffId numeric in the JSON while keyWord stays a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyWord", keyWord);
        params.put("staffId", staffId);

        JSONObject jsonObject = new JSONObject(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());
        ApiClient.getInstance().getApiService().getStaffAndGroupList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String string = response.body().string();
                        Log.e("AddressBookSearchModel", "onResponse: " + string);
                        JSONObject root = new JSONObject(string);
                        // When randomId is present, the decrypted encryptData replaces root, so
                        // code, msg and data come from the inner payload.
                        if (root.has("randomId")) {
                            String randomId = root.getString("randomId");
                            String encryptData = root.getString("encryptData");

                            String decryptData = Aes.aesDecrypt(encryptData, randomId);
                            root = new JSONObject(decryptData);
                        }
                        int code = root.getInt("code");
                        if (code == 0) {
                            JSONObject data = root.getJSONObject("data");
                            // parseSearchResult throws IllegalStateException on a JSON error, and
                            // the catch of Exception below turns it into onFailure.
                            SparseArray<List> searchResult = parseSearchResult(data);
                            callback.onSuccess(searchResult);
                        } else {
                            String msg = root.getString("msg");
                            callback.onFailure(msg);
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    // For the wrapped JSONException, the message of an IllegalStateException built
                    // from a cause is the cause's toString, so the text starts with the exception
                    // class name.
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("AddressBookSearchModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * A JSON error in either part fails the whole parse, so no result with only key 0 is
     * returned.
     */
    private SparseArray<List> parseSearchResult(JSONObject data) {
        // Both lists are built completely before each append. On success both keys are present,
        // key 0 holding groups and key 1 holding staff, and either list may be empty.
        SparseArray<List> searchResult = new SparseArray<>();
        List<GroupBean> groupList = new ArrayList<>();
        List<StaffBean> staffList = new ArrayList<>();
        try {
            // 群组
            JSONArray groupArray = data.getJSONArray("groupList");
            for (int i = 0; i < groupArray.length(); i++) {
                GroupBean groupBean = new GroupBean();
                JSONObject object = groupArray.getJSONObject(i);
                // Every group element needs id, groupName, groupNum and imageUrl. A single missing
                // field aborts the whole search result.
                groupBean.setGroupId(object.getLong("id"));
                groupBean.setGroupName(object.getString("groupName"));
                groupBean.setGroupNum(object.getString("groupNum"));
                groupBean.setImageUrl(object.getString("imageUrl"));
                groupList.add(groupBean);
            }

            // append suits increasing keys, so adding 0 and then 1 keeps the SparseArray ordered
            // without a binary search.
            searchResult.append(0, groupList);
            // 员工
            JSONArray staffArray = data.getJSONArray("staffList");
            for (int i = 0; i < staffArray.length(); i++) {
                StaffBean staffBean = new StaffBean();
                JSONObject object = staffArray.getJSONObject(i);
                // Every staff element needs id, realName, posName, regStr and portrait, and
                // posName is stored as positionName.
                staffBean.setStaffId(object.getLong("id"));
                staffBean.setRealName(object.getString("realName"));
                staffBean.setPositionName(object.getString("posName"));
                staffBean.setRegStr(object.getString("regStr"));
                staffBean.setPortrait(object.getString("portrait"));
                staffList.add(staffBean);
            }
            searchResult.append(1, staffList);
        } catch (JSONException e) {
            e.printStackTrace();
            // The JSON error is rethrown unchecked after printing the stack trace, so search's
            // onResponse reports it through onFailure instead of onSuccess.
            throw new IllegalStateException(e);
        }

        return searchResult;
    }
}
