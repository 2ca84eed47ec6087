/*
 * Every field except unRead is set only in the constructors. setUnRead is the one mutator, so the
 * unread dot can change without rebuilding the entry.
 */
package com.telvavan.app.module.work.bean;

/**
 * 工作台入口: icon, name, unread dot, data type handed to the screen, and the screen to open.
 */
public class WorkTabBean {
    private int icon;
    private String tabName;
    private boolean unRead;
    private int dataType;
    /**
     * Held as Class<?>, so any class is accepted. Nothing here checks what kind of class it is.
     */
    private Class<?> cls;

    public WorkTabBean(int icon, String tabName, boolean unRead, Class<?> cls) {
        // The four-argument form delegates to the full constructor with dataType 0, so entries
        // that need no data type carry 0.
        this(icon, tabName, unRead, 0, cls);
    }

    public WorkTabBean(int icon, String tabName, boolean unRead, int dataType, Class<?> cls) {
        this.icon = icon;
        this.tabName = tabName;
        this.unRead = unRead;
        this.dataType = dataType;
        this.cls = cls;
    }

    public int getIcon() {
        return icon;
    }

    public String getTabName() {
        return tabName;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }

    public int getDataType() {
        return dataType;
    }

    public Class<?> getCls() {
        return cls;
    }
}
