/*
 * Holds the integer codes used across the customer-relations screens, plus a lazily built
 * singleton that turns those codes into display labels, colors and drawable ids. Callers get the
 * one object through getInstance and then call a getter such as getCustomerSourceList. Each getter
 * creates its SparseArray or SparseIntArray on first use and returns that same map on every later
 * call, so all callers share it and any change one caller makes is seen by the rest. The constants
 * are the keys of those maps: a code with no put in the matching getter reads back as null from a
 * SparseArray, or 0 from a SparseIntArray.
 */
package com.telvavan.app.module.customerrelations.bean;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.telvavan.app.R;

public class CustomerConstant {
    /**
     * Customer source codes, numbered 1 to 7; getCustomerSourceList holds a label for each of
     * them, with 7 as the catch-all other source.
     */
    public static final int CUSTOMER_SOURCE_INTERNET_PHONE = 1;
    public static final int CUSTOMER_SOURCE_COME_TO_STORE = 2;
    public static final int CUSTOMER_SOURCE_INTERVIEW = 3;
    public static final int CUSTOMER_SOURCE_EXTENSION = 4;
    public static final int CUSTOMER_SOURCE_AUTO_SHOW = 5;
    public static final int CUSTOMER_SOURCE_TRANSFER_INTRODUCTION = 6;
    public static final int CUSTOMER_SOURCE_OTHER = 7;

    /**
     * Intended-use codes 1 to 5, the keys of getUserForList.
     */
    public static final int USER_FOR_BUSINESS_RECEPTION = 1;
    public static final int USER_FOR_OFFICE = 2;
    public static final int USER_FOR_INSTEAD_OF_WALKING = 3;
    public static final int USER_FOR_TRAVEL = 4;
    public static final int USER_FOR_BUSINESS_HOUSEHOLD = 5;//普通家用

    /**
     * Customer level codes 1 to 7 are keys in two maps, getCustomerLevelList for the letter and
     * getCustomerLevelColor for its color, so a new level needs a put in both.
     */
    public static final int CUSTOMER_LEVEL_H = 1;
    public static final int CUSTOMER_LEVEL_A = 2;
    public static final int CUSTOMER_LEVEL_B = 3;
    public static final int CUSTOMER_LEVEL_C = 4;
    public static final int CUSTOMER_LEVEL_O = 5;
    public static final int CUSTOMER_LEVEL_F = 6;
    public static final int CUSTOMER_LEVEL_M = 7;

    /**
     * Website codes for getWebsiteList; WEBSITE_NONE (0) is never put into that map, so looking it
     * up returns null, and the catch-all other site is 6 with 7 and 8 after it.
     */
    public static final int WEBSITE_NONE = 0;
    public static final int WEBSITE_HAOCHE = 1;
    public static final int WEBSITE_YECHE = 2;
    public static final int WEBSITE_QICHEZHIJIA = 3;
    public static final int WEBSITE_AIKAQICHE = 4;
    public static final int WEBSITE_TAIPINGYANGQICHE = 5;
    public static final int WEBSITE_OTEHR = 6;
    public static final int WEBSITE_DONGCHEDI = 7;
    public static final int WEBSITE_400 = 8;

    /**
     * Purchase kinds (first, additional, trade-in), the keys of getBuyCarTypeList.
     */
    public static final int BUY_CAR_TYPE_FIRST_PURCHASE = 1;//初购
    public static final int BUY_CAR_TYPE_ADD_PURCHASE = 2;//增购
    public static final int BUY_CAR_TYPE_REDEMPTION = 3;//换购

    /**
     * Payment methods (mortgage, full payment), the keys of getBuyCarWayList.
     */
    public static final int BUY_CAR_WAY_MORTGAGE = 1;//按揭
    public static final int BUY_CAR_WAY_FULL_PAYMENT = 2;//全款

    /**
     * Ratings from 1, dissatisfied, up to 3, satisfied; SaleReceptionRecordBean.satisfaction holds
     * one of these and getSatisfactionList gives its label.
     */
    public static final int SATISFACTION_DISSATISFACTION = 1;
    public static final int SATISFACTION_GENERAL = 2;
    public static final int SATISFACTION_SATISFACTION = 3;

    /**
     * Store visit kinds held in SaleReceptionRecordBean.comeStoreType and labelled by
     * getComeStoreType.
     */
    public static final int COME_STORE_TYPE_OTHER = 1;
    public static final int COME_STORE_TYPE_INVITATION = 2;

    public static final int REPAIR_ACCESS_TYPE_PHONE_CALL = 1;
    public static final int REPAIR_ACCESS_TYPE_REPAIR = 2;

    /**
     * Customer type uses 1 and 2, while the four TEMP_CUSTOMER codes form a separate scale that
     * starts again at 1, so a value only has meaning alongside which group it belongs to.
     */
    public static final int CUSTOMER_TYPE_TEMP = 1;
    public static final int CUSTOMER_TYPE_DOCUMENT = 2;
    public static final int TEMP_CUSTOMER_NEW = 1;
    public static final int TEMP_CUSTOMER_IS_GROUP_NOT_UNIT = 2;
    public static final int TEMP_CUSTOMER_IS_UNIT_NOT_OWN = 3;
    public static final int TEMP_CUSTOMER_OWN = 4;

    /**
     * Keys under which score, non-score and complaint lists are passed along; sender and receiver
     * must use the same string.
     */
    public static final String EXTRA_NON_SCORE_LIST = "nonScoreList";
    public static final String EXTRA_SERVICE_SCORE_LIST = "serviceScoreList";
    public static final String EXTRA_COMPLAINT_LIST = "complaintList";
    public static final int COMPLAINT_TYPE_REPAIR=1;//1 维修投诉 2 购车投诉 3首保反馈
    public static final int COMPLAINT_TYPE_BUY_CAR=2;
    public static final int COMPLAINT_TYPE_FIRST_ARRIVING=3;

    /**
     * Complaint status codes, also the values of VisitRecordBean.complaintState;
     * getComplaintStatusList turns them into labels.
     */
    public static final int COMPLAINT_STATUS_NOT_AUDIT = 1;//待审核
    public static final int COMPLAINT_STATUS_PASS = 2;//处理完成  已通过
    public static final int COMPLAINT_STATUS_REJECT = 3;//待处理  已拒绝
    public static final int COMPLAINT_STATUS_NOT_HANDLE = 4;    //待处理

    /**
     * Start and finish availability states for a reception and a test drive; the test-drive group
     * defines no finish-disabled state.
     */
    public static final int RECEPTION_STATUS_START_ENABLE = 1;
    public static final int RECEPTION_STATUS_START_UNABLE = 2;
    public static final int RECEPTION_STATUS_FINISH_ENABLE = 3;
    public static final int RECEPTION_STATUS_FINISH_UNABLE = 4;
    public static final int TEST_DRIVE_STATUS_START_ENABLE = 1;
    public static final int TEST_DRIVE_STATUS_START_UNABLE = 2;
    public static final int TEST_DRIVE_STATUS_FINISH_ENABLE = 3;

    /**
     * Codes 201 and 202 mark finishing a sales reception and finishing a test drive, kept outside
     * the small 1-based ranges above.
     */
    public static final int CODE_FINISH_SALE_RECEPTION = 201;
    public static final int CODE_FINISH_TEST_DRIVE = 202;

    /**
     * Visit kinds 1 to 5, the keys of getAccessType (label) and getAccessTypeColor (drawable id);
     * the accessType fields of the record beans hold these codes.
     */
    public static final int ACCESS_TYPE_PHONE_CALL = 1;
    public static final int ACCESS_TYPE_HOME_ACCESS = 2;
    public static final int ACCESS_TYPE_AUTO_ACCESS = 3;
    public static final int ACCESS_TYPE_SALE_RECEPTION = 4;
    public static final int ACCESS_TYPE_TEST_DRIVE = 5;


    /**
     * Opaque ARGB colors (alpha 0xFF) for the 100, 80 and 40 percentage bands; the 100 and 40
     * values equal the colors of levels O and A in getCustomerLevelColor.
     */
    public static final int DATA_PERCENT_COLOR_100 = 0xFF00A208;
    public static final int DATA_PERCENT_COLOR_80 = 0xFFE4C200;
    public static final int DATA_PERCENT_COLOR_40 = 0xFFCA0909;


    /**
     * Each lookup map stays null until its getter first runs, so code in this class must read them
     * through the getters rather than directly.
     */
    private SparseArray<String> accessTypeList;
    private SparseArray<String> customerLevelList;
    private SparseArray<String> customerSourceList;
    private SparseArray<String> websiteList;
    private SparseArray<String> buyCarWayList;
    private SparseArray<String> buyCarTypeList;
    private SparseArray<String> userForList;
    private SparseArray<String> satisfactionList;
    private SparseArray<String> comeStoreType;
    private SparseIntArray accessTypeColorList;
    private SparseIntArray customerLevelColor;
    private SparseArray<String> complaintStatusList;



    /**
     * The single shared object, created on the first getInstance call.
     */
    private static CustomerConstant instance;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private CustomerConstant() {
    }

    /**
     * The outer null test skips the lock once the object exists; the inner test under the class
     * lock stops two threads that both saw null from each creating an object.
     */
    public static CustomerConstant getInstance() {
        if (instance == null) {
            synchronized (CustomerConstant.class) {
                if (instance == null) {
                    instance = new CustomerConstant();
                }
            }
        }
        return instance;
    }

    /**
     * Maps each ACCESS_TYPE code to its Chinese label, e.g. get(ACCESS_TYPE_SALE_RECEPTION), which
     * is get(4), gives the sales-reception text; any code outside 1 to 5 gives null.
     */
    public SparseArray<String> getAccessType() {
        if (accessTypeList == null) {
            accessTypeList = new SparseArray<String>();
            accessTypeList.put(ACCESS_TYPE_PHONE_CALL, "电话访问");
            accessTypeList.put(ACCESS_TYPE_HOME_ACCESS, "上门访问");
            accessTypeList.put(ACCESS_TYPE_AUTO_ACCESS, "车展访问");
            accessTypeList.put(ACCESS_TYPE_SALE_RECEPTION, "销售接待");
            accessTypeList.put(ACCESS_TYPE_TEST_DRIVE, "试乘试驾");
        }
        return accessTypeList;
    }

    /**
     * Maps each ACCESS_TYPE code to an R.mipmap drawable id rather than a color int; an unknown
     * code returns 0, which is not a valid resource id.
     */
    public SparseIntArray getAccessTypeColor() {
        if (accessTypeColorList == null) {
            accessTypeColorList = new SparseIntArray();
            accessTypeColorList.put(ACCESS_TYPE_PHONE_CALL, R.mipmap.accesstype_color_phone_call);
            accessTypeColorList.put(ACCESS_TYPE_HOME_ACCESS, R.mipmap.accesstype_color_home_access);
            accessTypeColorList.put(ACCESS_TYPE_AUTO_ACCESS, R.mipmap.accesstype_color_auto);
            accessTypeColorList.put(ACCESS_TYPE_SALE_RECEPTION, R.mipmap.accesstype_color_sale_reception);
            accessTypeColorList.put(ACCESS_TYPE_TEST_DRIVE, R.mipmap.accesstype_color_test_drive);
        }
        return accessTypeColorList;
    }

    /**
     * Level code to its one-letter label, e.g. CUSTOMER_LEVEL_B (3) gives "B".
     */
    public SparseArray<String> getCustomerLevelList() {
        if (customerLevelList == null) {
            customerLevelList = new SparseArray<String>();
            customerLevelList.put(CUSTOMER_LEVEL_H, "H");
            customerLevelList.put(CUSTOMER_LEVEL_A, "A");
            customerLevelList.put(CUSTOMER_LEVEL_B, "B");
            customerLevelList.put(CUSTOMER_LEVEL_C, "C");
            customerLevelList.put(CUSTOMER_LEVEL_O, "O");
            customerLevelList.put(CUSTOMER_LEVEL_F, "F");
            customerLevelList.put(CUSTOMER_LEVEL_M, "M");
        }
        return customerLevelList;
    }

    /**
     * Level code to an opaque ARGB color int, e.g. CUSTOMER_LEVEL_A (2) gives 0xFFCA0909; an
     * unknown code returns 0, which as a color is fully transparent.
     */
    public SparseIntArray getCustomerLevelColor() {
        if (customerLevelColor == null) {
            customerLevelColor = new SparseIntArray();
            customerLevelColor.put(CUSTOMER_LEVEL_H, 0xFFAB1994);
            customerLevelColor.put(CUSTOMER_LEVEL_A, 0xFFCA0909);
            customerLevelColor.put(CUSTOMER_LEVEL_B, 0xFFDC8200);
            customerLevelColor.put(CUSTOMER_LEVEL_C, 0xFFD4B801);
            customerLevelColor.put(CUSTOMER_LEVEL_O, 0xFF00A208);
            customerLevelColor.put(CUSTOMER_LEVEL_F, 0xFF9C9C9C);
            customerLevelColor.put(CUSTOMER_LEVEL_M, 0xFF1913FF);
        }
        return customerLevelColor;
    }

    /**
     * Source code to its label; the map uses the same 1 to 7 codes as the constants above.
     */
    public SparseArray<String> getCustomerSourceList() {
        if (customerSourceList == null) {
            customerSourceList = new SparseArray<String>();
            customerSourceList.put(CUSTOMER_SOURCE_INTERNET_PHONE, "网络/电话");
            customerSourceList.put(CUSTOMER_SOURCE_COME_TO_STORE, "来店");
            customerSourceList.put(CUSTOMER_SOURCE_INTERVIEW, "走访");
            customerSourceList.put(CUSTOMER_SOURCE_EXTENSION, "外拓");
            customerSourceList.put(CUSTOMER_SOURCE_AUTO_SHOW, "车展");
            customerSourceList.put(CUSTOMER_SOURCE_TRANSFER_INTRODUCTION, "转介绍");
            customerSourceList.put(CUSTOMER_SOURCE_OTHER, "其他");
        }
        return customerSourceList;
    }

    /**
     * Only the map creation is guarded by the null test; the eight puts run on every call,
     * rewriting the same keys with the same labels, so the returned map's contents stay the same
     * from call to call.
     */
    public SparseArray<String> getWebsiteList() {
        if (websiteList == null) {
            websiteList = new SparseArray<String>();
        }
        websiteList.put(WEBSITE_HAOCHE, "好车网");
        websiteList.put(WEBSITE_YECHE, "易车网");
        websiteList.put(WEBSITE_QICHEZHIJIA, "汽车之家");
        websiteList.put(WEBSITE_AIKAQICHE, "爱卡汽车");
        websiteList.put(WEBSITE_TAIPINGYANGQICHE, "太平洋汽车");
        websiteList.put(WEBSITE_DONGCHEDI, "懂车帝");
        websiteList.put(WEBSITE_400, "400");
        websiteList.put(WEBSITE_OTEHR, "其他网站");
        return websiteList;
    }

    /**
     * Purchase-kind labels for BUY_CAR_TYPE codes, e.g. 3 gives the trade-in label; the map is
     * cached in the field buyCarWayList.
     */
    public SparseArray<String> getBuyCarTypeList() {
        if (buyCarWayList == null) {
            buyCarWayList = new SparseArray<String>();
            buyCarWayList.put(BUY_CAR_TYPE_FIRST_PURCHASE, "初购");
            buyCarWayList.put(BUY_CAR_TYPE_ADD_PURCHASE, "增购");
            buyCarWayList.put(BUY_CAR_TYPE_REDEMPTION, "换购");
        }
        return buyCarWayList;
    }

    /**
     * Payment-method labels for BUY_CAR_WAY codes 1 and 2, cached in the field buyCarTypeList.
     */
    public SparseArray<String> getBuyCarWayList() {
        if (buyCarTypeList == null) {
            buyCarTypeList = new SparseArray<String>();
            buyCarTypeList.put(BUY_CAR_WAY_MORTGAGE, "按揭");
            buyCarTypeList.put(BUY_CAR_WAY_FULL_PAYMENT, "全款");
        }
        return buyCarTypeList;
    }

    /**
     * Intended-use labels for USER_FOR codes 1 to 5; code 0 or anything above 5 gives null.
     */
    public SparseArray<String> getUserForList() {
        if (userForList == null) {
            userForList = new SparseArray<String>();
            userForList.put(USER_FOR_BUSINESS_RECEPTION, "商务接待");
            userForList.put(USER_FOR_OFFICE, "办公");
            userForList.put(USER_FOR_INSTEAD_OF_WALKING, "代步");
            userForList.put(USER_FOR_TRAVEL, "旅行");
            userForList.put(USER_FOR_BUSINESS_HOUSEHOLD, "普通家用");
        }
        return userForList;
    }

    /**
     * Satisfaction labels for codes 1 to 3, read for SaleReceptionRecordBean.satisfaction.
     */
    public SparseArray<String> getSatisfactionList() {
        if (satisfactionList == null) {
            satisfactionList = new SparseArray<String>();
            satisfactionList.put(SATISFACTION_DISSATISFACTION, "不满意");
            satisfactionList.put(SATISFACTION_GENERAL, "一般");
            satisfactionList.put(SATISFACTION_SATISFACTION, "满意");
        }
        return satisfactionList;
    }

    /**
     * Labels for the two COME_STORE_TYPE codes; an unset comeStoreType of 0 finds no label.
     */
    public SparseArray<String> getComeStoreType() {
        if (comeStoreType == null) {
            comeStoreType = new SparseArray<String>();
            comeStoreType.put(COME_STORE_TYPE_OTHER, "其他");
            comeStoreType.put(COME_STORE_TYPE_INVITATION, "邀约");
        }
        return comeStoreType;
    }

    /**
     * Complaint status labels; COMPLAINT_STATUS_REJECT (3) and COMPLAINT_STATUS_NOT_HANDLE (4)
     * both map to the same pending text, so the label alone cannot tell those two states apart.
     */
    public SparseArray<String> getComplaintStatusList() {
        if (complaintStatusList == null) {
            complaintStatusList = new SparseArray<>();
            complaintStatusList.put(COMPLAINT_STATUS_NOT_AUDIT, "待审核");// 待审核
            complaintStatusList.put(COMPLAINT_STATUS_PASS, "已处理");//审核通过
            complaintStatusList.put(COMPLAINT_STATUS_REJECT, "待处理");//审核拒绝
            complaintStatusList.put(COMPLAINT_STATUS_NOT_HANDLE, "待处理");
        }
        return complaintStatusList;
    }
}
