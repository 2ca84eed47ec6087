/*
 * Gathers the integer codes used for repair-order form types, data types, order types, a business
 * type and the two board statuses, along with their display labels. The codes are static
 * constants. The labels live on one lazily created instance reached through getInstance(). The
 * three SparseArray tables are built on their first request and then reused. The String arrays are
 * filled when the instance is created and map a position to a label.
 */
package com.telvavan.app.module.repaircustomer.bean;

import android.util.SparseArray;

public class RepairOrderConstant {
    public static final String EXTRA_FORM_TYPE = "form_type"; // 表单类型

    public static final int FORM_TYPE_REPAIR_PROJECT = 1; // 表单类型 --> 工单单据维修项目

    public static final int FORM_TYPE_REPAIR_ACCESSORIES = 2; // 表单类型 --> 工单单据配件

    public static final int FORM_TYPE_REPAIR_BOUTIQUES = 3; // 表单类型 --> 精品

    public static final int FORM_TYPE_REPAIR_OTHER_INFO = 4; // 表单类型 --> 其他信息

    public static final int FORM_TYPE_REPAIR_SUGGEST_PROJECT = 5; // 表单类型 --> 建议项目

    public static final int FORM_TYPE_REPAIR_COUPON = 6; // 表单类型 --> 优惠券

    public static final int FORM_TYPE_REPAIR_ACTIVITY_PACKAGE = 7; // 表单类型 --> 活动套餐

    /**
     * Data types 0 to 2 tell whether an order's data is a default record or a change of
     * construction or quality-inspection status.
     */
    public static final int REPAIR_ORDER_DATA_TYPE_DEFAULT = 0; // 维修单数据类型 -->  默认

    public static final int REPAIR_ORDER_DATA_TYPE_CONSTRUCTION = 1; // 维修单数据类型 -->  施工看板状态变更

    public static final int REPAIR_ORDER_DATA_TYPE_QUALITY = 2; // 维修单数据类型 -->  质检看板状态变更

    public static final int REPAIR_ORDER_TYPE_PERSON = 0; // 维修单类型 --> 个人

    public static final int REPAIR_ORDER_TYPE_ORGANIZATION = 1; // 维修单类型 --> 公户

    public static final int REPAIR_ORDER_TYPE_NEW_CAR = 2; // 维修单类型 --> 新车

    /**
     * The only business type with a named constant here. Its label sits in repairBusinessTypeList.
     */
    public static final int REPAIR_BUSINESS_TYPE_INSURANCE_OUTSIDE = 9; // 业务类型 --> 保险外拓

    public static final int CONSTRUCTION_STATUS_NOT_STARTED = 1; // 施工看板状态 --> 未开始

    public static final int CONSTRUCTION_STATUS_STARTED = 2; // 施工看板状态 --> 施工中

    public static final int CONSTRUCTION_STATUS_COMPLETED = 3; // 施工看板状态 --> 施工完成

    public static final int QUALITY_INSPECTION_STATUS_UNCOMMITTED = 1; // 质检看板状态 --> 未质检

    public static final int QUALITY_INSPECTION_STATUS_NOT_QUALITY = 2; // 质检看板状态 --> 待质检

    public static final int QUALITY_INSPECTION_STATUS_PASSED = 3; // 质检看板状态 --> 已通过

    public static final int QUALITY_INSPECTION_STATUS_NOT_PASSED = 4; // 质检看板状态 --> 未通过

    private SparseArray<String> qualityStatusList; // 质检状态列表

    private SparseArray<String> suggestProList; // 建议项目名称

    private SparseArray<String> repairOrderTypeList; // 维修单类型

    /**
     * The label matching REPAIR_BUSINESS_TYPE_INSURANCE_OUTSIDE, which is 9, sits at index 8, one
     * below the code. Indexing with the code directly would return the next label. The array has
     * 12 entries, so only indexes 0 to 11 are valid.
     */
    private String[] repairBusinessTypeList = new String[]{ // 维修业务类型
            "一般维修", "定期保养",
            "首次保养", "店内活动",
            "一般索赔", "新车检测",
            "内部维修", "美容装潢",
            "保险外拓", "保险自店",
            "返修", "乐车邦"
    };

    /**
     * Two entries, at indexes 0 and 1. Any other index throws ArrayIndexOutOfBoundsException.
     */
    private String[] settlementType = new String[]{
            "即结", "挂账"
    }; // 结算方式名称

    /**
     * Four entries, at indexes 0 to 3. Any other index throws ArrayIndexOutOfBoundsException.
     */
    private String[] payState = new String[]{
            "未收款", "已收定金",
            "已收全款", "已结审"
    }; // 支付状态名称

    private static RepairOrderConstant instance;

    private RepairOrderConstant() {

    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, made while
     * holding the class lock, keeps two threads that both saw null from each creating an instance.
     * Later calls return the same object.
     */
    public static RepairOrderConstant getInstance() {
        if (instance == null) {
            synchronized (RepairOrderConstant.class) {
                if (instance == null) {
                    instance = new RepairOrderConstant();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the table on the first call, keyed by the four QUALITY_INSPECTION_STATUS constants,
     * and returns that same table afterwards. For example, get(QUALITY_INSPECTION_STATUS_PASSED),
     * which is get(3), returns the third label, while get(5) returns null because SparseArray
     * yields null for an absent key.
     */
    public SparseArray<String> getQualityStatusList() {
        if (qualityStatusList == null) {
            qualityStatusList = new SparseArray<>();
            qualityStatusList.put(QUALITY_INSPECTION_STATUS_UNCOMMITTED, "未质检");
            qualityStatusList.put(QUALITY_INSPECTION_STATUS_NOT_QUALITY, "待质检");
            qualityStatusList.put(QUALITY_INSPECTION_STATUS_PASSED, "已通过");
            qualityStatusList.put(QUALITY_INSPECTION_STATUS_NOT_PASSED, "未通过");
        }
        return qualityStatusList;
    }

    /**
     * Unlike the other tables, the keys 1 to 3 here are literals and are not tied to any named
     * constant. A lookup of 0 or 4 returns null.
     */
    public SparseArray<String> getSuggestProList() {
        if (suggestProList == null) {
            suggestProList = new SparseArray<>();
            suggestProList.put(1, "维修项目");
            suggestProList.put(2, "配件");
            suggestProList.put(3, "精品");
        }
        return suggestProList;
    }

    /**
     * Keyed by REPAIR_ORDER_TYPE_PERSON, REPAIR_ORDER_TYPE_ORGANIZATION and
     * REPAIR_ORDER_TYPE_NEW_CAR, which are 0, 1 and 2. The returned table is shared, so a put by
     * any caller changes it for all later callers.
     */
    public SparseArray<String> getRepairOrderType() {
        if (repairOrderTypeList == null) {
            repairOrderTypeList = new SparseArray<>();
            repairOrderTypeList.put(REPAIR_ORDER_TYPE_PERSON, "个人");
            repairOrderTypeList.put(REPAIR_ORDER_TYPE_ORGANIZATION, "公户");
            repairOrderTypeList.put(REPAIR_ORDER_TYPE_NEW_CAR, "新车");
        }
        return repairOrderTypeList;
    }

    /**
     * This getter and the two after it return the arrays themselves, not copies. Writing into a
     * returned array changes the labels every caller sees.
     */
    public String[] getRepairBusinessTypeList() {
        return repairBusinessTypeList;
    }

    public String[] getSettlementType() {
        return settlementType;
    }

    public String[] getPayState() {
        return payState;
    }
}
