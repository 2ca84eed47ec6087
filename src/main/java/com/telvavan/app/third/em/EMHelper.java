/*
 * Lazily created singleton that also creates its settings model and notifier on first use, both
 * from the SwsApplication instance.
 */
package com.telvavan.app.third.em;

import com.hyphenate.easeui.model.EaseNotifier;
import com.telvavan.app.base.SwsApplication;

/**
 * Holds the chat settings model and the new-message notifier of the app.
 */
public class EMHelper {
    private static EMHelper instance;

    private EMModel model;
    private EaseNotifier notifier;

    /**
     * The whole method is synchronized on the class, so concurrent first calls create only one
     * instance.
     */
    public static synchronized EMHelper getInstance() {
        if (instance == null) {
            instance = new EMHelper();
        }
        return instance;
    }

    /**
     * Synchronized on the instance; the model is created once, from the application instance
     * rather than any caller's context.
     */
    public synchronized EMModel getModel() {
        if (model == null) {
            model = new EMModel(SwsApplication.getInstance());
        }
        return model;
    }

    public synchronized EaseNotifier getNotifier() {
        if (notifier == null) {
            notifier = new EaseNotifier(SwsApplication.getInstance());
        }
        return notifier;
    }
}
