/*
 * Holds the integer codes for sales-contract audit, payment, handling, contract type, stock,
 * invalid and data-type states, plus a lazily created singleton that maps several of these code
 * groups to Chinese display labels. Callers get the instance with getInstance and then look up a
 * label by code in the matching SparseArray getter. Each array is built on its first request and
 * the same object is returned afterwards. The invalid-status codes reuse the audit values, so a
 * label lookup in the audit array works for them too.
 */
package com.telvavan.app.module.salescontract.bean;

import android.util.SparseArray;

public class SalesContractConstant {
    /**
     * Stays null until the first getInstance call creates the single instance.
     */
    private static SalesContractConstant instance = null;

    public final static int AUDIT_STATUS_UNCOMMITTED = 1;
    public final static int AUDIT_STATUS_NOT_PENDING = 2;
    public final static int AUDIT_STATUS_PASSED = 3;
    public final static int AUDIT_STATUS_REJECTED = 4;

    public final static int PAY_STATUS_NON_PAYMENT = 1;
    public final static int PAY_STATUS_DOWN_PAYMENT = 2;
    public final static int PAY_STATUS_FULL_PAYMENT = 3;
    public final static int PAY_STATUS_FINAL_AUDIT = 4;

    /**
     * Handle codes start at 0, unlike the other groups, which start at 1.
     */
    public final static int HANDLE_STATUS_NO = 0;
    public final static int HANDLE_STATUS_NOT_HANDLE = 1;
    public final static int HANDLE_STATUS_HANDLED = 2;
    public final static int HANDLE_STATUS_HANDLED_INSURANCE = 3;


    public final static int CONTRACT_TYPE_PERSON = 1;
    public final static int CONTRACT_TYPE_ORG = 2;

    public final static int CAR_STOCK_STATE_IN_TRANSITION = 1;      //在途
    public final static int CAR_STOCK_STATE_IN_STOCK = 2;           //在库
    public final static int CAR_STOCK_STATE_PENDING_OUT_STOCK = 3;  //待出库
    public final static int CAR_STOCK_STATE_HAVE_STOCK = 4;         //已出库

    /**
     * Same numbers as the audit codes, so for example
     * getAuditStatusList().get(INVALID_STATUS_PASSED) returns the same label as for
     * AUDIT_STATUS_PASSED.
     */
    public final static int INVALID_STATUS_UNCOMMITTED = AUDIT_STATUS_UNCOMMITTED;
    public final static int INVALID_STATUS_NOT_PENDING = AUDIT_STATUS_NOT_PENDING;
    public final static int INVALID_STATUS_PASSED = AUDIT_STATUS_PASSED;
    public final static int INVALID_STATUS_REJECTED = AUDIT_STATUS_REJECTED;

    public final static int DATA_TYPE_INSURANCE = 1;
    public final static int DATA_TYPE_MORTGAGE_LOANS = 2;
    public final static int DATA_TYPE_LICENCE_PLATE = 3;
    public final static int DATA_TYPE_PURCHASE_TAX = 4;
    public final static int DATA_TYPE_CONTRACT_BOUTIQUES_INSTALL = 5;
    public final static int DATA_TYPE_CONTRACT_CAR_DISTRIBUTION = 6;

    /**
     * Each label array stays null until its getter first runs, and is then kept for the life of
     * the singleton.
     */
    private SparseArray<String> auditStatusList;
    private SparseArray<String> payStatusList;
    private SparseArray<String> handleStatusList;
    private SparseArray<String> contractTypeList;
    private SparseArray<String> stockStatusList;

    private SalesContractConstant() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static SalesContractConstant getInstance() {
        if (null == instance) {
            synchronized (SalesContractConstant.class) {
                if (null == instance) {
                    instance = new SalesContractConstant();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared field itself, so a caller that puts into or removes from the array
     * changes what every later caller sees. Looking up a code with no entry, such as 5, gives null
     * from SparseArray.get.
     */
    public SparseArray<String> getAuditStatusList() {
        if (null == auditStatusList) {
            auditStatusList = new SparseArray<>();
            auditStatusList.put(AUDIT_STATUS_UNCOMMITTED, "未提交");
            auditStatusList.put(AUDIT_STATUS_NOT_PENDING, "待审核");
            auditStatusList.put(AUDIT_STATUS_PASSED, "已通过");
            auditStatusList.put(AUDIT_STATUS_REJECTED, "已驳回");
        }
        return auditStatusList;
    }

    public SparseArray<String> getPayStatusList() {
        if (null == payStatusList) {
            payStatusList = new SparseArray<>();
            payStatusList.put(PAY_STATUS_NON_PAYMENT, "未收款");
            payStatusList.put(PAY_STATUS_DOWN_PAYMENT, "已收定金");
            payStatusList.put(PAY_STATUS_FULL_PAYMENT, "已收全款");
            payStatusList.put(PAY_STATUS_FINAL_AUDIT, "已结审");
        }
        return payStatusList;
    }

    public SparseArray<String> getHandleStatusList() {
        if (null == handleStatusList) {
            handleStatusList = new SparseArray<>();
            handleStatusList.put(HANDLE_STATUS_NO, "不代办");
            handleStatusList.put(HANDLE_STATUS_NOT_HANDLE, "未办理");
            handleStatusList.put(HANDLE_STATUS_HANDLED, "已办理");
            // HANDLED and HANDLED_INSURANCE share one label, so a screen showing this label cannot
            // tell the two states apart.
            handleStatusList.put(HANDLE_STATUS_HANDLED_INSURANCE, "已办理");
        }
        return handleStatusList;
    }

    public SparseArray<String> getContractTypeList() {
        if (null == contractTypeList) {
            contractTypeList = new SparseArray<>();
            contractTypeList.put(CONTRACT_TYPE_PERSON, "个人");
            contractTypeList.put(CONTRACT_TYPE_ORG, "组织");
        }
        return contractTypeList;
    }

    public SparseArray<String> getStockStatusList() {
        if (null == stockStatusList) {
            stockStatusList = new SparseArray<>();
            // Key 0 has no named stock-state constant and covers a vehicle with no stock state.
            // get(0) gives this label, while an unlisted code such as 7 gives null.
            stockStatusList.put(0, "无");
            stockStatusList.put(CAR_STOCK_STATE_IN_TRANSITION, "在途");
            stockStatusList.put(CAR_STOCK_STATE_IN_STOCK, "在库");
            stockStatusList.put(CAR_STOCK_STATE_PENDING_OUT_STOCK, "待出库");
            stockStatusList.put(CAR_STOCK_STATE_HAVE_STOCK, "已出库");
        }
        return stockStatusList;
    }
}
