package com.telvavan.app.api;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.UrlConverter;
import com.qiniu.android.storage.Configuration;

import java.net.URI;

/**
 * 七牛上传配置: the upload host comes from the setting "telvavan.upload.url"
 * (for example http://127.0.0.1:8080/upload); unset, the SDK's default zone is used.
 */
public class UploadConfig {

    public static Configuration build() {
        final String url = System.getProperty("telvavan.upload.url");
        if (url == null || url.isEmpty()) {
            return new Configuration.Builder().build();
        }
        final String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        URI uri = URI.create(base);
        return new Configuration.Builder()
                .zone(new FixedZone(new String[]{uri.getRawAuthority()}))
                .useHttps("https".equals(uri.getScheme()))
                .urlConverter(new UrlConverter() {
                    @Override
                    public String convert(String upUrl) {
                        // Keeps the SDK's path (/, /mkblk/..., /mkfile/...) under the set address.
                        String path = URI.create(upUrl).getRawPath();
                        return base + (path == null || path.isEmpty() ? "/" : path);
                    }
                })
                .build();
    }
}
