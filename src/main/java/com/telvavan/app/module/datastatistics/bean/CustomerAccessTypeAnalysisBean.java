/*
 * Carries one lead-contact source and its counts of store visits, auto-show, telephone,
 * sales-contact and test-drive contacts, along with average durations and a test-drive share kept
 * as strings. The duration and share getters substitute a display default when the stored string
 * is null or empty. Callers therefore read "00:00" or "0" instead of null, while the raw values
 * stay unchanged for toString. The bean is Serializable, so it can be passed whole between
 * components.
 */
package com.telvavan.app.module.datastatistics.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 线索接触方式分析Bean
 */

public class CustomerAccessTypeAnalysisBean implements Serializable {
    private long id;
    private String name; //线索接触来源名称
    private int visitCount; //到店接触量
    private int autoShowCount; //车展接触量
    private int telephoneCount; //电话接触量
    private int saleAccessCount; //销售接触量
    private int testDriveCount; //试驾量
    /**
     * Kept separately and never summed from the per-channel counts here, so it matches them only
     * if the producer fills it that way.
     */
    private int totalCount; //总量
    private int firstComeStroeCount; //首次进店量
    private int inviteComeStroeCount; //邀约进店量
    private String testDriveAvgDuration; //试驾平均用时
    private String saleAccessAvgDuration; //销售接触
    private String telephoneAvgDuration; //电话接触
    private String autoShowAvgDuration; //车展接触
    private String visitAvgDuration; //到店接触
    private String testDrivePercent; //试驾占比
    /**
     * An int colour set through the three-argument constructor and not included in toString.
     */
    private int color;

    /**
     * Leaves every count at 0 and every string null, so the duration getters report "00:00" until
     * setters run.
     */
    public CustomerAccessTypeAnalysisBean() {

    }

    /**
     * Sets only the identity, name and colour. All counts stay 0 and the duration getters fall
     * back to "00:00", which allows a labelled row to be built before any data arrives.
     */
    public CustomerAccessTypeAnalysisBean(long id, String name,int color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getAutoShowCount() {
        return autoShowCount;
    }

    public void setAutoShowCount(int autoShowCount) {
        this.autoShowCount = autoShowCount;
    }

    public int getTelephoneCount() {
        return telephoneCount;
    }

    public void setTelephoneCount(int telephoneCount) {
        this.telephoneCount = telephoneCount;
    }

    public int getSaleAccessCount() {
        return saleAccessCount;
    }

    public void setSaleAccessCount(int saleAccessCount) {
        this.saleAccessCount = saleAccessCount;
    }

    public int getTestDriveCount() {
        return testDriveCount;
    }

    public void setTestDriveCount(int testDriveCount) {
        this.testDriveCount = testDriveCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getFirstComeStroeCount() {
        return firstComeStroeCount;
    }

    public void setFirstComeStroeCount(int firstComeStroeCount) {
        this.firstComeStroeCount = firstComeStroeCount;
    }

    public int getInviteComeStroeCount() {
        return inviteComeStroeCount;
    }

    public void setInviteComeStroeCount(int inviteComeStroeCount) {
        this.inviteComeStroeCount = inviteComeStroeCount;
    }

    public String getTestDriveAvgDuration() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields "00:00". Any
        // other text, such as "03:15", is returned unchanged, with no format check.
        return TextUtils.isEmpty(testDriveAvgDuration) ? "00:00" : testDriveAvgDuration;
    }

    public void setTestDriveAvgDuration(String testDriveAvgDuration) {
        this.testDriveAvgDuration = testDriveAvgDuration;
    }

    public String getSaleAccessAvgDuration() {
        // Uses the same empty-to-"00:00" fallback as the test-drive duration getter, so every
        // duration cell shows a value.
        return TextUtils.isEmpty(saleAccessAvgDuration) ? "00:00" : saleAccessAvgDuration;
    }

    public void setSaleAccessAvgDuration(String saleAccessAvgDuration) {
        this.saleAccessAvgDuration = saleAccessAvgDuration;
    }

    public String getTelephoneAvgDuration() {
        return TextUtils.isEmpty(telephoneAvgDuration) ? "00:00" : telephoneAvgDuration;
    }

    public void setTelephoneAvgDuration(String telephoneAvgDuration) {
        this.telephoneAvgDuration = telephoneAvgDuration;
    }

    public String getAutoShowAvgDuration() {
        return TextUtils.isEmpty(autoShowAvgDuration) ? "00:00" : autoShowAvgDuration;
    }

    public void setAutoShowAvgDuration(String autoShowAvgDuration) {
        this.autoShowAvgDuration = autoShowAvgDuration;
    }

    public String getVisitAvgDuration() {
        return TextUtils.isEmpty(visitAvgDuration) ? "00:00" : visitAvgDuration;
    }

    public void setVisitAvgDuration(String visitAvgDuration) {
        this.visitAvgDuration = visitAvgDuration;
    }

    public String getTestDrivePercent() {
        // The share falls back to "0" rather than "00:00", because it is a percentage, not a
        // duration. The stored text is returned unparsed.
        return TextUtils.isEmpty(testDrivePercent) ? "0" : testDrivePercent;
    }

    public void setTestDrivePercent(String testDrivePercent) {
        this.testDrivePercent = testDrivePercent;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the getters, so an unset duration shows null here even
        // though its getter returns "00:00".
        return "CustomerAccessTypeAnalysisBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", visitCount=" + visitCount +
                ", autoShowCount=" + autoShowCount +
                ", telephoneCount=" + telephoneCount +
                ", saleAccessCount=" + saleAccessCount +
                ", testDriveCount=" + testDriveCount +
                ", totalCount=" + totalCount +
                ", firstComeStroeCount=" + firstComeStroeCount +
                ", inviteComeStroeCount=" + inviteComeStroeCount +
                ", testDriveAvgDuration='" + testDriveAvgDuration + '\'' +
                ", saleAccessAvgDuration='" + saleAccessAvgDuration + '\'' +
                ", telephoneAvgDuration='" + telephoneAvgDuration + '\'' +
                ", autoShowAvgDuration='" + autoShowAvgDuration + '\'' +
                ", visitAvgDuration='" + visitAvgDuration + '\'' +
                ", testDrivePercent='" + testDrivePercent + '\'' +
                '}';
    }
}
