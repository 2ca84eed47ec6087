/*
 * Serializable holder of a document id and order number, exposed only through getters, with no
 * setters in this class.
 */
package com.telvavan.app.module.warehouse.bean;

import java.io.Serializable;
/**
 * 领料/退料二维码里的单据。
 */
public class QR_DrawResBean implements Serializable {
    private String id;
    private String orderNum;

    public String getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
