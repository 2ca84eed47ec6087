/*
 * Holds one district (区县) as a code and a display name; CityBean keeps a list of these, and the
 * picker wheel shows the name.
 */
package com.telvavan.app.module.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 区县
 */
public class AreaBean implements Serializable, IPickerViewData {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        // The picker label is simply the name, so a district whose name was never set gives a null
        // label.
        return name;
    }
}
