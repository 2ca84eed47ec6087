package com.telvavan.app.module.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One month of the chat-record calendar ("yyyy/MM"): its day count and its day cells, led by
 * null cells up to the first weekday.
 */
public class ChattingRecordsCalendarBean implements Serializable {
    private String month;
    private int days;
    private List<ChattingRecordsDateBean> records;
    private boolean checked;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<ChattingRecordsDateBean> getRecords() {
        return records;
    }

    public void setRecords(List<ChattingRecordsDateBean> records) {
        this.records = records;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
