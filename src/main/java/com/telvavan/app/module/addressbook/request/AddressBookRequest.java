package com.telvavan.app.module.addressbook.request;

import com.telvavan.app.module.common.request.CommonListRequest;

/**
 * Staff list query of the address book: the common list fields plus the department.
 */
public class AddressBookRequest extends CommonListRequest {
    private long deptId;

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }
}
