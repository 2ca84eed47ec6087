/*
 * Carries the filter parameters for a statistics request: statistics, date, data and accounts
 * types, a start and end as longs, region, dealer and store ids, and an approval type key. It
 * implements Parcelable, so Android can pass it in a Bundle or Intent. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. It is also Serializable and
 * Cloneable, so callers can copy it and change the copy without touching the original.
 */
package com.telvavan.app.module.datastatistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 请求数据统计接口的请求参数Bean
 */

public class DataStatisticsRequestBean implements Parcelable, Serializable, Cloneable {
    private int statisticsType; //统计类型
    private int dateType; //日期类型
    private int dataType; //数据类型
    private int accountsType; //账套方式
    private long startDate; //开始时间
    private long endDate; //结束时间
    private long regionId; //地区
    private long bUnitId; //经销商
    private long deptId; //4s店
    private int orderTypeKey; //审批类型key

    public DataStatisticsRequestBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with ints and longs matched
     * one for one. Reordering either side would shift every later value, for example putting the
     * start time into the end field.
     */
    protected DataStatisticsRequestBean(Parcel in) {
        statisticsType = in.readInt();
        dateType = in.readInt();
        dataType = in.readInt();
        accountsType = in.readInt();
        startDate = in.readLong();
        endDate = in.readLong();
        regionId = in.readLong();
        bUnitId = in.readLong();
        deptId = in.readLong();
        orderTypeKey = in.readInt();
    }


    public int getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(int statisticsType) {
        this.statisticsType = statisticsType;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public int getAccountsType() {
        return accountsType;
    }

    public void setAccountsType(int accountsType) {
        this.accountsType = accountsType;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public int getOrderTypeKey() {
        return orderTypeKey;
    }

    public void setOrderTypeKey(int orderTypeKey) {
        this.orderTypeKey = orderTypeKey;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Object.clone makes a field-by-field copy. Because every field is a primitive, the copy
     * shares no state with the original, and implementing Cloneable keeps this call from throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "DataStatisticsRequestBean{" +
                "statisticsType=" + statisticsType +
                ", dateType=" + dateType +
                ", dataType=" + dataType +
                ", accountsType=" + accountsType +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", regionId=" + regionId +
                ", bUnitId=" + bUnitId +
                ", deptId=" + deptId +
                ", orderTypeKey=" + orderTypeKey +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because only ints and
        // longs are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of four ints, five longs and one int is the contract the Parcel
        // constructor reads back. Add any new field to both places at the same position.
        dest.writeInt(statisticsType);
        dest.writeInt(dateType);
        dest.writeInt(dataType);
        dest.writeInt(accountsType);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeLong(regionId);
        dest.writeLong(bUnitId);
        dest.writeLong(deptId);
        dest.writeInt(orderTypeKey);
    }
    /**
     * Android locates this static field by its name, CREATOR, to rebuild the bean from a Parcel,
     * so it must stay public, static and named exactly this.
     */
    public static final Parcelable.Creator<DataStatisticsRequestBean> CREATOR = new Parcelable.Creator<DataStatisticsRequestBean>() {
        public DataStatisticsRequestBean createFromParcel(Parcel in) {
            return new DataStatisticsRequestBean(in);
        }

        public DataStatisticsRequestBean[] newArray(int size) {
            return new DataStatisticsRequestBean[size];
        }
    };
}
