/*
 * Serializable record of one image: its stored key and prefix plus upload state (token, progress,
 * cancelled flag). It has no logic. After serialization every field except the local uri comes
 * back.
 */
package com.telvavan.app.module.work.workreports.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * 图片：七牛key与地址前缀，上传中的本地uri、token和进度
 */
public class ImageBean implements Serializable {
    private String urlKey;
    private String urlPrefix;
    private String token;
    private transient Uri uri; // 本地图片，不存入草稿
    /**
     * No range is enforced; any int set here is kept as is.
     */
    private int uploadProgress;
    /**
     * Defaults to false and only changes through setCancelled.
     */
    private boolean cancelled;

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Uri getUri() {
        // Reads null on a deserialized copy, because the field is transient.
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
