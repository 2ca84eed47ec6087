/*
 * Describes one module's permissions: its name, an int type, and a list of AuthDetail entries,
 * each a named and typed permission inside that module.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 模块权限：模块名称、类型及其下的各项权限。
 */
public class ModuleAuthBean implements Serializable {
    private String name;
    private int type;
    /**
     * Null until it is set; the setter stores the list it is given without copying it.
     */
    private List<AuthDetail> authDetails;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AuthDetail> getAuthDetails() {
        return authDetails;
    }

    public void setAuthDetails(List<AuthDetail> authDetails) {
        this.authDetails = authDetails;
    }

    /**
     * 模块下的一项权限。
     */
    public class AuthDetail implements Serializable {
        /**
         * AuthDetail is an inner, non-static class, so each instance belongs to an enclosing
         * ModuleAuthBean instance; its name and type mirror the module's own pair.
         */
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
