/*
 * Adds an int dataType and a string appKeyWord to the shared list request, both plain get/set
 * pairs with no validation. dataType is 0 until it is set, and appKeyWord is null.
 */
package com.telvavan.app.module.warehouse.request;

import com.telvavan.app.module.common.request.CommonListRequest;
/**
 * 盘点单列表请求。
 */
public class InventoryListRequest extends CommonListRequest {
    private int dataType;
    private String appKeyWord;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getAppKeyWord() {
        return appKeyWord;
    }

    public void setAppKeyWord(String appKeyWord) {
        this.appKeyWord = appKeyWord;
    }
}
