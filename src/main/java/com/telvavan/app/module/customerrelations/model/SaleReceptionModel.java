/*
 * Loads one sales reception record by id through ModelReply. Unlike the body-based models, the id
 * goes straight to the API method. The parser maps the whole reply text, decrypted if needed, to
 * the response wrapper and returns its data, so the parsed reply object itself goes unused.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.SaleReceptionRecordBean;
import com.telvavan.app.module.customerrelations.contract.SaleReceptionRecordContract;
import com.telvavan.app.module.customerrelations.response.SaleReceptionRecordDetailResponse;
import com.telvavan.app.utils.GsonUtil;

/**
 * 销售接待记录详情
 */
public class SaleReceptionModel implements SaleReceptionRecordContract.Model {

    private Context context;

    public SaleReceptionModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadSaleReceptionRecord(String recordId, DataCallback<SaleReceptionRecordBean> callback) {
        ModelReply.enqueue(ApiClient.getInstance().getApiService().showAccessCustomerRecord(recordId), "SaleReceptionModel",
                (reply, text) -> GsonUtil.<SaleReceptionRecordDetailResponse>toObject(text, SaleReceptionRecordDetailResponse.class).getData(),
                ModelReply.of(callback));
    }
}
