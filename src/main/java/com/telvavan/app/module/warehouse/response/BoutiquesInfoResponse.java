/*
 * Response type that adds a single BoutiqueBean payload to the BaseResponse fields; toString
 * prints only that payload, using the bean's own toString, or null when data is unset.
 */
package com.telvavan.app.module.warehouse.response;

import com.telvavan.app.api.BaseResponse;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;

import java.io.Serializable;

public class BoutiquesInfoResponse extends BaseResponse implements Serializable {

    private BoutiqueBean data;

    public BoutiqueBean getData() {
        return data;
    }

    public void setData(BoutiqueBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BoutiquesInfoResponse{" +
                "data=" + data +
                '}';
    }
}
