/*
 * Holds the fields that boutique and accessory records share: identity, name, unit, prices, car
 * fitment, supplier, warehouse location, stock level, movement counts and a selection flag.
 * BoutiqueBean and AccessoriesBean extend it. WarehouseStockModel builds plain instances of it for
 * stock lists and fills only the number, name, stock level and retail price there, so every other
 * field keeps its default. No method validates or computes anything; each member is a field with a
 * getter and setter.
 */
package com.telvavan.app.module.warehouse.bean;

import java.io.Serializable;

/**
 * It can be created on its own with the implicit no-argument constructor, which
 * WarehouseStockModel uses to build list rows.
 */
public class BoutiquesBase implements Serializable {
    /**
     * id : string     ID
     * name : string     名称
     * unit : string     计量单位
     * claimPrice : 0    索赔价格
     * retailPrice : 0    零售价格
     * costPriceTax : 0    含税成本
     * hourlyWage : 0    计时工资
     * carBrand : string     车辆品牌
     * carSeries : string     车辆系列
     * specification : string     规格
     * supplierId : string     供货商ID
     * orderSupplierId : string     订单供货商ID
     * state : 0    状态
     * warehouseId : string     仓库ID
     * stockId : string     库存ID
     * warehousePositionId : string    仓位ID
     * warehouseName : string    仓库名称
     * areaNum : string    区号
     * shelfNum : string    架号
     * layerNum : string    层号
     * seatNum : string    位号
     * stockNum : 0  当前库存
     * isChecked : boolean 是否被选中
     * retailAmount: 0   零售金额
     * dealAmount: 0   成交金额
     * num: 编号
     */

    private String id;
    /**
     * A generic name. WarehouseStockModel fills it from boutiqueName or accessoriesName depending
     * on the query type, so list rows read this one field for both kinds.
     */
    private String name;
    private String unit;
    /**
     * claimPrice, retailPrice, costPriceTax and hourlyWage are long, so they hold whole numbers
     * only.
     */
    private long claimPrice;
    /**
     * WarehouseStockModel sets this with optLong, so a stock row whose JSON lacks retailPrice
     * shows 0.
     */
    private long retailPrice;
    private long costPriceTax;
    private long hourlyWage;
    private String carBrand;
    private String carSeries;
    private String specification;
    private String supplierId;
    private String orderSupplierId;
    /**
     * An int with no fixed set of values in this class; it reads 0 until set.
     */
    private int state;
    private String warehouseId;
    private String stockId;
    private String warehousePositionId;
    /**
     * A position number kept beside warehousePositionId and the separate area, shelf, layer and
     * seat numbers; nothing here keeps them consistent.
     */
    private String warehousePositionNum;// 库存仓位号
    private String warehouseName;
    /**
     * The location parts are Strings, so values with leading zeros keep their exact text.
     */
    private String areaNum;
    private String shelfNum;
    private String layerNum;
    private String seatNum;
    /**
     * A double, so fractional stock is kept. In stock lists it comes from optDouble, which gives
     * NaN rather than 0 when the key is missing.
     */
    private double stockNum;
    /**
     * A selection flag for lists, with the getter isChecked and the setter setChecked following
     * the boolean getter naming; it starts false.
     */
    private boolean isChecked;
    /**
     * retailAmount and dealAmount are long like the prices, and no method here derives either of
     * them from a price and a count.
     */
    private long retailAmount;
    private long dealAmount;
    /**
     * A generic number that WarehouseStockModel fills from boutiqueNum or accessoriesNum.
     */
    private String num;
    private String carBrandId;
    private int forCarModelType;
    private String regionId;
    /**
     * A String here, while InventoryOrderBean keeps bUnitId as a long, so copying between the two
     * needs a conversion.
     */
    private String bUnitId;
    /**
     * outCount : 0    出库量
     * concreteOutStockNum : 0     出库数
     * installCount : 0    安装量
     * inputCount : 0    入库量
     */
    private double outCount;
    /**
     * The movement counts are doubles like stockNum, and none is checked against the stock or
     * against the others.
     */
    private double concreteOutStockNum;
    private double installCount;
    private double inputCount;


    public String getWarehousePositionNum() {
        return warehousePositionNum;
    }

    public void setWarehousePositionNum(String warehousePositionNum) {
        this.warehousePositionNum = warehousePositionNum;
    }

    /**
     * Named getbUnitId with a lower-case b, which matches the JavaBeans rule for a property whose
     * second letter is upper case, so tools derive the property name bUnitId.
     */
    public String getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(String bUnitId) {
        this.bUnitId = bUnitId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public int getForCarModelType() {
        return forCarModelType;
    }

    public void setForCarModelType(int forCarModelType) {
        this.forCarModelType = forCarModelType;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getClaimPrice() {
        return claimPrice;
    }

    public void setClaimPrice(long claimPrice) {
        this.claimPrice = claimPrice;
    }

    public long getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(long retailPrice) {
        this.retailPrice = retailPrice;
    }

    public long getCostPriceTax() {
        return costPriceTax;
    }

    public void setCostPriceTax(long costPriceTax) {
        this.costPriceTax = costPriceTax;
    }

    public long getHourlyWage() {
        return hourlyWage;
    }

    public void setHourlyWage(long hourlyWage) {
        this.hourlyWage = hourlyWage;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getOrderSupplierId() {
        return orderSupplierId;
    }

    public void setOrderSupplierId(String orderSupplierId) {
        this.orderSupplierId = orderSupplierId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getWarehousePositionId() {
        return warehousePositionId;
    }

    public void setWarehousePositionId(String warehousePositionId) {
        this.warehousePositionId = warehousePositionId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getAreaNum() {
        return areaNum;
    }

    public void setAreaNum(String areaNum) {
        this.areaNum = areaNum;
    }

    public String getShelfNum() {
        return shelfNum;
    }

    public void setShelfNum(String shelfNum) {
        this.shelfNum = shelfNum;
    }

    public String getLayerNum() {
        return layerNum;
    }

    public void setLayerNum(String layerNum) {
        this.layerNum = layerNum;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public double getStockNum() {
        return stockNum;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public long getRetailAmount() {
        return retailAmount;
    }

    public void setRetailAmount(long retailAmount) {
        this.retailAmount = retailAmount;
    }

    public long getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(long dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getOutCount() {
        return outCount;
    }

    public void setOutCount(double outCount) {
        this.outCount = outCount;
    }

    public double getConcreteOutStockNum() {
        return concreteOutStockNum;
    }

    public void setConcreteOutStockNum(double concreteOutStockNum) {
        this.concreteOutStockNum = concreteOutStockNum;
    }

    public double getInstallCount() {
        return installCount;
    }

    public void setInstallCount(double installCount) {
        this.installCount = installCount;
    }

    public double getInputCount() {
        return inputCount;
    }

    public void setInputCount(double inputCount) {
        this.inputCount = inputCount;
    }
}
