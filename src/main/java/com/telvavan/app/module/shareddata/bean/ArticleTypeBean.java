/*
 * Holds one entry of the article type filter: its id, icon URL, name and a checked flag for the
 * selection. It is Serializable with plain getters and setters.
 */
package com.telvavan.app.module.shareddata.bean;

import java.io.Serializable;

/**
 * An article type of the shared-data type filter.
 */
public class ArticleTypeBean implements Serializable {
    private String id;
    private String iconUrl;
    private String name;
    /**
     * Selection state for the filter list; false until set, and not tied to any other entry.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
