package com.telvavan.app.module.message.bean;

import java.io.Serializable;

public class TodoTabBean implements Serializable {
    private int todoCount;
    private String tabName;
    /**
     * Unbounded, so any class can be stored. Holding a Class does not stop serialization, because
     * Class itself is Serializable.
     */
    private Class<?> cls;
    private int dataType;

    public  TodoTabBean(){}
    public TodoTabBean(String tabName, int dataType,Class<?> cls){
        this.tabName =tabName;
        this.dataType = dataType;
        this.cls = cls;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public Class<?> getCls() {
        return cls;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }
}
