/*
 * Holds the filters for a car stock list query: assignation state, stock state and an app keyword,
 * on top of what CommonListRequest provides. It has plain getters and setters only; the int fields
 * read as 0 and the keyword as null until set.
 */
package com.telvavan.app.module.work.request;

import com.telvavan.app.module.common.request.CommonListRequest;

public class CarStockListRequest extends CommonListRequest {

    private int assignationState;
    private int stockState;
    private String appKeyWord;

    public int getAssignationState() {
        return assignationState;
    }

    public void setAssignationState(int assignationState) {
        this.assignationState = assignationState;
    }

    public int getStockState() {
        return stockState;
    }

    public void setStockState(int stockState) {
        this.stockState = stockState;
    }

    public String getAppKeyWord() {
        return appKeyWord;
    }

    public void setAppKeyWord(String appKeyWord) {
        this.appKeyWord = appKeyWord;
    }
}
