/*
 * One city in the province→city→district tree. ProvinceBean holds a list of these, each city holds
 * its districts in arealist, and the picker wheel shows the city name.
 */
package com.telvavan.app.module.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 城市
 */
public class CityBean implements Serializable, IPickerViewData {
    private String code;
    private String name;
    /**
     * Null until setArealist is called, so a city with no districts set gives null rather than an
     * empty list.
     */
    private List<AreaBean> arealist;//区县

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

    public List<AreaBean> getArealist() {
        return arealist;
    }

    public void setArealist(List<AreaBean> arealist) {
        this.arealist = arealist;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
