/*
 * Lazily created single instance exposing a debug flag that is held in a static field.
 */
package com.telvavan.app.config;

public class AppConfig {

    private static boolean debugEnabled = true;

    private static AppConfig instance;

    /**
     * The null check is made once outside the class lock and again inside it, so only one instance
     * is ever assigned.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

}
