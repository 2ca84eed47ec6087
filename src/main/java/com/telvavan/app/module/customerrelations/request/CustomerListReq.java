/*
 * Extends the shared list request with four int filters: a level, a data type, and a low and high
 * percentage pair for data filtering. All four default to 0. The setters accept any value and do
 * not check that the low percentage stays at or below the high one.
 */
package com.telvavan.app.module.customerrelations.request;

import com.telvavan.app.module.common.request.CommonListRequest;

public class CustomerListReq extends CommonListRequest {

    private int level;
    private int dataType;

    private int lowDataPercentage;   //数据过滤
    private int hightDataPercentage;	//数据过滤

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getLowDataPercentage() {
        return lowDataPercentage;
    }

    public void setLowDataPercentage(int lowDataPercentage) {
        this.lowDataPercentage = lowDataPercentage;
    }

    public int getHightDataPercentage() {
        return hightDataPercentage;
    }

    public void setHightDataPercentage(int hightDataPercentage) {
        this.hightDataPercentage = hightDataPercentage;
    }
}
