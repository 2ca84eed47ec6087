package com.telvavan.app.module.addressbook.request;

import com.telvavan.app.module.common.request.CommonListRequest;

/**
 * Member list query of one group (groupNum); type says which members the screen wants.
 */
public class GroupMemberListRequest extends CommonListRequest {
    private String groupNum;
    private int type;

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
