/*
 * A plain serializable holder of the latest-version reply; each value is kept exactly as set, with
 * no parsing or comparison here.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

/**
 * 最新版本信息 from appVersion/checkAppVersion.json.
 */
public class AppVersionBean implements Serializable {

    /**
     * Versions are Strings, so any ordering between appVersion, lastForceVersion and the installed
     * version is left to the caller.
     */
    private String appVersion;
    private String desc;
    private String webUrl;
    /**
     * Reads false until it is set.
     */
    private boolean force;
    private String lastForceVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getLastForceVersion() {
        return lastForceVersion;
    }

    public void setLastForceVersion(String lastForceVersion) {
        this.lastForceVersion = lastForceVersion;
    }
}
