/*
 * Carries a user's permissions as ten lists of ModuleAuthBean, one list per app area. The areas
 * are repair orders, address book, statistics, accessories, boutiques, messages, contracts,
 * vehicle file search, to-do items and vehicle stock. Any list stays null until its setter is
 * called. The int constants give the type codes used for the boutique and accessories areas.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;
import java.util.List;

public class UserAuth implements Serializable {

    /**
     * The boutique and accessories codes share the values 1 to 3, so a code means something only
     * with its area; e.g. 2 is the inventory list in both.
     */
    public static final int BOUTIQUE_AUTH_TYPE_PURCHASE = 1;    // 精品采购
    public static final int BOUTIQUE_AUTH_TYPE_INVENOTRY = 2;   // 库存清单
    public static final int BOUTIQUE_AUTH_TYPE_STOCK_LIST = 3;  // 出入库单
    /**
     * The accessories codes mirror the boutique ones: 1 is purchasing, 2 is inventory and 3 is the
     * stock in/out slip.
     */
    public static final int ACCESSORIES_AUTH_TYPE_PURCHASE = 1;   // 配件采购
    public static final int ACCESSORIES_AUTH_TYPE_INVENOTRY = 2;  // 库存清单
    public static final int ACCESSORIES_AUTH_TYPE_STOCK_LIST = 3; // 出入库单

    /**
     * 我的工单权限
     */
    private List<ModuleAuthBean> repairAuth;

    /**
     * 通讯录权限
     */
    private List<ModuleAuthBean> addressBookAuth;

    /**
     * 统计权限
     */
    private List<ModuleAuthBean> statisticsAuth;

    /**
     * 配件库存
     */
    private List<ModuleAuthBean> accessoriesAuth;

    /**
     * 精品
     */
    private List<ModuleAuthBean> boutiqueAuth;

    /**
     * 消息提醒权限
     */
    private List<ModuleAuthBean> messageAuth;

    /**
     * 签合同权限
     */
    private List<ModuleAuthBean> contractAuth;

    /**
     * 车辆档案查询权限
     */
    private List<ModuleAuthBean> searchCarInfoAuth;

    /**
     * 待办权限
     */
    private List<ModuleAuthBean> todoAuth;

    /**
     * 车辆  出入库
     */
    private List<ModuleAuthBean> carStockAuth;

    /**
     * Each getter returns the stored list itself, so a caller's changes to it show up in this
     * object.
     */
    public List<ModuleAuthBean> getRepairAuth() {
        return repairAuth;
    }

    public void setRepairAuth(List<ModuleAuthBean> repairAuth) {
        this.repairAuth = repairAuth;
    }

    public List<ModuleAuthBean> getAddressBookAuth() {
        return addressBookAuth;
    }

    public void setAddressBookAuth(List<ModuleAuthBean> addressBookAuth) {
        this.addressBookAuth = addressBookAuth;
    }

    public List<ModuleAuthBean> getStatisticsAuth() {
        return statisticsAuth;
    }

    public void setStatisticsAuth(List<ModuleAuthBean> statisticsAuth) {
        this.statisticsAuth = statisticsAuth;
    }

    public List<ModuleAuthBean> getBoutiqueAuth() {
        return boutiqueAuth;
    }

    public void setBoutiqueAuth(List<ModuleAuthBean> boutiqueAuth) {
        this.boutiqueAuth = boutiqueAuth;
    }

    public List<ModuleAuthBean> getAccessoriesAuth() {
        return accessoriesAuth;
    }

    public void setAccessoriesAuth(List<ModuleAuthBean> accessoriesAuth) {
        this.accessoriesAuth = accessoriesAuth;
    }

    public List<ModuleAuthBean> getMessageAuth() {
        return messageAuth;
    }

    public void setMessageAuth(List<ModuleAuthBean> messageAuth) {
        this.messageAuth = messageAuth;
    }

    public List<ModuleAuthBean> getContractAuth() {
        return contractAuth;
    }

    public void setContractAuth(List<ModuleAuthBean> contractAuth) {
        this.contractAuth = contractAuth;
    }

    public List<ModuleAuthBean> getSearchCarInfoAuth() {
        return searchCarInfoAuth;
    }

    public void setSearchCarInfoAuth(List<ModuleAuthBean> searchCarInfoAuth) {
        this.searchCarInfoAuth = searchCarInfoAuth;
    }

    public List<ModuleAuthBean> getTodoAuth() {
        return todoAuth;
    }

    public void setTodoAuth(List<ModuleAuthBean> todoAuth) {
        this.todoAuth = todoAuth;
    }

    public List<ModuleAuthBean> getCarStockAuth() {
        return carStockAuth;
    }

    public void setCarStockAuth(List<ModuleAuthBean> carStockAuth) {
        this.carStockAuth = carStockAuth;
    }
}
