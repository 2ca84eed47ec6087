/*
 * Holds one repair order as a serializable data carrier: order identity, vehicle and customer
 * details, numeric state codes beside their display text, money totals, dates, and lists of items,
 * parts, boutique items, other info, construction plans, coupons, insurers, suggestions, care
 * scores and complaints. Nothing is computed here. Each getter returns exactly what its setter
 * last stored, and no setter touches any other field. Callers must therefore fill related values,
 * such as a code and its text or the money totals, themselves and in any order they like.
 */
package com.telvavan.app.module.repaircustomer.bean;

import com.telvavan.app.module.customerrelations.bean.CusComplaintsBean;
import com.telvavan.app.module.customerrelations.bean.CusNonScoreItem;
import com.telvavan.app.module.customerrelations.bean.CusServingScore;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives one from the class
 * structure. Adding, removing or retyping a field changes it, and bytes written before the change
 * may then fail to deserialize. Serializing an instance also writes every list it holds along with
 * the list elements, so a non-serializable element makes writeObject throw
 * NotSerializableException.
 */
public class RepairOrderRecordBean implements Serializable{
    /**
     * Order number and order id are kept as two independent strings. Nothing here checks that they
     * describe the same order or that either one is set.
     */
    private String repairOrderNum;
    private String repairOrderId;
    private String repairCarId;
    private String vin;
    private String numberPlate;
    private String customerName;
    private String staffName;
    private String bUnitName;
    private String insuranceName;
    /**
     * The business unit id is a primitive long, so an id that was never set reads as 0 rather than
     * null. The matching name is a separate string that can disagree with it.
     */
    private long bUnitId;
    /**
     * These int codes get no meaning or range from this class. Since 0 is both the default and a
     * value a caller may store, an unset code cannot be told apart from a stored 0.
     */
    private int orderType;
    private int payType;
    private int payState;
    private int repairState;
    private int qualityState;
    private int invoiceState;
    private int outStockState;
    /**
     * Dates are raw long values with no unit conversion and no ordering checks. For example,
     * completeDate may be set lower than inStockDate and both are kept as given; unset dates read
     * as 0.
     */
    private long inStockDate;
    private long predictDate;
    private long createDate;
    private long completeDate;
    private long qualityDate;
    /**
     * Mileage accepts any long, including negative values, because the setter only assigns it.
     */
    private long mileage;
    /**
     * newItem is an int flag rather than a boolean, so any integer is accepted and stored.
     */
    private int newItem;
    private String customerId;
    private String customerPortrait;
    private String customerPhoneNum;
    private String senderPhone;
    private String sender;
    private int customerLevel;
    private int customerSex;
    /**
     * The text forms of pay type, pay state, repair state and quality state are stored separately
     * from their int codes. Calling setPayState(2) leaves payStateStr unchanged, so callers must
     * keep each pair in step.
     */
    private String payTypeStr;
    private String payStateStr;
    private String repairStateStr;
    private String qualityStateStr;
    /**
     * The two long totals are not linked to the double uncollectedAmount. With receivable 500 and
     * paid 200, uncollected stays at whatever was last set (0 by default), not 300.
     */
    private long receivableAmount;  //应收
    private long paidedAmount;      //已收
    /**
     * This audit state is independent of the isInvalid flag; setting one never updates the other.
     */
    private int invalidAuditState;  //有效审核状态
    /**
     * Care scores, non-scored care items and complaint records are null until set, so readers must
     * check for null before iterating.
     */
    private List<CusServingScore> customerServingItemScores;
    private List<CusNonScoreItem> customerServingItemNonScores;
    private int isHandle;//客户关怀情况
    private int complaintState;//投诉状态
    private List<CusComplaintsBean> complaintRecords;
    private int customerType;//客户类型
    /**
     * These three amounts are doubles while receivable and paid are longs, so mixing them in
     * arithmetic uses binary floating point. For example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double uncollectedAmount;
    private double packageAmount;
    private double deductibleTotalAmount;
    private String carBrand;
    private String carSeries;
    private String carModel;
    private String carColor;
    private int repairBusinessType;
    private String repairBusinessTypeStr;
    private String invalidRemark;//无效原因
    private String modifyRemark;//修改工单的理由
    /**
     * Each list field holds the reference passed to its setter, not a copy. Later changes a caller
     * makes to that list show through the getter, and the reverse is also true.
     */
    private List<RepairOrderItem> repairOrderItemList;
    private List<RepairAccessoriesItem> repairOrderAccessoriesList;
    private List<RepairBoutiquesItem> repairOrderBoutiquesList;
    private List<RepairOrderOtherItem> repairOrderOtherInfoList;
    private List<SuggestProjectBean> suggestProjects;
    private List<CouponBean> repairOrderCoupons;
    private List<RepairInsuranceCompany> repairInsuranceCompanys;
    private List<RepairPackageItem> repairPackageItemList;//施工方案
    /**
     * The field is named isInvalid but its accessors are isInvalid() and setInvalid(). Java Beans
     * introspection therefore reports a property named "invalid", while tools that read fields
     * directly see "isInvalid".
     */
    private boolean isInvalid;                            //是否无效
    private String remark;
    /**
     * Does nothing, so references start null, numeric fields 0 and the invalid flag false.
     */
    public RepairOrderRecordBean() {}

    /**
     * 维修工单视图，获取维修工单项列表
     *
     * @return
     */
    public List<RepairOrderItem> getRepairOrderItemList() {
        // Returns the stored list reference as is. This may be null if the setter was never
        // called.
        return repairOrderItemList;
    }

    /**
     * 维修工单视图，设置维修工单项列表
     */
    public void setRepairOrderItemList(List<RepairOrderItem> repairOrderItemList) {
        // Replaces the reference outright. Passing null clears it, and the list is not copied.
        this.repairOrderItemList = repairOrderItemList;
    }

    /**
     * 维修工单视图，获取维修工单配件项列表
     *
     * @return
     */
    public List<RepairAccessoriesItem> getRepairOrderAccessoriesList() {
        // Returns the same parts list instance that was last set, or null.
        return repairOrderAccessoriesList;
    }

    /**
     * 维修工单视图，设置维修工单配件项列表
     */
    public void setRepairOrderAccessoriesList(List<RepairAccessoriesItem> repairOrderAccessoriesList) {
        // Stores the caller's list, so adding parts to it afterwards also changes this order's
        // view.
        this.repairOrderAccessoriesList = repairOrderAccessoriesList;
    }

    /**
     * 维修工单视图，获取维修工单精品列表
     *
     * @return
     */
    public List<RepairBoutiquesItem> getRepairOrderBoutiquesList() {
        return repairOrderBoutiquesList;
    }

    /**
     * 维修工单视图，设置维修工单精品列表
     */
    public void setRepairOrderBoutiquesList(List<RepairBoutiquesItem> repairOrderBoutiquesList) {
        this.repairOrderBoutiquesList = repairOrderBoutiquesList;
    }

    /**
     * 维修工单视图，获取维修工单其他信息列表
     *
     * @return
     */
    public List<RepairOrderOtherItem> getRepairOrderOtherInfoList() {
        return repairOrderOtherInfoList;
    }

    /**
     * 维修工单视图，设置维修工单其他信息列表
     */
    public void setRepairOrderOtherInfoList(List<RepairOrderOtherItem> repairOrderOtherInfoList) {
        this.repairOrderOtherInfoList = repairOrderOtherInfoList;
    }

    /**
     * 获取建议项目
     *
     * @return
     */
    public List<SuggestProjectBean> getSuggestProjects() {
        return suggestProjects;
    }

    /**
     * 设置建议项目
     */
    public void setSuggestProjects(List<SuggestProjectBean> suggestProjects) {
        // Accepts null and replaces any earlier suggestion list without merging.
        this.suggestProjects = suggestProjects;
    }

    //获取优惠券
    public List<CouponBean> getRepairOrderCoupons() {
        return repairOrderCoupons;
    }

    //设置优惠券
    public void setRepairOrderCoupons(List<CouponBean> repairOrderCoupons) {
        // Coupons are held by reference, and nothing here applies them to any amount field.
        this.repairOrderCoupons = repairOrderCoupons;
    }

    //定损-获取保险公司
    public List<RepairInsuranceCompany> getRepairInsuranceCompanys() {
        return repairInsuranceCompanys;
    }

    //定损-设置保险公司
    public void setRepairInsuranceCompanys(List<RepairInsuranceCompany> repairInsuranceCompanys) {
        // Replaces the insurer list. The separate insuranceName string is not derived from it and
        // stays as it was.
        this.repairInsuranceCompanys = repairInsuranceCompanys;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    //获取施工方案
    public List<RepairPackageItem> getRepairPackageItemList() { return repairPackageItemList; }

    //设置施工方案
    public void setRepairPackageItemList(List<RepairPackageItem> repairPackageItemList) { this.repairPackageItemList = repairPackageItemList; }

    /**
     * 是否无效
     *
     * @return
     */
    public boolean isInvalid() {
        // Reads the flag that setInvalid writes. It is false on a new instance.
        return isInvalid;
    }

    /**
     * 设置是否无效
     */
    public void setInvalid(boolean invalid) {
        // Only flips the flag; invalidRemark and invalidAuditState are left as they were.
        isInvalid = invalid;
    }

    /**
     * 获取维修工单号
     *
     * @return
     */
    public String getRepairOrderNum() {
        return this.repairOrderNum;
    }

    /**
     * 设置维修工单号
     *
     * @param repairOrderNum
     */
    public void setRepairOrderNum(String repairOrderNum) {
        // Accepts any string, including null or empty, with no format check.
        this.repairOrderNum = repairOrderNum;
    }

    /***
     * 获取维修工单id
     *
     * @return
     */
    public String getRepairOrderId(){return this.repairOrderId;}

    /**
     * 设置维修工单ID
     *
     * @param repairOrderId
     */
    public void setRepairOrderId(String repairOrderId) {
        // Stored independently of repairOrderNum, so setting one leaves the other unchanged.
        this.repairOrderId = repairOrderId;
    }

    /**
     * 获取车辆信息ID * @ return
     */
    public String getRepairCarId() {
        return this.repairCarId;
    }

    /**
     * 设置车辆信息ID * @ param repairCarId
     */
    public void setRepairCarId(String repairCarId) {
        this.repairCarId = repairCarId;
    }

    /**
     * VIN码
     *
     * @return
     */
    public String getVin() {
        return this.vin;
    }

    /**
     * VIN码
     *
     * @param vin
     */
    public void setVin(String vin) {
        // The VIN is stored exactly as given, with no length or character validation.
        this.vin = vin;
    }

    /**
     * 获取车牌号 * @ return
     */
    public String getNumberPlate() {
        return this.numberPlate;
    }

    /**
     * 设置车牌号 * @ param numberPlate
     */
    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    /**
     * 获取客户名称
     *
     * @return
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * 设置客户名称
     *
     * @param customerName
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * 维修顾问名称
     *
     * @return
     */
    public String getStaffName() {
        return staffName;
    }

    /**
     * 设置维修顾问名称
     *
     * @param staffName
     */
    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * 获取经销商名称 * @ return
     */
    public String getbUnitName() {
        // The accessor keeps the field's lowercase b after "get". Renaming it to getBUnitName
        // would make bean introspection derive a property named "BUnitName" instead of
        // "bUnitName".
        return bUnitName;
    }

    /**
     * 设置经销商名称 * @ param bUnitName
     */
    public void setbUnitName(String bUnitName) {
        this.bUnitName = bUnitName;
    }

    /**
     * 获取保险公司名称 * @ return
     */
    public String getInsuranceName() {
        return insuranceName;
    }

    /**
     * 设置保险公司名称 * @ param insuranceName
     */
    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    /**
     * 经销商id * @ return
     */
    public long getbUnitId() {
        return bUnitId;
    }

    /**
     * 经销商id * @ param bUnitId
     */
    public void setbUnitId(long bUnitId) {
        // A primitive long, so callers cannot pass null; use 0 to mean unset.
        this.bUnitId = bUnitId;
    }

    /**
     * 单据类型 * @ return
     */
    public int getOrderType() {
        return orderType;
    }

    /**
     * 单据类型 * @ param orderType
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * 付款方式 * @ return
     */
    public int getPayType() {
        return payType;
    }

    /**
     * 设置付款方式 * @ param payType
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * 付款状态 * @ return
     */
    public int getPayState() {
        return payState;
    }

    /**
     * 设置付款状态 * @ param payState
     */
    public void setPayState(int payState) {
        this.payState = payState;
    }

    /**
     * 维修状态 * @ return
     */
    public int getRepairState() {
        return repairState;
    }

    /**
     * 设置施工状态 * @ param repairState
     */
    public void setRepairState(int repairState) {
        // Writes the numeric code only; repairStateStr must be set separately to match.
        this.repairState = repairState;
    }

    /**
     * 质检状态 * @ return
     */
    public int getQualityState() {
        return qualityState;
    }

    /**
     * 设置是否质检 * @ param qualityState
     */
    public void setQualityState(int qualityState) {
        this.qualityState = qualityState;
    }

    /**
     * 开票状态 * @ return
     */
    public int getInvoiceState() {
        return invoiceState;
    }

    /**
     * 设置开票状态 * @ param invoiceState
     */
    public void setInvoiceState(int invoiceState) {
        this.invoiceState = invoiceState;
    }

    /**
     * 是否出厂 * @ return
     */
    public int getOutStockState() {
        return outStockState;
    }

    /**
     * 设置出厂状态 * @ param outStockState
     */
    public void setOutStockState(int outStockState) {
        this.outStockState = outStockState;
    }

    /**
     * 进厂日期 * @ return
     */
    public long getInStockDate() {
        return inStockDate;
    }

    /**
     * 设置进厂日期 * @ param inStockDate
     */
    public void setInStockDate(long inStockDate) {
        // Stores the raw value. No check ensures it is earlier than predictDate or completeDate.
        this.inStockDate = inStockDate;
    }

    /**
     * 预计出厂日期 * @ return
     */
    public long getPredictDate() {
        return predictDate;
    }

    /**
     * 设置预计出厂日期 * @ param predictDate
     */
    public void setPredictDate(long predictDate) {
        this.predictDate = predictDate;
    }

    /**
     * 获取开单日期 * @ return
     */
    public long getCreateDate() {
        return this.createDate;
    }

    /**
     * 设置开单日期 * @ param createDate
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * 获取竣工日期 * @ return
     */
    public long getCompleteDate() {
        return this.completeDate;
    }

    /**
     * 设置竣工日期 * @ param completeDate
     */
    public void setCompleteDate(long completeDate) {
        this.completeDate = completeDate;
    }

    /**
     * 获取质检日期 * @ return
     */
    public long getQualityDate() {
        return this.qualityDate;
    }

    /**
     * 设置质检日期 * @ param qualityDate
     */
    public void setQualityDate(long qualityDate) {
        this.qualityDate = qualityDate;
    }

    /**
     * 获取里程 * @ return
     */
    public long getMileage() {
        return mileage;
    }

    /**
     * 设置里程 * @ param mileage
     */
    public void setMileage(long mileage) {
        // Negative or decreasing readings are accepted, since no prior mileage is compared.
        this.mileage = mileage;
    }

    /**
     * 是否新施工项目 * @ return
     */
    public int getNewItem() {
        return newItem;
    }

    /**
     * 设置有新施工项目 * @ param newItem
     */
    public void setNewItem(int newItem) {
        // Any int is kept, not just 0 or 1.
        this.newItem = newItem;
    }

    /**
     * 车主id
     *
     * @return
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * 车主id
     *
     * @param customerId
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * 获取客户头像 * @ return
     */
    public String getCustomerPortrait() {
        return customerPortrait;
    }

    /**
     * 设置客户头像 * @ param customerPortrait
     */
    public void setCustomerPortrait(String customerPortrait) {
        this.customerPortrait = customerPortrait;
    }

    /**
     * 车主联系方式
     *
     * @return
     */
    public String getCustomerPhoneNum() {
        return customerPhoneNum;
    }

    /**
     * 车主联系方式
     *
     * @param customerPhoneNum
     */
    public void setCustomerPhoneNum(String customerPhoneNum) {
        this.customerPhoneNum = customerPhoneNum;
    }

    /**
     * 送修人联系方式
     *
     * @return
     */
    public String getSenderPhone() {
        return senderPhone;
    }

    /**
     * 送修人联系方式
     *
     * @param senderPhone
     */
    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    /**
     * 送修人名称
     *
     * @return
     */
    public String getSender() {
        return sender;
    }

    /**
     * 送修人名称
     *
     * @param sender
     */
    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * 获取客户等级 * @ return
     */
    public int getCustomerLevel() {
        return customerLevel;
    }

    /**
     * 设置客户等级 * @ param customerLevel
     */
    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    /**
     * 获取客户性别 * @ return
     */
    public int getCustomerSex() {
        return customerSex;
    }

    /**
     * 设置客户性别 * @ param customerSex
     */
    public void setCustomerSex(int customerSex) {
        this.customerSex = customerSex;
    }

    /**
     * 付款方式（字符串） *
     * @return
     */
    public String getPayTypeStr() {
        return payTypeStr;
    }

    /**
     * 付款方式（字符串） *
     * @param payTypeStr
     */
    public void setPayTypeStr(String payTypeStr) {
        // Display text is not checked against payType; the two can disagree if only one is set.
        this.payTypeStr = payTypeStr;
    }

    /**
     * 付款情况（字符串） *
     * @return
     */
    public String getPayStateStr() {
        return payStateStr;
    }

    /**
     * 付款情况（字符串） *
     * @param payStateStr
     */
    public void setPayStateStr(String payStateStr) {
        this.payStateStr = payStateStr;
    }

    /**
     * 施工状态（字符串） *
     * @return
     */
    public String getRepairStateStr() {
        return repairStateStr;
    }

    /**
     * 施工状态（字符串） *
     * @param repairStateStr
     */
    public void setRepairStateStr(String repairStateStr) {
        this.repairStateStr = repairStateStr;
    }

    /**
     * 质检状态（字符串） *
     * @return
     */
    public String getQualityStateStr() {
        return qualityStateStr;
    }

    /**
     * 质检状态（字符串） *
     * @param qualityStateStr
     */
    public void setQualityStateStr(String qualityStateStr) {
        this.qualityStateStr = qualityStateStr;
    }

    /**
     * 获取应收 * @ return
     */
    public long getReceivableAmount() {
        return receivableAmount;
    }

    /**
     * 设置应收 * @ param receivableAmount
     */
    public void setReceivableAmount(long receivableAmount) {
        // Changing the receivable total does not recompute uncollectedAmount.
        this.receivableAmount = receivableAmount;
    }

    /**
     * 获取已收 * @ return
     */
    public long getPaidedAmount() {
        return paidedAmount;
    }

    /**
     * 设置已收 * @ param paidedAmount
     */
    public void setPaidedAmount(long paidedAmount) {
        // The paid total is kept apart from the receivable total, so paid may exceed receivable
        // without any error.
        this.paidedAmount = paidedAmount;
    }

    /**
     * 获取有效审核状态 *
     * @return
     */
    public int getInvalidAuditState() {
        return invalidAuditState;
    }

    /**
     * 设置有效审核状态 *
     * @param invalidAuditState
     */
    public void setInvalidAuditState(int invalidAuditState) {
        // Independent of setInvalid; the audit state and the flag may disagree.
        this.invalidAuditState = invalidAuditState;
    }

    /**
     * 获取客户关怀信息 *
     * @return customerServingItemScores
     */
    public List<CusServingScore> getCustomerServingItemScores() {
        return customerServingItemScores;
    }

    public void setCustomerServingItemScores(List<CusServingScore> customerServingItemScores) {
        // Stores the caller's list reference, and null is allowed.
        this.customerServingItemScores = customerServingItemScores;
    }

    /**
     * 获取关怀无评分项目 *
     * @return
     */
    public List<CusNonScoreItem> getCustomerServingItemNonScores() {
        return customerServingItemNonScores;
    }

    public void setCustomerServingItemNonScores(List<CusNonScoreItem> customerServingItemNonScores) {
        this.customerServingItemNonScores = customerServingItemNonScores;
    }

    /**
     * 获取投诉信息 *
     * @return complaintRecords
     */
    public List<CusComplaintsBean> getComplaintRecords() {
        return complaintRecords;
    }

    public void setComplaintRecords(List<CusComplaintsBean> complaintRecords) {
        // Replaces the complaint list. complaintState is not derived from it and is not updated.
        this.complaintRecords = complaintRecords;
    }


    /**
     * 是否关怀
     *
     * @return
     */
    public int getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(int isHandle) {
        // Any int is stored as the care state; no value set is enforced here.
        this.isHandle = isHandle;
    }

    public int getComplaintState() {
        return complaintState;
    }

    public void setComplaintState(int complaintState) {
        // Set independently of complaintRecords, so an empty list can coexist with any complaint
        // state.
        this.complaintState = complaintState;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        // Any int code is accepted as the customer type.
        this.customerType = customerType;
    }

    /**
     * 未收款
     *
     * @return
     */
    public double getUncollectedAmount() {
        return uncollectedAmount;
    }

    public void setUncollectedAmount(double uncollectedAmount) {
        // A stored value, not computed from receivable and paid. Set it explicitly whenever those
        // totals change.
        this.uncollectedAmount = uncollectedAmount;
    }

    /**
     * 套餐
     *
     * @return
     */
    public double getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(double packageAmount) {
        // Double amount stored as given; it is not summed from repairPackageItemList.
        this.packageAmount = packageAmount;
    }

    /**
     * 定损总
     *
     * @return
     */
    public double getDeductibleTotalAmount() {
        return deductibleTotalAmount;
    }

    public void setDeductibleTotalAmount(double deductibleTotalAmount) {
        // Not derived from the insurer list or any item totals; callers supply the figure.
        this.deductibleTotalAmount = deductibleTotalAmount;
    }

    //品牌
    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        // Brand, series, model and colour are free strings with no link to one another or to the
        // VIN.
        this.carBrand = carBrand;
    }

    //车系
    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    //车型
    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    //颜色
    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    //业务类型类型
    public int getRepairBusinessType() {
        return repairBusinessType;
    }

    public void setRepairBusinessType(int repairBusinessType) {
        // Writes the numeric business type only; the text form below is updated separately.
        this.repairBusinessType = repairBusinessType;
    }

    //业务类型类型（字符串） *
    public String getRepairBusinessTypeStr() {
        return repairBusinessTypeStr;
    }

    public void setRepairBusinessTypeStr(String repairBusinessTypeStr) {
        // Display text is kept as given and is not looked up from repairBusinessType.
        this.repairBusinessTypeStr = repairBusinessTypeStr;
    }

    //无效原因
    public String getInvalidRemark() {
        return invalidRemark;
    }

    public void setInvalidRemark(String invalidRemark) {
        // Can be set whether or not the order is flagged invalid.
        this.invalidRemark = invalidRemark;
    }

    //修改工单的理由
    public String getModifyRemark() {
        return modifyRemark;
    }

    public void setModifyRemark(String modifyRemark) {
        // Stored as a plain string, and no earlier reasons are kept when it is overwritten.
        this.modifyRemark = modifyRemark;
    }


}
