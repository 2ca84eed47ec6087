/*
 * A car brand entry for an indexed list. The brand name is both what is shown and the field the
 * list indexes by, and the pinyin key for that index is passed in through setFieldPinyinIndexBy.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 汽车品牌
 */
public class CarBrandBean implements Serializable, IndexableEntity {
    private String id;
    private String name;//品牌名称
    private transient String pinyin;//按拼音索引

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
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Writing the index field overwrites the brand name itself, because both use the same
        // field.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
