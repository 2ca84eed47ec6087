/*
 * Describes one announcement send range: id, name, head count, selection flag, level, message
 * type, send list and full range text. It is Serializable, so a chosen range can be passed whole
 * through Java serialization. Its sendList is a String, the same type as the sendList argument of
 * releaseAnnouncement.
 */
package com.telvavan.app.module.work.bean;

import java.io.Serializable;

/**
 * 公告发送范围
 */
public class RangeBean implements Serializable {
    private String id;
    private String name;
    private int count; //人数
    /**
     * A mutable selection flag that is false by default. It has no link to count or to the other
     * fields.
     */
    private boolean checked;
    private int type; //范围级别
    /**
     * Primitive int, so it reads as 0 until set.
     */
    private int messageType;
    private String sendList; //发送对象
    /**
     * Held as plain text. The class never parses or checks it.
     */
    private String fullRangeJson; //完整范围

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getSendList() {
        return sendList;
    }

    public void setSendList(String sendList) {
        this.sendList = sendList;
    }

    public String getFullRangeJson() {
        return fullRangeJson;
    }

    public void setFullRangeJson(String fullRangeJson) {
        this.fullRangeJson = fullRangeJson;
    }
}
