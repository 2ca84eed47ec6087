/*
 * Binds SettingsActivity's views for ButterKnife. The constructor looks up three views into the
 * activity's fields and attaches a debounced click listener to nine more views. Every one of those
 * listeners calls the single target.onViewClicked(View), which therefore has to branch on the
 * clicked view's id. The nine clickable views are kept in fields of this binding only so that
 * unbind can detach their listeners later. The constructor must run on the UI thread after the
 * activity's layout is set, and unbind may run only once; it nulls the activity's fields and this
 * binding's references.
 */
package com.telvavan.app.module.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value here is how a second
     * unbind call is detected.
     */
    private SettingsActivity target;

    private View btnBackView;
    private View itemLogoutView;
    private View itemAccountNumberView;
    private View itemChangePasswordView;
    private View itemMessageAlertView;
    private View itemChatSettingsView;
    private View itemUniversalView;
    private View itemClearCacheView;
    private View itemVersionUpdateView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws if the id is missing from source or the view has another
        // type; the quoted text only names the binding in that error message.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        target.versionNotificationIcon = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'versionNotificationIcon'", ImageView.class);
        // The local view variable is reused for every clickable id, so each result is copied into
        // its own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so two quick taps across these views call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_logout, "method 'onViewClicked'");
        itemLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_account_number, "method 'onViewClicked'");
        itemAccountNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_change_password, "method 'onViewClicked'");
        itemChangePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_message_alert, "method 'onViewClicked'");
        itemMessageAlertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_chat_settings, "method 'onViewClicked'");
        itemChatSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_universal, "method 'onViewClicked'");
        itemUniversalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_clear_cache, "method 'onViewClicked'");
        itemClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_version_update, "method 'onViewClicked'");
        itemVersionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call fails here because the first call nulled this.target before doing anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the per-view work means even a call that throws partway
        // through leaves the binding marked as cleared.
        this.target = null;

        target.rootView = null;
        target.tvAppVersion = null;
        target.versionNotificationIcon = null;

        // The listeners are removed from the views themselves, not just dropped from these fields,
        // because the anonymous listeners hold the activity and the views may outlive this
        // binding.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        itemLogoutView.setOnClickListener(null);
        itemLogoutView = null;
        itemAccountNumberView.setOnClickListener(null);
        itemAccountNumberView = null;
        itemChangePasswordView.setOnClickListener(null);
        itemChangePasswordView = null;
        itemMessageAlertView.setOnClickListener(null);
        itemMessageAlertView = null;
        itemChatSettingsView.setOnClickListener(null);
        itemChatSettingsView = null;
        itemUniversalView.setOnClickListener(null);
        itemUniversalView = null;
        itemClearCacheView.setOnClickListener(null);
        itemClearCacheView = null;
        itemVersionUpdateView.setOnClickListener(null);
        itemVersionUpdateView = null;
    }
}
