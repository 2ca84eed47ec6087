/*
 * Holds one repair work item on an order: its identity, working hours, status codes and text,
 * assigned group and workstation, and pricing. It also keeps four view-side values on the same
 * object: checked, modified, view height and selectable. The class only stores values. Because
 * none of its fields is transient, Java serialization writes the view-side values along with the
 * order data.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * @desc: 维修单维修项目
 */
public class RepairOrderItem implements Serializable {
    private String repairOrderItemId; // 维修项目id

    private String repairOrderItemName; // 维修项目名称

    private String repairItemNum; // 维修项目编号

    /**
     * Held as a float, so fractional hours such as 0.5 are kept. Unset items read as 0.
     */
    private float workingHours; // 工时

    /**
     * Stored apart from itemState. Setting the code does not update this text, so a caller that
     * changes one must set the other to keep them matching.
     */
    private String itemStateStr; // 维修项目状态描述

    private int itemState; // 维修项目状态

    /**
     * The setter stores any int without checking it against a set of codes. The default is 0.
     */
    private int qualityState; // 质检状态

    private int isAppend; // 是否追加 0:否,1:是,

    private int isDel; // 是否删除 0:否,1:是

    /**
     * Set independently of afterSaleGroupName. Changing the id here does not look up or change the
     * name.
     */
    private String afterSaleGroupId; // 售后班组id

    private String afterSaleGroupName; // 售后班组名称

    private String areaNum; // 工位编号

    /**
     * The values 1 to 3 in the existing comment equal CONSTRUCTION_STATUS_NOT_STARTED,
     * CONSTRUCTION_STATUS_STARTED and CONSTRUCTION_STATUS_COMPLETED in RepairOrderConstant.
     * Nothing here checks the range, and the unset value is 0.
     */
    private int state; // 施工状态 1:待施工,2:施工中,3:施工完成

    private double discount; // 折扣

    private String repairTypeName; // 报价类型

    private String repairPackageName; // 报价包名称

    /**
     * This and hourlyWageAmount are separate fields. Neither is computed from the other, from
     * discount or from workingHours.
     */
    private double hourlyWageDealAmount; // 工时费成交金额

    private double hourlyWageAmount; // 工时费总金额

    private String accountTypeName; // 账目类型

    private String remark; // 备注

    /**
     * Follows the boolean bean pattern, accessed as isChecked() and setChecked(), and is false
     * until set.
     */
    private boolean isChecked; // 是否选中

    private boolean isModify; // 是否修改

    /**
     * A float with no unit conversion in this class. It reads 0 until set.
     */
    private float itemViewHeight; // Item视图高度

    /**
     * Read through isSelectable() and written through setSelectable(). It is independent of
     * isChecked, so an item can be checked while not selectable.
     */
    private boolean isSelectable; // 视图选择框是否可选

    /**
     * Accessor for the isModify flag. Like the other booleans it follows the is/set naming and
     * starts false.
     */
    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getRepairOrderItemId() {
        return repairOrderItemId;
    }

    public void setRepairOrderItemId(String repairOrderItemId) {
        this.repairOrderItemId = repairOrderItemId;
    }

    public String getRepairOrderItemName() {
        return repairOrderItemName;
    }

    public void setRepairOrderItemName(String repairOrderItemName) {
        this.repairOrderItemName = repairOrderItemName;
    }

    public String getRepairItemNum() {
        return repairItemNum;
    }

    public void setRepairItemNum(String repairItemNum) {
        this.repairItemNum = repairItemNum;
    }

    public float getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(float workingHours) {
        this.workingHours = workingHours;
    }

    public String getItemStateStr() {
        return itemStateStr;
    }

    public void setItemStateStr(String itemStateStr) {
        this.itemStateStr = itemStateStr;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getQualityState() {
        return qualityState;
    }

    public void setQualityState(int qualityState) {
        this.qualityState = qualityState;
    }

    public int getIsAppend() {
        return isAppend;
    }

    public void setIsAppend(int isAppend) {
        this.isAppend = isAppend;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getAfterSaleGroupId() {
        return afterSaleGroupId;
    }

    public void setAfterSaleGroupId(String afterSaleGroupId) {
        this.afterSaleGroupId = afterSaleGroupId;
    }

    public String getAfterSaleGroupName() {
        return afterSaleGroupName;
    }

    public void setAfterSaleGroupName(String afterSaleGroupName) {
        this.afterSaleGroupName = afterSaleGroupName;
    }

    public String getAreaNum() {
        return areaNum;
    }

    public void setAreaNum(String areaNum) {
        this.areaNum = areaNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }

    public String getRepairPackageName() {
        return repairPackageName;
    }

    public void setRepairPackageName(String repairPackageName) {
        this.repairPackageName = repairPackageName;
    }

    public double getHourlyWageDealAmount() {
        return hourlyWageDealAmount;
    }

    public void setHourlyWageDealAmount(double hourlyWageDealAmount) {
        this.hourlyWageDealAmount = hourlyWageDealAmount;
    }

    public double getHourlyWageAmount() {
        return hourlyWageAmount;
    }

    public void setHourlyWageAmount(double hourlyWageAmount) {
        this.hourlyWageAmount = hourlyWageAmount;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getItemViewHeight() {
        return itemViewHeight;
    }

    public void setItemViewHeight(float itemViewHeight) {
        this.itemViewHeight = itemViewHeight;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
    }
}
