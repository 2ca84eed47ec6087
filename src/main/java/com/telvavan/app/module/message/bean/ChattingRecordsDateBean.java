/*
 * Holds one day entry with a day number, its Calendar, and two flags that mark whether that day
 * has data and whether it is checked; all of this state is set and read only through plain
 * accessors.
 */
package com.telvavan.app.module.message.bean;

import java.io.Serializable;
import java.util.Calendar;

public class ChattingRecordsDateBean implements Serializable{
    private int day;
    /**
     * Read through isHasData() and written through setHasData(), so the bean property name differs
     * from the field name.
     */
    private boolean isHasData;
    private boolean isChecked;
    private Calendar calendar;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isHasData() {
        return isHasData;
    }

    public void setHasData(boolean hasData) {
        isHasData = hasData;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
