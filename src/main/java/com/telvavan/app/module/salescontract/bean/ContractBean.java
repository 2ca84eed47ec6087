/*
 * Holds one sales contract as a flat, mutable JavaBean. Its private fields come with get/set pairs
 * that only read or write the field, with no checks, conversion or side effects. The fields cover
 * the customer and vehicle, audit and progress codes, insurance, mortgage, money, products and
 * services, after-sales, invoicing and outbound stock. Primitive fields read 0 or 0.0 until set
 * and object fields read null, so an unset value cannot be told apart from a real zero. Nested
 * lists carry service scores, complaints, insurance items, boutique items and other fees, all
 * stored by reference.
 */
package com.telvavan.app.module.salescontract.bean;

import com.telvavan.app.module.customerrelations.bean.CusComplaintsBean;
import com.telvavan.app.module.customerrelations.bean.CusNonScoreItem;
import com.telvavan.app.module.customerrelations.bean.CusServingScore;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes the stream version
 * from the class structure. Adding, removing or retyping a field changes that version, and
 * instances serialized before the change will not read back. A populated instance serializes only
 * if every list it holds, and every element in those lists, is serializable too.
 */
public class ContractBean implements Serializable {

    /**
     * Every date field in this class is a long that reads 0 until set. Nothing here converts or
     * checks it, so its unit and epoch are whatever callers store.
     */
    private long createDate; //创建日期
    private long contractAuditDate; //合同审核日期
    private long bUnitId; //营销公司(商户)ID
    /**
     * The three customer-relations lists are plain references. The setters keep the exact list
     * passed in and the getters hand that same list back, so a caller that later changes the list
     * also changes this contract. A list that was never set stays null, not empty.
     */
    private List<CusServingScore> customerServingItemScores; //服务评分项
    private List<CusNonScoreItem> customerServingItemNonScores; //非服务评项
    private List<CusComplaintsBean> complaintRecords; //客户投诉记录
    private String contractId; //合同id
    private String insuranceContractId; //买保险的合同id
    private String vin; //车架号
    private String contractNum; //合同编号
    private String customerName; //客户姓名
    /**
     * The status fields are bare int codes. Each setter accepts any int, so a value outside the
     * noted codes is stored and returned unchanged, and an unset field reads 0.
     */
    private int sex; //性别 0-未知 1-先生 2-女士
    private String portrait; //头像
    private String saleName; //客户经理
    private String staffName; //信贷专员
    private int insuranceAuditState; //保险岗审核状态 0-未审单、1-已审单
    /**
     * Its codes include -1, so a test written as != 0 matches both -1 and 1, while > 0 matches
     * only 1.
     */
    private int invalidAuditState; //作废审核状态 -1-未通过、0-未审核、1-已审核
    private String invalidRemark; //作废备注
    private String modifyRemark; //修改原因
    private int contractAuditState; //合同审核状态 0-未审单、1-已审单、2-驳回
    private int finalAuditState; //终审审核状态 0-未审单、1-已审单
    private int modifyAuditState; //修改审核状态 0-未审单、1-已审单
    /**
     * payState is stored apart from paidAmount and uncollectedAmount, and setting either amount
     * does not move it. A bean can therefore show paidAmount equal to receivableAmount while
     * payState still reads 0.
     */
    private int payState; //款项状态 0-未收款、1-部分收款、2-全部收款
    private long deliveryDate; //交车日期
    /**
     * This field also uses -1 as a code, so the same sign rule as for invalidAuditState applies
     * when testing it.
     */
    private int state; //合同状态 -1-已作废 0-未完成 1-已完成
    private int carPurchaseState; //车购税状态 1-已开票，0-未开票
    private int insuranceState; //保险状态 0-未投保、1-投保中、2-已投保
    private int carNumState; //上牌状态 0-未上牌，1-材料完善，2-材料不完善，3-已上牌
    private String customerAddress; //客户地址
    private String idCard; //身份证号
    private String phoneNum; //车主电话
    private String numberPlate;
    private String carBrand; //车辆品牌
    private String carSeries; //车辆车系
    private String carModel; //车辆车型
    private String carColor; //车辆颜色
    private String bUnitName; //营销公司(商户)名称
    private List<String> attachmentList; //合同附件
    private long insuranceStartDate; //保险开始日期
    private long insuranceEndDate; //保险结束日期
    private String insuranceNum; //保险单号
    private String commercialInsuranceNum; //商业保险单号
    /**
     * The two tag fields are ints kept apart from the matching amount fields below. The class does
     * not tie a tag to its amount, so carShipTaxAmount can be nonzero while carShipTaxTag still
     * reads 0.
     */
    private int carShipTaxTag; //车船税标记
    private int compulsoryInsuranceTag; //交强险标记
    private long carShipTaxAmount; //车船税金额
    private long compulsoryInsuranceAmount; //交强险金额
    private String insuranceCompany; //保险公司
    private String insuranceCompanyId; //保险公司id
    /**
     * Holds InsuranceItem entries, each with its own amount and required flag. The insurance
     * amount fields on this bean are not summed from this list here, so the two can differ.
     */
    private List<InsuranceItem> insuranceItems; //保险项
    private int mortgagePeriod; //按揭期数
    private int mortgageState; //按揭状态 0-未完成、1-已完成、2-未申请
    private String financialOrgName; //金融信贷公司
    private String financialOrgId; //金融信贷公司id
    /**
     * The mortgage money fields are long, so they hold whole numbers only; any unit or scaling is
     * decided by the code that sets them.
     */
    private long mortgageAmount; //按揭利息金额
    private long mortgageCostAmount; //按揭费用金额
    private long mortgageHandlingAmount; //按揭手续费
    private long approvalAmount; //按揭审批额度
    private long approvalDate; //按揭审批下来日期
    private long handleDate; //按揭办证日期
    private long carNumCostAmount; //上牌费用金额
    private long carPurchaseTaxAmount; //车购税金额
    //专用传值
    private String operatorId; //操作人id
    private String imagePrefix; //图片路径前缀
    //产品和服务
    private List<RepairBoutiquesItem> boutiqueContractList;
    private List<ContractOtherFeesItem> otherInfoContractList;
    private int paymentWay; //付款方式 0-全款 1-贷款
    /**
     * paymentWay and contractType are set independently. The class does not check one against the
     * other, so any pair of codes can be stored.
     */
    private int contractType; //合同类型  0新车，1分期车，2二次升级车
    private int invoiceState; //发票申请状态 0-未申请、1-待审核、2-申请通过、3-申请驳回
    private int assignationState;//合同派车 1-置0
    private int isHandle;//是否处理
    private int complaintState;//抱怨状态
    //收款
    private long retailPrice; //零售价格
    private long contractAmount;//合同金额
    private long invoiceCarAmount;//车实际销售价
    /**
     * receivableAmount, uncollectedAmount and paidAmount are independent fields. Nothing in this
     * class keeps uncollected equal to receivable minus paid: with receivable 1000 and paid 400,
     * uncollected holds whatever was last set, not 600.
     */
    private long receivableAmount; //应收总金额
    private long uncollectedAmount; //未收金额
    private long paidAmount; //已收金额
    //产品服务
    private long carAmount; //车辆销售金额
    private long boutiqueAmount; //精品销售金额
    private long p_boutiqueAmount; //服务完成精品
    private long otherAmount; //其他收费
    private long p_otherAmount; //服务完成其他
    /**
     * Separate from carNumCostAmount; neither is computed from the other here.
     */
    private long carNumAmount; //上牌费金额

    /**
     * These seven Type fields are free-form Strings with no accepted set of values defined here.
     * Each pairs by name with an amount field, but the class does not link a type to its amount.
     */
    private String carShipTaxType;
    private String compulsoryInsuranceType;
    private String commercialInsuranceType;
    private String carNumType;
    private String carPurchaseTaxType;
    private String mortgageCostType;
    private String otherAmountType;

    private long commercialInsuranceAmount; //商业保险金额

    private String codicil1;//附加项1
    private String codicil2;//附加项2
    private String remark;//备注

    //售后
    private double boutiqueInstallCount;//安装劳务
    private int isInstall;//是否安装 0否1是
    /**
     * Separate from contractAmount; the class neither copies nor compares the two.
     */
    private long contractBalance;//合同额
    private double boutiqueConcreteOutCount;//精品出货量
    /**
     * Spelled assgnation in the field and in both accessors, while the state field is
     * assignationState. Code that maps by name must use each spelling as written.
     */
    private long assgnationDate;//派车时间

    //开票
    private int isCarInvoiceFinish;//车辆开票是否完成 1-完成 0-未完成
    /**
     * Set separately from isCarInvoiceFinish. Marking the invoice finished does not fill this
     * date, which stays 0 until its own setter runs.
     */
    private long invoiceCarDate;//开票日期

    //出库管理
    private int stockState;//出库状态  0-未出库 1-已出库
    /**
     * stockState and this date change only through their own setters, so either can be updated
     * without the other.
     */
    private long outStockDate; //出库日期

    /**
     * The accessors from here on only store or return their field. Setter order does not matter,
     * and calling a setter twice keeps only the second value.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getContractAuditDate() {
        return contractAuditDate;
    }

    public void setContractAuditDate(long contractAuditDate) {
        this.contractAuditDate = contractAuditDate;
    }

    /**
     * These accessors keep the lowercase b after get and set. JavaBeans decapitalizing leaves
     * "bUnitId" as is, so the property name matches the field. Renaming them to getBUnitId would
     * give the property "BUnitId", because a name whose first two letters are uppercase is left
     * unchanged.
     */
    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public List<CusServingScore> getCustomerServingItemScores() {
        return customerServingItemScores;
    }

    /**
     * Keeps the given list itself; passing null returns the field to its unset state.
     */
    public void setCustomerServingItemScores(List<CusServingScore> customerServingItemScores) {
        this.customerServingItemScores = customerServingItemScores;
    }

    public List<CusNonScoreItem> getCustomerServingItemNonScores() {
        return customerServingItemNonScores;
    }

    public void setCustomerServingItemNonScores(List<CusNonScoreItem> customerServingItemNonScores) {
        this.customerServingItemNonScores = customerServingItemNonScores;
    }

    public List<CusComplaintsBean> getComplaintRecords() {
        return complaintRecords;
    }

    public void setComplaintRecords(List<CusComplaintsBean> complaintRecords) {
        this.complaintRecords = complaintRecords;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getInsuranceContractId() {
        return insuranceContractId;
    }

    public void setInsuranceContractId(String insuranceContractId) {
        this.insuranceContractId = insuranceContractId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getInsuranceAuditState() {
        return insuranceAuditState;
    }

    public void setInsuranceAuditState(int insuranceAuditState) {
        this.insuranceAuditState = insuranceAuditState;
    }

    public int getInvalidAuditState() {
        return invalidAuditState;
    }

    public void setInvalidAuditState(int invalidAuditState) {
        this.invalidAuditState = invalidAuditState;
    }

    public String getInvalidRemark() {
        return invalidRemark;
    }

    public void setInvalidRemark(String invalidRemark) {
        this.invalidRemark = invalidRemark;
    }

    public String getModifyRemark() {
        return modifyRemark;
    }

    public void setModifyRemark(String modifyRemark) {
        this.modifyRemark = modifyRemark;
    }

    public int getContractAuditState() {
        return contractAuditState;
    }

    public void setContractAuditState(int contractAuditState) {
        this.contractAuditState = contractAuditState;
    }

    public int getFinalAuditState() {
        return finalAuditState;
    }

    public void setFinalAuditState(int finalAuditState) {
        this.finalAuditState = finalAuditState;
    }

    public int getModifyAuditState() {
        return modifyAuditState;
    }

    public void setModifyAuditState(int modifyAuditState) {
        this.modifyAuditState = modifyAuditState;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCarPurchaseState() {
        return carPurchaseState;
    }

    public void setCarPurchaseState(int carPurchaseState) {
        this.carPurchaseState = carPurchaseState;
    }

    public int getInsuranceState() {
        return insuranceState;
    }

    public void setInsuranceState(int insuranceState) {
        this.insuranceState = insuranceState;
    }

    public int getCarNumState() {
        return carNumState;
    }

    public void setCarNumState(int carNumState) {
        this.carNumState = carNumState;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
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

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    /**
     * Uses the same lowercase-b naming as getbUnitId, so the property is bUnitName.
     */
    public String getbUnitName() {
        return bUnitName;
    }

    public void setbUnitName(String bUnitName) {
        this.bUnitName = bUnitName;
    }

    public List<String> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Keeps the given list itself, null included, so callers can still tell an empty list from
     * null.
     */
    public void setAttachmentList(List<String> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public long getInsuranceStartDate() {
        return insuranceStartDate;
    }

    public void setInsuranceStartDate(long insuranceStartDate) {
        this.insuranceStartDate = insuranceStartDate;
    }

    public long getInsuranceEndDate() {
        return insuranceEndDate;
    }

    public void setInsuranceEndDate(long insuranceEndDate) {
        this.insuranceEndDate = insuranceEndDate;
    }

    public String getInsuranceNum() {
        return insuranceNum;
    }

    public void setInsuranceNum(String insuranceNum) {
        this.insuranceNum = insuranceNum;
    }

    public String getCommercialInsuranceNum() {
        return commercialInsuranceNum;
    }

    public void setCommercialInsuranceNum(String commercialInsuranceNum) {
        this.commercialInsuranceNum = commercialInsuranceNum;
    }

    public int getCarShipTaxTag() {
        return carShipTaxTag;
    }

    public void setCarShipTaxTag(int carShipTaxTag) {
        this.carShipTaxTag = carShipTaxTag;
    }

    public int getCompulsoryInsuranceTag() {
        return compulsoryInsuranceTag;
    }

    public void setCompulsoryInsuranceTag(int compulsoryInsuranceTag) {
        this.compulsoryInsuranceTag = compulsoryInsuranceTag;
    }

    public long getCarShipTaxAmount() {
        return carShipTaxAmount;
    }

    public void setCarShipTaxAmount(long carShipTaxAmount) {
        this.carShipTaxAmount = carShipTaxAmount;
    }

    public long getCompulsoryInsuranceAmount() {
        return compulsoryInsuranceAmount;
    }

    public void setCompulsoryInsuranceAmount(long compulsoryInsuranceAmount) {
        this.compulsoryInsuranceAmount = compulsoryInsuranceAmount;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getInsuranceCompanyId() {
        return insuranceCompanyId;
    }

    public void setInsuranceCompanyId(String insuranceCompanyId) {
        this.insuranceCompanyId = insuranceCompanyId;
    }

    public List<InsuranceItem> getInsuranceItems() {
        return insuranceItems;
    }

    /**
     * The InsuranceItem objects are shared, not copied, so a later change to an item's amount
     * shows through this contract.
     */
    public void setInsuranceItems(List<InsuranceItem> insuranceItems) {
        this.insuranceItems = insuranceItems;
    }

    public int getMortgagePeriod() {
        return mortgagePeriod;
    }

    public void setMortgagePeriod(int mortgagePeriod) {
        this.mortgagePeriod = mortgagePeriod;
    }

    public int getMortgageState() {
        return mortgageState;
    }

    public void setMortgageState(int mortgageState) {
        this.mortgageState = mortgageState;
    }

    public String getFinancialOrgName() {
        return financialOrgName;
    }

    public void setFinancialOrgName(String financialOrgName) {
        this.financialOrgName = financialOrgName;
    }

    public String getFinancialOrgId() {
        return financialOrgId;
    }

    public void setFinancialOrgId(String financialOrgId) {
        this.financialOrgId = financialOrgId;
    }

    public long getMortgageAmount() {
        return mortgageAmount;
    }

    public void setMortgageAmount(long mortgageAmount) {
        this.mortgageAmount = mortgageAmount;
    }

    public long getMortgageCostAmount() {
        return mortgageCostAmount;
    }

    public void setMortgageCostAmount(long mortgageCostAmount) {
        this.mortgageCostAmount = mortgageCostAmount;
    }

    public long getMortgageHandlingAmount() {
        return mortgageHandlingAmount;
    }

    public void setMortgageHandlingAmount(long mortgageHandlingAmount) {
        this.mortgageHandlingAmount = mortgageHandlingAmount;
    }

    public long getApprovalAmount() {
        return approvalAmount;
    }

    public void setApprovalAmount(long approvalAmount) {
        this.approvalAmount = approvalAmount;
    }

    public long getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(long approvalDate) {
        this.approvalDate = approvalDate;
    }

    public long getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }

    public long getCarNumCostAmount() {
        return carNumCostAmount;
    }

    public void setCarNumCostAmount(long carNumCostAmount) {
        this.carNumCostAmount = carNumCostAmount;
    }

    public long getCarPurchaseTaxAmount() {
        return carPurchaseTaxAmount;
    }

    public void setCarPurchaseTaxAmount(long carPurchaseTaxAmount) {
        this.carPurchaseTaxAmount = carPurchaseTaxAmount;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public List<RepairBoutiquesItem> getBoutiqueContractList() {
        return boutiqueContractList;
    }

    public void setBoutiqueContractList(List<RepairBoutiquesItem> boutiqueContractList) {
        this.boutiqueContractList = boutiqueContractList;
    }

    public List<ContractOtherFeesItem> getOtherInfoContractList() {
        return otherInfoContractList;
    }

    public void setOtherInfoContractList(List<ContractOtherFeesItem> otherInfoContractList) {
        this.otherInfoContractList = otherInfoContractList;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public int getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(int invoiceState) {
        this.invoiceState = invoiceState;
    }

    public int getAssignationState() {
        return assignationState;
    }

    public void setAssignationState(int assignationState) {
        this.assignationState = assignationState;
    }

    /**
     * Because isHandle is an int, its getter uses the get prefix. JavaBeans accepts an is-prefixed
     * getter only for boolean, so getIsHandle yields the property "isHandle". The same holds for
     * isInstall and isCarInvoiceFinish.
     */
    public int getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(int isHandle) {
        this.isHandle = isHandle;
    }

    public int getComplaintState() {
        return complaintState;
    }

    public void setComplaintState(int complaintState) {
        this.complaintState = complaintState;
    }

    public long getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(long retailPrice) {
        this.retailPrice = retailPrice;
    }

    public long getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(long contractAmount) {
        this.contractAmount = contractAmount;
    }

    public long getInvoiceCarAmount() {
        return invoiceCarAmount;
    }

    public void setInvoiceCarAmount(long invoiceCarAmount) {
        this.invoiceCarAmount = invoiceCarAmount;
    }

    public long getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(long receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public long getUncollectedAmount() {
        return uncollectedAmount;
    }

    public void setUncollectedAmount(long uncollectedAmount) {
        this.uncollectedAmount = uncollectedAmount;
    }

    public long getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public long getCarAmount() {
        return carAmount;
    }

    public void setCarAmount(long carAmount) {
        this.carAmount = carAmount;
    }

    public long getBoutiqueAmount() {
        return boutiqueAmount;
    }

    public void setBoutiqueAmount(long boutiqueAmount) {
        this.boutiqueAmount = boutiqueAmount;
    }

    /**
     * The accessors carry the p_ prefix. JavaBeans decapitalizes "P_boutiqueAmount" to
     * "p_boutiqueAmount" because its second character is not uppercase, so the property name
     * matches the field.
     */
    public long getP_boutiqueAmount() {
        return p_boutiqueAmount;
    }

    public void setP_boutiqueAmount(long p_boutiqueAmount) {
        this.p_boutiqueAmount = p_boutiqueAmount;
    }

    public long getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(long otherAmount) {
        this.otherAmount = otherAmount;
    }

    /**
     * Uses the same naming as getP_boutiqueAmount, so the property is p_otherAmount.
     */
    public long getP_otherAmount() {
        return p_otherAmount;
    }

    public void setP_otherAmount(long p_otherAmount) {
        this.p_otherAmount = p_otherAmount;
    }

    public long getCarNumAmount() {
        return carNumAmount;
    }

    public void setCarNumAmount(long carNumAmount) {
        this.carNumAmount = carNumAmount;
    }

    public String getCarShipTaxType() {
        return carShipTaxType;
    }

    public void setCarShipTaxType(String carShipTaxType) {
        this.carShipTaxType = carShipTaxType;
    }

    public String getCompulsoryInsuranceType() {
        return compulsoryInsuranceType;
    }

    public void setCompulsoryInsuranceType(String compulsoryInsuranceType) {
        this.compulsoryInsuranceType = compulsoryInsuranceType;
    }

    public String getCommercialInsuranceType() {
        return commercialInsuranceType;
    }

    public void setCommercialInsuranceType(String commercialInsuranceType) {
        this.commercialInsuranceType = commercialInsuranceType;
    }

    public String getCarNumType() {
        return carNumType;
    }

    public void setCarNumType(String carNumType) {
        this.carNumType = carNumType;
    }

    public String getCarPurchaseTaxType() {
        return carPurchaseTaxType;
    }

    public void setCarPurchaseTaxType(String carPurchaseTaxType) {
        this.carPurchaseTaxType = carPurchaseTaxType;
    }

    public String getMortgageCostType() {
        return mortgageCostType;
    }

    public void setMortgageCostType(String mortgageCostType) {
        this.mortgageCostType = mortgageCostType;
    }

    public String getOtherAmountType() {
        return otherAmountType;
    }

    public void setOtherAmountType(String otherAmountType) {
        this.otherAmountType = otherAmountType;
    }

    public long getCommercialInsuranceAmount() {
        return commercialInsuranceAmount;
    }

    public void setCommercialInsuranceAmount(long commercialInsuranceAmount) {
        this.commercialInsuranceAmount = commercialInsuranceAmount;
    }

    public String getCodicil1() {
        return codicil1;
    }

    public void setCodicil1(String codicil1) {
        this.codicil1 = codicil1;
    }

    public String getCodicil2() {
        return codicil2;
    }

    public void setCodicil2(String codicil2) {
        this.codicil2 = codicil2;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getBoutiqueInstallCount() {
        return boutiqueInstallCount;
    }

    public void setBoutiqueInstallCount(double boutiqueInstallCount) {
        this.boutiqueInstallCount = boutiqueInstallCount;
    }

    public int getIsInstall() {
        return isInstall;
    }

    public void setIsInstall(int isInstall) {
        this.isInstall = isInstall;
    }

    public long getContractBalance() {
        return contractBalance;
    }

    public void setContractBalance(long contractBalance) {
        this.contractBalance = contractBalance;
    }

    public double getBoutiqueConcreteOutCount() {
        return boutiqueConcreteOutCount;
    }

    public void setBoutiqueConcreteOutCount(double boutiqueConcreteOutCount) {
        this.boutiqueConcreteOutCount = boutiqueConcreteOutCount;
    }

    public long getAssgnationDate() {
        return assgnationDate;
    }

    public void setAssgnationDate(long assgnationDate) {
        this.assgnationDate = assgnationDate;
    }

    public int getIsCarInvoiceFinish() {
        return isCarInvoiceFinish;
    }

    public void setIsCarInvoiceFinish(int isCarInvoiceFinish) {
        this.isCarInvoiceFinish = isCarInvoiceFinish;
    }

    public long getInvoiceCarDate() {
        return invoiceCarDate;
    }

    public void setInvoiceCarDate(long invoiceCarDate) {
        this.invoiceCarDate = invoiceCarDate;
    }

    public int getStockState() {
        return stockState;
    }

    public void setStockState(int stockState) {
        this.stockState = stockState;
    }

    public long getOutStockDate() {
        return outStockDate;
    }

    public void setOutStockDate(long outStockDate) {
        this.outStockDate = outStockDate;
    }
}
