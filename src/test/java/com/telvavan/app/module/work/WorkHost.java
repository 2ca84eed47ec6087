/*
 * Gives the work tests two helpers: login starts a HostRunner, signs in on the login screen and
 * then runs the test's own steps in order, and shows searches the views of the top window for a
 * visible text.
 */
package com.telvavan.app.module.work;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.stub.host.HostRunner;


/** Signs the manager in through the login screen, and tells whether the top window shows a text. */
public final class WorkHost {

    public static HostRunner login(String... steps) throws Exception {
        HostRunner host = new HostRunner();
        host.launch();
        // The three-second waits let the login screen load and the sign-in answer before the
        // caller's steps run.
        for (String s : new String[]{"wait 3", "type edt_account 13800000001", "type edt_password Abc12345", "click btn_login", "wait 3"}) {
            host.step(s);
        }
        for (String s : steps) host.step(s);
        return host;
    }

    public static boolean shows(HostRunner host, String text) {
        return shows(host.window(), text);
    }

    private static boolean shows(View v, String text) {
        // isShown also checks the parents, so text under a hidden parent is ignored, and contains
        // lets a part of a longer text match.
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
