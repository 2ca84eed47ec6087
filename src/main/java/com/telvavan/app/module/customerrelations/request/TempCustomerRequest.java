/*
 * A serializable holder for a temporary customer's data. It carries the type and ids, phone
 * number, receiving consultant's staff id, business unit, name, source, key problem, intended car
 * brand, series and model, level, and location. Accessors store and return values without checks.
 * toString prints every field, quoting the String ones, which gives one line that shows the whole
 * request.
 */
package com.telvavan.app.module.customerrelations.request;

import java.io.Serializable;

public class TempCustomerRequest implements Serializable {
    /**
     * The int fields default to 0 when unset, so an unset type, source, source site or level
     * cannot be told apart from an explicit 0.
     */
    private int customerTempType;
    /**
     * Both ids start as null. No empty-string defaults are set anywhere in this class, so every
     * String field is null until its setter runs.
     */
    private String customerId;
    private String customerTempId;
    private String phoneNum;
    /**
     * staffId and bUnitId are longs that default to 0 when they are not set.
     */
    private long staffId;  //接待顾问的员工ID
    private long bUnitId;
    private String realName;

    private int customerSourceSite;
    private int customerSource;  //客户来源
    private String keyProblem;

    /**
     * The three intended-car strings are set independently. Nothing here checks that the series
     * and model belong to the brand.
     */
    private String likeCarBrand;   //意向车款，意向品牌
    private String likeCarSeries;   //意向车款，意向车系
    private String likeCarModel;   //意向车款，意向车型

    private int level;
    /**
     * province and city are free strings with no format or pairing enforced.
     */
    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getCustomerTempType() {
        return customerTempType;
    }

    public void setCustomerTempType(int customerTempType) {
        this.customerTempType = customerTempType;
    }

    public String getCustomerTempId() {
        return customerTempId;
    }

    public void setCustomerTempId(String customerTempId) {
        this.customerTempId = customerTempId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getCustomerSourceSite() {
        return customerSourceSite;
    }

    public void setCustomerSourceSite(int customerSourceSite) {
        this.customerSourceSite = customerSourceSite;
    }

    public int getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(int customerSource) {
        this.customerSource = customerSource;
    }

    public String getKeyProblem() {
        return keyProblem;
    }

    public void setKeyProblem(String keyProblem) {
        this.keyProblem = keyProblem;
    }

    public String getLikeCarBrand() {
        return likeCarBrand;
    }

    public void setLikeCarBrand(String likeCarBrand) {
        this.likeCarBrand = likeCarBrand;
    }

    public String getLikeCarSeries() {
        return likeCarSeries;
    }

    public void setLikeCarSeries(String likeCarSeries) {
        this.likeCarSeries = likeCarSeries;
    }

    public String getLikeCarModel() {
        return likeCarModel;
    }

    public void setLikeCarModel(String likeCarModel) {
        this.likeCarModel = likeCarModel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * A null String field is rendered as the text null inside the quotes. For example, an unset
     * phoneNum prints as phoneNum='null', while an unset staffId prints as staffId=0. The output
     * includes the phone number and real name as stored.
     */
    @Override
    public String toString() {
        return "TempCustomerRequest{" +
                "customerTempType=" + customerTempType +
                ", customerId='" + customerId + '\'' +
                ", customerTempId='" + customerTempId + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", staffId=" + staffId +
                ", bUnitId=" + bUnitId +
                ", realName='" + realName + '\'' +
                ", customerSourceSite=" + customerSourceSite +
                ", customerSource=" + customerSource +
                ", keyProblem='" + keyProblem + '\'' +
                ", likeCarBrand='" + likeCarBrand + '\'' +
                ", likeCarSeries='" + likeCarSeries + '\'' +
                ", likeCarModel='" + likeCarModel + '\'' +
                ", level=" + level +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
