/*
 * Carries the fields of a quick sales contract request as a plain mutable bean, with one getter
 * and setter per field and no checks, so whatever the caller sets is what gets sent. It implements
 * Serializable, so it can travel through Java serialization, for example in an Intent extra.
 * Amounts and the delivery date are primitive longs, which default to 0, so an unset value cannot
 * be told apart from zero.
 */
package com.telvavan.app.module.customerrelations.request;

import java.io.Serializable;

/**
 * 快速创建销售合同请求
 */
public class QuickCreateContractReq implements Serializable {
    /**
     * Brand, series and model each keep a display name and an id as separate strings, and nothing
     * here keeps a pair consistent.
     */
    private String carBrand;
    private String carBrandId;
    private String carSeries;
    private String carSeriesId;
    private String carModel;
    private String carModelId;
    /**
     * The colors are plain strings with no paired id field, unlike brand, series and model.
     */
    private String carColor;//车身颜色
    private String upholsteryColor;//内饰颜色
    /**
     * Primitive long, so it is 0 when never set.
     */
    private long deliveryDate;//交车日期
    private String carModelNum;
    /**
     * The amount fields are whole numbers held in longs, and the class applies no rounding or unit
     * conversion of its own.
     */
    private long invoiceCarAmount;//开票车价
    private long contractAmount;//合同金额
    private long costPriceTax;
    private long retailPrice;
    private long mortgageAmount;//按揭金额
    /**
     * Boxed Integer, the only nullable number here, so a full payment can leave it null. Calling
     * code that unboxes it into an int will throw when it is null.
     */
    private Integer mortgagePeriod;//按揭期数，全款时为空
    private long estimateCarTaxRebatetAmount;
    /**
     * Kept as a String, while regionId, bUnitId and staffId are longs.
     */
    private String customerBaseId;//客户ID
    /**
     * Defaults to 0, which is neither 1 nor 2, until the caller sets it. The setter does not
     * reject other values.
     */
    private int paymentWay;//1-全款 2-按揭
    private long regionId;
    private long bUnitId;
    private long staffId;

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getUpholsteryColor() {
        return upholsteryColor;
    }

    public void setUpholsteryColor(String upholsteryColor) {
        this.upholsteryColor = upholsteryColor;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getCarModelNum() {
        return carModelNum;
    }

    public void setCarModelNum(String carModelNum) {
        this.carModelNum = carModelNum;
    }

    public long getInvoiceCarAmount() {
        return invoiceCarAmount;
    }

    public void setInvoiceCarAmount(long invoiceCarAmount) {
        this.invoiceCarAmount = invoiceCarAmount;
    }

    public long getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(long contractAmount) {
        this.contractAmount = contractAmount;
    }

    public long getCostPriceTax() {
        return costPriceTax;
    }

    public void setCostPriceTax(long costPriceTax) {
        this.costPriceTax = costPriceTax;
    }

    public long getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(long retailPrice) {
        this.retailPrice = retailPrice;
    }

    public long getMortgageAmount() {
        return mortgageAmount;
    }

    public void setMortgageAmount(long mortgageAmount) {
        this.mortgageAmount = mortgageAmount;
    }

    /**
     * May return null; see the field.
     */
    public Integer getMortgagePeriod() {
        return mortgagePeriod;
    }

    public void setMortgagePeriod(Integer mortgagePeriod) {
        this.mortgagePeriod = mortgagePeriod;
    }

    public long getEstimateCarTaxRebatetAmount() {
        return estimateCarTaxRebatetAmount;
    }

    public void setEstimateCarTaxRebatetAmount(long estimateCarTaxRebatetAmount) {
        this.estimateCarTaxRebatetAmount = estimateCarTaxRebatetAmount;
    }

    public String getCustomerBaseId() {
        return customerBaseId;
    }

    public void setCustomerBaseId(String customerBaseId) {
        this.customerBaseId = customerBaseId;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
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

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }
}
