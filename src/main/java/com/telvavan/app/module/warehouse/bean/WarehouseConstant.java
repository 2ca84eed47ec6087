/*
 * Holds the integer codes shared by the order-entry screens, covering warehouse categories, item
 * kinds, purchase types and invoice types. It also builds two lookup collections on one shared
 * instance. getInstance creates that instance once, using a check, a lock and a second check.
 * getInvoiceTypeList maps each invoice code to its display label, and getUnitsList returns the
 * measurement unit names. Both collections are filled on their first call, and the same object is
 * handed back afterwards.
 */
package com.telvavan.app.module.warehouse.bean;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * <开单业务用到的常量、枚举值等>
 */

public class WarehouseConstant {
    //仓库分类（1=车台，2=成品库，3=配件库，4=耗材库，5=办公用品库，6=其他库）
    public static final int WAREHOUSE_TYPE_CAR = 1;
    public static final int WAREHOUSE_TYPE_BOUTIQUES = 2;
    public static final int WAREHOUSE_TYPE_ACCESSORIES = 3;
    public static final int WAREHOUSE_TYPE_CONSUMES = 4;
    public static final int WAREHOUSE_TYPE_OFFICE = 5;
    public static final int WAREHOUSE_TYPE_OTHER = 6;

    //物品类型（1=成品，2=配件）
    public static final int DATA_TYPE_BOUTIQUES = 1;
    public static final int DATA_TYPE_ACCESSORIES = 2;

    //采购类型（1=厂采，2=外采）
    public static final int PURCHASE_TYPE_FACTORY = 1;
    public static final int PURCHASE_TYPE_OUTSIDE = 2;

    //1=增值税发票 2=普通发票，3=机动车发票，4=电子普通发票
    public static final int INVOICE_TYPE_VAT = 1;
    public static final int INVOICE_TYPE_NORMAL = 2;
    public static final int INVOICE_TYPE_VEHICLE = 3;
    public static final int INVOICE_TYPE_ELECTRONIC = 4;

    /**
     * Inventory variants continue the DATA_TYPE numbering after 1 and 2, so values 1 to 4 stay
     * distinct when compared together.
     */
    public static final int DATA_TYPE_BOUTIQUES_INVENTORY = 3;
    public static final int DATA_TYPE_ACCESSORIES_INVENTORY = 4;


    private static WarehouseConstant instance;

    private WarehouseConstant() {}

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static WarehouseConstant getInstance() {
        if (instance == null) {
            synchronized (WarehouseConstant.class) {
                if (instance == null) {
                    instance = new WarehouseConstant();
                }
            }
        }

        return instance;
    }

    //发票类型列表
    private SparseArray<String> invoiceTypeList;
    /**
     * Keys are the INVOICE_TYPE codes, so get(3) returns the vehicle invoice label. A code outside
     * 1 to 4 makes SparseArray.get return null.
     */
    public SparseArray<String> getInvoiceTypeList() {
        if (invoiceTypeList == null) {
            invoiceTypeList = new SparseArray<>();
            invoiceTypeList.put(INVOICE_TYPE_VAT, "增值税发票");
            invoiceTypeList.put(INVOICE_TYPE_NORMAL, "普通发票");
            invoiceTypeList.put(INVOICE_TYPE_VEHICLE, "机动车发票");
            invoiceTypeList.put(INVOICE_TYPE_ELECTRONIC, "电子普通发票");
        }
        return invoiceTypeList;
    }

    private List<String> unitsList;
    /**
     * Callers receive the same list on every call, holding seven names in insertion order, so any
     * change a caller makes is seen by later callers.
     */
    public List<String> getUnitsList() {
        if (unitsList == null) {
            unitsList = new ArrayList<>();
            unitsList.add("套");
            unitsList.add("只");
            unitsList.add("件");
            unitsList.add("个");
            unitsList.add("台");
            unitsList.add("瓶");
            unitsList.add("米");
        }

        return unitsList;
    }
}
