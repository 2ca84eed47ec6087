/*
 * The top level of the province→city→district picker data: a province code and name, plus its
 * cities in citylist, each of which carries its own districts.
 */
package com.telvavan.app.module.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 省份
 */
public class ProvinceBean implements Serializable, IPickerViewData {
    private String code;
    private String name;
    /**
     * Null until setCitylist is called; the list is stored as given, so later changes to it show
     * through here.
     */
    private List<CityBean> citylist;//城市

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

    public List<CityBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CityBean> citylist) {
        this.citylist = citylist;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
