/*
 * Query filters for fetching a sales-contract list, layered on top of the shared list-request
 * fields inherited from CommonListRequest. It is cloneable, so a caller can copy a configured
 * request and change one filter without altering the original.
 */
package com.telvavan.app.module.salescontract.request;

import com.telvavan.app.module.common.request.CommonListRequest;

import java.io.Serializable;

public class ContractListRequest extends CommonListRequest implements Serializable, Cloneable {
    private String customerId; //客户ID
    /**
     * Each int filter left unset stays 0 in a new request, and so is sent as 0 rather than
     * omitted.
     */
    private int type;
    private String appKeyWord;
    private int contractAuditState;
    private int isInvalid;
    private int isFinal;

    private int dataType;
    private int isInstall;


    /**
     * Relies on Object.clone, which copies fields one to one. This class's own fields are ints and
     * immutable Strings, so changing them on the copy leaves the original unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppKeyWord() {
        return appKeyWord;
    }

    public void setAppKeyWord(String appKeyWord) {
        this.appKeyWord = appKeyWord;
    }

    public int getContractAuditState() {
        return contractAuditState;
    }

    public void setContractAuditState(int contractAuditState) {
        this.contractAuditState = contractAuditState;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public int getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(int isFinal) {
        this.isFinal = isFinal;
    }

    public int getIsInstall() {
        return isInstall;
    }

    public void setIsInstall(int isInstall) {
        this.isInstall = isInstall;
    }
}
