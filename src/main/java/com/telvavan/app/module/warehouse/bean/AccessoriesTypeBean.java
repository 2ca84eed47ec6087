/*
 * Pairs an accessory sub-type id with its name so that the pair can serve as a picker item.
 */
package com.telvavan.app.module.warehouse.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class AccessoriesTypeBean implements IPickerViewData, Serializable {
    private String accessoriesTypeId;
    private String accessoriesTypeName;

    public String getAccessoriesTypeId() {
        return accessoriesTypeId;
    }

    public void setAccessoriesTypeId(String accessoriesTypeId) {
        this.accessoriesTypeId = accessoriesTypeId;
    }

    public String getAccessoriesTypeName() {
        return accessoriesTypeName;
    }

    public void setAccessoriesTypeName(String accessoriesTypeName) {
        this.accessoriesTypeName = accessoriesTypeName;
    }

    /**
     * The picker shows only the name, so after a pick the id has to be read with
     * getAccessoriesTypeId; a null name gives null text.
     */
    @Override
    public String getPickerViewText() {
        return accessoriesTypeName;
    }
}
