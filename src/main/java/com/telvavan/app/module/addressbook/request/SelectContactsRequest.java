package com.telvavan.app.module.addressbook.request;

import com.telvavan.app.module.common.request.CommonListRequest;

/**
 * Contacts query of the member picker: type says the level (region, unit, department, staff),
 * idStr the comma-separated ids picked on the level above.
 */
public class SelectContactsRequest extends CommonListRequest {
    private String idStr;
    private int type;
    private String groupNum;

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }
}
