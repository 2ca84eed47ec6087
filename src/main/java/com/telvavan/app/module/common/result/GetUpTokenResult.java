/*
 * Upload credentials: the upload token, the file key and the prefix of the image address.
 */
package com.telvavan.app.module.common.result;

import java.io.Serializable;

/**
 * 七牛上传凭证：token、文件key前缀、图片访问地址前缀
 */
public class GetUpTokenResult implements Serializable {
    private String token;
    /**
     * CustomerDetailModel.requestUploadToken requires key and token in the reply but treats
     * imagePrefix as optional.
     */
    private String key;
    private String imagePrefix;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }
}
