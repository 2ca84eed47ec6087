/*
 * One row of a time picker, holding a display label and the value the row stands for: a Calendar
 * for a date row, or an hour and a minute.
 */
package com.telvavan.app.module.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 时间选择器的一项（日期/时/分）
 */
public class PickerViewTimeBean implements Serializable, IPickerViewData {
    private String name;//显示名称
    /**
     * Stored by reference, so changing that Calendar later also changes what this row holds.
     */
    private java.util.Calendar calendar;//日期
    /**
     * Hour and minute both read 0 until they are set.
     */
    private int hour;
    private int minute;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(java.util.Calendar calendar) {
        this.calendar = calendar;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
