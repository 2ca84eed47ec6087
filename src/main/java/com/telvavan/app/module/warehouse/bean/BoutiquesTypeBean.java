/*
 * Pairs a boutique sub-type id with its name so that the pair can serve as a picker item.
 */
package com.telvavan.app.module.warehouse.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class BoutiquesTypeBean implements IPickerViewData, Serializable {
    private String boutiqueTypeName;
    private String boutiqueTypeId;

    public String getBoutiqueTypeName() {
        return boutiqueTypeName;
    }

    public void setBoutiqueTypeName(String boutiqueTypeName) {
        this.boutiqueTypeName = boutiqueTypeName;
    }

    public String getBoutiqueTypeId() {
        return boutiqueTypeId;
    }

    public void setBoutiqueTypeId(String boutiqueTypeId) {
        this.boutiqueTypeId = boutiqueTypeId;
    }

    /**
     * Returns the name, so the picker lists names and the id has to be read back with
     * getBoutiqueTypeId; a null name gives null text.
     */
    @Override
    public String getPickerViewText() {
        return boutiqueTypeName;
    }
}
