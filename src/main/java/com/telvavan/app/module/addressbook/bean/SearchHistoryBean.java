/*
 * Wraps a single keyword string in a serializable bean; the keyword is null until setKeyword is
 * called.
 */
package com.telvavan.app.module.addressbook.bean;

import java.io.Serializable;

/**
 * One saved search keyword.
 */
public class SearchHistoryBean implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
