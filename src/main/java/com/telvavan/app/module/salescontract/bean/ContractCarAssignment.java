/*
 * Holds the car assignment order of a sales contract: the contract header, the ordered car type
 * and the stock cars it can be given. It has only getters, so callers can read its values but
 * cannot change them through this class, and it is Serializable for passing between screens.
 */
package com.telvavan.app.module.salescontract.bean;

import com.telvavan.app.module.common.bean.CarInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 销售合同的配车单：合同头、车型与可分配的库存车辆。
 */
public class ContractCarAssignment implements Serializable {
    private String contractNum;
    private String saleName;
    /**
     * Kept as a long, not as a date object; 0 when no value was given.
     */
    private long deliveryDate;
    private String carBrand;
    private String carSeries;
    private String carModel;
    private String carColor;
    private String remark;
    /**
     * The candidate stock cars; it stays null if no value was given.
     */
    private List<CarInfoBean> carList;

    public String getContractNum() {
        return contractNum;
    }

    public String getSaleName() {
        return saleName;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getRemark() {
        return remark;
    }

    public List<CarInfoBean> getCarList() {
        return carList;
    }
}
