/*
 * Binds ConversationItemMenuActivity's single label field to the view with id top and clears it on
 * unbind. No click listeners are attached by this binding.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ConversationItemMenuActivity_ViewBinding implements Unbinder {
    private ConversationItemMenuActivity target;

    @UiThread
    public ConversationItemMenuActivity_ViewBinding(ConversationItemMenuActivity target, View source) {
        this.target = target;

        // The lookup throws with the field name if the layout lacks the id or the view is not a
        // TextView.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'tvTop'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationItemMenuActivity target = this.target;
        // A second unbind throws because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTop = null;
    }
}
