/*
 * Adds one filter, proType, to the shared list request, choosing which business's warehouses are
 * listed (AddAccessoriesParamsActivity sends 2 or 3).
 */
package com.telvavan.app.module.warehouse.request;

import com.telvavan.app.module.common.request.CommonListRequest;

public class WarehouseListRequest extends CommonListRequest {

    private int proType; // 业务类型：1-产品库；2-配件管理；3-精品管理

    public int getProType() {
        return proType;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }
}
