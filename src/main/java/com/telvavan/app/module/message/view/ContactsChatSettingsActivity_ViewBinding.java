/*
 * Connects ContactsChatSettingsActivity's annotated view fields and click handler to the views of
 * the given layout, and undoes this in unbind. The constructor assigns the six fields on the
 * target. It attaches debounced listeners to the back, find-records, clear-records and
 * contact-info buttons, all of which forward to onViewClicked, where the view id picks the action.
 * unbind may run only once: it nulls the target's fields, detaches the four listeners and forgets
 * the target.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ContactsChatSettingsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ContactsChatSettingsActivity target;
    /**
     * These four buttons are click targets only; they are kept here solely so unbind can remove
     * their listeners.
     */
    private View backView;
    private View findRecordsView;
    private View clearRecordsView;
    private View contactInfoView;

    @UiThread
    public ContactsChatSettingsActivity_ViewBinding(ContactsChatSettingsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with a descriptive error naming the field if the layout lacks the id
        // or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivStaffPortrait = Utils.findRequiredViewAsType(source, R.id.iv_staff_portrait, "field 'ivStaffPortrait'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.switchTopChat = Utils.findRequiredViewAsType(source, R.id.switch_top_chat, "field 'switchTopChat'", ToggleButton.class);
        target.switchMessageFree = Utils.findRequiredViewAsType(source, R.id.switch_message_free, "field 'switchMessageFree'", ToggleButton.class);
        target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
        // All four buttons share one handler on the activity, which switches on the clicked view's
        // id.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap cannot, for
        // example, open two search screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_find_chatting_records, "method 'onViewClicked'");
        findRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear_chatting_records, "method 'onViewClicked'");
        clearRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_contact_info, "method 'onViewClicked'");
        contactInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsChatSettingsActivity target = this.target;
        // Calling unbind twice throws here, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields releases the view hierarchy from the activity.
        target.tvTitle = null;
        target.ivStaffPortrait = null;
        target.tvName = null;
        target.switchTopChat = null;
        target.switchMessageFree = null;
        target.tvUserPosition = null;

        // Detaching each listener breaks the reference from the view back to this binding.
        backView.setOnClickListener(null);
        backView = null;
        findRecordsView.setOnClickListener(null);
        findRecordsView = null;
        clearRecordsView.setOnClickListener(null);
        clearRecordsView = null;
        contactInfoView.setOnClickListener(null);
        contactInfoView = null;
    }
}
