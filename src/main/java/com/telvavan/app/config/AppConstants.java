/*
 * Cache directory paths relative to a common prefix, joined with the platform separator, and SMS
 * code purposes with their integer codes.
 */
package com.telvavan.app.config;

import java.io.File;

public class AppConstants {
    public static final String APP_DIRECTORY = "com.telvavan.app";

    public static final String picCacheDir = "com.telvavan.app" + File.separator + "PIC_CACHES";

    public static final String dataCacheDir = "com.telvavan.app" + File.separator + "DATA_CACHES";

    public static final String loginCacheDir = "com.telvavan.app" + File.separator + "LOGIN_CACHES";

    public enum SmsCodeType {
        TYPE_CHANGE_PASSWORD(0),
        TYPE_CHANGE_PHONE_NUMBER(1),
        TYPE_REGISTER(2);

        /**
         * The constructor always overwrites the default 0. value() returns that integer, so
         * TYPE_REGISTER gives 2.
         */
        private int value = 0;

        SmsCodeType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }
}
