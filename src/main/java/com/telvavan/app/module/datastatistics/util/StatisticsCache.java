package com.telvavan.app.module.datastatistics.util;

import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;

import java.util.ArrayList;
import java.util.List;

public class StatisticsCache {

    private static volatile StatisticsCache instance = null;

    private List<Integer> typeColors = new ArrayList<>();
    private List<CustomerAccessTypeAnalysisBean> accessBeans;

    private StatisticsCache() {
        initLists();
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is null, and the second
     * null check inside stops two threads from each creating an instance.
     */
    public static StatisticsCache getInstance() {
        if (instance == null) {
            synchronized (StatisticsCache.class) {
                if (instance == null) {
                    instance = new StatisticsCache();
                }
            }
        }
        return instance;
    }

    private void initLists() {
        accessBeans = new ArrayList<>();
        typeColors = new ArrayList<>();
    }

    /**
     * 清除缓存
     */
    public void clear() {
        // After clear() both lists are null rather than empty. getAccessBeans() then returns null,
        // and getTypeColors() falls back to the default colours.
        if (accessBeans != null) {
            accessBeans.clear();
            accessBeans = null;
        }
        if (typeColors != null) {
            typeColors.clear();
            typeColors = null;
        }
    }

    public List<Integer> getTypeColors() {
        // When no type colours are stored, this returns the 20 default chart colours, so the list is
        // never null or empty.
        return typeColors == null || typeColors.size() == 0 ? ChartColors.defaultColors() : typeColors;
    }

    public void setTypeColors(List<Integer> typeColors) {
        // The caller's list is stored as it is, not copied, so later changes the caller makes show
        // up here.
        this.typeColors = typeColors;
    }

    public List<CustomerAccessTypeAnalysisBean> getAccessBeans() {
        return accessBeans;
    }

    public void setAccessBeans(List<CustomerAccessTypeAnalysisBean> accessBeans) {
        this.accessBeans = accessBeans;
    }
}
