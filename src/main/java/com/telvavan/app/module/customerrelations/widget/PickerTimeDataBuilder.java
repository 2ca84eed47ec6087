/*
 * Builds the nested option lists for a three-level date, hour and minute picker that covers the
 * last fourteen days up to today. buildDateList returns fifteen dates ending with today.
 * buildHourLists and buildMinuteLists return lists in the same order as those dates: every earlier
 * day gets a full 24-hour, 60-minute grid, and the last slot (today) is cut off at the present
 * moment by buildCurrentHourList and buildCurrentMinuteLists. buildHourListForDate and
 * buildMinuteListsForDate build the hours and minutes after one chosen start time, running to the
 * end of that day or, if it is today, to a few minutes past now.
 */
package com.telvavan.app.module.customerrelations.widget;

import com.telvavan.app.module.common.bean.PickerViewTimeBean;
import com.telvavan.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerTimeDataBuilder {

    /**
     * 创建日期数据
     * @return 日期列表
     */
    public static List<PickerViewTimeBean> buildDateList() {
        List<PickerViewTimeBean> dateData = new ArrayList<>();
        Calendar calendarNow = Calendar.getInstance();
        // i runs from 0 to 14, so nearDay counts down from 14 to 0 and the list is oldest first:
        // fifteen entries, the last being today.
        for (int i=0; i<=14; i++) {
            PickerViewTimeBean date = new PickerViewTimeBean();
            int nearDay = 14 - i;
            Calendar calendarTemp = Calendar.getInstance();
            // A DAY_OF_MONTH below 1 relies on the lenient Calendar rolling back into the previous
            // month; on the 3rd, 3 - 14 = -11 lands eleven days before the 1st. The time of day
            // stays at the current time.
            calendarTemp.set(Calendar.DAY_OF_MONTH,calendarNow.get(Calendar.DAY_OF_MONTH)-nearDay);
            date.setCalendar(calendarTemp);

            String dateNameTemp;
            if (nearDay!=0) {
                dateNameTemp = DateUtil.date2Str(calendarTemp,"MM月dd日");
            } else {
                dateNameTemp = "今天";
            }
            date.setName(dateNameTemp);
            dateData.add(date);
        }
        return dateData;
    }

    /**
     * 创建小时数据
     * @param dateData 日期数据
     * @return date对应的小时数据
     */
    public static ArrayList<List<PickerViewTimeBean>> buildHourLists(List<PickerViewTimeBean> dateData) {
        ArrayList<List<PickerViewTimeBean>> hourData = new ArrayList<>();
        // Every date except the last gets a full 00时 to 23时 list, and the last slot, today as
        // buildDateList orders it, is appended after the loop. With an empty dateData the loop
        // runs zero times and the result still holds one list.
        for (int i=0; i<dateData.size()-1; i++) {
            List<PickerViewTimeBean> hourList = new ArrayList<>();
            for (int j=0; j<24;j++) {
                PickerViewTimeBean hour = new PickerViewTimeBean();
                hour.setHour(j);
                hour.setName(j<10?"0"+String.valueOf(j)+ "时":String.valueOf(j) + "时");
                hourList.add(hour);
            }

            hourData.add(hourList);
        }
        hourData.add(buildCurrentHourList());

        return hourData;
    }

    /**
     * 创建分钟数据
     * @param hourData 按日期排的小时数据
     * @return date对应的分钟数据
     */
    public static List<List<List<PickerViewTimeBean>>> buildMinuteLists(List<PickerViewTimeBean> dateData, List<List<PickerViewTimeBean>> hourData) {
        List<List<List<PickerViewTimeBean>>> minuteData = new ArrayList<>();
        // hourData must hold at least dateData.size() - 1 lists. Each hour of day i gets minutes
        // 00分 to 59分 with no Calendar set, unlike today's minutes.
        for (int i=0; i<dateData.size()-1; i++) {
            List<PickerViewTimeBean> hourList = hourData.get(i);
            List<List<PickerViewTimeBean>> minuteHourList = new ArrayList<>();
            for (int j=0; j<hourList.size(); j++) {
                List<PickerViewTimeBean> minuteList = new ArrayList<>();
                for (int k=0; k<60; k++) {
                    PickerViewTimeBean minute = new PickerViewTimeBean();
                    minute.setMinute(k);
                    minute.setName(k<10?"0"+String.valueOf(k)+ "分":String.valueOf(k) + "分");
                    minuteList.add(minute);
                }
                minuteHourList.add(minuteList);
            }
            minuteData.add(minuteHourList);
        }
        //今天的分钟数据只到当前时间
        minuteData.add(buildCurrentMinuteLists());
        return minuteData;
    }

    //从所选时间的小时开始，若是今天则到当前小时为止
    public static List<PickerViewTimeBean> buildHourListForDate(Calendar dayCalendar) {
        Calendar now = Calendar.getInstance();
        boolean isSameDay = DateUtil.isSameDay(dayCalendar.getTimeInMillis(),now.getTimeInMillis());

        List<PickerViewTimeBean> hourList = new ArrayList<>();
        // The upper bound is read from a fresh Calendar on each pass. Example: a chosen 14:xx
        // today at 16:05 gives 14, 15 and 16; on another day it gives 14 to 23. A chosen hour
        // later than the current hour today gives an empty list.
        for (int i = dayCalendar.get(Calendar.HOUR_OF_DAY); i <= (isSameDay?Calendar.getInstance().get(Calendar.HOUR_OF_DAY):23); i++) {
            PickerViewTimeBean hour = new PickerViewTimeBean();
            hour.setHour(i);
            hour.setName(i < 10 ? "0" + String.valueOf(i) + "时" : String.valueOf(i) + "时");
            hourList.add(hour);
        }
        return hourList;
    }

    /**
     * Builds one minute list per entry of hourList, normally the output of buildHourListForDate
     * for the same dayCalendar. Example: a chosen 10:20 today at 10:40 gives hour 10 the minutes
     * 23 to 43; on another day hour 10 runs from 23 to 59 and later hours from 0 to 59. If begin
     * passes end, as with a chosen 10:50 at 10:40, that hour's list is empty.
     */
    public static List<List<PickerViewTimeBean>> buildMinuteListsForDate(List<PickerViewTimeBean> hourList, Calendar dayCalendar) {
        Calendar now = Calendar.getInstance();
        boolean isSameDay = DateUtil.isSameDay(dayCalendar.getTimeInMillis(),now.getTimeInMillis());

        List<List<PickerViewTimeBean>> minuteListsForDate = new ArrayList<>();
        for (int i = 0; i < hourList.size(); i++) {
            List<PickerViewTimeBean> minuteList = new ArrayList<>();
            int hour = hourList.get(i).getHour();
            int begin = 0;
            int end = 59;
            if (hour == dayCalendar.get(Calendar.HOUR_OF_DAY)) {   //所选时间的分钟往后加3分钟，才可以预约
                // A start minute of 57 to 59 gives 60 to 62, which the check below clamps to 59.
                begin = dayCalendar.get(Calendar.MINUTE) + 3;
            }
            if (isSameDay&&hour == now.get(Calendar.HOUR_OF_DAY)) {  //当前时间，距现在向后3分钟可以预约
                // Capped at 59, the last minute of the hour.
                end = Math.min(59, now.get(Calendar.MINUTE) + 3);
            }

            if (begin > 59) {
                begin=59;
            }


            for (int j = begin; j <= end; j++) {
                PickerViewTimeBean minute = new PickerViewTimeBean();
                minute.setMinute(j);
                minute.setName(j < 10 ? "0" + String.valueOf(j) + "分" : String.valueOf(j) + "分");
                minuteList.add(minute);
            }

            minuteListsForDate.add(minuteList);
        }

        return minuteListsForDate;
    }

    /**
     * Today's hours from 0 to the current hour inclusive; at 09:30 this gives ten entries, 00时 to
     * 09时.
     */
    public static ArrayList<PickerViewTimeBean> buildCurrentHourList() {
        Calendar calendarNow = Calendar.getInstance();
        int hourNow = calendarNow.get(Calendar.HOUR_OF_DAY);
        ArrayList<PickerViewTimeBean> hourRecentData = new ArrayList<>();
        for (int i=0;i<=hourNow;i++) {
            PickerViewTimeBean hour = new PickerViewTimeBean();
            hour.setHour(i);
            hour.setName(i<10?"0"+String.valueOf(i)+"时":String.valueOf(i)+"时");
            hourRecentData.add(hour);
        }
        return hourRecentData;
    }

    /**
     * Gives one minute list per hour from 0 to now, and earlier hours get 0 to 59. Each entry also
     * carries a Calendar set to today at that hour and minute, with the seconds left from when it
     * was created. Example at 09:15: hours 0 to 8 hold 60 minutes each, and hour 9 holds 00分 to
     * 14分.
     */
    public static List<List<PickerViewTimeBean>> buildCurrentMinuteLists() {
        Calendar calendarNow = Calendar.getInstance();
        int hourNow = calendarNow.get(Calendar.HOUR_OF_DAY);
        int minuteNow = Calendar.getInstance().get(Calendar.MINUTE);

        List<List<PickerViewTimeBean>> minuteRecentData = new ArrayList<>();
        for (int i = 0; i <= hourNow; i++) {
            List<PickerViewTimeBean> minuteList = new ArrayList<>();
            int minuteLimit = 59;
            if (i==hourNow) {
                // In the current hour the minutes stop one before now; at minute 0 the list keeps
                // minute 0 so it is never empty.
                minuteLimit = Math.max(0, minuteNow - 1);
            }
            for (int j=0;j<=minuteLimit;j++) {
                PickerViewTimeBean minute = new PickerViewTimeBean();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY,i);
                calendar.set(Calendar.MINUTE, j);
                minute.setCalendar(calendar);
                minute.setMinute(j);
                minute.setName(j<10?"0"+String.valueOf(j)+ "分":String.valueOf(j) + "分");
                minuteList.add(minute);
            }
            minuteRecentData.add(minuteList);
        }

        return minuteRecentData;
    }
}
