/*
 * Response type that adds a single AccessoriesBean payload to the fields inherited from
 * BaseResponse; toString prints only that payload, using the bean's own toString, or null when no
 * data was set.
 */
package com.telvavan.app.module.warehouse.response;

import com.telvavan.app.api.BaseResponse;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;

import java.io.Serializable;

public class AccessoriesInfoResponse extends BaseResponse implements Serializable {

    private AccessoriesBean data;

    public AccessoriesBean getData() {
        return data;
    }

    public void setData(AccessoriesBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AccessoriesInfoResponse{" +
                "data=" + data +
                '}';
    }
}
