/*
 * Lists the staff who have read an announcement and shows the unread count in the title bar.
 * initView sets up the bar and an empty list, then posts the launching intent's "id" and the
 * current user id as JSON to getReadingStaffList. A successful reply is read, decrypted when it
 * carries a randomId, and on code 0 its records are appended to readingRecords before the adapter
 * is refreshed. Other codes show the server's msg, and every error path shows the same network
 * error toast.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.message.adapter.ReadingRecordsAdapter;
import com.telvavan.app.module.message.bean.ReadingRecordBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.ToastUtil;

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

public class AnnouncementReadListActivity extends BaseMvpActivity {

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    /**
     * The bar's right-hand text, used on this screen to show the unread count.
     */
    @BindView(R.id.tv_right)
    TextView tvUnreadCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ReadingRecordsAdapter adapter;
    /**
     * Created once in setupRecyclerView and handed to the adapter there; it is only appended to,
     * never cleared.
     */
    private List<ReadingRecordBean> readingRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_act_announcement_read_list);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText("阅读数");
        tvUnreadCount.setVisibility(View.VISIBLE);
        tvUnreadCount.setTextColor(0xFF666666);

        // Must run before the load below, which appends to readingRecords and notifies the
        // adapter; both are null until this call.
        setupRecyclerView();
        // getStringExtra returns null when the launching intent carries no "id".
        loadReadingRecords(getIntent().getStringExtra("id"));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        readingRecords = new ArrayList<>();
        adapter = new ReadingRecordsAdapter();
        adapter.setRecords(readingRecords);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    private void loadReadingRecords(String id) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("id", id);
        requestMap.put("curStaffId", CacheManager.getInstance().getCurrentUserId());

        // The map is sent as a JSON text body, and the charset in the media type tells OkHttp how
        // to encode it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(requestMap).toString());
        // enqueue runs the call off the main thread; on Android, Retrofit delivers the callbacks
        // on the main thread, which is why they can update views directly.
        ApiClient.getInstance().getApiService().getReadingStaffList(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only 2xx replies are parsed; any other status shows the generic network error.
                if (response.isSuccessful()) {
                    try {
                        // bytes() reads the whole body and closes it, so the body can be read only
                        // once.
                        String result = new String(response.body().bytes(), "UTF-8");
                        Log.e("AnnouncementReadListAct", "getReadingStaffList--onResponse: " + result);
                        JSONObject object = new JSONObject(result);

                        String randomId = "";
                        // When the reply has a randomId, the real payload is encryptData decrypted
                        // with that key and replaces object; otherwise the reply is used as it is.
                        if (object.has("randomId")) {
                            randomId = object.getString("randomId");
                            object = new JSONObject(Aes.aesDecrypt(object.getString("encryptData"), randomId));
                        }
                        // Code 0 means success, and any other code shows msg; a missing code, data
                        // or list throws JSONException, which is caught below.
                        if (object.getInt("code") == 0) {
                            JSONArray jsonArray = object.getJSONObject("data").getJSONArray("list");
                            // The unread count is passed as the format argument of a string
                            // resource.
                            tvUnreadCount.setText(getString(R.string.value_unread_count, object.getJSONObject("data").getInt("unreadCount")));
                            // The TypeToken keeps the list's element type, which Gson needs to
                            // build ReadingRecordBean items.
                            List<ReadingRecordBean> rows = GsonUtil.toObject(jsonArray.toString(), new TypeToken<List<ReadingRecordBean>>() {}.getType());
                            readingRecords.addAll(rows);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(mContext, object.getString("msg"));
                        }
                    } catch (IOException | JSONException | NullPointerException e) {
                        e.printStackTrace();
                        ToastUtil.showShort(mContext, R.string.error_network_request);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort(mContext, R.string.error_network_request);
                    }
                } else {
                    ToastUtil.showShort(mContext, R.string.error_network_request);
                }
            }

            // Network failures are logged and shown as a toast.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("AnnouncementReadListAct", "onFailure: " + t.getMessage());
                ToastUtil.showShort(mContext, R.string.error_network_request);
            }
        });
    }
}
