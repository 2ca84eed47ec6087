/*
 * One body or interior colour option, identified by id and shown in the picker wheel by its name.
 */
package com.telvavan.app.module.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 车身颜色/内饰颜色
 */
public class CarColorBean implements IPickerViewData, Serializable {
    private String id;
    private String name;//颜色名称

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

    @Override
    public String getPickerViewText() {
        // The picker row label, which is the same value as getName.
        return name;
    }
}
