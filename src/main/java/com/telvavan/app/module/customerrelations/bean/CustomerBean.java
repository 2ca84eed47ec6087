/*
 * Carries one customer record of the customer-relations module as a Serializable set of private
 * fields, each reached through a plain getter and setter, with toString listing them in one
 * string. The fields form groups: identity and profile, follow-up progress, source and transfer
 * status, wanted, owned, resale and compared vehicles, purchase plans, temporary-customer data,
 * staff and dealer ids, and quote amounts. Instances share no state and need no call order, since
 * every setter only overwrites its own field. Three setters do more than copy: setRealName turns
 * null or empty text into "", and setBuyBudget and setConsultantInfoId take text and parse it into
 * a number, using 0 when the text is null or empty.
 */
package com.telvavan.app.module.customerrelations.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No setter checks an int against the code lists in the field comments, so a value such as 9 for
 * accessState or -1 for sex is stored and returned unchanged. Any int, long or double field that
 * is never set reads as 0, and any String field reads as null.
 */
public class CustomerBean implements Serializable {
    private String id;// 整个模块主键ID
    private String customerId;// 客户ID
    private int type;// 客户类型
    private int age;// 年龄
    /**
     * An unset instance reports 0 here, which the code list maps to female, so a default instance
     * cannot be told apart from one explicitly set to 0.
     */
    private int sex;// 客户性别 0-女 1-男
    /**
     * setRealName replaces null or empty text with "", but a fresh instance that never had the
     * setter called still holds null. Java deserialization also restores this field without
     * calling the setter, so a null that was serialized comes back as null.
     */
    private String realName;// 真实姓名
    private String portrait;// 客户头像
    private int isFollow;// 是否被关注
    private String province;// 省份
    private String city;// 城市
    private String district;// 区县
    private String occupation;// 职业
    private long createDate;// 创建时间(最早跟进时间)
    private long lastAccessDate;// 最后跟进时间
    /**
     * 0 is not among the listed states, yet it is the value an instance reports when this field
     * was never set.
     */
    private int accessState;// 最后跟进状态 1-邀约到店,2-免费试驾 3-店内接待,4-订单交付,5-转介绍
    private int accessing;// 是否在此跟进
    private int level;// 客户等级
    /**
     * Defaults to 0, so an instance built without this value counts as a new customer under the
     * rule beside it.
     */
    private int accessCustomerRecord;// 跟进次数 0-代表新客户 大于0表示老客户
    private int birthdayRemind;// 生日提醒 1-提醒,0-不提醒
    /**
     * Nothing ties this code to customerSourceSite. Each has its own setter, and neither checks
     * that the site matches the source types listed beside it.
     */
    private int customerSource;// 客户来源 0-客户来源,1-H5自主创建来电来,2-分销,3-平安, 4-信达华5-传真,6-车易达,7-代理商 8-电销
    private int customerSourceSite;// 客户来源站点:0-单个【类型：1-H5；2-分销；3-平安】；1-线索池【类型：5-传真】；2-商盟【类型：6-车易达】；3-线索池【类型：4-信达华】；4-线索池【类型：7-代理商】；5-线索池【类型：8-电销】；6-线索池【类型：3-平安】
    private String likeCarBrand;// 意向品牌Name
    private String likeCarBrandId;// 意向品牌ID
    private String likeCarSeriesId;// 意向车系ID
    private String likeCarModelId;// 意向车型ID
    private String likeCarSeries;// 意向车系Name
    private String likeCarModel;// 意向车型Name
    private String likeCarColor;// 意向颜色
    private String interiorColor;// 意向内饰
    private String havedCarBrand;// 现有品牌
    private String havedCarSeries;// 现有车系
    private String havedCarModel;// 现有车型
    private String havedCarColor;// 现有车色
    private String replaceCarBrand;// 预售品牌
    private String replaceCarSeries;// 预售车系
    private String replaceCarModel;// 预售车型
    private String replaceCarColor;// 代售车色
    private String contrastCarBrand;// 对比品牌
    private String contrastCarSeries;// 对比车系
    private String contrastCarModel;// 对比车型
    private String contrastCarColor;// 对比车色
    private String characteristics;// 客户特性
    private String carUser;// 车主
    private int userSex;// 车主性别
    private int useFor;// 用车用途 0-日常,1-商务 2-运营3-营运
    private int buyCount;// 购买车数量
    /**
     * Written only through setBuyBudget(String), which parses text. Because Double.valueOf is
     * used, a fractional budget such as 12.5 is kept.
     */
    private double buyBudget;// 购车预算
    /**
     * 0 is not one of the listed ways, and it is what getBuyWay returns when the field was never
     * set.
     */
    private int buyWay;// 购车方式 1-全款 2-按揭
    private long buyDate;//购车时间
    private int buyType;//购买类型 0-首次 1-增购 2-换购
    /**
     * Kept as a String even though the listed problems are numbered codes. The setter stores the
     * text as given and does not parse it.
     */
    private String keyProblem;// 客户关心的问题 0-价格 1-优惠政策2-置换 3-分期手续 4-保险 5-尾款 6-上户 7-其他
    private String customerIntentionId;// 意向自定义标签ID
    /**
     * Held as a long but set from text by setConsultantInfoId, where null or empty text gives 0.
     */
    private long consultantInfoId;// 运营人员配置的综合因素ID
    /**
     * Stored as text, so leading zeros or a plus sign survive. No format check is made on it.
     */
    private String phoneNum;
    /**
     * An int with no range check, so a value outside 0 to 100 is kept exactly as given.
     */
    private int dataPercentage; // 客户信息完整度百分比 通常进客户详情页面显示 客户信息完整度
    // 线索池、分销、平安、电销、传真,信达华转让标记:0-为正常,1-移交申请中,2-申请通过
    private int customerType;
    /**
     * An instance that never had this set reports 0, the first state in the list beside it.
     */
    private int applyChangeState;// 申请通过状态:0-未申请 1-分销商申请转让 2-分销商申请挂起3-分销商转让成功4-分销商挂起申请失败 

    // 临时客户
    private String customerTempNum;// 临时客户编号
    /**
     * Defaults to 0, the state in the list beside it that is still waiting for activation.
     */
    private int customerTempType;// 临时客户状态:0-待激活 1-已激活
    private String customerTempId;// 临时分销流程信息表ID

    // 资源池页面，详情需要通过以下字段判断申请转移客户按钮是否显示
    private long staffId;// 员工ID
    /**
     * Its accessors are spelled getbUnitId and setbUnitId, with a lowercase b right after get/set.
     * Anything that finds them by name must use that spelling.
     */
    private long bUnitId;// 商家ID

    // 分销商客户详情增加 责任销售顾问:销售顾问姓名 、 地区
    private String staffName;// 销售顾问姓名
    private String regionData;// 地区

    private int isHandle;// 判断客户报价审核状态是否显示
    private String processRecordId;
    /**
     * These four amounts are longs, so no fractional part is kept. Their setters store any value
     * as given, including negative ones.
     */
    private long costPriceTax;
    private long retailPrice;
    private long estimateTaxRebatetAmount;
    private long estimateCarTaxRebatetAmount;
    private String carModelNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        // TextUtils.isEmpty is true for null and for length 0, so setRealName(null) and
        // setRealName("") both store "". Text made only of spaces is not empty and is kept, so "
        // " stays "  ".
        this.realName = TextUtils.isEmpty(realName) ? "" : realName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public long getLastAccessDate() {
        return lastAccessDate;
    }

    public void setLastAccessDate(long lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public int getAccessState() {
        return accessState;
    }

    public void setAccessState(int accessState) {
        this.accessState = accessState;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAccessCustomerRecord() {
        return accessCustomerRecord;
    }

    public void setAccessCustomerRecord(int accessCustomerRecord) {
        this.accessCustomerRecord = accessCustomerRecord;
    }

    public int getBirthdayRemind() {
        return birthdayRemind;
    }

    public void setBirthdayRemind(int birthdayRemind) {
        this.birthdayRemind = birthdayRemind;
    }

    public int getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(int customerSource) {
        this.customerSource = customerSource;
    }

    public int getCustomerSourceSite() {
        return customerSourceSite;
    }

    public void setCustomerSourceSite(int customerSourceSite) {
        this.customerSourceSite = customerSourceSite;
    }

    public String getLikeCarBrandId() {
        return likeCarBrandId;
    }

    public void setLikeCarBrandId(String likeCarBrandId) {
        this.likeCarBrandId = likeCarBrandId;
    }

    public String getLikeCarSeriesId() {
        return likeCarSeriesId;
    }

    public void setLikeCarSeriesId(String likeCarSeriesId) {
        this.likeCarSeriesId = likeCarSeriesId;
    }

    public String getLikeCarModelId() {
        return likeCarModelId;
    }

    public void setLikeCarModelId(String likeCarModelId) {
        this.likeCarModelId = likeCarModelId;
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

    public String getLikeCarColor() {
        return likeCarColor;
    }

    public void setLikeCarColor(String likeCarColor) {
        this.likeCarColor = likeCarColor;
    }

    public String getInteriorColor() {
        return interiorColor;
    }

    public void setInteriorColor(String interiorColor) {
        this.interiorColor = interiorColor;
    }

    public String getHavedCarBrand() {
        return havedCarBrand;
    }

    public void setHavedCarBrand(String havedCarBrand) {
        this.havedCarBrand = havedCarBrand;
    }

    public String getHavedCarSeries() {
        return havedCarSeries;
    }

    public void setHavedCarSeries(String havedCarSeries) {
        this.havedCarSeries = havedCarSeries;
    }

    public String getHavedCarModel() {
        return havedCarModel;
    }

    public void setHavedCarModel(String havedCarModel) {
        this.havedCarModel = havedCarModel;
    }

    public String getHavedCarColor() {
        return havedCarColor;
    }

    public void setHavedCarColor(String havedCarColor) {
        this.havedCarColor = havedCarColor;
    }

    public String getReplaceCarBrand() {
        return replaceCarBrand;
    }

    public void setReplaceCarBrand(String replaceCarBrand) {
        this.replaceCarBrand = replaceCarBrand;
    }

    public String getReplaceCarSeries() {
        return replaceCarSeries;
    }

    public void setReplaceCarSeries(String replaceCarSeries) {
        this.replaceCarSeries = replaceCarSeries;
    }

    public String getReplaceCarModel() {
        return replaceCarModel;
    }

    public void setReplaceCarModel(String replaceCarModel) {
        this.replaceCarModel = replaceCarModel;
    }

    public String getReplaceCarColor() {
        return replaceCarColor;
    }

    public void setReplaceCarColor(String replaceCarColor) {
        this.replaceCarColor = replaceCarColor;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(String characteristics) {
        this.characteristics = characteristics;
    }

    public String getCarUser() {
        return carUser;
    }

    public void setCarUser(String carUser) {
        this.carUser = carUser;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getUseFor() {
        return useFor;
    }

    public void setUseFor(int useFor) {
        this.useFor = useFor;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    /**
     * Returns the parsed double while the setter wants text, so copying between beans needs a
     * conversion back. For example, setBuyBudget(String.valueOf(getBuyBudget())) turns 12.5 into
     * "12.5" and then back into 12.5.
     */
    public double getBuyBudget() {
        return buyBudget;
    }

    public void setBuyBudget(String buyBudget) {
        // The conditional promotes the literal 0 to 0.0. "12.5" stores 12.5, and null or "" store
        // 0.0. "abc" makes Double.valueOf throw NumberFormatException, which leaves the field as
        // it was and reaches the caller. Double.valueOf trims surrounding spaces, so " 8 " stores
        // 8.0.
        this.buyBudget = TextUtils.isEmpty(buyBudget) ? 0 : Double.valueOf(buyBudget);
    }

    public int getBuyWay() {
        return buyWay;
    }

    public void setBuyWay(int buyWay) {
        this.buyWay = buyWay;
    }

    public long getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(long buyDate) {
        this.buyDate = buyDate;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public String getContrastCarBrand() {
        return contrastCarBrand;
    }

    public void setContrastCarBrand(String contrastCarBrand) {
        this.contrastCarBrand = contrastCarBrand;
    }

    public String getContrastCarSeries() {
        return contrastCarSeries;
    }

    public void setContrastCarSeries(String contrastCarSeries) {
        this.contrastCarSeries = contrastCarSeries;
    }

    public String getContrastCarModel() {
        return contrastCarModel;
    }

    public void setContrastCarModel(String contrastCarModel) {
        this.contrastCarModel = contrastCarModel;
    }

    public String getContrastCarColor() {
        return contrastCarColor;
    }

    public void setContrastCarColor(String contrastCarColor) {
        this.contrastCarColor = contrastCarColor;
    }

    public String getKeyProblem() {
        return keyProblem;
    }

    public void setKeyProblem(String keyProblem) {
        this.keyProblem = keyProblem;
    }

    public String getCustomerIntentionId() {
        return customerIntentionId;
    }

    public void setCustomerIntentionId(String customerIntentionId) {
        this.customerIntentionId = customerIntentionId;
    }

    /**
     * Like getBuyBudget, this returns the parsed number while the setter wants text. A value of 42
     * goes back in as String.valueOf(42), which is "42".
     */
    public long getConsultantInfoId() {
        return consultantInfoId;
    }

    public void setConsultantInfoId(String consultantInfoId) {
        // Long.valueOf parses base-10 integers only and does not trim. "42" stores 42, and null or
        // "" store 0. "4.2", " 42" or a number beyond the long range throw NumberFormatException,
        // which leaves the previous value in place.
        this.consultantInfoId = TextUtils.isEmpty(consultantInfoId) ? 0 : Long.valueOf(consultantInfoId);
    }

    public int getAccessing() {
        return accessing;
    }

    public void setAccessing(int accessing) {
        this.accessing = accessing;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getDataPercentage() {
        return dataPercentage;
    }

    public void setDataPercentage(int dataPercentage) {
        this.dataPercentage = dataPercentage;
    }

    public int getApplyChangeState() {
        return applyChangeState;
    }

    public void setApplyChangeState(int applyChangeState) {
        this.applyChangeState = applyChangeState;
    }

    public String getCustomerTempNum() {
        return customerTempNum;
    }

    public void setCustomerTempNum(String customerTempNum) {
        this.customerTempNum = customerTempNum;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public int getCustomerTempType() {
        return customerTempType;
    }

    public void setCustomerTempType(int customerTempType) {
        this.customerTempType = customerTempType;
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

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getCustomerTempId() {
        return customerTempId;
    }

    public void setCustomerTempId(String customerTempId) {
        this.customerTempId = customerTempId;
    }

    public String getRegionData() {
        return regionData;
    }

    public void setRegionData(String regionData) {
        this.regionData = regionData;
    }

    public int getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(int isHandle) {
        this.isHandle = isHandle;
    }

    public String getProcessRecordId() {
        return processRecordId;
    }

    public void setProcessRecordId(String processRecordId) {
        this.processRecordId = processRecordId;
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

    public long getEstimateTaxRebatetAmount() {
        return estimateTaxRebatetAmount;
    }

    public void setEstimateTaxRebatetAmount(long estimateTaxRebatetAmount) {
        this.estimateTaxRebatetAmount = estimateTaxRebatetAmount;
    }

    public long getEstimateCarTaxRebatetAmount() {
        return estimateCarTaxRebatetAmount;
    }

    public void setEstimateCarTaxRebatetAmount(long estimateCarTaxRebatetAmount) {
        this.estimateCarTaxRebatetAmount = estimateCarTaxRebatetAmount;
    }

    public String getCarModelNum() {
        return carModelNum;
    }

    public void setCarModelNum(String carModelNum) {
        this.carModelNum = carModelNum;
    }

    /**
     * Joins the fields into one line, quoting String fields in single quotes and printing numbers
     * bare. A null String prints as the word null inside the quotes, as in portrait='null'.
     * buyBudget prints in double form, such as 12.5 or 0.0. The order follows declaration up to
     * staffName; after that the four price amounts come before regionData, isHandle and
     * processRecordId.
     */
    @Override
    public String toString() {
        return "CustomerBean{" +
                "id='" + id + '\'' +
                ", customerId='" + customerId + '\'' +
                ", type=" + type +
                ", age=" + age +
                ", sex=" + sex +
                ", realName='" + realName + '\'' +
                ", portrait='" + portrait + '\'' +
                ", isFollow=" + isFollow +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", occupation='" + occupation + '\'' +
                ", createDate=" + createDate +
                ", lastAccessDate=" + lastAccessDate +
                ", accessState=" + accessState +
                ", accessing=" + accessing +
                ", level=" + level +
                ", accessCustomerRecord=" + accessCustomerRecord +
                ", birthdayRemind=" + birthdayRemind +
                ", customerSource=" + customerSource +
                ", customerSourceSite=" + customerSourceSite +
                ", likeCarBrand='" + likeCarBrand + '\'' +
                ", likeCarBrandId='" + likeCarBrandId + '\'' +
                ", likeCarSeriesId='" + likeCarSeriesId + '\'' +
                ", likeCarModelId='" + likeCarModelId + '\'' +
                ", likeCarSeries='" + likeCarSeries + '\'' +
                ", likeCarModel='" + likeCarModel + '\'' +
                ", likeCarColor='" + likeCarColor + '\'' +
                ", interiorColor='" + interiorColor + '\'' +
                ", havedCarBrand='" + havedCarBrand + '\'' +
                ", havedCarSeries='" + havedCarSeries + '\'' +
                ", havedCarModel='" + havedCarModel + '\'' +
                ", havedCarColor='" + havedCarColor + '\'' +
                ", replaceCarBrand='" + replaceCarBrand + '\'' +
                ", replaceCarSeries='" + replaceCarSeries + '\'' +
                ", replaceCarModel='" + replaceCarModel + '\'' +
                ", replaceCarColor='" + replaceCarColor + '\'' +
                ", contrastCarBrand='" + contrastCarBrand + '\'' +
                ", contrastCarSeries='" + contrastCarSeries + '\'' +
                ", contrastCarModel='" + contrastCarModel + '\'' +
                ", contrastCarColor='" + contrastCarColor + '\'' +
                ", characteristics='" + characteristics + '\'' +
                ", carUser='" + carUser + '\'' +
                ", userSex=" + userSex +
                ", useFor=" + useFor +
                ", buyCount=" + buyCount +
                ", buyBudget=" + buyBudget +
                ", buyWay=" + buyWay +
                ", buyDate=" + buyDate +
                ", buyType=" + buyType +
                ", keyProblem='" + keyProblem + '\'' +
                ", customerIntentionId='" + customerIntentionId + '\'' +
                ", consultantInfoId=" + consultantInfoId +
                ", phoneNum='" + phoneNum + '\'' +
                ", dataPercentage=" + dataPercentage +
                ", customerType=" + customerType +
                ", applyChangeState=" + applyChangeState +
                ", customerTempNum='" + customerTempNum + '\'' +
                ", customerTempType=" + customerTempType +
                ", customerTempId='" + customerTempId + '\'' +
                ", staffId=" + staffId +
                ", bUnitId=" + bUnitId +
                ", staffName='" + staffName + '\'' +
                ", costPriceTax=" + costPriceTax +
                ", retailPrice=" + retailPrice +
                ", estimateTaxRebatetAmount=" + estimateTaxRebatetAmount +
                ", estimateCarTaxRebatetAmount=" + estimateCarTaxRebatetAmount +
                ", regionData='" + regionData + '\'' +
                ", isHandle=" + isHandle +
                ", processRecordId='" + processRecordId + '\'' +
                '}';
    }
}
