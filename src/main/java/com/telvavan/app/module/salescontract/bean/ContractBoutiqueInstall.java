/*
 * Holds the install order of a boutique contract: the contract header, the vehicle and the
 * boutique items to install. It has only getters, so callers can read its values but cannot change
 * them through this class. Being Serializable, it can be passed as an intent extra.
 */
package com.telvavan.app.module.salescontract.bean;

import com.telvavan.app.module.warehouse.bean.BoutiqueBean;

import java.io.Serializable;
import java.util.List;

/**
 * 精品合同的安装单：合同头、车辆与待安装的精品。
 */
public class ContractBoutiqueInstall implements Serializable {
    private String contractNum;
    private String saleName;
    private String vin;
    private String remark;
    private String carBrand;
    private String carSeries;
    private String carModel;
    private String carColor;
    /**
     * The boutique items of the contract; it stays null if no value was given.
     */
    private List<BoutiqueBean> boutiqueContractList;
    /**
     * Held as a double, and 0 when no value was given.
     */
    private double boutiqueInstallCount;

    public String getContractNum() {
        return contractNum;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getVin() {
        return vin;
    }

    public String getRemark() {
        return remark;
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

    public List<BoutiqueBean> getBoutiqueContractList() {
        return boutiqueContractList;
    }

    public double getBoutiqueInstallCount() {
        return boutiqueInstallCount;
    }
}
