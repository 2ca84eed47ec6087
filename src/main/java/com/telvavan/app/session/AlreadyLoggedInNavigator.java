/*
 * Lazily created singleton that keeps the application context. Its one action starts
 * AlreadyLoggedInActivity in a fresh task, clearing whatever task was there.
 */
package com.telvavan.app.session;

import android.content.Context;
import android.content.Intent;

import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;

/**
 * Opens the re-login screen in a fresh task when the server answers that the login has expired.
 */
public class AlreadyLoggedInNavigator {

    private static AlreadyLoggedInNavigator instance;

    private final Context context;

    private AlreadyLoggedInNavigator(Context context) {
        // The application context keeps the singleton from holding an activity. Starting from it
        // is also why FLAG_ACTIVITY_NEW_TASK is needed below.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later arguments are ignored.
     */
    public static AlreadyLoggedInNavigator getInstance(Context context) {
        if (instance == null) {
            synchronized (AlreadyLoggedInNavigator.class) {
                if (instance == null) {
                    instance = new AlreadyLoggedInNavigator(context);
                }
            }
        }
        return instance;
    }

    public void navigateToAlreadyLoggedIn() {
        // NEW_TASK together with CLEAR_TASK removes the existing activities, so Back cannot return
        // to them.
        context.startActivity(new Intent(context, AlreadyLoggedInActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
