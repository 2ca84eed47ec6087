/*
 * Orders CustomerAccessTypeAnalysisBean objects by total count, largest first. compare casts both
 * raw arguments and delegates to compareByTotalCount.
 */
package com.telvavan.app.module.datastatistics.util;

import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;

import java.util.Comparator;

/**
 * 拜访活动类型统计排序类，根据活动总数排序
 */

public class AccessTypeCountComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        CustomerAccessTypeAnalysisBean type1 = (CustomerAccessTypeAnalysisBean) obj1;
        CustomerAccessTypeAnalysisBean type2 = (CustomerAccessTypeAnalysisBean) obj2;
        return compareByTotalCount(type1, type2);
    }

    public int compareByTotalCount(CustomerAccessTypeAnalysisBean type1, CustomerAccessTypeAnalysisBean type2) {
        // The first total is subtracted from the second, so larger totals sort first. For totals 5
        // and 8 this gives 8 - 5 = 3, a positive result, which puts the bean with 8 ahead.
        return type2.getTotalCount() - type1.getTotalCount();
    }
}
